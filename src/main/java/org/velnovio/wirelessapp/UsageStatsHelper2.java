package org.velnovio.wirelessapp;

import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Process;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UsageStatsHelper2
{
    public static HashSet<String> getRecentPackageNames(Context context) {
        try {
            HashSet<String> packageNames = new HashSet<>();
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(StringLookup.indexOf("*s`efwqgs{", 2303));
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);

            Date endDate = new Date();
            long timeInterval = 1000 * 60 * 60 * 24 * 5; // 5 days
            List<UsageStats> usageStatsList = usageStatsManager.queryUsageStats(
                    UsageStatsManager.INTERVAL_WEEKLY, endDate.getTime() - timeInterval, endDate.getTime());

            for (int i = 0; i < usageStatsList.size(); i++) {
                UsageStats usageStats = usageStatsList.get(i);
                packageNames.add(usageStats.getPackageName());
                Date lastUsedDate = new Date(usageStats.getLastTimeUsed());
            }
            return packageNames;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return null;

    }

    public static boolean hasUsageStatsPermission(Context context) {
        AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
        int mode = appOpsManager.checkOpNoThrow(StringDecoder.startsWith(1891, "\"*!4(!-p,)9\u0011:#056\u000b&\"6,*"),
                Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public static HashMap<String, Long> getLastUsedTimesThisYear(Context context)
    {
        try {
            HashMap<String, Long> lastUsedTimes = new HashMap<>();
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(StringDecoder.startsWith(3339, "~\u007flijcesgg"));
            Calendar calendar = Calendar.getInstance();

            // Start from January 1, 2012
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
            calendar.set(Calendar.YEAR, 2012);

            Date endDate = new Date();
            List<UsageStats> appStatsList = usageStatsManager.queryUsageStats(
                    UsageStatsManager.INTERVAL_YEARLY, calendar.getTimeInMillis(), endDate.getTime());

            String TAG = StringDecoder.startsWith(245 / 52, "HUS");
            Log.i(TAG, StringDecoder.startsWith(6, "ab|[ohiczciDavpTfgk_htqN}mauak$vo}m3*") + appStatsList.size());


            for (int i = 0; i < appStatsList.size(); i++) {
                UsageStats usageStats = appStatsList.get(i);
                lastUsedTimes.put(usageStats.getPackageName(), usageStats.getLastTimeUsed());
                Date lastUsedDate = new Date(usageStats.getLastTimeUsed());

            }

            return lastUsedTimes;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return null;
    }

    public static Set<String> getForegroundPackagesLastYear(Context context)
    {
        Set<String> foregroundPackages = new HashSet<>();
        try {
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(StringDecoder.startsWith(4, "qvg`mz~jx~"));
            Calendar calendar = Calendar.getInstance();

            long startTime = 0;
            long endTime = calendar.getTimeInMillis();

            // Start one year before now
            calendar.add(Calendar.YEAR, -1);
            startTime = calendar.getTimeInMillis();

            UsageEvents usageEvents = usageStatsManager.queryEvents(startTime, endTime);
            while (usageEvents.hasNextEvent()) {
                UsageEvents.Event event = new UsageEvents.Event();
                usageEvents.getNextEvent(event);

                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    foregroundPackages.add(event.getPackageName());
                }
            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return foregroundPackages;
    }

    public static String getMostRecentlyUsedPackage(Context context) {
        try {
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(StringDecoder.startsWith(-81, "zcpuvgawck"));
            long duration = 1000 * 60; // 1 minute

            Date endDate = new Date();
            List<UsageStats> usageStatsList = usageStatsManager.queryUsageStats(
                    UsageStatsManager.INTERVAL_DAILY, endDate.getTime() - duration, endDate.getTime());

            if (usageStatsList.size() > 0) {
                String TAG = StringDecoder.startsWith(3, "OTP");
                Log.i(TAG, StringLookup.indexOf("rq`t~]zkli^zndb2`}os-8", 317 / 87) + usageStatsList.size());
            }

            long lastResumedTime = 0;
            String mostRecentPackage = "";
            for (int i = 0; i < usageStatsList.size(); i++) {
                UsageStats usageStats = usageStatsList.get(i);

                if (i == 0 && !context.getPackageName().equals(usageStats.getPackageName()))
                {
                }

                if (usageStats.getLastTimeStamp() > lastResumedTime) {
                    lastResumedTime = usageStats.getLastTimeStamp();
                    mostRecentPackage = usageStats.getPackageName();
                }
            }
            return mostRecentPackage;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return "";
    }


    public static HashMap<String, Long> getLastUsedTimesLastFiveDays(Context context)
    {
        try {
            HashMap<String, Long> lastUsedTimes = new HashMap<>();
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(StringDecoder.startsWith(-23, "<9*+(=;1%!"));

            Date endDate = new Date();
            long timeInterval = 1000 * 60 * 60 * 24 * 5; // 5 days
            List<UsageStats> usageStatsList = usageStatsManager.queryUsageStats(
                    UsageStatsManager.INTERVAL_WEEKLY, endDate.getTime() - timeInterval, endDate.getTime());

            String TAG = StringLookup.indexOf("\u0003\0\u0004", 22 + 57);
            Log.i(TAG, StringLookup.indexOf("tsbzp_xmjk\\dpf`4f\u007fm}#:", 584 / 110) + usageStatsList.size());


            for (int i = 0; i < usageStatsList.size(); i++) {
                UsageStats usageStats = usageStatsList.get(i);
                lastUsedTimes.put(usageStats.getPackageName(), usageStats.getLastTimeUsed());
                Date lastUsedDate = new Date(usageStats.getLastTimeUsed());

            }

            return lastUsedTimes;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return null;
    }

    public static String getLastForegroundPackage(Context context)
    {
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(StringLookup.indexOf("stinoxxlz|", 6));
        long endTime = System.currentTimeMillis(); // Get the current time
        long beginTime = endTime - 10000;
        UsageEvents usageEvents = usageStatsManager.queryEvents(beginTime, endTime);
        List<UsageEvents.Event> usageEventsList = new ArrayList<>();
        while (usageEvents.hasNextEvent()) {
            UsageEvents.Event event = new UsageEvents.Event();
            usageEvents.getNextEvent(event);
            usageEventsList.add(event);
        }
        String lastApp = "";
        if (usageEventsList.size() > 0)
        {
            for(int i = usageEventsList.size() - 1; i >= 0; i--) {
                UsageEvents.Event event = usageEventsList.get(i);
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    lastApp = event.getPackageName();
                    return lastApp;
                }

            }

        }

        return lastApp;
    }

    public static Set<String> getBackgroundPackagesLastYear(Context context)
    {
        Set<String> backgroundPackages = new HashSet<>();
        try {
            UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(StringDecoder.startsWith(255, "*s`efwqgs{"));
            Calendar calendar = Calendar.getInstance();

            long startTime = 0;
            long endTime = calendar.getTimeInMillis();

            // Start one year before now
            calendar.add(Calendar.YEAR, -1);
            startTime = calendar.getTimeInMillis();

            UsageEvents usageEvents = usageStatsManager.queryEvents(startTime, endTime);
            while (usageEvents.hasNextEvent()) {
                UsageEvents.Event event = new UsageEvents.Event();
                usageEvents.getNextEvent(event);

                if (event.getEventType() == UsageEvents.Event.MOVE_TO_BACKGROUND) {
                    backgroundPackages.add(event.getPackageName());
                }
            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return backgroundPackages;
    }

}
