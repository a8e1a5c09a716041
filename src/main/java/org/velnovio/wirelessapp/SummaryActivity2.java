/*
 * Shows the results screen at the end of a session and uploads the session results. onCreate sets
 * up the done and send-summary buttons, whose behaviour depends on the repair, session-id, email
 * and charger flags, and then starts an upload straight away with uploadResults(-1). onResume
 * rebuilds the visible sections through refreshSummary, which adds one SummaryContentView per
 * summary element, using data read from the session singletons. The fields resultsPending,
 * uploadInProgress, currentResultCode, retryCount and saveDialog are shared with the upload
 * receiver, the retry and dialog listeners and the upload callback through the static accessors at
 * the end. Each call to uploadResults records a code for the action that started it; when the
 * network is down, an error dialog is shown instead.
 */
package org.velnovio.wirelessapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.velnovio.mobilediagnostics.R;
import org.velnovio.wirelessapp.models.SummaryDisplayElement;

import retrofit2.Call;

/**
 * Results screen built on BaseTestActivity, which inflates the layout named by getLayoutId before
 * onCreate looks up the views below.
 */
public class SummaryActivity2 extends BaseTestActivity {
    public ProgressDialog progressDialog;
    private LinearLayout contentContainer;
    private ScrollView summaryScrollView;
    /**
     * Each message triggers an image upload. Any further messages with what 0 still queued are
     * removed first, so several posts that arrive close together lead to only one
     * uploadSummaryImage call.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            handler.removeMessages(0);
            uploadSummaryImage();
        }
    };
    /**
     * Passed as the result argument to showUploadError when uploadResults finds no network. The
     * upload callbacks read it through getLastStatus.
     */
    private int lastStatus = 1;
    /**
     * Error type that makes showUploadError build the retry variant, with a cancel listener that
     * re-enables done. Any other type gives the server-unreachable variant.
     */
    private int networkErrorCode = 3;
    /**
     * Second error type, handed to the callbacks through getUnknownErrorCode. In showUploadError
     * it falls into the server-unreachable branch, because only networkErrorCode is tested there.
     */
    private int unknownErrorCode = 4;
    /**
     * Registered with LocalBroadcastManager on every connected uploadResults call. It receives
     * this activity so it can drive the screen through the static accessors.
     */
    private BroadcastReceiver resultReceiver = new SummaryActivity2$13(this);
    /**
     * Session state singleton, fetched again in onResume and refreshSummary. buildDeviceInfoItems
     * reads it for the start time and session id rows.
     */
    private WifiSessionState testResults;
    private ImageButton retryButton;
    /**
     * Set to true in buildTestResultItems when one named test is present, and never reset while
     * the activity lives. The BatteryTest section sees the new value only if TestResults came
     * before it in the element order, or was built in an earlier refresh.
     */
    private boolean hasIssues;
    /**
     * True when onCreate launched the RAN screen. It decides whether buildDeviceInfoItems adds the
     * RAN row.
     */
    public boolean hasRanNumber;
    public LayoutInflater layoutInflater;
    /**
     * Read and written only through getRetryCount and setRetryCount, so its meaning is set by the
     * retry logic that calls them.
     */
    private int retryCount = 0;
    private final int codeNone = 0;
    private final int codeOk = 1;
    private final int codeRetry = 2;
    private final int codeFailed = 3;
    private ProgressBar uploadProgress;
    private ProgressDialog saveDialog;
    /**
     * Becomes true when openResultDetail launches a resolution screen. While it is true, the done,
     * back and send-summary actions upload the results again instead of continuing.
     */
    private boolean resultsPending = false;
    private Button sendSummaryButton;
    private Button doneButton;
    /**
     * Raw map of test results, with the manual and additional results merged in by
     * buildTestResultItems or hasTradeInEligibleResult. openResultDetail looks up a TestItem by
     * key in it, so one of those two must run first.
     */
    private HashMap resultsMap;
    /**
     * Holds the one dialog made by showMessageDialog, so a new call can dismiss the previous
     * dialog first.
     */
    public AlertDialog alertDialog4 = null;
    /**
     * Changed only through setUploadInProgress. In the session-id flow the done listener reads it
     * to decide whether to finish the upload itself.
     */
    private boolean uploadInProgress = false;
    private LinearLayout retryLayout;
    /**
     * Starts at -1 and is overwritten by each uploadResults call before anything else happens.
     * Callbacks read it through getResultCode to learn which action started the upload.
     */
    private int currentResultCode = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflater comes from the application context, not the activity context, so views it
        // inflates do not pick up the activity theme.
        layoutInflater = LayoutInflater.from(getApplicationContext());
        contentContainer = findViewById(R.id.summeryScreenContentContainer);
        summaryScrollView = findViewById(R.id.summeryScreenScrollView);
        uploadProgress = findViewById(R.id.result_upload_progress);
        doneButton = findViewById(R.id.footerDoneBt);
        sendSummaryButton = findViewById(R.id.send_summary);

