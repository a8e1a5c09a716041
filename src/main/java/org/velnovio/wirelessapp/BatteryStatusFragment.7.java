package org.velnovio.wirelessapp;
import android.content.res.Resources;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.velnovio.mobilediagnostics.R;

@Deprecated
public class BatteryStatusFragment extends BaseTestActivity {
    public LayoutInflater inflater;
    public HashMap extras;
    private ArrayList<String> messages;
    private ImageView statusIcon;
    private TextView resolutionStatus;
    private TextView originText;


    public int resolutionCount = 0;

    private View itemView = null;
    private LinearLayout listRow;
    private LinearLayout extraRow;
    private LinearLayout actionRow;
    private LinearLayout detailedTestResult;
    private TextView checkNameView;
    private TextView checkResultView;
    private LinearLayout detailRow;
    private ImageView headerImage;

    private ArrayList<TestItem> pendingItems;
    private TextView titleText;
    private View dividerView = null;
    private TextView batteryResultsText;
    private TextView batteryStatusText;

    @Override
    public void onResume() {
        super.onResume();
        idleTimer.configure(false, appPrefs.getChannelCount());
        messages = new ArrayList<>();

        messages.addAll(CleanupManager.getInstance().getPendingPaths());

        HashMap<String, TestItem> additionalTests = TestResultRepository.getInstance().getAdditionalTests();
        if (additionalTests != null) {
            for (Map.Entry<String, TestItem> es : additionalTests.entrySet()) {
                es.getValue().getType();
            }
        }

        updateDeviceInfo();

        pendingItems=new ArrayList<TestItem>();
        extras = TestResultRepository.getInstance().getReportData();
        extras.putAll(TestResultRepository.getInstance().getUnableToRunRetryExhaustPendingTests());
        extras.putAll(TestResultRepository.getInstance().getAdditionalTests());
        for (Object es : extras.entrySet()) {
            TestItem item = (TestItem) ((Map.Entry) es).getValue();
            pendingItems.add(item);
        }

        Collections.sort(pendingItems, new PairComparator());
        detailedTestResult.removeAllViews();
        if(!FeatureFlags2.isCompatible()) {
            listRow.removeAllViews();
        }
        extraRow.removeAllViews();
        actionRow.removeAllViews();
        resolutionCount = messages.size();
        if(!FeatureFlags2.isCompatible()) {
            if (resolutionCount > 0) {
                for (String element : messages) {

                    itemView = inflater.inflate(R.layout.resolution_list_view, null);

                    detailRow = (LinearLayout) itemView.findViewById(R.id.suggested_fixes_ll);
                    detailRow.setGravity(Gravity.CENTER_VERTICAL);

                    originText = (TextView) itemView.findViewById(R.id.resolution_name);
                    statusIcon = (ImageView) itemView.findViewById(R.id.resolution_image);
                    resolutionStatus = (TextView) itemView.findViewById(R.id.resolution_status);

                    if (element.equalsIgnoreCase(StringDecryptor.indexOf("", 145))) {
                        resolutionStatus.setVisibility(View.GONE);
                        statusIcon.setVisibility(View.GONE);
                    } else {
                        resolutionStatus.setVisibility(View.VISIBLE);
                    }
                    originText.setGravity(Gravity.CENTER_VERTICAL);
                    String header = WifiSessionState.getInstance().getHeader(element);
                    if (header != null && !header.equalsIgnoreCase("")) {
                        originText.setText(header);
                    } else {
                        originText.setText(DeviceStatusHelper.resolutionStrings.get(element).intValue());
                    }

                    if (DeviceStatusHelper.resolutionIcons.containsKey(element))
                        statusIcon.setImageDrawable(AppCompatResources.getDrawable(appContext, DeviceStatusHelper.resolutionIcons.get(element)));

                    if(!clickDisabled) {
                        String title = element;
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    applyTitle(BatteryStatusFragment.this, title);
                                } catch (DecodeException5 e) {

                                }
                            }
                        });
                    }
                    listRow.addView(itemView);

                }
            } else {
                // Nothing to resolve: show a two-line summary instead
                Resources res = getResources();
                String text = res.getString(R.string.all_test_complete);
                res = getResources();
                String text1 = res.getString(R.string.no_issues_found);

                for (int i = 0; i < 2; i++) {
                    itemView = inflater.inflate(R.layout.resolution_list_view, null);
                    dividerView = itemView.findViewById(R.id.divider_resoltuon_list);
                    originText = (TextView) itemView.findViewById(R.id.resolution_name);
                    headerImage = (ImageView) itemView.findViewById(R.id.resolution_nxt);

                    headerImage.setVisibility(View.GONE);

                    if (!FeatureFlags2.isCompatible()) {
                        detailRow = (LinearLayout) itemView.findViewById(R.id.suggested_fixes_ll);
                        detailRow.setGravity(Gravity.CENTER);
                    }
                    originText.setGravity(Gravity.CENTER);
                    if (i == 0) {

                        setFontForView(originText, 2);

                        originText.setPadding(0, 30, 55, 0);
                        originText.setText(text);
                        dividerView.setVisibility(View.INVISIBLE);

                    } else {
                        setFontForView(originText, android.graphics.Typeface.NORMAL);
                        originText.setPadding(0, 0, 55, 30);
                        originText.setTextSize(14);
                        originText.setText(text1);
                        dividerView.setVisibility(View.INVISIBLE);

                    }
                    listRow.addView(itemView);
                }
            }
        }
        boolean hasMatchingTest = false;
        for (TestItem val : pendingItems) {
            if (StringDecryptor.indexOf("", 195).equalsIgnoreCase(val.getName())) {
                hasMatchingTest = true;
            }
        }
        for (TestItem val : pendingItems) {
            if (hasMatchingTest && (NetworkModeTracker.getInstance().getMode() == 0 || NetworkModeTracker.getInstance().getMode() == 1) && StringDecoder.startsWith(120, "").equalsIgnoreCase(val.getName()))
                continue;
            itemView = inflater.inflate(R.layout.results_text, null);
            checkResultView = (TextView) itemView.findViewById(R.id.result_test_observation);

            checkNameView = (TextView) itemView.findViewById(R.id.result_test_name);
            ImageView resultImage = (ImageView) itemView.findViewById(R.id.result_image);
            checkNameView.setText(val.getValue());
            checkResultView.setText(DeviceUtils2.getResultText(val.getType()));

            if (StringDecryptor.indexOf("", 172).equals(val.getType())) {
                String actualKey = WifiSessionState.getInstance().getSessionKey();
                String curKey = StringDecryptor.indexOf("", -102);
                if (actualKey.equalsIgnoreCase(curKey)) {
                    resultImage.setImageResource(R.drawable.results_optimizable_amber);
                } else {
                    resultImage.setImageResource(R.drawable.ic_canbeimproved);
                }
            } else if (StringDecoder.startsWith(6, "").equals(val.getType())) {
                resultImage.setImageResource(R.drawable.ic_passed);
            } else if (StringDecryptor.indexOf("", 6).equals(val.getType())) {
                resultImage.setImageResource(R.drawable.ic_failed);
            } else if (StringDecoder.startsWith(3717, "").equals(val.getType())) {
                resultImage.setImageResource(R.drawable.ic_passed);
            } else if(StringDecoder.startsWith(357, "").equals(val.getType())) {
                    resultImage.setImageResource(R.drawable.ic_not_equipped);
            } else if (StringDecoder.startsWith(115, "").equals(val.getType())) {
                resultImage.setImageResource(R.drawable.ic_skipped);
            } else if (StringDecryptor.indexOf("", 147).equals(val.getType())) {
                resultImage.setImageResource(R.drawable.ic_error);
            } else if (StringDecryptor.indexOf("", 82).equals(val.getType())) {
                resultImage.setImageResource(R.drawable.ic_notsupported);
            } else {
                resultImage.setImageResource(R.drawable.ic_not_equipped);
            }
            detailedTestResult.addView(itemView);
        }

        if (FeatureFlags2.isAlternateLayout()) {
            showAlternateLayout();
        } else {
            showDefaultLayout();
        }
        String tt1 = (StringDecoder.startsWith(4, ""));
        Log.d(tt1, new StringBuilder().append(StringDecryptor.indexOf("", 134)).append(DeviceChecks.isBuildMatch()).toString());
        logWifiState(hasMatchingTest);
        if (hasMatchingTest) {
            batteryResultsText.setVisibility(View.GONE);
            batteryStatusText.setVisibility(View.GONE);
            actionRow.setVisibility(View.GONE);
            updateBatteryInfo();
        }
        else if (DeviceChecks.isBuildMatch()) {
            batteryResultsText.setVisibility(View.GONE);
            batteryStatusText.setVisibility(View.GONE);
            actionRow.setVisibility(View.GONE);
            updateResultsView();
        }
        else if (FeatureFlags2.isEmulator()) {
            showResultSummary();
        }
        else {
            batteryResultsText.setVisibility(View.GONE);
            batteryStatusText.setVisibility(View.GONE);
            actionRow.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
        }
    }

    @Override
    public String getTestTitle() {
        try {
            return getResources().getString(R.string.result_text);
        } catch (DecodeException5 e) {
        }
        return null;
    }


    @Override
    public boolean isHomeNavigation() {
        return false;
    }

    @Override
    public boolean isExitAllowed() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_result;
    }
}
