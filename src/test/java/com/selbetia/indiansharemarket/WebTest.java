package com.selbetia.indiansharemarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
    static final String PAGE = "http://www.stock-portal.example/apps/kerala";

    @Test
    public void loadsTheUrlAndClosesTheProgressWhenThePageFinishes() {
        Web web = Robolectric.buildActivity(Web.class, new Intent().putExtra("url", PAGE)).setup().get();
        WebView view = (WebView) web.findViewById(R.id.webView1);
        assertEquals(PAGE, shadowOf(view).getLastLoadedUrl());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        shadowOf(view).getWebViewClient().onPageFinished(view, PAGE);
        assertFalse(progress.isShowing());
        shadowOf(view).getWebViewClient().onPageFinished(view, PAGE);
    }

    @Test
    public void webViewStateSurvivesRecreation() {
        ActivityController<Web> controller = Robolectric.buildActivity(Web.class, new Intent().putExtra("url", PAGE)).setup();
        WebView view = (WebView) controller.get().findViewById(R.id.webView1);
        shadowOf(view).pushEntryToHistory(PAGE);
        shadowOf(view).pushEntryToHistory(PAGE + "/reviews");
        controller.recreate();
        WebView restored = (WebView) controller.get().findViewById(R.id.webView1);
        assertEquals(PAGE + "/reviews", restored.getUrl());
    }
}
