/*
 * Sends a string as the body of an HTTP POST to a given link and prints each line of the server's
 * reply to standard output. Any exception is caught and its stack trace printed, so callers get no
 * result or error back.
 */
package com.selbetia.indiansharemarket.connection;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class Postconnection {


	public void connect(String link , String value){
		try
		{
			
			URL url = new URL(link);
			
			System.out.println("@@@@@@@@@@@@@@@@@@@3");
			
			HttpURLConnection httpConnect = (HttpURLConnection) url.openConnection();
			httpConnect.setRequestMethod("POST");
			httpConnect.setAllowUserInteraction(false);
			httpConnect.setDoInput(true);
			httpConnect.setDoOutput(true);
			httpConnect.setUseCaches(false);
			
			System.out.println("@@@@@@@@@@@@@@@@@@@4");
			
			System.out.println("Making the request.");
			httpConnect.connect();

			DataOutputStream dat = new DataOutputStream(httpConnect.getOutputStream());
			// writeBytes keeps only the low eight bits of each char, so the value should be
			// single-byte text.
			dat.writeBytes(value);

			/* Now get the data in response */
			BufferedReader in = new BufferedReader(new InputStreamReader(
											httpConnect.getInputStream()));

			String decodedString;

			System.out.println("Response : \n");
			System.out.println("@@@@@@@@@@@@@@@@@@@5");
			// readLine drops line terminators, and an error status makes getInputStream throw into
			// the catch below.
			while ((decodedString = in.readLine()) != null)
			{
				System.out.println(decodedString);
			}
			in.close();

		}catch (Exception e){
			e.printStackTrace();
		}
		
	}

}
