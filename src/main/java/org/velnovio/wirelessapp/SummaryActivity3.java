/*
 * Shows a scrollable results screen with one titled section per requested summary element, built
 * from a test session passed in through the launching intent. start() sends the session as Gson
 * JSON plus an optional array of elements; launch() reopens this screen by sending only a boolean
 * extra and clearing the activities above it. onCreate() wires the views, then populateSections()
 * reads the intent, turns the session into rows for the device-info and test-result sections, and
 * adds a SummaryContentView for each section that has rows.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.velnovio.mobilediagnostics.R;
import org.velnovio.wirelessapp.models.SummaryDisplayElement;

public class SummaryActivity3 extends BaseActivity {
    public static final String EMPTY_STRING = "";

    /**
     * Filled only by readIntentExtras(); it stays null when the intent carries no session JSON,
     * and then both row builders return null.
     */
    private TestSummary session;
    /**
     * Order of sections to show; if the intent supplies none, populateSections() falls back to
     * every SummaryDisplayElement value in declaration order.
     */
    private SummaryDisplayElement[] elements;

    // Framework Components
    private ScrollView scrollView;
    private LinearLayout sectionContainer;
    private Button doneButton;

    /**
     * Carries no session, so this only brings an existing instance forward;
     * FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked above it.
     */
    public static void launch(Activity context) {
        try {
            Intent intent = new Intent(context, SummaryActivity3.class);
            intent.putExtra(StringDecryptor.indexOf("", 851), true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//Clears activities above this one from the stack
            context.startActivity(intent);
        } catch (IgnoredException ignored) {
        }
    }

    public static void start(Activity context, TestSummary session, SummaryDisplayElement[] elements) {
        Intent intent = new Intent(context, SummaryActivity3.class);
        // The session travels as a JSON string, and readIntentExtras() parses it back with Gson.
        intent.putExtra(StringDecoder.startsWith(73, ""), new Gson().toJson(session));
        intent.putExtra(StringDecoder.startsWith(3, ""), elements);
        context.startActivity(intent);
    }

    /**
     * Returns false after calling finish() when the first extra checked is present, so the caller
     * must stop without touching the views; otherwise it loads whatever session and elements the
     * intent holds and returns true.
     */
    private boolean readIntentExtras() {
        if (getIntent().hasExtra(StringDecoder.startsWith(6, ""))) {
            finish();
            return false;
        }

        // load session
        String jsonSession = getIntent().getStringExtra(StringDecryptor.indexOf("", 46));
        if (getIntent().hasExtra(StringDecoder.startsWith(-100, ""))) {
            // The elements array is read only when the extra tested just above is present;
            // otherwise the field keeps its earlier value.
            this.elements = (SummaryDisplayElement[]) getIntent().getSerializableExtra(StringDecoder.startsWith(9, ""));
        }
        if (jsonSession != null) {
            // The TypeToken gives Gson the concrete TestSummary type to deserialize into.
            this.session = RetrofitClientFactory.getGson().fromJson(jsonSession, new TypeToken<TestSummary>() {
            }.getType());
        }
        return true;
    }

    /**
     * Returns null when there is no session, and an empty list when neither result map has
     * entries; populateSections() skips the section in both cases.
     */
    private List<ResponseMessage> buildTestResultRows() {
        // check if session is null or not
        if (session == null) {
            return null;
        }

        List<ResponseMessage> messages = new ArrayList<ResponseMessage>();
        List<TestItem> testList = new ArrayList<>();
        HashMap<String, TestItem> secondaryResults = session.getSecondaryResults();
        if (secondaryResults != null) {
            if (secondaryResults.values().size() > 0) {
                testList.addAll(secondaryResults.values());
            }
        }

        if (session.getPrimaryResults() != null) {
            if (session.getPrimaryResults().size() > 0) {
                testList.addAll(session.getPrimaryResults().values());
            }
        }

        // Secondary results are added before primary ones, but PairComparator decides the final
        // order, so the insertion order only matters for items the comparator ranks as equal.
        Collections.sort(testList, new PairComparator());
        for (TestItem currentItem : testList) {
            // The not-equipped icon is the default, so a type that matches none of the branches
            // below keeps it.
            int currentImage = R.drawable.ic_not_equipped;
            if (StringDecryptor.indexOf("", 3).equals(currentItem.getType())) {
                // set test as can be improved
                if (DeviceChecks.matchesManufacturer()) {
                    currentImage = R.drawable.results_optimizable_amber;
                } else {
                    currentImage = R.drawable.ic_canbeimproved;
                }
            } else if (StringDecryptor.indexOf("", 5).equals(currentItem.getType())) {
                // set test as passed
                currentImage = R.drawable.ic_passed;
            } else if (StringDecoder.startsWith(4, "").equals(currentItem.getType())) {
                // set test as failed
                currentImage = R.drawable.ic_failed;
            } else if (StringDecryptor.indexOf("", 5).equals(currentItem.getType())) {
                // set test as passed
                currentImage = R.drawable.ic_passed;
            } else if (StringDecoder.startsWith(53, "").equals(currentItem.getType())) {
                // keep the not-equipped image
            } else if (StringDecryptor.indexOf("", 4).equals(currentItem.getType())) {
                // set test skipped
                currentImage = R.drawable.ic_skipped;
            }
            String resultValue = currentItem.getValue();
            // Each row pairs the item's raw value with its icon and the display text that
            // DeviceChecks derives from the result type.
            String displayResultValue = DeviceChecks.getResultText(currentItem.getType());
            messages.add(new ResponseMessage(resultValue, currentImage, displayResultValue));
        }

        return messages;
    }

    /**
     * Returns null unless both the session and its owner exist; it builds fixed label and value
     * rows with -1 passed as the icon argument.
     */
    private List<ResponseMessage> buildDeviceInfoRows() {
        if (session == null || session.getOwner() == null) {
            return null;
        }

        DeviceInfo4 deviceInfo = session.getOwner();
        List<ResponseMessage> messages = new ArrayList<>();
        messages.add(new ResponseMessage(R.string.device_info_make, -1, deviceInfo.getMake()));
        messages.add(new ResponseMessage(R.string.device_info_model, -1, deviceInfo.getModel()));
        messages.add(new ResponseMessage(R.string.device_info_imei, -1, deviceInfo.getDeviceId()));
        messages.add(new ResponseMessage(R.string.firmware_version, -1, deviceInfo.getFirmware()));
        messages.add(new ResponseMessage(R.string.os_version_summary, -1, deviceInfo.getOsVersion()));

        // Starts with one pattern and switches to the other when the device is set to 24-hour
        // time, so the time row follows the user's clock setting.
        String timeFormat = StringDecryptor.indexOf("", -12);
        if (DateFormat.is24HourFormat(this)) {
            timeFormat = StringDecryptor.indexOf("", 567);
        }
        String testTime = FileUtils2.DateUtils.formatTime(session.getEndTime(), timeFormat);
        messages.add(new ResponseMessage(R.string.start_time, -1, testTime));

        messages.add(new ResponseMessage(R.string.session_id, -1, String.valueOf(session.getStartTime())));

        return messages;
    }

    /**
     * The row builders rely on readIntentExtras() having run first. Clearing the container first
     * means a second call rebuilds the sections instead of adding copies.
     */
    private void populateSections() {
        try {
            if (!readIntentExtras()) {
                return;
            }

            // clear container
            sectionContainer.removeAllViews();
            List<ResponseMessage> messages;
            if (elements == null) {
                elements = SummaryDisplayElement.values();
            }
            for (SummaryDisplayElement currentDispElement : elements) {
                int resId = -1;
                messages = null;
                // Only DeviceInfo and TestResults set a title; any other element leaves resId at
                // -1 and is skipped below.
                switch (currentDispElement) {
                    case DeviceInfo:
                        resId = R.string.title_activity_device_info;
                        messages = buildDeviceInfoRows();
                        break;

                    case TestResults:
                        resId = R.string.detailed_result;
                        messages = buildTestResultRows();
                        break;
                    default:
                        break;
                }

                // Skip sections without a title or rows.
                if (resId <= 0 || messages == null || messages.isEmpty()) {
                    continue;
                }
                // Each section gets its own view, tagged with its element and filled with its
                // rows, appended in the order the elements appear.
                SummaryContentView contentView = new SummaryContentView(this);
                contentView.setHeaderText(getString(resId));
                contentView.setDisplayElement(currentDispElement);
                contentView.addItems(messages);
                sectionContainer.addView(contentView);
            }
        } catch (IgnoredException ignored) {
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_summery;
    }

    /**
     * Returns null when IgnoredException is caught while reading the resource.
     */
    @Override
    public String getTitleText() {
        try {
            return getResources().getString(R.string.result_text);
        } catch (IgnoredException ignored) {
            return null;
        }
    }

    /**
     * Back navigation is allowed only when the screen is not in verification mode.
     */
    @Override
    public boolean canGoBack() {
        return !isVerified();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both views must be found before populateSections() runs, because it writes into
        // sectionContainer.
        sectionContainer = (LinearLayout) findViewById(R.id.summeryScreenContentContainer);
         scrollView = (ScrollView) findViewById(R.id.summeryScreenScrollView);

        //Change Summary screen based on is being opened by verification mode.
        findViewById(R.id.bottomLayout).setVisibility(isVerified() ? View.GONE : View.VISIBLE);

        //Attach click-listener on done button.
         doneButton = (Button) findViewById(R.id.footerDoneBt);
        doneButton.setText(R.string.done);
        // The done button only closes this screen; it returns no result.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    finish();
                } catch (IgnoredException ignored) {
                }
            }
        });

        // Runs last so the layout and listeners are ready; if readIntentExtras() finishes the
        // activity, no sections are built.
        populateSections();
    }

    /**
     * Returning false shows no options menu for this screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

}
