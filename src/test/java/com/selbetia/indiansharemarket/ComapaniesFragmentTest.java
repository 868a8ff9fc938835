package com.selbetia.indiansharemarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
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

    /** Swipes MainActivity to the Companies page and waits until its progress dialog closes. */
    private static ListView openCompanies() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
        final Dialog progress = ShadowDialog.getLatestDialog();
        TestServer.waitFor(() -> !progress.isShowing());
        return (ListView) main.findViewById(R.id.listView1);
    }

    @Test
    public void companyListShowsRowsInAlternatingColours() throws Exception {
        try (TestServer server = new TestServer().answer(PATH, "{\"Company\":["
                + "{\"company\":\"Infosys\",\"trade_symbol\":\"INFY\",\"exchange\":\"NSE\"},"
                + "{\"company\":\"ITC\",\"trade_symbol\":\"ITC\",\"exchange\":\"BSE\"},"
                + "{\"company\":\"Wipro\",\"trade_symbol\":\"WIPRO\",\"exchange\":\"NSE\"}]}")) {
            ListView list = openCompanies();
            assertEquals(3, list.getAdapter().getCount());
            int[] colours = {0xFFFFDEAD, 0xFFFFFFFF, 0xFFFFDEAD};
            for (int i = 0; i < 3; i++) {
                View row = list.getAdapter().getView(i, null, list);
                assertEquals(colours[i], ((ColorDrawable) row.findViewById(R.id.linear_row).getBackground()).getColor());
            }
            View second = list.getAdapter().getView(1, null, list);
            assertEquals("ITC ( ITC ) ", ((TextView) second.findViewById(R.id.textView3)).getText().toString());
            assertEquals(" listed in BSE", ((TextView) second.findViewById(R.id.textView4)).getText().toString());
        }
    }

    @Test
    public void failedOrEmptyAnswerLeavesTheListAsItWas() throws Exception {
        TestServer.unreachable();
        assertNull(openCompanies().getAdapter());
        try (TestServer server = new TestServer().answer(PATH, "<html>not json</html>")) {
            assertNull(openCompanies().getAdapter());
        }
        try (TestServer server = new TestServer().answer(PATH, "{\"Company\":[]}")) {
            assertNull(openCompanies().getAdapter());
        }
    }
}
