package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import org.velnovio.mobilediagnostics.R;

public class AccessoryDialogActivity extends BaseActivity {

    private androidx.recyclerview.widget.RecyclerView accessoryList;

    private void bindViews() {
        try {
            accessoryList = findViewById(R.id.dialogAccessoryRV);
        } catch (WirelessRuntimeException49 ignored) {
        }
    }

    private void setOkListener() {
        try {
            findViewById(R.id.accessoryOk).setOnClickListener(view -> {
                try {
                    finish();
                } catch (WirelessRuntimeException49 ignored) {
                }
            });
        } catch (WirelessRuntimeException49 ignored) {
        }
    }

    private void readIntentExtras() {
        if (getIntent() != null) {
            if (getIntent().hasExtra(StringLookup.indexOf("", 187))) {
                finish();
            } else {
                java.util.List<RankedItem> items = (java.util.List<RankedItem>) getIntent().getSerializableExtra(StringLookup.indexOf("", 114));
                if (items != null && !items.isEmpty()) {
                    populateList(items);
                }
            }
        }
    }

    private void populateList(java.util.List<RankedItem> items) {
        AccessoryAdapter accessoryAdapter = new AccessoryAdapter(items);
        accessoryList.setAdapter(accessoryAdapter);
        accessoryList.setLayoutManager(new LinearLayoutManager(this));
        accessoryAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_accessory;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public boolean isToolbarDisabled() {
        return true;
    }

    @Override
    public boolean canGoBack() {
        return false;
    }

    public static void startWithItems(Activity activity, java.util.List<RankedItem> items) {
        Intent intent = new Intent(activity, AccessoryDialogActivity.class);
        intent.putExtra(StringLookup.indexOf("", 1221), (ArrayList<RankedItem>) items);
        activity.startActivity(intent);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AccessoryDialogActivity.class);
        intent.putExtra(StringLookup.indexOf("", 8), true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setupDialogWindow();
        super.onCreate(savedInstanceState);
        ThemeHelper.applyTheme(this);
        TextView title = findViewById(R.id.dialogAccessoryTitle);
        title.setText(R.string.accessory_dialog_title);
        TextView message = findViewById(R.id.dialogAccessoryMessage);
        message.setText(R.string.accessory_dialog_message);
        bindViews();
        setOkListener();
        readIntentExtras();
    }


    @Override
    public void onBackPressed() {

    }
}
