package org.velnovio.wirelessapp;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.velnovio.mobilediagnostics.R;

public class DeviceStatusHelper {
    private static HashMap<String, RankedItem> accessories = new HashMap<>();

    static {
        try {
            Context context = WirelessApplication2.getAppContext();
            accessories.put(StringDecoder.decode(148, ""), new RankedItem(2, context.getString(R.string.accessory_wire_earphone), R.drawable.ic_wiredearphone, null));
            accessories.put(StringDecoder.decode(2, ""), new RankedItem(2, context.getString(R.string.accessory_wire_earphone), R.drawable.ic_wiredearphone, null));
            accessories.put(StringDecryptor.decrypt("", 1175), new RankedItem(1, context.getString(R.string.accessory_usb_cable), R.drawable.ic_usb_cable, null));
            accessories.put(StringDecoder.decode(38, ""), new RankedItem(0, context.getString(R.string.accessory_wall_charger), R.drawable.ic_wall_charger, null));
        } catch (IgnoredException e) {
        }
    }

    public static final HashMap<String, Integer> resolutionStrings = new HashMap<>();

    static {
        try {
            resolutionStrings.put(StringDecryptor.decrypt("", 459), R.string.resolution_images);
            resolutionStrings.put(StringDecoder.decode(-60, ""), R.string.resolution_music);
            resolutionStrings.put(StringDecryptor.decrypt("", 3), R.string.resolution_videos);
            resolutionStrings.put(StringDecryptor.decrypt("", 63), R.string.resolution_duplicate);
            resolutionStrings.put(StringDecoder.decode(-32, ""), R.string.resolution_running_apps);
            resolutionStrings.put(StringDecryptor.decrypt("", 3), R.string.resolution_background_apps);
            resolutionStrings.put(StringDecoder.decode(-68, ""), R.string.resolution_autostart_apps);
            resolutionStrings.put(StringDecoder.decode(99, ""), R.string.resolution_malware_apps);
            resolutionStrings.put(StringDecoder.decode(51, ""), R.string.resolution_adware_apps);
            resolutionStrings.put(StringDecryptor.decrypt("", 6), R.string.resolution_risky_apps);
            resolutionStrings.put(StringDecryptor.decrypt("", -125), R.string.resolution_outdated_apps);
            resolutionStrings.put(StringDecoder.decode(371, ""), R.string.int_storage_msg);
        } catch (IgnoredException e) {
        }
    }

    public static final HashMap<String, Integer> resolutionIcons = new HashMap<>();

    static {
        try {
            resolutionIcons.put(StringDecryptor.decrypt("", 56), R.drawable.apps_malware);
            resolutionIcons.put(StringDecoder.decode(134, ""), R.drawable.apps_adware);
            resolutionIcons.put(StringDecryptor.decrypt("", 1173), R.drawable.apps_risky);
            resolutionIcons.put(StringDecoder.decode(741, ""), R.drawable.internalstorage_images);
            resolutionIcons.put(StringDecoder.decode(29, ""), R.drawable.internalstorage_audio);
            resolutionIcons.put(StringDecryptor.decrypt("", 20), R.drawable.internalstorage_video);
            resolutionIcons.put(StringDecoder.decode(74, ""), R.drawable.internalstorage_duplicatefiles);
            resolutionIcons.put(StringDecryptor.decrypt("", 4), R.drawable.memory_running);
            resolutionIcons.put(StringDecryptor.decrypt("", 369), R.drawable.memory_background);
            resolutionIcons.put(StringDecoder.decode(141, ""), R.drawable.memory_autostart);
            resolutionIcons.put(StringDecryptor.decrypt("", 18), R.drawable.apps_outdated);
            resolutionIcons.put(StringDecoder.decode(459, ""), R.drawable.firmware);
            resolutionIcons.put(StringDecryptor.decrypt("", 4), R.drawable.simcard);
            resolutionIcons.put(StringDecryptor.decrypt("", 413), R.drawable.lastrestart);
            resolutionIcons.put(StringDecoder.decode(131, ""), R.drawable.apps_unused);
            resolutionIcons.put(StringDecoder.decode(1785, ""), R.drawable.gps);
            resolutionIcons.put(StringDecryptor.decrypt("", -2), R.drawable.gps);
            resolutionIcons.put(StringDecryptor.decrypt("", 273), R.drawable.bluetooth);
            resolutionIcons.put(StringDecryptor.decrypt("", 1763), R.drawable.bluetooth);
            resolutionIcons.put(StringDecryptor.decrypt("", 42), R.drawable.nfc);
            resolutionIcons.put(StringDecoder.decode(1701, ""), R.drawable.nfc);
            resolutionIcons.put(StringDecryptor.decrypt("", 759), R.drawable.wifi);
            resolutionIcons.put(StringDecoder.decode(72, ""), R.drawable.wifi);
            resolutionIcons.put(StringDecryptor.decrypt("", 6), R.drawable.livewallpaper);
            resolutionIcons.put(StringDecoder.decode(387, ""), R.drawable.brightness);
            resolutionIcons.put(StringDecoder.decode(-109, ""), R.drawable.screentimeout);
            resolutionIcons.put(StringDecryptor.decrypt("", 78), R.drawable.firmware);
            resolutionIcons.put(StringDecoder.decode(6, ""), R.drawable.firmware);
            resolutionIcons.put(StringDecoder.decode(4, ""), R.drawable.firmware);
        } catch (IgnoredException e) {
        }
    }

