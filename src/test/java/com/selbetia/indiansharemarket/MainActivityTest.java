/*
 * Checks the pager titles and options menu of MainActivity, then follows Home tiles through
 * DetailLandFragmentActivity to DetailFragment. Robolectric records started activities rather than
 * launching them, so each hop is built by hand from the intent the previous activity started.
 */
package com.selbetia.indiansharemarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsThreePagesAndAMenuToMoreAndOurApps() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PagerAdapter pages = ((ViewPager) main.findViewById(R.id.pager)).getAdapter();
        assertEquals(3, pages.getCount());
        assertEquals("Home", pages.getPageTitle(0));
        assertEquals("Companies", pages.getPageTitle(1));
        assertEquals("Stock Brokers", pages.getPageTitle(2));

        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        // The inflated menu has exactly two items. Selecting either one returns true and starts
        // its own activity.
        assertEquals(2, menu.size());
        assertTrue(main.onOptionsItemSelected(menu.findItem(R.id.action_more)));
        assertEquals(MoreActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.onOptionsItemSelected(menu.findItem(R.id.action_our_apps)));
        assertEquals(OurApps.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeTileOpensItsTopic() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tile's intent is fed to DetailLandFragmentActivity, which closes itself at once and
        // starts the detail screen.
        main.findViewById(R.id.btnWomenInStockmarket).performClick();
        Intent land = shadowOf(main).getNextStartedActivity();
        DetailLandFragmentActivity frame = Robolectric.buildActivity(DetailLandFragmentActivity.class, land).setup().get();
        Intent detail = shadowOf(frame).getNextStartedActivity();
        assertTrue(frame.isFinishing());
        DetailFragment topic = Robolectric.buildActivity(DetailFragment.class, detail).setup().get();
        // The forwarded intent selects the women-and-stock-market topic, which appears as the
        // heading.
        assertEquals("WOMEN AND INDIAN STOCK MARKET", ((TextView) topic.findViewById(R.id.Texthe)).getText().toString().trim());
    }

    /**
     * The whole method runs in landscape. The frame still finishes and hands position 0, the
     * layout_start tile, to DetailFragment.
     */
    @Test
    @Config(qualifiers = "land")
    public void homeTileInLandscapeOpensItsTopicAndClosesTheFrame() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_start).performClick();
        Intent land = shadowOf(main).getNextStartedActivity();
        DetailLandFragmentActivity frame = Robolectric.buildActivity(DetailLandFragmentActivity.class, land).setup().get();
        assertTrue(frame.isFinishing());
        Intent detail = shadowOf(frame).getNextStartedActivity();
        assertEquals(DetailFragment.class.getName(), detail.getComponent().getClassName());
        // -1 is returned only when the extra is absent, so getting 0 shows the extra was set.
        assertEquals(0, detail.getIntExtra("position", -1));
    }
}
