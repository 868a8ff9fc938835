/*
 * Drives the Companies page of MainActivity against a test server that answers the company-list
 * path, and checks the list the page builds. Each visit goes through showCompanies, which waits
 * for the page's progress dialog to close before reading the ListView. One test checks the row
 * colours, the text format, and that a revisit does not duplicate rows. The other checks that an
 * unreachable server, a non-JSON body or an empty Company array each leave the previously shown
 * adapter untouched.
 */
package com.selbetia.indiansharemarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ComapaniesFragmentTest {
    static final String PATH = "/mobile_apps/getall_company.php";

    @After
    public void noProxy() {
        TestServer.clearProxy();
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Swipes to Home, then to the Companies page, and waits until its progress dialog closes. */
    private static ListView showCompanies(MainActivity main) throws InterruptedException {
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        // Moving to page 0 first makes the switch to page 1 a real change even when the pager is
        // already on it, so every call is a fresh visit.
        pager.setCurrentItem(0);
        pager.setCurrentItem(1);
        // Taken right after the switch, the latest dialog is the progress dialog that this visit
        // opened.
        final Dialog progress = ShadowDialog.getLatestDialog();
        TestServer.waitFor(() -> !progress.isShowing());
        return (ListView) main.findViewById(R.id.listView1);
    }

    @Test
    public void companyListShowsRowsInAlternatingColoursOnceOnEachVisit() throws Exception {
        try (TestServer server = new TestServer().answer(PATH, "{\"Company\":["
                + "{\"company\":\"Infosys\",\"trade_symbol\":\"INFY\",\"exchange\":\"NSE\"},"
                + "{\"company\":\"ITC\",\"trade_symbol\":\"ITC\",\"exchange\":\"BSE\"},"
                + "{\"company\":\"Wipro\",\"trade_symbol\":\"WIPRO\",\"exchange\":\"NSE\"}]}")) {
            MainActivity main = start();
            ListView list = showCompanies(main);
            assertEquals(3, list.getAdapter().getCount());
            // Rows alternate between two backgrounds by index: even rows get the first value and
            // odd rows the second.
            int[] colours = {0xFFFFDEAD, 0xFFFFFFFF, 0xFFFFDEAD};
            for (int i = 0; i < 3; i++) {
                View row = list.getAdapter().getView(i, null, list);
                assertEquals(colours[i], ((ColorDrawable) row.findViewById(R.id.linear_row).getBackground()).getColor());
            }
            View second = list.getAdapter().getView(1, null, list);
            // The text keeps its spacing: "company ( symbol ) " in one view and " listed in
            // exchange" in the other.
            assertEquals("ITC ( ITC ) ", ((TextView) second.findViewById(R.id.textView3)).getText().toString());
            assertEquals(" listed in BSE", ((TextView) second.findViewById(R.id.textView4)).getText().toString());
            // A second visit reloads the same three companies and still shows three rows, not six.
            assertEquals(3, showCompanies(main).getAdapter().getCount());
        }
    }

    @Test
    public void failedOrEmptyAnswerLeavesTheListAsItWas() throws Exception {
        TestServer.unreachable();
        MainActivity main = start();
        assertNull(showCompanies(main).getAdapter());
        ListAdapter shown;
        try (TestServer server = new TestServer().answer(PATH,
                "{\"Company\":[{\"company\":\"ITC\",\"trade_symbol\":\"ITC\",\"exchange\":\"BSE\"}]}")) {
            shown = showCompanies(main).getAdapter();
        }
        TestServer.unreachable();
        assertSame(shown, showCompanies(main).getAdapter());
        try (TestServer server = new TestServer().answer(PATH, "<html>not json</html>")) {
            assertSame(shown, showCompanies(main).getAdapter());
        }
        try (TestServer server = new TestServer().answer(PATH, "{\"Company\":[]}")) {
            assertSame(shown, showCompanies(main).getAdapter());
        }
        assertEquals(1, shown.getCount());
    }
}
