package org.velnovio.wirelessapp;

import android.util.Log;

/**
 * The app's log: every message goes to logcat, at the priority of its level.
 */
public class Logger2 {

    public enum LogLevel { VERBOSE, DEBUG, INFO, ERROR, DEFAULT }

    public enum LogCategory { GENERAL, NETWORK, UI, DEVICE }

    /** The same levels under their other name. */
    public static final class Level {
        public static final LogLevel DEBUG = LogLevel.DEBUG;
        public static final LogLevel INFO = LogLevel.INFO;
        public static final LogLevel ERROR = LogLevel.ERROR;
    }

    public static final class Level2 {
        public static final LogLevel INFO = LogLevel.INFO;
        public static final LogLevel ERROR = LogLevel.ERROR;
    }

    public static final class Category {
        public static final LogCategory DEVICE = LogCategory.DEVICE;
    }

    public static void log(String tag, String message) {
        log(tag, message, null, LogLevel.DEFAULT, LogCategory.GENERAL);
    }

    public static void log(String tag, String message, Throwable error, LogLevel level) {
        log(tag, message, error, level, LogCategory.GENERAL);
    }

    public static void log(String tag, String message, Throwable error, LogLevel level, LogCategory category) {
        log(tag, "[" + category + "] " + message, error, priority(level));
    }

    public static void log(String tag, String message, Throwable error, int priority) {
        String text = error == null ? message : message + '\n' + Log.getStackTraceString(error);
        Log.println(priority, tag, String.valueOf(text));
    }

    public static void info(String tag, String message) {
        log(tag, message, null, LogLevel.INFO);
    }

    public static void logMessage(String tag, String message) {
        log(tag, message);
    }

    public static void logError(String tag, String message, Throwable error, LogLevel level) {
        log(tag, message, error, level);
    }

    public static void logException(String tag, String message, Throwable error, LogLevel level) {
        log(tag, message, error, level);
    }

    public static void logWithLevel(String tag, String message, Throwable error, LogLevel level) {
        log(tag, message, error, level);
    }

    public static void logWithCategory(String tag, String message, Throwable error, LogLevel level, LogCategory category) {
        log(tag, message, error, level, category);
    }

    private static int priority(LogLevel level) {
        switch (level) {
            case VERBOSE: return Log.VERBOSE;
            case DEBUG: return Log.DEBUG;
            case ERROR: return Log.ERROR;
            default: return Log.INFO;
        }
    }
}
