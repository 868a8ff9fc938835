/*
 * Shows a fixed catalogue of share-market topics as a grid of titled images, built from two
 * parallel arrays in the fragment. CustomGrid inflates a fresh cell for each position and, on each
 * call, installs the grid's item-click listener. A tap reports the clicked position to the hosting
 * MoreActivity through onHandleElementClick, then starts DetailFragment.class with that position
 * in the "position" extra. The cast in that listener means taps only work when the fragment is
 * hosted by MoreActivity.
 */
package com.selbetia.indiansharemarket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class ShareListFragment extends Fragment {
    ArrayAdapter<String> adapter;
    Context context;
    TextView textView;
    ListView contentList;
    GridView grid;
    /**
     * Topic titles in display order. A title's index here is the position a tap reports, so
     * reordering entries changes the position sent for each topic.
     */
    String[] topicNameList = {"How To Start Trading", "ELSS Scheme", "Dematerilisation", "Women In Stock Market", "History Of Stock Market", "Investment Opportunities For NRI's", "Currency", "Delivery Instruction Slips", "Demat Securities", "Initial Public Offering", "Trends In Stock market", "Online Trading", "Depository", "BSE AND NSE", "Upper Circuit Value", "Unpredictable stock market", "Tips for investing", "Attraction of Indian stock market", "Stock Brokers And Investment Analysis", "Stock market the mind game", "Stock market information", "Stock exchange and you", "Scenario of indian stock market", "Corporate Benefits", "Nomination", "Pledging", "Rematerialisation", "Trading and Settlement", "Transaction Statement", "Depository and Particpants", "DP and Stock Broker", "Rights and Obligations", "Derivatives", "Options", "Risk Management", "Settlement", "Trading", "Advantages of Trading", "Stock Glossary", "Bonus Shares", "Dabba Trading", "Global Depository Receiptst", "Net Market Value", "Splitting and Consolidation", "Trade for Trade", "Mutual Funds", "How to Make Money From Your Fund", "Features of Mutual Funds", "Benefits of Investing", "Pros and Cons", "Investment Objective", "Types of Mutual Funds", "Primary Market", "Book Building", "Investors Guide for IPOs", "Issue Process", "Listing", "Stock Brokers", "Rules and Regulations"};

    /**
     * Cell images are matched to topicNameList by index. getView reads imageId[position] for every
     * position up to the title count, so this array must be at least as long; some entries reuse
     * the same image.
     */
    int[] topicImages = {R.mipmap.img1, R.mipmap.img2, R.mipmap.img3, R.mipmap.img4, R.mipmap.img5, R.mipmap.img6, R.mipmap.img7, R.mipmap.img8, R.mipmap.img9, R.mipmap.img10,

            R.mipmap.img1, R.mipmap.online_trade_st_market, R.mipmap.depository, R.mipmap.bse_nse, R.mipmap.upper_circut_value, R.mipmap.unpredictable, R.mipmap.tips_for_invest, R.mipmap.attraction_ism, R.mipmap.stock_brokers, R.mipmap.sm_mind_game, R.mipmap.stock_market_info, R.mipmap.stock_ex_you, R.mipmap.scenerio,
            R.mipmap.corp_benefits, R.mipmap.nomination, R.mipmap.pledging, R.mipmap.remeterialisation, R.mipmap.trade_setlement, R.mipmap.transaction_st, R.mipmap.depository_participants, R.mipmap.dp_stock_brocker, R.mipmap.ryts_obligations,
            R.mipmap.derivatives, R.mipmap.options, R.mipmap.risk_management, R.mipmap.setlement, R.mipmap.trading, R.mipmap.advantages_trading, R.mipmap.img1, R.mipmap.bonus_shares, R.mipmap.dabba_trading, R.mipmap.global_deposit_receipt, R.mipmap.net_market_value,
            R.mipmap.spilting_consolidation, R.mipmap.trade_for_trade, R.mipmap.mutual_funds, R.mipmap.how_tomake_money_fund, R.mipmap.features_mutual_funds, R.mipmap.benefits_investing, R.mipmap.pros_cons, R.mipmap.investment_objective, R.mipmap.type_mutual_funds, R.mipmap.primary_market,
            R.mipmap.book_building, R.mipmap.investors_guide_ipos, R.mipmap.issue_process, R.mipmap.listing, R.mipmap.stock_brokers, R.mipmap.rules_regulations
    };


    public ShareListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        context = getActivity();
        View v = inflater.inflate(R.layout.list_new, container, false);
        grid = (GridView) v.findViewById(R.id.gridview);

        // The adapter receives the hosting activity as its context and uses it to obtain the
        // layout inflater.
        CustomGrid adapter = new CustomGrid(getActivity(), topicNameList, topicImages);
        grid.setAdapter(adapter);
        return v;
    }

    public class CustomGrid extends BaseAdapter {
        Context context;
        String[] result;
        int[] imageId;
        LayoutInflater inflater;

        /**
         * mainPage must be non-null, because the constructor immediately asks it for the layout
         * inflater service.
         */
        public CustomGrid(Context mainPage, String[] topicNameList, int[] topicImages) {
            this.result = topicNameList;
            this.context = mainPage;
            this.imageId = topicImages;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return result.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position index, not the topic title.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class Holder {
            TextView tv;
            ImageView img;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call and convertView is ignored, so no view is
            // recycled. The Holder only groups the two child views for this call.
            Holder holder = new Holder();
            View rowView;

            rowView = inflater.inflate(R.layout.list_row, null);
            holder.tv = (TextView) rowView.findViewById(R.id.txt);
            holder.img = (ImageView) rowView.findViewById(R.id.imageView1);
            holder.tv.setText(result[position]);
            holder.img.setImageResource(imageId[position]);
            // The listener is set on the whole grid from inside getView, so it is replaced each
            // time a cell is bound. Every copy behaves the same, and the one installed last
            // handles taps.
            grid
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        // This position parameter shadows getView's position, so the tapped cell's
                        // index is used rather than the index of the cell being bound when the
                        // listener was installed.
                        @Override
                        public void onItemClick(AdapterView<?> arg0, View arg1,
                                                int position, long arg3) {
                            ((MoreActivity) getActivity()).onHandleElementClick(position);
                            // The host records the position before the new screen starts, so that
                            // position goes into the activity's saved state.
                            Intent intent = new Intent(getActivity(), DetailFragment.class);
                            intent.putExtra("position", position);
                            startActivity(intent);
                        }
                    });

            return rowView;
        }
    }
}
