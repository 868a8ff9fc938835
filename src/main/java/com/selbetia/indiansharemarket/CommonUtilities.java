package com.selbetia.indiansharemarket;

/**
 * Endpoint and logging constants. They are package-private, so they are read only within this
 * package.
 */
public final class CommonUtilities {

	// server URL 

	
	static final String STOCK_INDEX_URL = "http://www.indianotes.com/widgets/Top-Gainers-Losers/index.php?type=gainers-losers";
	
	// Company List URL 
	
	static final String COMPANY_LIST_URL = "http://www.stockdata.example/mobile_apps/getall_company.php";
	
	// Search URL
	
	static final String SEARCH_URL = "http://www.stockdata.example/mobile_apps/search_company.php";

	// Enquiry URL
	
	static final String ENQUIRY_URL = "http://www.stockdata.example/mobile_apps/enquiry.php";
		
	// Tag string for log info.
	static final String TAG = "Indian Share Market";

	
}
