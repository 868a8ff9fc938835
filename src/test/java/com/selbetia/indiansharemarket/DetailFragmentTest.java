/*
 * Opens the DetailFragment activity with a "position" extra and checks what that position shows:
 * the heading, the HTML-rendered body, and whether the Open Account button appears. The last test
 * follows that button into the Newtesting form. It checks that a missing field is refused with a
 * toast, and that a complete form is posted to the test server and closes the form.
 */
package com.selbetia.indiansharemarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailFragmentTest {

    @After
    public void noProxy() {
        TestServer.clearProxy();
    }

    private static DetailFragment open(int position) {
        Intent intent = new Intent().putExtra("position", position);
        return Robolectric.buildActivity(DetailFragment.class, intent).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void topicShowsHeadingAndBodyOfItsPosition() {
        DetailFragment detail = open(6);
        assertEquals("CURRENCY", text(detail, R.id.Texthe));
        // The body is compared after Html.fromHtml, so the Currency field holds markup and the
        // view shows its rendered text.
        assertEquals(Html.fromHtml(detail.Currency).toString().trim(), text(detail, R.id.TextViewEx));
        assertEquals(View.GONE, detail.findViewById(R.id.buttonReview).getVisibility());
    }

    @Test
    public void openAccountShowsOnlyOnPositionsZeroAndTwo() {
        assertEquals(View.VISIBLE, open(0).findViewById(R.id.buttonReview).getVisibility());
        assertEquals("WHAT IS DEMATERIALISATION?", text(open(2), R.id.Texthe));
        assertEquals(View.VISIBLE, open(2).findViewById(R.id.buttonReview).getVisibility());
        assertEquals(View.GONE, open(1).findViewById(R.id.buttonReview).getVisibility());
        // Positions 0 and 2 show the button, while positions 1, 6 and 58 hide it.
        assertEquals(View.GONE, open(58).findViewById(R.id.buttonReview).getVisibility());

        DetailFragment unknown = open(99);
        // Position 99, which has no topic of its own, still shows a heading, HOW TO START TRADING,
        // and hides the button.
        assertEquals("HOW TO START TRADING", text(unknown, R.id.Texthe));
        assertEquals(View.GONE, unknown.findViewById(R.id.buttonReview).getVisibility());
    }

    @Test
    public void openAccountEnquiryRefusesAnEmptyFieldAndPostsTheForm() throws Exception {
        DetailFragment detail = open(0);
        detail.findViewById(R.id.buttonReview).performClick();
        // The click finishes the detail screen and starts Newtesting, and the test reuses that
        // intent to build the form.
        assertTrue(detail.isFinishing());
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(Newtesting.class.getName(), intent.getComponent().getClassName());

        try (TestServer server = new TestServer().answer("/mobile_apps/enquiry.php", "{\"success\":1}")) {
            final Newtesting form = Robolectric.buildActivity(Newtesting.class, intent).setup().get();
            ((EditText) form.findViewById(R.id.name)).setText("Ravi Kumar");
            ((EditText) form.findViewById(R.id.email)).setText("ravi@mail.example");
            form.findViewById(R.id.send).performClick();
            // The phone field is still empty, so the form refuses to send and stays open.
            assertEquals(form.getString(R.string.fill_all_fields), ShadowToast.getTextOfLatestToast());
            assertFalse(form.isFinishing());

            ((EditText) form.findViewById(R.id.phone)).setText("98765 43210");
            form.findViewById(R.id.send).performClick();
            // The post runs on a background task, so the test polls until onPostExecute has closed
            // the form.
            TestServer.waitFor(form::isFinishing);
            // The values arrive URL-encoded: each space becomes + and the @ becomes %40.
            assertEquals("[name=Ravi+Kumar&email=ravi%40mail.example&phone=98765+43210]", server.posted.toString());
            assertEquals(form.getString(R.string.enquiry_sent), ShadowToast.getTextOfLatestToast());
        }
    }
}
