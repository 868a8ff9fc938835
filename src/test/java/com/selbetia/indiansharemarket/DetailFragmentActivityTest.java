/*
 * Checks that DetailFragmentActivity stays open in the default portrait configuration and finishes
 * itself at once when started in landscape.
 */
package com.selbetia.indiansharemarket;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailFragmentActivityTest {

    @Test
    public void portraitFrameStaysAndLandscapeFrameCloses() {
        assertFalse(Robolectric.buildActivity(DetailFragmentActivity.class).setup().get().isFinishing());
        // The qualifier applies to activities built after it, so the second build runs in
        // landscape.
        RuntimeEnvironment.setQualifiers("land");
        assertTrue(Robolectric.buildActivity(DetailFragmentActivity.class).setup().get().isFinishing());
    }
}
