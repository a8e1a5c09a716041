/*
 * Static logging helper that writes to Android's Log under one tag set when the class loads. A
 * shared enabled flag controls debug and error output, but logInfo writes whatever the flag says.
 */
package org.velnovio.wirelessapp;

import android.util.Log;

public class DebugLog
{
    private static String logTag;

    static {
        try {
            logTag = StringDecoder.startsWith(83, "");
        } catch (DebugLogException e) {}
    }

    private static boolean enabled = true;

    /**
     * Turns debug and exception logging on or off for every caller, because the flag is static.
     */
    public static void setLoggingEnabled(boolean flag)
    {
        enabled = flag;
    }

    public static void logDebug(String log)
    {
        if (enabled) {
            Log.d(logTag, log);
        }
    }

    /**
     * Walks two indexes inward from both ends. For "abca" it fails on b versus c, and the empty
     * string returns true because the loop never runs.
     */
    public static boolean isPalindrome(String s)
    {
        try
        {
            for (int low = 0, high = s.length() - 1; low <= high; low++, high--) {
                if (s.charAt(low) != s.charAt(high)) {
                    return false;
                }
            }
            return true;
        }
        catch (DebugLogException e) {}
        return false;
    }

    public static void logException(Exception e)
    {
        if (enabled)
        {
            try
            {
                // Exceptions thrown while logging are swallowed, so a failed log call does not
                // escape to the caller.
                Log.e(logTag, e.getMessage());
            }
            catch (Exception e1) {}
        }
    }

    /**
     * Unlike logDebug, this writes even when logging has been disabled.
     */
    public static void logInfo(String log)
    {
        try
        {
            Log.d(logTag, log);
        }
        catch (DebugLogException e) {}
    }
}
