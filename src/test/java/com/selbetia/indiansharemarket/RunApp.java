/*
 * Prints a walk through the running app: the activity title, each pager page title, the visible
 * Home tiles, a PNG of the whole window, and the Companies rows once the page's load fills the
 * list. Nothing is asserted; the output goes to the console and to the screenshot file.
 */
package com.selbetia.indiansharemarket;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, run by ./run (not by the test run): launches MainActivity,
 * prints what the main screen shows, saves a screenshot and prints the companies once loaded.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs the work already posted to it, so the screen has settled
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        System.out.println("== " + main.getTitle());
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            System.out.println("page: " + pager.getAdapter().getPageTitle(i));
        }
        printTiles((View) main.findViewById(R.id.layout_start).getParent());

        View screen = main.getWindow().getDecorView();
        // The bitmap takes the laid-out size of the decor view, and the native graphics mode makes
        // drawing into it produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getPath());

        pager.setCurrentItem(1);
        ListView companies = (ListView) main.findViewById(R.id.listView1);
        // Waits up to 20 seconds for the adapter, idling the main looper every 50 ms so that a
        // result posted there can be delivered. If the time runs out, it prints none loaded.
        long end = System.currentTimeMillis() + 20000;
        while (companies.getAdapter() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ListAdapter rows = companies.getAdapter();
        System.out.println("== Companies: " + (rows == null ? "none loaded" : rows.getCount()));
        // The rows != null guard makes the loop print nothing when no adapter arrived.
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            View row = rows.getView(i, null, companies);
            System.out.println(((TextView) row.findViewById(R.id.textView3)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.textView4)).getText());
        }
    }

    private static void printTiles(View view) {
        // A visible, clickable LinearLayout is printed by its first child's text and is not
        // searched further. Any other ViewGroup is searched child by child, and views that are not
        // ViewGroups are skipped.
        if (view instanceof LinearLayout && view.isClickable() && view.getVisibility() == View.VISIBLE) {
            System.out.println("tile: " + ((TextView) ((ViewGroup) view).getChildAt(0)).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTiles(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
