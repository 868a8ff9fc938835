package com.selbetia.indiansharemarket;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailFragmentTest {

    private DetailFragment open(int position) {
        Intent intent = new Intent().putExtra("position", position);
        return Robolectric.buildActivity(DetailFragment.class, intent).setup().get();
    }

    @Test
    public void showsTheChosenTopic() {
        DetailFragment detail = open(6);
        assertEquals("CURRENCY", ((TextView) detail.findViewById(R.id.Texthe)).getText().toString().trim());
        assertEquals(View.GONE, detail.findViewById(R.id.buttonReview).getVisibility());
    }
}
