/*
 * Checks the Home page of MainActivity: the ad banner, the web view that loads the stock index
 * URL, and the tiles that open topics. Every clickable tile's label must equal the topic name at
 * the position its click sends. Which of the ten main tiles are visible depends on screen size and
 * orientation.
 */
package com.selbetia.indiansharemarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.AdView;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /** The ten main tiles, in the order HomeFragment binds them. */
    static final int[] MAIN_TILES = {R.id.layout_start, R.id.container_elss, R.id.layout_dematerialziation,
            R.id.layout_history, R.id.layout_depository, R.id.layout_currencies, R.id.layout_instructionslips,
            R.id.layout_demat, R.id.layout_trends, R.id.layout_rematerialization};

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeShowsBannerIndexPageAndLabelledTiles() {
        MainActivity main = start();
        assertNotNull(main.findViewById(R.id.adView));
        assertEquals(AdView.class, main.findViewById(R.id.adView).getClass());
        WebView index = (WebView) main.findViewById(R.id.webView1);
        assertEquals(CommonUtilities.STOCK_INDEX_URL, shadowOf(index).getLastLoadedUrl());

        // The tiles are taken as the siblings of layout_start, the first main tile.
        ViewGroup tiles = (ViewGroup) main.findViewById(R.id.layout_start).getParent();
        String[] topics = new ShareListFragment().topicNameList;
        int labelled = 0;
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            // Only clickable children count as tiles, and a tile's label is its first child, which
            // must be a TextView.
            if (tile.isClickable()) {
                labelled++;
                String label = ((TextView) ((ViewGroup) tile).getChildAt(0)).getText().toString();
                tile.performClick();
                // The started intent carries the topic index inside a "bundle" extra, and that
                // index is used to look up ShareListFragment's topicNameList.
                int position = shadowOf(main).getNextStartedActivity().getBundleExtra("bundle").getInt("position");
                assertEquals(topics[position], label);
            }
        }
        // In the default configuration the container holds 23 clickable tiles.
        assertEquals(23, labelled);
    }

    @Test
    public void mainTilesFollowScreenSizeAndOrientation() {
        assertVisible(start(), 0, 10);

        RuntimeEnvironment.setQualifiers("normal-land");
        MainActivity land = start();
        // A normal-size screen in landscape keeps only the first three main tiles and sets the
        // other seven to GONE. Large and xlarge landscape screens keep all ten.
        assertVisible(land, 0, 3);
        for (int i = 3; i < MAIN_TILES.length; i++) {
            assertEquals(View.GONE, land.findViewById(MAIN_TILES[i]).getVisibility());
        }

        RuntimeEnvironment.setQualifiers("large-land");
        assertVisible(start(), 0, 10);
        RuntimeEnvironment.setQualifiers("xlarge-land");
        assertVisible(start(), 0, 10);
    }

    private static void assertVisible(MainActivity main, int from, int to) {
        for (int i = from; i < to; i++) {
            assertEquals(View.VISIBLE, main.findViewById(MAIN_TILES[i]).getVisibility());
        }
    }
}
