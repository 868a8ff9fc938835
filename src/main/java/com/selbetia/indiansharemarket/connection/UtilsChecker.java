package com.selbetia.indiansharemarket.connection;

public class UtilsChecker {

	/**
	 * Checks whether a value is one of the common "not available" markers.
	 *
	 * @param elementValue - value to check
	 * @return 1 if the value is a "not available" marker, 0 otherwise
	 */
	public int commonChecker(String elementValue){

		int count1= 0;

		// Matches exactly and case-sensitively, with no trimming. A null value throws
		// NullPointerException.
		if(elementValue.equals("N.A") || elementValue.equals("N.A.") || elementValue.equals("N/A") || elementValue.equals("N/A.") || elementValue.equals("-") ||
				elementValue.equals("--") 	|| elementValue.equals("na") || elementValue.equals("na.") || elementValue.equals("Na") || elementValue.equals("Na.") ||
				elementValue.equals("NA")   || elementValue.equals("NA.") || elementValue.equals("N./A") || elementValue.equals("N./A.") || elementValue.equals("n.a")  ||
				elementValue.equals("n.a.") ) 
			count1++;

		return count1;
	}

}
