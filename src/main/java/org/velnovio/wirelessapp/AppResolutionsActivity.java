package org.velnovio.wirelessapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.velnovio.mobilediagnostics.R;

/*
 * This is for listing installed user apks
 * Page details;
 * This screen is for
 * 1. Displaying the apks that belong to the action passed in the intent
 * 2. Sort by name option in every page
 * 3. Choose multiple apks and cancel/uninstall (or stop) options are available for chosen apks
 * */
public class AppResolutionsActivity extends BaseTestActivity {

    private ExpandableListView listView = null;
    private ImageView sortIcon;
    private TextView cancelView, acceptView;
    private ArrayList<AppEntry> apps;
    private boolean sortAscending = true;
    private String action;
    private ResolutionListAdapter adapter;

    private CheckBox checkAll = null;
    private HashMap<String, String> titleMap = null;
    private TextView dateHeader;

    public List<String> pendingPackages = new ArrayList<>();
    private boolean busy = false;

    public AppResolutionsActivity() {
    }

    /**
     * this method returns title based on action
     *
     * @return title
     */
    private String titleFor(String action) {
        if (titleMap == null) {
            titleMap = new HashMap<>();
            titleMap.put(StringCodec.startsWith(-12, ""), getString(R.string.title_autostartapps));
            titleMap.put(StringTable.indexOf("", 1435), getString(R.string.title_runningapps));
            titleMap.put(StringTable.indexOf("", 42), getString(R.string.title_backgroundapps));
            titleMap.put(StringCodec.startsWith(4, ""), getString(R.string.title_riskyapps));
            titleMap.put(StringCodec.startsWith(217, ""), getString(R.string.title_malwareapps));
            titleMap.put(StringCodec.startsWith(5, ""), getString(R.string.title_adwareapps));
            titleMap.put(StringTable.indexOf("", 39), getString(R.string.title_outdatedapps));
            titleMap.put(StringTable.indexOf("", -41), getString(R.string.title_unusedapps));
        }

        return titleMap.get(action);
    }

