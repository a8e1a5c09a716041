package org.velnovio.wirelessapp;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.velnovio.mobilediagnostics.R;

/**
 * Spinner adapter whose rows report clicks to the hosting context. Both the closed spinner view
 * and the drop-down rows are built by bindView, so they look and behave the same.
 */
public class SpinnerTextAdapter extends ArrayAdapter<String> {
    private Context context;
    private String[] items;
    private OnItemPickListener listener;

    public interface OnItemPickListener{
        void onItemPicked(String str, int selectedPos);
    }
    public SpinnerTextAdapter(final Context context,
                              int textViewResourceId, String[] types) {
        super(context, textViewResourceId, types);
        this.context = context;
        this.items = types;
        // The context must implement OnItemPickListener, or this cast throws ClassCastException. A
        // null context leaves the listener null.
        this.listener = (SpinnerTextAdapter.OnItemPickListener) context;
    }

    @Override
    public View getDropDownView(final int position, View cnvtView, ViewGroup prnt) {
        return bindView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return bindView(pos, cnvtView, prnt);
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    public View bindView(final int pos, View cnvtView, ViewGroup prnt) {
        if(cnvtView == null){
            cnvtView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_row,prnt,false);
        }
        TextView textView = (TextView) cnvtView.findViewById(R.id.spinnerText);
        textView.setText(items[pos]);
        // Row 0 is drawn in light_black and every other row in plain black.
        textView.setTextColor((pos == 0) ? ContextCompat.getColor(context, R.color.light_black) : Color.BLACK);
        if(listener != null) {
            // A fresh listener is set on each bind, so a recycled row reports its current
            // position, not the one it was first inflated for.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemPicked(items[pos], pos);
                }
            });
        }
        return cnvtView;
    }
}
