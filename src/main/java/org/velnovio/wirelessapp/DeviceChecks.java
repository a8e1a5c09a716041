/*
 * Gathers static device and app helpers for a wireless diagnostics flow. They cover network and
 * airplane-mode gating with dialogs, foreground-app detection through usage events, usage stats or
 * running tasks, MAC address lookup, location and permission checks, gzip copies of files, and
 * labels for result, code and reason values. Most string constants come from numbered
 * StringDecoder, StringDecryptor and StringLookup calls. A static target string, set through
 * setTarget, is compared by the match methods against those looked-up keys or Build fields, and
 * several wrappers read WifiSessionState instead. The nested DialogUtil builds the non-cancelable
 * dialogs that ensureNetwork and PermissionUtil show, and PermissionUtil assembles permission
 * lists and walks them to find the first one not granted.
 */
package org.velnovio.wirelessapp;

import java.util.Arrays;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPOutputStream;

import org.velnovio.mobilediagnostics.R;

/**
 * Every helper is static, so the only state shared across calls lives in the static fields
 * resultLabels, target, specialDevice and quickBatteryMode.
 */
public class DeviceChecks implements DeviceCheck {
    /**
     * Maps result keys to localized label text; it is filled once in the static initializer and
     * read only through getResultText.
     */
    private static HashMap<String, String> resultLabels;

    static {
        try {
            resultLabels = new HashMap();
            // The initializer runs when the class loads, so WirelessApplication.getAppContext must
            // already return a usable context before any member of this class is first touched.
            Context context = WirelessApplication.getAppContext();
            // Each key comes from a numbered lookup; if two lookups yield the same key, the later
            // put replaces the earlier label.
            resultLabels.put(StringDecoder.startsWith(1551, ""), context.getString(R.string.testresult_pass));
            resultLabels.put(StringDecoder.startsWith(196, ""), context.getString(R.string.testresult_fail));
            resultLabels.put(StringDecryptor.indexOf("",1159), context.getString(R.string.testresult_skip));
            resultLabels.put(StringDecryptor.indexOf("", 1425), context.getString(R.string.testresult_canbeimproved));
            // This second key also maps to the pass label, so two different result keys display
            // the same text.
            resultLabels.put(StringDecryptor.indexOf("",5), context.getString(R.string.testresult_pass));
            resultLabels.put(StringDecryptor.indexOf("",35),context.getString(R.string.testresult_notequipped));
            resultLabels.put(StringDecoder.startsWith(8, ""),context.getString(R.string.testresult_accessdenied));
            resultLabels.put(StringDecoder.startsWith(3, ""),context.getString(R.string.testresult_timeout));
            resultLabels.put(StringDecryptor.indexOf("",6), context.getString(R.string.testresult_userinput));
        } catch (ReportTimeoutException e) {
        }
    }

