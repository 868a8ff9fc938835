/*
 * Binds parallel arrays of app names, descriptions, link URLs and icon resources to list rows, one
 * row per URL. Rows reuse recycled views through a ViewHolder stored in the view's tag. Tapping
 * either a row's icon or its download button opens the Web activity with that row's URL in the
 * "url" extra.
 */
package com.selbetia.indiansharemarket;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class MyAdapters extends BaseAdapter {
    LayoutInflater inflater;
    String[] names, web_url_android, details;
    /**
     * Icons are matched to rows by index, so entry i belongs to names[i], details[i] and
     * web_url_android[i]. getView reads mThumbIds[position] for every position that getCount
     * reports.
     */
    public Integer[] mThumbIds = {
            R.mipmap.kerala_app, R.mipmap.muthassi_app, R.mipmap.enjuvadi_mal, R.mipmap.amazingindia_app,
            R.mipmap.cooking, R.mipmap.films_app, R.mipmap.uktourism_app, R.mipmap.varnamala_icon, R.mipmap.ibps,
            R.mipmap.enchuvadi_tamil, R.mipmap.idukki_icon, R.mipmap.thodupuzha

    };
    Context context;

    public MyAdapters(Context context, String[] appNames, String[] web_url_android, String[] details) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.names = appNames;
        this.details = details;
        this.web_url_android = web_url_android;

    }

    @Override
    public int getCount() {
        Log.d("The count ", "" + web_url_android.length);

        // The URL array fixes the row count, so names, details and mThumbIds need at least as many
        // entries as web_url_android.
        return web_url_android.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the row's data.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // With no recycled view, the row is inflated and its child views are cached in a holder,
        // so later reuse skips the findViewById lookups.
        if (view == null) {
            Log.d("The Position", "" + position);


            view = inflater.inflate(R.layout.apps_list_row, null);
            holder = new ViewHolder();
            holder.button_download = (ImageView) view.findViewById(R.id.btn_download);
            holder.image = (ImageView) view.findViewById(R.id.image_icon);
            holder.name = (TextView) view.findViewById(R.id.tittle);
            holder.discription = (TextView) view.findViewById(R.id.discription);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();

        }
        // Content and listeners are rebound on every call, reused view or not, because a recycled
        // view still carries the previous row's values.
        holder.image.setImageResource(mThumbIds[position]);
        holder.name.setText(names[position]);
        holder.discription.setText(details[position]);

        holder.button_download.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Log.d("The android url", web_url_android[position]);

                Intent i = new Intent(context, Web.class);
                // The context may be the application context, which OurApps passes, and starting
                // an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("url", web_url_android[position]);
                context.startActivity(i);

            }
        });
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("The android url", web_url_android[position]);

                Intent i = new Intent(context, Web.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("url", web_url_android[position]);
                context.startActivity(i);
            }
        });


        return view;
    }

    static class ViewHolder {
        ImageView image;

        public void setTextResources(String string) {
        }

        TextView name, discription;
        ImageView button_download;
    }
}
