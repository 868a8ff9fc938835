/*
 * Checks the list of twelve apps in OurApps. Each row shows a name and an icon, and both the icon
 * and the download button start Web with that row's URL from the app_urls array.
 */
package com.selbetia.indiansharemarket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OurAppsTest {

    @Test
    public void listsTwelveAppsAndOpensTheirPage() {
        OurApps apps = Robolectric.buildActivity(OurApps.class).setup().get();
        ListView list = (ListView) apps.findViewById(R.id.listView1);
        assertEquals(12, list.getAdapter().getCount());
        // Row i's URL is entry i of this array; the test checks the first row (0) and the last
        // (11).
        String[] urls = apps.getResources().getStringArray(R.array.app_urls);

        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Kerala", ((TextView) first.findViewById(R.id.tittle)).getText().toString());
        ImageView icon = (ImageView) first.findViewById(R.id.image_icon);
        assertEquals(R.mipmap.kerala_app, shadowOf(icon.getDrawable()).getCreatedFromResId());
        icon.performClick();
        // The started intent is read from the application's shadow rather than the activity's,
        // because that is where this click's intent is recorded.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Web.class.getName(), web.getComponent().getClassName());
        assertEquals(urls[0], web.getStringExtra("url"));

        View last = list.getAdapter().getView(11, null, list);
        assertEquals("Thodupuzha", ((TextView) last.findViewById(R.id.tittle)).getText().toString());
        // The download button on the last row starts the same kind of Web intent as the icon does.
        last.findViewById(R.id.btn_download).performClick();
        assertEquals(urls[11], shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));
    }
}
