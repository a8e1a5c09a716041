/*
 * Builds a results screen that lists device details and network checks, then asks the user a
 * yes/no question whose answer goes to WirelessServerClient. onCreate fills the content container
 * with a device-info section first and a network-status section second, using values read from
 * singletons such as SettingsStore, NetworkSettings, WifiSessionState and DeviceInfo3. Each
 * network row is colored green or red by comparing its shown value with an expected one. onResume
 * registers messageHandler with WirelessServerClient, so incoming messages with a group and child
 * index scroll the screen to that section or row. The scroll position is found by adding up view
 * offsets up to the ScrollView.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;

import org.velnovio.mobilediagnostics.R;

public class SummaryActivity extends BaseTestActivity {
    /**
     * Root for the offset walk in accumulateOffset and the view that is scrolled; the posted
     * scroll task reads it through getScrollView.
     */
    private ScrollView scrollView;

    /**
     * Holds the two sections in the order onCreate adds them: child 0 is device info and child 1
     * is network status. These are the group indices that messageHandler and scrollToItem use.
     */
    private LinearLayout contentContainer;
    /**
     * Gives the display height that scrollToView uses to center the target vertically.
     */
    private DisplayInfo displayInfo;

    /**
     * Launch the activity
     * @param act activity to start from
     */
    public static void launch(Activity act) {
        try {
            // Explicit intent with no extras, because the screen reads all its data from
            // singletons in onCreate.
            Intent intent = new Intent(act, SummaryActivity.class);
            act.startActivity(intent);
        }catch (ResponseParseException ex){
        }
    }

    /**
     * Builds the list of network status rows shown to the user.
     * @return the rows
     */
    private final  List<SummaryRow> buildRows() {
        // Rows render in list order. The second argument decides the layout in
        // buildSettingsSection: an empty subtitle gives a single-value row, anything else gives a
        // before/after row. The last argument is the expected value used for green/red coloring.
        List<SummaryRow> kvs = new ArrayList<SummaryRow>();
        SettingsStore ss = SettingsStore.getInstance();
        NetworkSettings ns = NetworkSettings.getInstance();
//Before-Connect Tests Section
        kvs.add(new SummaryRow(R.string.apn_settings, R.string.str_empty, ns.getApnSettingsVerified() ? R.string.str_verified : R.string.str_not_verified, R.string.str_verified));
        // Each verification row shows verified or not verified and expects verified, so a false
        // getter makes the value red.
        kvs.add(new SummaryRow(R.string.connected_network_type, R.string.str_empty,ns.getConnectedNetworkTypeVerified()?R.string.str_verified:R.string.str_not_verified,R.string.str_verified));
        kvs.add(new SummaryRow(R.string.mobile_data_limit,R.string.str_empty,ns.getDataLimiterSetting()?R.string.str_verified:R.string.str_not_verified,R.string.str_verified));
        kvs.add(new SummaryRow(R.string.airplane_mode_toggle, R.string.str_empty,ns.getAirplaneModeToggled()?R.string.str_verified:R.string.str_not_verified,R.string.str_verified));
        // Expects str_connected, so a false getRectified() shows not connected in red.
        kvs.add(new SummaryRow(R.string.str_network_status,R.string.str_empty,ns.getRectified()?R.string.str_connected: R.string.str_not_connected, R.string.str_connected));
        // The expected value is str_empty, so when that resource is empty the row is left
        // uncolored.
        kvs.add(new SummaryRow(R.string.str_sim_swapped, R.string.str_empty,ss.getTrusted()?R.string.str_yes:R.string.str_no,R.string.str_empty));
        //Before-After Connect Network
        kvs.add(new SummaryRow("", getString(R.string.str_before), getString(R.string.str_after), false, true));
        // The before column comes from SettingsStore and the after column from NetworkSettings.
        // For example, if getDirty() is true, the before value is on, which does not match the
        // expected off, so that column turns red.
        kvs.add(new SummaryRow(R.string.airplane_mode, ss.getDirty()?R.string.on:R.string.off, ns.getAirplaneModeOn()?R.string.on:R.string.off,R.string.off));
        kvs.add(new SummaryRow(R.string.str_wifi_status, ss.getActive()?R.string.on:R.string.off, ns.getWifiStatus()?R.string.on:R.string.off,R.string.off));
        kvs.add(new SummaryRow(R.string.str_mobile_data, ss.getReady()?R.string.on:R.string.off, ns.getMobileData()?R.string.on:R.string.off,R.string.on));
        kvs.add(new SummaryRow(R.string.roaming_mobile_data,ss.getLocked()?R.string.on:R.string.off,ns.getRoamingMobileData()?R.string.on:R.string.off, R.string.on));
        // String form of a before/after row. Its expected value is the WifiSessionState status, so
        // each column is green only when its text contains that status.
        kvs.add(new SummaryRow(getString(R.string.default_mobile_data),ss.getToken(),ns.getDefaultMobileData(),
                WifiSessionState.getInstance().getStatus()));
        // The expected value is an empty string, so this row is never colored.
        kvs.add(new SummaryRow(getString(R.string.connected_network_type),ss.getRegion(),ns.getConnectedNetworkType(),""));
        return kvs;
    }

    /**
     * Inflates one section view, sets its header, and appends one inflated item per row. The local
     * contentContainer is the section's inner row list and hides the field of the same name.
     */
    private final  LinearLayout buildSettingsSection(List<SummaryRow> data ) {

        //Before-Connect Section
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentSection = inflater.inflate(R.layout.activity_summery_content_view,null);

        LinearLayout contentWrapper = (LinearLayout) contentSection;
        TextView headerText = contentSection.findViewById(R.id.summeryContentHeaderText);
        LinearLayout contentContainer = contentSection.findViewById(R.id.summeryContentContainer);

        headerText.setText(R.string.str_network_status);

        for (int i = 0; i < data.size(); i++) {
            SummaryRow psiv = data.get(i);
            LinearLayout contentItem;
            // A non-empty subtitle selects the three-column before/after item. Otherwise the row
            // uses the simple name/value item in the else branch.
            if(!"".equalsIgnoreCase(psiv.getSubtitle())) {
                contentItem = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_network_status, null);
                TextView network_title = contentItem.findViewById(R.id.network_title);
                TextView before_value = contentItem.findViewById(R.id.before_value);
                TextView after_value = contentItem.findViewById(R.id.after_value);
                // The expanded style only sets a gray background and a 24sp title. If the row is
                // also disabled, the block below replaces the text size with 16sp.
                if (psiv.isExpanded()) {
                    contentItem.setBackground(new ColorDrawable(getResources().getColor(R.color.main_bg_gray)));
                    network_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                }
                // The disabled style turns the row into a plain header: black Roboto text and a
                // gray background. The else branch is skipped, so no green/red coloring is
                // applied.
                if (psiv.isDisabled()) {
                    contentItem.setBackground(new ColorDrawable(getResources().getColor(R.color.main_bg_gray)));
                    network_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    before_value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    after_value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    before_value.setTextColor(getResources().getColor(R.color.black));
                    after_value.setTextColor(getResources().getColor(R.color.black));
                    Typeface roboto = ResourcesCompat.getFont(this, R.font.roboto_regular);
                    before_value.setTypeface(roboto);
                    after_value.setTypeface(roboto);
                } else {
                    // The match here is a case-sensitive substring test, so both columns are
                    // checked on their own. For example, with expected "On", the before value "On"
                    // is green and the after value "Off" is red.
                    if (!"".equalsIgnoreCase(psiv.getButtonLabel())) {
                        before_value.setTextColor(psiv.getSubtitle().contains(psiv.getButtonLabel())?getResources().getColor(R.color.green): getResources()
                                .getColor(R.color.red));
                        after_value.setTextColor(psiv.getSummary().contains(psiv.getButtonLabel())?getResources().getColor(R.color.green): getResources()
                                .getColor(R.color.red));
                    }
                }
                network_title.setText(psiv.getTitle());
                before_value.setText(psiv.getSubtitle());
                after_value.setText(psiv.getSummary());
            }else{
                // In single-value rows only the summary is shown. It is compared to the expected
                // value with equalsIgnoreCase, which needs the whole text to match, not just
                // contain it.
                contentItem=(LinearLayout)LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_summery_content_item, null);
                TextView itemTitle = contentItem.findViewById(R.id.summeryItemName);
                TextView valueOrStatus = contentItem.findViewById(R.id.summeryItemValueOrStatus);
                itemTitle.setText(psiv.getTitle());
                if(!"".equalsIgnoreCase(psiv.getButtonLabel())) {
                    valueOrStatus.setTextColor(
                            psiv.getSummary().equalsIgnoreCase(psiv.getButtonLabel())
                                    ?getResources().getColor(R.color.green):getResources().getColor(R.color.red));
                }
                valueOrStatus.setText(psiv.getSummary());
            }
            // Items go into the inner container, but the outer inflated root is returned, so the
            // caller adds the whole section, header included.
            contentContainer.addView(contentItem);
        }

        return contentWrapper;
    }

    /**
     * Uses the same section and item layouts as the settings section. Each ResponseMessage becomes
     * one name/value item, with no coloring.
     */
    private final LinearLayout buildDeviceSection(List<ResponseMessage> data) {
        //Device Info
        LayoutInflater deviceInfoLI = LayoutInflater.from(this);
        View deviceInfoView = deviceInfoLI.inflate(R.layout.activity_summery_content_view, null);

        LinearLayout deviceInfoLL = (LinearLayout) deviceInfoView;
        TextView summeryDeviceInfoHeader = deviceInfoView.findViewById(R.id.summeryContentHeaderText);
        LinearLayout deviceInfoContentLL = deviceInfoView.findViewById(R.id.summeryContentContainer);
        summeryDeviceInfoHeader.setText(R.string.title_activity_device_info);

        for (ResponseMessage m : data) {
            LayoutInflater deviceInfoCLI = LayoutInflater.from(getApplicationContext());
            View deviceInfoCV = deviceInfoCLI.inflate(R.layout.activity_summery_content_item, null);
            TextView deviceInfoMessage = deviceInfoCV.findViewById(R.id.summeryItemName);
            TextView deviceInfoData = deviceInfoCV.findViewById(R.id.summeryItemValueOrStatus);
            deviceInfoMessage.setText(m.getTitle());
            deviceInfoData.setText(m.getMessage());
            deviceInfoContentLL.addView(deviceInfoCV);
        }
        return deviceInfoLL;
    }

    /**
     * The rows appear in this order: make, model, IMEI, firmware, OS version, start time, session
     * id.
     */
    private final List<ResponseMessage> buildDeviceInfoList() {
        DeviceInfo3 devInfo = DeviceInfo3.getInstance(this);

        List<ResponseMessage> devInfoList = new ArrayList<ResponseMessage>();
        devInfoList.add(new ResponseMessage(R.string.device_info_make,-1,devInfo.capitalize(devInfo.getManufacturer())));
        devInfoList.add(new ResponseMessage(R.string.device_info_model,-1,devInfo.getModel()));

        String imei = devInfo.getImei();
        // A null or empty IMEI is replaced with the not_available text, so the row is never blank.
        if (imei == null || imei.isEmpty()) {
            imei = this.getResources().getString(R.string.not_available);
        }

        devInfoList.add(new ResponseMessage(R.string.device_info_imei,-1,imei));
        devInfoList.add(new ResponseMessage(R.string.firmware_version,-1,devInfo.getDeviceId()));
        devInfoList.add(new ResponseMessage(R.string.os_version_summary,-1,StringDecryptor.indexOf("", 3)+devInfo.getAndroidVersion2()));

        // A default time pattern is used unless the device is set to 24-hour time, in which case
        // it is replaced below.
        String timeFormatPattern = StringDecoder.startsWith(1107, "");
        if (android.text.format.DateFormat.is24HourFormat(this)) {
            timeFormatPattern = StringDecryptor.indexOf("", 1947);
        }


        String dateTime = null;
        // The start time row is built by formatting WifiSessionState.getReceivedBytes() with the
        // pattern chosen above.
        dateTime = FileUtils2.DateUtils.formatTime(WifiSessionState.getInstance().getReceivedBytes(), timeFormatPattern);
        devInfoList.add(new ResponseMessage(R.string.start_time,-1,dateTime));
        // The session id row shows WifiSessionState.getTotalBytes() as a decimal string.
        devInfoList.add(new ResponseMessage(R.string.session_id,-1,String.valueOf(WifiSessionState.getInstance().getTotalBytes())));
        return devInfoList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_summery;
    }

    @Override
    public boolean isRootScreen() {
        // Marks this screen as not a root screen for BaseTestActivity.
        return false;
    }

    @Override
    public String getTestTitle() {
        try {
            // Returns null if the lookup throws ResponseParseException.
            return getResources().getString(R.string.str_test_results);
        }catch(ResponseParseException ex) {
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WatcherService.start(this);

        LinearLayout bottomLayout = findViewById(R.id.bottomLayout);
        // The bottom bar is hidden only when BaseActivity.isVerified() is true.
        if (BaseActivity.isVerified()) {
            bottomLayout.setVisibility(View.GONE);
        }

        contentContainer = (LinearLayout) findViewById(R.id.summeryScreenContentContainer);
        scrollView = findViewById(R.id.summeryScreenScrollView);
        displayInfo = new DisplayInfo(this);

        // The device section is added first so it becomes child 0 and the network section child 1.
        // Changing this order changes what the scroll indices point to.
        contentContainer.addView(buildDeviceSection(buildDeviceInfoList()));
        contentContainer.addView(buildSettingsSection(buildRows()));

        // Runs on every creation, so the confirm dialog appears again each time the activity is
        // re-created, for example after rotation.
        showConfirmDialog(R.string.user_msg_resolution_confirm_text);


    }

    /**
     * Posts the work to a Handler on the calling thread's looper, so it runs after the current
     * message, including any pending layout. index picks a section and index2 picks a direct child
     * of that section's root view; a negative index2 scrolls to the section itself. For example,
     * (1, -1) targets the network section.
     */
    private final void scrollToItem(int index,int index2) {
        if (contentContainer == null || contentContainer.getChildCount() <= 0) {
            return;
        }

        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Scroll to the section at index, or to its child at index2 when given.
                try {
                    if (getScrollView(SummaryActivity.this) == null) {
                        return;
                    }
                    // An out-of-range index gives null, and the run returns at the null check.
                    // With index2 set, the null cast throws instead and ends in the catch below.
                    View view=(LinearLayout)getContentContainer(SummaryActivity.this).getChildAt(index);
                    if(index2>=0){
                        view=((LinearLayout)view).getChildAt(index2);
                    }
                    if(view==null){
                        return;
                    }

                    scrollToViewSafely(SummaryActivity.this, getScrollView(SummaryActivity.this), view);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Centers the view by scrolling to its top offset minus half the display height. For example,
     * an offset of 1500 with a 1000px display scrolls to 1000. ScrollView clamps results that fall
     * outside its scroll range.
     */
    private final void scrollToView(ScrollView scrollView, View view) {
        try {
            // Get deepChild Offset
            Point childOffset = new Point();
            accumulateOffset(scrollView, view.getParent(), view, childOffset);
            scrollView.smoothScrollTo(
                    0, childOffset.y + (-displayInfo.getHeight() / 2));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds deepChild's left/top, which are relative to its parent, then recurses with that parent
     * until the parent is rootLayout, giving the offset inside the scroll content. For example, a
     * row at top 40 in a section at top 600 inside a container at top 0 gives y = 640. The view
     * must lie inside rootLayout; otherwise a non-ViewGroup parent is cast and throws, which
     * scrollToView catches.
     */
    private final void accumulateOffset(ViewGroup rootLayout, ViewParent view, View deepChild, Point childOffset) {
        ViewGroup mcurrent = (ViewGroup) view;

        // Increment the o/p point with child offset.
        childOffset.x += deepChild.getLeft();
        childOffset.y += deepChild.getTop();

        // Check to see if we have reached the rootLayout
        if (mcurrent.equals(rootLayout)) {
            return;
        }

        // Recurse
        accumulateOffset(rootLayout, mcurrent.getParent(), mcurrent, childOffset);
    }

    /**
     * Created during field initialization on the activity's thread, so messages run on the UI
     * thread and can touch views.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.e(StringDecryptor.indexOf("", 4), StringDecoder.startsWith(43, ""));

            super.handleMessage(msg);

            if (msg.getData() == null)
                return;

            Bundle bundle = msg.getData();

            // A missing group key reads as 0, which is the device section. A negative group
            // ignores the message.
            int groupIndex = bundle.getInt(StringDecoder.startsWith(615, ""), 0);
            if(groupIndex < 0)
                return;

            // A missing child key also reads as 0, so such messages scroll to the section's first
            // child rather than the section itself.
            int childIndex = bundle.getInt(StringDecoder.startsWith(4, ""), 0);

            StringBuilder logmsg=new StringBuilder();
            logmsg.append(StringDecryptor.indexOf("", 1353)).append(groupIndex).append(StringDecoder.startsWith(2009, "")).append(childIndex);

            Log.d(StringDecryptor.indexOf("", 3), logmsg.toString());
            scrollToItemSafely(SummaryActivity.this, groupIndex, childIndex );
        }
    };

    /**
     * Kept so that showConfirmDialog can dismiss an earlier dialog before building a new one, and
     * so the button listeners can dismiss this one.
     */
    public AlertDialog alertDialog = null;

    /**
     * Static entry point used by messageHandler that forwards to scrollToItem.
     */
    public static void scrollToItemSafely(SummaryActivity act, int index,int index2) {
        try {
            act.scrollToItem(index,index2);
        }catch (ResponseParseException ex){
        }
    }

    /**
     * Static entry point used by the posted scroll task that forwards to scrollToView.
     */
    public static void scrollToViewSafely(SummaryActivity act, ScrollView scrollView, View view) {
        try {
            act.scrollToView(scrollView, view);
        }catch (ResponseParseException ex){
        }
    }

    /**
     * Accessor used by the posted scroll task to reach the field.
     */
    public static ScrollView getScrollView(SummaryActivity act) {
        return act.scrollView;
    }

    public static LinearLayout getContentContainer(SummaryActivity act) {
        return act.contentContainer;
    }

    @Override
    public void onResume() {
        super.onResume();

        WirelessServerClient wscl = WirelessServerClient.getInstance(getApplicationContext());

        // Registered again on every resume, so WirelessServerClient delivers its scroll messages
        // to this activity's handler.
        wscl.setMainHandler(messageHandler);
    }

    private void showConfirmDialog(int messageResId) {
        AlertDialog.Builder dialogBuilder;

        if(alertDialog != null) {
            alertDialog.dismiss();
        }

        dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);

        alertDialog = dialogBuilder.setTitle(R.string.user_msg_resolution_confirm_title)
                .setMessage(messageResId)
                .setPositiveButton(R.string.str_yes,null)
                .setNegativeButton(R.string.str_no, null)
                .create();

        // The dialog is neither cancelable nor closed by an outside touch, so only Yes or No close
        // it and each sends an answer.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        // AlertDialog.getButton returns null until the dialog is shown, so these listeners are
        // attached after show() and replace the null ones from the builder.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    // Yes dismisses the dialog and enqueues a request with true.
                    WirelessServerClient.getInstance(SummaryActivity.this).enqueue(StringDecryptor.indexOf("", -2), true);
                }
                catch (ResponseParseException ex){
                }

            }
        });

        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                // No dismisses the dialog and enqueues a request with false, built from a
                // different StringDecoder value than the Yes branch.
                WirelessServerClient.getInstance(SummaryActivity.this).enqueue(StringDecoder.startsWith(108+65, ""), false);
            }
        });
    }
}
