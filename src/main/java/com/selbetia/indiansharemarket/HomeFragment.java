/*
 * Builds the home screen: it inflates the grid, requests a banner ad, loads a stock index page
 * into a JavaScript-enabled WebView and makes this fragment the click listener of 23 tile layouts.
 * Screen size class and orientation decide whether ten of those tiles are all shown or seven of
 * them hidden. A tap on any tile writes a fixed position number into one shared Bundle and starts
 * DetailLandFragmentActivity with that Bundle under the "bundle" extra. That activity reads it
 * back by the same key, so the key string must stay the same on both sides.
 */
package com.selbetia.indiansharemarket;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.selbetia.indiansharemarket.connection.AlertDialogManager;
import com.selbetia.indiansharemarket.connection.JSONParser;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeFragment extends Fragment implements View.OnClickListener {

	/**
	 * These values match the keys in ComapaniesFragment, but CompanyListAdapter reads
	 * ComapaniesFragment's copies, so editing these alone changes nothing the adapter looks up.
	 */
	public static final String TAG_NUM = "Number";
	public static final String TAG_ID = "id";
	public static final String TAG_NAME = "company";
	public static final String TAG_SYMBOL = "trade_symbol";
	public static final String TAG_EXCHANGE = "exchange";
	public static final String TAG_COMPANY = "Company";

	CompanyListAdapter adapter;
	Button moreButn;
	private ProgressDialog pDialog;
	String url;
	AlertDialogManager alert = new AlertDialogManager();
	ArrayList<HashMap<String, String>> companyList = new ArrayList<HashMap<String, String>>();
	JSONParser jParser = new JSONParser();

	/**
	 * Together with rematerialisation below, these nine are the only tiles whose visibility
	 * onCreateView sets. The other thirteen keep the visibility given in the layout.
	 */
	LinearLayout btnHowToStartTrading,  btnELSS, btnDematerialsation, btnHistoryofstockmarket, depository,
			btnCurrencies, btnDeliveryInstructionSlips, btnDematSecurities, btnTrendsInStockMarket;
	
	LinearLayout rematerialisation, btnOnlineTrading, btnBseAndNse, btnUnpredictableStockMarket,
	btnTipsForInvesting, btnAttractionOfStockMarket, btnInvestmentForNRIs, btnInitialPublicOffering, btnStockExchangeAndYou, 
	btnUpperCircuitValue, btnStockBrokers, btnMindGame, btnScenarioOfStockMarket, btnWomenInStockmarket1;
	
	/**
	 * One Bundle serves every click. Each tap overwrites its single "position" key before sending,
	 * so it only ever holds the number of the last tapped tile.
	 */
	Bundle element = new Bundle();
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.home_grid, container, false);
		
		
		// The request is built with no options. home_grid must contain a view with id adView, or
		// findViewById returns null and loadAd throws a NullPointerException.
		AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
				
		
		btnHowToStartTrading = (LinearLayout) rootView
				.findViewById(R.id.layout_start);
		btnELSS = (LinearLayout) rootView.findViewById(R.id.container_elss);
		btnDematerialsation = (LinearLayout) rootView
				.findViewById(R.id.layout_dematerialziation);
		btnHistoryofstockmarket = (LinearLayout) rootView.findViewById(R.id.layout_history);
		depository = (LinearLayout) rootView.findViewById(R.id.layout_depository);
		btnCurrencies = (LinearLayout) rootView
				.findViewById(R.id.layout_currencies);
		btnDeliveryInstructionSlips = (LinearLayout) rootView.findViewById(R.id.layout_instructionslips);
		btnDematSecurities = (LinearLayout) rootView.findViewById(R.id.layout_demat);
		btnTrendsInStockMarket = (LinearLayout) rootView.findViewById(R.id.layout_trends);
		rematerialisation = (LinearLayout) rootView.findViewById(R.id.layout_rematerialization);
		
		
		// Field names do not follow the ids here: btnOnlineTrading is bound to layout_history1 and
		// btnWomenInStockmarket1 to btnWomenInStockmarket. Match tiles by id when changing the
		// cases in onClick.
		btnOnlineTrading = (LinearLayout) rootView.findViewById(R.id.layout_history1);
		btnBseAndNse = (LinearLayout) rootView.findViewById(R.id.layout_trends1);
		btnUnpredictableStockMarket = (LinearLayout) rootView.findViewById(R.id.layout_depository1);
		btnTipsForInvesting = (LinearLayout) rootView.findViewById(R.id.layout_rematerialization1);
				
		btnAttractionOfStockMarket = (LinearLayout) rootView.findViewById(R.id.layout_history2);
		btnInvestmentForNRIs = (LinearLayout) rootView.findViewById(R.id.layout_trends2);
		btnInitialPublicOffering = (LinearLayout) rootView.findViewById(R.id.layout_depository2);
		btnStockExchangeAndYou = (LinearLayout) rootView.findViewById(R.id.layout_rematerialization2);
				
		btnUpperCircuitValue = (LinearLayout) rootView.findViewById(R.id.layout_history3);
		btnStockBrokers = (LinearLayout) rootView.findViewById(R.id.layout_trends3);
		btnMindGame = (LinearLayout) rootView.findViewById(R.id.layout_depository3);
		btnScenarioOfStockMarket = (LinearLayout) rootView.findViewById(R.id.layout_rematerialization3);
		btnWomenInStockmarket1 = (LinearLayout) rootView.findViewById(R.id.btnWomenInStockmarket);
		
		// A local variable, so the url field is left untouched.
		String url = CommonUtilities.STOCK_INDEX_URL;
		WebView shareWeb=(WebView)rootView.findViewById(R.id.webView1);
		 // JavaScript is switched on before loadUrl so that scripts on the loaded page can run
		 // from the first load.
		 shareWeb.getSettings().setJavaScriptEnabled(true);
		 shareWeb.loadUrl(url);
		 
		// Each of the 23 tiles routes to onClick. A tile added to the layout needs both a
		// setOnClickListener call here and a case in onClick, or this fragment never sees its
		// taps.
		btnHowToStartTrading.setOnClickListener(this);
		btnELSS.setOnClickListener(this);
		btnDematerialsation.setOnClickListener(this);
		btnHistoryofstockmarket.setOnClickListener(this);
		depository.setOnClickListener(this);
		btnCurrencies.setOnClickListener(this);
		btnDeliveryInstructionSlips.setOnClickListener(this);
		btnDematSecurities.setOnClickListener(this);
		btnTrendsInStockMarket.setOnClickListener(this);
		rematerialisation.setOnClickListener(this);
		
		btnOnlineTrading.setOnClickListener(this);
		btnBseAndNse.setOnClickListener(this);
		btnUnpredictableStockMarket.setOnClickListener(this);
		btnTipsForInvesting.setOnClickListener(this);
		
		btnAttractionOfStockMarket.setOnClickListener(this);
		btnInvestmentForNRIs.setOnClickListener(this);
		btnInitialPublicOffering.setOnClickListener(this);
		btnStockExchangeAndYou.setOnClickListener(this);
		
		btnUpperCircuitValue.setOnClickListener(this);
		btnStockBrokers.setOnClickListener(this);
		btnMindGame.setOnClickListener(this);
		btnScenarioOfStockMarket.setOnClickListener(this);
		btnWomenInStockmarket1.setOnClickListener(this);

		// screenLayout masked with SCREENLAYOUT_SIZE_MASK gives the size class: undefined 0, small
		// 1, normal 2, large 3, xlarge 4. A normal phone (2) in landscape fails the first test,
		// passes the second and hides seven tiles. A large tablet (3) fails both and reaches the
		// third branch in either orientation.
		Configuration config = this.getResources().getConfiguration();

        // An undefined size class (0) is below large, so it takes the same portrait and landscape
        // branches as small and normal screens.
        if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                < Configuration.SCREENLAYOUT_SIZE_LARGE
                && getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
        	btnHowToStartTrading.setVisibility(View.VISIBLE);
        	btnELSS.setVisibility(View.VISIBLE);
        	btnDematerialsation.setVisibility(View.VISIBLE);
        	btnHistoryofstockmarket.setVisibility(View.VISIBLE);
        	depository.setVisibility(View.VISIBLE);
        	btnCurrencies.setVisibility(View.VISIBLE);
        	btnDeliveryInstructionSlips.setVisibility(View.VISIBLE);
        	btnDematSecurities.setVisibility(View.VISIBLE);
        	btnTrendsInStockMarket.setVisibility(View.VISIBLE);
        	rematerialisation.setVisibility(View.VISIBLE);
        	

		} else if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                < Configuration.SCREENLAYOUT_SIZE_LARGE && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
        	// Hides seven tiles but leaves btnHowToStartTrading, btnELSS and btnDematerialsation
        	// as they are, so those three show only if the layout makes them visible.
        	btnHistoryofstockmarket.setVisibility(View.GONE);
        	depository.setVisibility(View.GONE);
        	btnCurrencies.setVisibility(View.GONE);
        	btnDeliveryInstructionSlips.setVisibility(View.GONE);
        	btnDematSecurities.setVisibility(View.GONE);
        	btnTrendsInStockMarket.setVisibility(View.GONE);
        	rematerialisation.setVisibility(View.GONE);
			
		} else if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			// Large screens show all ten adjustable tiles in either orientation. This branch and
			// the next set exactly the same tiles.
			btnHowToStartTrading.setVisibility(View.VISIBLE);
			btnELSS.setVisibility(View.VISIBLE);
			btnDematerialsation.setVisibility(View.VISIBLE);
			btnHistoryofstockmarket.setVisibility(View.VISIBLE);
			depository.setVisibility(View.VISIBLE);
			btnCurrencies.setVisibility(View.VISIBLE);
			btnDeliveryInstructionSlips.setVisibility(View.VISIBLE);
			btnDematSecurities.setVisibility(View.VISIBLE);
			btnTrendsInStockMarket.setVisibility(View.VISIBLE);
			rematerialisation.setVisibility(View.VISIBLE);

		} else if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			// Reached only for xlarge and above, because an exact large match is taken by the
			// branch before.
			btnHowToStartTrading.setVisibility(View.VISIBLE);
			btnELSS.setVisibility(View.VISIBLE);
			btnDematerialsation.setVisibility(View.VISIBLE);
			btnHistoryofstockmarket.setVisibility(View.VISIBLE);
			depository.setVisibility(View.VISIBLE);
			btnCurrencies.setVisibility(View.VISIBLE);
			btnDeliveryInstructionSlips.setVisibility(View.VISIBLE);
			btnDematSecurities.setVisibility(View.VISIBLE);
			btnTrendsInStockMarket.setVisibility(View.VISIBLE);
			rematerialisation.setVisibility(View.VISIBLE);

		}

		return rootView;
	}

	@Override
	public void onClick(View v) {
		// Each case stores the tile's "position" in the shared Bundle and sends it as the "bundle"
		// extra. The target activity hands it on to DetailFragment in either orientation.
		switch (v.getId()) {
		// Position numbers are fixed per tile and do not follow tile order: layout_start sends 0,
		// container_elss 1, layout_history 4 and layout_history1 11.
		case R.id.layout_start:
			element.putInt("position", 0);
			Intent intent = new Intent(getActivity(),
					DetailLandFragmentActivity.class);
			// putExtra with a Bundle nests it under the one key "bundle" rather than merging
			// "position" into the intent's own extras.
			intent.putExtra("bundle", element);
			startActivity(intent);
			
			break;
			
		// btnCurrencies is one of the seven tiles hidden on small or normal screens in landscape,
		// so on those screens this case runs only in portrait.
		case R.id.layout_currencies:
			element.putInt("position", 6);
			Intent intent1 = new Intent(getActivity(),
					DetailLandFragmentActivity.class);
			intent1.putExtra("bundle", element);
			startActivity(intent1);
			
			break;
		// btnELSS is never hidden by onCreateView, so this case can run on every screen size and
		// orientation.
		case R.id.container_elss:
			element.putInt("position", 1);
			Intent intent2 = new Intent(getActivity(),
					DetailLandFragmentActivity.class);
			intent2.putExtra("bundle", element);
			startActivity(intent2);
			
			break;
		// btnDeliveryInstructionSlips is hidden on small or normal landscape screens, like
		// btnCurrencies.
		case R.id.layout_instructionslips:
			element.putInt("position", 7);
			Intent intent3 = new Intent(getActivity(),
					DetailLandFragmentActivity.class);
			intent3.putExtra("bundle", element);
			startActivity(intent3);
			
			break;
		case R.id.layout_dematerialziation:
			element.putInt("position", 2);
			Intent intent4 = new Intent(getActivity(),
					DetailLandFragmentActivity.class);
			intent4.putExtra("bundle", element);
			startActivity(intent4);
			
			break;
		// btnDematSecurities is another tile hidden in small or normal landscape.
		case R.id.layout_demat:
			element.putInt("position", 8);
			Intent intent5 = new Intent(getActivity(),
					DetailLandFragmentActivity.class);
			intent5.putExtra("bundle", element);
			startActivity(intent5);
			
			break;
		// btnHistoryofstockmarket sends 4, while its counterpart layout_history1 sends 11, so a
		// number cannot be derived from the id alone.
		case R.id.layout_history:
			element.putInt("position", 4);
			Intent intent6 = new Intent(getActivity(),
					DetailLandFragmentActivity.class);
			intent6.putExtra("bundle", element);
			startActivity(intent6);
			
			break;
		case R.id.layout_trends:
			element.putInt("position", 10);
			Intent intent7 = new Intent(getActivity(),
					DetailLandFragmentActivity.class);
			intent7.putExtra("bundle", element);
			startActivity(intent7);
			
			
			break;
		// btnDepository sends 12 and is hidden in small or normal landscape.
		case R.id.layout_depository:
			element.putInt("position", 12);
			Intent intent8 = new Intent(getActivity(),
					DetailLandFragmentActivity.class);
			intent8.putExtra("bundle", element);
			startActivity(intent8);
			
			
			break;
		case R.id.layout_rematerialization:
			// 28 is the largest number any tile sends. No tile sends 20 or 23 to 27.
			element.putInt("position", 28);
			Intent intent9 = new Intent(getActivity(),
					DetailLandFragmentActivity.class);
			intent9.putExtra("bundle", element);
			startActivity(intent9);
			
			
			break;
			
		// layout_history1 is btnOnlineTrading. The ids ending in 1 to 3, plus
		// btnWomenInStockmarket, are the thirteen tiles that no size branch touches.
		case R.id.layout_history1:
			element.putInt("position", 11);
			Intent intent10 = new Intent(getActivity(),
					DetailLandFragmentActivity.class);
			intent10.putExtra("bundle", element);
			startActivity(intent10);
			
			
			break;
			
		case R.id.layout_trends1:
			element.putInt("position", 13);
			Intent intent11 = new Intent(getActivity(),
					DetailLandFragmentActivity.class);
			intent11.putExtra("bundle", element);
			startActivity(intent11);
			
			
			break;
			
		case R.id.layout_depository1:
			element.putInt("position", 15);
			Intent intent12 = new Intent(getActivity(),
					DetailLandFragmentActivity.class);
			intent12.putExtra("bundle", element);
			startActivity(intent12);
			
			
			break;
			
		case R.id.layout_rematerialization1:
			element.putInt("position", 16);
			Intent intent13 = new Intent(getActivity(),
					DetailLandFragmentActivity.class);
			intent13.putExtra("bundle", element);
			startActivity(intent13);
			
			
			break;
			
		case R.id.layout_history2:
			element.putInt("position", 17);
			Intent intent14 = new Intent(getActivity(),
					DetailLandFragmentActivity.class);
			intent14.putExtra("bundle", element);
			startActivity(intent14);
			
			
			break;
			
		// layout_trends2 (btnInvestmentForNRIs) sends 5, lower than the tiles around it, which
		// again shows that positions do not follow id suffixes.
		case R.id.layout_trends2:
			element.putInt("position", 5);
			Intent intent15 = new Intent(getActivity(),
					DetailLandFragmentActivity.class);
			intent15.putExtra("bundle", element);
			startActivity(intent15);
			
			
			break;
			
		case R.id.layout_depository2:
			element.putInt("position", 9);
			Intent intent16 = new Intent(getActivity(),
					DetailLandFragmentActivity.class);
			intent16.putExtra("bundle", element);
			startActivity(intent16);
			
			
			break;
			
		// layout_rematerialization2 is btnStockExchangeAndYou and sends 21.
		case R.id.layout_rematerialization2:
			element.putInt("position", 21);
			Intent intent17 = new Intent(getActivity(),
					DetailLandFragmentActivity.class);
			intent17.putExtra("bundle", element);
			startActivity(intent17);
			
		
			break;
			
		case R.id.layout_history3:
			element.putInt("position", 14);
			Intent intent18 = new Intent(getActivity(),
					DetailLandFragmentActivity.class);
			intent18.putExtra("bundle", element);
			startActivity(intent18);
			
			
			break;
			
		case R.id.layout_trends3:
			element.putInt("position", 18);
			Intent intent19 = new Intent(getActivity(),
					DetailLandFragmentActivity.class);
			intent19.putExtra("bundle", element);
			startActivity(intent19);
			
		
			break;
			
		case R.id.layout_depository3:
			element.putInt("position", 19);
			Intent intent20 = new Intent(getActivity(),
					DetailLandFragmentActivity.class);
			intent20.putExtra("bundle", element);
			startActivity(intent20);
			
		
			break;
			
		case R.id.layout_rematerialization3:
			element.putInt("position", 22);
			Intent intent21 = new Intent(getActivity(),
					DetailLandFragmentActivity.class);
			intent21.putExtra("bundle", element);
			startActivity(intent21);
			
		
			break;
			
		// This tile uses its own id rather than a layout_ id. The switch has no default, so a
		// click from any other view given this listener starts nothing.
		case R.id.btnWomenInStockmarket:
			element.putInt("position", 3);
			Intent intent22 = new Intent(getActivity(),
					DetailLandFragmentActivity.class);
			intent22.putExtra("bundle", element);
			startActivity(intent22);
			
		
			break;

		}
	}
	

}
