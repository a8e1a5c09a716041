package org.velnovio.wirelessapp;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import org.velnovio.mobilediagnostics.R;

public class HistoryAdapter extends RecyclerView.Adapter {

    /**
     * Interface for Adapter click listener use
     */
    public interface ItemClickListener {
        void onItemClick(TestSummary testSummary, int position);
    }

    private List<TestSummary> items;
    private ItemClickListener listener;
    private HashMap<String,String> translations;
    
    public HistoryAdapter(List<TestSummary> items, Fragment fragment) {
        this.items = items;
        this.listener = (ItemClickListener)fragment;
    }

    public HistoryAdapter(List<TestSummary> items, Fragment fragment, HashMap<String,String> translations) {
        this.items = items;
        this.listener = (ItemClickListener)fragment;
        this.translations = translations;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {

        // returns list size
        int size = 0;
        try {
            size = items.size();
        } catch (WirelessUserStateException11 ex) {

        }

        return size;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createHistoryViewHolder(parent, viewType);
        } catch (WirelessUserStateException11 ex) {
            return null;
        }
    }

    public HistoryViewHolder createHistoryViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View itemView = inflater.inflate(R.layout.new_history_list_view, parent, false);


        return new HistoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindItem((HistoryViewHolder)holder, position);
        } catch (WirelessUserStateException11 ex) {

        }
    }

    public void bindItem(HistoryViewHolder holder, final int position) {

        // bind row data with the view holder
        TestSummary summary = items.get(position);

        // Split date and time from the source string
        if (summary.getSource() != null) {
            String[] vals = summary.getSource().split(" ");

            holder.dateText.setText(vals[0]);
            if (vals.length == 2) {
                holder.timeText.setText(vals[1]);
            }
            else {
                holder.timeText.setText(vals[1] + " " +vals[2]);
            }
        }

        // bind the title, translated when a translation exists
        String text = lookupTranslation(summary.getTitle());
        if(TextUtils.isEmpty(text)){
            text = summary.getTitle();
        }

        holder.historyText.setText(text);

        if (summary.getCounts() == null) {

            holder.resultLayout.setVisibility(View.GONE);
        }

        else {

            holder.resultLayout.setVisibility(View.VISIBLE);
            holder.passText.setText(Integer.toString(summary.getCounts()[0]));

            if (summary.getCounts()[0] != 0)
                holder.greenCircle.setBackground(tintBackground(holder.greenCircle, R.color.manual_test_pass));
            else
                holder.greenCircle.setBackground(tintBackground(holder.greenCircle, R.color.white));

            holder.improvementText.setText(Integer.toString(summary.getCounts()[1]));

            if (summary.getCounts()[1] != 0)
                holder.blueCircle.setBackground(tintBackground(holder.blueCircle, R.color.backgroundColor));
            else
                holder.blueCircle.setBackground(tintBackground(holder.blueCircle, R.color.white));

            holder.failText.setText(Integer.toString(summary.getCounts()[2]));

            if (summary.getCounts()[2] != 0)
                holder.redCircle.setBackground(tintBackground(holder.redCircle, R.color.manual_test_fail));
            else
                holder.redCircle.setBackground(tintBackground(holder.redCircle, R.color.white));

        }

        // Bind row action
        if (!BaseActivity.isVerified()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    listener.onItemClick(items.get(pos), pos);
                }
            });
        }
    }

    private GradientDrawable tintBackground(ImageView imageView, int colorID) {
        try {
            GradientDrawable gradientDrawable = (GradientDrawable) imageView.getBackground();
            Context context = WirelessApplication.getAppContext();
            gradientDrawable.setColor(ContextCompat.getColor(context, colorID));
            return gradientDrawable;
        } catch (WirelessUserStateException11 ex) {
            return null;
        }
    }

    private final String lookupTranslation(String s) {
        String translation = null;
        try {
            if(translations != null && !TextUtils.isEmpty(s)) {
                translation = translations.get(s);
            }
        } catch (WirelessUserStateException11 ex) {

        }
        return translation;
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView historyText, passText, improvementText, failText, dateText, timeText;
        public ImageView greenCircle, blueCircle, redCircle;
        public LinearLayout resultLayout;
        public View itemView;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.date_tv);
            timeText = itemView.findViewById(R.id.time_tv);
            historyText = itemView.findViewById(R.id.history_tv);
            greenCircle = itemView.findViewById(R.id.greenCircle);
            blueCircle = itemView.findViewById(R.id.blueCircle);
            redCircle = itemView.findViewById(R.id.redCircle);
            passText = itemView.findViewById(R.id.passTV);
            improvementText = itemView.findViewById(R.id.improvementTV);
            failText = itemView.findViewById(R.id.failTV);
            resultLayout = itemView.findViewById(R.id.result_Layout);
            this.itemView = itemView;
        }
    }
}
