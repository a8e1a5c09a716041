/*
 * Static helpers used across the app: byte-size and decimal formatting, unit conversion, traffic
 * totals over AppInfo maps, a string kept in default shared preferences, soft-keyboard control, a
 * file write to external storage and a custom alert dialog. Many boolean checks compare two
 * strings from StringDecryptor.indexOf or StringDecoder.startsWith, or defer to DeviceChecks and
 * the WifiSessionState singleton. The string fields are set once by the static initializer when
 * the class loads. The public boolean flags near the end carry flow state that other classes set
 * and the getters beside them read.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.SuperscriptSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.velnovio.mobilediagnostics.R;

public class ConnectivityUtil {
    /**
     * 2^30 bytes, that is 1024 × 1024 × 1024.
     */
    public static final long GIGABYTE = 1073741824L;
    public static String sessionTag;
    public static String errorTag;
    public static String versionTag;
    public static String statusValue;
    public static String offlineValue;
    public static String networkValue;
    public static String xmlTag;
    public static String userValue;
    public static String prefKey;
    public static String wifiSsidValue;
    public static String lastNetworkValue;


    static {
        // Runs once at class load. If a decoder call throws ProbeException6, the fields not yet
        // assigned stay null, and the error is swallowed so class loading still succeeds.
        try {
            sessionTag = StringDecryptor.indexOf("", 6);
            errorTag = StringDecryptor.indexOf("", 87);
            versionTag = StringDecryptor.indexOf("", 138);
            statusValue = StringDecryptor.indexOf("", 74);
            offlineValue = StringDecryptor.indexOf("", 199);
            networkValue = StringDecoder.startsWith(123, "");
            xmlTag = StringDecryptor.indexOf("", 171);
            userValue = StringDecryptor.indexOf("", 224);
            prefKey = StringDecryptor.indexOf("", 231);
            // Starts as null, unlike its neighbours, so readers must handle null until something
            // assigns it.
            wifiSsidValue = null;
            lastNetworkValue = StringDecoder.startsWith(4, "");
        } catch (ProbeException6 ignored) {
        }
    }

    /**
     * The check methods below compare decoder-supplied strings with equalsIgnoreCase, so case
     * differences never change their result.
     */
    public static boolean isEmulator() {
        return StringDecryptor.indexOf("", 154).equalsIgnoreCase(StringDecryptor.indexOf("", 44));
    }

    /**
     * Shares DeviceChecks.matchesBrand with isBlocked. isUnrestricted and isSyncEnabled are its
     * negation.
     */
    public static boolean isRestricted() {
        return DeviceChecks.matchesBrand();
    }

    /**
     * Scales a byte count to the largest 1024-based unit not above it. Zero or negative input
     * returns an empty string instead of reaching log10, which would give -Infinity or NaN.
     */
    public static String formatBytes(long bytes) {

        if (bytes <= 0) {
            return "";
        }

        // Unit suffixes indexed by power of 1024. Index 0, plain bytes, has an empty label.
        String[] labels = new String[5];
        labels[0] = "";
        labels[1] = StringDecoder.startsWith(3021, "");
        labels[2] = StringDecryptor.indexOf("", 158);
        labels[3] = StringDecoder.startsWith(3, "");
        labels[4] = StringDecryptor.indexOf("", 4);

        long value = bytes;
        double base = 1024.0;

        double dividerDivisor = Math.log10(value);
        double dividerDividend = Math.log10(base);

        // index of the largest 1024-based unit not exceeding the value
        int idx = (int) (dividerDivisor / dividerDividend);

        // The number pattern comes from the decoder. It formats using the device's default locale
        // symbols, unlike formatNumber and its siblings below.
        DecimalFormat fmt = new DecimalFormat(StringDecoder.startsWith(1537, ""));

        // Example: 3,145,728 bytes gives log10 ratio 2.15, so idx is 2, and 3,145,728 / 1024^2 =
        // 3.0 is formatted and followed by a space and labels[2].
        double numerator = bytes;
        double denominator = Math.pow(base, idx);
        double result = numerator / denominator;

        StringBuilder resultStr = new StringBuilder();
        resultStr.append(fmt.format(result));

        resultStr.append(" ").append(labels[idx]);

        return resultStr.toString();
    }

    public static boolean matchesBuildTag() {
        // 25 * 49 evaluates to 1225, the index passed to the decryptor.
        return StringDecryptor.indexOf("", 779).equalsIgnoreCase(StringDecryptor.indexOf("", 25 * 49));
    }

    /**
     * Returns true when the first comparison matches. A ProbeException6 from a decoder call makes
     * the result false.
     */
    public static boolean isMatchingEnvironment() {
        try {
            if (StringDecryptor.indexOf("", 261).equalsIgnoreCase(StringDecoder.startsWith(115, ""))) {
                return true;
            }
            String value = StringDecoder.startsWith(6, "");
            return value.equalsIgnoreCase(value);
        } catch (ProbeException6 ignored) {
        }
        return false;
    }

    /**
     * Divides by 1024 once. For example, 2048 gives 2.0. Returns a boxed Double, with null only if
     * ProbeException6 escapes.
     */
    public static Double toKilobytes(double value) {
        try {
            return value / 1024;
        } catch (ProbeException6 ignored) {
        }
        return null;
    }

    public static boolean matchesAccountType() {
        // Compares against the session's type read from the WifiSessionState singleton, ignoring
        // case.
        return StringDecryptor.indexOf("", 4).equalsIgnoreCase(WifiSessionState.getInstance().getType());
    }

    public static boolean isUnsupportedDevice() {
        // Three conditions checked in order with short-circuit: a fixed string comparison, then
        // the device serial check, then the session's enabled state. The first that holds returns
        // true.
        if (StringDecryptor.indexOf("", 3).equalsIgnoreCase(StringDecoder.startsWith(111, "")) ||
                DeviceChecks.matchesSerial() || WifiSessionState.getInstance().isEnabled()) {
            return true;
        }
        return false;
    }

    public static boolean isUnrestricted() {
        return !ConnectivityUtil.isRestricted();
    }

    /**
     * Two successive divisions by 1024. For example, 5,242,880 gives 5.0.
     */
    public static Double toMegabytes(double value) {
        try {
            return (value / 1024) / 1024;
        } catch (ProbeException6 ignored) {
        }
        return null;
    }

    public static boolean isInAllowedList() {
        // Eight decoder-supplied values form the accepted set.
        String[] values = new String[8];
        values[0] = StringDecryptor.indexOf("", 54);
        values[1] = StringDecryptor.indexOf("", 171);
        values[2] = StringDecoder.startsWith(173, "");
        values[3] = StringDecoder.startsWith(215, "");
        values[4] = StringDecoder.startsWith(6, "");
        values[5] = StringDecoder.startsWith(1827, "");
        values[6] = StringDecoder.startsWith(369, "");
        values[7] = StringDecryptor.indexOf("", 1581);
        List<String> l = Arrays.asList(values);

        // List.contains uses equals, so this membership test is case-sensitive, unlike the
        // equalsIgnoreCase checks elsewhere. A null type gives false, since Arrays.asList accepts
        // null lookups.
        if (l.contains(WifiSessionState.getInstance().getType())) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean matchesRole() {
        return StringDecryptor.indexOf("", 2457).equalsIgnoreCase(StringDecoder.startsWith(3, ""));
    }

    /**
     * Adds the three counters of each AppInfo's getIconInfo into one long per entry, then converts
     * the running total once at the end. Example: entries summing to 2,097,152 bytes give 2.0.
     * Values are copied into a list before iterating, and entries are not null-checked here.
     */
    public static double sumMegabytes(HashMap<String, AppInfo> data) {
        double total = 0d;
        for (AppInfo d : new ArrayList<>(data.values())) {
            long a = d.getIconInfo().getFirst();
            a += d.getIconInfo().getSecond();
            a += d.getIconInfo().getThird();
            total += a;
        }
        return toMegabytes(total);
    }

    /**
     * Zero returns 0.0 directly. A null Long throws while unboxing in the comparison, and the
     * catch turns that into 0.0 as well.
     */
    public static Double longToDouble(Long value) {
        try {
            if (value != 0)
                return ((Number) value).doubleValue();

        } catch (Exception e) {
            return 0.0D;
        }

        return 0D;
    }


    public static boolean isSessionActive() {
        try {
            // Any ProbeException6 raised while reading the session state yields false.
            return WifiSessionState.getInstance().isActive();
        } catch (ProbeException6 ignored) {
        }
        return false;
    }

    /**
     * Null and any unparsable text, such as "12a", both give 0, so callers cannot tell them from a
     * real zero.
     */
    public static int parseIntOrZero(String value) {
        try {
            return value != null ? Integer.parseInt(value) : 0;
        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * Reads from the app-wide default preferences through the application context, so no Activity
     * is needed. A missing key yields an empty string, and only ProbeException6 yields null.
     */
    public static String getSavedValue() {
        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(
                    WirelessApplication.getAppContext());
            return pref.getString(StringDecoder.startsWith(231, ""), "");
        } catch (ProbeException6 ignored) {
        }
        return null;
    }

    public static void setKeyboardVisible(Activity activity, View view, boolean visible) {
        // The system service name comes from the decoder and the result is cast to
        // InputMethodManager.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecoder.startsWith(121, ""));
        if (visible) {
            // Focus is requested first so the view can receive the input method.
            view.requestFocus();
            imm.showSoftInput(view, 2);
        } else {
            // With no focused view, a new View is used so there is still an object to ask for a
            // window token.
            View focused = activity.getCurrentFocus();
            if (focused == null) {
                focused = new View(activity);
            }
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /**
     * Writes synchronously with commit, so the value is on disk when this returns. The preference
     * key comes from StringDecoder.startsWith(99, ""), while getSavedValue reads the key from
     * StringDecoder.startsWith(231, "").
     */
    public static void saveValue(String value) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(
                WirelessApplication.getAppContext());
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(StringDecoder.startsWith(99, ""), value);
        editor.commit();
    }

    public static boolean isServiceRunning() {
        // 360 / 110 is integer division, so the second index is 3.
        return StringDecryptor.indexOf("", 155).equalsIgnoreCase(StringDecryptor.indexOf("", 360 / 110));
    }

    /**
     * Each record's getPath text goes through parseDoubleSafe, so null or non-numeric entries add
     * 0 instead of failing the sum.
     */
    public static double sumEntryValues(HashMap<String, SettingsRecord> entryMap) {
        try {
            double sum = 0;
            for (SettingsRecord entry : new ArrayList<>(entryMap.values())) {
                sum += parseDoubleSafe(entry.getPath());
            }
            return sum;
        } catch (ProbeException6 ignored) {
        }
        return 0;
    }

    /**
     * True only for a stored, non-empty string. A null from getSavedValue counts as absent.
     */
    public static boolean hasSavedValue() {
        String value = getSavedValue();
        if (value != null) {
            return !value.isEmpty();
        }
        return false;
    }

    public static boolean isSupported() {
        return DeviceChecks.isChargerAttached();
    }

    /**
     * US symbols with '.' and ',' make the output independent of the device locale. Exactly 0
     * returns an empty string, not a formatted zero. formatDecimal and formatPlain follow the same
     * steps with their own patterns.
     */
    public static String formatNumber(double value) {
        try {
            String result = "";
            DecimalFormatSymbols sym = new DecimalFormatSymbols(Locale.US);
            sym.setDecimalSeparator('.');
            sym.setGroupingSeparator(',');
            if (value == 0) return result;
            result = new DecimalFormat(StringDecryptor.indexOf("", -25), sym).format(value);
            return result;
        } catch (ProbeException6 ignored) {
        }
        return null;
    }

    public static boolean hasSingleItem() {
        WifiSessionState mc = WifiSessionState.getInstance();
        boolean ret = false;
        // True only for exactly one item. Zero or several items give false.
        if (mc.getItems().size() == 1) ret = true;
        return ret;
    }

    public static boolean isDisabledMode() {
        return DeviceChecks.matchesSerial();
    }

    public static Double toMegabytesQuietly(double value) {
        try {
            return (value / 1024) / 1024;
        } catch (ProbeException6 ignored) {
        }
        return null;
    }

    public static boolean isLegacyMode() {
        // Compared against index 29 * 19 = 551.
        String flg = StringDecoder.startsWith(93, "");
        return flg.equalsIgnoreCase(StringDecryptor.indexOf("", 29 * 19));
    }

    /**
     * Builds the label followed by a suffix and records the suffix's start and end offsets. Both
     * spans are applied to that range: superscript, and opaque red (ARGB 0xFFFF0000).
     * EXCLUSIVE_EXCLUSIVE keeps text typed at either edge from taking on the styling.
     */
    public static SpannableStringBuilder superscriptLabel(String label) {
        final SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(label);
        final int start = sb.length();
        sb.append("");
        final int end = sb.length();
        sb.setSpan(new SuperscriptSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(0xFFFF0000), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    public static String formatDecimal(double value) {
        try {
            String result = "";
            DecimalFormatSymbols sym = new DecimalFormatSymbols(Locale.US);
            sym.setDecimalSeparator('.');
            sym.setGroupingSeparator(',');
            if (value == 0) return result;
            result = new DecimalFormat(StringDecoder.startsWith(153, ""), sym).format(value);
            return result;
        } catch (ProbeException6 ignored) {
        }
        return null;
    }


    public static boolean isCompatible() {
        try {
            return StringDecryptor.indexOf("", -23).equalsIgnoreCase(StringDecoder.startsWith(5, ""));
        } catch (ProbeException6 ignored) {
        }
        return false;
    }

    public static boolean isLowPower() {
        return DeviceChecks.matchesSerial();
    }

    /**
     * Same as formatNumber but without the ProbeException6 guard, so it never returns null.
     */
    public static String formatPlain(double value) {
        String result = "";
        DecimalFormatSymbols sym = new DecimalFormatSymbols(Locale.US);
        sym.setDecimalSeparator('.');
        sym.setGroupingSeparator(',');
        if (value == 0) return result;
        result = new DecimalFormat(StringDecryptor.indexOf("", 72), sym).format(value);
        return result;
    }

    public static boolean matchesAnyKnownValue() {
        // Four comparisons joined by ||, evaluated left to right until one matches. The computed
        // indexes are 447 / 148 = 3, 542 / 128 = 4 and -54 - -51 = -3.
        return (StringDecryptor.indexOf("", 4).equalsIgnoreCase(StringDecoder.startsWith(25, ""))) ||
                (StringDecryptor.indexOf("", 3).equalsIgnoreCase(StringDecryptor.indexOf("", 447 / 148))) ||
                (StringDecoder.startsWith(3, "").equalsIgnoreCase(StringDecryptor.indexOf("", 542 / 128))) ||
                (StringDecoder.startsWith(-58, "").equalsIgnoreCase(StringDecryptor.indexOf("", -54 - -51)));
    }

    /**
     * Logs the three counters at info level, with separators from indexes 170 and 6 and the tag
     * from index 154, then returns their sum in kilobytes. Example: counters 1024, 512 and 512 log
     * those figures and return 2.0.
     */
    public static double logTrafficAndConvert(AppInfo detail) {
        StringBuilder sb = new StringBuilder();
        long bytes = detail.getIconInfo().getFirst();
        bytes += detail.getIconInfo().getSecond();
        bytes += detail.getIconInfo().getThird();

        sb.append(detail.getIconInfo().getFirst());
        sb.append(StringDecoder.startsWith(53 + 117, ""));
        sb.append(detail.getIconInfo().getSecond());
        sb.append(StringDecoder.startsWith(1284 / 212, ""));
        sb.append(detail.getIconInfo().getThird());
        Log.i(StringDecryptor.indexOf("", 108 + 46), sb.toString());

        return toKilobytes(bytes);
    }

    public static boolean isRoaming() {
        return StringDecryptor.indexOf("", 817).equalsIgnoreCase(StringDecoder.startsWith(112, ""));
    }

    public static boolean isPrivileged() {
        // True when either comparison holds. The first compares fixed decoder strings using index
        // 217 / 45 = 4. The second checks the session type.
        return StringDecoder.startsWith(3, "").equalsIgnoreCase(StringDecryptor.indexOf("", 217 / 45)) ||
                StringDecoder.startsWith(75, "").equalsIgnoreCase(WifiSessionState.getInstance().getType());
    }

    /**
     * Inverts the brand check and falls back to false if ProbeException6 is thrown.
     */
    public static boolean isSyncEnabled() {
        try {
            return !DeviceChecks.matchesBrand();
        } catch (ProbeException6 ignored) {
        }
        return false;
    }

    public static boolean isDisabled() {
        return false;
    }

    public static Double toKilobytesQuietly(double value) {
        try {
            return value / 1024;
        } catch (ProbeException6 ignored) {
        }
        return null;
    }

    public static boolean isAnyFlagSet() {
        try {
            // True if either the model or the board check matches. Same logic as
            // isAnyFlagSetChecked.
            return DeviceChecks.matchesModel() || DeviceChecks.matchesBoard();
        } catch (ProbeException6 ignored) {
        }
        return false;
    }

    public static boolean matchesPrimaryAccount() {
        return StringDecoder.startsWith(119, "").equalsIgnoreCase(WifiSessionState.getInstance().getType());
    }

    /**
     * The path is the external storage root's absolute path plus the given filename. It is logged
     * at debug level before writing.
     */
    public static void writeFileToStorage(String filename, String content) {
        try {
            StringBuilder strBuilder = new StringBuilder();
            strBuilder.append(Environment.getExternalStorageDirectory().getAbsolutePath());
            strBuilder.append("");
            strBuilder.append(filename);
            FileWriter fw = null;
            String path = strBuilder.toString();

            String tag = StringDecryptor.indexOf("", -32);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringDecoder.startsWith(-109, ""));
            stringBuilder.append(path);
            String value = stringBuilder.toString();
            Log.d(tag, value);
            // FileWriter creates or truncates the file. Any IOException, including a missing
            // directory or permission, is printed and not rethrown, so callers cannot detect
            // failure.
            fw = new FileWriter(path);

            fw.write(content);
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean isBlocked() {
        return DeviceChecks.matchesBrand();
    }

    /**
     * Null gives 0 without logging. Text that fails to parse has its stack trace printed and an
     * error line logged, then returns 0.
     */
    public static double parseDoubleSafe(String value) {
        try {
            return value != null ? Double.parseDouble(value) : 0;
        } catch (Exception e) {
            e.printStackTrace();
            final String tag = StringDecoder.startsWith(236, "");
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.startsWith(6, ""));
            sb.append(e.toString());
            Log.e(tag, sb.toString());
            return 0;
        }
    }

    public static boolean isActive() {
        return DeviceChecks.isPowerConnected();
    }

    public static boolean isReachable() {
        String networkTag = StringDecoder.startsWith(4, "");
        return networkTag.equalsIgnoreCase(StringDecryptor.indexOf("", 124 + 90));
    }

    /**
     * Like sumMegabytes, but skips null entries and entries without icon info, and converts the
     * total to kilobytes. Example: one entry with counters 1000, 24 and 0 gives 1.0.
     */
    public static double totalKilobytes(HashMap<String, AppInfo> appMap) {
        double total = 0d;
        for (AppInfo entry : new ArrayList<>(appMap.values())) {
            if (entry != null && entry.getIconInfo() != null) {
                LongTriple2 usage = entry.getIconInfo();
                long sum = usage.getFirst() + usage.getSecond();
                sum += entry.getIconInfo().getThird();
                total += sum;
            }
        }
        return toKilobytes(total);
    }

    /** BaseTestActivity's flows: the alternate (advanced) flow and the locked (no back) mode. */
    public static boolean isAdvancedFlow() {
        return BaseTestActivity.isAlternateFlow;
    }

    /**
     * Reads BaseTestActivity's static field on every call, so changes made there are seen
     * immediately.
     */
    public static boolean isLockedMode() {
        return BaseTestActivity.isLocked;
    }

    /** Going offline is offered while a session is active; Exit is offered on unrestricted devices. */
    public static boolean isOfflineAllowed() {
        return isSessionActive();
    }

    public static boolean isExitEnabled() {
        return isUnrestricted();
    }

    /**
     * The summary's flow flags (SummaryActivity2, BatteryStatusFragment), kept like BaseTestActivity's
     * mode flags: off in the standard flow, set by the flow that needs them.
     */
    public static boolean repairMode;
    /**
     * Like repairMode, these are plain statics that default to false until a flow sets them. They
     * are shared by the whole process and reset only when the process restarts.
     */
    public static boolean sessionIdFlow;
    public static boolean summaryHidden;
    public static boolean emailSummary;
    public static boolean infoFirst;
    public static boolean resolutionHidden;
    public static boolean batteryHealthCheck;

    /**
     * isRepairFlow and isRepairMode both read repairMode, so they always agree.
     */
    public static boolean isRepairFlow() {
        return repairMode;
    }

    public static boolean isRepairMode() {
        return repairMode;
    }

    public static boolean isSessionIdFlow() {
        return sessionIdFlow;
    }

    /**
     * Same flag as isSessionIdFlow.
     */
    public static boolean isSessionEndEnabled() {
        return sessionIdFlow;
    }

    /**
     * Same flag as isSummaryHidden.
     */
    public static boolean isSendSummaryHidden() {
        return summaryHidden;
    }

    public static boolean isSummaryHidden() {
        return summaryHidden;
    }

    public static boolean isEmailSummary() {
        return emailSummary;
    }

    public static boolean isInfoFirst() {
        return infoFirst;
    }

    public static boolean isResolutionHidden() {
        return resolutionHidden;
    }

    public static boolean isBatteryHealthCheckEnabled() {
        return batteryHealthCheck;
    }

    /** Back is disabled in the locked mode. */
    public static boolean isBackDisabled() {
        return isLockedMode();
    }

    /** The five-point check runs when the configuration names its options. */
    public static boolean isFivePointCheckEnabled() {
        // A null or empty option map means the check does not run.
        java.util.LinkedHashMap<String, Boolean> options = WifiSessionState.getInstance().getSelectedOptions();
        return options != null && !options.isEmpty();
    }

    public static boolean isAnyFlagSetChecked() {
        try {
            return DeviceChecks.matchesModel() || DeviceChecks.matchesBoard();
        } catch (ProbeException6 ignored) {
        }
        return false;
    }

    /**
     * Holds a single static method. INSTANCE is not needed to call it.
     */
    public static class AlertDialogHelper {
        public static final AlertDialogHelper INSTANCE = new AlertDialogHelper();

        /**
         * dialogactions must contain at least one element: index 0 is the confirm label and the
         * optional index 1 is the cancel label. Both callbacks may be null, in which case the
         * button only dismisses.
         */
        public static void showAlertDialog(Activity activity, String title, String message, String[] dialogactions,
                                           final View.OnClickListener onPosbtnclick, final View.OnClickListener onnegbtnclick) {
            final Dialog dialog = new Dialog(activity);
            // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
            // setContentView, so the custom layout supplies the heading.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.cutom_alert_dialog);
            dialog.setCancelable(false);
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            // Modifies the attributes object in place to use the dialog animation style.
            wmlp.windowAnimations = R.style.DialogAnimation;

            View head = dialog.findViewById(R.id.BL_alert_head);
            View description = dialog.findViewById(R.id.BL_alert_text);

            ((TextView) head).setText(title);
            ((TextView) description).setText(message);
            View pos_button = dialog.findViewById(R.id.BL_alert_yes);
            View neg_button = dialog.findViewById(R.id.BL_alert_no);

            Button confirm = (Button) pos_button;
            Button cancel = (Button) neg_button;

            // Reading index 0 throws for an empty array. A one-element array leaves the cancel
            // label null.
            final String positivestr = dialogactions[0];
            String negetivestr = null;
            int dialogcount = dialogactions.length;
            if (dialogcount > 1) {
                negetivestr = dialogactions[1];
            }

            // Both buttons start hidden, and each becomes visible only when its label is
            // non-empty. For example, {"OK"} shows just the confirm button.
            confirm.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(positivestr)) {
                confirm.setText(positivestr);
                confirm.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(negetivestr)) {
                cancel.setText(negetivestr);
                cancel.setVisibility(View.VISIBLE);
            }

            final Dialog currentdialog = dialog;
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses before running the caller's listener, so that listener can safely
                    // open another dialog.
                    currentdialog.dismiss();
                    if (onPosbtnclick != null)
                        onPosbtnclick.onClick(view);
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentdialog.dismiss();
                    if (onnegbtnclick != null)
                        onnegbtnclick.onClick(view);
                }
            });

            // The dialog is not cancelable and ignores outside touches, so it closes only through
            // one of the visible buttons.
            dialog.show();
            dialog.setCancelable(false);

            dialog.setCanceledOnTouchOutside(false);
        }
    }
}
