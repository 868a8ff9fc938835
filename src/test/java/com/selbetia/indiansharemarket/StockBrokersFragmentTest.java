package com.selbetia.indiansharemarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Filterable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StockBrokersFragmentTest {
    static final String PATH = "/mobile_apps/getshare_wordpress.php";
    static final String POSTS = "{\"PostDetails\":["
            + "{\"post_id\":\"1\",\"post_name\":\"Discount brokers\",\"post_data\":\"Flat fee.\\r\\nLittle advice.\","
            + "\"post_image\":\"http://www.stock-portal.example/img/broker.png\"},"
            + "{\"post_id\":\"2\",\"post_name\":\"Full service\",\"post_data\":\"Research\","
            + "\"post_image\":\"http://www.stock-portal.example/img/missing.png\"}]}";

    @After
    public void noProxy() {
        TestServer.clearProxy();
    }

    private static MainActivity openBrokers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
        return main;
    }

    private static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    private static boolean loaded(View row) {
        return row.findViewById(R.id.progress).getVisibility() == View.GONE;
    }

    @Test
    public void onlineBrokersFillTheGridAndFilterByTitle() throws Exception {
        try (TestServer server = new TestServer().answer(PATH, POSTS).answer("/img/broker.png", png())) {
            MainActivity main = openBrokers();
            final GridView grid = (GridView) main.findViewById(R.id.list);
            TestServer.waitFor(() -> grid.getChildCount() == 2 && loaded(grid.getChildAt(0)) && loaded(grid.getChildAt(1)));
            assertEquals(View.GONE, main.findViewById(R.id.progressBar).getVisibility());
            View first = grid.getChildAt(0);
            assertEquals("Discount brokers", ((TextView) first.findViewById(R.id.tip_name)).getText().toString());
            assertEquals("Flat fee.\nLittle advice.", ((TextView) first.findViewById(R.id.tip_description)).getText().toString());
            ImageView loadedImage = (ImageView) first.findViewById(R.id.list_image);
            assertNotEquals(R.mipmap.indeximg, shadowOf(loadedImage.getDrawable()).getCreatedFromResId());
            ImageView failedImage = (ImageView) grid.getChildAt(1).findViewById(R.id.list_image);
            assertEquals(R.mipmap.indeximg, shadowOf(failedImage.getDrawable()).getCreatedFromResId());

            final Filterable adapter = (Filterable) grid.getAdapter();
            adapter.getFilter().filter("SERVICE");
            TestServer.waitFor(() -> grid.getAdapter().getCount() == 1);
            assertEquals("Full service", ((java.util.Map<?, ?>) grid.getAdapter().getItem(0)).get("post_name"));
            adapter.getFilter().filter("");
            TestServer.waitFor(() -> grid.getAdapter().getCount() == 2);
        }
    }

    @Test
    public void brokerImageOpensItsDetail() throws Exception {
        try (TestServer server = new TestServer().answer(PATH, POSTS)) {
            MainActivity main = openBrokers();
            final GridView grid = (GridView) main.findViewById(R.id.list);
            TestServer.waitFor(() -> grid.getChildCount() == 2);
            grid.getChildAt(0).findViewById(R.id.list_image).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(StockbrockersDetails.class.getName(), intent.getComponent().getClassName());

            StockbrockersDetails details = Robolectric.buildActivity(StockbrockersDetails.class, intent).setup().get();
            assertEquals("Discount brokers", ((TextView) details.findViewById(R.id.recipe_name)).getText().toString());
            assertEquals("STOCK BROKERS", ((TextView) details.findViewById(R.id.name_textview)).getText().toString());
            WebView description = (WebView) details.findViewById(R.id.ingredients);
            assertEquals("Flat fee.<br/>Little advice.", shadowOf(description).getLastLoadDataWithBaseURL().data);
            final ImageView image = (ImageView) details.findViewById(R.id.recipieimg);
            TestServer.waitFor(() -> image.getDrawable() != null);
            assertEquals(R.mipmap.indeximg, shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void leavingBeforeThePostsArriveClosesCleanly() throws Exception {
        try (TestServer server = new TestServer().answer(PATH, POSTS)) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            ((ViewPager) controller.get().findViewById(R.id.pager)).setCurrentItem(2);
            final StockBrokersFragment brokers = (StockBrokersFragment) controller.get()
                    .getSupportFragmentManager().getFragments().get(2);
            controller.pause().stop().destroy();
            TestServer.waitFor(() -> brokers.view.findViewById(R.id.progressBar).getVisibility() == View.GONE);
            assertNull(brokers.adapter1);
        }
    }

    @Test
    public void offlineShowsTheAlertAndLoadsNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = openBrokers();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection", shadowOf(alert).getTitle().toString());
        assertEquals("You don't have internet connection.", shadowOf(alert).getMessage().toString());
        assertNull(((GridView) main.findViewById(R.id.list)).getAdapter());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
    }
}
