/*
 * Reads volume and related integer settings from Settings.System, falling back to Settings.Global
 * on API 17 or later, and packs them into SparseArray slots 1 to 4 of (value, tag) pairs. The
 * apply methods write those pairs back, using each pair's string to choose the table. They compare
 * that string to fixed strings and pick Settings.System only before Marshmallow, or
 * Settings.Global on API 17 or later. Other methods read or set the NotificationManager
 * interruption filter after checking policy access, send broadcasts carrying a boolean or int
 * extra, open a policy settings screen, and call a method on AudioManager by reflection.
 * loadSettings caches the reflected boolean in the static reflectedResult field, and applySettings
 * later reads it to decide on the toggle broadcast. buildSoundUris separately maps numeric keys to
 * raw sound resource URIs chosen by locale.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

import org.velnovio.onediaglib.R;

/*
 * Reads, stores and restores volume and do-not-disturb related settings
 * through Settings.System / Settings.Global, AudioManager and NotificationManager.
 */
public class SoundProfileManager {
    public static final String EMPTY = "";

    /**
     * Written by loadSettings when neither settings table has a value for slot 1. applySettings
     * sends the off toggle broadcast only while it is true. Because it is static, the value is
     * shared by every caller in the process.
     */
    public static boolean reflectedResult = false;

    /**
     * Model names that isDeviceInList matches against Build.MODEL. The static block sets it to an
     * empty array, so a match needs code that reassigns this public field.
     */
    public static String[] deviceModels;

    static {
        try {
            deviceModels = new String[0];
        } catch (ParseException6 ignored) {
        }
    }

    /**
     * Fills slots 1 to 4 the same way for each slot. It reads a Settings.System integer with -1 as
     * the not-found default. If that gives -1 on API 17 or later, it reads Settings.Global under a
     * second key. The pair's string records which branch answered, and applyVolumes compares that
     * string to choose where to write. A slot is left out when both reads give -1, and only an
     * error-level log records the miss. Example: System gives -1 and Global gives 5 on API 17, so
     * slot 1 holds (5, the Global branch's string).
     */
    public static SparseArray<Pair<Integer, String>> loadVolumes(Context context) {

        SparseArray<Pair<Integer, String>> volumeMap = null;
        ContentResolver resolver = null;
        int replaceValue = -1;

        if (Integer.parseInt("") == 0) {

            volumeMap = new SparseArray<>();

            resolver = context.getContentResolver();

            // -1 is the absent sentinel, so a setting that really stores -1 looks the same as no
            // setting.
            replaceValue = Settings.System.getInt(resolver, StringDecryptor.indexOf("", 58), -1);
        }

        if (replaceValue != -1) {

            // The string stored with the value is what applyVolumes later compares to decide
            // between Settings.System and Settings.Global.
            Pair<Integer, String> value = new Pair<>(replaceValue, StringDecoder.startsWith(4, ""));

            if (Integer.parseInt("") == 0) {

                volumeMap.put(1, value);

            }

            if (Integer.parseInt("") == 0) {

                DeviceUtils.log(StringDecryptor.indexOf("", 6), StringDecryptor.indexOf("", 65) + replaceValue, null, Log.ERROR);
            }

        } else if (DeviceUtils.SdkVersion.isJellyBeanMr1OrLater()
                && (replaceValue = Settings.Global.getInt(resolver, StringDecryptor.indexOf("", 3), -1)) != -1) {

            // replaceValue was reassigned inside the else-if condition, so here it holds the
            // Settings.Global value, not the -1 from the System read.
            Pair<Integer, String> value = new Pair<>(replaceValue, StringDecoder.startsWith(4, ""));

            if (Integer.parseInt("") == 0) {

                volumeMap.put(1, value);
            }

            if (Integer.parseInt("") == 0) {

                DeviceUtils.log(StringDecoder.startsWith(969, ""), StringDecoder.startsWith(-5, "") + replaceValue, null, Log.ERROR);
            }

        } else {

            // Neither table answered, so slot 1 stays absent and callers must expect get(1) to
            // return null.
            DeviceUtils.log(StringDecryptor.indexOf("", 295), StringDecoder.startsWith(-27, ""), null, Log.ERROR);
        }

        // The resolver reused here was assigned in the first block, together with the creation of
        // the map.
        replaceValue = Settings.System.getInt(resolver, StringDecoder.startsWith(3, ""), -1);

        if (replaceValue != -1) {

            Pair<Integer, String> value = new Pair<>(replaceValue, StringDecoder.startsWith(25, ""));

            if (Integer.parseInt("") == 0) {

                volumeMap.put(2, value);

            }

            if (Integer.parseInt("") == 0) {

                DeviceUtils.log(StringDecryptor.indexOf("", 135), StringDecryptor.indexOf("", 5) + replaceValue, null, Log.ERROR);
            }
        } else if (DeviceUtils.SdkVersion.isJellyBeanMr1OrLater()
                && (replaceValue = Settings.Global.getInt(resolver, StringDecryptor.indexOf("", 4), -1)) != -1) {

            Pair<Integer, String> value = new Pair<>(replaceValue, StringDecryptor.indexOf("", 6));

            if (Integer.parseInt("") == 0) {

                volumeMap.put(2, value);
            }

            if (Integer.parseInt("") == 0) {

                DeviceUtils.log(StringDecoder.startsWith(6, ""), StringDecoder.startsWith(80, "") + replaceValue, null, Log.ERROR);
            }

        } else {

            // Same miss case as slot 1: slot 2 is simply not put into the map.
            DeviceUtils.log(StringDecoder.startsWith(110, ""), StringDecryptor.indexOf("", 178), null, Log.ERROR);

        }

        replaceValue = Settings.System.getInt(resolver, StringDecoder.startsWith(63, ""), -1);

        if (replaceValue != -1) {

            Pair<Integer, String> value = new Pair<>(replaceValue, StringDecryptor.indexOf("", 13));

            if (Integer.parseInt("") == 0) {
                volumeMap.put(3, value);

            }

            if (Integer.parseInt("") == 0) {

                DeviceUtils.log(StringDecryptor.indexOf("", 6), StringDecryptor.indexOf("", 107) + replaceValue, null, Log.ERROR);

            }

        } else if (DeviceUtils.SdkVersion.isJellyBeanMr1OrLater()
                && (replaceValue = Settings.Global.getInt(resolver, StringDecoder.startsWith(77, ""), -1)) != -1) {

            Pair<Integer, String> value = new Pair<>(replaceValue, StringDecryptor.indexOf("", 3));

            if (Integer.parseInt("") == 0) {

                volumeMap.put(3, value);

            }

            if (Integer.parseInt("") == 0) {

                DeviceUtils.log(StringDecryptor.indexOf("", 108), StringDecoder.startsWith(62, "") + replaceValue, null, Log.ERROR);
            }

        } else {

            // Slot 3 missing from both tables; nothing is stored.
            DeviceUtils.log(StringDecryptor.indexOf("", 6), StringDecryptor.indexOf("", -7), null, Log.ERROR);

        }

        replaceValue = Settings.System.getInt(resolver, StringDecryptor.indexOf("", 4), -1);

        if (replaceValue != -1) {

            Pair<Integer, String> value = new Pair<>(replaceValue, StringDecoder.startsWith(17, ""));

            if (Integer.parseInt("") == 0) {

                volumeMap.put(4, value);

            }

            if (Integer.parseInt("") == 0) {

                DeviceUtils.log(StringDecryptor.indexOf("", 329), StringDecoder.startsWith(1037, "") + replaceValue, null, Log.ERROR);
            }

        } else if (DeviceUtils.SdkVersion.isJellyBeanMr1OrLater()
                && (replaceValue = Settings.Global.getInt(resolver, StringDecryptor.indexOf("", 1), -1)) != -1) {

            Pair<Integer, String> value = new Pair<>(replaceValue, StringDecoder.startsWith(-36, ""));

            if (Integer.parseInt("") == 0) {

                volumeMap.put(4, value);
            }

            if (Integer.parseInt("") == 0) {

                DeviceUtils.log(StringDecryptor.indexOf("", 2891), StringDecryptor.indexOf("", 6) + replaceValue, null, Log.ERROR);
            }

        } else {

            // Slot 4 missing from both tables; nothing is stored.
            DeviceUtils.log(StringDecryptor.indexOf("", 1539), StringDecryptor.indexOf("", 3), null, Log.ERROR);

        }

        // Only keys 1 to 4 can appear, and any of them may be missing, so the map can be empty.
        return volumeMap;
    }

