package org.velnovio.wirelessapp;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.velnovio.mobilediagnostics.R;

@Deprecated
public class BatteryStatusFragment extends BaseTestActivity {

    private TextView titleText;
    private BroadcastReceiver receiver;
    private RelativeLayout batteryLayout ;
    private RelativeLayout actualCapacityLayout ;
    private LinearLayout batteryTestResult;
    private int checkIndex;
    private RelativeLayout contentPanel;

    private TextView chargingLevelValue;
    private TextView firmwareValue;
    private TextView osVersionValue;
    private TextView designCapacityValue;
    private TextView actualCapacityValue;
    private TextView batteryHealthValue;
    private TextView levelText;

    private ProgressBar progressBar5;
    private TextView dateText;
    private TextView captionText;
    private TextView countText;
    private TextView hintText;
    private TextView idText;
    private TextView headerView;
    private Button actionButton;
    private int columnCount=3;
    private int defaultState=1;
    private boolean locked = false;
    private ImageView statusIcon;

    private final void applyState(int i2) {
        this.checkIndex = i2;
        if (isNetworkConnecting()) {
            this.progressBar5.setVisibility(0);
            LocalBroadcastManager.getInstance(
                Integer.parseInt("0") != 0 ? null : this).
            registerReceiver(this.receiver, Integer.parseInt("0") != 0 ? null : new IntentFilter(StringLookup.indexOf("lvb(wm{|joda!gx`vxpedyij5HXMK_SGPQIRTW\\ZOMYKK", 3)));
            BatteryTestLauncher.start();
            return;
        }
        showErrorDialog(this.checkIndex, this.defaultState, this.columnCount);
    }

    
    private final void updateBatteryInfo() {
        try {
            this.titleText.setText(R.string.battery_performance_results);
            if (BatteryInfo2.getInstance().getTestStatus() == 0 || BatteryInfo2.getInstance().getTestStatus() == 1) {
                this.batteryTestResult.setVisibility((Integer.parseInt("0") != 0 ? 1 : 0));
                this.contentPanel.setVisibility(0);
                if (BatteryInfo2.getInstance().getMeasuredCapacity() > BatteryInfo2.getInstance().getRatedCapacity()) {
                    this.actualCapacityLayout.setVisibility((Integer.parseInt("0") != 0 ? 1 : 0));
                }
                this.batteryLayout.setVisibility((Integer.parseInt("0") != 0 ? 1 : 0));
                if (StringLookup.indexOf("\t%3;\u0004+*\"", -33).equalsIgnoreCase(BatteryInfo2.getInstance().getHealthStatus())) {
                    this.batteryHealthValue.setText(R.string.vgood);
                } else if (StringLookup.indexOf("\u001e548", -7).equalsIgnoreCase(BatteryInfo2.getInstance().getHealthStatus())) {
                    this.batteryHealthValue.setText(R.string.good);
                } else if (StringLookup.indexOf("Fdb", 4).equalsIgnoreCase(BatteryInfo2.getInstance().getHealthStatus())) {
                    this.batteryHealthValue.setText(R.string.bad);
                } else {
                    this.batteryHealthValue.setText(R.string.unknown);
                }
                TextView textView = this.levelText;
                StringBuilder sb2 = new StringBuilder();
                sb2.append((int) BatteryInfo2.getInstance().getLevelPercent());
                sb2.append("%");
                textView.setText(sb2.toString());
                TextView textView2 = this.designCapacityValue;
                StringBuilder sb3 = new StringBuilder();
                sb3.append("");
                sb3.append((int) BatteryInfo2.getInstance().getBatteryLevel());
                textView2.setText(sb3.toString());
                TextView textView3 = this.actualCapacityValue;
                StringBuilder sb4 = new StringBuilder();
                sb4.append("");
                sb4.append((int) BatteryInfo2.getInstance().getBatteryCapacity());
                textView3.setText(sb4.toString());
                TextView textView4 = this.chargingLevelValue;
                StringBuilder sb5 = new StringBuilder();
                sb5.append("");
                sb5.append(BatteryInfo2.getInstance().readBatteryLevel(this));
                textView4.setText(sb5.toString());
                TextView textView5 = this.hintText;
                StringBuilder sb6 = new StringBuilder();
                sb6.append("");
                sb6.append(BatteryInfo.getBatteryFraction(this));
                textView5.setText(sb6.toString());
                return;
            }
            updateResultsView();
        } catch (WirelessAppException e2) {
        }
    }

    private final void updateDeviceInfo() {
        WifiSessionState instance = WifiSessionState.getInstance();
        DeviceInfo3 deviceInfo = DeviceInfo3.getInstance(Integer.parseInt("0") != 0 ? null : this);
        TextView textView = this.dateText;
        if (!(Integer.parseInt("0") != 0)) {
            textView.setText(deviceInfo.capitalize(deviceInfo.getManufacturer()));
            textView = this.idText;
        }
        if (!(Integer.parseInt("0") != 0)) {
            textView.setText(instance.getApiKey());
        }
        String file = deviceInfo.getImei();
        if (file == null || file.isEmpty()) {
            file = getResources().getString(R.string.not_available);
        }
        TextView textView2 = this.captionText;
        if (!(Integer.parseInt("0") != 0)) {
            textView2.setText(file);
            textView2 = this.firmwareValue;
        }
        if (!(Integer.parseInt("0") != 0)) {
            textView2.setText(deviceInfo.getDeviceId());
            textView2 = this.osVersionValue;
        }
        if (!(Integer.parseInt("0") != 0)) {
            textView2.setText(new StringBuilder().append(StringDecoder.startsWith(6, "Gil{ebh-")).append(deviceInfo.getAndroidVersion2()).toString());
            instance = WifiSessionState.getInstance();
        }
        String formatDefault = Integer.parseInt("0") != 0 ? null : FileUtils2.DateUtils.formatDefault(instance.getReceivedBytes());
        this.countText.setText(formatDefault);
        if (this.locked) {
            setupSessionIdCopy();
        } else {
            this.headerView.setText(StringDecoder.startsWith(3, "ME"));
        }
    }

    public static void runUpdate(BatteryStatusFragment batteryStatusFragment) {
        batteryStatusFragment.saveSummaryImage();
    }

    public static void applyValues(BatteryStatusFragment batteryStatusFragment, int i2, int i3, int i4) {
        try {
            batteryStatusFragment.showErrorDialog(i2, i3, i4);
        } catch (WirelessAppException e2) {
        }
    }

    public static BroadcastReceiver getReceiver(BatteryStatusFragment batteryStatusFragment) {
        return batteryStatusFragment.receiver;
    }

    public static Button getActionButton(BatteryStatusFragment batteryStatusFragment) {
        return batteryStatusFragment.actionButton;
    }

    public static boolean setRefreshPending(BatteryStatusFragment batteryStatusFragment, boolean z) {
        try {
            batteryStatusFragment.locked = z;
            return z;
        } catch (WirelessAppException e2) {
            return false;
        }
    }
}
