package com.selbetia.indiansharemarket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsThreePagesAndOpensATileTopic() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Companies", pager.getAdapter().getPageTitle(1));
        main.findViewById(R.id.layout_currencies).performClick();
        Intent land = shadowOf(main).getNextStartedActivity();
        DetailLandFragmentActivity frame = Robolectric.buildActivity(DetailLandFragmentActivity.class, land).setup().get();
        Intent detail = shadowOf(frame).getNextStartedActivity();
        DetailFragment topic = Robolectric.buildActivity(DetailFragment.class, detail).setup().get();
        assertEquals("CURRENCY", ((TextView) topic.findViewById(R.id.Texthe)).getText().toString().trim());
    }
}