    /**
     * Changes the interruption filter only when notification policy access is granted and a
     * Settings.Global integer, read with default -1, is not 10. It returns true exactly when
     * setInterruptionFilter was called. An unset key reads as -1, which is not 10, so it does not
     * block the change. getInterruptionFilter applies the same two-part test before reading.
     */
    public static boolean trySetInterruptionFilter(Context context, int value) {

        boolean success = false;

        NotificationManager mNM = (Integer.parseInt("0") != 0 ? null : context.getApplicationContext()
                .getSystemService(NotificationManager.class));

        DeviceUtils.log(StringDecryptor.indexOf("", 67), Integer.parseInt("0") != 0 ? null : StringDecoder.startsWith(36, "") + mNM.isNotificationPolicyAccessGranted(), null, Log.DEBUG);

        int replaceValue = 0;

        if (Integer.parseInt("0") == 0) {

            replaceValue = Settings.Global.getInt(Integer.parseInt("0") != 0 ? null : context.getContentResolver(), StringDecoder.startsWith(4, ""), -1);

        }

        DeviceUtils.log(StringDecoder.startsWith(-112, ""), StringDecryptor.indexOf("", 59) + replaceValue, null, Log.DEBUG);

        // Both conditions are evaluated again here; the earlier log line only reports whether
        // access is granted.
        if (mNM.isNotificationPolicyAccessGranted() && replaceValue != 10) {

            if (Integer.parseInt("0") == 0) {

                DeviceUtils.log(StringDecoder.startsWith(575, ""), StringDecryptor.indexOf("", 44), null, Log.DEBUG);

            }

            mNM.setInterruptionFilter(value);

            success = true;
        }

        return success;
    }

    /**
     * From API 24 the configuration holds a LocaleList, whose first entry is the primary locale.
     * Older releases expose only the single deprecated locale field.
     */
    private static Locale getLocale(Context mContext) {

        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? mContext.getResources().getConfiguration().getLocales().get(0)
                : mContext.getResources().getConfiguration().locale;
    }

