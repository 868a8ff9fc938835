package com.selbetia.indiansharemarket;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Every HomeFragment tile opens this activity. It finishes at once when created in landscape.
 */
public class DetailLandFragmentActivity extends FragmentActivity{
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_frame_activity);
		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			finish();
			return;
		}
		Intent intent = new Intent(this, DetailFragment.class);
		intent.putExtras(getIntent().getBundleExtra("bundle"));
		startActivity(intent);
		finish();
	}
}
