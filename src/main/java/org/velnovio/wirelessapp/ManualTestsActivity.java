/*
 * Shows the manual tests stored for the current key as a checkable list, and hands the checked
 * names on when the user continues. onCreate binds the views and wires the buttons. It then calls
 * initRecyclerView, which builds the adapter over the shared tests list and calls loadTests.
 * loadTests sorts the stored items, fills the list through populateTests and may open a dialog
 * through launchTests. Each item's check state is kept on the TestItem itself, and updateSelection
 * and updateCheckAllState keep it and the header checkbox in step.
 */
package org.velnovio.wirelessapp;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.velnovio.mobilediagnostics.R;

public class ManualTestsActivity extends BaseTestActivity {

    public ManualTestListAdapter adapter;
    public RecyclerView recyclerView;
    public TextView acceptButton, selectButton,cancelButton ;
    /**
     * Created once and never reassigned here; populateTests clears and refills it in place, then
     * notifies the adapter built over it.
     */
    public ArrayList<TestItem> tests =  new ArrayList<TestItem>();
    public CheckBox checkAll;

    // A list of names takes precedence over the single flag; with neither, items are left unchanged.
    private void updateSelection(Boolean selected,List<String> testNames) {
        try {
            if (tests != null) {

                // Nothing changes before bindViews has found the list view.
                if (recyclerView != null) {
                    for (TestItem item : tests) {
                        boolean check;
                        if (testNames != null) {
                            // Example: names [A] over items A and B checks A and unchecks B,
                            // whatever selected holds.
                            check = testNames.contains(item.getName());
                        } else if (selected == null) {

                            continue;

                        } else {
                            check = selected;
                        }
                        // The check state is stored through setPassed; this class keeps no
                        // separate selected flag.
                        item.setPassed(check);
                    }
                    // One full refresh after the loop, then the header checkbox is recomputed from
                    // the new states.
                    adapter.notifyDataSetChanged();
                    updateCheckAllState();
                }
            }
        }
        catch(WirelessConfigException e){

        }
    }

    /**
     * Static entry that forwards to the given activity; the header checkbox passes its own state
     * and no names, so every item follows it.
     */
    public static void applySelection(ManualTestsActivity activity, Boolean selected, List<String> testNames) {
        try {
            activity.updateSelection(selected, testNames);
        }
        catch(WirelessConfigException e){

        }
    }


    private void initRecyclerView() {
        // The adapter must exist before loadTests runs, because populateTests notifies it.
        adapter = new ManualTestListAdapter(this, tests);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A RetryTimer is marked as shown only when the static isNoBackState flag is set.
        if(BaseTestActivity.isNoBackState)
            new RetryTimer(null).markShown();


        loadTests();
    }


    private void launchTests(List<TestItem> items)
    {
        // Receives the same unfiltered sorted items that populateTests was given; the dialog opens
        // only when at least one ranked item comes back.
        List<RankedItem> rankedItems = DeviceStatusHelper.getSortedAccessories(items);

        if (!rankedItems.isEmpty()) {
            AccessoryDialogActivity.startWithItems(this, rankedItems);
        }
    }



    // Tests whose configured type matches the excluded type are not listed.
    private void populateTests(List<TestItem>items)
    {
        // Clearing first keeps a repeated load from adding duplicates.
        tests.clear();
        ServiceLocator serviceLocator = ServiceLocator.getInstance();
        for(TestItem item: items)
        {
            // Items with no map entry are always kept, and the type match ignores case.
            if(serviceLocator.getItemMap().get (item.getName()) != null) {
                if ((serviceLocator.getItemMap().get (item.getName ()).getType ().equalsIgnoreCase (TextCipher.decode(126, ""))))
                    continue;
            }
            tests.add(item);
        }

        adapter.notifyDataSetChanged();
    }


    private void loadTests() {
        try {
            // A null result returns early and leaves the current list as it was.
            List<TestItem> items = appPrefs.copyItems(ServiceLocator.getInstance().getCurrentKey());

            if (items == null)
                return;

            // Sorting before populateTests makes the on-screen order follow PairComparator.
            Collections.sort(items, new PairComparator());

            // An empty list neither clears the current tests nor opens the dialog.
            if(!items.isEmpty()) {
                populateTests (items);
                launchTests(items);
            }
        }
        catch(Exception e)
        {
            // Any failure while loading is logged with its message, and loading stops there.
            Log.d(TextCipher.decode(1953, ""), StringCipher.decode("", 3) + e.getMessage());
        }
    }



    private void bindViews() {
        acceptButton = (TextView)findViewById(R.id.accept_tv);
        selectButton=(TextView)findViewById(R.id.select_text);
        cancelButton=(TextView)findViewById(R.id.cancel_tv);
        checkAll = (CheckBox) findViewById(R.id.checkall);
        recyclerView = (RecyclerView) findViewById(R.id.manualTestRecyclerView);

        setFontForView(acceptButton,Typeface.BOLD );
        setFontForView(selectButton,Typeface.NORMAL);
        setFontForView(cancelButton,Typeface.BOLD);
        acceptButton.setText(getString(R.string.manual_tests_selection_btn_continue));
        cancelButton.setText(getString(R.string.gotoresults));
    }


    public void updateCheckAllState()
    {
        // Checked exactly when every listed test is checked: 3 of 3 checks it, 2 of 3 clears it,
        // and an empty list gives 0 == 0, so it shows checked.
        checkAll.setChecked (adapter.getCheckedItemNames().size() == tests.size());
    }

    @Override
    public boolean isRootScreen() {
        return true;
    }

    @Override
    public void onBackPressed() {

        // When the flag reports support, the back press is ignored and the screen stays.
        if(!FeatureFlags2.isSupported()) {

            // Default back handling runs first; then the manual-test state is prepared, the phone
            // listener is unbound and HomeActivity2 is started with CLEAR_TOP.
            super.onBackPressed();

            appState.prepareManualTests();
            unbindPhoneListener();

            Intent intent = new Intent(this, HomeActivity2.class);

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }

    }

    @Override
    public String getTestTitle() {
        try {
            return getResources ().getString (R.string.additional_tests);
        }
        catch(WirelessConfigException e){
            // Callers get null instead of an exception when the title lookup fails this way.
            return null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manual_tests;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();

        checkAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                applySelection(ManualTestsActivity.this, checkAll.isChecked(), null);

            }
        });


        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static testList is replaced with the currently checked names, not appended
                // to.
                BaseTestActivity.testList.clear ();
                BaseTestActivity.testList.addAll (adapter.getCheckedItemNames());
                // With nothing checked, a toast asks for a selection and the screen stays open.
                if(BaseTestActivity.testList.size() == 0)
                    Toast.makeText(ManualTestsActivity.this, R.string.manualtest_selection, Toast.LENGTH_SHORT).show();
                else
                    proceedToNextTest();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ManualTestsActivity.this, SummaryActivity2.class);
                startActivity(intent);
                finish();
            }
      });
        // Runs after the listeners are set, so the list is filled last.
        initRecyclerView();
    }

    @Override public void onResume()
    {
        try {
            super.onResume ();

            // Cleared so that no single test counts as current while this list shows.
            currentTestName = null;
        }
        catch(WirelessConfigException e){

        }
    }

}