    /**
     * Writes back each of slots 1 to 4 that is present, choosing the table from the pair's string.
     * One matching string writes Settings.System, and only before Marshmallow. The other matching
     * string writes Settings.Global on API 17 or later. A pair whose string matches neither, or a
     * System string on Marshmallow or later, is skipped without a log. Null or empty input does
     * nothing. Exceptions from putInt are not caught, so a failed write stops the remaining slots
     * from being written.
     */
    public static void applyVolumes(Context ctx, SparseArray<Pair<Integer, String>> volumes) {

        if (volumes != null && volumes.size() != 0) {

            Pair<Integer, String> settings = null;
            String valueType = null;
            int value = -1;

            ContentResolver resolver = ctx.getContentResolver();

            settings = volumes.get(1);

            if (settings != null) {

                if (Integer.parseInt("") == 0) {

                    value = settings.first;

                }

                valueType = settings.second;

                // From Marshmallow on, writing Settings.System needs the write-settings grant, so
                // this branch is limited to older releases.
                if (valueType.equals(StringDecoder.startsWith(-82, "")) && false == DeviceUtils.SdkVersion.isMarshmallowOrLater()) {

                    Settings.System.putInt(resolver, StringDecryptor.indexOf("", 945), value);

                    if (Integer.parseInt("") == 0) {

                        DeviceUtils.log(StringDecryptor.indexOf("", 6), StringDecryptor.indexOf("", 11), null, Log.DEBUG);
                    }

                } else if (DeviceUtils.SdkVersion.isJellyBeanMr1OrLater() == true
                        && valueType.equals(StringDecoder.startsWith(50, ""))) {

                    if (Integer.parseInt("") == 0) {

                        DeviceUtils.log(StringDecryptor.indexOf("", 6), StringDecryptor.indexOf("", -78), null, Log.DEBUG);
                    }
                    Settings.Global.putInt(resolver, StringDecoder.startsWith(20, ""), value);
                }
            }

            settings = volumes.get(2);

            if (settings != null) {

                if (Integer.parseInt("") == 0) {

                    value = settings.first;

                }

                valueType = settings.second;

                if (valueType.equals(StringDecoder.startsWith(4, "")) && false == DeviceUtils.SdkVersion.isMarshmallowOrLater()) {

                    Settings.System.putInt(resolver, StringDecoder.startsWith(97, ""), value);

                    if (Integer.parseInt("") == 0) {

                        DeviceUtils.log(StringDecryptor.indexOf("", 57), StringDecoder.startsWith(187, ""), null, Log.DEBUG);

                    }

                } else if (DeviceUtils.SdkVersion.isJellyBeanMr1OrLater() == true
                        && valueType.equals(StringDecoder.startsWith(935, ""))) {

                    DeviceUtils.log(StringDecoder.startsWith(22, ""), StringDecryptor.indexOf("", 5), null, Log.DEBUG);

                    Settings.Global.putInt(resolver, StringDecoder.startsWith(139, ""), value);
                }
            }

            // Slots 3 and 4 use their own locals, but the decision logic is the same as for slots
            // 1 and 2.
            Pair<Integer, String> settings2 = volumes.get(3);

            if (settings2 != null) {

                if (Integer.parseInt("") == 0) {

                    value = settings2.first;

                }

                valueType = settings2.second;

                if (valueType.equals(StringDecoder.startsWith(5, "")) && false == DeviceUtils.SdkVersion.isMarshmallowOrLater()) {

                    Settings.System.putInt(resolver, StringDecryptor.indexOf("", 767), value);

                    if (Integer.parseInt("") == 0) {

                        DeviceUtils.log(StringDecryptor.indexOf("", -28), StringDecoder.startsWith(6, ""), null, Log.DEBUG);
                    }

                } else if (DeviceUtils.SdkVersion.isJellyBeanMr1OrLater() == true
                        && valueType.equals(StringDecryptor.indexOf("", 39))) {

                    if (Integer.parseInt("") == 0) {

                        DeviceUtils.log(StringDecoder.startsWith(1363, ""), StringDecryptor.indexOf("", 2585), null, Log.DEBUG);
                    }
                    Settings.Global.putInt(resolver, StringDecryptor.indexOf("", 561), value);

                }
            }

            Pair<Integer, String> settings3 = volumes.get(4);

            if (settings3 != null) {

                if (Integer.parseInt("") == 0) {

                    value = settings3.first;

                }

                valueType = settings3.second;

                if (valueType.equals(StringDecryptor.indexOf("", 609)) && false == DeviceUtils.SdkVersion.isMarshmallowOrLater()) {

                    Settings.System.putInt(resolver, StringDecryptor.indexOf("", 118), value);

                    if (Integer.parseInt("") == 0) {

                        DeviceUtils.log(StringDecoder.startsWith(1083, ""), StringDecryptor.indexOf("", 77), null, Log.DEBUG);

                    }

                } else if (DeviceUtils.SdkVersion.isJellyBeanMr1OrLater() == true
                        && valueType.equals(StringDecoder.startsWith(5, ""))) {

                    DeviceUtils.log(StringDecoder.startsWith(5, ""), StringDecoder.startsWith(6, ""), null, Log.DEBUG);

                    Settings.Global.putInt(resolver, StringDecryptor.indexOf("", 4), value);
                }
            }
        }
    }

    /**
     * Copies slots 1 and 2 with their numbers set to 0 and their strings kept, then hands the
     * result to applySettings, not applyVolumes. The strings therefore decide the target, and
     * slots 3 and 4 are dropped. volumes must not be null because get is called on it directly.
     * Example: {1:(7,a), 2:(4,b)} becomes {1:(0,a), 2:(0,b)}. If a is the reflection string and
     * reflectedResult is true, applySettings turns slot 1 into the off toggle broadcast.
     */
    public static void resetVolumes(Context ctx, SparseArray<Pair<Integer, String>> volumes) {

        SparseArray<Pair<Integer, String>> settingsMap = new SparseArray<>();

        Pair<Integer, String> settings = volumes.get(1);

        if (settings != null) {

            settingsMap.put(1, new Pair<>(0, settings.second));

        }

        settings = volumes.get(2);

        if (settings != null) {

            settingsMap.put(2, new Pair<>(0, settings.second));

        }

        applySettings(ctx, settingsMap);

    }

