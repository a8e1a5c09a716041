/*
 * Lists storage entries of one kind, chosen by an intent extra, and lets the user sort, preview,
 * select and delete them. onCreate binds the views and ends in setupList, which builds the adapter
 * over displayedItems, loads entries through loadSortedItems and collectItems, sorts by name and
 * previews the first row. A delete runs confirmDelete, then showDeleteDialog, then
 * SettingsHolder.performDelete. Its outcome comes back as a Message to resultHandler, which clears
 * the selection, may send paths to WirelessServerClient, reloads the list and may finish the
 * screen.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.velnovio.mobilediagnostics.R;
import org.velnovio.wirelessapp.controller.ShowCustomFilePreview;

public class StorageResolutionsActivity extends BaseTestActivity implements ValueCallback2, View.OnClickListener {

    private ImageView sortByNameIcon;

    private ImageView sortByDateIcon;

    private ImageView sortBySizeIcon;

    private LinearLayout sortByNameContainer;

    private LinearLayout sortByDateContainer;

    private LinearLayout sortBySizeContainer;

    private RecyclerView storageRecycler = null;
    private StorageResolutionAdapter itemAdapter;
    /**
     * Backing list handed to the adapter when it is built. updateAdapterItems and sortBy change it
     * in place and then call notifyDataSetChanged.
     */
    private ArrayList<WifiEntry2> displayedItems = new ArrayList<>();
    private ShowCustomFilePreview previewView = null;
    private CheckBox selectAllBox = null;
    private TextView dateHeader;
    private TextView acceptText;
    private TextView cancelText;

    private String fileType;
    /**
     * Maps an entry's url to the item built for it in collectItems, so the handler can turn keys
     * from a message back into items. A repeated url overwrites the earlier item, and nothing is
     * ever removed.
     */
    private HashMap<String, WifiEntry2> itemsByKey = new HashMap<>();

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity. It is
     * passed to performDelete and is also registered with WirelessServerClient in onBackPressed,
     * so both can deliver results here.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Bundle data =  msg.getData();
            String message = data.getString(StringCipher.decode(5, ""));
            String deleteUrlArray = data.getString(StringCipher.decode(5, ""));
            String result = data.getString(StringCipher.decode(2193, ""));

            // Clears any selection before either branch so no stale items remain selected.
            selectAll(false);

            if (StringCipher.decode(3, "").equalsIgnoreCase(message)) {
                // TextUtils.split returns a zero-length array for an empty string, so an empty
                // value leads to a toast count of 0.
                String[] deletedUrls = TextUtils.split(deleteUrlArray, "");
                // Files are only sent for removal in the no-back state, and only when the message
                // carried paths.
                if (isNoBackState && !TextUtils.isEmpty(deleteUrlArray)) {
                    deleteFiles(deletedUrls);
                }
                // Uses the plural string when more than one path came back. For example, three
                // paths show "3" followed by the plural text.
                String msg2 = deletedUrls.length > 1 ? " " + getString(R.string.files_are_deleted) : " " + getString(R.string.file_deleted);
                Toast.makeText(StorageResolutionsActivity.this, deletedUrls.length + msg2, Toast.LENGTH_LONG).show();
            } else if (StringDecoder.decode("", 217).equals(result)) {
                try {
                    if (!TextUtils.isEmpty(message)) {
                        JSONArray ja = new JSONArray(message);
                        List<WifiEntry2> dledItems = new ArrayList<>();
                        for (int i=0; i<ja.length(); i++) {
                            String item = ja.getString(i);
                            WifiEntry2 sitem = itemsByKey.get(item);
                            dledItems.add(sitem);
                        }
                        pushItemsToAdapter(dledItems);

                        // In the no-back state this runs the accept listener, which is
                        // confirmDelete, so the delete flow starts without a tap.
                        if (isNoBackState) acceptText.performClick();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            selectAllBox.setChecked(false);
            // Each loadSortedItems call rebuilds the list from SettingsHolder and refills
            // itemsByKey. If nothing is left and back is allowed the screen finishes, but the
            // refresh below still runs.
            if (loadSortedItems().size() == 0 && !isNoBackState) {
                finish();
            }
            updateAdapterItems(loadSortedItems());
        }
    };

    private final void setupPreviewClose() {
        previewView = findViewById(R.id.showPreview);
        // Closing the preview both frees its resources and hides it, through releasePreview.
        previewView.setonCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    releasePreview();
                } catch (WifiScanException wifiScanException) {
                }
            }
        });
    }

    private final ArrayList<WifiEntry2> loadSortedItems() {
        Intent intent = getIntent();
        // Overwrites the fileType set in onCreate with an extra read under a separate decoded key.
        // collectItems below depends on this value being set.
        fileType = intent.getStringExtra(StringCipher.decode(6, ""));

        ArrayList<WifiEntry2> list = collectItems();

        // For four decoded type values the collected list is replaced by the matching
        // SettingsHolder list. collectItems has still run, so itemsByKey is filled either way.
        if (StringDecoder.decode("", 25).equalsIgnoreCase(fileType)) {
            list = SettingsHolder.getInstance().getImageFiles();
        } else if (StringDecoder.decode("", -30).equalsIgnoreCase(fileType)) {
            list = SettingsHolder.getInstance().getVideoFiles();
        } else if (StringCipher.decode(5, "").equalsIgnoreCase(fileType)) {
            list = SettingsHolder.getInstance().getAudioFiles();
        } else if (StringDecoder.decode("", 66).equalsIgnoreCase(fileType)) {
            list = SettingsHolder.getInstance().getDocumentFiles();
        }


        // Sorts in place by display name, ignoring case. A WifiScanException from either item
        // makes the pair compare as equal.
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                try {
                    return compareItems((WifiEntry2) o1, (WifiEntry2) o2);
                } catch (WifiScanException e) {
                    return 0;
                }
            }

            public int compareItems(WifiEntry2 left, WifiEntry2 right) {
                try {
                    return left.getDisplayName().compareToIgnoreCase(right.getDisplayName());
                } catch (WifiScanException e) {
                    return 0;
                }
            }
        });

        return list;
    }

    private final ArrayList<WifiEntry2> collectItems() {
        ArrayList<WifiEntry2> items = new ArrayList<>();
        // An entry is kept when its name matches fileType ignoring case, or when fileType is one
        // decoded special value and the entry is selected. Both branches build and record the item
        // the same way.
        for (Entry app : SettingsHolder.getInstance().getInstalledApps()) {
            if (fileType.equalsIgnoreCase(app.getName())) {
                WifiEntry2 item = toStorageItem(app);
                items.add(item);
                itemsByKey.put(app.getUrl(), item);
            } else if (fileType.equalsIgnoreCase(StringDecoder.decode("", 74)) && app.getSelected()) {
                WifiEntry2 item = toStorageItem(app);
                items.add(item);
                itemsByKey.put(app.getUrl(), item);
            }
        }
        return items;
    }

    private void pushItemsToAdapter(List<WifiEntry2> items) {
        try {
            // Does nothing until setupList has created the adapter. WifiScanException is
            // swallowed.
            if (itemAdapter == null) return;
            itemAdapter.submitItems(items);
        } catch (WifiScanException wifiScanException) {
        }
    }

    private final void updateAdapterItems(List<WifiEntry2> items) {
        // Needs both the adapter and the recycler. Contents are replaced in place so the list
        // object the adapter holds stays the same.
        if (itemAdapter == null || storageRecycler == null) return;
        displayedItems.clear();
        displayedItems.addAll(items);
        itemAdapter.notifyDataSetChanged();
    }

    private final void releasePreview() {
        if (previewView != null) {
            previewView.releaseResources();
            previewView.setVisibility(View.GONE);
        }
    }

    private final void bindSortHeaders() {
        sortByNameIcon = findViewById(R.id.sortByName);
        sortByDateIcon = findViewById(R.id.sortByDate);
        sortBySizeIcon = findViewById(R.id.sortBySize);

        // The size icon itself is also registered, but onClick compares only the three container
        // ids, so a tap on that icon matches no branch.
        sortBySizeIcon.setOnClickListener(this);
        sortByNameContainer = findViewById(R.id.sortByNameContainer);
        sortByNameContainer.setOnClickListener(this);

        sortByDateContainer = findViewById(R.id.sortByDateContainer);
        sortByDateContainer.setOnClickListener(this);
        sortBySizeContainer = findViewById(R.id.sortBySizeContainer);
        sortBySizeContainer.setOnClickListener(this);
    }

    /**
     * true submits every displayed item as selected, and false clears the selection.
     */
    private final void selectAll(boolean select) {
        if (itemAdapter == null) return;
        if (select) {
            pushItemsToAdapter(displayedItems);
        } else {
            itemAdapter.clearItems();
        }
    }

    private final void sortBy(ImageView view, AppSortComparator.SortKey key) {
        // All arrows are hidden first so only the active column shows one.
        hideSortIcons();

        // The tag holds the last direction. A null or false tag means ascending now, and the tag
        // is then set to true so the next tap descends. For example, setupList's call leaves the
        // name tag true with ic_dropdown, so the user's first name tap gives descending with
        // ic_dropup.
        boolean isAsc = view.getTag() == null || (Boolean)view.getTag() == false;

        view.setImageResource(isAsc ? R.drawable.ic_dropdown : R.drawable.ic_dropup);
        view.setTag(isAsc);
        view.setVisibility(View.VISIBLE);

        Collections.sort(displayedItems, new AppSortComparator(isAsc, key));
        itemAdapter.notifyDataSetChanged();
    }

    private final void deleteFiles(String[] paths) {
        // Paths go to WirelessServerClient only when there are any. The selection is cleared in
        // every case, which is all the dialog's No button needs.
        if (paths.length > 0) {
            WirelessServerClient.getInstance(this).enqueue(StringDecoder.decode("", 183), paths);
        }
        if (itemAdapter != null) itemAdapter.clearItems();
    }

    private final void hideSortIcons() {
        sortByNameIcon.setVisibility(View.GONE);
        sortByDateIcon.setVisibility(View.GONE);
        sortBySizeIcon.setVisibility(View.GONE);
    }

    private final String getTitleForType(String type) {
        // The map is rebuilt on each call. A type not among the four keys returns null.
        HashMap<String, String> types = new HashMap<>();
        types.put(StringDecoder.decode("", 1643), getString(R.string.title_duplicatefiles));
        types.put(StringCipher.decode(861, ""), getString(R.string.title_images));
        types.put(StringDecoder.decode("", 667), getString(R.string.title_music));
        types.put(StringCipher.decode(225, ""), getString(R.string.title_videos));

        return types.get(type);
    }

    private final WifiEntry2 toStorageItem(Entry p) {
        try {
            // Copies Entry fields into WifiEntry2 setters: duration to security, mime type to
            // display name, path to ssid, size to signal level, name to mac and url to password.
            // Because of this, the name sort in loadSortedItems orders collected items by the mime
            // type value. A WifiScanException yields null.
            WifiEntry2 storageItem = new WifiEntry2();
            storageItem.setSecurity("" + p.getDuration());
            storageItem.setDisplayName(p.getMimeType());
            storageItem.setSsid(p.getPath());
            storageItem.setSignalLevel("" + p.getSize());
            storageItem.setMac(p.getName());
            storageItem.setPassword(p.getUrl());

            return storageItem;
        } catch (WifiScanException wifiScanException) {
        }
        return null;
    }

    private final void confirmDelete() {
        // The preview is closed first, and the dialog opens only when at least one item is
        // selected.
        releasePreview();
        if (itemAdapter.getSelectedItems().size() == 0) {
            Toast.makeText(this, getString(R.string.selet_one_to_continue), Toast.LENGTH_LONG).show();
        } else {
            showDeleteDialog(itemAdapter.getSelectedItems());
        }
    }

    private final void showFirstPreview() {
        if (itemAdapter != null && itemAdapter.getItemCount() > 0) {
            showPreview(0, itemAdapter.getItem(0));
        }
    }

    /**
     * Kept so onActivityResult can remove these items from SettingsHolder once request 300 returns
     * RESULT_OK.
     */
    private List<WifiEntry2> pendingDeleteItems;

    private final void showDeleteDialog(List<WifiEntry2> items) {
        pendingDeleteItems = items;
        BaseTestActivity activity = this;
        DialogHelper.Companion.showTwoButtonDialog(this, getString(R.string.alert),
                getString(R.string.delete_alert_msg),
                getResources().getString(R.string.str_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // Passes the activity and resultHandler, so the outcome arrives later as a
                        // Message rather than as a return value.
                        SettingsHolder.getInstance().performDelete(activity, StorageResolutionsActivity.this, fileType, items, resultHandler);
                    }
                }, getResources().getString(R.string.str_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        try {
                            deleteFiles(new String[0]);
                        } catch (WifiScanException wifiScanException) {
                        }
                    }
                }).show();
    }

    private final void setupList() {
        storageRecycler = findViewById(R.id.storageRv);
        // The adapter is created and emptied before loading, so the null check in
        // updateAdapterItems passes. This needs selectAllBox and sortByNameIcon bound first, which
        // onCreate does before calling here.
        itemAdapter = new StorageResolutionAdapter(this, displayedItems, selectAllBox);
        itemAdapter.clearItems();

        storageRecycler.setLayoutManager(new LinearLayoutManager(this));
        storageRecycler.setAdapter(itemAdapter);

        ArrayList<WifiEntry2> items = loadSortedItems();
        updateAdapterItems(items);

        sortBy(sortByNameIcon, AppSortComparator.SortKey.NAME);
        // Shows item 0 only when the list is not empty.
        showFirstPreview();
    }

    @Override
    public void accept(int id, Object data) {
        try {
            // Entry point of ValueCallback2: data is cast to WifiEntry2 and id is used as the
            // position. showPreview ignores that position.
            showPreview(id, (WifiEntry2) data);
        } catch (WifiScanException wifiScanException) {
        }
    }

    public void showPreview(int pos, WifiEntry2 item) {
        previewView.setVisibility(View.VISIBLE);
        previewView.showPreview(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            SettingsHolder.getInstance().removeFiles(pendingDeleteItems);
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first. Afterwards the selection is cleared unless in the no-back state, and
        // resultHandler is registered as the client's main handler.
        super.onBackPressed();
        if (!isNoBackState) {
            itemAdapter.clearItems();
        }
        WirelessServerClient.getInstance(getApplicationContext()).setMainHandler(resultHandler);
    }

    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            if (id == R.id.sortByDateContainer) {
                sortBy(sortByDateIcon, AppSortComparator.SortKey.DATE);
            } else if (id == R.id.sortByNameContainer) {
                sortBy(sortByNameIcon, AppSortComparator.SortKey.NAME);
            } else if (id == R.id.sortBySizeContainer) {
                sortBy(sortBySizeIcon, AppSortComparator.SortKey.SIZE);
            }
        } catch (WifiScanException wifiScanException) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_storage_resolutions_ssd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Reads the type under one decoded key, though loadSortedItems later replaces it using
        // another.
        fileType = intent.getStringExtra(StringCipher.decode(5, ""));

        cancelText = findViewById(R.id.cancel_tv);
        setupPreviewClose();

        acceptText = findViewById(R.id.accept_tv);
        acceptText.setText(getString(R.string.str_delete));
        cancelText.setText(getString(R.string.action_cancel));
        setFontForView(acceptText, Typeface.BOLD);
        setFontForView(cancelText, Typeface.BOLD);

        bindSortHeaders();
        dateHeader = findViewById(R.id.id_header_date);
        // The no-back state hides the date header and the select-all box and disables the name
        // arrow.
        if (isNoBackState) {
            dateHeader.setVisibility(View.INVISIBLE);
        }

        selectAllBox = findViewById(R.id.checkAll);
        if (isNoBackState) {
            selectAllBox.setVisibility(View.INVISIBLE);
            sortByNameIcon.setEnabled(false);
        }
        selectAllBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Uses the box's state after the tap to decide between selecting every
                    // displayed item and clearing the selection.
                    selectAll(selectAllBox.isChecked());
                } catch (WifiScanException wifiScanException) {
                }
            }
        });
        acceptText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    confirmDelete();
                } catch (WifiScanException wifiScanException) {
                }
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    onBackPressed();
                } catch (WifiScanException wifiScanException) {
                }
            }
        });

        // Runs last because it needs the views and listeners bound above.
        setupList();
    }

    @Override
    public void onDestroy() {
        try {
            // super runs before the preview is released, and any WifiScanException from either
            // call is swallowed.
            super.onDestroy();
            releasePreview();
        } catch (WifiScanException wifiScanException) {
        }
    }

    @Override
    public boolean isRootScreen() {
        return true;
    }

    @Override
    public String getTestTitle() {
        Intent intent = getIntent();
        // Reads the type under its own decoded key. A missing or unknown value gives a null title.
        String fileType = intent.getStringExtra(StringCipher.decode(160, ""));
        return getTitleForType(fileType);
    }
}
