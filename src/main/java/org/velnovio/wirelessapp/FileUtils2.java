/*
 * Static helpers for copying files, preparing a log file, deleting recursively, formatting times
 * and opening a settings screen; most failures are logged through Logger2 instead of thrown. The
 * folder and file names come from StringDecoder and TextDecoder in a static initializer that runs
 * once, before any static method is used. copyToLogFile joins getLogFile to copyFile and stops
 * early when no log path can be made. closeAndOpenSettings and relaunchApp both launch through
 * openAppDetails. DateUtils wraps SimpleDateFormat for the current time or a given time.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.channels.FileChannel;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FileUtils2 {

    public static String appFolder;
    public static String logFolder;
    private static String logFileName;

    static {
        // The fields are assigned in order, so a SuppressedException partway through leaves the
        // remaining fields null.
        try {
            appFolder = TextDecoder.indexOf( "", 95);
            logFolder = StringDecoder.startsWith( 6,"");
            logFileName = StringDecoder.startsWith( 2173,"");
        } catch (SuppressedException ignored) {

        }
    }
    /**
     * 2^30 bytes, that is 1024 × 1024 × 1024.
     */
    public static final long GIGABYTE = 1073741824L;
    public static class LogConstants {
        /**
         * With SOURCE retention the annotation is dropped at compile time, so the annotation
         * itself only groups these string constants.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface LogTags {
            String DEBUG = "";
            String ERROR = "";
        }
    }
    /**
     * Copies all of src into dst with FileChannel.transferTo, from offset 0 for source.size()
     * bytes. FileOutputStream opens without append, so dst is created or truncated. Any exception
     * is logged at ERROR with both paths and is not rethrown, and nothing is returned to signal
     * failure.
     */
    public static void copyFile(File src, File dst) {


        // These are declared outside the try so that finally can close whichever streams actually
        // opened.
        FileInputStream input = null;
        FileOutputStream output = null;

        try {
            input = new FileInputStream(src);
            output = new FileOutputStream(dst);
            FileChannel source = input.getChannel();
            FileChannel destination = output.getChannel();
            source.transferTo(0, source.size(), destination);

        } catch ( Exception ex ) {
            Logger2.log(StringDecoder.startsWith( 867,"") ,
                    new StringBuilder().append(TextDecoder.indexOf( "", 131))
                            .append(src.getPath())
                            .append(TextDecoder.indexOf( "", 99) )
                            .append(dst.getPath()).toString(),
                        ex, Logger2.LogLevel.ERROR);
        }

         finally {
            // Each stream closes in its own try, so a failing close on input still lets output
            // close; close errors are ignored.
            if ( input != null ) {
                try { input.close(); } catch ( IOException ignored) { }
            }
            if ( output != null ) {
                try { output.close(); } catch ( IOException ignored) { }
            }
        }
    }
    /**
     * Returns the formatted current time, one space, then a three-character zone label. For
     * example, a short zone name of "GMT+05:30" contributes only "GMT".
     */
    public static String getTimeStamp() {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(StringDecoder.startsWith( 407,"")));
        Date currentLocalTime = cal.getTime();
        DateFormat date = new SimpleDateFormat(TextDecoder.indexOf( "", 101));

        String localTime = date.format(currentLocalTime);
        // Short zone name cut down to its first three characters
        String timeZoneID = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT).substring(0, 3);
        return new StringBuilder().append(localTime).append(" ").append(timeZoneID).toString();
    }
    /**
     * Holds an application context fetched once in a static block, plus SimpleDateFormat wrappers
     * that return null instead of throwing when a SuppressedException is caught.
     */
    public static class DateUtils {
        public static Context appContext;

        static {
            try {
                appContext = WirelessApplication2.getContext();
            } catch (SuppressedException ignored) {
            }
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface DateFormats {
            String PATTERN_COMPACT = "";
            String PATTERN_SHORT = "";
            String PATTERN_WEEKDAY = "";
            String PATTERN_FULL = "";
        }

        /**
         * Reads the current time in milliseconds and passes it to formatTime with the same
         * pattern.
         */
        public static String formatNow(String pattern) {
            try {
                return formatTime(Calendar.getInstance().getTime().getTime(), pattern);
            } catch (SuppressedException e) {
                return null;
            }
        }

        /**
         * Formats epoch milliseconds with pattern in the default locale; DateFormat.format accepts
         * the long as a Number of milliseconds. A new formatter per call means no SimpleDateFormat
         * instance, which is not thread-safe, is shared.
         */
        public static String formatTime(long timeMillis, String pattern) {
            try {
                SimpleDateFormat sdFormat = new SimpleDateFormat(pattern, Locale.getDefault());
                return sdFormat.format(timeMillis);
            } catch (SuppressedException e) {
                return null;
            }
        }

        /**
         * Same as formatNow, but goes through formatDefault and so uses the platform's default
         * pattern.
         */
        public static String nowDefault() {
            try {
                return formatDefault(Calendar.getInstance().getTime().getTime());
            } catch (SuppressedException e) {
                return null;
            }
        }

        /**
         * The no-argument SimpleDateFormat takes the default pattern and locale, so the output
         * shape follows device settings.
         */
        public static String formatDefault(long timeMillis) {
            try {
                SimpleDateFormat sdFormat = new SimpleDateFormat();
                return sdFormat.format(timeMillis);
            } catch (SuppressedException e) {
                return null;
            }
        }

    }

    /**
     * True for null, for an empty string, or for a value that equals one fixed string from
     * StringDecoder, ignoring case.
     */
    public static boolean isBlankOrNone(String value) {
        return TextUtils.isEmpty(value) || StringDecoder.startsWith( 184,"").equalsIgnoreCase(value);
    }

    /**
     * Makes sure that a folder named logFolder exists under the external storage root and holds a
     * file named logFileName, then returns that file's absolute path. Any exception is logged and
     * becomes null, which copyToLogFile treats as the signal to stop.
     */
    private static String getLogFile() {
        File logDir = new File(Environment.getExternalStorageDirectory(), logFolder);

        try {
            if (!logDir.exists())
                logDir.mkdirs();
            File logFile = new File(logDir.getPath() + File.separator + logFileName);
            if (!logFile.exists())
                logFile.createNewFile();
            return logFile.getAbsolutePath();

        } catch (Exception e) {
            Logger2.log( StringDecoder.startsWith( 233,""), new StringBuilder().append(TextDecoder.indexOf( "", 3477)).append(e).toString(),
                    null, Logger2.LogLevel.ERROR);
        }
        return null;
    }

    /**
     * Deletes a file, or a directory after deleting everything under it depth-first, and logs each
     * attempt at DEBUG. The children's results are ignored; the directory's own delete fails if
     * any child remains, and that result is returned. A root that does not exist is neither a file
     * nor listable, so it reaches delete and returns false.
     */
    public static boolean deleteRecursively(Context appContext, File root) {

        String tag = null;
        if (root.isFile()) {
            boolean deleted = root.delete();
            tag = StringDecoder.startsWith( 1 - 43,"");
            Logger2.log(tag, new StringBuilder().append(StringDecoder.startsWith( 2695,"")).append(root.getAbsolutePath()).append(StringDecoder.startsWith( 55,""))
                    .append(deleted).toString(), null, Logger2.LogLevel.DEBUG);
            return deleted;
        }
        // listFiles returns null for a non-directory or on an I/O error; in that case the code
        // goes straight to deleting root.
        File[] files = root.listFiles();
        if (files != null && files.length > 0) {
            for (File f : files)
                deleteRecursively(appContext, f);
        }
        boolean deleted = root.delete();
        tag = TextDecoder.indexOf("", 162);
        Logger2.log(tag, new StringBuilder().append(TextDecoder.indexOf("", 83)).append(root.getAbsolutePath())
                .append(TextDecoder.indexOf("", 2109)).append(deleted).toString(), null, Logger2.LogLevel.DEBUG);
        return deleted;

    }

    /**
     * Optionally finishes the activity, then opens the screen for packageName, or for the app's
     * own package when packageName is empty. Only ActivityNotFoundException is caught and logged;
     * any other exception reaches the caller.
     */
    public static void closeAndOpenSettings(Activity activity, boolean finishActivity, String packageName) {
        try {
            if (finishActivity) {
                // finishAndRemoveTask exists from API 21 and also removes the task from recents;
                // older versions fall back to plain finish.
                if (Build.VERSION.SDK_INT >= 21) {
                    activity.finishAndRemoveTask();
                } else {
                    activity.finish();

                }
            }
            // The activity still works as the launch context here, because finishing only
            // schedules its teardown.
            openAppDetails(activity, packageName);
            Logger2.log(TextDecoder.indexOf("", 59), StringDecoder.startsWith( -2,""), null, Logger2.LogLevel.INFO);
        } catch (ActivityNotFoundException e) {
            StringBuilder message = new StringBuilder();
            Logger2.log(TextDecoder.indexOf( "", 1935),
                    message.append(StringDecoder.startsWith( 6,"")).append(e.getMessage()).toString(), e, Logger2.LogLevel.ERROR);

        }
    }

    /**
     * When isTestActive is set, the screen opens only if the keyguard manager exists and the
     * device is not locked; otherwise it always opens. TimerService.stop runs in both cases, even
     * when nothing was opened. Any exception is logged at ERROR.
     */
    public static void relaunchApp(Context appContext, boolean isTestActive) {
        try {
            if (isTestActive) {
                // getSystemService can return null, which is why the result is checked before
                // isKeyguardLocked is called.
                KeyguardManager myKM = (KeyguardManager) appContext.getSystemService(TextDecoder.indexOf( "", -69));
                if (myKM != null)
                if (!myKM.isKeyguardLocked()) {
                    openAppDetails(appContext, null);
                }
            } else {
                openAppDetails(appContext, null);
            }
            TimerService.stop(appContext);
        } catch (Exception e) {
            Logger2.log(TextDecoder.indexOf( "", 12 + 159),
                    TextDecoder.indexOf( "", 18),
                    e, Logger2.LogLevel.ERROR);
        }
    }

    /**
     * Overwrites the log file with the content of srcFile; if getLogFile returns null, it returns
     * without copying or reporting anything.
     */
    public static void copyToLogFile(String srcFile) {
        File source = new File(srcFile);
        String logPath = getLogFile();
        if (logPath == null)
            return;
        File logFile = new File(logPath);
        copyFile(source, logFile);
    }

    /**
     * Builds the URI from one of two prefix strings plus a package name: the given name when it is
     * non-empty, otherwise the context's own package. ActivityNotFoundException propagates, so
     * each caller decides how to handle a missing handler.
     */
    private static void openAppDetails(Context context, String packageName) throws ActivityNotFoundException {
        String uriString = null;
        if (!TextUtils.isEmpty(packageName)) {
            uriString = new StringBuilder()
                    .append(StringDecoder.startsWith( 2695,"")).append(packageName).toString();
        } else {
            uriString = new StringBuilder()
                    .append(StringDecoder.startsWith( 16,"")).append(context.getPackageName()).toString();
        }
        Uri myAppSettings = Uri.parse(uriString);


        Intent settings = new Intent(
                StringDecoder.startsWith( 47,""),
                myAppSettings);
        // NEW_TASK is needed when context is not an Activity, as when relaunchApp passes an
        // application context; setFlags replaces any flags already set.
        settings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(settings);
    }
}
