/*
 * RecyclerView adapter that shows Wi-Fi entries as rows with a checkbox, name, formatted date,
 * size text and thumbnail, and keeps the checked entries in a separate selection list. Row
 * checkboxes update that selection and keep an outside select-all box in step. Taps on a name or
 * thumbnail send the row's position and entry to the hosting context when it implements
 * ValueCallback2. submitItems and clearItems replace or empty the selection, not the shown list,
 * and rebind every row so the checkboxes match it.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.velnovio.mobilediagnostics.R;
import org.velnovio.wirelessapp.controller.widgets.CustomThumbnailView;

public class StorageResolutionAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * Set only when the constructing context implements ValueCallback2; otherwise it stays null
     * and taps on names or thumbnails do nothing.
     */
    private ValueCallback2<WifiEntry2> listener;
    /**
     * Rows to show, held by reference, so changes made to the caller's list change what is counted
     * and bound.
     */
    private ArrayList<WifiEntry2> items;
    private CheckBox selectAllCheckBox;
    /**
     * Checked entries; every membership test uses contains, so it depends on how WifiEntry2
     * defines equality.
     */
    private ArrayList<WifiEntry2> selectedItems = new ArrayList<>();

    public StorageResolutionAdapter(Context context, ArrayList<WifiEntry2> items, CheckBox selectAllCheckBox) {
        this.context = context;
        this.items = items;
        this.selectAllCheckBox = selectAllCheckBox;
        if (context instanceof ValueCallback2) {
            listener = ((ValueCallback2)context);
        }

    }

    public ArrayList<WifiEntry2> getSelectedItems() {
        return selectedItems;
    }
    /**
     * Replaces the selection, not the shown rows, with the given entries, then rebinds all rows so
     * their checkboxes reflect it.
     */
    public void submitItems(List<WifiEntry2> items) {
        try {
            selectedItems.clear();
            selectedItems.addAll(items);
            notifyDataSetChanged();
        } catch (DeviceInfoException e) {
        }
    }
    /**
     * Keeps the selection free of duplicates: an entry is added only if absent and removed only if
     * present.
     */
    private final void updateSelection(WifiEntry2 item, boolean isSelected) {
        try {
            if (isSelected) {
                if (!getSelectedItems().contains(item)) {
                    getSelectedItems().add(item);
                }
            } else if (getSelectedItems().contains(item)) {
                getSelectedItems().remove(item);
            }
        } catch (DeviceInfoException e) {
        }
    }

    @Override
    public int getItemCount() {
        try {
            return items.size();
        } catch (DeviceInfoException e) {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes whenever rows before it are inserted
        // or removed.
        return position;
    }

    public void bindViewHolder( ItemViewHolder holder, int position) {
        try {
            ItemViewHolder.bind(holder, position, getItem(position));
        } catch (DeviceInfoException ignored) {
        }
    }

    public WifiEntry2 getItem(int position) {
        try {
            return items.get(position);
        } catch (DeviceInfoException e) {
            return null;
        }
   }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            bindViewHolder((ItemViewHolder) holder, position);
        }catch (DeviceInfoException e) {
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return createItemViewHolder(parent, viewType);
        } catch (DeviceInfoException e) {
            return null;
        }
    }

    public ItemViewHolder createItemViewHolder( ViewGroup parent,int viewType) {
        try {
           Context context = parent.getContext();
            // attachToRoot is false because RecyclerView attaches the row view itself.
            View itemView = LayoutInflater.from(context).inflate(R.layout.content_storage_resolution_childview, parent, false);
            return new ItemViewHolder(itemView);
        } catch (DeviceInfoException e) {
            return null;
        }
    }

    /**
     * Empties only the selection; the rows stay, and each one is redrawn unchecked.
     */
    public void clearItems() {
        try {
            this.selectedItems.clear();
            notifyDataSetChanged();
        }catch (DeviceInfoException ignored) {

        }
    }
    /**
     * A non-static inner class, so its listeners can reach the adapter's items, selection,
     * listener and select-all box.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView nameText;
        public TextView dateText;
        public TextView sizeText;
        public View rootView;
        public CustomThumbnailView thumbnailView;

        public ItemViewHolder( View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.header_checkbox);
            nameText = itemView.findViewById(R.id.header_name);
            dateText = itemView.findViewById(R.id.header_date);
            thumbnailView = itemView.findViewById(R.id.itemThumbnailView);
            sizeText = itemView.findViewById(R.id.header_size);
            rootView = itemView;
        }

        public static void bind( ItemViewHolder holder, int position, WifiEntry2 item) {
            try {
              holder.populate(position, item);
            } catch (DeviceInfoException e) {
            }

        }

        private final void populate(int position, WifiEntry2 item) {
            // When the shared no-back flag is set, the date is hidden and the checkbox can't be
            // toggled.
            if (BaseTestActivity.isNoBackState) {
                dateText.setVisibility(View.INVISIBLE);
                checkBox.setEnabled(false);
            }

            try {
                this.nameText.setText(item.getDisplayName());
                this.dateText.setText(this.formatDate(item.getSecurity()));
                // The checkbox state comes from the selection on each bind, because holders are
                // reused for different rows.
                this.checkBox.setChecked(getSelectedItems().contains(item));
                // The signal level is a numeric string divided by 1024 before formatting, so
                // "2048" becomes 2.0, followed by a looked-up suffix. A null value shows a
                // looked-up placeholder.
                if (item.getSignalLevel() != null) {
                    double intval = (Double.parseDouble(item.getSignalLevel()) / 1024);
                    sizeText.setText( new StringBuilder().append(ConnectivityUtil.formatDecimal(intval)).append(StringLookup.indexOf("", 22)).toString());
                }else{
                    sizeText.setText(StringLookup.indexOf("", 561));
                }
                // The listener keeps the position from this bind, reads that entry again from the
                // item list and applies the box's new checked state.
                this.checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CheckBox checkBox = (CheckBox)view;
                            WifiEntry2 item = (WifiEntry2) getItems(StorageResolutionAdapter.this).get(position);
                            setItemSelected(StorageResolutionAdapter.this,item, checkBox.isChecked());
                            // The select-all box is checked only when every item is selected
                            if (StorageResolutionAdapter.this.getSelectedItems().size() != 0
                                    && StorageResolutionAdapter.this.getSelectedItems().size() == getItems(StorageResolutionAdapter.this).size()) {
                                getSelectAllCheckBox(StorageResolutionAdapter.this).setChecked(true);
                            } else {
                                getSelectAllCheckBox(StorageResolutionAdapter.this).setChecked(false);
                            }
                        }
                });
                // The position is stored as the tag so dispatchClick can get it back.
                this.nameText.setTag(position);
                this.nameText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            ItemViewHolder.handleClick(ItemViewHolder.this, view);
                        } catch (ConfigLoadException e) {
                        }
                    }
                });
                // The thumbnail gets the same position tag and click handling as the name.
                this.thumbnailView.showPreview(item);
                this.thumbnailView.setTag(position);
                this.thumbnailView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            ItemViewHolder.handleClick(ItemViewHolder.this, view);
                        } catch (ConfigLoadException e) {
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Expects epoch milliseconds as a string. A non-numeric value throws, which populate's
         * catch prints, and then the checkbox state and the listeners for that row are not set.
         */
        private final String formatDate( String date) {
            Timestamp timeStamp = new Timestamp(Long.parseLong(date));
            Date dt = new Date(timeStamp.getTime());
            SimpleDateFormat sdf = new SimpleDateFormat(StringLookup.indexOf("", 131));
            return sdf.format(dt);
        }
        public static void handleClick(ItemViewHolder holder, View view) {
            try {
                holder.dispatchClick( view);
            } catch (DeviceInfoException e) {
            }
        }

        /**
         * Casts the tag back to the position and passes it, with the entry at that position, to
         * the listener if one was set.
         */
        private final void dispatchClick( View view) {
            int tag = (Integer)view.getTag();
            if (getListener(StorageResolutionAdapter.this) != null) {
                getListener(StorageResolutionAdapter.this).accept(tag, this.getAdapter().getItem(tag));
            }
        }

        private final StorageResolutionAdapter getAdapter() {
            return StorageResolutionAdapter.this;
        }

    }

    /**
     * These static accessors let the holder's listeners read and change the adapter's private
     * state.
     */
    public static CheckBox getSelectAllCheckBox(StorageResolutionAdapter adapter) {
        return adapter.selectAllCheckBox;
    }

    public static void setItemSelected(StorageResolutionAdapter adapter, WifiEntry2 item, boolean isSelected) {
        try {
            adapter.updateSelection(item, isSelected);
        } catch (DeviceInfoException e) {
        }
    }

    public static ValueCallback2 getListener(StorageResolutionAdapter adapter) {
        return adapter.listener;
    }

    public static ArrayList getItems(StorageResolutionAdapter adapter) {
        return adapter.items;
    }
}
