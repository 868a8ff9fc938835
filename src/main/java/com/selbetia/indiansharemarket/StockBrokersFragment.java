/*
 * Downloads a list of stock-broker posts as JSON on a background task and shows them in a
 * searchable grid; each cell has a title, a description and a remotely loaded thumbnail.
 * onCreateView checks connectivity first, and without a connection it only shows an alert and
 * loads nothing. With a connection, LoadAllPosts fetches the post array and turns each post into a
 * map keyed by the TAG_ constants. It appends each map to tipList, then hands the list to
 * PostAdapter on the main thread. Tapping a thumbnail opens StockbrockersDetails with the post's
 * title, description and image URL.
 */
package com.selbetia.indiansharemarket;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.selbetia.indiansharemarket.connection.ConnectionDetector;
import com.selbetia.indiansharemarket.connection.JSONParser;
import com.selbetia.indiansharemarket.connection.ShowAlert;
import com.selbetia.indiansharemarket.imageloder.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockBrokersFragment extends Fragment {
    ImageView tips_image;
    ListAdapter adapter;
    LoadAllPosts.PostAdapter adapter1;
    private ProgressDialog pDialog;
    TextView tip_name;
    ConnectionDetector cd;
    private ProgressBar progressBar;
    EditText inputSearch;
    private static final String TAG = "TipsOfCooking";
    private static final String TAG_TIPS = "PostDetails";
    /**
     * The per-post keys are used both to read each JSON object and as keys of the map built for
     * it, so the adapter reads a post with the same constants.
     */
    private static final String TAG_TID = "post_id";
    private static final String TAG_TITLE = "post_name";
    private static final String TAG_DESCRIPTION = "post_data";
    public static final String TAG_IMAGE = "post_image";
    private static final String TAG_SUCCESS = "success";
    private static String url_all_posts = "http://www.stock-portal.example/mobile_apps/getshare_wordpress.php";

    public GridView postGrid;
    /**
     * Titles of the parsed posts, filled alongside tipList in doInBackground.
     */
    private String[] tip;
    /**
     * Overwritten by each parsed post and by each thumbnail tap, so it holds only the most recent
     * description.
     */
    String description = "";
    /**
     * One map per post, appended on the background thread and read by onPostExecute on the main
     * thread. It is created only when a connection is present.
     */
    ArrayList<HashMap<String, String>> tipList;
    View view;
    Boolean isInternetPresent = false;
    JSONParser jParser = new JSONParser();
    JSONArray posts = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.new_layout, container, false);
        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();
        if (isInternetPresent) {
            // The progress bar must be found before execute(), because onPreExecute runs on this
            // thread inside execute() and makes it visible.
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            progressBar.setVisibility(View.GONE);
            tipList = new ArrayList<HashMap<String, String>>();
            new LoadAllPosts().execute();
            // Assigning postGrid after execute() still works: onPostExecute is posted to the main
            // thread and cannot run until onCreateView has returned.
            postGrid = (GridView) view.findViewById(R.id.list);
            // Taps on whole grid items do nothing; opening a post is handled by the thumbnail's
            // own click listener in PostAdapter.
            postGrid.setOnItemClickListener(
                    new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> arg0, View view,
                                                int arg2, long arg3) {
                        }
                    });
        } else {
            new ShowAlert().showAlertDialog(getActivity(),
                    "No Internet Connection",
                    "You don't have internet connection.", false);

        }
        return view;
    }

    class LoadAllPosts extends AsyncTask<String, String, String> {

        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        protected String doInBackground(String... args) {


            List<NameValuePair> params = new ArrayList<NameValuePair>();

            // Sends a GET with an empty parameter list to the posts URL and receives a JSONObject.
            JSONObject json = jParser.makeHttpRequest(url_all_posts, "GET", params);

            // A JSONException, such as a missing array or a missing key in a post, ends the loop.
            // Posts already appended stay in tipList and are still shown.
            try {
                posts = json.getJSONArray(TAG_TIPS);
                tip = new String[posts.length()];
                // For a response whose PostDetails array holds objects with post_id, post_name,
                // post_data and post_image, each element yields one map with those four keys, in
                // array order.
                for (int i = 0; i < posts.length(); i++) {
                    JSONObject c = posts.getJSONObject(i);

                    String id = c.getString(TAG_TID);
                    String title = c.getString(TAG_TITLE);
                    description = c.getString(TAG_DESCRIPTION);
                    tip[i] = c.getString(TAG_TITLE);
                    String tip_image = c.getString(TAG_IMAGE);
                    // Create new HashMap
                    HashMap<String, String> map = new HashMap<String, String>();

                    map.put(TAG_TID, id);
                    map.put(TAG_TITLE, title);
                    map.put(TAG_DESCRIPTION, description);
                    map.put(TAG_IMAGE, tip_image);
                    tipList.add(map);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The result is unused; onPostExecute reads tipList directly.
            return null;
        }

        protected void onPostExecute(String file_url) {
            progressBar.setVisibility(View.GONE);
            // getActivity() is null once the user has left the screen before the posts arrived.
            if (getActivity() != null && tipList != null && tipList.size() > 0) {
                // An empty list leaves the grid without an adapter, so nothing is shown and no
                // message appears.
                adapter1 = new PostAdapter(getActivity(), tipList);
                postGrid.setAdapter(adapter1);
            }

        }

        /**
         * Adapter over the list of post maps. data keeps the full list and filteredData the subset
         * currently shown; both start as the same list.
         */
        public class PostAdapter extends BaseAdapter implements Filterable {

            private Activity activity;
            private ArrayList<HashMap<String, String>> data;
            private ArrayList<HashMap<String, String>> originalData;
            private ArrayList<HashMap<String, String>> filteredData;
            private LayoutInflater inflater = null;
            public ImageView trailer_btn;
            public ImageLoader imageLoader;
            public TextView post_description;
            public TextView recipe_video;
            public String image_video;
            public String Movie_id;


            public PostAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
                activity = a;
                data = d;
                filteredData = d;
                inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                imageLoader = new ImageLoader(activity.getApplicationContext());


            }

            @Override
            public int getCount() {
                // Counts and positions refer to filteredData, so after a search position 0 is the
                // first match, not the first post.
                return filteredData.size();
            }

            @Override
            public Object getItem(int position) {
                return filteredData.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {

                View vi = convertView;
                // A new cell is inflated only when no recycled view is given. Every child is
                // looked up and rebound on each call.
                if (convertView == null)
                    vi = inflater.inflate(R.layout.testing, null);

                TextView post_name = (TextView) vi.findViewById(R.id.tip_name);
                post_description = (TextView) vi.findViewById(R.id.tip_description);
                final ImageView thumb_image = (ImageView) vi.findViewById(R.id.list_image);


                final ProgressBar progress = (ProgressBar) vi.findViewById(R.id.progress);
                // The spinner is shown on each bind and hidden by the Picasso callback whether the
                // image loads or fails.
                progress.setVisibility(View.VISIBLE);

                final HashMap<String, String> post = filteredData.get(position);

                post_name.setText(post.get(TAG_TITLE));

                // Carriage returns are stripped so that Windows line endings leave only newlines;
                // for example "a\r\nb" becomes "a\nb".
                post_description.setText(post.get(TAG_DESCRIPTION).replaceAll("[\r]", ""));

                // On failure the cell falls back to a bundled placeholder image.
                Picasso.with(getActivity()).load(post.get(TAG_IMAGE)).into(thumb_image, new Callback() {
                    @Override
                    public void onSuccess() {
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        thumb_image.setImageResource(R.mipmap.indeximg);
                        progress.setVisibility(View.GONE);
                    }
                });
                thumb_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The extra keys title, description and img are the ones
                        // StockbrockersDetails reads. The description is passed unmodified, with
                        // its carriage returns kept.
                        Intent mainIntent = new Intent(getActivity(),
                                StockbrockersDetails.class);
                        String title = post.get(TAG_TITLE);
                        String image_url = post.get(TAG_IMAGE);
                        String text = post.get(TAG_DESCRIPTION);
                        description = text;
                        mainIntent.putExtra("title", title);
                        mainIntent.putExtra("description", text);
                        mainIntent.putExtra("img", image_url);
                        Log.d("title", title);
                        startActivity(mainIntent);
                    }
                });


                return vi;
            }

            @Override
            public Filter getFilter() {

                // Each call returns a new Filter that matches post titles case-insensitively as
                // substrings against the full data list, so a narrower query never depends on the
                // previous result.
                return new Filter() {
                    @Override
                    protected FilterResults performFiltering(CharSequence charSequence) {
                        FilterResults results=new FilterResults();

                        // A null or empty query restores the full list.
                        if (charSequence==null|| charSequence.length()==0)
                        {
                            //no filter implemented we return all the list
                            results.values=data;
                            results.count=data.size();
                        }
                        else
                        {
                            //perform the filtering
                            //search is not case sensitive
                            ArrayList<HashMap<String,String>> filterResultsData=new ArrayList<>();


                            for (HashMap<String,String> data : data)
                            {
                                String name =data.get(TAG_TITLE);
                                // Example: the query "BRO" lowercases to "bro" and matches the
                                // title "Stock Brokers" through "stock brokers".
                                if (name.toLowerCase().contains(charSequence.toString().toLowerCase()))
                                {
                                    //if the item is matched we are adding it to our filtering result list
                                    filterResultsData.add(data);
                                }
                            }

                            results.values=filterResultsData;
                            results.count=filterResultsData.size();

                        }

                        return results;
                    }

                    @Override
                    protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                        // Swaps the shown list and redraws. This runs on the main thread, unlike
                        // performFiltering, which runs on a worker thread.
                        filteredData=(ArrayList<HashMap<String, String>>) filterResults.values;
                        notifyDataSetChanged();
                    }
                };

            }
        }
    }
}
