/*
 * Loads the app names, link URLs and descriptions from string-array resources and shows them in a
 * list through MyAdapters. The adapter receives the application context, so its click handlers
 * start activities in a new task.
 */
package com.selbetia.indiansharemarket;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

public class OurApps extends AppCompatActivity {
    String names[], web_url_android[];
    String details[];
    ListView listView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.our_apps);
        names = getResources().getStringArray(R.array.app_names);
        web_url_android = getResources().getStringArray(R.array.app_urls);
        details = getResources().getStringArray(R.array.app_array);


        listView1 = (ListView) findViewById(R.id.listView1);
        listView1.setAdapter(new MyAdapters(getApplicationContext(), names, web_url_android, details));

    }
}
