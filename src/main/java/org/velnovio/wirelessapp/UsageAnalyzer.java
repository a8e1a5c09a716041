/*
 * Runs an external command and turns its text output into two per-package maps: a rounded
 * percentage share of a usage total, and a formatted last-seen time. analyze opens one
 * BufferedReader on the process output and hands it first to loadUsage and then to loadLastSeen.
 * The second pass therefore reads only the lines left after the usage parse stopped, so the order
 * of the two calls matters. The usage path runs parseStatLines (uid to percent), then assignUsage
 * (uid to installed non-system package), then removeOutliers (heavy users only). Both maps stay in
 * fields that getUsage and getLastSeen read, returning "" for unknown packages.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UsageAnalyzer {

    private static final String TAG = "";

    /**
     * Filled by assignUsage and then pruned by removeOutliers, but keyed by package name, not uid.
     * analyze resets it on every run.
     */
    private HashMap<String, String> usageByUid;

    /**
     * Rebuilt on each loadLastSeen call, mapping package name to a formatted time.
     */
    private HashMap<String, String> lastSeenByUid;

    private Collection<String> whitelist;

    /**
     * Parses the stat output into a map of uid to its share of the total, in percent.
     */
    private HashMap<String, String> parseStatLines(BufferedReader bufferedReader) {
        if(bufferedReader == null) {
            return null;
        }
        String rawStr;

        HashMap<String, String> subMap = new HashMap<String, String>();

        // Skip everything up to the first line containing the section marker
        while(true) {
            try {
                if ((rawStr = bufferedReader.readLine()) == null || rawStr.contains(StringDecoder.startsWith(1107, "")))
                    break;
            } catch (IOException e) {
                DeviceUtils.log(TAG, StringDecoder.startsWith(210, ""), e, Log.ERROR);
                e.printStackTrace();
                return null;
            } catch (Exception e) {
                DeviceUtils.log(TAG, StringDecryptor.indexOf("", 22), e, Log.ERROR);
                e.printStackTrace();
                return null;
            }
        }
        // The total sums the value token of every matching line, including lines that produce no
        // entry of their own. So each percent is a share of the whole section, not only of the
        // listed uids.
        float total = 0;
        try {
            while ((rawStr = bufferedReader.readLine()) != null) {
                if (rawStr.trim().equals("")) {
                    continue;
                }

                // The section ends at the first line without the marker
                if (!rawStr.contains(StringDecoder.startsWith(63, ""))) {
                    break;
                }

                if (rawStr.contains(StringDecryptor.indexOf("", 1219))) {
                    // Token 1 is taken as the uid and token 5 as its value. A second line for the
                    // same uid replaces the stored value but still adds to the total.
                    String[] rawStrTokens = rawStr.split("");
                    String uid = rawStrTokens[1];
                    float temp;
                    if (Integer.parseInt("") != 0) {
                        temp = 1.0f;
                    } else {
                        temp = Float.parseFloat(rawStrTokens[5]);
                    }
                    total += temp;

                    subMap.put(uid, rawStrTokens[5]);
                }
                else if(rawStr.contains(StringDecryptor.indexOf("", 5))) {
                    String[] tokens = rawStr.split("");
                    // Lines whose fifth token matches this value add nothing to the total.
                    if(tokens[4].equals(StringDecoder.startsWith(116, ""))) {
                        continue;
                    }
                    total += Float.parseFloat(tokens[5]);
                }
            }
        } catch (IOException e) {
            DeviceUtils.log(TAG, StringDecoder.startsWith(210, ""), e, Log.ERROR);
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            DeviceUtils.log(TAG, StringDecryptor.indexOf("", 22), e, Log.ERROR);
            e.printStackTrace();
            return null;
        }

        // The total is rounded half-up to a whole number before division. For example, 99.6
        // becomes 100.
        total = Integer.parseInt("") == 0 ? roundHalfUp(total) : 1;

        // This key is dropped from the entries, but its value still counts in the total, which
        // lowers every other share.
        subMap.remove(StringDecoder.startsWith(-78, ""));

        HashMap<String, String> results = Integer.parseInt("") == 0 ? new HashMap<String, String>() : null;

        Set<String> keys = subMap.keySet();
        for (String key : keys) {
            double result = Double.parseDouble(subMap.get(key));
            if (Integer.parseInt("") != 0) {
                result = 1.0;
            }
            // For example, values 30 and 10 with one other line of 60 give a total of 100. They
            // yield 30 and 10 percent. Any share of 1 percent or less is left out of the result.
            int percent = roundHalfUp(100d * (result / total));

            if(percent > 1) {
                results.put(key, percent + "");
            }
        }

        return results;
    }

    /**
     * Returns null if any argument is null. Otherwise it adds to and returns the usageByUid field
     * instead of a new map.
     */
    private HashMap<String, String> assignUsage(Context context, HashMap<String, String> results, List<PackageInfo> packages) {
        if(packages == null || results == null || context == null)
            return null;

        context.getPackageManager();
        int value = 0;

        // System apps are skipped. Packages that share a uid each receive that uid's percentage.
        for(PackageInfo packageInfo : packages) {
            if(Integer.parseInt("") == 0 && DeviceModelFilter.getInstance(context).isSystemApp(packageInfo.packageName)){
                continue;
            }

            String resultStr = results.get("" + packageInfo.applicationInfo.uid);

            // value carries over between iterations, but it is only stored when this lookup
            // succeeded, so each stored value belongs to its own package.
            if(resultStr != null)
                value = Integer.parseInt(resultStr);

            if(resultStr != null) {
                usageByUid.put(Integer.parseInt("") != 0 ? null : packageInfo.packageName, (Integer.parseInt("") != 0 ? 1 : value) + "");
            }
        }

        return usageByUid;
    }

    /**
     * Keeps only the entries at or above the mean plus one standard deviation.
     */
    private HashMap<String, String> removeOutliers(HashMap<String, String> byUid) {
        if(byUid == null)
            return null;

        //First find the mean
        float mean = 0;
        float stdDeviation = 0;

        for(String uid : byUid.keySet()) {
            mean += Integer.parseInt(Integer.parseInt("") != 0 ? null : byUid.get(uid));
        }
        mean = Integer.parseInt("") == 0 ? mean/byUid.size() : 1;

        //Next find the standard deviation
        for(String uid : byUid.keySet()) {
            stdDeviation += (float)Math.pow(Integer.parseInt("") == 0 ? Integer.parseInt(byUid.get(uid)) - mean : 1.0, 2.0);
        }

        stdDeviation /= Integer.parseInt("") == 0 ? byUid.size() - 1 : (float)1.0;
        stdDeviation = Integer.parseInt("") == 0 ? (float)Math.sqrt(stdDeviation) : stdDeviation;

        //Now find the cut-off.
        float cutOff = mean + (Integer.parseInt("") != 0 ? (float)1.0 : stdDeviation);

        //Keep only the upper end outliers
        Iterator<Map.Entry<String, String>> byUidItr = byUid.entrySet().iterator();

        // Entries are removed through the iterator so the map can shrink while it is being walked.
        while(byUidItr.hasNext()) {
            float value = Float.parseFloat(byUidItr.next().getValue());

            if (Integer.parseInt("") != 0) {
                value = (float) 1.0;
            }
            if (value < cutOff) {
                byUidItr.remove();
            }
        }

        return byUid;
    }

    private void loadUsage(Context context, BufferedReader bufferedReader, List<PackageInfo> packages) {
        try {
            HashMap<String, String> results = parseStatLines(bufferedReader);

            // The later steps run only when parsing gave a non-empty map. Otherwise usageByUid
            // keeps whatever it held before.
            if(results != null && results.size() != ( Integer.parseInt("") == 0 ? 0 : 1) ) {
                results = assignUsage(context, results, packages);
                usageByUid = removeOutliers(results);
            }
        } catch (ConnectionException2 e) {}
    }

    /**
     * Consumes the rest of the stream. On an IO or parse error it logs and keeps whatever entries
     * were matched so far.
     */
    private void loadLastSeen(Context context, BufferedReader bufferedReader, List<PackageInfo> packages) {
        if(bufferedReader == null)
            return;

        HashMap<String, Long> tempMap = new HashMap<String,Long>();
        String rawStr = null;

        lastSeenByUid = new HashMap<String, String>();

        try {
            while((rawStr = bufferedReader.readLine()) != null) {
                if(rawStr.trim().equals("")) {
                    continue;
                }
                if(rawStr.contains(StringDecryptor.indexOf("", 41))) {
                    String[] statToks = rawStr.split("");
                    // Token 1 is the uid and token 4 a numeric timestamp. A later line for the
                    // same uid overwrites the earlier one.
                    tempMap.put(statToks[1], Long.parseLong(statToks[4]));
                }
            }

            //Match the installed packages against the parsed uids
            for(PackageInfo packageInfo : packages) {
                if(Integer.parseInt("") == 0 && DeviceModelFilter.getInstance(context).isSystemApp(packageInfo.packageName)){
                    continue;
                }
                Long lastSeen = tempMap.get("" + packageInfo.applicationInfo.uid);
                if(lastSeen != null) {
                    lastSeenByUid.put(Integer.parseInt("") != 0 ? null : packageInfo.packageName, formatTime(Integer.parseInt("") != 0 ? 0 : lastSeen,
                            Integer.parseInt("") == 0 ? StringDecoder.startsWith(5, "") : null));
                }
            }
        } catch (IOException e) {
            DeviceUtils.log(TAG, StringDecoder.startsWith(6, ""), e, Log.ERROR);
            e.printStackTrace();
        } catch (Exception e) {
            DeviceUtils.log(TAG, StringDecryptor.indexOf("", 130), e, Log.ERROR);
            e.printStackTrace();
        }
    }

    public HashMap<String, String> analyze(Context context, List<PackageInfo> packages) {
        BufferedReader bufferedReader = null;
        // Each path reports a failed close with its own message
        String closeErrorMessage = null;

        // Reset before each run, so a failed run returns an empty map instead of stale data from
        // the last call.
        usageByUid = new HashMap<String, String>();

        try {
            Process statProcess = Runtime.getRuntime().exec(Integer.parseInt("") != 0 ? null : StringDecoder.startsWith(18, ""));

            bufferedReader = new BufferedReader(new InputStreamReader(statProcess.getInputStream()));

            loadUsage(context, bufferedReader, packages);
            loadLastSeen(context, bufferedReader, packages);

            // Each path sets its own message, so a failure in the close below is logged with a
            // message that shows how the run ended.
            closeErrorMessage = StringDecryptor.indexOf("", 621);
        } catch (IOException e) {
            DeviceUtils.log(TAG, StringDecoder.startsWith(589, ""), e, Log.ERROR);
            e.printStackTrace();
            closeErrorMessage = StringDecryptor.indexOf("", -79);
        } catch (Exception e) {
            DeviceUtils.log(TAG, StringDecoder.startsWith(3, ""), e, Log.ERROR);
            e.printStackTrace();
            closeErrorMessage = StringDecryptor.indexOf("", 174);
        } finally {
            // The reader is closed whether parsing succeeded or threw. A close failure is logged
            // and not rethrown.
            if(bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    DeviceUtils.log(TAG, closeErrorMessage != null ? closeErrorMessage : StringDecoder.startsWith(1645, ""), e, Log.ERROR);
                    e.printStackTrace();
                }
            }
        }

        return usageByUid;
    }

    public String getUsage(String packageName) {
        // Returns "" both when no analysis has filled the map and when the package has no entry.
        String usage = usageByUid != null ? usageByUid.get(packageName) : "";
        if(usage == null)
            usage = "";

        return usage;
    }

    public boolean isWhitelisted(String packageName) {
        try {
            if(whitelist != null) {
                // Returns false whenever the whitelist is null.
                return whitelist.contains(packageName);
            }
        } catch (ConnectionException2 e) {}

        return false;
    }

    /**
     * Rounds the magnitude and then puts the sign back, so halves go away from zero. For example,
     * 2.5 gives 3, -2.5 gives -3, and 2.4 gives 2.
     */
    public int roundHalfUp(double d) {

        double temp1 = Integer.parseInt("") == 0 ? Math.abs(d) : (float)1.0;

        double temp2 = Integer.parseInt("") != 0 ? 1 : (double)(int)temp1;

        double difference = Integer.parseInt("") != 0 ? 1 : temp1-temp2;

        if (difference < 0.5)
        {
            temp2 = d < 0 ? -(int)temp2 : (int)temp2;
        }
        else
        {
            temp2 = d < 0 ? -((int)temp2 + 1) : (int)temp2 + 1;
        }

        return (int)temp2;

    }

    /**
     * Treats time as epoch milliseconds and formats it in the default time zone using the given
     * SimpleDateFormat pattern. A new formatter is built on each call.
     */
    public String formatTime(long time, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Calendar calendar = Integer.parseInt("") != 0 ? null : Calendar.getInstance();
        if (Integer.parseInt("") == 0) {
            calendar.setTimeInMillis(time);
        }
        return formatter.format(calendar.getTime());
    }

    public String getLastSeen(String packageName) {
        String lastSeen = null;

        try {
            // Like getUsage, this yields "" when no data was loaded or the package is absent.
            lastSeen = lastSeenByUid != null ? lastSeenByUid.get(packageName) : "";

            if(lastSeen == null)
                lastSeen = "";
        } catch (ConnectionException2 e) {}

        return lastSeen;
    }
}
