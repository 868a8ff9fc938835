/*
 * Shows one stock-broker post full screen: a banner ad, a fixed heading, the post title, its
 * description rendered as HTML in a WebView, and its image loaded with Picasso. All post data
 * comes from the title, description and img extras of the starting intent, as StockBrokersFragment
 * puts them there. The description extra must be present, because it is edited before display.
 */
package com.selbetia.indiansharemarket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

public class StockbrockersDetails extends AppCompatActivity {
    TextView tipName;
    WebView description;
    TextView ing_txtview;
    ImageView more;
    String Image;
    String desc;
    ImageView tips_image;
    HashMap<String, String> singleCategoryList = new HashMap<String, String>();
    private static final String TAG_DESCRIPTION = "post_data";
    private static final String TAG_TITLE = "post_name";
    private static final String TAG_IMAGE = "tip_image";
    private static final String TAG = "ShowTipsDetails";
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner ad is requested as soon as the layout is set, independent of the post data.
        mAdView.loadAd(adRequest);
        description = (WebView) findViewById(R.id.ingredients);
        tipName = (TextView) findViewById(R.id.recipe_name);

        ing_txtview = (TextView) findViewById(R.id.ingrediants_textview);
        ImageView tips_image = (ImageView) findViewById(R.id.recipieimg);
        ing_txtview.setVisibility(View.GONE);
        TextView id_txtview = (TextView) findViewById(R.id.name_textview);
        id_txtview.setText("STOCK BROKERS");


        Intent i = getIntent();
        Image = i.getStringExtra("img");
        desc = i.getStringExtra("description");
        title=i.getStringExtra("title");
        Log.d("title",title);
        // Line breaks become HTML breaks because the WebView renders the text as HTML. \r\n is
        // tried before \n, so a Windows line ending yields one break; for example "a\r\nb\nc"
        // becomes "a<br/>b<br/>c".
        desc = desc.replaceAll("(\r\n|\n)", "<br/>");
        // The asset base URL lets relative links or images in the description resolve to files in
        // the app's assets folder.
        description.loadDataWithBaseURL("file:///android_asset/", desc, "text/html", "utf-8", null);
        tipName.setText(title);


        Picasso.with(getApplicationContext()).load(Image).into(tips_image,

                new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                        // A failed image load shows the bundled placeholder instead.
                        tips_image.setImageResource(R.mipmap.indeximg);

                    }
                });
    }
}
