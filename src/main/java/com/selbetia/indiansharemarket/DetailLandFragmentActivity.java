package com.selbetia.indiansharemarket;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Every HomeFragment tile opens this activity. In either orientation it hands the tile's "bundle"
 * extras on to DetailFragment, then finishes.
 */
public class DetailLandFragmentActivity extends FragmentActivity{
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_frame_activity);
		Intent intent = new Intent(this, DetailFragment.class);
		intent.putExtras(getIntent().getBundleExtra("bundle"));
		startActivity(intent);
		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			finish();
			return;
		}
		finish();
	}
}