    /**
     * Builds the map that applySettings consumes. Slot 1 tries Settings.System, then
     * Settings.Global on API 17 or later. As a last resort it calls checkHiddenMethod and stores 1
     * or 0 with a third string. Slot 2 tries System, then Global on API 17 or later, and has no
     * reflection fallback. If reflection throws, the exception is logged and printed, slot 1 stays
     * absent and reflectedResult keeps its previous value.
     */
    public static SparseArray<Pair<Integer, String>> loadSettings(Context ctx) {

        SparseArray<Pair<Integer, String>> settingsMap = new SparseArray<>();

        ContentResolver resolver = Integer.parseInt("") != 0 ? null : ctx.getContentResolver();

        int value = Settings.System.getInt(resolver, StringDecoder.startsWith(74, ""), -1);

        if (value != -1) {

            Pair<Integer, String> settings = new Pair<>(value, StringDecoder.startsWith(369, ""));

            if (Integer.parseInt("") == 0) {

                settingsMap.put(1, settings);

            }

            if (Integer.parseInt("") == 0) {

                DeviceUtils.log(StringDecryptor.indexOf("", 55), StringDecryptor.indexOf("", 116), null, Log.DEBUG);
            }

        } else if (DeviceUtils.SdkVersion.isJellyBeanMr1OrLater() == true
                && (value = Settings.Global.getInt(resolver, StringDecoder.startsWith(3, ""), -1)) != -1) {

            Pair<Integer, String> settings = new Pair<>(value, StringDecryptor.indexOf("", 22));

            if (Integer.parseInt("") == 0) {

                settingsMap.put(1, settings);
            }

            if (Integer.parseInt("") == 0) {

                DeviceUtils.log(StringDecryptor.indexOf("", 73), StringDecoder.startsWith(-29, ""), null, Log.DEBUG);
            }

        } else {

            try {

                // Assigned before the pair is built, so the static flag changes even if a later
                // step throws. applySettings reads this flag later.
                reflectedResult = checkHiddenMethod();

                // The boolean is turned into 1 or 0 so that restoreDnd can test slot 1 as an
                // integer. Its string is what applySettings compares to select the broadcast path.
                Pair<Integer, String> settings = new Pair<>(reflectedResult == true ? 1 : 0, StringDecryptor.indexOf("", 102));

                if (Integer.parseInt("") == 0) {

                    settingsMap.put(1, settings);
                }

                if (Integer.parseInt("") == 0) {

                    DeviceUtils.log(StringDecryptor.indexOf("", 767), StringDecoder.startsWith(735, ""), null, Log.DEBUG);
                }
            } catch (Exception e) {

                DeviceUtils.log(StringDecryptor.indexOf("", 46), StringDecoder.startsWith(95, ""), null, Log.DEBUG);

                e.printStackTrace();
            }

        }

        int replaceValue = Settings.System.getInt(resolver, StringDecryptor.indexOf("", 3), -1);

        if (replaceValue != -1) {

            Pair<Integer, String> settings2 = new Pair<>(replaceValue, StringDecoder.startsWith(1881, ""));

            if (Integer.parseInt("") == 0) {

                settingsMap.put(2, settings2);
            }

            if (Integer.parseInt("") == 0) {

                DeviceUtils.log(StringDecryptor.indexOf("", 5), StringDecryptor.indexOf("", 3), null, Log.DEBUG);

            }

        } else {

            // Before API 17 there is no Global table, so slot 2 is left absent.
            if (false == DeviceUtils.SdkVersion.isJellyBeanMr1OrLater()) {

                DeviceUtils.log(StringDecoder.startsWith(-8, ""), StringDecryptor.indexOf("", 1045), null, Log.DEBUG);

            } else {

                int defaultValue = Settings.Global.getInt(resolver, StringDecoder.startsWith(-9, ""), -1);

                if (defaultValue != -1) {

                    Pair<Integer, String> settings2 = new Pair<>(defaultValue, StringDecoder.startsWith(3, ""));

                    if (Integer.parseInt("") == 0) {

                        settingsMap.put(2, settings2);
                    }

                    if (Integer.parseInt("") == 0) {

                        DeviceUtils.log(StringDecryptor.indexOf("", 12), StringDecryptor.indexOf("", 6), null, Log.DEBUG);

                    }

                } else {

                    // This log is the same as the one in the pre-17 branch, and the returned map
                    // does not show which of the two misses happened.
                    DeviceUtils.log(StringDecoder.startsWith(-8, ""), StringDecryptor.indexOf("", 1045), null, Log.DEBUG);

                }

            }

        }

        return settingsMap;
    }

    /**
     * Sends two broadcasts. The first carries the boolean state plus an int extra of 3, and the
     * second carries only the state. Any exception while building or sending is logged at error
     * level. If the first broadcast fails, the second is skipped.
     */
    public static void sendToggleBroadcast(Context ctx, boolean state) {

        try {

            Intent updateIntent1 = Integer.parseInt("") != 0 ? null : new Intent(StringDecoder.startsWith(189, ""));

            if (Integer.parseInt("") == 0) {

                updateIntent1.putExtra(StringDecoder.startsWith(1161, ""), state);
            }

            if (Integer.parseInt("") == 0) {

                updateIntent1.putExtra(StringDecoder.startsWith(-86, ""), 3);
            }

            if (Integer.parseInt("") == 0) {

                ctx.sendBroadcast(updateIntent1);

            }

            Intent updateIntent2 = new Intent(StringDecryptor.indexOf("", 4));

            updateIntent2.putExtra(StringDecoder.startsWith(3721, ""), state);

            ctx.sendBroadcast(updateIntent2);

        } catch (Exception e) {

            DeviceUtils.log(StringDecryptor.indexOf("", 4), StringDecryptor.indexOf("", 1075), e, Log.ERROR);

        }

        // Sits after the try/catch, so this line is logged whether or not the broadcasts went out.
        DeviceUtils.log(StringDecryptor.indexOf("", 3), Integer.parseInt("") != 0 ? null : StringDecoder.startsWith(7, "") + state, null, Log.ERROR);

    }