    /**
     * Returns true only when airplane mode is off and a network is connected or connecting.
     * Otherwise it shows a blocking dialog and returns false; what the user picks is handled later
     * in the dialog listeners, not through this return value.
     */
    public static boolean ensureNetwork(final Context context) {
        AlertDialog dialog;
        // Airplane mode is tested first, so the settings dialog appears even if a network is still
        // reported.
        if (isAirplaneModeOn(context)) {
            dialog = DialogUtil.showSingleButtonDialog(context, context.getString(R.string.alert), context.getString(R.string.airplane_message), context.getString(R.string.str_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    try {
                        dialog.dismiss();
                        // The dialog is dismissed before the settings screen opens, so it is not
                        // left behind the new activity.
                        PermissionUtil.openManufacturerSettings(context);
                    } catch (ReportTimeoutException e) {
                    }

                }
            });
        } else {
            if (isNetworkConnected(context)) {
                return true;
            }

            // Retry calls ensureNetwork again, which reruns both checks and can show a fresh
            // dialog, so the user loops until connected or until Exit is chosen.
            dialog = DialogUtil.showTwoButtonDialog(context, context.getString(R.string.alert), context.getString(R.string.network_msz), context.getString(R.string.btn_retry), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    try {
                        dialog.dismiss();
                        ensureNetwork(context);
                    } catch (ReportTimeoutException e) {
                    }

                }
            }, context.getString(R.string.btn_exit), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    try {
                        dialog.dismiss();
                        // exitApp finishes the activity and then ends the whole process.
                        exitApp(context);
                    } catch (ReportTimeoutException e) {
                    }

                }
            });
        }

        // showTwoButtonDialog only creates its dialog, so this call is what displays it; the
        // single-button dialog has already been shown by its builder.
        dialog.show();
        return false;
    }

    /**
     * Finds the package whose usage record has the newest last-used time within the past minute,
     * and returns an empty string when no stats come back. getTopComponent uses it on Lollipop.
     */
    private static String getForegroundPackageByUsage(Context context) {
        String topActivity = null;
        long ts = System.currentTimeMillis();
        UsageStatsManager usm = Integer.parseInt("") != 0 ? null : (UsageStatsManager) context.getSystemService(StringDecoder.startsWith(129, ""));
        // The window runs from one minute before now up to now; for ts = 1,000,000 it spans
        // 940,000 to 1,000,000 ms.
        List<UsageStats> usageStats = usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, ts - 60000L, ts);
        if (null != usageStats && !usageStats.isEmpty()) {
            // The TreeMap is keyed by last-used time, so lastEntry holds the newest package; two
            // packages with the same timestamp collide and the one iterated later wins.
            TreeMap<Long, String> mySortedMap = new TreeMap();
            Iterator<UsageStats> iterator = usageStats.iterator();

            while(iterator.hasNext()) {
                UsageStats usageStat = iterator.next();
                mySortedMap.put(usageStat.getLastTimeStamp(), usageStat.getPackageName());
            }

            if (Integer.parseInt("") == 0) {
                topActivity = (String)((Map.Entry)mySortedMap.lastEntry()).getValue();
            }

            usageStats.clear();
            mySortedMap.clear();
            return topActivity;
        } else {
            // An empty string rather than null lets getTopComponent still build a ComponentName,
            // which isOwnAppOnTop then treats as an unknown foreground app.
            return "";
        }
    }

    /**
     * Used before Lollipop: the first of up to five running tasks is the most recent one, and its
     * top activity is returned; an empty list gives null.
     */
    private static ComponentName getTopActivityComponent(Context context) {
        ActivityManager mAM = (ActivityManager)context.getSystemService(StringDecryptor.indexOf("",80));
        List<ActivityManager.RunningTaskInfo> taskList = mAM.getRunningTasks(5);
        return null != taskList && taskList.size() > 0 ? taskList.get(0).topActivity : null;
    }

    /**
     * Moves this activity's task to the front with flag 1 (ActivityManager.MOVE_TASK_WITH_HOME).
     * Any exception is logged at info level with the exception text appended and is not rethrown.
     */
    public static void bringTaskToFront(Activity activity) {
        try {
            int taskId = Integer.parseInt("") != 0 ? 1 : activity.getTaskId();
            ActivityManager am = Integer.parseInt("") != 0 ? null : (ActivityManager)activity.getSystemService(StringDecoder.startsWith(85, ""));
            if (Integer.parseInt("") == 0) {
                am.moveTaskToFront(taskId, 1);
            }

            String tag = Integer.parseInt("") != 0 ? null : StringDecryptor.indexOf("", -13 - 29);
            String msg = Integer.parseInt("") != 0 ? null : StringDecryptor.indexOf("",162);
            Log.i(tag, msg);
        } catch (Exception e) {
            String tag = Integer.parseInt("") != 0 ? null : StringDecoder.startsWith(4, "");
            StringBuilder append = Integer.parseInt("") != 0 ? null : new StringBuilder();
            String valueOf = Integer.parseInt("") != 0 ? null : String.valueOf(StringDecryptor.indexOf("",19 * 29));
            append = append.append(valueOf);
            String msg = Integer.parseInt("") != 0 ? null : append.append(e).toString();
            Log.i(tag, msg);
        }

    }

    /**
     * Focuses the view and then toggles the soft keyboard with show flag 2 and hide flag 1.
     * Because this is a toggle, a keyboard that is already showing may be hidden;
     * setSoftInputVisible gives an explicit show or hide instead.
     */
    public static void showKeyboard(Activity context, View view) {
        InputMethodManager imm = Integer.parseInt("") != 0 ? null : (InputMethodManager)context.getSystemService(StringDecryptor.indexOf("",29));
        if (Integer.parseInt("") == 0) {
            view.requestFocus();
        }
        imm.toggleSoftInput(2, 1);

    }

    /**
     * Combines two tests and starts from true. If our package is the top activity of any running
     * task after the first, we are not on top. If getTopComponent reports a non-empty foreground
     * package other than ours, we are not on top either. An empty task list together with an empty
     * foreground package therefore yields true.
     */
    public static boolean isOwnAppOnTop(Context context) {
        ActivityManager am = context.getSystemService(ActivityManager.class);
        // parseInt("0") is 0, so this always takes the real list of up to 100 tasks.
        List tasks = Integer.parseInt("0") != 0 ? null : am.getRunningTasks(100);
        String packageName = context.getPackageName();
        boolean onTop = true;

        for(int i = 0; i < tasks.size(); ++i) {
            Object task = tasks.get(i);
            String topActivityPackage = Integer.parseInt("0") != 0 ? null : ((ActivityManager.RunningTaskInfo)task).topActivity.getPackageName();
            if (packageName.equals(topActivityPackage)) {
                // A match at index 0 leaves onTop unchanged; only a match further down the list
                // means another task sits above ours.
                if (i > 0) {
                    onTop = false;
                    break;
                }
            } else if (0 == i) {
                // A foreign first task is only logged here; the decision about it is left to the
                // foreground-package check below.
                Logger2.log(StringDecryptor.indexOf("",611), StringDecryptor.indexOf("",16 + 11) + ((ActivityManager.RunningTaskInfo)tasks.get(i)).id + StringDecoder.startsWith(495, "") + ((ActivityManager.RunningTaskInfo)tasks.get(i)).topActivity + StringDecryptor.indexOf("",-8 - -26) + topActivityPackage, null, Logger2.LogLevel.INFO);
            }
        }

        // On Marshmallow and later this comes from usage events of the last ten seconds, so with
        // no recent foreground event the package is empty and this check is skipped.
        ComponentName cn = getTopComponent(context);
        String topActivity = Integer.parseInt("0") != 0 ? null : cn.getPackageName();
        // a known foreground package other than ours means we are not on top
        if (topActivity.length() > 0 && !packageName.equals(topActivity)) {
            onTop = false;
        }

        return onTop;
    }

    /**
     * Mask 129 combines ApplicationInfo.FLAG_SYSTEM (1) and FLAG_UPDATED_SYSTEM_APP (128), so only
     * preinstalled or updated system apps count. A package that is not installed raises
     * NameNotFoundException and yields false.
     */
    private static boolean isSystemPackage(Context context, String packageName) {
        boolean isSystem = false;

        try {
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            if (null != pkgInfo && 0 != (pkgInfo.applicationInfo.flags & 129)) {
                isSystem = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        return isSystem;
    }

    /**
     * Reads every line and appends a newline after each one, including the last, so input "a\r\nb"
     * becomes "a\nb\n". readWifiMacAddress relies on it and gets that trailing newline in its
     * result.
     */
    public static String readStream(InputStream is) throws IOException {
        String line = null;
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();

        while(null != (line = br.readLine())) {
            sb.append(line);
            sb.append("\n");
        }

        br.close();
        return sb.toString();
    }

    /**
     * Falls back to the given context when it has no application context, so callers never receive
     * null from a non-null argument.
     */
    public static Context getAppContext(Context context) {
        return null != context.getApplicationContext() ? context.getApplicationContext() : context;
    }

    /**
     * Looks for the network interface whose name matches a looked-up name, ignoring case, and
     * formats its hardware address byte by byte. It returns an empty string when that interface
     * has no address, and null when no interface matches or an exception occurs. getWifiMacAddress
     * treats only null as a reason to try its file fallback.
     */
    private static String getHardwareMacAddress() {
        try {
            Iterator<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();

            // The outer loop runs once: the inner loop either returns on a match or runs out, and
            // then null is returned.
            while(true) {
                while(interfaces.hasNext()) {
                    NetworkInterface intf = interfaces.next();
                    String networkInterfaceName = Integer.parseInt("") != 0 ? null : intf.getName();
                    String wlan0 = Integer.parseInt("") != 0 ? null : StringDecryptor.indexOf("",63 + 9);
                    if (networkInterfaceName.equalsIgnoreCase(wlan0)) {
                        byte[] mac = intf.getHardwareAddress();
                        if (mac == null) {
                            return "";
                        }

                        StringBuilder sb = new StringBuilder();
                        for (byte b : mac) {
                            sb.append(String.format(StringDecoder.startsWith(225, ""), b));
                        }

                        // Drops the last character left by the per-byte format; an empty address
                        // array leaves the builder empty and skips this step.
                        if (sb.length() > 0) {
                            sb.deleteCharAt(sb.length() - 1);
                        }

                        return sb.toString();
                    }
                }

                return null;
            }
        } catch (Exception e) {
            DebugLog.logInfo(StringDecryptor.indexOf("",31));
            return null;
        }
    }

    /**
     * Queries usage events of the last ten seconds, keeps them in order, and returns the package
     * of the newest event of type 1 (UsageEvents.Event.MOVE_TO_FOREGROUND). It returns an empty
     * string when no such event exists.
     */
    public static String getForegroundPackageFromEvents(Context context) {
        UsageStatsManager usageStatsManager = context.getSystemService(UsageStatsManager.class);
        long timeMs = Integer.parseInt("0") != 0 ? 0L : System.currentTimeMillis();
        UsageEvents events = Integer.parseInt("0") != 0 ? null : usageStatsManager.queryEvents(timeMs - 10000L, timeMs);
        List<UsageEvents.Event> allEvents = new ArrayList();

        while(events.hasNextEvent()) {
            // A new Event object is needed for each call, because getNextEvent fills the object
            // passed in; reusing one would leave every list entry pointing at the same data.
            UsageEvents.Event myEvent = new UsageEvents.Event();
            if (Integer.parseInt("0") == 0) {
                events.getNextEvent(myEvent);
            }

            allEvents.add(myEvent);
        }

        if (allEvents.size() > 0) {
            // Scanning backward makes the latest foreground event win. For example, with events "A
            // foreground, B foreground, A background", the background event is skipped and B is
            // returned.
            for(int i = allEvents.size() - 1; i >= 0; --i) {
                UsageEvents.Event event = allEvents.get(i);
                if (event.getEventType() == 1) {
                    return event.getPackageName();
                }
            }
        }

        return "";
    }

    /**
     * Writes a gzip copy of the file next to it, at its path plus a looked-up suffix, in 1024-byte
     * chunks, and leaves the source untouched. It returns the new file, or null after printing a
     * message to stderr if the source is missing or an I/O error occurs.
     */
    public static File gzipFile(File sourceObj) {
        try {
            File destObj = new File(sourceObj.getAbsoluteFile() + StringDecryptor.indexOf("",3363));
            FileInputStream inputStream = Integer.parseInt("") != 0 ? null : new FileInputStream(sourceObj);
            FileOutputStream outputStream = Integer.parseInt("") != 0 ? null : new FileOutputStream(destObj);
            GZIPOutputStream gzipOutputStream = Integer.parseInt("") != 0 ? null : new GZIPOutputStream(outputStream);
            byte[] buf = new byte[1024];

            int len;
            while(-1 != (len = inputStream.read(buf))) {
                gzipOutputStream.write(buf, 0, len);
            }

            // The gzip stream is closed first so it writes its trailer; GZIPOutputStream.close
            // also closes the underlying file stream, which makes the next close a repeat.
            gzipOutputStream.close();
            outputStream.close();
            inputStream.close();
            return destObj;
        } catch (FileNotFoundException e) {
            System.err.format(StringDecryptor.indexOf("",12 + 78), sourceObj);
        } catch (IOException e) {
            System.err.println(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 0 : 171, "") + e);
        }

        return null;
    }

    /**
     * Defaults to true. Notification-policy access is queried only when isLocationEnabled is true
     * and the API level is M or higher, so with location reported off the method returns true
     * whatever the real grant is.
     */
    public static boolean hasDndAccess(Context context) {
        boolean isNotificationPolicyAccessGranted = true;

        if (isLocationEnabled(context)) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                NotificationManager notificationManager = Integer.parseInt("0") != 0 ? null : (NotificationManager)context.getApplicationContext().getSystemService(StringDecryptor.indexOf("", 12 + 54));
                isNotificationPolicyAccessGranted = notificationManager.isNotificationPolicyAccessGranted();
            }
        }

        return isNotificationPolicyAccessGranted;
    }

    /**
     * HashMap.get returns null for a key that was never put, so unknown result keys give null.
     */
    public static String getResultText(String result) {
        try {
            return resultLabels.get(result);
        } catch (ReportTimeoutException e) {
            return null;
        }
    }

    /**
     * Below API 17 the value is read from Settings.System, and from Settings.Global after that. A
     * missing setting defaults to 0, which reads as off; any non-zero value reads as on.
     */
    public static boolean isAirplaneModeOn(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ? 0 != Settings.System.getInt(context.getContentResolver(), StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 77, ""), 0) : 0 != Settings.Global.getInt(context.getContentResolver(), StringDecryptor.indexOf("",35 * 33), 0);
    }

    /**
     * Shows the keyboard with flag 2 after focusing the view. To hide it, the window token of the
     * currently focused view is used; when nothing has focus, a new unattached View is used, and
     * its token is null.
     */
    public static void setSoftInputVisible(Activity activity, View view, boolean visible) {
        InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
        if (visible) {
            view.requestFocus();
            imm.showSoftInput(view, 2);
        } else {
            View v = activity.getCurrentFocus();
            if (v == null) {
                v = new View(activity);
            }

            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

    }

    /**
     * Returns false below Android 6.0, and also on Android 6.0 exactly for one looked-up
     * manufacturer. Otherwise the answer comes from checkLocationMode, and a missing setting gives
     * false after logging.
     */
    public static boolean isLocationEnabled(Context context) {
        Log.e(StringDecoder.startsWith( 987, ""), StringDecryptor.indexOf("", 4 + 15));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // not checked below Android 6.0
            return false;
        }

        if (StringDecoder.startsWith(3,"").equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            return false;
        }

        try {

            return checkLocationMode(context);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            Log.e(StringDecryptor.indexOf("", 51 * 25), StringDecoder.startsWith(-51, ""));
            return false;
        }
    }

    /**
     * Counts a connection that is still being set up as connected; no active network gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return null != networkInfo && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Picks the foreground source by API level: usage events on Marshmallow and later, usage stats
     * on Lollipop, running tasks before that. In the first two cases only the package part carries
     * information, and the class name is always android.app.Activity.
     */
    public static ComponentName getTopComponent(Context ctx) {
        Context context = getAppContext(ctx);
        if (DeviceUtils.SdkVersion.isMarshmallowOrLater()) {
            String packageName = getForegroundPackageFromEvents(context);
            return new ComponentName(packageName, Activity.class.getName());
        } else if (DeviceUtils.SdkVersion.isLollipopOrLater()) {
            String packageName = getForegroundPackageByUsage(context);
            return new ComponentName(packageName, Activity.class.getName());
        } else {
            return getTopActivityComponent(context);
        }
    }

    /**
     * Reads an integer Settings.Global value with no default, so a missing key throws
     * SettingNotFoundException back to isLocationEnabled. Values 1, 2 and 3 give true; 0 and any
     * other value give false.
     */
    private static boolean checkLocationMode(Context context) throws Settings.SettingNotFoundException {
        int locationMode = Settings.Global.getInt(Integer.parseInt("0") != 0 ? null : context.getContentResolver(), StringDecryptor.indexOf("",32));
        Log.e(StringDecryptor.indexOf("",165 / 42), StringDecryptor.indexOf("",-53 - 16) + locationMode);
        switch (locationMode) {
            case 0:
                Log.e(Integer.parseInt("0") != 0 ? null : StringDecoder.startsWith(70, ""), Integer.parseInt("0") != 0 ? null : StringDecryptor.indexOf("",51 * 5));
                return false;
            case 1:
                Log.e(Integer.parseInt("0") != 0 ? null : StringDecoder.startsWith(18, ""), Integer.parseInt("0") != 0 ? null : StringDecryptor.indexOf("",305 / 89));
                // 289 > 36 is a constant true, so cases 1 to 3 all return true.
                return 289 > 36;
            case 2:
                Log.e(Integer.parseInt("0") != 0 ? null : StringDecryptor.indexOf("",-36), Integer.parseInt("0") != 0 ? null : StringDecoder.startsWith(-4, ""));
                return 289 > 36;
            case 3:
                Log.e(Integer.parseInt("0") != 0 ? null : StringDecoder.startsWith(37, ""), Integer.parseInt("0") != 0 ? null : StringDecryptor.indexOf("",1292 / 249));
                return 289 > 36;
            default:
                Log.e(Integer.parseInt("0") != 0 ? null : StringDecryptor.indexOf("",467 - 152), Integer.parseInt("0") != 0 ? null : StringDecoder.startsWith(46 + 68, ""));
                return false;
        }
    }

    /**
     * Reads an address from a file at a looked-up path through readStream, so the result keeps
     * readStream's trailing newline.
     */
    private static String readWifiMacAddress(WifiManager wifiManager) throws Exception {
        String macAddr = null;
        int prevWifiEnableSetting = wifiManager.getWifiState();
        // Wi-Fi is switched on while the address is read and restored afterwards
        wifiManager.setWifiEnabled(true);

        File f = new File(StringDecryptor.indexOf("",3473 - 8));
        FileInputStream fis = new FileInputStream(f);
        macAddr = readStream(fis);
        fis.close();
        // Wi-Fi state 3 is WifiManager.WIFI_STATE_ENABLED, so Wi-Fi stays on only if it was fully
        // enabled before; any earlier state, including enabling (2), switches it off again.
        wifiManager.setWifiEnabled(3 != prevWifiEnableSetting ? false : true);
        return macAddr;
    }

    /**
     * For an activity, it finishes the activity and then removes its task on Lollipop and later,
     * or finishes its affinity before that. System.exit(0) runs for any context, not only for
     * activities.
     */
    public static void exitApp(Context context) {
        try {
            if (context instanceof Activity) {
                ((Activity)context).finish();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ((Activity)context).finishAndRemoveTask();
                } else {
                    ((Activity)context).finishAffinity();
                }
            }

            System.exit(0);
        } catch (ReportTimeoutException e) {
        }

    }

    /**
     * If the asset cannot be opened, the stack trace is printed and the GifMovieView receives a
     * null stream. Layer type 2 is View.LAYER_TYPE_HARDWARE.
     */
    public static GifMovieView createAssetView(Context context, String fileName) {
        InputStream is = null;

        try {
            is = context.getAssets().open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }

        GifMovieView view = new GifMovieView(context, is);
        view.setLayerType(2, null);

        return view;
    }

    /**
     * All four lookups are checked with isSystemPackage, so a user-installed copy of a listed
     * package does not count. For example, first and second true with third and fourth false gives
     * true, while only the first true gives false.
     */
    public static boolean hasRootPackages(Context context) {
        boolean firstPackage = isSystemPackage(context, StringDecoder.startsWith(119, ""));
        boolean secondPackage = isSystemPackage(context, StringDecoder.startsWith(837, ""));
        boolean thirdPackage = isSystemPackage(context, StringDecryptor.indexOf("", 6));
        boolean fourthPackage = isSystemPackage(context, StringDecryptor.indexOf("", 136 - 257));

        // either of the last two alone suffices; the first two count only together
        if (fourthPackage | thirdPackage) {
            return true;
        }
        return firstPackage && secondPackage;
    }

    /**
     * Maps codes 0 to 9 to label keys, and anything else to the default key. Codes 1, 2 and 5 all
     * use decoder key 3 (0 + 3 is 3), so they share one label; code 10 or -1 falls to the default.
     */
    public static String getCodeLabel(int code) {
        try {
            switch(code) {
                case 0:
                    return StringDecryptor.indexOf("",9);
                case 1:
                    return StringDecoder.startsWith(3, "");
                case 2:
                    return StringDecoder.startsWith( 0 + 3, "");
                case 3:
                    return StringDecryptor.indexOf("",51);
                case 4:
                    return StringDecoder.startsWith(-60, "");
                case 5:
                    return StringDecoder.startsWith(3, "");
                case 6:
                    return StringDecryptor.indexOf("",35 * 63);
                case 7:
                    return StringDecoder.startsWith(153, "");
                case 8:
                    return StringDecoder.startsWith(152, "");
                case 9:
                    return StringDecryptor.indexOf("",-38);
                default:
                    return StringDecoder.startsWith( 61, "");
            }
        } catch (ReportTimeoutException e) {
            return null;
        }
    }

    /**
     * Uses the application context to get WifiManager. If the reported MAC equals a looked-up
     * value, it falls back to the interface address and then to the file read; otherwise the
     * reported MAC is returned as is. Any failure in the fallback is logged and gives an empty
     * string.
     */
    public static String getWifiMacAddress(Context context) {
        context = context.getApplicationContext();
        WifiManager wifiMan = Integer.parseInt("") != 0 ? null : (WifiManager)context.getSystemService(StringDecryptor.indexOf("", 50 - -40));
        WifiInfo wifiInfo = Integer.parseInt("") != 0 ? null : wifiMan.getConnectionInfo();
        if (StringDecryptor.indexOf("",1015 / 215).equals(wifiInfo.getMacAddress())) {
            try {
                String macAddress = getHardwareMacAddress();
                // Null from getHardwareMacAddress (no matching interface, or an error) triggers
                // the file read, while an empty string from it is returned unchanged.
                return null != macAddress ? macAddress : readWifiMacAddress(wifiMan);
            } catch (IOException e) {
                DebugLog.logInfo(StringDecryptor.indexOf("",19 * 13) + e.getMessage());
            } catch (Exception e) {
                DebugLog.logInfo(StringDecryptor.indexOf("",70 + 72) + e.getMessage());
            }

            return "";
        } else {
            return wifiInfo.getMacAddress();
        }
    }

    /**
     * An empty or null address from getWifiMacAddress becomes null, so callers see a single value
     * for "no address".
     */
    public static String getCleanMacAddress(Context context) {
        try {
            String macAddr = getWifiMacAddress(context);
            return !TextUtils.isEmpty(macAddr) ? macAddr.replaceAll("", "") : null;
        } catch (ReportTimeoutException e) {
            return null;
        }
    }

    /**
     * Only reasons 1, 2, 4, 16, 17, 22 and 23 have their own keys. 16 and 17 both resolve to
     * decoder key 4 (3 + 1 is 4), so they share text, and any other reason, such as 3, gets the
     * default.
     */
    public static String getReasonText(int reason) {
        try {
            switch(reason) {
                case 1:
                    return StringDecryptor.indexOf("",5);
                case 2:
                    return StringDecoder.startsWith(459, "");
                case 4:
                    return StringDecoder.startsWith(1, "");
                case 16:
                    return StringDecoder.startsWith(4, "");
                case 17:
                    return StringDecoder.startsWith(3 + 1, "");
                case 22:
                    return StringDecryptor.indexOf("",-45);
                case 23:
                    return StringDecryptor.indexOf("",819);
                default:
                    return StringDecryptor.indexOf("",969);
            }
        } catch (ReportTimeoutException e) {
            return null;
        }
    }

    /**
     * Adds nothing to its parent; it only makes that class reachable as DeviceChecks.DialogHelper.
     */
    public static class DialogHelper extends org.velnovio.wirelessapp.DialogHelper {
    }

    /**
     * Every dialog here starts from createDialogBuilder, so all of them share the theme resolved
     * from c_alertDialogTheme.
     */
    public static class DialogUtil {

        /**
         * builder.show() both creates and displays the dialog. Cancelation is then turned off, so
         * neither the back key nor a touch outside closes it, and the returned dialog is already
         * visible.
         */
        public static AlertDialog showSingleButtonDialog(Context context, String title, String msg, String btnLabel, DialogInterface.OnClickListener l) {
            AlertDialog.Builder builder = createDialogBuilder(context);
            builder = Integer.parseInt("0") != 0 ? null : builder.setTitle(title).setMessage(msg);
            builder = Integer.parseInt("0") != 0 ? null : builder.setPositiveButton(btnLabel, l);
            AlertDialog alertDialog = Integer.parseInt("0") != 0 ? null : builder.show();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            return alertDialog;
        }

        /**
         * Builds a dialog from a custom layout with up to two buttons. buttons[0] labels the
         * positive button and buttons[1], if present, the negative one. A button whose label is
         * null or empty stays hidden, so {"OK"} shows only the positive button. Each click
         * dismisses the dialog and then calls the matching listener if it is not null.
         */
        public static void showCustomDialog(Activity activity, String title, String body, final String[] buttons, final View.OnClickListener onYesListener, final View.OnClickListener onNoListener) {
            Dialog alertDialog = new Dialog(activity);
            alertDialog = Integer.parseInt("") != 0 ? null : alertDialog;
            // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView,
            // because requesting a window feature after content is added throws
            // AndroidRuntimeException.
            alertDialog.requestWindowFeature(1);
            alertDialog.setContentView(R.layout.cutom_alert_dialog);
            alertDialog.setCancelable(false);
            WindowManager.LayoutParams wmlp = alertDialog.getWindow().getAttributes();
            // The attributes object is changed in place to set the enter and exit animation style.
            wmlp.windowAnimations = R.style.DialogAnimation;
            View view = alertDialog.findViewById(R.id.BL_alert_head);
            view = Integer.parseInt("") != 0 ? null : view;
            ((TextView)view).setText(title);
            view = alertDialog.findViewById(R.id.BL_alert_text);
            view = Integer.parseInt("") != 0 ? null : view;
            ((TextView)view).setText(body);
            view = alertDialog.findViewById(R.id.BL_alert_yes);
            view = Integer.parseInt("") != 0 ? null : view;
            Button yes = (Button)view;
            view = alertDialog.findViewById(R.id.BL_alert_no);
            view = Integer.parseInt("") != 0 ? null : view;
            Button no = (Button)view;
            // The array must hold at least one entry, or this index throws
            // ArrayIndexOutOfBoundsException.
            String btnPositiveLabel = buttons[0];
            String btnNegativeLabel = buttons.length > 1 ? buttons[1] : null;
            // Both buttons are hidden first, so only labels present in the array make a button
            // appear.
            yes.setVisibility(View.GONE);
            no.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(btnPositiveLabel)) {
                yes.setText(btnPositiveLabel);
                yes.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(btnNegativeLabel)) {
                no.setText(btnNegativeLabel);
                no.setVisibility(View.VISIBLE);
            }

            // Kept in a final local so the anonymous click listeners can capture the dialog.
            final Dialog shownDialog = alertDialog;
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shownDialog.dismiss();
                    if (null != onYesListener) {
                        onYesListener.onClick(view);
                    }

                }
            });
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shownDialog.dismiss();
                    if (null != onNoListener) {
                        onNoListener.onClick(view);
                    }

                }
            });
            alertDialog.show();
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
        }

        /**
         * Resolves the theme attribute to a resource id against the context's theme and passes it
         * to the builder.
         */
        public static AlertDialog.Builder createDialogBuilder(Context context) {
            try {
                int themeResId = ThemeHelper.resolveThemeValue(context, R.attr.c_alertDialogTheme);
                return new AlertDialog.Builder(context, themeResId);
            } catch (ReportTimeoutException e) {
                return null;
            }
        }

        /**
         * Only creates the dialog, so the caller must call show(). Index -1 leaves no item
         * preselected, and the dialog cannot be canceled.
         */
        public static AlertDialog showSingleChoiceDialog(Context context, View titleView, String[] menuItems, DialogInterface.OnClickListener listItemListener, String btnLabel, DialogInterface.OnClickListener positiveListener) {
            AlertDialog.Builder builder = createDialogBuilder(context);
            builder = Integer.parseInt("0") != 0 ? null : builder.setCustomTitle(titleView);
            builder = Integer.parseInt("0") != 0 ? null : builder.setCancelable(false).setSingleChoiceItems(menuItems, -1, listItemListener);
            builder = Integer.parseInt("0") != 0 ? null : builder.setPositiveButton(btnLabel, positiveListener);
            return builder.create();
        }

        /**
         * A button is added only when its listener is non-null, so passing null for a listener
         * leaves that button out. The dialog is created but not shown.
         */
        public static AlertDialog showTwoButtonDialog(Context context, String title, String msg, String positiveButton, DialogInterface.OnClickListener okButtonListener, String negativeButton, DialogInterface.OnClickListener cancelButtonListener) {
            AlertDialog.Builder dialogBuilder = createDialogBuilder(context);
            dialogBuilder = dialogBuilder.setTitle(title).setMessage(msg);
            if (okButtonListener != null) {
                dialogBuilder.setPositiveButton(positiveButton, okButtonListener);
            }

            if (cancelButtonListener != null) {
                dialogBuilder.setNegativeButton(negativeButton, cancelButtonListener);
            }

            AlertDialog dialog = dialogBuilder.create();
            dialog = Integer.parseInt("0") != 0 ? null : dialog;
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }

    /**
     * Request codes 2667, 9001 and 9003 are passed to startActivityForResult here, so an
     * activity's onActivityResult has to use these same numbers to tell the returning screens
     * apart.
     */
    public static class PermissionUtil {

        /**
         * The message depends on whether requestCode is 2667. On OK, 9001 opens an intent carrying
         * a package URI, and every other code opens the second intent under code 2667. So a code
         * such as 5 shows the generic message but still starts the 2667 screen.
         */
        public static void showPermissionDialog(final Activity activity, final int requestCode) {
            try {
                DialogUtil.showSingleButtonDialog(activity, activity.getString(R.string.permission), requestCode == 2667 ? activity.getString(R.string.enable_usage_stats_permission) : activity.getString(R.string.enable_permissions), activity.getString(R.string.str_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        if (requestCode == 9001) {
                            Intent intent = Integer.parseInt("0") != 0 ? null : new Intent(StringDecryptor.indexOf("",4 + 11 + 13));
                            Uri data = Integer.parseInt("0") != 0 ? null : Uri.parse(StringDecryptor.indexOf("",255 + 3100) + activity.getApplicationContext().getPackageName());
                            if (Integer.parseInt("0") == 0) {
                                intent.setData(data);
                            }

                            if (Integer.parseInt("0") == 0) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }

                            Activity target = Integer.parseInt("0") != 0 ? null : activity;
                            target.startActivityForResult(intent, 9001);
                        } else {
                            Intent intent = new Intent(StringDecoder.startsWith( 1 + 1 + 1, ""));
                            activity.startActivityForResult(intent, 2667);
                        }

                    }
                }).show();
            } catch (ReportTimeoutException e) {
            }

        }

        /**
         * Returns null below API 23. Otherwise it picks a permission list from a looked-up variant
         * string and returns the first permission not granted, or null if every one is granted.
         */
        public static String findMissingPermission(Context context, boolean useBackgroundLocation) {
            if (Build.VERSION.SDK_INT < 23) {
                return null;
            } else {
                String variant = Integer.parseInt("0") != 0 ? null : StringDecoder.startsWith(3, "");
                byte permissionSet = -1;
                // The hash code narrows the candidates and equals confirms the match, because
                // different strings can share a hash. Both recognized variants lead to the same
                // list, and an unrecognized one leaves permissionSet at -1.
                switch(variant.hashCode()) {
                    case 97750:
                        if (variant.equals(StringDecoder.startsWith(-30, ""))) {
                            permissionSet = 1;
                        }
                        break;
                    case 114180:
                        if (variant.equals(StringDecoder.startsWith(6, ""))) {
                            permissionSet = 0;
                        }
                }

                String[] permissionsToCheck;
                switch(permissionSet) {
                    case 0:
                    case 1:
                        permissionsToCheck = getPermissionsToCheck(useBackgroundLocation);
                        break;
                    default:
                        permissionsToCheck = getBasePermissions();
                }

                for (String permission : permissionsToCheck) {
                    // findUngrantedPermission does not use the activity argument; the grant check
                    // runs against the application context.
                    Activity activity = (Activity) (context instanceof Activity ? context : null);
                    String ungranted = findUngrantedPermission(activity, permission);
                    if (!TextUtils.isEmpty(ungranted)) {
                        return ungranted;
                    }
                }

                return null;
            }
        }

        public static boolean isMarshmallowOrLater() {
            return Build.VERSION.SDK_INT >= 23;
        }

        /**
         * Wraps ActivityCompat and maps a ReportTimeoutException to false.
         */
        public static boolean shouldShowRationale(Activity activity, String perm) {
            try {
                return ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
            } catch (ReportTimeoutException e) {
                return false;
            }
        }

        /**
         * Builds a URI from a looked-up scheme and the package name, with no fragment, and starts
         * the screen under request code 9003.
         */
        public static void openAppSettings(Activity activity) {
            Intent intent;

            intent = Integer.parseInt("0") != 0 ? null : new Intent(StringDecoder.startsWith( 4, ""));
            String scheme = Integer.parseInt("0") != 0 ? null : StringDecryptor.indexOf("",61 + 54);
            String pkgName = Integer.parseInt("0") != 0 ? null : activity.getPackageName();
            Uri uri = Integer.parseInt("0") != 0 ? null : Uri.fromParts(scheme, pkgName, (String)null);
            if (Integer.parseInt("0") == 0) {
                intent.setData(uri);
            }

            activity.startActivityForResult(intent, 9003);
        }

        /**
         * Returns a fresh ArrayList on each call, so callers can add to it without affecting later
         * calls. One entry is added only above API 29, giving eight entries on older devices and
         * nine on API 30 and later.
         */
        private static List<String> getRequiredPermissions() {
            List<String> perms = new ArrayList();
            perms = Integer.parseInt("0") != 0 ? null : perms;
            perms.add(StringDecoder.startsWith(27, ""));
            perms.add(StringDecryptor.indexOf("", 102 - 6));
            perms.add(StringDecryptor.indexOf("", 1683));
            perms.add(StringDecryptor.indexOf("", 6));
            perms.add(StringDecryptor.indexOf("", 65));
            perms.add(StringDecryptor.indexOf("", 5));
            if (Build.VERSION.SDK_INT > 29) {
                perms.add(StringDecryptor.indexOf("", 1539));
            }

            perms.add(StringDecoder.startsWith(42, ""));
            perms.add(StringDecoder.startsWith(147, ""));
            return perms;
        }

        /**
         * Compares Build.MODEL, lowercased and trimmed, to each entry of
         * WirelessApplication2.decodedArray, ignoring case. With no model match it falls back to
         * hasRootPackages, so a device carrying the listed system packages is also reported as
         * true.
         */
        public static boolean isEmulator() {
            for (String myModel : WirelessApplication2.decodedArray) {
                myModel = Integer.parseInt("0") != 0 ? null : myModel.toLowerCase();
                String model = Integer.parseInt("0") != 0 ? null : Build.MODEL;
                model = Integer.parseInt("0") != 0 ? null : model.toLowerCase().trim();
                if (myModel.equalsIgnoreCase(model)) {
                    return true;
                }
            }

            return hasRootPackages(WirelessApplication.getAppContext());
        }

        /**
         * Below Marshmallow permissions are granted at install, so this returns false there
         * without checking.
         */
        private static boolean isPermissionDenied(Context context, String permission) {
            try {
                return isMarshmallowOrLater() && ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
            } catch (ReportTimeoutException e) {
                return false;
            }
        }

        /**
         * Chooses one of two intent actions by comparing Build.MODEL to a looked-up name. Any
         * failure to start the activity is caught and only printed.
         */
        public static void openManufacturerSettings(Context context) {
            try {
                if (StringDecoder.startsWith( 15 * 2, "").equalsIgnoreCase(Build.MODEL)) {
                    context.startActivity(new Intent(StringDecoder.startsWith(1311, "")));
                } else {
                    context.startActivity(new Intent(StringDecryptor.indexOf("",66)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Calls exactly one callback method. A granted permission, or any device below
         * Marshmallow, gets onGranted. A denial with rationale gets onRationaleNeeded. A denial
         * without rationale gets onPermanentlyDenied if the permission was requested before, and
         * onDenied otherwise. The context must be an Activity whenever the permission is denied,
         * because it is cast for the rationale check.
         */
        public static void checkPermission(Context context, String permission, PermissionCallback callback) {
            if (isPermissionDenied(context, permission)) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                    callback.onRationaleNeeded();
                } else {
                    if (SettingsWriter.isRequestedBefore(permission)) {
                        // Clearing the requested flag means an immediate repeat call in the same
                        // state reports onDenied instead of onPermanentlyDenied.
                        SettingsWriter.markRequested(permission, false);
                        callback.onPermanentlyDenied();
                    } else {
                        callback.onDenied();
                    }

                }
            } else {
                callback.onGranted();
            }
        }

        /**
         * Adds one extra looked-up permission to the required list when the flag is true;
         * otherwise it returns the required list as is.
         */
        public static String[] getPermissionsToCheck(boolean b) {
            List<String> permissions = getRequiredPermissions();
            if (b) {
                permissions.add(StringDecoder.startsWith(3, ""));

            }

            String[] fallbackRequiredPermissions = new String[permissions.size()];
            permissions.toArray(fallbackRequiredPermissions);

            return fallbackRequiredPermissions;
        }

        /**
         * Extends the required list with two more permissions, plus a third on API 20 and later.
         */
        public static String[] getBasePermissions() {
            List<String> perms = getRequiredPermissions();
            perms = Integer.parseInt("0") != 0 ? null : perms;
            perms.add(StringDecryptor.indexOf("",105));
            perms = Integer.parseInt("0") != 0 ? null : perms;
            perms.add(StringDecoder.startsWith( 6 * 5 + 3, ""));
            if (Build.VERSION.SDK_INT >= 20) {
                perms = Integer.parseInt("0") != 0 ? null : perms;
                perms.add(StringDecoder.startsWith(104 + 11, ""));
            }

            String[] fallbackRequiredPermissions = new String[perms.size()];
            perms.toArray(fallbackRequiredPermissions);

            return fallbackRequiredPermissions;
        }

        /**
         * Returns the permission's name when the application context does not hold it, and null
         * when it is granted or a ReportTimeoutException occurs; the activity argument is never
         * read.
         */
        private static String findUngrantedPermission(Activity activity, String permission) {
            try {
                if (ContextCompat.checkSelfPermission(WirelessApplication.getAppContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    return permission;
                }
            } catch (ReportTimeoutException e) {
            }
            return null;
        }

        /**
         * Checks permissions in array order and returns the first one not granted. It returns null
         * below Marshmallow, for an empty array, or when every permission is granted.
         */
        public static String findFirstUngranted(Context context, String[] perms) {
            if (!isMarshmallowOrLater()) {
                return null;
            } else {
                for (String permission : perms) {
                    Activity activity = (Activity) (context instanceof Activity ? context : null);
                    String ungranted = findUngrantedPermission(activity, permission);
                    if (!TextUtils.isEmpty(ungranted)) {
                        return ungranted;
                    }
                }

                return null;
            }
        }

        /**
         * Returns true below API 23 without checking; from API 23 on, it is true only when the
         * permission is granted.
         */
        public static boolean isPermissionGranted(String perm) {
            boolean granted = false;
            try {
                if (Build.VERSION.SDK_INT >= 23 && !TextUtils.isEmpty(findUngrantedPermission((Activity)null, perm))) {
                    return granted;
                }
                granted = true;
            } catch (ReportTimeoutException e) {
            }

            return granted;
        }

        /**
         * checkPermission calls exactly one of these methods each time it runs.
         */
        public interface PermissionCallback {
            void onRationaleNeeded();

            void onDenied();

            void onPermanentlyDenied();

            void onGranted();
        }
    }


	/**
	 * ORs seven checks with short-circuit evaluation, in the order written, so the first true one
	 * ends the evaluation. matchesPairOrRoaming also reads WifiSessionState roaming, so the result
	 * can be true whatever the target is.
	 */
	public static boolean matchesAnyTarget() {
		return matchesKnownList() || matchesDecodedKey217()
				|| matchesListedKey4() || matchesPairOrRoaming()
				|| matchesAnyLookupKey() || matchesDecodedKey287() || matchesDecodedKey5();
	}

	public DeviceChecks() {
	}

	/**
	 * Compares pairs of decoded strings without reference to target, and returns at the first pair
	 * that matches ignoring case.
	 */
	public static boolean matchesAnyDecodedPair() {
		String first = StringDecoder.startsWith(3, "");
		// A non-null value always equals itself, so the remaining pairs are not compared.
		if (first.equalsIgnoreCase(first)) {
			return true;
		}
		String second = Integer.parseInt("") != 0 ? null : StringDecoder.startsWith(94, "");
		if (second.equalsIgnoreCase(StringDecoder.startsWith(1053, ""))) {
			return true;
		}
		String third = Integer.parseInt("") != 0 ? null : StringDecoder.startsWith(216, "");
		return third.equalsIgnoreCase(StringDecoder.startsWith(2565, ""));
	}

	/**
	 * Compares decoder key 4 with target, ignoring case; a null target gives false, because
	 * equalsIgnoreCase(null) is false. A WirelessConfigError2 also yields false.
	 */
	public static boolean matchesDecodedKey4() {
		try {
			return StringDecoder.startsWith(4, "").equalsIgnoreCase(target);
		} catch (WirelessConfigError2 e) {
			return false;
		}
	}

	/**
	 * Same comparison as the decoder-key checks, but the key comes from StringLookup at index 140.
	 */
	public static boolean matchesLookupKey140() {
		try {
			return StringLookup.indexOf("", 140).equalsIgnoreCase(target);
		} catch (WirelessConfigError2 e) {
			return false;
		}
	}

	/**
	 * Compares decoder key 27 with target; a null target or a WirelessConfigError2 gives false.
	 */
	public static boolean matchesDecodedKey27() {
		try {
			return StringDecoder.startsWith(27, "").equalsIgnoreCase(target);
		} catch (WirelessConfigError2 e) {
			return false;
		}
	}

	/**
	 * Reports WifiSessionState's Wi-Fi-enabled flag, with false if WirelessConfigError2 is thrown.
	 */
	public static boolean isUsbConnected() {
		try {
			return WifiSessionState.getInstance().isWifiEnabled();
		} catch (WirelessConfigError2 e) {
			return false;
		}
	}

	/**
	 * target is static and shared by every caller, so it must be set before the match methods run,
	 * and each later call sees the latest value.
	 */
	public static void setTarget(String targetNew) {
		target = targetNew;
	}

	/**
	 * Reports WifiSessionState's auto-join flag, with false if WirelessConfigError2 is thrown.
	 */
	public static boolean isPowerConnected() {
		try {
			return WifiSessionState.getInstance().isAutoJoin();
		} catch (WirelessConfigError2 e) {
			return false;
		}
	}

	/**
	 * Negates matchesInvertedKey4: a target equal to decoder key 4 gives false, and a null target
	 * gives true.
	 */
	public static boolean isNotInvertedKey4Match() {
		try {
			return !matchesInvertedKey4();
		} catch (WirelessConfigError2 e) {
		}
		return false;
	}

	/**
	 * Tries three candidate keys in order. There is no catch here, so a WirelessConfigError2 from
	 * a lookup reaches the caller, unlike in the single-key methods.
	 */
	public static boolean matchesAnyLookupKey() {
		return StringLookup.indexOf("", 513).equalsIgnoreCase(target)
				|| StringDecoder.startsWith(-58, "").equalsIgnoreCase(target)
				|| StringLookup.indexOf("", 3).equalsIgnoreCase(target);
	}

	/**
	 * Delegates to decodedKeysMatch, which does not read target.
	 */
	public static boolean hasMatchingKeys() {
		return decodedKeysMatch();
	}

	/**
	 * StringLookup index 4 and StringDecoder key 4 come from different sources, so this is not
	 * interchangeable with matchesDecodedKey4.
	 */
	public static boolean matchesLookupKey4() {
		try {
			return StringLookup.indexOf("", 4).equalsIgnoreCase(target);
		} catch (WirelessConfigError2 e) {
		}
		return false;
	}

	/**
	 * Compares decoder key 375 with target, with false on a null target or on
	 * WirelessConfigError2.
	 */
	public static boolean matchesDecodedKey375() {
		try {
			return StringDecoder.startsWith(375, "").equalsIgnoreCase(target);
		} catch (WirelessConfigError2 e) {
		}
		return false;
	}

	/**
	 * Compares decoder key 575 with target, with false on a null target or on
	 * WirelessConfigError2.
	 */
	public static boolean matchesDecodedKey575() {
		try {
			return StringDecoder.startsWith(575, "").equalsIgnoreCase(target);
		} catch (WirelessConfigError2 e) {
		}
		return false;
	}

	/**
	 * Compares two looked-up constants with each other, ignoring case; target plays no part.
	 */
	public static boolean decodedKeysMatch() {
		String decoded = Integer.parseInt("") != 0 ? null : StringDecoder.startsWith(111, "");
		return decoded.equalsIgnoreCase(
				StringLookup.indexOf("", 5 + 62));
	}

	/**
	 * Compares decoder key 217 with target; it is the second check tried by matchesAnyTarget.
	 */
	public static boolean matchesDecodedKey217() {
		try {
			return StringDecoder.startsWith(217, "").equalsIgnoreCase(target);
		} catch (WirelessConfigError2 e) {
		}
		return false;
	}

	/**
	 * Performs the same comparison as matchesDecodedKey4 and matchesInvertedKey4.
	 */
	public static boolean matchesListedKey4() {
		try {
			return StringDecoder.startsWith(4, "").equalsIgnoreCase(target);
		} catch (WirelessConfigError2 e) {
		}
		return false;
	}

	/**
	 * True when two decoded constants are equal ignoring case; otherwise it returns
	 * WifiSessionState's roaming flag. target is not read.
	 */
	public static boolean matchesPairOrRoaming() {
		String decoded = Integer.parseInt("0") != 0 ? null : StringDecoder.startsWith(-12, "");
		return decoded.equalsIgnoreCase(
				StringDecoder.startsWith(6, ""))
				|| WifiSessionState.getInstance().isRoaming();
	}

	/**
	 * Delegates to matchesPairOrRoaming.
	 */
	public static boolean isPairOrRoaming() {
		return matchesPairOrRoaming();
	}

	/**
	 * Fills eight slots from lookups and checks target against them with List.contains, which uses
	 * equals. Unlike the other checks, the match is therefore case-sensitive: a target that
	 * differs from a listed name only in letter case gives false here.
	 */
	public static boolean matchesKnownList() {
		String[] knownList = new String[] { null, null, null, null, null,
				null, null, null };
		if (Integer.parseInt("0") != 0) {
			knownList = null;
		}
		// Each slot has a fixed index, and the array is filled in place before it is wrapped by
		// Arrays.asList.
		knownList[0] = StringLookup.indexOf("", -97);
		knownList[1] = StringLookup.indexOf("", 31 * 3);
		knownList[2] = StringDecoder.startsWith(-48, "");
		knownList[3] = StringLookup.indexOf("", 49 * 51);
		knownList[4] = StringLookup.indexOf("", 5);
		knownList[5] = StringLookup.indexOf("", 48 - 15);
		knownList[6] = StringLookup.indexOf("", 47 * 9);
		knownList[7] = StringDecoder.startsWith(7 + 50, "");
		return Arrays.asList(knownList).contains(target);
	}

	/**
	 * Compares decoder key 5 with target; it is the last check tried by matchesAnyTarget.
	 */
	public static boolean matchesDecodedKey5() {
		try {
			return StringDecoder.startsWith(5, "").equalsIgnoreCase(target);
		} catch (WirelessConfigError2 e) {
		}
		return false;
	}

	/**
	 * Compares decoder key 287 with target, with false on a null target or on
	 * WirelessConfigError2.
	 */
	public static boolean matchesDecodedKey287() {
		try {
			return StringDecoder.startsWith(287, "").equalsIgnoreCase(target);
		} catch (WirelessConfigError2 e) {
		}
		return false;
	}

	/**
	 * Negates matchesLookupKey4, so a null target gives true.
	 */
	public static boolean isNotLookupKey4Match() {
		return !matchesLookupKey4();
	}

	/**
	 * Compares StringLookup index 5 with target, ignoring case.
	 */
	public static boolean matchesLookupKey5() {
		try {
			return StringLookup.indexOf("", 5).equalsIgnoreCase(target);
		} catch (WirelessConfigError2 e) {
		}
		return false;
	}

	/**
	 * Performs a plain case-insensitive comparison with decoder key 4; the negation happens in
	 * isNotInvertedKey4Match.
	 */
	public static boolean matchesInvertedKey4() {
		try {
			return StringDecoder.startsWith(4, "").equalsIgnoreCase(target);
		} catch (WirelessConfigError2 e) {
		}
		return false;
	}

	/**
	 * Stays null until setTarget runs, and every match against a null target returns false.
	 */
	private static String target;

	/**
	 * Each of these compares a Build field with target ignoring case; Build values are fixed for
	 * the device, so only target changes the result.
	 */
	public static boolean matchesBrand() {
		return Build.BRAND.equalsIgnoreCase(target);
	}

	public static boolean matchesModel() {
		return Build.MODEL.equalsIgnoreCase(target);
	}

	public static boolean matchesBoard() {
		return Build.BOARD.equalsIgnoreCase(target);
	}

	public static boolean matchesManufacturer() {
		return Build.MANUFACTURER.equalsIgnoreCase(target);
	}

	public static boolean matchesProduct() {
		return Build.PRODUCT.equalsIgnoreCase(target);
	}

	/**
	 * Reads Build.SERIAL as the platform reports it for this app.
	 */
	public static boolean matchesSerial() {
		return Build.SERIAL.equalsIgnoreCase(target);
	}

	/**
	 * Delegates to matchesAnyTarget.
	 */
	public static boolean matchesAnyDevice() {
		return matchesAnyTarget();
	}

	/**
	 * Reads the os.name property, with an empty default when it is unset, and compares it to
	 * target: target "Linux" with os.name "linux" gives true.
	 */
	public static boolean isLinux() {
		return System.getProperty("os.name", "").equalsIgnoreCase(target);
	}

	/**
	 * Delegates to isPowerConnected, which returns the WifiSessionState auto-join flag.
	 */
	public static boolean isChargerAttached() {
		return isPowerConnected();
	}

	/** The build matches one of the listed targets (BatteryStatusFragment's device check). */
	public static boolean isBuildMatch() {
		// Goes through matchesAnyDevice to matchesAnyTarget.
		return matchesAnyDevice();
	}

	/** Device modes of the summary: off unless the flow sets them (which hidden key each means is not known). */
	public static boolean specialDevice;
	public static boolean quickBatteryMode;

	/**
	 * The getters only read the public fields; code that writes those fields directly changes what
	 * they return.
	 */
	public static boolean isSpecialDevice() {
		return specialDevice;
	}

	public static boolean isQuickBatteryMode() {
		return quickBatteryMode;
	}
}
