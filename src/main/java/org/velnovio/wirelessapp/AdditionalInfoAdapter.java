/*
 * Shows a list of PageRecord entries as two-column rows in a RecyclerView, with each row inflated
 * from an item layout holding a key and a value text view. onCreateViewHolder hands off to
 * onCreateViewHolder_2 to inflate and wrap a row, and onBindViewHolder casts the holder and passes
 * it to bindItem, which fills it from the record at that position. The constructor stores the
 * caller's list itself, so the caller's later edits to it are what the adapter reads.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.velnovio.mobilediagnostics.R;

public class AdditionalInfoAdapter extends RecyclerView.Adapter {
    private List<PageRecord> items;

    public AdditionalInfoAdapter(List<PageRecord> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        try {

            // If this call throws AdapterException, the exception is swallowed and the list
            // reports zero rows.
            return items.size();
        } catch (AdapterException ex) {
        }
        return 0;
    }


    public void bindItem(final AdditionalInfoHolder holder, final int position) {

        PageRecord item = items.get(position);
        // The key column takes the record's getBody text and the value column its getUrl text.
        holder.keyView.setText(item.getBody());
        holder.valueView.setText(item.getUrl());

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rvholder, int position) {
        try {

            // The cast holds because the only holders this adapter creates come from
            // onCreateViewHolder_2, which builds AdditionalInfoHolder instances.
            AdditionalInfoHolder holder = (AdditionalInfoHolder) rvholder;
            bindItem(holder, position);
        } catch (AdapterException ex) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {

            return onCreateViewHolder_2(parent, viewType);
        } catch (AdapterException ex) {
        }
        return null;
    }

    public AdditionalInfoHolder onCreateViewHolder_2(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = null;
        View view = null;
        inflater = LayoutInflater.from(context);

        // attachToRoot is false because the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        view = inflater.inflate(R.layout.dialog_test_additional_info_rv_item, parent, false);
        return new AdditionalInfoHolder(view);
    }


    public class AdditionalInfoHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView keyView;
        public TextView valueView;

        /**
         * Both text views are looked up once per row here, so binding a recycled row does not
         * search the view tree again.
         */
        public AdditionalInfoHolder(View itemView) {
            super(itemView);
            keyView = itemView.findViewById(R.id.testAdditionalInfoKey);
            valueView = itemView.findViewById(R.id.testAdditionalInfoValue);

            this.itemView = itemView;
        }
    }

}
