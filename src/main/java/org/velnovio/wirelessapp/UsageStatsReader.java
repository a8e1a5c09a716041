/*
 * Reads per-app last-used times from Android's UsageStatsManager over two windows: a long window
 * queried in yearly buckets and a five-day window queried in weekly buckets. Both methods build a
 * new map from package name to UsageStats.getLastTimeUsed. If anything throws, they log it at
 * ERROR level through Logger2 and return null. The two methods share only the log tag, so they can
 * be called in any order.
 */
package org.velnovio.wirelessapp;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UsageStatsReader {

    /**
     * Canonical class name, used as the tag in both error logs.
     */
    private static final String logTag = UsageStatsReader.class.getCanonicalName();

    /**
     * The Calendar starts at the current instant and only its day, month and year are replaced.
     * The start of the window therefore keeps the current hour, minute and second.
     */
    public HashMap<String, Long> getYearlyLastUsed(final Context appContext) {
        try {
            HashMap<String, Long> appLastUsed = new HashMap<String, Long>();
            UsageStatsManager usm = Integer.parseInt("") != 0 ? null
                    : (UsageStatsManager) appContext.getSystemService(StringDecoder.startsWith(75, ""));
            Calendar calendar = Calendar.getInstance();
            calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
            calendar.set(java.util.Calendar.MONTH, java.util.Calendar.JANUARY);
            calendar.set(java.util.Calendar.YEAR, 2012);
            // get the usage stats from January 1st, 2012 until now
            Date now = new Date();

            List<UsageStats> lu = usm.queryUsageStats(UsageStatsManager.INTERVAL_YEARLY, calendar.getTimeInMillis(), now.getTime());
            // A package can appear in several yearly buckets; put overwrites, so the value from
            // the bucket that comes last in the list wins, not necessarily the latest time.
            for (int i = 0; i < lu.size(); i++) {
                UsageStats us=lu.get(i);
                appLastUsed.put(us.getPackageName(), us.getLastTimeUsed());
            }
            return appLastUsed;
        } catch (Exception e) {
            String text = null;
            int key = 0;
            if (Integer.parseInt("") == 0) {
                text = "";
                key = 41 - 59;
            }
            Logger2.log(logTag, StringLookup.indexOf(text, key), e, Log.ERROR);
            
        }
        // Reached only after the catch block has logged, so callers must handle a null result as
        // well as an empty map.
        return null;
    }

    /**
     * Same mapping as the yearly method, but over a window that ends now and starts five days
     * earlier.
     */
    public HashMap<String, Long> getRecentLastUsed(final Context appContext) {
        try {
            HashMap<String, Long> appLastUse = new HashMap<String, Long>();
            UsageStatsManager usm = (UsageStatsManager) appContext.getSystemService(StringDecoder.startsWith(79, ""));

            // get the usage stats for the last five days until now
            Date recent = null;
            long millis = 0;
            if (Integer.parseInt("") == 0) {
                // 432000000 ms is 5 days × 86,400,000 ms per day.
                millis = 432000000L;
                recent = new Date();
            }
            List<UsageStats> lu = usm.queryUsageStats(UsageStatsManager.INTERVAL_WEEKLY, recent.getTime() - millis, recent.getTime());
            // As in the yearly method, a package repeated across buckets keeps the value of its
            // last bucket in list order.
            for (int i = 0; i < lu.size(); i++) {
                UsageStats us=lu.get(i);
                appLastUse.put(us.getPackageName(), us.getLastTimeUsed());

            }
            return appLastUse;
        } catch (Exception e) {
            Logger2.log(logTag, StringDecoder.startsWith(
                    Integer.parseInt("") != 0 ? 1 : 893, ""), e,
                    Log.ERROR);
             
        }
        // Returned only after the failure has been logged; a successful query returns the map,
        // even if it is empty.
        return null;
    }

}