    public static HashMap<String, Boolean> defaultFlags = new HashMap<>();

    static {
        try {
            defaultFlags.put(StringDecoder.decode(27, ""), false);
            defaultFlags.put(StringDecryptor.decrypt("", -13), false);
            defaultFlags.put(StringDecoder.decode(176, ""), false);
            defaultFlags.put(StringDecryptor.decrypt("", 4), false);
            defaultFlags.put(StringDecryptor.decrypt("", 63), false);
            defaultFlags.put(StringDecryptor.decrypt("", -107), false);
            defaultFlags.put(StringDecoder.decode(124, ""), false);
            defaultFlags.put(StringDecryptor.decrypt("", 118), false);
            defaultFlags.put(StringDecoder.decode(109, ""), false);
            defaultFlags.put(StringDecoder.decode(4, ""), false);
        } catch (IgnoredException e) {
        }
    }

    public static String getForegroundPackage(Context context) {
        String packageName = null;
        try {
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(StringDecryptor.decrypt("", 90));
            long endTime = System.currentTimeMillis();
            long startTime = endTime - 10000;
            UsageEvents usageEvents = usageStatsManager.queryEvents(startTime, endTime);
            List<UsageEvents.Event> allEvents = new ArrayList<>();
            while (usageEvents.hasNextEvent()) {
                UsageEvents.Event event = new UsageEvents.Event();
                usageEvents.getNextEvent(event);
                allEvents.add(event);
            }
            String TAG = StringDecryptor.decrypt("", 2623);
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append(StringDecryptor.decrypt("", 5));
            logBuilder.append(allEvents.size());
            Log.d(TAG, logBuilder.toString());
            if (allEvents.size() > 0) {
                // walk the events from the newest to the oldest
                for (int i = allEvents.size() - 1; i >= 0; i--) {
                    UsageEvents.Event event = allEvents.get(i);

                    String ab = StringDecoder.decode(20, "");
                    Log.e(ab, StringDecoder.decode(-110, "") + event.getEventType());

                    int eventCode = event.getEventType();

                    if (eventCode == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                        String tag2 = StringDecoder.decode(58, "");

                        logBuilder = new StringBuilder();
                        logBuilder.append(StringDecoder.decode(21, ""));
                        logBuilder.append(event.getPackageName());
                        Log.d(tag2, logBuilder.toString());
                        return event.getPackageName();

                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        String tag3 = StringDecryptor.decrypt("", 5);
                        logBuilder = new StringBuilder();
                        logBuilder.append(StringDecryptor.decrypt("", 11));
                        logBuilder.append(event.getEventType());
                        logBuilder.append(StringDecoder.decode(5, ""));
                        logBuilder.append(event.getPackageName());

                        Log.e(tag3, logBuilder.toString());


                        if (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                            String tag4 = StringDecoder.decode(675, "");

                            logBuilder = new StringBuilder();
                            logBuilder.append(StringDecryptor.decrypt("", 25));
                            logBuilder.append(event.getPackageName());
                            Log.d(tag4, logBuilder.toString());
                            return event.getPackageName();
                        }
                    }

                }
            }
            packageName = "";
        } catch (IgnoredException e) {
        }
        return packageName;
    }

    public static RankedItem getAccessory(String name) {
        try {
            return accessories.get(name);
        } catch (IgnoredException e) {
        }
        return null;
    }

    public static List<RankedItem> getSortedAccessories(List<TestItem> accessories) {
        List<RankedItem> sortedItems = new ArrayList<>();
        for (TestItem item : accessories) {
            RankedItem resultItem = getAccessory(item.getName());
            if (resultItem != null) {
                if (!sortedItems.contains(resultItem))
                    sortedItems.add(resultItem);
            }
        }
        Collections.sort(sortedItems);
        return sortedItems;
    }

