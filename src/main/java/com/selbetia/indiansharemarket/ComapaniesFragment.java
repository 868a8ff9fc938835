package com.selbetia.indiansharemarket;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.selbetia.indiansharemarket.connection.AlertDialogManager;
import com.selbetia.indiansharemarket.connection.JSONParser;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists every company from the company list endpoint. The list reloads each time the fragment
 * becomes visible to the user.
 */
public class ComapaniesFragment extends Fragment{

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cached so the background task can build its progress dialog and post UI work without
		// calling getActivity() again.
		activity = getActivity();

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootview = inflater.inflate(R.layout.fragment_company, container,
				false);

		list = (ListView) rootview.findViewById(R.id.listView1);
		
		// The fragment always loads from this fixed endpoint; the background task reads this
		// field.
		url = CommonUtilities.COMPANY_LIST_URL;
		return rootview;
	}

	Activity activity;
	AlertDialogManager alert = new AlertDialogManager();
	JSONParser jParser = new JSONParser();

	// companies JSONArray
	JSONArray companies = null;
	ArrayList<HashMap<String, String>> companyList = new ArrayList<HashMap<String, String>>();
	ListView list;
	ListAdapter listAdapter;

	/**
	 * These keys name both the JSON fields and the row map entries. CompanyListAdapter reads
	 * TAG_NAME, TAG_SYMBOL and TAG_EXCHANGE from here, so renaming one blanks that column of every
	 * row.
	 */
	public static final String TAG_NUM = "Number";
	public static final String TAG_ID = "id";
	public static final String TAG_NAME = "company";
	public static final String TAG_SYMBOL = "trade_symbol";
	public static final String TAG_EXCHANGE = "exchange";
	/**
	 * This is the key of the top-level array in the response.
	 */
	public static final String TAG_COMPANY = "Company";
	public String searchKey;
	Button searchButton;
	EditText searchText;
	String url;
	public String company;
	public String symbol;
	public String exchange;
	CompanyListAdapter adapter;
	public boolean visibility = false;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// A new LoadCompanies starts on every visible hint, not only the first.
		if (isVisibleToUser) {
			visibility = true;
			Log.e("visiblility", "visible");
			new LoadCompanies().execute();
		} else {
			visibility = false;
			Log.e("visiblility", "nonvisible");
		}
	}

	
	
	
	// Progress dialog shown while the company list is loading.
	private ProgressDialog pDialog;

	/**
	 * Fetches and parses the list off the UI thread, then hands the rows to the ListView.
	 */
	class LoadCompanies extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(activity);
			pDialog.setMessage("Loading...");
			pDialog.setIndeterminate(false);
			// Because the dialog is not cancelable, the user cannot dismiss it; only onPostExecute
			// closes it.
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * getting all companies from url
		 * */
		protected String doInBackground(String... args) {
			// Each load fills a fresh list; the shown adapter keeps the old one.
			companyList = new ArrayList<HashMap<String, String>>();
			JSONParser jParser = new JSONParser();

			// getting JSON string from URL
			JSONObject json = jParser.getJSONFromUrl(url);

			// If a JSONException is thrown, rows already added stay in the list and the remaining
			// entries are skipped.
			try {
				// Getting Array of Companies
				companies = json.getJSONArray(TAG_COMPANY);

				// looping through all companies
				for (int i = 0; i < companies.length(); i++) {
					JSONObject c = companies.getJSONObject(i);

					// Storing each json item in variable
					company = c.getString(TAG_NAME);
					symbol = c.getString(TAG_SYMBOL);
					exchange = c.getString(TAG_EXCHANGE);

					// The row index with "1" appended as text: i = 0 gives "01", and i = 12 gives
					// "121".
					String number = Integer.toString(i) + "1";

					// creating new HashMap
					HashMap<String, String> map = new HashMap<String, String>();

					// adding each child node to HashMap key => value

					map.put(TAG_NUM, number);
					map.put(TAG_NAME, company);
					map.put(TAG_SYMBOL, symbol);
					map.put(TAG_EXCHANGE, exchange);

					// Adding HashList to ArrayList
					companyList.add(map);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// The result is unused; onPostExecute ignores its argument.
			return null;
		}

		protected void onPostExecute(String file_url) {
			// dismiss the dialog
			try {
				// Any exception from dismissing is swallowed, and pDialog is cleared so the next
				// task creates a fresh dialog.
				pDialog.dismiss();
				pDialog = null;
			} catch (Exception e) {
				// dialog may already be gone
			}
			// An empty result leaves the current adapter in place.
			if (companyList != null && companyList.size() > 0) {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						adapter = new CompanyListAdapter(activity,
								companyList);
						list.setAdapter(adapter);
					}

				});
			}
		}

	}
	
	
	
	
	

}
