package org.velnovio.wirelessapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;

import org.velnovio.mobilediagnostics.R;

public class CheckListAdapter extends RecyclerView.Adapter {
    private LinkedHashMap<String, Boolean> selections;
    private String[] keys;

    public CheckListAdapter(final LinkedHashMap<String, Boolean> selectionMap) {
        this.selections = selectionMap;
        this.keys = selectionMap.keySet().toArray(new String[selectionMap.size()]);
    }

    public CheckItemViewHolder createHolder(ViewGroup parent, int position) {
        // Use this class's Context to inflate the layout for a single list item
        // Return a new instance of CheckItemViewHolder storing the inflated View
        try {
            Context context = parent.getContext();
            View childView = LayoutInflater.from(context)
                    .inflate(R.layout.five_point_list_child_layout, parent, false);
            CheckItemViewHolder vh = new CheckItemViewHolder(childView);
            return vh;
        } catch (AppConfigException e) {

        }
        return null;
    }

    public void bindItem(CheckItemViewHolder holder, int position) {

        String key = keys[position] ;
        holder.nameView.setText(key);

        holder.checkBox.setOnCheckedChangeListener(null);  //  so for 1st time, no previous event trails in
        holder.checkBox.setChecked(ServiceLocator.getInstance().getCheckStates().get(key));

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ServiceLocator.getInstance().getCheckStates().put(keys[position], isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        try {
            return selections.size();
        } catch (AppConfigException e) {
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindItem((CheckItemViewHolder) holder, position);
        } catch (AppConfigException e) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createHolder(parent, viewType);
        } catch (AppConfigException e) {

        }
        return null;
    }

    class CheckItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public CheckBox checkBox;

        public CheckItemViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.five_point_check_name);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.five_point_check_checkbox);
        }
    }

}
