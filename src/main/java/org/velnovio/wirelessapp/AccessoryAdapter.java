/*
 * Feeds a RecyclerView with rows built from a list of RankedItem, each row showing the item's
 * title and an icon. RecyclerView calls onCreateViewHolder to inflate a row and cache its views in
 * an AccessoryViewHolder, then onBindViewHolder to fill them for a position. Both delegate to
 * public helpers and turn an ItemAccessException into an empty result.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.velnovio.mobilediagnostics.R;

public class AccessoryAdapter extends RecyclerView.Adapter<AccessoryAdapter.AccessoryViewHolder> {
    /**
     * Holds the caller's list itself, not a copy, so edits to that list reach the screen only
     * after the adapter is notified of them.
     */
    private List<RankedItem> items;

    public AccessoryAdapter(final List<RankedItem> items) {
        super();
        this.items = items;
    }

    @Override
    public int getItemCount() {
        int result = 0;

        try {
            result = this.items.size();
        } catch (ItemAccessException ex) {
        }
        return result;
    }

    @Override
    public void onBindViewHolder(final AccessoryViewHolder holder, final int position) {
        try {
            bindAccessory(holder, position);
        } catch (ItemAccessException ex) {
        }
    }

    @Override
    public AccessoryViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        AccessoryViewHolder result = null;

        try {
            result = createAccessoryViewHolder(parent, viewType);
        } catch (ItemAccessException ex) {
        }
        return result;
    }

    public AccessoryViewHolder createAccessoryViewHolder(final ViewGroup parent, final int viewType) {
        int sequenceLength = 0;

        try {
            final Context context = parent.getContext();
            LayoutInflater inflater = null;
            if (Integer.parseInt("0") == 0) {
                inflater = LayoutInflater.from( context);
                sequenceLength = 4;
            } else {
                sequenceLength = 11;
            }
            View v = null;
            if (sequenceLength != 0) {
                // attachToRoot is false because RecyclerView adds the row to the parent itself;
                // the parent is still passed so the layout's params resolve against it.
                v = inflater.inflate(R.layout.dialog_accessory_rv_item, parent, false);
            }
            return new AccessoryViewHolder(v);
        } catch (ItemAccessException ex) {
        }
        return null;
    }

    public void bindAccessory(final AccessoryViewHolder holder, final int position) {

        String variable = "0";

        // The position comes from RecyclerView and must lie inside the list, since get throws for
        // an out-of-range index.
        final RankedItem info = this.items.get(position);
        TextView textView = null;
        if (Integer.parseInt("0") == 0) {
            textView = holder.textView;
        }
        if (Integer.parseInt(variable) == 0) {
            textView.setText(info.getTitle());
        }
        // The count is used as a drawable resource id, so getCount must return a valid resource
        // for the icon to show.
        holder.iconView.setImageResource(info.getCount());
    }

    /**
     * Looks up the row's text and icon views once per inflated row, so each bind reuses them
     * without calling findViewById again.
     */
    public class AccessoryViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public ImageView iconView;
        public View itemView;

        public AccessoryViewHolder(final View itemView) {
            super(itemView);
            this.textView = (TextView) itemView.findViewById(R.id.accessoryItemText);
            this.iconView = (ImageView) itemView.findViewById(R.id.accessoryItemIcon);
            this.itemView = itemView;
        }

    }
}
