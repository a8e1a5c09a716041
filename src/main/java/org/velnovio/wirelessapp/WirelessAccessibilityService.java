package org.velnovio.wirelessapp;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import java.util.List;

public class WirelessAccessibilityService extends AccessibilityService {
    public final static String SONY_RECENT_APP_RECEIVER = "sonyRecentAppReceiver";
    private WirelessController3 config;

    private static boolean isLegacyAccessibilityEnabled(Context context) {
        String packageToMatch = new StringBuilder().append(context.getPackageName()).append(StringLookup.indexOf("u4.:p/estbgli)\u007f`xn`h}|qab=Fpurvm[kln_|cdqpmgoka}sXi\u007fxfst", -1 - 5)).toString();

        int flagJustUseSettings = 0;
        try {
            flagJustUseSettings = Settings.Secure.getInt(context.getApplicationContext().getContentResolver(), StringLookup.indexOf("5652+*39517+9\u001e'-%'*\",", 95 + 117));
        } catch (Settings.SettingNotFoundException snfex) {

        }

        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');

        if (flagJustUseSettings == 1) {
            String services = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), StringDecoder.startsWith(157 / 38, "akgedlnTmnmjcb{q}y\u007fcaFi~nkw|er"));

            if (services != null) {
                splitter.setString(services);
                while (splitter.hasNext()) {
                    String cn = splitter.next();
                    if (cn.contains(packageToMatch)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private final ActivityInfo getActivityInfoOrNull(ComponentName cn) {
        try {
            return getPackageManager().getActivityInfo(cn, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return null;
    }


    private static boolean isAccessibilityServiceEnabled(Context context) {
        final String packageToMatch = new StringBuilder().append(context.getPackageName()).append(new StringBuilder().append(StringDecoder.startsWith(127 - 218, "*(UmjoexL~\u007fcPqpqfe~zpvrhdMz27+ !")).toString()).toString();

        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(StringLookup.indexOf("gdklyxeogcyek", 6));
        List<AccessibilityServiceInfo> enabledAccessibilityServices = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);

        for (AccessibilityServiceInfo s : enabledAccessibilityServices) {
            if (s.getId().contains(packageToMatch)) {
                return true;
            }

        }
        return false;
    }

    public static boolean isAccessibilityEnabled(Context context) {
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                return isAccessibilityServiceEnabled(context);
            } else {
                return isLegacyAccessibilityEnabled(context);
            }
        } catch (WirelessRuntimeError2 we) {
            return false;
        }
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getPackageName()) && !TextUtils.isEmpty(event.getClassName())) {
            if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
                ComponentName cn = new ComponentName(event.getPackageName().toString(),
                        event.getClassName().toString());

                boolean isActivity = getActivityInfoOrNull(cn) != null;

                if (isActivity) {

                    Logger2.log(StringLookup.indexOf("^#\"'07,$.$ >2\u001f(<9927", 703), new StringBuilder().append(cn.flattenToShortString()).append(StringDecoder.startsWith(-15, "qrsedg")).toString());
                    if (!config.isExcludedModel()) {
                        return;
                    }

                    if (cn.flattenToShortString().contains(StringLookup.indexOf("'*+i)'.9#$*a#(!'18#>", -27 - 1))) {

                        Intent intent = new Intent(StringDecoder.startsWith(3, "pkk\u007fUmjoexL~\u007fBtqv}cse"));
                        sendBroadcast(intent);
                    }
                } else {
                    if (!config.isExcludedModel()) {
                        return;
                    }

                    if (StringLookup.indexOf("ehe'ydbtc`rx~v:awdsjmrh~vzr.cm`winl'}bhjk{>W`rypZvavoo", 6).equalsIgnoreCase(cn.flattenToShortString())
                            || StringLookup.indexOf(">12n2--=()%!%/e8,=$#&;'7=3%ww\u000e:/6\r(iuakaw", 93).equalsIgnoreCase(cn.flattenToShortString())) {
                        Intent intent = new Intent(StringDecoder.startsWith(3 + 2, "viiq[ohiczN`a@vwp\u007fa}k"));
                        sendBroadcast(intent);
                    }
                }
            }
        }
    }

    @Override
    public void onInterrupt() {

    }

    @Override
    public void onServiceConnected() {
        super.onServiceConnected();

        Logger2.log(StringLookup.indexOf("Jonk|cxpzx|bnK|hmu~{", 41 + 98), StringDecoder.startsWith(1448 / 235, "ii[lx}enk|"));
        AccessibilityServiceInfo accessibilityServiceInfo = new AccessibilityServiceInfo();
        if (Integer.parseInt("0") != 0) {
            accessibilityServiceInfo = null;
        } else {
            accessibilityServiceInfo.eventTypes = AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED;
        }
        accessibilityServiceInfo.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            accessibilityServiceInfo.flags = AccessibilityServiceInfo.FLAG_INCLUDE_NOT_IMPORTANT_VIEWS;
        }
        setServiceInfo(accessibilityServiceInfo);
        config = WirelessController3.getInstance();

        WirelessMonitorActivity.accessibilityDialogShown = true;

        if (config.isExcludedModel()) {

            Intent intent = new Intent(StringLookup.indexOf("(33'\r%\"'-0\u000467\u001a,).%;+=", -37));
            Bundle pluginExtraBundle = new Bundle();
            if (Integer.parseInt("0") != 0) {
                pluginExtraBundle = null;
            } else {
                pluginExtraBundle.putString(StringLookup.indexOf("{fdr^hmj~eAguasHs|c", 40), StringDecoder.startsWith(16, "btqvzaecym\u007fDj|rje"));
            }
            intent.putExtras(pluginExtraBundle);
            sendBroadcast(intent);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        try {
            return super.onUnbind(intent);
        } catch (WirelessRuntimeError2 we) {
            return false;
        }
    }
}