    /**
     * Reads one Settings.System integer through WirelessApplication's application context, so it
     * needs no Context argument. It returns -1 when the key is absent.
     */
    public static int getSystemSetting() {

        ContentResolver resolver = WirelessApplication.getAppContext().getContentResolver();

        int result = Settings.System.getInt(resolver, StringDecryptor.indexOf("", -88), -1);

        return result;
    }

    /**
     * Returns getCurrentInterruptionFilter() under the same access and not-10 test that
     * trySetInterruptionFilter uses, and -1 otherwise. The platform filter constants run from 0
     * (unknown) to 4, so -1 cannot be mistaken for a real filter.
     */
    public static int getInterruptionFilter(Context ctx) {

        int currentDNDFilter = -1;

        NotificationManager mNM = (Integer.parseInt("0") != 0 ? null : ctx.getApplicationContext()
                .getSystemService(NotificationManager.class));

        DeviceUtils.log(StringDecryptor.indexOf("", 122), Integer.parseInt("0") != 0 ? null : StringDecryptor.indexOf("", 38) + mNM.isNotificationPolicyAccessGranted(), null, Log.DEBUG);

        int replaceValue = -1;

        if (Integer.parseInt("0") == 0) {

            replaceValue = Settings.Global.getInt(ctx.getContentResolver(), StringDecoder.startsWith(5, ""), -1);

            DeviceUtils.log(StringDecoder.startsWith(1539, ""), StringDecryptor.indexOf("", 3) + replaceValue, null, Log.DEBUG);

        }

        if (mNM.isNotificationPolicyAccessGranted() && replaceValue != 10) {

            currentDNDFilter = mNM.getCurrentInterruptionFilter();

        }

        return currentDNDFilter;

    }

    /**
     * Works like loadVolumes but covers only slots 1 to 3, and logs nothing when both reads miss.
     * The Global fallback sits in a nested block, so a Global -1 simply leaves the slot out.
     * applyStreamVolumes reads the same three slot numbers, and applyVolumes reads these slots by
     * string.
     */
    public static SparseArray<Pair<Integer, String>> saveVolumes(Context ctx) {

        SparseArray<Pair<Integer, String>> volumeMap = null;

        if (Integer.parseInt("") == 0) {

            volumeMap = new SparseArray<>();

        }

        ContentResolver resolver = ctx.getContentResolver();

        int replaceValue = Integer.parseInt("") != 0 ? 1 : Settings.System.getInt(resolver, StringDecryptor.indexOf("", 36), -1);

        if (replaceValue != -1) {

            Pair<Integer, String> settings = new Pair<>(replaceValue, StringDecryptor.indexOf("", 21));

            if (Integer.parseInt("") == 0) {

                volumeMap.put(1, settings);

            }

            if (Integer.parseInt("") == 0) {

                DeviceUtils.log(StringDecryptor.indexOf("", 4), StringDecoder.startsWith(1665, "") + replaceValue, null, Log.ERROR);

            }

        } else if (DeviceUtils.SdkVersion.isJellyBeanMr1OrLater() == true) {

            replaceValue = Settings.Global.getInt(resolver, StringDecryptor.indexOf("", -41), -1);

            if (replaceValue != -1) {

                Pair<Integer, String> settings = new Pair<>(replaceValue, StringDecryptor.indexOf("", 6));

                if (Integer.parseInt("") == 0) {

                    volumeMap.put(1, settings);

                }

                DeviceUtils.log(StringDecryptor.indexOf("", 627), StringDecoder.startsWith(162, "") + replaceValue, null, Log.ERROR);

            }

        }

        replaceValue = Settings.System.getInt(resolver, StringDecoder.startsWith(-16, ""), -1);

        if (replaceValue != -1) {

            Pair<Integer, String> settings2 = new Pair<>(replaceValue, StringDecoder.startsWith(44, ""));

            if (Integer.parseInt("") == 0) {

                volumeMap.put(2, settings2);
            }

            if (Integer.parseInt("") == 0) {

                DeviceUtils.log(StringDecryptor.indexOf("", 4), StringDecryptor.indexOf("", -9) + replaceValue, null, Log.ERROR);

            }

        } else if (DeviceUtils.SdkVersion.isJellyBeanMr1OrLater() == true) {

            int defaultValue = Settings.Global.getInt(resolver, StringDecoder.startsWith(459, ""), -1);

            if (defaultValue != -1) {

                Pair<Integer, String> settings = new Pair<>(defaultValue, StringDecoder.startsWith(-57, ""));

                if (Integer.parseInt("") == 0) {

                    volumeMap.put(2, settings);

                }

                DeviceUtils.log(StringDecoder.startsWith(119, ""), StringDecoder.startsWith(4, "") + defaultValue, null, Log.ERROR);

            }

        }

        replaceValue = Settings.System.getInt(resolver, StringDecoder.startsWith(5, ""), -1);

        if (replaceValue != -1) {

            Pair<Integer, String> settings2 = new Pair<>(replaceValue, StringDecoder.startsWith(5, ""));

            if (Integer.parseInt("") == 0) {

                volumeMap.put(3, settings2);
            }

            if (Integer.parseInt("") == 0) {

                DeviceUtils.log(StringDecoder.startsWith(81, ""), StringDecoder.startsWith(1311, "") + replaceValue, null, Log.ERROR);

            }

        } else if (DeviceUtils.SdkVersion.isJellyBeanMr1OrLater() == true) {

            int defaultValue = Settings.Global.getInt(resolver, StringDecryptor.indexOf("", 72), -1);

            if (defaultValue != -1) {

                Pair<Integer, String> settings2 = new Pair<>(defaultValue, StringDecryptor.indexOf("", 5));

                if (Integer.parseInt("") == 0) {

                    volumeMap.put(3, settings2);
                }

                DeviceUtils.log(StringDecoder.startsWith(4, ""), StringDecoder.startsWith(5, "") + defaultValue, null, Log.ERROR);

            }

        }

        return (volumeMap);
    }