    /**
     * this method fetches all appentries based on action
     *
     * @return arrayList of AppEntry
     */
    private ArrayList<AppEntry> loadApps() {
        AppResolutionsActivity SD = this;
        Intent intent = SD.getIntent();
        action = intent.getStringExtra(StringTable.indexOf("", 6));

        ArrayList<AppEntry> list = new ArrayList<>();

        if (action.equals(StringCodec.startsWith(735, ""))) {
            list = SettingsHolder.getInstance().getTrashEntries();
        } else if (action.equals(StringTable.indexOf("", 2223))) {
            list = SettingsHolder.getInstance().getJunkEntries();
        } else if (action.equals(StringCodec.startsWith(80, ""))) {
            list = SettingsHolder.getInstance().getCacheEntries();
        } else if (action.equals(StringCodec.startsWith(51, ""))) {
            list = SettingsHolder.getInstance().getDocEntries();
        } else if (action.equals(StringTable.indexOf("", 6))) {
            list = SettingsHolder.getInstance().getImageEntries();
        } else if (action.equals(StringTable.indexOf("", 3))) {
            list = SettingsHolder.getInstance().getAudioEntries();
        } else if (action.equals(StringTable.indexOf("", 14))) {
            list = SettingsHolder.getInstance().getVideoEntries();
        } else if (action.equals(StringCodec.startsWith(4, ""))) {
            list = SettingsHolder.getInstance().getApkEntries();
        }

        Collections.sort(list, new Comparator() {

            @Override
            public int compare(Object o1, Object o2) {
                return compareByName((AppEntry) o1, (AppEntry) o2);
            }

            public int compareByName(AppEntry o1, AppEntry o2) {
                return o1.getName().compareToIgnoreCase(o2.getName());
            }
        });

        if (list != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringCodec.startsWith(49, "")).append(action).append("\n");
            for (Object o : list) {
                AppEntry e = (AppEntry) o;
                sb.append(StringCodec.startsWith(87, "")).append(e.getName()).
                        append(StringCodec.startsWith(391, "")).append(e.getPackageName());
            }
            DebugLog.logDebug(sb.toString());
        }
        return list;
    }

    /**
     * this method intlaizes the adapterview,header and functions
     * to the view
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppResolutionsActivity SD = this;
        Intent intent = SD.getIntent();
        action = intent.getStringExtra(StringTable.indexOf("", 111));
        listView = (ExpandableListView) findViewById(R.id.riskyListView);
        cancelView = (TextView) findViewById(R.id.cancel_tv);
        acceptView = (TextView) findViewById(R.id.accept_tv);
        cancelView.setText(getString(R.string.action_cancel));
        setFontForView(acceptView, 1);
        setFontForView(cancelView, 1);

        sortIcon = (ImageView) findViewById(R.id.sortByName);
        sortIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortAscending = !sortAscending;
                if (sortAscending) {
                    sortIcon.setImageResource(R.drawable.ic_dropdown);
                } else {
                    sortIcon.setImageResource(R.drawable.ic_dropup);
                }
                Collections.sort(apps, new AppSortComparator(sortAscending));
                adapter = new ResolutionListAdapter(AppResolutionsActivity.this, apps, checkAll);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });
        acceptView.setText(getString(R.string.str_uninstall));
        if (action.equalsIgnoreCase(StringCodec.startsWith(4, "")) || action.equalsIgnoreCase(StringCodec.startsWith(987, "")) ||
                action.equalsIgnoreCase(StringCodec.startsWith(4, ""))) {
            acceptView.setText(getString(R.string.str_stop));
        }

        checkAll = (CheckBox) findViewById(R.id.checkAll);
        dateHeader = (TextView) findViewById(R.id.id_header_date);
        ResolutionListAdapter.selectedItems.clear();

        if (isNoBackState) {
            checkAll.setEnabled(false);
            sortIcon.setEnabled(false);
            checkAll.setVisibility(View.INVISIBLE);
            dateHeader.setVisibility(View.INVISIBLE);
        }

        checkAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshList(checkAll.isChecked());
            }
        });

        acceptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int additionalApps = ResolutionListAdapter.selectedItems.size();
                if (additionalApps == 0) {
                    Toast.makeText(AppResolutionsActivity.this, getString(R.string.selet_one_to_continue), Toast.LENGTH_SHORT).show();
                } else {
                    SettingsHolder.getInstance().processPackages(action, ResolutionListAdapter.selectedItems,
                            handler);
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        apps = loadApps();
        Collections.sort(apps, new AppSortComparator(true));
    }

    @Override
    public void onResume() {
        super.onResume();
        WirelessServerClient.getInstance(getApplicationContext()).setMainHandler(handler);
        adapter = new ResolutionListAdapter(this, loadApps(), checkAll);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    public boolean isRootScreen() {
        return true;
    }

    /**
     * To clear selected apks
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!isNoBackState)
            ResolutionListAdapter.selectedItems.clear();
    }

    /**
     * selectall or uncheck the apks at a time
     *
     * @param select
     */
    private final void refreshList(boolean select) {
        ResolutionListAdapter.selectedItems.clear();
        if (select) {
            ResolutionListAdapter.selectedItems.addAll(loadApps());
        }
        adapter = new ResolutionListAdapter(this, loadApps(), checkAll);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getTestTitle() {
        AppResolutionsActivity SD = this;
        Intent intent = SD.getIntent();
        String act = intent.getStringExtra(StringTable.indexOf("", 92));
        return titleFor(act);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_resolutions;
    }

    /**
     * to handle the responses delivered through WirelessServerClient
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            Bundle data = message.getData();
            String id = data.getString(StringTable.indexOf("", 247));
            String pckg = data.getString(StringTable.indexOf("", 4));
            if (StringTable.indexOf("", -45).equalsIgnoreCase(action) || StringTable.indexOf("", 11).equalsIgnoreCase(action) ||
                    StringTable.indexOf("", 1457).equalsIgnoreCase(action)) {
                ResolutionListAdapter.selectedItems.clear();
                if (StringCodec.startsWith(19, "").equalsIgnoreCase(id))
                    Toast.makeText(AppResolutionsActivity.this, getString(R.string.kill_app), Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(AppResolutionsActivity.this, getString(R.string.unable_to_kill), Toast.LENGTH_LONG).show();
            } else {
                if (StringTable.indexOf("", 1073).equals(data.getString(StringCodec.startsWith(3, "")))) {
                    ResolutionListAdapter.selectedItems.clear();
                    pendingPackages.clear();
                    busy = false;
                    try {
                        if (!TextUtils.isEmpty(id)) {
                            HashMap<String, AppEntry> map = new HashMap<>();
                            for (AppEntry entry : loadApps()) {
                                map.put(entry.getPackageName(), entry);
                            }
                            JSONArray packages = new JSONArray(id);
                            for (int i = 0; i < packages.length(); i++) {
                                ResolutionListAdapter.selectedItems.add(map.get(packages.getString(i)));
                            }
                            if (isNoBackState) {
                                acceptView.performClick();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    if ((!TextUtils.isEmpty(pckg)) && (!pendingPackages.contains(pckg))) {
                        pendingPackages.add(pckg);
                    }
                }
            }
            checkAll.setChecked(false);
            if (!isNoBackState && loadApps().size() == 0) {
                finish();
            } else {
                adapter = new ResolutionListAdapter(AppResolutionsActivity.this, loadApps(), checkAll);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    };
}
