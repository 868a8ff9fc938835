/*
 * Checks the topic grid that ShareListFragment hosts inside MoreActivity. The grid has 59 entries
 * whose text and image follow the fragment's topicNameList and topicImages in order, and a click
 * starts DetailFragment at the clicked position. The second test checks that lastPosition survives
 * recreating the activity.
 */
package com.selbetia.indiansharemarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    @Test
    public void topicGridShowsFiftyNineTopicsAndOpensTheClickedOne() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        ShareListFragment topics = (ShareListFragment) more.getSupportFragmentManager().findFragmentById(R.id.list_fragment);
        GridView grid = topics.grid;
        assertEquals(59, grid.getAdapter().getCount());
        // More than three children must be laid out so that child 3 exists for the click below;
        // the loop checks only the children that are laid out.
        assertTrue(grid.getChildCount() > 3);
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertEquals(topics.topicNameList[i], ((TextView) grid.getChildAt(i).findViewById(R.id.txt)).getText().toString());
            ImageView image = (ImageView) grid.getChildAt(i).findViewById(R.id.imageView1);
            assertEquals(topics.topicImages[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }

        // Clicking position 3 sends position 3, which DetailFragment shows as the
        // women-and-stock-market topic.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        Intent intent = shadowOf(more).getNextStartedActivity();
        assertEquals(3, intent.getIntExtra("position", -1));
        DetailFragment detail = Robolectric.buildActivity(DetailFragment.class, intent).setup().get();
        assertEquals("WOMEN AND INDIAN STOCK MARKET", ((TextView) detail.findViewById(R.id.Texthe)).getText().toString().trim());
    }

    @Test
    public void lastPositionIsSavedAndRestored() {
        ActivityController<MoreActivity> controller = Robolectric.buildActivity(MoreActivity.class).setup();
        controller.recreate();
        // When the activity is recreated before any click, lastPosition holds -1.
        assertEquals(-1, controller.get().lastPosition);
        GridView grid = ((ShareListFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.list_fragment)).grid;
        grid.performItemClick(grid.getChildAt(5), 5, 5);
        assertEquals(5, shadowOf(controller.get()).getNextStartedActivity().getIntExtra("position", -1));
        // After a click on position 5, recreating the activity restores lastPosition as 5, so the
        // value passes through the saved instance state.
        controller.recreate();
        assertEquals(5, controller.get().lastPosition);
    }
}