        // The bottom button bar is hidden for verified sessions and shown otherwise.
        findViewById(R.id.bottomLayout).setVisibility(BaseActivity.isVerified() ? View.GONE : View.VISIBLE);
        // The RAN screen opens only when a stored setting is non-empty and the session has RAN
        // enabled. The value it returns arrives in onActivityResult under request 2200, which
        // stores it and starts a new upload.
        boolean ran_number = !ServiceLocator.getInstance().getSetting(StringDecryptor.indexOf("", 2419)).isEmpty()
                && WifiSessionState.getInstance().isRanEnabled();
        hasRanNumber = ran_number;
        if (ran_number) {
            RanNumberActivity.launch(this, false);
        }
        retryLayout = findViewById(R.id.internet_unavailable_retry);
        retryButton = findViewById(R.id.iv_retry);
        // In the repair flow the done button is relabelled. Its click listener then opens the
        // repair web view instead of ending the session.
        if (ConnectivityUtil.isRepairFlow()) {
            doneButton.setText(R.string.send_to_repair);
        }
        // Done starts disabled. It is turned on by enableButtons, through restoreButtons, or by
        // the cancel button of the network error dialog.
        doneButton.setEnabled(false);
        doneButton.setClickable(true);
        // The checks run in order of priority. The repair flow opens the web view with the IMEI
        // and returns. The session-id flow, while an upload is in progress, uploads pending
        // results with code 2 or opens the session-end screen. Every other case goes through
        // handleDone.
        doneButton.setOnClickListener(view -> {
            if (ConnectivityUtil.isRepairFlow()) {
                WebViewActivity.launch(SummaryActivity2.this, DeviceInfo3.getInstance(SummaryActivity2.this).getImei());
                return;
            }
            if (ConnectivityUtil.isSessionIdFlow() && uploadInProgress) {
                unbindPhoneListener();
                if (resultsPending) {
                    uploadResults(2);
                    return;
                } else {
                    SummaryActivity2.this.startActivity(new Intent(SummaryActivity2.this, SessionIdEndActivity.class));
                    return;
                }
            }
            handleDone();
        });
        // The label checks run in this order, so with a charger attached the "next" text replaces
        // the email label, and done is hidden, leaving send-summary as the only way forward.
        if (ConnectivityUtil.isSendSummaryHidden()) {
            sendSummaryButton.setVisibility(View.GONE);
        }
        if (ConnectivityUtil.isEmailSummary()) {
            sendSummaryButton.setText(R.string.email_summary);
        }
        if (DeviceChecks.isChargerAttached()) {
            sendSummaryButton.setText(R.string.str_next);
            doneButton.setVisibility(View.GONE);
        }
        // With a charger attached, the trade-in dialog opens when hasTradeInEligibleResult is
        // false; otherwise the session ends. Without a charger, pending results are uploaded
        // first, using code 0 for email and 1 for the image, before the email or image step can
        // run.
        sendSummaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DeviceChecks.isChargerAttached()) {
                    if (!hasTradeInEligibleResult()) {
                        showTradeInDialog();
                    } else {
                        handleDone();
                    }
                } else {
                    if (ConnectivityUtil.isEmailSummary()) {
                        if (!resultsPending) {
                            EmailSender.launch(SummaryActivity2.this);
                        } else {
                            uploadResults(0);
                        }
                    } else {
                        if (!resultsPending) {
                            uploadSummaryImage();
                        } else {
                            uploadResults(1);
                        }
                    }
                }
            }
        });

        if (BaseActivity.isVerified()) {
            doneButton.setEnabled(false);
        }
        retryLayout.setVisibility(View.GONE);
        // Enabled only when the network is connecting. If it is, the uploadResults(-1) call below
        // disables both buttons again straight away.
        sendSummaryButton.setEnabled(isNetworkConnecting());
        SessionManager.getInstance(SummaryActivity2.this).resetState();
        // The trade-in status string is picked from the charger state and, when a charger is
        // attached, from the trade-in result check.
        ServiceLocator.getInstance().setTradeInStatus(DeviceChecks.isChargerAttached()
                ? StringDecoder.startsWith(hasTradeInEligibleResult() ? -3 : 22, "")
                : StringDecoder.startsWith(459, ""));

        // Upload that starts on its own when the screen is created. Code -1 tells the callbacks
        // that no button started it.
        uploadResults(-1);
        retryButton.setOnClickListener(new SummaryActivity2$3(this));
        // The pending-fixes notice appears only when fixes exist and no charger is attached.
        if (!CleanupManager.getInstance().getPendingFixes().isEmpty() && !DeviceChecks.isChargerAttached()) {
            showMessageDialog(R.string.result_user_message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The singleton is fetched again on every resume, so changes made while another screen was
        // in front show up in the rebuilt summary.
        testResults = WifiSessionState.getInstance();
        // The idle timer is configured on each resume with the stored channel count.
        idleTimer.configure(false, appPrefs.getChannelCount());
        refreshSummary();
    }

    private void refreshSummary() {
        try {
            testResults = WifiSessionState.getInstance();
            // All views are cleared before rebuilding, so repeated resumes do not stack duplicate
            // sections.
            contentContainer.removeAllViews();
            // With a charger attached, the trade-in block is added first, so it sits above every
            // other section.
            if (DeviceChecks.isChargerAttached()) {
                addTradeInEligibilityView();
            }
            for (SummaryDisplayElement element : testResults.getSummaryElements()) {
                // A title of -1 marks "no section". Any case that leaves it at -1, or yields a
                // null or empty list, adds nothing at the check after the switch.
                int title = -1;
                List<ResponseMessage> list;
                View.OnClickListener listener;
                switch (element) {
                    // Test result rows open a details page through showTestDetails, built from the
                    // parts of the tag on the clicked view. Rows without a tag do nothing.
                    case TestResults:
                        title = R.string.detailed_result;
                        list = buildTestResultItems();
                        listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (view.getTag() != null) {
                                    String[] parts = ((String) view.getTag()).split("");
                                    showTestDetails(parts[0], parts[1]);
                                }
                            }
                        };
                        break;
                    case DeviceInfo:
                        title = R.string.title_activity_device_info;
                        list = buildDeviceInfoItems();
                        listener = null;
                        break;
                    case PhysicalDamage:
                        title = R.string.phy_dmg_result;
                        list = buildPhysicalDamageItems();
                        listener = null;
                        break;
                    // Verified sessions get no click listener, so their fix rows cannot open
                    // resolution screens. The same listener goes to the builder and to the
                    // section.
                    case SuggestedFixes: {
                        title = R.string.suggested_fixes;
                        View.OnClickListener fixListener;
                        if (!BaseActivity.isVerified()) {
                            fixListener = new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (view.getTag() != null) {
                                        openResultDetail((String) view.getTag());
                                    }
                                }
                            };
                        } else {
                            fixListener = null;
                        }
                        list = buildSuggestedFixItems(fixListener);
                        listener = fixListener;
                        break;
                    }
                    // When the five-point check is disabled, the list is null and the section is
                    // skipped.
                    case FivePointCheck:
                        if (ConnectivityUtil.isFivePointCheckEnabled()) {
                            title = R.string.five_point_check_toolbar_name;
                            list = buildFivePointItems();
                            listener = null;
                            break;
                        }
                        list = null;
                        listener = null;
                        break;
                    // The notes section is a single row holding the full notes text, and it
                    // appears only when notes exist.
                    case Notes:
                        title = R.string.notes_title;
                        if (!ServiceLocator.getInstance().getNotes().isEmpty()) {
                            list = new ArrayList<>();
                            list.add(new ValueWrapper(ServiceLocator.getInstance().getNotes(), -1, null));
                            listener = null;
                            break;
                        }
                        list = null;
                        listener = null;
                        break;
                    // Worked cases: with hasIssues true and battery scale 0 or 1, the performance
                    // list is shown; with hasIssues true and any other scale, the code falls
                    // through to the quick list. With hasIssues false and quick mode off, the
                    // health check list is shown if enabled, otherwise nothing. With hasIssues
                    // false and quick mode on, the quick list is shown.
                    case BatteryTest: {
                        Logger2.logMessage(StringDecryptor.indexOf("", 231),
                                StringDecryptor.indexOf("", 3) + DeviceChecks.isQuickBatteryMode());
                        logBatteryDetails(hasIssues);
                        title = R.string.battery_results;
                        listener = null;
                        if (hasIssues) {
                            if (BatteryInfo2.getInstance().getBatteryScale() == 0
                                    || BatteryInfo2.getInstance().getBatteryScale() == 1) {
                                list = buildBatteryPerformanceItems();
                                title = R.string.battery_performance_results;
                                break;
                            }
                        } else if (!DeviceChecks.isQuickBatteryMode()) {
                            if (ConnectivityUtil.isBatteryHealthCheckEnabled()) {
                                title = R.string.battery_health_check;
                                list = buildBatteryHealthList();
                                break;
                            }
                            list = null;
                            break;
                        }
                        list = buildQuickBatteryItems();
                        title = R.string.quick_battery_results;
                        break;
                    }
                    // Elements with no case here, such as the trade-in element added separately
                    // above, produce no section.
                    default:
                        list = null;
                        listener = null;
                        break;
                }
                // A section is added only when it has a real title and at least one row.
                if (title > 0 && list != null && !list.isEmpty()) {
                    SummaryContentView summaryContentView = new SummaryContentView(this);
                    summaryContentView.setHeaderText(getString(title));
                    summaryContentView.setDisplayElement(element);
                    summaryContentView.addClickableItems(list, listener);
                    contentContainer.addView(summaryContentView);
                }
            }
        } catch (WirelessTransportException we) {
        }
    }

    private ResponseMessage buildBatteryHealthItem() {
        // The battery tag is compared case-insensitively against three strings in turn, and the
        // first match picks the label. A tag that matches none of them, null included, shows as
        // unknown.
        String tagText = getString(StringDecryptor.indexOf("", 583).equalsIgnoreCase(BatteryInfo2.getInstance().getBatteryTag())
                ? R.string.vgood : StringDecryptor.indexOf("", 12).equalsIgnoreCase(BatteryInfo2.getInstance().getBatteryTag())
                ? R.string.good : StringDecryptor.indexOf("", -33).equalsIgnoreCase(BatteryInfo2.getInstance().getBatteryTag())
                ? R.string.bad : R.string.unknown);

        return new ResponseMessage(R.string.battery_health_result, -1, tagText);
    }

    /**
     * Rows appear in this order: health, design capacity, actual capacity (only when the charge
     * state is greater than the battery health value), SOH, charging level, temperature. The SOH
     * row is created early but added after the optional row.
     */
    private List<ResponseMessage> buildBatteryPerformanceItems() {
        List<ResponseMessage> messages = new ArrayList<>();

        messages.add(buildBatteryHealthItem());
        ResponseMessage dmg = new ValueWrapper<>(R.string.soh, -1,
                String.valueOf((int) BatteryInfo2.getInstance().getBatteryTemperature() + ""));
        ResponseMessage message0 = new ValueWrapper<>(R.string.design_capacity, -1,
                String.valueOf((int) BatteryInfo2.getInstance().getBatteryLevel()));
        messages.add(message0);
        if (BatteryInfo2.getInstance().getChargeState() > BatteryInfo2.getInstance().getBatteryHealth()) {
            messages.add(new ValueWrapper(R.string.actual_capacity, -1,
                    String.valueOf((int) BatteryInfo2.getInstance().getBatteryCapacity())));
        }
        ResponseMessage dmg3 = new ValueWrapper<>(R.string.charging_level, -1,
                String.valueOf(BatteryInfo2.getInstance().readBatteryLevel(SummaryActivity2.this) + ""));
        ResponseMessage message1 = new ValueWrapper<>(R.string.temperature, -1,
                String.valueOf(BatteryInfo.getBatteryFraction(SummaryActivity2.this)));
        messages.add(dmg);

        messages.add(dmg3);
        messages.add(message1);
        return messages;
    }

    /**
     * One yes/no row per damage key, in the map's iteration order. An empty map gives an empty
     * list, which refreshSummary then skips.
     */
    private List<ResponseMessage> buildPhysicalDamageItems() {
        try {
            List<ResponseMessage> messages = new ArrayList<>();
            if (ServiceLocator.getInstance().getPhysicalDamageResults().size() > 0) {
                for (String key : ServiceLocator.getInstance().getPhysicalDamageResults().keySet()) {
                    ResponseMessage message = new ValueWrapper(key, -1,
                            getString(ServiceLocator.getInstance().getPhysicalDamageResults().get(key).booleanValue()
                                    ? R.string.str_yes : R.string.str_no));
                    messages.add(message);
                }
            }
            return messages;
        } catch (WirelessTransportException we) {
            return null;
        }
    }

    /**
     * Rows appear in this order: make, model, IMEI/MAC, firmware, OS, block status, optional RAN,
     * start time, session id.
     */
    private List<ResponseMessage> buildDeviceInfoItems() {
        DeviceInfo3 deviceInfo3 = DeviceInfo3.getInstance(SummaryActivity2.this);
        List<ResponseMessage> messages = new ArrayList<>();
        ResponseMessage message = new ValueWrapper(R.string.device_info_make, -1, deviceInfo3.capitalize(deviceInfo3.getManufacturer()));
        messages.add(message);
        messages.add(new ValueWrapper(R.string.device_info_model, -1, appPrefs.getApiKey()));

        String uid = deviceInfo3.getImei();
        // A null or empty IMEI shows the "not available" text instead.
        if (uid == null || uid.isEmpty())
            uid = getResources().getString(R.string.not_available);
        ResponseMessage uidMessage = new ValueWrapper(R.string.device_info_imei_mac, -1, uid);
        messages.add(uidMessage);
        messages.add(new ValueWrapper(R.string.firmware_version, -1, deviceInfo3.getDeviceId()));
        messages.add(new ValueWrapper(R.string.os_version_summary, -1, StringDecoder.startsWith(4, "") + deviceInfo3.getAndroidVersion2()));
        // Null, empty or one-entry channel arrays give a single unnumbered block-status row.
        // Longer arrays give numbered rows starting at 1; for example, 3 names give rows 1, 2 and
        // 3. Every value shows "not available".
        String[] channelNames = appPrefs.getChannelNames(SummaryActivity2.this);
        if (channelNames == null || channelNames.length <= 0) {
            ResponseMessage dmg = new ValueWrapper<>(getString(R.string.device_info_imei_block_status, ""), -1, getString(R.string.not_available));
            messages.add(dmg);
        } else if (channelNames.length == 1) {
            ResponseMessage dmg = new ValueWrapper<>(getString(R.string.device_info_imei_block_status, ""), -1, getString(R.string.not_available));
            messages.add(dmg);
        } else {
            for (int i = 0; i < channelNames.length; i++) {
                ResponseMessage message2 = new ValueWrapper(getString(R.string.device_info_imei_block_status, String.valueOf(i + 1)), -1, getString(R.string.not_available));
                messages.add(message2);
            }

        }
        // The RAN row shows the value stored by onActivityResult, and appears only when onCreate
        // launched the RAN screen.
        if (hasRanNumber) {
            messages.add(new ValueWrapper(R.string.ran_number, -1, ConnectivityUtil.wifiSsidValue));
        }

        // The time pattern switches to its 24-hour form when the device is set to 24-hour time.
        String sdf = StringDecryptor.indexOf("", 6);
        if (DateFormat.is24HourFormat(SummaryActivity2.this))
            sdf = StringDecoder.startsWith(58, "");

        // The start time row is formatted from testResults.getReceivedBytes with the chosen
        // pattern.
        String uniqueId = FileUtils2.DateUtils.formatTime(testResults.getReceivedBytes(), sdf);
        messages.add(new ValueWrapper(R.string.start_time, -1, uniqueId));
        String sessionId = String.valueOf(testResults.getTotalBytes());
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = StringDecryptor.indexOf("", 58);
        }

        ResponseMessage message3 = new ValueWrapper<>(R.string.session_id, -1, sessionId);
        messages.add(new ValueWrapper(R.string.session_id, -1, sessionId));

        return messages;

    }

    /**
     * Builds the rows and, as side effects, sets resultsMap and possibly hasIssues. The merge uses
     * putAll, so a manual result replaces a test result with the same key, and an additional
     * result replaces both.
     */
    private List<ResponseMessage> buildTestResultItems() {

        List<TestItem> data = new ArrayList<TestItem>();
        resultsMap = ServiceLocator.getInstance().getTestResults();
        resultsMap.putAll(ServiceLocator.getInstance().getManualResults());
        resultsMap.putAll(ServiceLocator.getInstance().getAdditionalResults());

        for (Object entry : resultsMap.entrySet()) {
            data.add((TestItem) ((Map.Entry<?, ?>) entry).getValue());
        }

        // Rows follow PairComparator order, not map order.
        Collections.sort(data, new PairComparator());

        List<ResponseMessage> list = new ArrayList<>();
        // The name scan runs first, so hasIssues is final before the row loop below checks it.
        for (TestItem item : data) {
            if (StringDecoder.startsWith(74, "").equalsIgnoreCase(item.getName())) {
                hasIssues = true;
            }
        }

        for (TestItem item : data) {
            // Uses the same test as the performance branch in refreshSummary (hasIssues true,
            // scale 0 or 1). When it holds, one named item is left out of the rows.
            if (hasIssues && ((BatteryInfo2.getInstance().getBatteryScale() == 0) || (BatteryInfo2.getInstance().getBatteryScale() == 1)) &&
                    StringDecoder.startsWith(-36, "").equalsIgnoreCase(item.getName())) {
                continue;
            }

            // Each type string is tested in turn and the first match picks the icon. A type that
            // matches none of them keeps the not-equipped icon.
            int imageRes = R.drawable.ic_not_equipped;
            if (StringDecryptor.indexOf("", 51).equals(item.getType())) {
                // For this one type, the icon also depends on the session's optimisation level:
                // amber for one level, "can be improved" for all others.
                if (WifiSessionState.getInstance().getOptimizationLevel().equalsIgnoreCase(StringDecryptor.indexOf("", 375)))
                    imageRes = R.drawable.results_optimizable_amber;
                else
                    imageRes = R.drawable.ic_canbeimproved;
            } else if (StringDecoder.startsWith(6, "").equals(item.getType())) {
                imageRes = R.drawable.ic_passed;
            } else if (StringDecryptor.indexOf("", 1551).equals(item.getType())) {
                imageRes = R.drawable.ic_failed;
            } else if (StringDecoder.startsWith(3, "").equals(item.getType())) {
                imageRes = R.drawable.ic_passed;
            } else if (StringDecryptor.indexOf("", 184).equals(item.getType())) {
                imageRes = R.drawable.ic_not_equipped;
            } else if (StringDecoder.startsWith(141, "").equals(item.getType())) {
                imageRes = R.drawable.ic_skipped;
            } else if (StringDecryptor.indexOf("", 3).equals(item.getType())) {
                imageRes = R.drawable.ic_error;
            } else if (StringDecoder.startsWith(-51, "").equals(item.getType())) {
                imageRes = R.drawable.ic_notsupported;
            }

            // Each row carries the item value, the icon, the result text for its type and its
            // summary.
            list.add(new ValueWrapper(item.getValue(), imageRes, DeviceChecks.getResultText(item.getType()), item.getSummary()));
        }
        return list;
    }

    /**
     * The listener parameter goes unused here; refreshSummary attaches the same listener to the
     * section. Special devices get null, so the section is skipped.
     */
    private List<ResponseMessage> buildSuggestedFixItems(View.OnClickListener listener) {
        if (DeviceChecks.isSpecialDevice()) {
            return null;
        }
        List<String> strings = new ArrayList<String>();
        strings.addAll(CleanupManager.getInstance().getPendingFixes());
        List<ResponseMessage> items = new ArrayList<>();

        // With no pending fixes, the section shows a single highlighted "all tests complete / no
        // issues" row instead of an empty list.
        if (strings.isEmpty()) {
            StringBuilder builder = new StringBuilder(getString(R.string.all_test_complete));
            builder.append("\n");
            builder.append(getString(R.string.no_issues_found));
            ValueWrapper msg = new ValueWrapper<>(builder.toString(), -1, null);
            msg.setHighlighted(true);
            items.add(msg);
        } else {
            for (String s : strings) {
                // The label comes from the session parameter for the fix key first. If that is
                // empty, a positive resolution string resource is used; otherwise the label stays
                // empty or null.
                String key = WifiSessionState.getInstance().getParam(s);
                if (TextUtils.isEmpty(key)) {
                    Integer resid = DeviceStatusHelper.resolutionStrings.get(s);
                    if (resid != null && resid > 0) {
                        key = getString(resid);
                    }
                }
                // The icon stays -1 unless resolutionIcons holds a non-null entry for the key.
                int drawable = -1;
                if (DeviceStatusHelper.resolutionIcons.containsKey(s)) {
                    Integer res = DeviceStatusHelper.resolutionIcons.get(s);
                    if (res != null) {
                        drawable = res;
                    } else {
                        drawable = -1;
                    }
                }
                ValueWrapper msg = new ValueWrapper<>(key, drawable, null);
                // Only one particular fix key is drawn highlighted.
                msg.setHighlighted(StringDecryptor.indexOf("", 30).equalsIgnoreCase(s));
                // The raw fix key is kept on the row as its value, next to the display label.
                msg.setValue(s);
                items.add(msg);
            }
        }
        return items;
    }

    /**
     * Returns null when there are no five-point results or the feature is off. If no result is
     * true, the list holds one "none selected" row; otherwise it holds a "yes" row for each
     * selected option whose result is true.
     */
    private List<ResponseMessage> buildFivePointItems() {
        if (ServiceLocator.getInstance().getFivePointResults().size() > 0 && ConnectivityUtil.isFivePointCheckEnabled()) {
            List<ResponseMessage> messages = new ArrayList<>();
            if (!ServiceLocator.getInstance().getFivePointResults().containsValue(true)) {
                messages.add(new ValueWrapper(R.string.none_selected, -1, null));
            } else {
                for (Object option : appPrefs.getSelectedOptions().keySet()) {
                    String key = (String) option;
                    if (ServiceLocator.getInstance().getFivePointResults().get(key)) {
                        messages.add(new ValueWrapper(key, -1, getString(R.string.str_yes)));
                    }
                }
            }
            return messages;
        }
        return null;
    }

    /**
     * resultType is a fix key. Its scan type is looked up in resultsMap, falling back to a default
     * string. Two scan types open the result details screen with the type in the extras. All other
     * keys are routed by a first-match chain to a resolution screen.
     */
    private void openResultDetail(String resultType) {
        Intent intent = null;
        Bundle b = new Bundle();
        String scanText = StringDecryptor.indexOf("", 11);

        if (resultsMap.containsKey(resultType)) {
            scanText = ((TestItem) resultsMap.get(resultType)).getType();
        }

        if (StringDecoder.startsWith(-26, "").equalsIgnoreCase(scanText)) {
            intent = new Intent(this, ResultDetailsActivity.class);
            b.putString(StringDecoder.startsWith(3, ""), scanText);
            intent.putExtras(b);
        } else if (StringDecryptor.indexOf("", -73).equalsIgnoreCase(scanText)) {
            intent = new Intent(this, ResultDetailsActivity.class);
            b.putString(StringDecryptor.indexOf("", 351), scanText);
            intent.putExtras(b);
        } else {
            // Pending is set before the chain and cleared in the final else, so it ends up true
            // only when a resolution screen is actually launched.
            resultsPending = true;
            if (resultType.equals(StringDecoder.startsWith(209, ""))
                    || resultType.equals(StringDecryptor.indexOf("", 6))
                    || resultType.equals(StringDecryptor.indexOf("", 51))
                    || resultType.equals(StringDecryptor.indexOf("", 3))) {
                intent = new Intent(this, StorageResolutionsActivity.class);
            } else if (resultType.equals(StringDecoder.startsWith(3, ""))
                    || resultType.equals(StringDecryptor.indexOf("", 2021))
                    || resultType.equals(StringDecoder.startsWith(132, ""))
                    || resultType.equals(StringDecoder.startsWith(-68, ""))
                    || resultType.equals(StringDecoder.startsWith(5, ""))
                    || resultType.equals(StringDecryptor.indexOf("", 925))
                    || resultType.equals(StringDecryptor.indexOf("", 3))
                    || resultType.equals(StringDecryptor.indexOf("", 5))) {
                intent = new Intent(this, AppResolutionsActivity.class);
            } else if (resultType.equals(StringDecoder.startsWith(120, ""))
                    || resultType.equals(StringDecryptor.indexOf("", 4))) {
                intent = new Intent(this, BluetoothToggleActivity.class);
            } else if (resultType.equals(StringDecryptor.indexOf("", 67))) {
                intent = new Intent(this, NfcSettingActivity.class);
            } else if (resultType.equals(StringDecryptor.indexOf("", -21))
                    || resultType.equals(StringDecoder.startsWith(2295, ""))) {
                intent = new Intent(this, ResolutionSettingActivity.class);
            } else if (resultType.equals(StringDecoder.startsWith(4, ""))
                    || resultType.equals(StringDecryptor.indexOf("", 2301))) {
                intent = new Intent(this, BrightnessModeActivity.class);
            } else if (resultType.equals(StringDecoder.startsWith(58, ""))) {
                intent = new Intent(this, ScreenTimeoutActivity.class);
            } else if (resultType.equals(StringDecoder.startsWith(134, ""))) {
                intent = new Intent(this, WifiResolutionSettingActivity.class);
            } else if (resultType.equals(StringDecoder.startsWith(157, ""))) {
                intent = new Intent(this, ResolutionSettingActivity2.class);
            } else if (resultType.equals(StringDecoder.startsWith(-33, ""))
                    || resultType.equals(StringDecoder.startsWith(207, ""))
                    || resultType.equals(StringDecoder.startsWith(3, ""))
                    || resultType.equals(StringDecryptor.indexOf("", 3))) {
                intent = new Intent(this, ResultDetailsActivity.class);
            } else {
                resultsPending = false;
            }
        }

        if (null != intent) {
            // Every launched screen gets the fix key as an extra. FLAG_ACTIVITY_NEW_TASK is set on
            // every launch.
            intent.putExtra(StringDecryptor.indexOf("", 1219), resultType);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    public void showTestDetails(String header, String data) {
        // The data string is split into tokens. A token containing the separator is cut at its
        // first occurrence into a title and a URL; the +1 skips the single separator character.
        // Tokens without it are dropped.
        StringTokenizer str = new StringTokenizer(data, "");
        List<PageRecord> pages = new ArrayList<>();
        while (str.hasMoreTokens()) {
            String token = str.nextToken();
            Log.d(StringDecoder.startsWith(31, ""),
                    StringDecryptor.indexOf("", 124) + token + StringDecryptor.indexOf("", -28) + header);
            if (token.contains("")) {
                int index1 = token.indexOf("");
                String title = token.substring(0, index1);
                String url = token.substring(index1 + 1);
                Log.d(StringDecoder.startsWith(68, ""),
                        StringDecryptor.indexOf("", 127) + title + StringDecryptor.indexOf("", 3) + url);
                PageRecord record = new PageRecord();
                record.setBody(title);
                record.setUrl(url);
                pages.add(record);
            }
        }

        // The details screen opens even when no page was parsed, with the header as its title.
        AdditionalInfoActivity.start(this, pages, header);
    }

    // Writes the current battery readings to the debug log.
    private void logBatteryDetails(boolean detailed) {
        Log.d(StringDecryptor.indexOf("", 805), StringDecryptor.indexOf("", 4));
        Log.d(StringDecoder.startsWith(621, ""), StringDecoder.startsWith(-72, ""));
        Log.d(StringDecoder.startsWith(144, ""), StringDecryptor.indexOf("", 1323));
        Log.d(StringDecryptor.indexOf("", 27), StringDecryptor.indexOf("", 132));
        Log.d(StringDecoder.startsWith(6, ""), StringDecryptor.indexOf("", 21) + BatteryInfo.getHealthText(this));
        Log.d(StringDecoder.startsWith(4, ""), StringDecryptor.indexOf("", 2709) + BatteryInfo.getChargeStatus(this));
        Log.d(StringDecoder.startsWith(4, ""), StringDecryptor.indexOf("", 495));
        Log.d(StringDecryptor.indexOf("", 18), StringDecoder.startsWith(26, ""));
        Log.d(StringDecoder.startsWith(-37, ""), StringDecoder.startsWith(72, ""));
        // Builds a default model and computes a scan delay estimate from the battery's reflected
        // value, only to log its detail and string form.
        AppConfig3 batteryModel = new AppConfig3.AppConfigBuilder(true).build();
        WifiEntry estimate = new ScanIntervalCalculator(batteryModel, BatteryInfo.getReflectedValue(appContext)).computeScanDelay();
        Log.d(StringDecryptor.indexOf("", 161), StringDecryptor.indexOf("", 4) + estimate.getDetail().name());
        Log.d(StringDecoder.startsWith(5, ""), StringDecoder.startsWith(3, "") + BatteryInfo.isCharging(this));
        Log.d(StringDecoder.startsWith(2183, ""), StringDecryptor.indexOf("", 18) + estimate.toString());
        Log.d(StringDecoder.startsWith(3, ""), StringDecryptor.indexOf("", 2891));
        Log.d(StringDecryptor.indexOf("", 4), StringDecoder.startsWith(-73, ""));
        String tag;
        String message;
        // With detailed set (hasIssues), every BatteryInfo2 reading and the state-of-health count
        // are logged as well. Both branches pick the tag and message for the shared log line that
        // follows.
        if (detailed) {
            BatteryInfo2 batteryInfo = BatteryInfo2.getInstance();
            Log.d(StringDecryptor.indexOf("", 18), StringDecryptor.indexOf("", 2009));
            Log.d(StringDecoder.startsWith(5, ""), StringDecoder.startsWith(64, "") + batteryInfo.getBatteryType());
            Log.d(StringDecoder.startsWith(55, ""), StringDecoder.startsWith(5, "") + batteryInfo.getBatteryTag());
            Log.d(StringDecoder.startsWith(4, ""), StringDecoder.startsWith(51, ""));
            Log.d(StringDecoder.startsWith(1925, ""), StringDecoder.startsWith(-45, "") + batteryInfo.getBatteryScale());
            Log.d(StringDecoder.startsWith(81, ""), StringDecryptor.indexOf("", 4) + BatteryInfo.getBatteryVoltage(this));
            Log.d(StringDecryptor.indexOf("", 2109), StringDecryptor.indexOf("", -5) + batteryInfo.getChargeState());
            Log.d(StringDecryptor.indexOf("", 6), StringDecryptor.indexOf("", 5) + batteryInfo.getBatteryHealth());
            Log.d(StringDecoder.startsWith(58, ""), StringDecoder.startsWith(-28, "") + batteryInfo.getBatteryTemperature());
            Log.d(StringDecoder.startsWith(-81, ""), StringDecoder.startsWith(82, "") + batteryInfo.getBatteryCapacity());
            Log.d(StringDecryptor.indexOf("", 765), StringDecoder.startsWith(3, "") + batteryInfo.getBatteryLevel());
            Log.d(StringDecryptor.indexOf("", -74), StringDecoder.startsWith(4, "") + ServiceLocator.getInstance().getStateOfHealth().getCount());
            Log.d(StringDecoder.startsWith(18, ""), StringDecoder.startsWith(5, "") + batteryInfo.getBatteryTechnology());
            tag = StringDecryptor.indexOf("", 62);
            message = StringDecoder.startsWith(150, "");
        } else {
            Log.d(StringDecryptor.indexOf("", 1265), StringDecryptor.indexOf("", 23));
            tag = StringDecoder.startsWith(127, "");
            message = StringDecryptor.indexOf("", 671);
        }
        Log.d(tag, message);
        Log.d(StringDecryptor.indexOf("", 1485), StringDecoder.startsWith(174, ""));
        Log.d(StringDecryptor.indexOf("", 125), StringDecryptor.indexOf("", 70));
        Log.d(StringDecryptor.indexOf("", 113), StringDecoder.startsWith(3, ""));
    }

    private List<ResponseMessage> buildQuickBatteryItems() {
        try {
            Log.d(StringDecryptor.indexOf("", 107), StringDecoder.startsWith(24, ""));

            // The health text from BatteryInfo is the fallback source whenever state of health
            // cannot be used.
            String capacityValue = BatteryInfo.getHealthText(WirelessApplication.getAppContext());
            ServiceRequest soh = ServiceLocator.getInstance().getStateOfHealth();
            List<ResponseMessage> messages = new ArrayList<>();
            ResponseMessage quickBatteryMessage = null;
            // A null state of health, or a detail that matches one string or the localized
            // "unsupported" text, falls back to makeBatteryHealthItem. Any other detail is shown
            // as it is.
            if (soh != null) {
                Logger2.log(StringDecoder.startsWith(5, ""), StringDecoder.startsWith(731, "") + soh.getDetail()
                        + StringDecryptor.indexOf("", 159) + (int) soh.getWeight() + "", null, Logger2.LogLevel.INFO);
                String Value = StringDecryptor.indexOf("", -91);
                if (Value.equalsIgnoreCase(soh.getDetail()) || getString(R.string.unsupported).equalsIgnoreCase(soh.getDetail())) {
                    quickBatteryMessage = makeBatteryHealthItem(capacityValue);
                } else {
                    quickBatteryMessage = new ResponseMessage(R.string.battery_health_result, -1, soh.getDetail());
                    ResponseMessage drk = new ResponseMessage(R.string.actual_capacity, -1, "" +
                            (int) BatteryInfo2.getInstance().getBatteryCapacity());
                    if (!soh.isEnabled()) {
                        drk = new ResponseMessage(R.string.soh, -1, "" +
                                (int) (soh.getWeight() > 100d ? 100d : soh.getWeight()));
                    }
                }
            } else {
                quickBatteryMessage = makeBatteryHealthItem(capacityValue);
            }

            // The list always holds two entries: the health row, then the design capacity row
            // taken from the reflected battery value.
            messages.add(quickBatteryMessage);
            ResponseMessage dmg = new ResponseMessage(R.string.design_capacity, -1, String.valueOf(BatteryInfo.getReflectedValue(SummaryActivity2.this)));

            messages.add(dmg);
            return messages;
        } catch (WirelessTransportException we) {
            return null;
        }
    }

    /**
     * Maps the health text case-insensitively: one string gives very good, another gives unknown,
     * and anything else, null included, gives bad, because equalsIgnoreCase(null) is false.
     */
    private ResponseMessage makeBatteryHealthItem(String value) {
        try {
            String Value = StringDecryptor.indexOf("", 15);
            String tagText = StringDecoder.startsWith(44, "").equalsIgnoreCase(value)
                    ? getString(R.string.vgood) : Value.equalsIgnoreCase(value)
                    ? getString(R.string.unknown) : getString(R.string.bad);
            return new ResponseMessage(R.string.battery_health_result, -1, tagText);
        } catch (WirelessTransportException we) {
            return null;
        }
    }

    /**
     * The stored health state picks a status row: no replacement needed (passed icon), consider
     * replacing (warning icon) or replace (failed icon). An unrecognized state adds no status row.
     * One row per detail entry follows.
     */
    private List<ResponseMessage> buildBatteryHealthList() {
        try {
            String state = ServiceLocator.getInstance().getBatteryHealthState();
            List<ResponseMessage> list = new ArrayList<>();
            int title = -1;
            int icon = -1;
            if (state.equals(StringDecoder.startsWith(49, ""))) {
                title = R.string.replace_not_needed;
                icon = R.drawable.ic_passed;
            } else if (state.equals(StringDecryptor.indexOf("", 3477))) {
                title = R.string.consider_replace;
                icon = R.drawable.results_warning;
            } else if (state.equals(StringDecryptor.indexOf("", 6))) {
                icon = R.drawable.ic_failed;
                title = R.string.replace_battery;
            }

            if (title > 0) {
                ResponseMessage msg = new ResponseMessage(title, icon, null);
                list.add(msg);
            }

            for (String key : ServiceLocator.getInstance().getBatteryHealthDetails().keySet()) {
                ResponseMessage message0 = new ResponseMessage(key, -1, ServiceLocator.getInstance().getBatteryHealthDetails().get(key));
                list.add(message0);
            }

            return list;
        } catch (WirelessTransportException we) {
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2200 with result data is handled. The returned string becomes the RAN value
        // shown in device info, and the upload runs again with code -1.
        if (requestCode != -1 && data != null && requestCode == 2200) {
            ConnectivityUtil.wifiSsidValue = data.getStringExtra(StringDecryptor.indexOf("", 9));
            uploadResults(-1);
        }
    }

    /**
     * The code is stored before the network check, so the error dialog and the broadcast receiver
     * both see which action started the upload.
     */
    private void uploadResults(int resultCode) {
        currentResultCode = resultCode;
        if (isNetworkConnecting()) {
            // While connected, both buttons are disabled and the progress bar is shown until the
            // callbacks restore them. The receiver is registered before the upload starts, so the
            // broadcast cannot arrive with no one listening.
            disableButtons();
            uploadProgress.setVisibility(View.VISIBLE);
            LocalBroadcastManager.getInstance(SummaryActivity2.this).registerReceiver(resultReceiver, new
                    IntentFilter(StringDecryptor.indexOf("", -8)));
            ServiceLocator.getInstance().startUploadNow();
        } else {
            // Offline, the upload never starts; the network variant of the error dialog appears
            // instead.
            showUploadError(currentResultCode, lastStatus, networkErrorCode);
        }
    }

    /**
     * Builds one of two dialogs. The network type gives "retry", plus a cancel listener that
     * re-enables done. Any other type gives "OK" with no cancel listener. The positive listener
     * receives the error type, result and result code so it can decide what to do next.
     */
    private void showUploadError(final int resultCode, int result, final int finalErrorType) {
        Logger2.log(StringDecoder.startsWith(4, ""), StringDecoder.startsWith(27, "") + result
                + StringDecryptor.indexOf("", 5) + finalErrorType, null, Logger2.LogLevel.ERROR);
        String message = null;
        String title = null;
        String btnText = null;
        DialogInterface.OnClickListener clickListener = null;
        if (finalErrorType == networkErrorCode) {
            message = getString(R.string.internet_not_available);
            title = getString(R.string.network_msz);
            btnText = getString(R.string.btn_retry);
            clickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    doneButton.setEnabled(true);
                    alertDialog.dismiss();
                }
            };
        } else {
            message = getString(R.string.server_not_rechable);
            title = getString(R.string.server_unavailable_msg);
            btnText = getString(R.string.str_ok);
        }
        // The dialog is stored in alertDialog so the cancel listener can dismiss it.
        alertDialog = DeviceChecks.DialogUtil
                .showTwoButtonDialog(this, title, message, btnText,
                        new SummaryActivity2$8(this, finalErrorType, result, resultCode),
                        getString(R.string.action_cancel),
                        clickListener);
        alertDialog.show();
    }

    /**
     * Rebuilds resultsMap the same way buildTestResultItems does. Returns true as soon as any
     * merged item has one particular type, and false when none does or the maps are empty.
     */
    private boolean hasTradeInEligibleResult() {
        List<TestItem> data = new ArrayList<TestItem>();
        resultsMap = ServiceLocator.getInstance().getTestResults();
        resultsMap.putAll(ServiceLocator.getInstance().getManualResults());
        resultsMap.putAll(ServiceLocator.getInstance().getAdditionalResults());

        for (Object entry : resultsMap.entrySet()) {
            data.add((TestItem) ((Map.Entry<?, ?>) entry).getValue());
        }

        Collections.sort(data, new PairComparator());

        // Any match is enough, so the sort above does not change the result.
        for (TestItem item : data) {
            if (StringDecryptor.indexOf("", -7).equals(item.getType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Green "eligible" is the default. A true result from hasTradeInEligibleResult switches to the
     * red "not eligible" message. The section has one highlighted row and no click listener.
     */
    private void addTradeInEligibilityView() {
        List<ResponseMessage> groupItems = new ArrayList<>();
        String msgText = getString(R.string.trdin_eligible_msg);
        int textColor = R.color.green;

        if (hasTradeInEligibleResult()) {
            msgText = getString(R.string.not_eligible_msg);
            textColor = R.color.red;
        }

        ValueWrapper message = new ValueWrapper<>(msgText, -1, null);
        message.setHighlighted(true);
        message.setTextColor(textColor);

        groupItems.add(message);
        SummaryContentView summaryContentView = new SummaryContentView(this);
        summaryContentView.setHeaderText(getString(R.string.device_aligibility));
        summaryContentView.setDisplayElement(SummaryDisplayElement.TradeInEligibility);
        summaryContentView.addClickableItems(groupItems, null);
        contentContainer.addView(summaryContentView);
    }

    /**
     * The dialog has no title and cannot be cancelled by back or by touching outside, so the user
     * must choose. Both button listeners receive the dialog so they can dismiss it.
     */
    private void showTradeInDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.tradein_accept_reject_dialog);
        dialog.setCancelable(false);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.windowAnimations = R.style.DialogAnimation;
        Button acceptButton = (Button) dialog.findViewById(R.id.accept_btn);
        Button rejectButton = (Button) dialog.findViewById(R.id.reject_btn);
        acceptButton.setOnClickListener(new SummaryActivity2$4(this, dialog));
        rejectButton.setOnClickListener(new SummaryActivity2$5(this, dialog));
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public boolean isHomeNavigation() {
        // Home navigation is off while a charger is attached, and also when the check throws.
        try {
            return !DeviceChecks.isChargerAttached();
        } catch (WirelessTransportException we) {
            return false;
        }
    }

    /**
     * The phone listener is unbound first. Pending results are uploaded with code 2; otherwise the
     * end-session screen opens.
     */
    private void handleDone() {
        unbindPhoneListener();
        if (resultsPending) {
            uploadResults(2);
        } else {
            startActivity(new Intent(SummaryActivity2.this, EndSessionActivity.class));
        }
    }

    @Override
    public boolean isExitAllowed() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back is ignored for verified sessions and when the configuration disables it. In every
        // other case it acts like the done button.
        if (BaseActivity.isVerified())
            return;

        if (ConnectivityUtil.isBackDisabled())
            return;
        handleDone();
    }

    @Override
    public boolean isRootScreen() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ssd_summery;
    }

    @Override
    public String getTestTitle() {
        try {
            return getResources().getString(R.string.result_text);
        } catch (WirelessTransportException we) {
            return null;
        }
    }

    /**
     * The try block lets a WirelessTransportException pass silently, leaving the buttons as they
     * were.
     */
    private void disableButtons() {
        try {
            doneButton.setEnabled(false);
            sendSummaryButton.setEnabled(false);
        } catch (WirelessTransportException we) {
        }

    }

    private void enableButtons() {
        doneButton.setEnabled(true);
        sendSummaryButton.setEnabled(true);
    }

    /**
     * Any earlier dialog is dismissed first, so at most one of these notices is on screen. It can
     * only be closed with OK.
     */
    private void showMessageDialog(int textId) {
        if (null != alertDialog4) {
            alertDialog4.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.alert);
        builder.setMessage(textId);
        builder.setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (null != alertDialog4) {
                    alertDialog4.dismiss();
                }

            }
        });
        alertDialog4 = builder.create();
        alertDialog4.setCancelable(false);
        alertDialog4.setCanceledOnTouchOutside(false);
        alertDialog4.show();
    }

    /**
     * The progress dialog is created and shown only while saveDialog is null, so repeated calls
     * reuse the one on screen until a callback clears it through setSaveDialog. The buttons are
     * disabled and the summary request is queued with the session id and locale; its callback
     * handles the response.
     */
    private void uploadSummaryImage() {
        if (saveDialog == null) {
            saveDialog = new ProgressDialog(this, 3);
            saveDialog.setTitle(getResources().getString(R.string.saving_summary_image));
            saveDialog.setMessage(getResources().getString(R.string.please_wait));
            saveDialog.setCancelable(false);
            saveDialog.show();
        }
        disableButtons();
        SessionProfile sessionProfile = new SessionProfile();
        sessionProfile.setSessionId(WifiSessionState.getInstance().getTotalBytes());
        sessionProfile.setLocale(getResources().getString(R.string.locale));
        Call call = ApiClient.getInstance().getSecondaryService().pushSummary(sessionProfile);
        call.enqueue(new SummaryActivity2$11(this));
    }

    /**
     * Opens this screen from any context. A WirelessTransportException from the launch is dropped
     * silently.
     */
    public static void start(Context context) {
        try {
            context.startActivity(new Intent(context, SummaryActivity2.class));
        } catch (WirelessTransportException we) {
        }
    }

    // Accessors used by the upload receiver, retry listeners and upload callback.
    public static int getRetryCount(SummaryActivity2 activity) {
        return activity.retryCount;
    }

    public static ProgressBar getUploadProgress(SummaryActivity2 activity) {
        return activity.uploadProgress;
    }

    public static int getNetworkErrorCode(SummaryActivity2 activity) {
        return activity.networkErrorCode;
    }

    /**
     * Exceptions of type WirelessTransportException from the upload are dropped, so a callback
     * that retries cannot crash on them.
     */
    public static void startUpload(SummaryActivity2 activity, int resultCode) {
        try {
            activity.uploadResults(resultCode);
        } catch (WirelessTransportException we) {
        }
    }

    public static ProgressDialog getSaveDialog(SummaryActivity2 activity) {
        return activity.saveDialog;
    }

    public static void refresh(SummaryActivity2 activity) {
        activity.refreshSummary();
    }

    /**
     * Error dialog entry point for the callbacks; WirelessTransportException is dropped here as
     * well.
     */
    public static void showError(SummaryActivity2 activity, int resultCode, int result, int errorType) {
        try {
            activity.showUploadError(resultCode, result, errorType);
        } catch (WirelessTransportException we) {
        }
    }

    public static LinearLayout getRetryLayout(SummaryActivity2 activity) {
        return activity.retryLayout;
    }

    /**
     * Exposes the trade-in check, which also rebuilds resultsMap.
     */
    public static boolean hasTradeInResult(SummaryActivity2 activity) {
        return activity.hasTradeInEligibleResult();
    }

    public static BroadcastReceiver getResultReceiver(SummaryActivity2 activity) {
        return activity.resultReceiver;
    }

    /**
     * Lets listeners outside this class route a fix key through openResultDetail, including its
     * side effect on resultsPending.
     */
    public static void openDetail(SummaryActivity2 activity, String resultType) {
        try {
            activity.openResultDetail(resultType);
        } catch (WirelessTransportException we) {
        }
    }

    /**
     * Same path as the done button: unbind, then upload pending results or end the session.
     */
    public static void finishSummary(SummaryActivity2 activity) {
        activity.handleDone();
    }

    /**
     * Returns the value it stores, so a caller can set and use it in one expression.
     */
    public static int setResultCode(SummaryActivity2 activity, int resultCode) {
        try {
            activity.currentResultCode = resultCode;
            return resultCode;
        } catch (WirelessTransportException we) {
            return 0;
        }
    }

    public static void restoreButtons(SummaryActivity2 activity) {
        activity.enableButtons();
    }

    public static boolean isResultsPending(SummaryActivity2 activity) {
        return activity.resultsPending;
    }

    public static int getUnknownErrorCode(SummaryActivity2 activity) {
        return activity.unknownErrorCode;
    }

    /**
     * Passing null makes the next uploadSummaryImage call create and show a new progress dialog.
     */
    public static ProgressDialog setSaveDialog(SummaryActivity2 activity, ProgressDialog dialog) {
        try {
            activity.saveDialog = dialog;
            return dialog;
        } catch (WirelessTransportException we) {
            return null;
        }
    }

    public static int getResultCode(SummaryActivity2 activity) {
        return activity.currentResultCode;
    }

    public static Button getSendSummaryButton(SummaryActivity2 activity) {
        return activity.sendSummaryButton;
    }

    public static boolean isUploadInProgress(SummaryActivity2 activity) {
        return activity.uploadInProgress;
    }

    /**
     * Returns the stored flag, which decides whether done, back and send-summary upload again.
     */
    public static boolean setResultsPending(SummaryActivity2 activity, boolean pending) {
        try {
            activity.resultsPending = pending;
            return pending;
        } catch (WirelessTransportException we) {
            return false;
        }
    }

    public static void startImageUpload(SummaryActivity2 activity) {
        activity.uploadSummaryImage();
    }

    /**
     * Changes the flag the session-id branch of the done listener checks.
     */
    public static boolean setUploadInProgress(SummaryActivity2 activity, boolean inProgress) {
        try {
            activity.uploadInProgress = inProgress;
            return inProgress;
        } catch (WirelessTransportException we) {
            return false;
        }
    }

    /**
     * Returns the count it stores, so a caller can increment and test it in one step.
     */
    public static int setRetryCount(SummaryActivity2 activity, int count) {
        try {
            activity.retryCount = count;
            return count;
        } catch (WirelessTransportException we) {
            return 0;
        }
    }

    public static Button getDoneButton(SummaryActivity2 activity) {
        return activity.doneButton;
    }

    public static void showTradeIn(SummaryActivity2 activity) {
        activity.showTradeInDialog();
    }

    /**
     * Exposes the status that uploadResults passes to the error dialog when offline.
     */
    public static int getLastStatus(SummaryActivity2 activity) {
        return activity.lastStatus;
    }


}
