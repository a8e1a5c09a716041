package org.velnovio.wirelessapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * What the app reads about the device itself: make, model, OS version, identifiers, sensors,
 * location and network state.
 */
public class DeviceInfo3 {

    private static DeviceInfo3 instance;
    private final Context context;

    private DeviceInfo3(Context context) {
        this.context = context;
    }

    public static DeviceInfo3 getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo3(context.getApplicationContext());
        }
        return instance;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getAndroidVersion2() {
        return Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
    }

    public String getDeviceId() {
        return Build.DISPLAY;
    }

    /**
     * The device's own identifier for this app (Settings.Secure.ANDROID_ID)
     */
    @SuppressLint("HardwareIds")
    public String getDeviceIdentifier() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The IMEI where the app may read it, else the device identifier
     */
    @SuppressLint("HardwareIds")
    public String getImei() {
        String imei = null;
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                imei = telephony.getImei();
            }
        } catch (SecurityException | UnsupportedOperationException e) {
            imei = null;
        }
        return imei == null || imei.isEmpty() ? getDeviceIdentifier() : imei;
    }

    @SuppressLint("HardwareIds")
    public String getSerialNumber() {
        try {
            return Build.getSerial();
        } catch (SecurityException e) {
            return Build.UNKNOWN;
        }
    }

    public String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    public boolean hasSensorType(int type) {
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return sensors != null && sensors.getDefaultSensor(type) != null;
    }

    public boolean isGpsEnabled() {
        LocationManager location = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return location != null && location.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Whether the device has a connected network
     */
    public boolean checkSignal() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public String getNetworkOperatorName2() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony == null ? "" : telephony.getNetworkOperatorName();
    }

    public String readSerialNumber() {
        return getSerialNumber();
    }

    /**
     * The hardware platform the device reports
     */
    public String getTag() {
        return Build.HARDWARE;
    }

    public String getWifiSsid() {
        WifiInfo info = getWifiInfo();
        return info == null ? "" : info.getSSID();
    }

    @SuppressLint("HardwareIds")
    public String getHardwareMacAddress() {
        WifiInfo info = getWifiInfo();
        return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
    }

    private WifiInfo getWifiInfo() {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifi == null ? null : wifi.getConnectionInfo();
    }

    /** The Wi-Fi signal (RSSI, dBm) of the current connection */
    public int getSignalStrength() {
        WifiInfo info = getWifiInfo();
        return info == null ? 0 : info.getRssi();
    }

    public boolean checkWifiEnabled() {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifi != null && wifi.isWifiEnabled();
    }

    public boolean isMobileDataEnabled() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony != null && telephony.isDataEnabled();
    }

    /**
     * The storage still free on the data partition, in bytes
     */
    public long getElapsedTime() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    /**
     * The type name of the active network (e.g. WIFI, MOBILE), or "" when none is active
     */
    public String getNetworkState() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return network == null ? "" : network.getTypeName();
    }

    private Intent getBatteryIntent() {
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * The battery charge in percent, or -1 when it is not known
     */
    public int getBatteryLevel() {
        Intent battery = getBatteryIntent();
        if (battery == null) {
            return -1;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? -1 : 100 * level / scale;
    }

    public String getBatteryTechnoloGy() {
        Intent battery = getBatteryIntent();
        String technology = battery == null ? null : battery.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        return technology == null ? "" : technology;
    }

    public String getBatteryExtra() {
        return getBatteryTechnoloGy();
    }

    // Lowest screen brightness the system settings offer (SettingsHolder.setBrightness)
    public int getResourceInteger(Context context) {
        int id = context.getResources().getSystem().getIdentifier("config_screenBrightnessSettingMinimum", "integer", "android");
        return id == 0 ? 0 : context.getResources().getSystem().getInteger(id);
    }

    // Highest screen brightness the system settings offer
    public int getSystemResourceInt(Context context) {
        int id = context.getResources().getSystem().getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
        return id == 0 ? 255 : context.getResources().getSystem().getInteger(id);
    }

    /**
     * The device description the app sends when it looks up its store (HomeSplashActivity2)
     */
    public DeviceInfo4 buildReport(WifiSessionState state, Context context) {
        DeviceInfo4 report = new DeviceInfo4(getManufacturer(), getModel(), getDeviceId(), getAndroidVersion(), getImei());
        report.setSerialNo(getSerialNumber());
        report.setBuildNumber(Build.ID);
        report.setApiLevel(String.valueOf(Build.VERSION.SDK_INT));
        report.setPlatform(getTag());
        report.setDeviceLocale(context.getResources().getConfiguration().locale.toString());
        report.setCarriers(getNetworkOperatorName2());
        report.setConnectedNetworkType(getNetworkState());
        report.setMobileData(isMobileDataEnabled());
        report.setAvlInternalStorage(getElapsedTime());
        report.setBatteryLevel(getBatteryLevel());
        report.setBatteryType(getBatteryTechnoloGy());
        report.setLastRestart(System.currentTimeMillis() - android.os.SystemClock.elapsedRealtime());
        return report;
    }

    /**
     * The duration the battery readings give, bounded by the given limit; -1 when the readings have none
     */
    public long clampDuration(DeviceKey info, int limit) {
        long duration = info.getDurationMs();
        if (duration < 0) {
            return -1;
        }
        return Math.min(duration, limit);
    }

    /**
     * The time stamp of the battery readings, in seconds
     */
    public long toSeconds(DeviceKey info) {
        long timestamp = info.getTimestampMillis();
        return timestamp < 0 ? 0 : timestamp / 1000;
    }
}
