package com.selbetia.indiansharemarket;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * This activity loads a url on to the webview.
 * It uses {@link myWebViewClient} to dismiss the loading dialog once the page is loaded.
 */
public class Web extends Activity {
	
	/** Loading progress dialog */	
	ProgressDialog mProgress;
	
	/** WebView showing the page */
	WebView webView1;
	
	/** Web view client */
	private myWebViewClient mWebViewClient;
	

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web);

		Intent intent = getIntent();

		webView1 = (WebView) findViewById(R.id.webView1);
		
		// Attach the client before loadUrl so onPageFinished fires for the first page and
		// dismisses the dialog shown below.
		mWebViewClient = new myWebViewClient();
		webView1.setWebViewClient(mWebViewClient);

		// Shown before loading starts; it is dismissed from onPageFinished, so it stays up until
		// the page finishes, or from onDestroy if the screen goes first.
		mProgress = ProgressDialog.show(this, "Loading", "Please wait for a moment...");

		webView1.getSettings().setJavaScriptEnabled(true);

		// Loads the link passed in the intent from the previous activity
		webView1.loadUrl(intent.getStringExtra("url")); 
		
	}
	
   @Override
   protected void onSaveInstanceState(Bundle outState) {
       super.onSaveInstanceState(outState);
       // Keeps the WebView's history in the bundle; it is restored in onRestoreInstanceState,
       // which runs after onCreate.
       webView1.saveState(outState);
   }
   
   @Override
   protected void onRestoreInstanceState(Bundle savedInstanceState) {
       super.onRestoreInstanceState(savedInstanceState);
       webView1.restoreState(savedInstanceState);
   }

	@Override
	protected void onDestroy() {
		// Closes the dialog of a page that never finished, so its window does not leak.
		if (mProgress.isShowing()) {
			mProgress.dismiss();
		}
		super.onDestroy();
	}


	/**
	 * Client webview controller
	 * <li>controls webview and behavior.
	 * <li>controls hyperlinks clicked inside webview	
	 */
	class myWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// The default returns false, so clicked links load inside this WebView.
			return super.shouldOverrideUrlLoading(view, url);
		}

		/*
		 * (non-Javadoc)
		 * @see android.webkit.WebViewClient#onPageFinished(android.webkit.WebView, java.lang.String)
		 */
		@Override
		public void onPageFinished(WebView view, String url) {
			// onPageFinished can fire several times, for example on redirects, so dismiss only
			// while the dialog is still showing.
			if (mProgress.isShowing()) {
				mProgress.dismiss();
			}
		}
	}
	
}
