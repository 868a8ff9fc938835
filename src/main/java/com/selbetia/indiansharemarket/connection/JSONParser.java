/*
 * Fetches a URL over HttpURLConnection and parses the whole body as one JSON object;
 * getJSONFromUrl is the GET case with no parameters. Any exception, from opening the connection to
 * parsing, is caught and turned into an empty JSONObject, so callers never receive null.
 */
package com.selbetia.indiansharemarket.connection;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class JSONParser {

	/**
	 * Reads the JSON object at url with a GET request.
	 */
	public JSONObject getJSONFromUrl(String url) {
		return makeHttpRequest(url, "GET", null);
	}

	/**
	 * Sends params in the query string and parses the response. A failed request or parse gives
	 * an empty object.
	 */
	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
		try {
			StringBuilder query = new StringBuilder();
			if (params != null) {
				for (NameValuePair pair : params) {
					if (query.length() > 0)
						query.append('&');
					query.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
							.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
				}
			}
			if (query.length() > 0)
				url += (url.contains("?") ? "&" : "?") + query;

			HttpURLConnection httpConnect = (HttpURLConnection) new URL(url).openConnection();
			httpConnect.setRequestMethod(method);
			httpConnect.setUseCaches(false);

			BufferedReader in = new BufferedReader(new InputStreamReader(
					httpConnect.getInputStream(), "UTF-8"));
			StringBuilder body = new StringBuilder();
			String line;
			while ((line = in.readLine()) != null)
				body.append(line).append('\n');
			in.close();
			return new JSONObject(body.toString());
		} catch (Exception e) {
			e.printStackTrace();
			return new JSONObject();
		}
	}

}