    /**
     * Sends one broadcast with value as an int extra. Only ParseException6 is caught, so other
     * exceptions from sendBroadcast reach the caller.
     */
    public static void sendIntBroadcast(Context ctx, int value) {

        try {

            Intent updateIntent = new Intent(StringDecoder.startsWith(93, ""));

            if (Integer.parseInt("") == 0) {

                updateIntent.putExtra(StringDecoder.startsWith(5, ""), value);

            }

            ctx.sendBroadcast(updateIntent);

        } catch (ParseException6 ignored) {

        }

    }

    /**
     * Writes slots 1 and 2, as produced by loadSettings or resetVolumes, choosing the path by the
     * pair's string. Slot 1 has three paths: Settings.System before Marshmallow, Settings.Global
     * on API 17 or later when hasAppPermission passes, or a false toggle broadcast instead of a
     * write. The broadcast path needs the reflection string, a value of 0 and reflectedResult
     * true. Slot 2 writes System for one string and Global on API 17 or later for the other. Null
     * or empty input does nothing.
     */
    public static void applySettings(Context ctx, SparseArray<Pair<Integer, String>> settings) {

        if (settings != null && settings.size() != 0) {

            Pair<Integer, String> alarmSettings = null;
            String mode = null;
            int value = -1;

            ContentResolver resolver = ctx.getContentResolver();

            alarmSettings = settings.get(1);

            if (alarmSettings != null) {

                if (Integer.parseInt("") == 0) {

                    value = alarmSettings.first;
                }

                mode = alarmSettings.second;

                if (mode.equals(StringDecoder.startsWith(3, "")) && false == DeviceUtils.SdkVersion.isMarshmallowOrLater()) {

                    Settings.System.putInt(resolver, StringDecryptor.indexOf("", -2), value);

                } else if (DeviceUtils.SdkVersion.isJellyBeanMr1OrLater() == true
                        && mode.equals(StringDecoder.startsWith(549, ""))
                        && DeviceUtils.hasAppPermission(StringDecryptor.indexOf("", 155))) {

                    // hasAppPermission is checked only for this Global write; the System write
                    // just above has no permission check.
                    Settings.Global.putInt(resolver, StringDecryptor.indexOf("", -74), value);

                } else if (mode.equals(StringDecryptor.indexOf("", 141)) && value == 0 && reflectedResult == true) {

                    // Only the off direction is handled here, and restoreDnd sends the on
                    // direction. reflectedResult must have been set by an earlier loadSettings in
                    // this process, or this path is skipped.
                    sendToggleBroadcast(ctx, false);

                    DeviceUtils.log(StringDecryptor.indexOf("", 875), StringDecoder.startsWith(75, ""), null, Log.DEBUG);

                }
            }

            alarmSettings = settings.get(2);

            if (alarmSettings != null) {

                if (Integer.parseInt("") == 0) {

                    value = alarmSettings.first;

                }

                mode = alarmSettings.second;

                // Unlike slot 1 and applyVolumes, this System write has no Marshmallow check. On
                // API 23 and later it depends on the write-settings grant, and the exception is
                // not caught here.
                if (mode.equals(StringDecryptor.indexOf("", 25))) {

                    Settings.System.putInt(resolver, StringDecryptor.indexOf("", 72), value);

                } else if (DeviceUtils.SdkVersion.isJellyBeanMr1OrLater() == true
                        && mode.equals(StringDecoder.startsWith(89, ""))) {

                    Settings.Global.putInt(resolver, StringDecryptor.indexOf("", 2597), value);

                }
            }
        }
    }

    /**
     * Writes one Settings.System integer through the application context. It runs only when
     * hasAppPermission passes and the device is below Marshmallow; otherwise nothing is written
     * and nothing is logged. Write exceptions are logged at error level and not rethrown.
     */
    public static void putSystemSetting(Context ctx, int value) {

        if (DeviceUtils.hasAppPermission(StringDecoder.startsWith(-7, ""))
                && !DeviceUtils.SdkVersion.isMarshmallowOrLater()) {

            try {

                ContentResolver resolver = WirelessApplication.getAppContext().getContentResolver();

                Settings.System.putInt(resolver, Integer.parseInt("") != 0 ? null : StringDecryptor.indexOf("", 18 - 2), value);

            } catch (Exception e) {

                DeviceUtils.log(StringDecoder.startsWith(-97, ""), StringDecoder.startsWith(83, ""), e, Log.ERROR);

            }

        }

    }

