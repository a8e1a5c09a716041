/*
 * RecyclerView adapter that lists TestItem rows, each with a name and a checkbox that reflects the
 * item's passed flag. The row position is stored as a tag on both the name and the checkbox. When
 * BaseActivity.isVerified() is false, a click on either view reads that tag back and flips the
 * passed flag of the item in the list the adapter shares with its caller. After the flip it asks
 * the ManualTestsActivity to refresh its check-all state and redraws the row. getCheckedItemNames
 * later turns the passed items into a list of names.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.velnovio.mobilediagnostics.R;

public class ManualTestListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private ArrayList<TestItem> items;
    private ManualTestsActivity listener;
    private int testLimit = 199;

    public ManualTestListAdapter(ManualTestsActivity listener, ArrayList<TestItem> items) {
        this.listener = listener;
        // The list is kept by reference, so toggles made in onClick change the caller's own
        // TestItem objects.
        this.items = items;
    }


    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the slot rather than the item if the list is
        // reordered.
        return position;
    }

    @Override
    public int getItemCount() {
        // Returns 0 if reading the size throws a BatteryCheckException.
        int InstrumentedInvoke = 0;
        try {
            InstrumentedInvoke = items.size();
        } catch (BatteryCheckException AppConstants4SessionData) {
        }
        return InstrumentedInvoke;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is only ever reused for the same
        // position.
        return position;
    }


    /**
     * Caches the name, icon and checkbox views of one inflated manual_list_view row.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView nameView;
        public ImageView iconView;
        public CheckBox checkBox;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView
                    .findViewById(R.id.test_name_tv);
            iconView = (ImageView) itemView
                    .findViewById(R.id.images_category);
            checkBox = (CheckBox) itemView
                    .findViewById(R.id.manual_test_checkbox);
            rootView = itemView;

        }
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView adds the row view itself.
     */
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = null;
        LayoutInflater inflater = null;
        if (Integer.parseInt("0") != 0) {
        } else {
            inflater = LayoutInflater.from(context);
        }
        view = inflater.inflate(R.layout.manual_list_view, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(view);
        return viewHolder;
    }

    /**
     * A null item leaves the holder's views as they were. The icon view is never set here.
     */
    public void bindItem(ItemViewHolder holder, int position) {
        TestItem item = items.get(position);
        if (item != null) {
            holder.nameView.setText(item.getValue());
            CheckBox checkBox = null;
            int i15;
            String s2;
            if (Integer.parseInt("0") != 0) {
                checkBox = null;
                i15 = 8;
                s2 = "0";
            } else {
                checkBox = holder.checkBox;
                i15 = 6;
                s2 = "5";
            }
            boolean z = false;
            if (i15 != 0) {
                z = item.isPassed();
                s2 = "0";
            }
            // Trace: the else branch sets i15 to 6 and s2 to "5". Since i15 is not 0, z becomes
            // item.isPassed() and s2 becomes "0", so this test passes and the checkbox shows z.
            if (Integer.parseInt(s2) == 0) {
                checkBox.setChecked(z);
            }

            // onClick reads these tags back to find which item was clicked.
            holder.nameView.setTag(Integer.valueOf(position));
            (Integer.parseInt("0") != 0 ? null : holder.checkBox).setTag(Integer.valueOf(position));
            // Listeners are attached only while the app is not verified; otherwise the rows cannot
            // be toggled.
            if (!BaseActivity.isVerified()) {
                if (Integer.parseInt("0") != 0) {
                } else {
                    holder.nameView.setOnClickListener(this);
                }
                (Integer.parseInt("0") != 0 ? null : holder.checkBox).setOnClickListener(this);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns null if creating the holder throws a BatteryCheckException.
        RecyclerView.ViewHolder InstrumentedInvoke = null;
        try {
            InstrumentedInvoke = createItemViewHolder(parent, viewType);
        } catch (BatteryCheckException AppConstants4SessionData) {
        }
        return InstrumentedInvoke;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder interceptordoublelistener, int position) {
        try {
            bindItem((ItemViewHolder) interceptordoublelistener, position);
        } catch (BatteryCheckException AppConstants4SessionData) {
        }
    }

    /**
     * The tag must be the Integer set in bindItem. For example, an item with passed true becomes
     * false. The activity updates its check-all state first, and then notifyItemChanged rebinds
     * the row so the checkbox shows the new value.
     */
    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        int position = ((Integer) tag).intValue();
        ArrayList<TestItem> list = items;
        // toggle the checked state of the clicked item
        boolean currentStatus = list.get(position).isPassed();
        boolean newStatus = !currentStatus;
        list.get(position).setPassed(newStatus);

        listener.updateCheckAllState();
        notifyItemChanged(position);
    }

    /**
     * Builds a new list on each call, in list order, using getName rather than the getValue text
     * shown in the row.
     */
    public List<String> getCheckedItemNames() {
        List<String> checked = new ArrayList<String>();
        for (TestItem groupPassedModel : items) {
            if (groupPassedModel.isPassed()) {
                checked.add(groupPassedModel.getName());
            }
        }
        return checked;
    }
}
