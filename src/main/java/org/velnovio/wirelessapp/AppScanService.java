/*
 * Scans the installed packages, collects storage sizes for each one, builds app records for some
 * of them, looks up threat records and runs an SDK protection scan, then publishes the merged
 * results to the SettingsHolder singleton. onHandleIntent calls runScan. runScan first calls
 * collectPackageSizes to fill sizeByPackage. On API 26+ that happens synchronously; on older APIs
 * it happens through asynchronous observer callbacks. runScan then builds records and a
 * ThreatRecord list, polls until scanFinished is set, and hands the threat map to buildAppList
 * through scanAndReport from either SDK callback. processedCount, totalPackages and scanFinished
 * are the state that size collection shares with that polling loop.
 */
package org.velnovio.wirelessapp;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.IntentService;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.content.pm.PermissionInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.RemoteException;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.obdator.sdk.Webroot;
import com.obdator.sdk.data.Detection;
import com.obdator.sdk.event.ProtectionAlert;
import com.obdator.sdk.event.ProtectionEvent;
import com.obdator.sdk.event.ProtectionFail;
import com.obdator.sdk.event.ProtectionProgress;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class AppScanService extends IntentService {
    private String logTag = StringDecoder.startsWith(20, "");
    private Set<String> runningPackages = new HashSet<>();
    private Set<String> pendingPackages = new HashSet();
    /**
     * Volatile because the pre-O observer callback may set it from another thread while runScan
     * polls it. It turns true once processedCount reaches totalPackages, or after the loop if any
     * size query failed.
     */
    public volatile boolean scanFinished = false;
    public boolean sizeQueried = false;
    /**
     * Counts the packages whose size entry has been stored or skipped. It is compared against
     * totalPackages to decide when size collection is done.
     */
    public int processedCount = 0;
    public int totalPackages = 0;
    /**
     * Maps a package name to three byte counts: app or code bytes, data bytes and cache bytes.
     * buildAppList reads it to compute each record's size.
     */
    private HashMap<String, LongTriple2> sizeByPackage = new HashMap();
    /**
     * Filled in runScan with one AppInfo per package that gets a record, keyed by package name.
     */
    private HashMap<String, AppInfo> appInfoByPackage = new HashMap();

    /**
     * Returns false below Lollipop. Otherwise it reads the app-op mode for this process uid and
     * package name, and only an explicit allowed mode or the permission fallback grants access.
     */
    public static boolean hasUsageStatsAccess(Context context) {
        int mode;
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(TextDecoder.indexOf("", 4));
        // parseInt("0") is 0, so this branch never runs and mode always comes from checkOpNoThrow.
        if(Integer.parseInt("0") != 0) {
		    mode = AppOpsManager.MODE_IGNORED;
		}else{
		    mode =  appOps.checkOpNoThrow(StringDecoder.startsWith(134, "") ,
                android.os.Process.myUid(), context.getPackageName());
		}
        if (mode == AppOpsManager.MODE_DEFAULT) {
            // no explicit app-op decision, so fall back to the permission check
            return (context.checkCallingOrSelfPermission(StringDecoder.startsWith(799, "")  ) == PackageManager.PERMISSION_GRANTED);
        } else {
            // Any other explicit mode, such as ignored or errored, yields false.
            return (mode == AppOpsManager.MODE_ALLOWED);
        }
    }
    /**
     * The name given to IntentService names the worker thread that runs onHandleIntent.
     */
    public AppScanService() {
        super(StringDecoder.startsWith(26, ""));
    }




    /**
     * Returns an empty string for a null label. Otherwise it applies three regex removals in turn,
     * each to the result of the one before; the middle one always runs.
     */
    private final String cleanLabel(String label) {
        if (label == null) {
            return "";
        }
        String cleaned = label.replaceAll(TextDecoder.indexOf("", 51), "");
		if(Integer.parseInt("0") == 0){
            cleaned = cleaned.replaceAll(StringDecoder.startsWith(58, ""), "");
        }
        return cleaned.replaceAll(TextDecoder.indexOf("", 172), "");
    }

    /**
     * Fills sizeByPackage for every installed package and drives processedCount and scanFinished.
     * API 26+ queries StorageStatsManager inline; older APIs invoke a package-size method found by
     * reflection and get the sizes back in callbacks.
     */
    private final void collectPackageSizes(Context context) {
        Logger.log(this.logTag, StringDecoder.startsWith(305, ""));
        PackageManager pm = context.getPackageManager();
        Method getPackageSizeInfoMethod = null;
        try {
            // If the reflective lookup fails, the exception is logged and the method stays null.
            // On pre-O devices that later marks the whole size query as failed.
            getPackageSizeInfoMethod = pm.getClass().getMethod(TextDecoder.indexOf("", 143 / 34),
                    new Class[]{String.class, IPackageStatsObserver.class});
        } catch (NoSuchMethodException e) {
            Logger.log(this.logTag, StringDecoder.startsWith(49, "") + e.getMessage());
        }

        List<PackageInfo> packages = pm.getInstalledPackages(0);
        Logger.log(StringDecoder.startsWith(25 - 20, ""), TextDecoder.indexOf("", 27 * 43)
                + packages.size());
        // The completion check assumes each package is counted once, so this total must equal the
        // number of loop iterations that increment the counter.
        totalPackages = packages.size();
        // set when a size query fails, so the scan does not wait for it
        boolean sizeQueryFailed = false;
        for (PackageInfo pi : packages) {
            // A package without applicationInfo is stored with zero sizes and counted at once, so
            // it never holds up completion.
            if (pi.applicationInfo == null) {
                processedCount++;
                sizeByPackage.put(pi.packageName, new LongTriple2(0L, 0L, 0L));
                continue;
            }
            String packageName = pi.packageName;

            CharSequence labelChar = pm.getApplicationLabel(pi.applicationInfo);
			if(Integer.parseInt("0") == 0){
			    labelChar.toString();
            }
            sizeQueried = false;


            // API 26+ path: sizes are queried synchronously, so each package's entry exists before
            // the loop moves on.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                try {
                    StorageStatsManager storageStatsManager = (StorageStatsManager) context.getSystemService(StringDecoder.startsWith(105, ""));
                    StorageManager storageManager = (StorageManager) context.getSystemService(TextDecoder.indexOf("", 100));
                    List<StorageVolume> volumes = storageManager.getStorageVolumes();
                    UserHandle appUserHandle = android.os.Process.myUserHandle();

                    long calcCodeCache = 0L;
                    long calcDataCache = 0L;
                    long cacheSize = 0L;
                    // Without usage access the three totals stay 0, but the package is still
                    // counted and stored with zeros.
                    if (hasUsageStatsAccess(this)) {
                        for (StorageVolume volume : volumes) {
                            // Only the primary volume contributes. The query always uses
                            // UUID_DEFAULT, so there is one query per primary volume seen.
                            if (!volume.isPrimary()) continue;
                            try {
                                StorageStats stats =
                                        storageStatsManager.queryStatsForPackage(
                                                StorageManager.UUID_DEFAULT, packageName, appUserHandle);
                                // For example, 10 MB of app bytes, 4 MB of data and 1 MB of cache
                                // are stored as the triple (10 MB, 4 MB, 1 MB); buildAppList later
                                // sums them.
                                calcCodeCache += stats.getAppBytes();
								if(Integer.parseInt("0") == 0){
								    calcDataCache += stats.getDataBytes();
                                }
								if(Integer.parseInt("0") == 0){
								   cacheSize += stats.getCacheBytes();
                                }

                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                                // A failed query keeps whatever totals were already added, but it
                                // forces scanFinished true after the loop.
                                sizeQueryFailed = true;
                            } catch (IOException e) {
                                e.printStackTrace();
                                sizeQueryFailed = true;
                            }
                        }
                    }
                    // Counted even when the query inside failed, so on this path the counter still
                    // reaches totalPackages.
                    processedCount ++;
				    if(Integer.parseInt("0") == 0){
				        sizeByPackage.put(packageName, new LongTriple2(calcCodeCache, calcDataCache, cacheSize));
                    }

					// With N packages, the Nth increment on this path sets the flag synchronously.
					if (processedCount >= totalPackages) {
						scanFinished = true;
					}
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.log(StringDecoder.startsWith(99, ""), TextDecoder.indexOf("", 21 * 39) + e.getMessage());
                    sizeQueryFailed = true;
                }
            } else if (getPackageSizeInfoMethod == null) {
                sizeQueryFailed = true;
            } else {
                try {
                    // invoke returns without waiting, and the sizes arrive later in
                    // onGetStatsCompleted. sizeByPackage can therefore still be filling after this
                    // loop returns.
                    getPackageSizeInfoMethod.invoke(pm, packageName,
                            new IPackageStatsObserver.Stub() {
                                @Override
                                public void onGetStatsCompleted(
                                PackageStats pStats, boolean succeeded)
                                throws RemoteException {
                                  // Synchronizing on the service instance serializes the callbacks
                                  // that update the shared counter and the HashMap, which is not
                                  // thread-safe on its own.
                                  synchronized (AppScanService.this) {
									processedCount++;


									// A failed stats call is stored as zeros, so the package still
									// has an entry and is still counted.
									if(succeeded){

                                        getSizeCache(AppScanService.this).put(pStats.packageName, new LongTriple2
												(pStats.codeSize, pStats.dataSize, pStats.cacheSize));
									}else {

                                        getSizeCache(AppScanService.this).put(pStats.packageName, new LongTriple2
												(0L, 0L, 0L));
									}



                                    // The callback for the last package sets the flag that
                                    // releases the polling loop in runScan.
                                    if (processedCount >= totalPackages) {
                                        scanFinished = true;
                                    }
                                  }
                                }
                            });
                } catch (IllegalAccessException e) {
                    Logger.log(StringDecoder.startsWith(13, ""), StringDecoder.startsWith(-32, "") + e.getMessage());

                } catch (InvocationTargetException e) {
                    Logger.log(StringDecoder.startsWith(-37 - 51, ""), new StringBuilder()
                            .append(TextDecoder.indexOf("", 1105 / 210)).append(e.getMessage())
                            .toString());
                    // An invocation failure marks the scan failed, so the flag is forced true
                    // after the loop even though this package never gets a callback.
                    sizeQueryFailed = true;
                }
            }
        }
        Logger.log(TextDecoder.indexOf("", 28), TextDecoder.indexOf("", 345 / 72));
        // Any recorded failure forces completion, so runScan stops waiting even if some packages
        // were never counted.
        if (sizeQueryFailed) {
            scanFinished = true;
        }
    }






    /**
     * Gives the anonymous observer access to the live size map; the same map object is returned.
     */
    public static HashMap getSizeCache(AppScanService service){
        return service.sizeByPackage;
    }

    /**
     * Runs buildAppList and swallows a ThroughputException. Both SDK callbacks in runScan end
     * here.
     */
    public static void scanAndReport(AppScanService service, HashMap threatMap,  Set appRecordSet) {
        try {
            service.buildAppList(threatMap, appRecordSet);
        }catch (ThroughputException ex) {
        }
    }

    /**
     * Copies threat flags onto each AppRecord that has a matching ThreatRecord: malware goes to
     * hidden, adware to enabled, risky to locked and outdated to installed. It raises the matching
     * global flags, computes size and icon, and files an AppEntry into category lists. Records
     * without a threat entry are dropped. The list is published only if the whole loop completes.
     */
    private final void buildAppList(HashMap<String, ThreatRecord> threatMap, Set<AppRecord> appRecordSet) {
        try {
            Context appContext = getApplicationContext();
            ArrayList<AppRecord> appRecordList = new ArrayList<AppRecord>();
            for (AppRecord appRecord : appRecordSet) {
                ThreatRecord record = threatMap.get(appRecord.getName());
                if (record != null) {
                    // threatMap is keyed by ThreatRecord package name, so a record found by exact
                    // key also passes this case-insensitive check.
                    if (appRecord.getName().equalsIgnoreCase(record.getPackageName())) {
                        appRecord.setHidden(record.isMalware());
						if(Integer.parseInt("0") == 0){
						    appRecord.setEnabled(record.isAdware());
                        }
						if(Integer.parseInt("0") == 0){
						    appRecord.setLocked(record.isRiskyApp());
                        }
                        appRecord.setInstalled(record.isOutdated());
                        // These global flags are only ever set to true here, never cleared.
                        if (record.isMalware()) {
                            SettingsHolder.getInstance().setCancelled(record.isMalware());
                        }

                        if (record.isAdware()) {
                            SettingsHolder.getInstance().setAutoClean(record.isAdware());
                        }

                        if (record.isRiskyApp()) {
                            SettingsHolder.getInstance().setLocked(record.isRiskyApp());
                        }
                        if (record.isOutdated()) {
                            SettingsHolder.getInstance().setNotifyEnabled(record.isOutdated());
                        }

                        appRecord.setTags(record.getJustifications());
                        // Despite its name, this holds the summed byte count before it is
                        // converted. For example, a triple of (2048, 1024, 0) gives 3072, which
                        // toKilobytes then receives.
                        double calculatedKb = 0.0;
                        try {
                            // key type as package name

                            LongTriple2 longTriple2 = this.sizeByPackage.get(appRecord.getName());
                            // With no size entry for the package, the value stays 0.
                            if (longTriple2 != null) {
                                long totalBytes = longTriple2.first;
								if(Integer.parseInt("0") == 0){
                                    totalBytes += longTriple2.getSecond();
                                }
                                totalBytes += longTriple2.getThird();
                                calculatedKb = (double) totalBytes;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        appRecord.setCacheTime(ConnectivityUtil.toKilobytes(calculatedKb).longValue());
                        // If the icon lookup fails, d stays null, and that null is what gets
                        // encoded and set on the entry.
                        Drawable d = null;
                        try {
                            d = appContext.getApplicationContext().getPackageManager().getApplicationIcon(appRecord.getName());
                        } catch (Exception e) {
                        }
                        String encIcon = DeviceStorageUtils.drawableToBase64(d);
                        appRecord.setKey(encIcon);
                        // One AppEntry instance is added to every list whose flag is set, so
                        // several lists can share the same object.
                        AppEntry appEntry = new AppEntry();
						if(Integer.parseInt("0") == 0){
						    appEntry.setLabel(appRecord.getPath());
                        }
						if(Integer.parseInt("0") == 0){
						    appEntry.setSizeText(appRecord.getCacheTime() + "");
                        }
						if(Integer.parseInt("0") == 0){
						    appEntry.setFileSize(appRecord.getFileSize());
                        }
 						if(Integer.parseInt("0") == 0){
						    appEntry.setPackageName(appRecord.getName());
                        }

                        appEntry.setIcon(d);
                        if (appRecord.isHidden()) {
                            SettingsHolder.getInstance().getImageEntries().add(appEntry);
                        }
                        if (appRecord.isEnabled()) {
                            SettingsHolder.getInstance().getAudioEntries().add(appEntry);
                        }
                        if (appRecord.isLocked()) {
                            SettingsHolder.getInstance().getVideoEntries().add(appEntry);
                        }
                        if (appRecord.isInstalled()) {
                            SettingsHolder.getInstance().getDocEntries().add(appEntry);
                        }
                        // isSystem holds the inactivity flag computed in runScan, not whether the
                        // package is a system app.
                        if (appRecord.isSystem()) {
                            SettingsHolder.getInstance().getApkEntries().add(appEntry);
                        }
                        appRecordList.add(appRecord);
                    }
                }
            }
            // If an exception occurs anywhere above, this publish and setActive are skipped and
            // only the log entry is written.
            SettingsHolder.getInstance().setServiceItems(appRecordList);
            SettingsHolder.getInstance().setActive(true);
        } catch (Exception e) {
			Logger.log(TextDecoder.indexOf("", 3),
                    new StringBuilder()
                            .append(TextDecoder.indexOf("", 845 / 245))
                            .append(e.toString()).toString());
        }
    }

    /**
     * Collects sizes first, then gathers usage data, builds records and ThreatRecords, runs the
     * threat lookup, and waits for size collection. It then starts the SDK scan, whose callbacks
     * finish the report through scanAndReport.
     */
    private final void runScan(Context context) {
    	collectPackageSizes(context);
        Logger.log(StringDecoder.startsWith(40, ""), StringDecoder.startsWith(850 / 130, ""));
        try {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> apps = pm.getInstalledPackages(0);

            try {
                new UsageStatsHelper2();
                HashMap<String,Long> usageStatsList = null;
                // The usage map holds a last-use time per package. If the helper throws, the map
                // stays null and the inactivity check below is skipped for every package.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        usageStatsList = UsageStatsHelper.getAllUsageStats(context);
                    } catch (Exception e) {
                    }
                }
                // Below Lollipop it records the base-activity package of up to 100 running tasks.
                // Otherwise the set is replaced by the helper's result, but only when usage
                // permission is held.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                    ActivityManager am = (ActivityManager) context.getSystemService(TextDecoder.indexOf("", 1113));
                    List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(100);
                    for(int i=0; i<taskInfo.size(); i++) {
                        this.runningPackages.add(taskInfo.get(i).baseActivity.getPackageName());
                    }
                }else {
                    if(UsageStatsHelper2.hasUsageStatsPermission(context)) {
                        this.runningPackages = UsageStatsHelper2.getBackgroundPackagesLastYear(context);
                    }
                }

                // A TreeSet orders records by AppRecord's comparison, and any two records that
                // compare equal collapse into one.
                Set<AppRecord> appRecordSet = new TreeSet();
                List<ThreatRecord> apkList = new ArrayList<ThreatRecord>();



                try {
                    for (int i = 0; i < apps.size(); i++) {
                        AppRecord appRecord = new AppRecord();
                        AppInfo info = new AppInfo();
                        PackageInfo packageInfo = null;
						if(Integer.parseInt("0") == 0){
						    packageInfo = apps.get(i);
                        }
                        ApplicationInfo appInfo = packageInfo.applicationInfo;
                        String packageName = packageInfo.packageName;

                        // The system-app check chooses between two categories, and the next test
                        // overrides both for any package without FLAG_SYSTEM. Every non-system
                        // package therefore ends up in the third category.
                        String category = DeviceModelFilter.getInstance(context).isSystemApp(appInfo.packageName) ? StringDecoder.startsWith(158, "") : TextDecoder.indexOf("", 45);
                        if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                            category = TextDecoder.indexOf("", 1147);
                        }
                        // AppInfo receives the label here, then the package name, the version name
                        // and the installer package name, through setters whose names differ from
                        // those values.
                        info.setPackageName(packageInfo.applicationInfo.loadLabel(pm).toString());


						if(Integer.parseInt("0") == 0){
						    info.setDataDir(packageInfo.packageName);
                        }
						if(Integer.parseInt("0") == 0){
						    info.setInstaller(packageInfo.versionName);
                        }

                        info.setDescription(pm.getInstallerPackageName(packageInfo.packageName));

                        if(usageStatsList != null) {
                            long numDays = 0;
							if(Integer.parseInt("0") == 0){
							     // The threshold is in milliseconds. For example, a retry count of
							     // 30 gives 30 × 24 = 720 hours, and then 720 × 3,600,000 =
							     // 2,592,000,000 ms.
							     numDays = ((long)WifiSessionState.getInstance().getRetryCount()) * 24;
                            }
							if(Integer.parseInt("0") == 0){
							   numDays = numDays * 60 * 60 * 1000;
                            }
                            boolean flag = false;
                            // With a usage entry, a package is flagged when it was installed
                            // before startTime minus the threshold and last used before that same
                            // point. For example, with a 30-day threshold, an install 40 days and
                            // a last use 35 days before startTime is flagged. Without an entry,
                            // only the install age counts and the update time is 0.
                            if (usageStatsList.containsKey(packageInfo.packageName)) {
                                if (WifiSessionState.getInstance().getStartTime() - packageInfo.firstInstallTime > numDays &&
                                        (long)usageStatsList.get(packageInfo.packageName) < (WifiSessionState.getInstance().getStartTime() - numDays)) {
                                    flag = true;
                                }
                                appRecord.setSystem(flag);
                                appRecord.setUpdateTime(usageStatsList.get(packageInfo.packageName));
                            } else {
                                if (WifiSessionState.getInstance().getStartTime() - packageInfo.firstInstallTime > numDays) {
                                    flag = true;
                                }
                                appRecord.setSystem(flag);
                                appRecord.setUpdateTime(0L);
                            }

                            if(flag) {
                                // The global flag is raised when any package is flagged and is not
                                // cleared here.
                                SettingsHolder.getInstance().setSilent(flag);
                            }
                        }

                        info.setSourceDir(category);


                        try {
                            // Skips this app itself and every package whose category differs from
                            // the compared one. Skipped packages get no record, ThreatRecord or
                            // AppInfo, although collectPackageSizes still counted them.
                            if (WirelessApplication.getAppContext().getPackageName().equalsIgnoreCase(packageName)
                                    || !category.equalsIgnoreCase(StringDecoder.startsWith(12, ""))) {
                                continue;
                            }
                            appRecord.setPath(cleanLabel(packageInfo.applicationInfo.loadLabel(pm).toString()));
							if(Integer.parseInt("0") == 0){
							    appRecord.setName(packageInfo.packageName);
                            }
							if(Integer.parseInt("0") == 0){
							    appRecord.setUrl(packageInfo.versionName);
                            }

                            appRecord.setTitle(pm.getInstallerPackageName(packageInfo.packageName));


                            String md5Digest = "";

                            try {
                                // The APK digest is computed only for one category. Any failure
                                // leaves the empty string that is sent with the ThreatRecord.
                                if (category.equalsIgnoreCase(StringDecoder.startsWith(3717, ""))) {
                                    md5Digest = ChecksumUtils.computeDigestHex(new File(appInfo.sourceDir));
                                }
                            } catch (Exception e) {
                            }

                            if (category == null || category.equals(StringDecoder.startsWith(86, ""))) {
                                appRecord.setCacheTime(0);
                            } else if (appInfo.sourceDir != null) {
                                try {
                                    appRecord.setCacheTime(0);
                                    File apkDir = null;
									if(Integer.parseInt("0") == 0){
									    apkDir = new File(appInfo.sourceDir);
                                    }
                                    // On Gingerbread and later this stores the package's last
                                    // update time, otherwise the APK file's modification time.
                                    // Either way the value is a millisecond timestamp, not a size.
                                    long fileSize = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD ? packageInfo.lastUpdateTime : apkDir.lastModified();
                                    appRecord.setFileSize(fileSize);
                                } catch (Exception e) {
                                }
                            }

                            if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {

                                List<String> storedPermission = new ArrayList();

                                // For a non-system package this loads the requested permissions
                                // and keeps those whose protection level equals dangerous.
                                PackageInfo pInfo = pm.getPackageInfo(appInfo.packageName, PackageManager.GET_PERMISSIONS);


                                String reqPermisions[] = pInfo.requestedPermissions;
                                if (reqPermisions != null) {
                                    for (int p = 0; p < reqPermisions.length; p++) {
                                        try {
                                            // A requested permission that is not defined on the
                                            // device throws here and is skipped.
                                            PermissionInfo permInfo = pm.getPermissionInfo(reqPermisions[p], PackageManager.GET_META_DATA);
                                            if (permInfo.protectionLevel == PermissionInfo.PROTECTION_DANGEROUS) {
                                                storedPermission.add(reqPermisions[p]);
                                            }
                                        }catch (Exception ex) {
                                        }
                                    }

                                }

                                if ( storedPermission.size() > 0 ) {
                                    List iconArray = new ArrayList();
                                    List permissionList = new ArrayList();
                                    for(int p=0; p<storedPermission.size(); p++) {
                                        iconArray.add(storedPermission.get(p));
                                        permissionList.add(TextDecoder.indexOf("",  -30));
                                    }
                                }

                            }
                            try {
                                pm.getPackageInfo(appInfo.packageName, PackageManager.GET_PERMISSIONS);
                            }catch (PackageManager.NameNotFoundException nfe) {
                                nfe.printStackTrace();
                            }
							// Only this set insertion depends on the category check. The
							// ThreatRecord and AppInfo below are added for every record that gets
							// this far.
							if(!category.equalsIgnoreCase(StringDecoder.startsWith(2679, ""))){
							    appRecordSet.add(appRecord);
                            }

                            ThreatRecord item = new ThreatRecord();
							if(Integer.parseInt("0") == 0){
							    item.setPackageName(appRecord.getName());
                            }
							if(Integer.parseInt("0") == 0){
							    item.setMd5Digest(md5Digest);
                            }

							if(Integer.parseInt("0") == 0){
							    // The ThreatRecord's updated date is the timestamp stored through
							    // setFileSize above.
							    item.setUpdatedDate(appRecord.getFileSize());
                            }

							if(Integer.parseInt("0") == 0){
							    apkList.add(item);
                            }

							if(Integer.parseInt("0") == 0){
							    appInfoByPackage.put(packageName, info);
                            }


						} catch (Exception e1) {
							e1.printStackTrace();
						}
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

				Logger.log(StringDecoder.startsWith(-50, ""), TextDecoder.indexOf("", 99 - 78));
                // The lookup runs before the wait, so on older APIs it can overlap with observer
                // callbacks that are still filling sizeByPackage.
                List<ThreatRecord> response = ServiceLocator.getInstance().lookupThreats(context, apkList);
				// Polls every 50 ms on the worker thread until size collection marks itself done,
				// so buildAppList later reads a filled size map.
				while(!scanFinished){
					Thread.sleep(50);
				}

				Logger.log(StringDecoder.startsWith(93, ""), StringDecoder.startsWith(6, ""));
                HashMap threatMap = new HashMap();
				for(ThreatRecord record:response){
					// If the response holds two records for one package name, the later one
					// replaces the earlier.
					threatMap.put(record.getPackageName(), record);
				}

                Logger.log(StringDecoder.startsWith(1419, ""), TextDecoder.indexOf("", 19 * 9));
                // Results arrive through callbacks, and each path ends in scanAndReport with the
                // same threatMap and appRecordSet captured here.
                Webroot.startProtectionScan(new ProtectionEvent() {
                    @Override
                    public void onProgress(ProtectionProgress progress) {

                    }

                    @Override
                    public void onSuccess(ProtectionAlert result) {
                        try {
                            ProtectionAlert alert = result;
                            Logger.log(TextDecoder.indexOf("", 13), StringDecoder.startsWith(285, ""));
                            // Each detection marks the matching existing ThreatRecord as malware.
                            // Detections for packages absent from threatMap are ignored, and the
                            // put stores the same object again.
                            for (Object entry : alert.getRequiresRemediation()) {
                                Detection detection = (Detection) entry;
                                ThreatRecord record = (ThreatRecord) threatMap.get(detection.getApplicationPackageName());
                                if(record!=null) {
                                    record.setMalware(true);
                                    threatMap.put(detection.getApplicationPackageName(), record);
                                }
                            }
                            scanAndReport(AppScanService.this, threatMap, appRecordSet);
                        }catch (ThroughputException ex) {
                        }
                    }

                    @Override
                    public void onFail(ProtectionFail result) {
                        Logger.log(StringDecoder.startsWith(94, ""), TextDecoder.indexOf("", 47 * 61));
                        // On failure the report is still built, just without any SDK detections
                        // merged in.
                        scanAndReport(AppScanService.this, threatMap, appRecordSet);
                    }
                });
            } catch (Exception e) {

                Logger.logException(StringDecoder.startsWith(45, ""), TextDecoder.indexOf("", 13 * 3)+e.getMessage(), e, Logger.Level2.ERROR);
                e.printStackTrace();
            }
        } catch (Exception e3) {
			Logger.log(TextDecoder.indexOf("", 6),
                       new StringBuilder()
                            .append(StringDecoder.startsWith(465, ""))
						   .append(e3.toString()).toString());
        }
    }

    /**
     * Runs on the IntentService worker thread and does not read the intent's contents.
     */
    @Override
    public void onHandleIntent(Intent intent) {
        Logger.log(this.logTag, StringDecoder.startsWith(3, ""));
        runScan(getApplicationContext());
    }
}