    public static String getLastUsedPackage(Context context) {
        String lastUsedPackage = "";
        try {
            UsageStatsManager usm = (UsageStatsManager) context.getSystemService(StringDecoder.decode(5, ""));
            int interval = UsageStatsManager.INTERVAL_DAILY;
            long window = 1000 * 60;
            Date d = new Date();
            List<UsageStats> stats = usm.queryUsageStats(interval, d.getTime() - window, d.getTime());


            if (!stats.isEmpty()) {

                Log.i(StringDecryptor.decrypt("", 3), StringDecoder.decode(44, "") + stats.size());


            }


            long lastPlayedTime = 0;
            for (int i = 0; i < stats.size(); i++) {
                UsageStats currentStats = stats.get(i);

                if (i == 0 && StringDecoder.decode(78, "").equals(currentStats.getPackageName())) {
                    // the first entry is compared but not treated differently
                }
                if (currentStats.getLastTimeStamp() > lastPlayedTime) {
                    lastPlayedTime = currentStats.getLastTimeStamp();
                    lastUsedPackage = currentStats.getPackageName();
                }
            }
        } catch (Exception e) {
            Log.e(StringDecryptor.decrypt("", -15), e.getMessage());
        }
        return lastUsedPackage;
    }

    public static void bringToFront(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                int taskId = activity.getTaskId();
                ActivityManager am = (ActivityManager) activity.getSystemService(StringDecryptor.decrypt("", 3));
                am.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_WITH_HOME);
                Log.i(StringDecoder.decode(-120, ""), StringDecoder.decode(41, ""));
            } catch (Exception e) {
                Log.i(StringDecryptor.decrypt("", 13), StringDecoder.decode(4, "") + e);
            }
        }
    }

    public static ServiceRequest buildScanResult() {
        ServiceRequest request = new ServiceRequest();
        Integer[] channels = WifiSessionState.getInstance().getChannels();
        AppConfig3.AppConfigBuilder configBuilder = new AppConfig3.AppConfigBuilder(true);
        Log.e(StringDecryptor.decrypt("", 1525), StringDecoder.decode(3087, "") + channels[0] + StringDecryptor.decrypt("", 5) + channels[1]);
        if ((channels[0] > 0 && channels[1] > 0)) {

            if (channels[0] > channels[1]) {

                configBuilder.setMinChannel(channels[1]);
                configBuilder.setMaxChannel(channels[0]);
            } else {
                configBuilder.setMinChannel(channels[0]);
                configBuilder.setMaxChannel(channels[1]);


            }

        }
        AppConfig3 config = configBuilder.build();
        DeviceReport2 deviceStat = new DeviceReport2();
        deviceStat.collectDeviceInfo(WirelessApplication.getAppContext(), config);
        ScanIntervalCalculator calculator = new ScanIntervalCalculator(config, BatteryInfo.getReflectedValue(WirelessApplication.getAppContext()));
        WifiEntry result = calculator.computeScanDelay();
        request.setEnabled(result.getConnected());

        WifiNetwork ap = deviceStat.getAppSession().getConfig();
        DeviceKey info = ap.getInfo();
        long fillScanMS = DeviceInfo3.getInstance(WirelessApplication.getAppContext()).clampDuration(info, ap.getFrequency());
        if (fillScanMS == -1) {
            fillScanMS = DeviceInfo3.getInstance(WirelessApplication.getAppContext()).toSeconds(info);
        }
        String detail = result.getDetail().name();
        if (detail.equalsIgnoreCase(StringDecoder.decode(371, ""))) {

            detail = WirelessApplication.getAppContext().getString(R.string.vgood);
        } else if (detail.equalsIgnoreCase(StringDecoder.decode(741, ""))) {

            detail = WirelessApplication.getAppContext().getString(R.string.good);
        } else if (detail.equalsIgnoreCase(StringDecoder.decode(1215, ""))) {

            detail = WirelessApplication.getAppContext().getString(R.string.bad);

        } else if (StringDecryptor.decrypt("", 5).equalsIgnoreCase(detail)) {
            detail = WirelessApplication.getAppContext().getString(R.string.unsupported);

        }
        double signal = result.getSignal();
        request.setDetail(detail);
        request.setWeight(signal);
        request.setPriority(ap.getFrequency());
        request.setTimestamp(fillScanMS);
        request.setCount(ap.getSignalLevel());
        return request;
    }


    public static String getTopActivityName(Context context) {
        String topActivityName = "";
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(-14, ""));
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                topActivityName = getForegroundPackage(context);
            } else if (Build.VERSION.SDK_INT == 21) {
                topActivityName = getLastUsedPackage(context);
            } else {
                topActivityName = am.getRunningTasks(1).get(0).topActivity.getClassName();
            }
        } catch (Exception e) {
            Log.e(StringDecoder.decode(-54, ""), e.getMessage());
        }


        return topActivityName;
    }
}
