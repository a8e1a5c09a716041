/*
 * Shows a dialog-style screen with a title and a scrolling list of PageRecord entries describing a
 * test. start() launches it with a list and a title in Intent extras. onCreate sets up the dialog
 * window, applies the theme, binds the list, wires the OK button to finish(), and then reads the
 * extras. If a certain extra flag is present, the screen closes at once. A null or empty list
 * leaves only the title showing. Back presses are ignored.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.velnovio.mobilediagnostics.R;

public class AdditionalInfoActivity extends BaseActivity {

    /**
     * Assigned in bindViews and read only by populateList.
     */
    private RecyclerView recyclerView;

    // ---------------------------------------------------
    // BaseActivity overrides
    // ---------------------------------------------------
    @Override
    public boolean isToolbarDisabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_tests_additional_info;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public boolean canGoBack() {
        return false;
    }
    /**
     * Together with canGoBack returning false, this leaves the OK button as the user's way to
     * close the screen.
     */
    @Override
    public void onBackPressed() {
        // Do nothing, prevent back navigation
    }

    // ---------------------------------------------------
    // Lifecycle
    // ---------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setupDialogWindow();
        // Window setup comes before super.onCreate so it happens ahead of the base class's own
        // creation work.
        super.onCreate(savedInstanceState);

        ThemeHelper.applyTheme(this);

        bindViews();
        setupOkButton();
        // Extras are read last because they write into the title view and the list bound just
        // above.
        readIntentExtras();
    }

    // ---------------------------------------------------
    // Views
    // ---------------------------------------------------
    private void bindViews() {
        try {
            recyclerView = findViewById(R.id.dialogAdditionalTestInfoRV);
        } catch (UiException e) {

        }
    }

    private void setupOkButton() {
        try {
            findViewById(R.id.testAdditionalInfoOk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        finish();
                    } catch (UiException e) {

                    }
                }
            });
        } catch (UiException e) {

        }
    }

    public static void lockOrientation(Activity activity) {
        try {
            // Only on API level 26 exactly is the orientation left unspecified; every other level
            // is forced to portrait.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (UiException e) {

        }
    }

    public static void start(Activity from, List<PageRecord> additionalInfo, String testTitle) {
        Intent i = new Intent(from, AdditionalInfoActivity.class);
        // The cast needs the caller to pass an ArrayList, since the extra must be Serializable;
        // any other List implementation throws ClassCastException here.
        i.putExtra(StringDecryptor.indexOf("", 62), (ArrayList<PageRecord>) additionalInfo);
        i.putExtra(StringDecryptor.indexOf("", 5), testTitle);
        from.startActivity(i);
    }

    public static void startClearTop(Activity from) {
        try {
            Intent i = new Intent(from, AdditionalInfoActivity.class);
            i.putExtra(StringDecoder.startsWith(6, ""), true);

            // With CLEAR_TOP, if an instance already sits in the task, every activity above it is
            // removed and that instance receives this Intent.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            from.startActivity(i);
        } catch (UiException e) {

        }
    }

    private void populateList(List<PageRecord> additionalInfo) {

        // Each call builds a fresh adapter over the given list, replacing any earlier one.
        AdditionalInfoAdapter adapter = new AdditionalInfoAdapter(additionalInfo);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.notifyDataSetChanged();
    }

    private void readIntentExtras() {
        if (getIntent() != null) {
            Intent i = getIntent();
            // When this flag extra is present, nothing is shown and the screen finishes before the
            // title or list is touched.
            if (i.hasExtra(StringDecryptor.indexOf("", 501 / 108))) {
                finish();
                return;
            }
            List<PageRecord> items = (List<PageRecord>) getIntent().getSerializableExtra(StringDecoder.startsWith(23 - 45, ""));
            String titleHint = getIntent().getStringExtra(StringDecryptor.indexOf("", -20 + 26));

            ((TextView) findViewById(R.id.dialogAdditionalTestTitle)).setText(titleHint);
            // The title is already set at this point, so a missing or empty list still shows the
            // title over an empty list.
            if (items == null || items.isEmpty()) {
                return;
            }
            populateList(items);
        }
    }
}
