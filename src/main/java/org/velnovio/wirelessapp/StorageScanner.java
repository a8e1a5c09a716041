/*
 * Scans a storage tree for per-category byte totals and same-content files, gathers installed-app
 * details and package sizes, and writes result lists into the shared SettingsHolder. scanAndReport
 * starts a background thread that asks the PackageManager, through reflection, for each package's
 * code, data and cache sizes. The asynchronous callbacks fill sizeByPackage and raise scanFinished
 * once every package has answered. loadInstalledApps and runAnalysis both poll scanFinished before
 * they read those sizes, so the size request has to be started first. getDuplicateGroups walks
 * rootPath, buckets files by length, hashes same-length candidates and fills duplicateGroups,
 * which runAnalysis then uses to flag duplicate entries.
 */
package org.velnovio.wirelessapp;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.content.pm.PermissionInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class StorageScanner {
    public final String tagPrefix = StringDecoder.lookup("", 4);
    public final String suffixMark = StringDecoder.lookup("", -52);
    public final String keyName = TextDecoder.decode(20, "");
    public String sourceTag = StringDecoder.lookup("", 4);
    /**
     * Set to true by the size callback that completes the count, or after a failed reflective
     * call. runAnalysis and loadInstalledApps spin on it in 50 ms sleeps, so in this class nothing
     * else releases them.
     */
    public boolean scanFinished = false;
    /**
     * Directory that getDuplicateGroups walks; only the constructor sets it.
     */
    private String rootPath;
    private Set<String> systemPackages = new HashSet<String>();
    /**
     * Packages whose requested permissions include the one name that loadInstalledApps checks for.
     */
    private Set<String> permissionPackages = new HashSet<String>();
    private Set<String> knownPackages = new HashSet<String>();
    /**
     * Packages treated as running. On API 21 and above, with usage access, Helper fills this set.
     * On older releases it comes from the base activities of up to 100 running tasks.
     */
    private Set<String> runningPackages = new HashSet<String>();
    private HashSet<String> hiddenPackages = new HashSet<String>();
    private HashSet<String> excludedPackages = new HashSet<String>();
    private HashSet<String> trustedPackages = new HashSet<String>();
    private HashSet<String> updatablePackages = new HashSet<String>();
    /**
     * Set by getDuplicateGroups from computeTotals: byte total, file count and group count, taken
     * over both the hashed duplicate groups and the unhashed size buckets.
     */
    private LongTriple3 totals;
    public Context appContext;
    public int errorCount;
    public int skippedCount;
    public int pendingCount;
    /**
     * Byte totals per category. The count methods add to them as categorizeFile routes each file
     * during the directory walk, and nothing in this class resets them.
     */
    public long documentBytes;
    public long videoBytes;
    public long imageBytes;
    public long otherBytes;
    public int fileCount;
    /**
     * scanAndReport checks this under the object's monitor and waits while it is non-zero.
     */
    private int busy;
    public String cacheFileName = StringDecoder.lookup("", 20);
    public String cacheDir = StringDecoder.lookup("", 689);
    public FileOutputStream cacheStream = null;
    public File cacheFile = null;
    public OutputStreamWriter cacheWriter = null;
    /**
     * Size query bookkeeping. statsExpected is the installed package count. statsReceived rises
     * once per package, either at once (no method or no application info) or in the stats
     * callback, and both increments hold the sizeByPackage lock.
     */
    public boolean statsPending = false;
    public int statsReceived = 0;
    public int statsExpected = 0;
    public SettingsHolder store;
    /**
     * Item lists supplied by the four setters. runAnalysis turns each list into Entry objects with
     * its own id prefix and category label.
     */
    private ArrayList < ScheduledItem > systemRules = new ArrayList < ScheduledItem > ();
    private ArrayList < ScheduledItem > mediaRules = new ArrayList < ScheduledItem > ();
    private ArrayList < ScheduledItem > appRules = new ArrayList < ScheduledItem > ();
    private ArrayList < ScheduledItem > extraRules = new ArrayList < ScheduledItem > ();
    /**
     * Apps recorded by loadInstalledApps, keyed by package name; runAnalysis and writeAppCache
     * read them.
     */
    private HashMap < String, AppInfo > appInfos = new HashMap < String, AppInfo > ();
    /**
     * Maps a package name to its code, data and cache sizes. The size callbacks write it under its
     * own lock, and packages that could not be measured map to three zeros.
     */
    private HashMap < String, LongTriple2 > sizeByPackage = new HashMap < String, LongTriple2 > ();
    /**
     * The extension lists are used in two ways. categorizeFile matches them case-insensitively,
     * while runAnalysis lowercases the extension and uses indexOf, which needs an exact match.
     */
    private ArrayList < String > videoExtensions = new ArrayList < String > (Arrays.asList(TextDecoder.decode(2891, ""),
        TextDecoder.decode(-13, ""), TextDecoder.decode(4, ""), TextDecoder.decode(-46, ""), StringDecoder.lookup("", 15),
        StringDecoder.lookup("", 867), TextDecoder.decode(-28, ""), TextDecoder.decode(429, ""), StringDecoder.lookup("", 6),
        TextDecoder.decode(-20, ""), StringDecoder.lookup("", 83), TextDecoder.decode(6, ""), StringDecoder.lookup("", 24),
        StringDecoder.lookup("", 195), StringDecoder.lookup("", 2067), StringDecoder.lookup("", 405), StringDecoder.lookup("", -53),
        StringDecoder.lookup("", 6), TextDecoder.decode(149, ""), TextDecoder.decode(62, ""), StringDecoder.lookup("", -55),
        TextDecoder.decode(5, ""), StringDecoder.lookup("", 122), TextDecoder.decode(37, ""), TextDecoder.decode(2773, ""),
        TextDecoder.decode(6, ""), StringDecoder.lookup("", -21), TextDecoder.decode(129, ""), StringDecoder.lookup("", 86),
        TextDecoder.decode(1247, ""), TextDecoder.decode(91, ""), TextDecoder.decode(4, ""), TextDecoder.decode(175, ""),
        StringDecoder.lookup("", 1275), StringDecoder.lookup("", 527), TextDecoder.decode(-99, ""), TextDecoder.decode(5, ""),
        TextDecoder.decode(156, ""), StringDecoder.lookup("", 40), TextDecoder.decode(3, ""), StringDecoder.lookup("", 55),
        StringDecoder.lookup("", 4), TextDecoder.decode(-48, ""), TextDecoder.decode(767, ""), TextDecoder.decode(-17, ""),
        TextDecoder.decode(-32, ""), StringDecoder.lookup("", 4), TextDecoder.decode(49, ""), StringDecoder.lookup("", 58),
        StringDecoder.lookup("", 1845), TextDecoder.decode(230, ""), TextDecoder.decode(159, ""), StringDecoder.lookup("", 15),
        TextDecoder.decode(1215, ""), TextDecoder.decode(47, ""), TextDecoder.decode(164, ""), TextDecoder.decode(1045, ""),
        StringDecoder.lookup("", 49), TextDecoder.decode(-31, ""), StringDecoder.lookup("", 6), TextDecoder.decode(96, ""),
        StringDecoder.lookup("", 4), TextDecoder.decode(101, ""), "", StringDecoder.lookup("", 116),
        TextDecoder.decode(145, ""), TextDecoder.decode(73, ""), StringDecoder.lookup("", -57),
        StringDecoder.lookup("", 72), TextDecoder.decode(203, ""), StringDecoder.lookup("", 25), StringDecoder.lookup("", -85),
        StringDecoder.lookup("", -59), TextDecoder.decode(6, ""), TextDecoder.decode(2, ""), StringDecoder.lookup("", 5),
        StringDecoder.lookup("", -90), TextDecoder.decode(38, ""), StringDecoder.lookup("", 2255), TextDecoder.decode(3, ""),
        StringDecoder.lookup("", 1053), TextDecoder.decode(225, ""), TextDecoder.decode(-11, ""), StringDecoder.lookup("", 86),
        StringDecoder.lookup("", 1197), TextDecoder.decode(595, ""), TextDecoder.decode(29, ""), TextDecoder.decode(138, ""),
        StringDecoder.lookup("", 1575), StringDecoder.lookup("", 357), TextDecoder.decode(5, ""), TextDecoder.decode(-31, ""),
        StringDecoder.lookup("", -15), TextDecoder.decode(-29, ""), TextDecoder.decode(55, ""), StringDecoder.lookup("", 203),
        StringDecoder.lookup("", -48), TextDecoder.decode(261, ""), StringDecoder.lookup("", 6), TextDecoder.decode(81, ""),
        TextDecoder.decode(75, ""), TextDecoder.decode(146, ""), StringDecoder.lookup("", 28), TextDecoder.decode(6, ""),
        StringDecoder.lookup("", 5), StringDecoder.lookup("", 130), TextDecoder.decode(94, ""), TextDecoder.decode(4, ""),
        TextDecoder.decode(5, ""), TextDecoder.decode(1599, ""), StringDecoder.lookup("", 1479), StringDecoder.lookup("", 275),
        TextDecoder.decode(12, ""), StringDecoder.lookup("", 667), StringDecoder.lookup("", 152), TextDecoder.decode(2695, ""),
        TextDecoder.decode(153, ""), TextDecoder.decode(37, ""), StringDecoder.lookup("", 185), TextDecoder.decode(735, ""),
        TextDecoder.decode(6, ""), StringDecoder.lookup("", 3), StringDecoder.lookup("", 2205), StringDecoder.lookup("", 123),
        StringDecoder.lookup("", 897), StringDecoder.lookup("", -100), TextDecoder.decode(1595, ""), TextDecoder.decode(4, ""),
        TextDecoder.decode(11, ""), TextDecoder.decode(51, ""), StringDecoder.lookup("", 5), StringDecoder.lookup("", 2021),
        TextDecoder.decode(6, ""), TextDecoder.decode(25, ""), StringDecoder.lookup("", 649), StringDecoder.lookup("", 667),
        TextDecoder.decode(1365, ""), StringDecoder.lookup("", -89), StringDecoder.lookup("", -72), TextDecoder.decode(6, ""),
        TextDecoder.decode(3, ""), TextDecoder.decode(-74, ""), StringDecoder.lookup("", -9), StringDecoder.lookup("", 166),
        StringDecoder.lookup("", 91), TextDecoder.decode(901, ""), StringDecoder.lookup("", 23), TextDecoder.decode(69, ""),
        TextDecoder.decode(585, ""), TextDecoder.decode(297, ""), TextDecoder.decode(88, ""), TextDecoder.decode(49, ""),
        StringDecoder.lookup("", 17), StringDecoder.lookup("dec", 1029), StringDecoder.lookup("", 51), TextDecoder.decode(-96, ""),
        TextDecoder.decode(237, ""), StringDecoder.lookup("", 387), StringDecoder.lookup("", 1705),
        TextDecoder.decode(2091, ""), TextDecoder.decode(-27, ""), TextDecoder.decode(2035, "")));
    private ArrayList < String > imageExtensions = new ArrayList < String > (Arrays.asList(StringDecoder.lookup("", 83),
        StringDecoder.lookup("", 703), TextDecoder.decode(-10, ""), TextDecoder.decode(305, ""), TextDecoder.decode(66, ""),
        TextDecoder.decode(3, ""), TextDecoder.decode(165, ""), TextDecoder.decode(185, ""), TextDecoder.decode(168, "")));
    private ArrayList < String > documentExtensions = new ArrayList < String > (Arrays.asList(TextDecoder.decode(405, ""),
        TextDecoder.decode(4, ""), StringDecoder.lookup("", 341), StringDecoder.lookup("", 1485), StringDecoder.lookup("", 94),
        TextDecoder.decode(3, ""), StringDecoder.lookup("", 5), TextDecoder.decode(73, ""), StringDecoder.lookup("", 103),
        StringDecoder.lookup("", 3), StringDecoder.lookup("", 2499), TextDecoder.decode(48, ""), StringDecoder.lookup("", 120),
        StringDecoder.lookup("", -96), StringDecoder.lookup("", 667), StringDecoder.lookup("", 221), TextDecoder.decode(192, ""),
        TextDecoder.decode(5, ""), TextDecoder.decode(4, ""), TextDecoder.decode(5, "")));
    /**
     * The tree map keeps lengths in ascending order, so groupDuplicates visits buckets from
     * smallest to largest. Each list holds every indexed file with that exact byte length.
     */
    private Map < Long, List < NetworkRecord >> filesBySize = new TreeMap < Long, List < NetworkRecord >> ();
    /**
     * Maps a group id to records with identical digests. The first record in each list is the file
     * seen first, and runAnalysis treats it as the original.
     */
    private Map < Integer, List < NetworkRecord >> duplicateGroups = new HashMap < Integer, List < NetworkRecord >> ();
    /**
     * Buckets of two or more equal-length files whose length lies outside the hashed range. They
     * are kept unhashed, keyed by length.
     */
    private Map < Long, List < NetworkRecord >> largeSizeGroups = new HashMap < Long, List < NetworkRecord >> ();
    /**
     * fileTotal counts every non-directory path indexed. groupSeq is the last group id handed out,
     * so ids start at 1 and 0 means untagged.
     */
    private int fileTotal = 0;
    private int groupSeq = 0;
    /**
     * Only stores the root path and the settings singleton; no scanning happens until a scan
     * method is called.
     */
    public StorageScanner(String path) {
        rootPath = path;
        store = SettingsHolder.getInstance();
    }
    /**
     * Entry point for the background thread in scanAndReport. A TransportException from the size
     * query is swallowed, which leaves scanFinished as the query left it.
     */
    public static void scanAppsSafely(StorageScanner scanner, Context context) {
        try {
            scanner.queryPackageSizes(context);
        } catch (TransportException transportException) {}
    }
    /**
     * Returns the live map, not a copy. The size callback locks on and writes through this same
     * object, so it is the lock that queryPackageSizes takes directly.
     */
    public static HashMap getSizeMap(StorageScanner scanner) {
        return scanner.sizeByPackage;
    }
    /**
     * Each setter stores the caller's list reference, so later changes the caller makes to the
     * list show up when runAnalysis iterates it.
     */
    public void setSystemRules(ArrayList < ScheduledItem > xi) {
        try {
            systemRules = xi;
        } catch (TransportException transportException) {}
    }
    public void setMediaRules(ArrayList < ScheduledItem > dk) {
        try {
            mediaRules = dk;
        } catch (TransportException transportException) {}
    }
    public void setAppRules(ArrayList < ScheduledItem > op) {
        try {
            appRules = op;
        } catch (TransportException transportException) {}
    }
    public void setExtraRules(ArrayList < ScheduledItem > jj) {
        try {
            extraRules = jj;
        } catch (TransportException transportException) {}
    }
    /**
     * Builds the final entry lists once sizes and duplicate groups are available. It waits for
     * scanFinished, attaches icons and sizes to apps of one type, and gathers the paths of
     * non-original duplicates. It then turns each rule list into Entry objects and stores the
     * combined list. setAnalysisDone(true) sits after the try block, so it is reached even when an
     * exception cuts the work short.
     */
    public void runAnalysis(Context context) {
        Log.d(TextDecoder.decode(82, ""), TextDecoder.decode(1581, ""));
        try {
            LinkedHashMap<String, AppInfo> analysedApps = new LinkedHashMap<String, AppInfo>();
            ArrayList appRuleList = new ArrayList();
            ArrayList systemRuleList = new ArrayList();
            ArrayList mediaRuleList = new ArrayList();
            ArrayList allEntries = new ArrayList();
            // Paths of every non-original duplicate with a listed media or document extension; an
            // Entry whose final path is in this list is flagged as a duplicate.
            ArrayList<String> duplicatePaths = new ArrayList<String>();
            // Wait until the package size query has finished
            while (!scanFinished) {
                try {
                    Thread.sleep(50L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // loadInstalledApps fills appInfos; if it has not run, this loop does nothing. Apps
            // with a null type or a different type are skipped before any icon work.
            for (Map.Entry<String, AppInfo> appEntry : appInfos.entrySet()) {
                String packageName = appEntry.getKey();
                AppInfo app = appEntry.getValue();
                try {
                    if (app.getType() == null) {
                        continue;
                    }
                    if (!app.getType().equalsIgnoreCase(StringDecoder.lookup("", 86))) {
                        continue;
                    }
                    try {
                        PackageManager pm = context.getPackageManager();
                        // encodeIcon casts to BitmapDrawable, so an icon of another drawable class
                        // throws here. The catch keeps the loop going, and that app continues
                        // without an icon set.
                        Drawable icon = pm.getApplicationIcon(app.getPackageName());
                        encodeIcon(icon);
                        app.setIcon(icon);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A package missing from sizeByPackage gets a zero triple, so every analysed
                    // app carries sizes even if its callback never arrived.
                    LongTriple2 sizeTriple = sizeByPackage.get(packageName);
                    if (sizeTriple == null) {
                        Log.d(StringDecoder.lookup("", 71), StringDecoder.lookup("", 92) + packageName);
                        sizeTriple = new LongTriple2(0L, 0L, 0L);
                    }
                    app.setSizes(sizeTriple);
                    analysedApps.put(app.getPackageName(), app);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Collect the paths of all copies in each duplicate group; the first record is the original
            for (Integer groupId : duplicateGroups.keySet()) {
                List<NetworkRecord> dupList = duplicateGroups.get(groupId);
                // pastOriginal flips after the first record, so for a group [A, B, C] only B and C
                // are considered.
                boolean pastOriginal = false;
                for (NetworkRecord nr : dupList) {
                    String path = nr.getPath();
                    String[] parts2 = path.split("");
                    String fileName = parts2[parts2.length - 1];
                    String extLower = extensionOf(fileName).toLowerCase();
                    // A path whose extension appears in more than one list is added once per list;
                    // the contains() checks below give the same answer either way.
                    if (pastOriginal) {
                        if (videoExtensions.indexOf(extLower) != -1) {
                            duplicatePaths.add(nr.getPath());
                        }
                        if (imageExtensions.indexOf(extLower) != -1) {
                            duplicatePaths.add(nr.getPath());
                        }
                        if (documentExtensions.indexOf(extLower) != -1) {
                            duplicatePaths.add(nr.getPath());
                        }
                        continue;
                    }
                    pastOriginal = true;
                }
            }
            Log.i(StringDecoder.lookup("", 1075), TextDecoder.decode(39, ""));
            // Each category restarts its counter at 0, so an id is unique only together with its
            // prefix. For example, the third app item gets the prefix followed by 2.
            int count2 = 0;
            for (ScheduledItem schedItem : appRules) {
                Entry entry = new Entry();
                entry.setId(TextDecoder.decode(1, "") + count2);
                count2++;
                // The second setPath below replaces this value, so the duplicate check compares
                // the item's path with the NetworkRecord paths collected above.
                entry.setPath(schedItem.getName());
                entry.setCategory(StringDecoder.lookup("", 4));
                entry.setTime(schedItem.getTime());
                // The size goes through ConnectivityUtil.roundSize before it is stored as a long.
                entry.setSize(ConnectivityUtil.roundSize(schedItem.getSize()).longValue());
                entry.setPath(schedItem.getPath());
                if (duplicatePaths.contains(entry.getPath())) {
                    entry.setDuplicate(true);
                } else {
                    entry.setDuplicate(false);
                }
                // allEntries receives the app, system, media and extra items in that order.
                allEntries.add(entry);
            }
            SettingsHolder settings = store;
            if (Integer.parseInt("") == 0) {
                settings.setAppEntries(appRuleList);
            }
            int count3 = 0;
            for (ScheduledItem schedItem : systemRules) {
                Entry entry = new Entry();
                entry.setId(TextDecoder.decode(1173, "") + count3);
                count3++;
                entry.setPath(schedItem.getName());
                entry.setCategory(TextDecoder.decode(3, ""));
                entry.setTime(schedItem.getTime());
                entry.setSize(ConnectivityUtil.roundSize(schedItem.getSize()).longValue());
                entry.setPath(schedItem.getPath());
                if (duplicatePaths.contains(entry.getPath())) {
                    entry.setDuplicate(true);
                } else {
                    entry.setDuplicate(false);
                }
                allEntries.add(entry);
            }
            settings = store;
            if (Integer.parseInt("") == 0) {
                settings.setSystemEntries(systemRuleList);
            }
            int count4 = 0;
            for (ScheduledItem schedItem : mediaRules) {
                Entry entry = new Entry();
                entry.setId(TextDecoder.decode(3, "") + count4);
                count4++;
                entry.setPath(schedItem.getName());
                entry.setCategory(StringDecoder.lookup("", 627));
                entry.setTime(schedItem.getTime());
                entry.setSize(ConnectivityUtil.roundSize(schedItem.getSize()).longValue());
                entry.setPath(schedItem.getPath());
                if (duplicatePaths.contains(entry.getPath())) {
                    entry.setDuplicate(true);
                } else {
                    entry.setDuplicate(false);
                }
                allEntries.add(entry);
            }
            settings = store;
            if (Integer.parseInt("") == 0) {
                settings.setMediaEntries(mediaRuleList);
            }
            int count5 = 0;
            for (ScheduledItem schedItem : extraRules) {
                Entry entry = new Entry();
                entry.setId(TextDecoder.decode(-15, "") + count5);
                count5++;
                entry.setPath(schedItem.getName());
                entry.setCategory(TextDecoder.decode(5, ""));
                entry.setTime(schedItem.getTime());
                entry.setSize(ConnectivityUtil.roundSize(schedItem.getSize()).longValue());
                entry.setPath(schedItem.getPath());
                if (duplicatePaths.contains(entry.getPath())) {
                    entry.setDuplicate(true);
                } else {
                    entry.setDuplicate(false);
                }
                allEntries.add(entry);
            }
            settings = store;
            // Only the combined list is stored here, and the store keeps this list reference.
            settings.setAllEntries(allEntries);
            Log.d(StringDecoder.lookup("", 42), StringDecoder.lookup("", 70));
        } catch (Exception e) {
            Log.d(StringDecoder.lookup("", 3), TextDecoder.decode(1891, "") + e.getMessage());
            Log.d(TextDecoder.decode(1769, ""), TextDecoder.decode(-6, ""));
            e.printStackTrace();
        }
        store.setAnalysisDone(true);
    }
    /**
     * Replaces the group map that getDuplicateGroups fills, which lets runAnalysis flag duplicates
     * from groups computed elsewhere.
     */
    public void setDuplicateGroups(Map < Integer, List < NetworkRecord >> ul) {
        try {
            duplicateGroups = ul;
        } catch (TransportException transportException) {}
    }
    /**
     * Returns an empty string when lastIndexOf finds no match or finds one at index 0, and
     * otherwise everything after the last match. A TransportException yields null.
     */
    private String extensionOf(String name) {
        try {
            return (((name.lastIndexOf("") == -1) || (name.lastIndexOf("") == 0)) ? "" : name.substring(1 + name.lastIndexOf("")));
        } catch (TransportException transportException) {
            return null;
        }
    }
    /**
     * Adds the full file length to documentBytes with no minimum size. Exceptions are logged and
     * the file stays uncounted.
     */
    private void countDocumentFile(File pf) {
        try {
            pf.getName();
            normalizeName(pf.getAbsolutePath());
            documentBytes += pf.length();
        } catch (Exception e) {
            Log.d(TextDecoder.decode(126, ""), TextDecoder.decode(31, ""));
            e.printStackTrace();
        }
    }
    /**
     * Counts only files of at least 10 KB. For example, 10240 bytes gives exactly 10.0 and counts,
     * while 9000 bytes gives about 8.79 and is skipped.
     */
    private void countVideoFile(File pf) {
        try {
            pf.getName();
            normalizeName(pf.getAbsolutePath());
            double fileSizeKb = (double) pf.length() / 1024;
            if (fileSizeKb >= 10) videoBytes += pf.length();
        } catch (Exception e) {
            Log.d(StringDecoder.lookup("", 5), StringDecoder.lookup("", 1325));
            e.printStackTrace();
        }
    }
    /**
     * Uses the same 10 KB floor as videos, and also skips any file whose absolute path contains a
     * marker string, since normalizeName returns the path unchanged.
     */
    private void countImageFile(File pf) {
        try {
            pf.getName();
            String fileName = normalizeName(pf.getAbsolutePath());
            double fileSizeKb = (double) pf.length() / 1024;
            if (fileSizeKb >= 10 && !fileName.contains(TextDecoder.decode(6, ""))) {
                imageBytes += pf.length();
            }
        } catch (Exception e) {
            Log.d(StringDecoder.lookup("", 83), StringDecoder.lookup("", 4));
            e.printStackTrace();
        }
    }
    /**
     * Counts every file that no other category claimed, whatever its size.
     */
    private void countOtherFile(File pf) {
        try {
            pf.getName();
            normalizeName(pf.getAbsolutePath());
            otherBytes += pf.length();
        } catch (Exception e) {
            Log.d(TextDecoder.decode(74, ""), StringDecoder.lookup("", 45));
            e.printStackTrace();
        }
    }
    /**
     * Returns its argument unchanged, so every call site works on the raw path or name.
     */
    private String normalizeName(String rawPath) {
        return rawPath;
    }
    /**
     * Runs the whole duplicate scan synchronously: walk, group, then totals. The size index and
     * the groups build up across calls, and nothing here clears them.
     */
    public Map < Integer, List < NetworkRecord >> getDuplicateGroups() {
        Log.d(StringDecoder.lookup("", 4), StringDecoder.lookup("", 5));
        indexDirectory(rootPath);
        groupDuplicates();
        totals = computeTotals();
        return duplicateGroups;
    }
    /**
     * Hashes only files that share their length with another file, since files of different
     * lengths cannot match. A single digest map spans all size buckets. Any throwable, including a
     * read failure inside computeDigest, stops the grouping but keeps the groups already built.
     */
    private void groupDuplicates() {
        try {
            Log.d(TextDecoder.decode(3, ""), StringDecoder.lookup("", 156) + fileTotal);
            Map < FileDigest, NetworkRecord > map = new HashMap < FileDigest, NetworkRecord > ();
            for (Long key: filesBySize.keySet()) {
                List < NetworkRecord > filesOfGivenLength = filesBySize.get(key);
                // A bucket with a single file cannot hold a duplicate, so it is skipped outright.
                if (filesOfGivenLength.size() <= 1) continue;
                // Only sizes within these bounds are hashed; the other groups are kept by size
                if (key >= 209715200L || key <= 10000L) {
                    // For example, a pair of 150 MB files is hashed, while a pair of 8000-byte
                    // files or a pair of 250 MB files is kept here by length.
                    largeSizeGroups.put(key, filesOfGivenLength);
                    continue;
                }
                for (NetworkRecord file: filesOfGivenLength) {
                    // A digest already stored on the record is reused. Otherwise the file is read
                    // in full and the digest is cached on the record.
                    byte[] computed = file.getDigest();
                    if (computed == null) {
                        computed = computeDigest(new File(file.getPath()));
                        file.setDigest(computed);
                    }
                    // FileDigest gives byte arrays value equality, so two arrays with the same
                    // bytes land in the same map slot.
                    FileDigest digest = new FileDigest(computed);
                    // Example with A, B and C of equal length, where A and C match: A enters the
                    // map, then B. C finds A, so A gets id 1, the group list is created as [A] and
                    // C is appended, giving [A, C].
                    if (map.get(digest) != null) {
                        // Make sure that we've tagged the original
                        if (map.get(digest).getGroupId() == 0) {
                            groupSeq = groupSeq + 1;
                            map.get(digest).setGroupId(groupSeq);
                        }
                        file.setGroupId(map.get(digest).getGroupId());
                        // The list is created when the second member is found, with the original
                        // placed first; later matches only append.
                        if (duplicateGroups.get(file.getGroupId()) == null) {
                            duplicateGroups.put(file.getGroupId(), new ArrayList < NetworkRecord > ());
                            duplicateGroups.get(file.getGroupId()).add(map.get(digest));
                        }
                        duplicateGroups.get(file.getGroupId()).add(file);
                    } else {
                        map.put(digest, file);
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    /**
     * Reloads the asset list on every call; a failed load counts as not listed.
     */
    public boolean isSystemPackage(Context context, String name) {
        ArrayList packageList = loadSystemList(context);
        if (packageList != null) {
            if (packageList.contains(name)) return (true);
        }
        return (false);
    }
    /**
     * Reads a bundled asset holding one package name per line, trimming whitespace and skipping
     * blank lines. Any failure, including a missing asset, returns null rather than an empty list.
     */
    public ArrayList < String > loadSystemList(Context context) {
        try {
            ArrayList<String> result = new ArrayList < String > ();
            AssetManager assetManager = context.getAssets();
            InputStream in_s = assetManager.open(StringDecoder.lookup("", 160));
            BufferedReader br = new BufferedReader(new InputStreamReader(in_s));
            String line;
            while ((line = br.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                } // skip empty lines
                result.add(line);
            }
            br.close();
            return (result);
        } catch (Exception e) {
            return (null);
        }
    }
    /**
     * Delegates to DeviceModelFilter.isSystemApp and treats any exception as false.
     */
    public boolean isWhitelisted(Context context, String packageName) {
        try {
            DeviceModelFilter filter = DeviceModelFilter.getInstance(context);
            return (filter.isSystemApp(packageName));
        } catch (Exception ex) {
            return (false);
        }
    }
    /**
     * Requests sizes for every installed package. The size method is found reflectively on the
     * PackageManager's runtime class by a package-name and IPackageStatsObserver signature. The
     * call returns at once, and results arrive later through the observer. scanFinished is raised
     * by the callback that brings statsReceived up to statsExpected, or after the loop when the
     * lookup or an invocation failed.
     */
    private void queryPackageSizes(Context ctx) {
        Log.d(StringDecoder.lookup("", 297), StringDecoder.lookup("", 3213));
        boolean invocationFailed = false;
        PackageManager pm = ctx.getPackageManager();
        Method getSizeInfo;
        try {
            Class pmClass = pm.getClass();
            getSizeInfo = pmClass.getMethod(StringDecoder.lookup("", 3), new Class[] {
                String.class,
                IPackageStatsObserver.class
            });
        } catch (NoSuchMethodException e) {
            Log.d(StringDecoder.lookup("", 44), TextDecoder.decode(319, "") + e.getMessage());
            getSizeInfo = null;
            invocationFailed = true;
        }
        // Each listed package is meant to produce one increment of statsReceived, whichever path
        // it takes below.
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        Log.d(TextDecoder.decode(1, ""), TextDecoder.decode(45, "") + packages.size());
        statsExpected = packages.size();
        for (PackageInfo info : packages) {
            // When the package has no application info or the method is missing, the package is
            // counted and given zero sizes right away, under the same lock the callback uses.
            if (info.applicationInfo == null || getSizeInfo == null) {
                synchronized (sizeByPackage) {
                    statsReceived = statsReceived + 1;
                    sizeByPackage.put(info.packageName, new LongTriple2(0L, 0L, 0L));
                }
                continue;
            }
            String packageName = info.packageName;
            pm.getApplicationLabel(info.applicationInfo).toString();
            statsPending = false;
            try {
                getSizeInfo.invoke(pm, packageName, new IPackageStatsObserver.Stub() {
                    @Override
                    public void onGetStatsCompleted(PackageStats stats, boolean succeeded) throws RemoteException {
                        // getSizeMap returns sizeByPackage, so this block and the zero-size path
                        // above never update the counter at the same time.
                        synchronized (getSizeMap(StorageScanner.this)) {
                            StorageScanner.this.statsReceived = StorageScanner.this.statsReceived + 1;
                            // A failed query still counts toward statsReceived, so it cannot hold
                            // scanFinished back; that package simply maps to three zeros.
                            if (succeeded) {
                                getSizeMap(StorageScanner.this).put(stats.packageName, new LongTriple2(stats.codeSize, stats.dataSize, stats.cacheSize));
                            } else {
                                getSizeMap(StorageScanner.this).put(stats.packageName, new LongTriple2(0L, 0L, 0L));
                            }
                            // Uses >= so the flag goes up when the last expected package answers,
                            // in whatever order the callbacks arrive.
                            if (StorageScanner.this.statsReceived >= StorageScanner.this.statsExpected) {
                                StorageScanner.this.scanFinished = true;
                            }
                        }
                    }
                });
            } catch (IllegalAccessException e) {
                Log.d(TextDecoder.decode(3843, ""), TextDecoder.decode(19, "") + e.getMessage());
            } catch (InvocationTargetException e) {
                Log.d(StringDecoder.lookup("", 3), StringDecoder.lookup("", -27) + e.getMessage());
                invocationFailed = true;
            }
        }
        Log.d(TextDecoder.decode(79, ""), TextDecoder.decode(5, ""));
        if (invocationFailed) {
            scanFinished = true;
        }
    }
    /**
     * Depth-first walk. For a directory, it recurses into each child: the child call indexes a
     * plain file by length, then this level categorizes that same child. As a result every file
     * below the root is both indexed and counted once. A root that is itself a file is indexed but
     * not categorized, and a null listing skips that branch.
     */
    private void indexDirectory(String folder) {
        try {
            File wd = new File(folder);
            if (wd.isDirectory()) {
                File[] children = new File(folder).listFiles();
                if (children != null) {
                    for (File child: children) {
                        indexDirectory(child.getPath());
                        if (child.isDirectory()) continue;
                        categorizeFile(child);
                    }
                }
            } else {
                // Any path that is not a directory lands here, including one that does not exist,
                // for which File.length() reports 0.
                fileTotal += 1;
                // Records are bucketed by exact byte length, and a new length gets a fresh list.
                if (filesBySize.containsKey(wd.length())) {
                    // add to the list
                    filesBySize.get(wd.length()).add(new NetworkRecord(wd.getName(), folder, wd.length(), null, wd.lastModified(), wd.canWrite()));
                } else {
                    filesBySize.put(wd.length(), new ArrayList < NetworkRecord > ());
                    filesBySize.get(wd.length()).add(new NetworkRecord(wd.getName(), folder, wd.length(), null, wd.lastModified(), wd.canWrite()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Streams the file through a MessageDigest in 1024-byte reads, so memory use does not grow
     * with file size. On any failure the stream is closed and the same throwable is rethrown to
     * groupDuplicates.
     */
    private byte[] computeDigest(File sourceFile) throws Throwable {
        byte result[];
        MessageDigest digest = MessageDigest.getInstance(Integer.parseInt("") == 0 ? StringDecoder.lookup("", 139) : "");
        InputStream is = null;
        try {
            is = new FileInputStream(sourceFile);
            byte buffer[] = new byte[1024];
            int nRead;
            do {
                nRead = is.read(buffer);
                // Only positive read counts feed the digest, and a return of -1 ends the loop.
                if (nRead > 0) {
                    digest.update(buffer, 0, nRead);
                }
            } while (nRead != -1);
            result = digest.digest();
        } catch (Throwable t) {
            if (is != null) is.close();
            throw t;
        }
        is.close();
        return (result);
    }
    /**
     * Returns a Base64 string (flag 0, the DEFAULT mode, which wraps lines) of the icon compressed
     * as JPEG at quality 0, or null for a null drawable. A non-null drawable is cast to
     * BitmapDrawable, so other drawable classes throw ClassCastException to the caller.
     */
    public String encodeIcon(Drawable iconDr) {
        String encoded = null;
        if (iconDr != null) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) iconDr;
            Bitmap bitmapIcon = bitmapDrawable.getBitmap();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmapIcon.compress(Bitmap.CompressFormat.JPEG, 0, stream);
            encoded = Base64.encodeToString(stream.toByteArray(), 0);
        }
        return encoded;
    }
    /**
     * Recreates the cache file at cacheDir concatenated with cacheFileName, so cacheDir must end
     * with a separator for the file to land inside it. An existing file is deleted, and the
     * FileOutputStream then creates it again, empty. Each app's icon is fetched inside its own
     * try, so one bad icon does not end the loop, and only IOException is caught at this level.
     */
    private void writeAppCache(Context context) {
        try {
            this.cacheFile = new File(this.cacheDir + this.cacheFileName);
            if (!this.cacheFile.createNewFile()) {
                if (this.cacheFile.delete()) {
                    Log.d(StringDecoder.lookup("", 5), StringDecoder.lookup("", 108));
                } else {
                    Log.d(TextDecoder.decode(138, ""), StringDecoder.lookup("", 3));
                }
            }
            this.cacheStream = new FileOutputStream(this.cacheFile);
            this.cacheWriter = new OutputStreamWriter(this.cacheStream);
            for (Map.Entry<String, AppInfo> appEntry : this.appInfos.entrySet()) {
                String packageName = appEntry.getKey();
                AppInfo info = appEntry.getValue();
                try {
                    PackageManager pm = context.getPackageManager();
                    encodeIcon(pm.getApplicationIcon(info.getPackageName()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LongTriple2 size = this.sizeByPackage.get(packageName);
            }
            // The writer is closed before the stream it wraps.
            this.cacheWriter.close();
            this.cacheStream.close();
            Log.d(Integer.parseInt("") != 0 ? null : TextDecoder.decode(1925, ""), StringDecoder.lookup("", 99));
        } catch (IOException exc) {
            Log.d(StringDecoder.lookup("", 255), StringDecoder.lookup("", 64) + exc.getMessage());
            Log.d(TextDecoder.decode(495, ""), TextDecoder.decode(375, ""));
            exc.printStackTrace();
        }
    }
    /**
     * Picks one category per file. The platform MIME map is tried first, using the URL-style
     * extension. Only when it has no type do the extension lists decide, checked in the order
     * document, image, video; anything else, or an empty extension, is counted as other.
     */
    private void categorizeFile(File file) {
        if (file == null) return;
        Uri uriFile = Uri.fromFile(file);
        String ext = MimeTypeMap.getFileExtensionFromUrl(uriFile.toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (type == null) {
            try {
                String extension = extensionOf(normalizeName(file.getName()));
                if (!TextUtils.isEmpty(extension)) {
                    if (containsDocumentExtension(documentExtensions, extension)) {
                        countDocumentFile(file);
                        return;
                    }
                    if (containsImageExtension(imageExtensions, extension)) {
                        countImageFile(file);
                        return;
                    }
                    if (containsVideoExtension(videoExtensions, extension)) {
                        countVideoFile(file);
                        return;
                    }
                }
                countOtherFile(file);
            } catch (Exception e) {
                Log.d(TextDecoder.decode(4, ""), TextDecoder.decode(1849, ""));
                e.printStackTrace();
            }
        } else {
            String mainType = type.split("")[0];
            // The hash is compared before the text, as a string switch does
            int hash = mainType.hashCode();
            // Each branch needs both the hash and the text to match, so a hash alone never picks a
            // category. Major types that match no branch fall through to other.
            if (hash == 93166550 && mainType.equals(StringDecoder.lookup("", 6))) {
                countVideoFile(file);
            } else if (hash == 112202875 && mainType.equals(StringDecoder.lookup("", 4))) {
                countDocumentFile(file);
            } else if (hash == 100313435 && mainType.equals(TextDecoder.decode(6, ""))) {
                countImageFile(file);
            } else {
                countOtherFile(file);
            }
        }
    }
    /**
     * A linear, case-insensitive scan; an empty list returns false.
     */
    private boolean containsImageExtension(List < String > exts, String candidate) {
        if (exts.size() > 0) {
            for (String ext: exts) {
                if (candidate.equalsIgnoreCase(ext)) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * The same scan as containsImageExtension, applied to the video list.
     */
    private boolean containsVideoExtension(List < String > exts, String candidate) {
        if (exts.size() > 0) {
            for (String ext: exts) {
                if (candidate.equalsIgnoreCase(ext)) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * The same scan again, applied to the document list, which categorizeFile tries first.
     */
    private boolean containsDocumentExtension(List < String > exts, String candidate) {
        if (exts.size() > 0) {
            for (String ext: exts) {
                if (candidate.equalsIgnoreCase(ext)) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Returns the current time in milliseconds since the epoch as a decimal string, or an empty
     * string on an exception.
     */
    public String newTimestamp() {
        try {
            Date date = new Date();
            return new StringBuilder().append(date.getTime()).append("").toString();
        } catch (Exception e) {
            e.printStackTrace();
            return ("");
        }
    }
    /**
     * Copies the label, package name and size, with the size turned into its decimal text; for
     * example, 2048 becomes "2048".
     */
    private AppEntry toAppEntry(AppRecord appRecord) {
        AppEntry entry = new AppEntry();
        entry.setLabel(appRecord.getLabel());
        entry.setSize("" + appRecord.getSize());
        entry.setPackageName(appRecord.getPackageName());
        return entry;
    }
    /**
     * Collects installed apps into appInfos and a list of AppRecords, and sends package checksums
     * to the threat service. Once sizes are in, it merges the service replies with the records and
     * stores them. If listing the packages fails, it returns early without touching the store. The
     * per-package work has its own catch, so a failing package is skipped without ending the loop.
     */
    private void loadInstalledApps(Context context) {
        Log.d(TextDecoder.decode(80, ""), TextDecoder.decode(117, ""));
        PackageManager pm;
        List < PackageInfo > packages;
        try {
            pm = context.getPackageManager();
            packages = pm.getInstalledPackages(0);
        } catch (Exception e) {
            Log.i(TextDecoder.decode(107, ""), TextDecoder.decode(-90, "") + e.toString());
            return;
        }
        try {
            new Helper();
            HashMap < String, Long > appUsageMap = null;
            // Usage times are read only on API 21 and above. Any error leaves the map null, so no
            // last-used times are set.
            if (Build.VERSION.SDK_INT >= 21) {
                try {
                    new Helper();
                    Helper.prepare(context);
                    new Helper();
                    appUsageMap = Helper.getLastUsedTimes(context);
                } catch (Exception tx) {
                    appUsageMap = null;
                }
            }
            if (Build.VERSION.SDK_INT >= 21) {
                if (Helper.hasUsageAccess(context)) {
                    runningPackages = Helper.getRunningPackages(context);
                }
            } else {
                // On older releases, up to 100 running tasks are read, and their base activity
                // packages are treated as running.
                List < ActivityManager.RunningTaskInfo > taskInfo = ((ActivityManager) context.getSystemService(TextDecoder.decode(3, ""))).getRunningTasks(100);
                for (int i = 0; i < taskInfo.size(); i++) {
                    runningPackages.add(taskInfo.get(i).baseActivity.getPackageName());
                }
            }
            ArrayList < AppRecord > appRecords = new ArrayList < AppRecord > ();
            ArrayList < ThreatRecord > threats = new ArrayList < ThreatRecord > ();
            try {
                for (int index = 0; index < packages.size(); index++) {
                    AppRecord appRecord = new AppRecord();
                    AppInfo info = new AppInfo();
                    new PackageScan();
                    PackageInfo p = packages.get(index);
                    ApplicationInfo appInfo = p.applicationInfo;
                    String packName = p.packageName;
                    String dn;
                    // The type label starts from the whitelist check, but any app without
                    // FLAG_SYSTEM is relabelled just after. The whitelist therefore only decides
                    // the label for system apps.
                    if (isWhitelisted(context, appInfo.packageName)) {
                        dn = TextDecoder.decode(44, "");
                    } else {
                        dn = StringDecoder.lookup("", -5);
                    }
                    if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        dn = TextDecoder.decode(52, "");
                    }
                    info.setLabel(p.applicationInfo.loadLabel(pm).toString());
                    info.setPackageName(packName);
                    info.setVersionName(p.versionName);
                    info.setInstaller(pm.getInstallerPackageName(packName));
                    if (appUsageMap != null && appUsageMap.containsKey(packName)) {
                        try {
                            Long usageSeconds = appUsageMap.get(packName);
                            appRecord.setLastUsed(usageSeconds.longValue());
                        } catch (Exception tx) {}
                    }
                    info.setType(dn);
                    try {
                        // Only apps of this type, other than this app itself, are reported
                        if (!App.getInstance().getPackageName().equalsIgnoreCase(packName)
                                && dn.equalsIgnoreCase(StringDecoder.lookup("", 4))) {
                            appRecord.setLabel(normalizeName(appInfo.loadLabel(pm).toString()));
                            appRecord.setPackageName(packName);
                            appRecord.setVersionName(p.versionName);
                            appRecord.setInstaller(pm.getInstallerPackageName(packName));
                            String checksum = "";
                            try {
                                // The APK checksum is read only for one type label. Any error
                                // leaves it as the empty string, which is still sent in the
                                // ThreatRecord.
                                if (dn.equalsIgnoreCase(StringDecoder.lookup("", 135))) {
                                    checksum = ChecksumUtils.checksum(new File(appInfo.sourceDir));
                                }
                            } catch (Exception tx) {}
                            if (dn != null && !dn.equals(StringDecoder.lookup("", 19))) {
                                if (appInfo.sourceDir != null) {
                                    try {
                                        // The size is reset to 0 here; the real size is set later
                                        // from sizeByPackage when the service reply is merged.
                                        appRecord.setSize(0L);
                                        File apkFile = new File(appInfo.sourceDir);
                                        long t;
                                        // lastUpdateTime exists from API 9; earlier releases fall
                                        // back to the APK file's modification time.
                                        if (Build.VERSION.SDK_INT >= 9) {
                                            t = p.lastUpdateTime;
                                        } else {
                                            t = apkFile.lastModified();
                                        }
                                        appRecord.setUpdateTime(t);
                                    } catch (Exception tx) {}
                                }
                            } else {
                                appRecord.setSize(0L);
                            }
                            // For apps without FLAG_SYSTEM, requested permissions whose protection
                            // level is dangerous are gathered. A lookup that fails for one
                            // permission skips only that permission.
                            if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                                PackageInfo packageInfo = pm.getPackageInfo(appInfo.packageName, PackageManager.GET_PERMISSIONS);
                                List < String > permissions2 = new ArrayList < String > ();
                                String[] requested = packageInfo.requestedPermissions;
                                if (requested != null) {
                                    for (int i = 0; i < requested.length; i++) {
                                        try {
                                            if (pm.getPermissionInfo(requested[i], PackageManager.GET_META_DATA).protectionLevel == PermissionInfo.PROTECTION_DANGEROUS) {
                                                permissions2.add(requested[i]);
                                            }
                                        } catch (Exception tx) {}
                                    }
                                }
                                if (permissions2.size() > 0) {
                                    List < String > permissionNameStr = new ArrayList < String > ();
                                    List < String > permissionDescription = new ArrayList < String > ();
                                    for (int j = 0; j < permissions2.size(); j++) {
                                        permissionNameStr.add(permissions2.get(j));
                                        permissionDescription.add(StringDecoder.lookup("", 2475));
                                    }
                                }
                            }
                            PackageInfo packageInfo3;
                            try {
                                packageInfo3 = pm.getPackageInfo(appInfo.packageName, PackageManager.GET_PERMISSIONS);
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                                packageInfo3 = null;
                            }
                            // perms becomes true if any requested permission's name matches the
                            // one checked name, and the package is then added to
                            // permissionPackages. Unknown permissions throw and are skipped one by
                            // one.
                            boolean perms = false;
                            String[] requested3 = packageInfo3.requestedPermissions;
                            if (requested3 != null) {
                                for (int i = 0; i < requested3.length; i++) {
                                    try {
                                        PermissionInfo info3 = pm.getPermissionInfo(requested3[i], PackageManager.GET_META_DATA);
                                        String permissionName = info3.name;
                                        if (permissionName.equalsIgnoreCase(StringDecoder.lookup("", 645))) {
                                            permissionPackages.add(packageInfo3.packageName);
                                            perms = true;
                                        }
                                    } catch (Exception tx) {}
                                }
                            }
                            info.setHasPermission(perms);
                            boolean running = false;
                            if (runningPackages.contains(packName)) {
                                running = true;
                            }
                            info.setRunning(running);
                            // Records with one type label stay out of appRecords and so never take
                            // part in the merge, but a ThreatRecord is still sent for them.
                            if (!dn.equalsIgnoreCase(StringDecoder.lookup("", 74))) {
                                appRecords.add(appRecord);
                            }
                            ThreatRecord record = new ThreatRecord();
                            record.setPackageName(appRecord.getPackageName());
                            record.setChecksum(checksum);
                            threats.add(record);
                            // appInfos receives only apps that passed the type and self filters
                            // above, so runAnalysis sees nothing else.
                            appInfos.put(packName, info);
                        }
                    } catch (Exception inner) {
                        inner.printStackTrace();
                    }
                }
            } catch (Exception outer) {
                outer.printStackTrace();
            }
            // The service is queried before the wait below, so this call runs while size callbacks
            // may still be arriving.
            List < ThreatRecord > serviceOutputs = ServiceLocator.getInstance().lookupThreats(context, threats);
            // The merge below needs sizes, so this loop sleeps in 50 ms steps until
            // queryPackageSizes reports completion.
            while (!scanFinished) {
                Thread.sleep(50L);
            }
            ArrayList < AppRecord > serverHits = new ArrayList < AppRecord > ();
            // Each reply is matched to records by package name, ignoring case. A package returned
            // twice is updated and added to serverHits twice.
            for (ThreatRecord entry: serviceOutputs) {
                for (AppRecord appRecord: appRecords) {
                    if (!appRecord.getPackageName().equalsIgnoreCase(entry.getPackageName())) {
                        continue;
                    }
                    appRecord.setCancelled(entry.isCancelled());
                    appRecord.setAutoClean(entry.isAutoClean());
                    appRecord.setLocked(entry.isLocked());
                    // The shared flags are only ever set to true here, never cleared, so one
                    // flagged package turns the setting on for the whole run.
                    if (entry.isCancelled()) {
                        SettingsHolder.getInstance().setCancelled(entry.isCancelled());
                    }
                    if (entry.isAutoClean()) {
                        SettingsHolder.getInstance().setAutoClean(entry.isAutoClean());
                    }
                    if (entry.isLocked()) {
                        SettingsHolder.getInstance().setLocked(entry.isLocked());
                    }
                    appRecord.setScore(entry.getScore());
                    // The total is code plus data plus cache. For example, 40 MB of code, 10 MB of
                    // data and 2 MB of cache give 52 MB before roundSize, and a missing entry
                    // leaves 0.
                    double totalSize = 0.0;
                    try {
                        LongTriple2 lt = sizeByPackage.get(appRecord.getPackageName());
                        if (lt != null) {
                            long sum = lt.first;
                            sum += lt.second();
                            totalSize = sum + lt.third();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        totalSize = 0.0;
                    }
                    appRecord.setSize(ConnectivityUtil.roundSize(totalSize).longValue());
                    Drawable drawable = null;
                    try {
                        drawable = context.getApplicationContext().getPackageManager().getApplicationIcon(appRecord.getPackageName());
                    } catch (Exception ex) {}
                    // A failed icon lookup leaves drawable null, and that null is passed on to
                    // encodeDrawable and setIcon as is.
                    appRecord.setIcon(DeviceStorageUtils.encodeDrawable(drawable));
                    AppEntry scanEntry = toAppEntry(appRecord);
                    scanEntry.setIcon(drawable);
                    // One record can appear in several of the image, audio and video lists, since
                    // each flag is checked on its own.
                    if (appRecord.isImageEntry()) SettingsHolder.getInstance().getImageEntries().add(scanEntry);
                    if (appRecord.isAudioEntry()) SettingsHolder.getInstance().getAudioEntries().add(scanEntry);
                    if (appRecord.isVideoEntry()) SettingsHolder.getInstance().getVideoEntries().add(scanEntry);
                    serverHits.add(appRecord);
                }
            }
            // Stored only when the method reaches this point; an earlier exception leaves the
            // previous service items and active flag unchanged.
            store.setServiceItems(serverHits);
            store.setActive(true);
        } catch (Exception e) {
            try {
                Log.v(StringDecoder.lookup("", 35), StringDecoder.lookup("", 105) + e.getMessage());
                e.printStackTrace();
            } catch (Exception logError) {
                Log.i(TextDecoder.decode(107, ""), TextDecoder.decode(-90, "") + logError.toString());
            }
        }
    }
    /**
     * Counts both the hashed duplicate groups and the unhashed equal-length buckets, originals
     * included. For example, one group of two 5 MB files plus one bucket of three 300 MB files
     * gives 910 MB, 5 files and 2 groups.
     */
    private LongTriple3 computeTotals() {
        long fileCount = 0;
        long byteTotal = 0;
        long maxRunsForGroup = 0;
        for (Integer key: duplicateGroups.keySet()) {
            maxRunsForGroup += 1;
            for (NetworkRecord run: duplicateGroups.get(key)) {
                byteTotal += run.getSize();
                fileCount += 1;
            }
        }
        for (Long key: largeSizeGroups.keySet()) {
            maxRunsForGroup += 1;
            for (NetworkRecord run: largeSizeGroups.get(key)) {
                byteTotal += run.getSize();
                fileCount += 1;
            }
        }
        // The argument order is bytes, file count, group count.
        return new LongTriple3(byteTotal, fileCount, maxRunsForGroup);
    }
    /**
     * Starts the size query on a new thread, then does the app scan on the calling thread while
     * holding this object's monitor. loadInstalledApps blocks until scanFinished, so the calling
     * thread waits for the background query to end. Afterwards it sets BaseTestActivity.isLocked
     * and stops the service held in ServiceLauncher.serviceIntent. Throwable is declared because
     * wait() can throw InterruptedException.
     */
    public void scanAndReport(final Context context, boolean cacheIcons) throws Throwable {
        Log.d(StringDecoder.lookup("", -70), TextDecoder.decode(3, "") + cacheIcons);
        new Thread() {
            @Override
            public void run() {
                try {
                    StorageScanner.scanAppsSafely(StorageScanner.this, context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        while (true) {
            synchronized (this) {
                // wait() releases the monitor until another thread notifies on this object, and
                // the loop then checks busy again.
                if (busy != 0) {
                    wait();
                    continue;
                }
                Log.d(TextDecoder.decode(50, ""), TextDecoder.decode(1161, ""));
                // Both branches load apps; cacheIcons only adds the cache file write afterwards.
                if (cacheIcons) {
                    loadInstalledApps(context);
                    writeAppCache(context);
                } else {
                    loadInstalledApps(context);
                }
                Log.d(TextDecoder.decode(-56, ""), TextDecoder.decode(-96, ""));
                Intent restartIntent = new Intent();
                BaseTestActivity.isLocked = true;
                restartIntent.setAction(TextDecoder.decode(112, ""));
                Log.i(TextDecoder.decode(93, ""), TextDecoder.decode(62, ""));
                context.stopService(ServiceLauncher.serviceIntent);
                return;
            }
        }
    }
    /**
     * Reads the same one-name-per-line format as loadSystemList, but from another asset. As a side
     * effect it stores the given context in appContext.
     */
    public ArrayList < String > loadTrustedList(Context dd) {
        appContext = dd;
        try {
            ArrayList<String> result = new ArrayList < String > ();
            AssetManager assetManager = dd.getAssets();
            InputStream in_s = assetManager.open(StringDecoder.lookup("", 89));
            BufferedReader br = new BufferedReader(new InputStreamReader(in_s));
            String line;
            while ((line = br.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                } // skip empty lines
                result.add(line);
            }
            br.close();
            return (result);
        } catch (Exception e) {
            return (null);
        }
    }
    /**
     * Reloads the asset on every call; a null list counts as not trusted.
     */
    public boolean isTrustedPackage(Context context, String name) {
        try {
            ArrayList < String > packageList = loadTrustedList(context);
            if (packageList != null && packageList.contains(name)) {
                return true;
            }
        } catch (TransportException transportException) {}
        return false;
    }
    /**
     * Wraps a digest so that it can act as a HashMap key compared by content rather than by array
     * identity.
     */
    private class FileDigest {
        public byte[] digest;
        public FileDigest(byte[] digest) {
            this.digest = digest;
        }
        /**
         * Compares the bytes with MessageDigest.isEqual after casting the other object to
         * FileDigest.
         */
        @Override
        public boolean equals(Object o) {
            try {
                return (MessageDigest.isEqual(digest, ((FileDigest) o).digest));
            } catch (TransportException transportException) {
                return (false);
            }
        }
        /**
         * Arrays.hashCode agrees with the byte-wise equals, which HashMap lookups in
         * groupDuplicates rely on.
         */
        @Override
        public int hashCode() {
            try {
                return (Arrays.hashCode(digest));
            } catch (TransportException transportException) {
                return (0);
            }
        }
        public byte[] getDigest() {
            return digest;
        }
        public void setDigest(byte[] digest) {
            try {
                this.digest = digest;
            } catch (TransportException transportException) {}
        }
    }
}
