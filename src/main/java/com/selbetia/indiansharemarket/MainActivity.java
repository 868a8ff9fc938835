/*
 * Hosts a three-page swipe pager and an options menu. The titles array alone sets the page count
 * and each tab label, while getItem maps the same positions to fragments, so the two orders must
 * agree: reordering titles alone would put the wrong label over a page. FragmentPagerAdapter calls
 * getItem only for a position whose fragment the fragment manager does not already hold. Each of
 * the two menu items starts its own activity, and any other item falls through to the superclass.
 */
package com.selbetia.indiansharemarket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The launcher: pages Home, Companies and Stock Brokers, and a menu to MoreActivity and OurApps.
 * Home stays first, so the Companies page's visible hint never comes before its onCreate.
 */
public class MainActivity extends AppCompatActivity {
    final int[] titles = {R.string.home, R.string.companies, R.string.stock_brokers};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new HomeFragment();
                    case 1:
                        return new ComapaniesFragment();
                    // Position 2 gets the Stock Brokers page, as would any later position;
                    // getCount keeps positions to 0..2.
                    default:
                        return new StockBrokersFragment();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_more:
                startActivity(new Intent(this, MoreActivity.class));
                return true;
            case R.id.action_our_apps:
                startActivity(new Intent(this, OurApps.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