    /**
     * Returns true on the first entry of deviceModels equal to Build.MODEL, ignoring case. With
     * the initial empty array the loop runs zero times and false is returned.
     */
    public static boolean isDeviceInList() {

        boolean found = false;

        try {

            Log.d(StringDecryptor.indexOf("", 8), StringDecryptor.indexOf("", 37));

            if (deviceModels == null) {

                Log.d(StringDecoder.startsWith(1131, ""), StringDecryptor.indexOf("", 495));

                throw new RuntimeException(StringDecryptor.indexOf("", 69));
            }

            for (String model : deviceModels) {

                Log.d(StringDecoder.startsWith(69, ""), new StringBuilder()
                        .append(StringDecryptor.indexOf("", 5))
                        .append(model)
                        .append(StringDecoder.startsWith(1827, ""))
                        .append(Build.MODEL.toLowerCase())
                        .toString());

                // Build.MODEL is trimmed but the list entry is not, so an entry with spaces around
                // it does not match.
                if (model.toLowerCase().equalsIgnoreCase(Build.MODEL.toLowerCase().trim())) {
                    return true;
                }
            }

            return found;

        } catch (ParseException6 ignored) {

        }

        return found;
    }

    /**
     * Returns true at once for a listed model, and true before API 23, where notification policy
     * access did not exist. Otherwise it returns
     * NotificationManager.isNotificationPolicyAccessGranted(). When the result is false and open
     * is true, it launches the policy settings screen. The user grants access there, after this
     * method has already returned false, so callers must check again later.
     */
    public static boolean ensurePolicyAccess(Activity activity, boolean open) {

        boolean enabled = isDeviceInList();

        DeviceUtils.log(StringDecryptor.indexOf("", 2257), (new StringBuilder()).append(StringDecryptor.indexOf("", 3))
                .append(Build.MODEL).append(StringDecryptor.indexOf("", 150)).append(enabled).toString(), null, Log.DEBUG);

        if (enabled == false) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                Context mContext = activity.getApplicationContext();

                NotificationManager mNM = (NotificationManager) mContext
                        .getSystemService(StringDecryptor.indexOf("", 5));

                // Here the service is looked up by a string name, while the other
                // NotificationManager readers use the class-based getSystemService.
                enabled = mNM.isNotificationPolicyAccessGranted();

            } else {

                enabled = true;

            }

        }

        if (enabled == false && open == true) {

            openPolicySettings(activity);

        }

        return (enabled);
    }

    /**
     * Reads the ringer mode from the application context's AudioManager and logs it at info level.
     * RINGER_MODE_NORMAL is only the initial value of the local.
     */
    public static int getRingerMode() {

        AudioManager am = (AudioManager) WirelessApplication.getAppContext()
                .getSystemService(StringDecoder.startsWith(4, ""));

        int ringerMode = AudioManager.RINGER_MODE_NORMAL;

        if (Integer.parseInt("") == 0) {

            ringerMode = am.getRingerMode();

            DeviceUtils.logInfo(StringDecryptor.indexOf("", 3), StringDecryptor.indexOf("", 1173) + ringerMode);

        }

        return ringerMode;
    }

    /**
     * Acts only when slot 1 of dndParams holds exactly 1, and then sends the toggle broadcast with
     * true. Any other number, a missing slot or a null map does nothing, because the off direction
     * belongs to applySettings. Example: loadSettings stores 1 when checkHiddenMethod returned
     * true, which triggers the broadcast here.
     */
    public static void restoreDnd(Context context, SparseArray<Pair<Integer, String>> dndParams) {

        if (dndParams != null) {

            Pair<Integer, String> settings = dndParams.get(1);

            if (settings != null) {

                int filterValue = settings.first;

                if (filterValue == 1) {
                    sendToggleBroadcast(context, true);
                    DeviceUtils.log(StringDecryptor.indexOf("", 3), StringDecryptor.indexOf("", 103) + filterValue, null, Log.DEBUG);
                }
            }
        }

    }

    /**
     * Starts the first settings action, or a second action when no activity resolves the first.
     * The second action has no resolve check, so startActivity throws ActivityNotFoundException
     * when neither resolves.
     */
    public static void openPolicySettings(Activity activity) {
        Intent settingsIntent = new Intent(StringDecryptor.indexOf("", 2623));
        if (settingsIntent.resolveActivity(activity.getPackageManager()) == null) {
            settingsIntent = new Intent(StringDecryptor.indexOf("", 81));
        }

        activity.startActivity(settingsIntent);
    }

    /**
     * Looks up a no-argument method declared on the runtime AudioManager class, makes it
     * accessible and invokes it. It returns the method's Boolean result, or false when the method
     * returns null. All reflection exceptions go to the caller, and loadSettings catches them.
     */
    public static boolean checkHiddenMethod() throws InvocationTargetException, IllegalAccessException, NoSuchMethodException {

        Context context = WirelessApplication.getAppContext();
        WirelessApplication.getAppContext();

        AudioManager audioManager = (AudioManager) context.getSystemService(StringDecryptor.indexOf("", 34));

        Class audioServiceClass = audioManager.getClass();
        // getDeclaredMethod does not search superclasses, so a method that the runtime class only
        // inherits raises NoSuchMethodException.
        Method method = audioServiceClass.getDeclaredMethod(StringDecoder.startsWith(16, ""));

        method.setAccessible(true);

        Object result = method.invoke(audioManager);

        boolean isEnable = false;

        if (result != null) {
            // The cast expects a Boolean; any other return type throws ClassCastException, which
            // loadSettings also catches with its Exception handler.
            isEnable = (Boolean) result;
            DeviceUtils.log(StringDecoder.startsWith(35, ""), StringDecoder.startsWith(96, "") + isEnable, null, Log.DEBUG);
        }

        return isEnable;
    }

    /**
     * Maps keys -3 to 9, without 0, to URIs made of a prefix string, the package name and a raw
     * resource id. Keys -3, -2 and -1 hold the one-second silence, the two-second silence and a
     * beep. Keys 1 to 9 hold number clips: the Spanish set when the primary locale's language
     * matches the compared string, ignoring case, and the default set otherwise. Both branches
     * fill the same twelve keys.
     */
    public static HashMap<Integer, Uri> buildSoundUris(Context mContext) {

        Locale locale = getLocale(mContext);

        HashMap<Integer, Uri> map = Integer.parseInt("") != 0 ? null : new HashMap<>();

        DeviceUtils.log(StringDecoder.startsWith(3, ""), (new StringBuilder()).append(StringDecoder.startsWith(2907, "")).append(locale.getLanguage()).toString(), null, Log.DEBUG);

        String language = locale.getLanguage();

        if (language.equalsIgnoreCase(StringDecoder.startsWith(51, ""))) {

            // The resource id is appended as its decimal integer value, so these URIs depend on
            // the R constants of the current build.
            map.put(-3, Uri.parse(StringDecryptor.indexOf("", 273) + mContext.getPackageName() + "" + R.raw.one_second_silence));
            if (Integer.parseInt("") == 0)
                map.put(-2, Uri.parse(StringDecoder.startsWith(32, "") + mContext.getPackageName() + "" + R.raw.two_seconds_silence));
            map.put(-1, Uri.parse(StringDecryptor.indexOf("", 135) + mContext.getPackageName() + "" + R.raw.beep));
            if (Integer.parseInt("") == 0)
                map.put(1, Uri.parse(StringDecoder.startsWith(33, "") + mContext.getPackageName() + "" + R.raw.one_spanish));
            map.put(2, Uri.parse(StringDecoder.startsWith(-73, "") + mContext.getPackageName() + "" + R.raw.two_spanish));
            if (Integer.parseInt("") == 0)
                map.put(3, Uri.parse(StringDecoder.startsWith(2379, "") + mContext.getPackageName() + "" + R.raw.three_spanish));
            map.put(4, Uri.parse(StringDecryptor.indexOf("", -4) + mContext.getPackageName() + "" + R.raw.four_spanish));
            if (Integer.parseInt("") == 0)
                map.put(5, Uri.parse(StringDecoder.startsWith(183, "") + mContext.getPackageName() + "" + R.raw.five_spanish));
            map.put(6, Uri.parse(StringDecryptor.indexOf("", 945) + mContext.getPackageName() + "" + R.raw.six_spanish));
            if (Integer.parseInt("") == 0)
                map.put(7, Uri.parse(StringDecoder.startsWith(6, "") + mContext.getPackageName() + "" + R.raw.seven_spanish));
            map.put(8, Uri.parse(StringDecryptor.indexOf("", 96) + mContext.getPackageName() + "" + R.raw.eight_spanish));
            map.put(9, Uri.parse(StringDecoder.startsWith(1377, "") + mContext.getPackageName() + "" + R.raw.nine_spanish));

        } else {

            map.put(-3, Uri.parse(StringDecoder.startsWith(6, "") + mContext.getPackageName() + "" + R.raw.one_second_silence));

            if (Integer.parseInt("") == 0)
                map.put(-2, Uri.parse(StringDecoder.startsWith(3, "") + mContext.getPackageName() + "" + R.raw.two_seconds_silence));

            map.put(-1, Uri.parse(StringDecryptor.indexOf("", 893) + mContext.getPackageName() + "" + R.raw.beep));

            if (Integer.parseInt("") == 0)
                map.put(1, Uri.parse(StringDecryptor.indexOf("", 1881) + mContext.getPackageName() + "" + R.raw.one));

            map.put(2, Uri.parse(StringDecoder.startsWith(121, "") + mContext.getPackageName() + "" + R.raw.two));

            if (Integer.parseInt("") == 0)
                map.put(3, Uri.parse(StringDecryptor.indexOf("", 825) + mContext.getPackageName() + "" + R.raw.three));

            map.put(4, Uri.parse(StringDecryptor.indexOf("", 55) + mContext.getPackageName() + "" + R.raw.four));

            if (Integer.parseInt("") == 0)
                map.put(5, Uri.parse(StringDecoder.startsWith(45, "") + mContext.getPackageName() + "" + R.raw.five));

            map.put(6, Uri.parse(StringDecoder.startsWith(517, "") + mContext.getPackageName() + "" + R.raw.six));

            if (Integer.parseInt("") == 0)
                map.put(7, Uri.parse(StringDecoder.startsWith(17, "") + mContext.getPackageName() + "" + R.raw.seven));

            map.put(8, Uri.parse(StringDecryptor.indexOf("", 4) + mContext.getPackageName() + "" + R.raw.eight));

            map.put(9, Uri.parse(StringDecoder.startsWith(12, "") + mContext.getPackageName() + "" + R.raw.nine));

        }
        return map;
    }

    /**
     * Sets slot 1 on STREAM_MUSIC, slot 2 on STREAM_ALARM and slot 3 on STREAM_RING, using each
     * pair's number and ignoring its string and any slot 4. The AudioManager is fetched before the
     * null check, so the service lookup happens even for empty input.
     */
    public static void applyStreamVolumes(Context context, SparseArray<Pair<Integer, String>> volumes) {

        AudioManager audioManager = (AudioManager) context.getSystemService(StringDecryptor.indexOf("", 1107));

        if (volumes != null && volumes.size() != 0) {

            Pair<Integer, String> settings = volumes.get(1);

            if (settings != null) {
                // Flags of 0 mean no volume panel and no feedback sound when the level changes.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, settings.first, 0);
            }

            settings = volumes.get(2);

            if (settings != null) {
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM, settings.first, 0);
            }

            settings = volumes.get(3);

            if (settings != null) {
                audioManager.setStreamVolume(AudioManager.STREAM_RING, settings.first, 0);
            }
        }
    }

}
