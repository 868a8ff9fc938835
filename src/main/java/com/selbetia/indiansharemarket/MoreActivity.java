/*
 * Hosts the topic list layout, decides whether a detail pane is showing, and remembers the last
 * topic position chosen through onHandleElementClick. That position is written into the saved
 * state. When the activity is recreated, the position is replayed through the same method so it is
 * recorded again.
 */
package com.selbetia.indiansharemarket;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class MoreActivity extends FragmentActivity {
    Context context;
    String tag = getClass().getSimpleName();
    int lastPosition = -1;
    FrameLayout detailView;
    boolean dualPane;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_fragment);
        detailView = (FrameLayout) findViewById(R.id.detailFrame);
        // Dual-pane mode applies only when the loaded layout contains the detail frame and that
        // frame is visible.
        dualPane = detailView != null && detailView.getVisibility() == View.VISIBLE;
        if (savedInstanceState != null) {
            int restoredPosition = savedInstanceState.getInt("position");
            // -1 is the initial value of lastPosition, so it means no topic had been chosen when
            // the state was saved.
            if (restoredPosition != -1) {
                onHandleElementClick(restoredPosition);
            }
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("position", lastPosition);
        super.onSaveInstanceState(outState);
    }

    public void onHandleElementClick(int position) {
        lastPosition = position;
        Log.i(tag, "position from SharelistFragment" + position);
        Bundle args = new Bundle();
        args.putInt("position", position);
    }

}
