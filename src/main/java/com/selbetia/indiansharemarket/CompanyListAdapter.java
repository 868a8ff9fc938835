/*
 * Renders company rows, each a map keyed by ComapaniesFragment's TAG_NAME, TAG_SYMBOL and
 * TAG_EXCHANGE, as two text lines on alternating backgrounds. The list passed in is kept and read
 * on every getCount and getView call.
 */
package com.selbetia.indiansharemarket;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class CompanyListAdapter extends BaseAdapter{

	
	public CompanyListAdapter(Activity activity, ArrayList<HashMap<String, String>> d) {
		this.activity = activity;
		data = d;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	Activity activity;
	LayoutInflater inflater = null;
	ArrayList<HashMap<String, String>> data;


	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position itself as an Integer, not the row map.
		return arg0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// A recycled row is reused as is. Both color branches below set the background, so a
		// reused row never keeps the tint of its earlier position.
		if (convertView == null)
			vi = inflater.inflate(R.layout.company_row, null);

		TextView title = (TextView) vi.findViewById(R.id.textView3);
		TextView title1 = (TextView) vi.findViewById(R.id.textView4);
		if(position % 2 == 0)
		{
			// This will set background color
			LinearLayout linear=(LinearLayout)vi.findViewById(R.id.linear_row);
		     linear.setBackgroundColor(Color.parseColor("#FFDEAD"));
		}
		else{
			// This will set background color
			LinearLayout linear=(LinearLayout)vi.findViewById(R.id.linear_row);
		     linear.setBackgroundColor(Color.parseColor("#FFFFFF"));
			
		}
		
		
		
		HashMap<String, String> row = data.get(position);
		
		// A key missing from the row map yields null, which string concatenation prints as "null".
		title.setText(row.get(ComapaniesFragment.TAG_NAME)+" ( "+row.get(ComapaniesFragment.TAG_SYMBOL)+" ) ");
		title1.setText(" listed in "+row.get(ComapaniesFragment.TAG_EXCHANGE));
		
		
		
		return vi;
	}
}
