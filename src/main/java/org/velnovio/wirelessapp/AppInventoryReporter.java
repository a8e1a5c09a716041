package org.velnovio.wirelessapp;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class  AppInventoryReporter {
    private ServiceStatus statusReporter = null;
    private static HashSet<String> targetActivityNames;
    private static HashSet<String> sensitivePermissions;
    private static HashSet<String> primaryPermissions;
    private static HashSet<String> secondaryPermissions;
    static {
        try {
            targetActivityNames = new HashSet<>();
            sensitivePermissions = new HashSet<>();
            primaryPermissions = new HashSet<>();
            secondaryPermissions = new HashSet<>();
            targetActivityNames.add(StringLookup.indexOf("", -3));
            sensitivePermissions.add(StringDecoder.startsWith(5, ""));
            primaryPermissions.add(StringLookup.indexOf("", 138));
            secondaryPermissions.add(StringDecoder.startsWith(71, ""));
            secondaryPermissions.add(StringDecoder.startsWith(46, ""));
            secondaryPermissions.add(StringLookup.indexOf("", -3));
            secondaryPermissions.add(StringDecoder.startsWith(3, ""));
            secondaryPermissions.add(StringLookup.indexOf("", 6));
            secondaryPermissions.add(StringLookup.indexOf("", 5));
            secondaryPermissions.add(StringLookup.indexOf("", 82));
            secondaryPermissions.add(StringLookup.indexOf("", 11));
            secondaryPermissions.add(StringLookup.indexOf("", 4));
            secondaryPermissions.add(StringLookup.indexOf("", 4));
            secondaryPermissions.add(StringLookup.indexOf("", 5));
            secondaryPermissions.add(StringDecoder.startsWith(-40, ""));
            secondaryPermissions.add(StringDecoder.startsWith(1403, ""));
            secondaryPermissions.add(StringDecoder.startsWith(4, ""));
            secondaryPermissions.add(StringDecoder.startsWith(139, ""));
            secondaryPermissions.add(StringDecoder.startsWith(1265, ""));
            secondaryPermissions.add(StringDecoder.startsWith(32, ""));
            secondaryPermissions.add(StringDecoder.startsWith(3, ""));
            secondaryPermissions.add(StringLookup.indexOf("", -23));
            secondaryPermissions.add(StringLookup.indexOf("", 6));
            secondaryPermissions.add(StringLookup.indexOf("", 92));
        } catch (ReadException2 ex) {}
    }
    private Set<String> packagesWithTargetActivity = new HashSet();
    private Set<String> packagesWithPermission = new HashSet();
    private Set<String> packagesWithFlaggedPermissions = new HashSet();
    private Set<String> runningPackages = new HashSet();
    private ArrayList<ImeiLookupResult> appRecords = new ArrayList<>();
    public AppInventoryReporter() {
          statusReporter = new ServiceStatus();
    }
    private boolean ensurePermissions(Context context, EventSink sink){
        int permissionCheck = ActivityCompat.checkSelfPermission(context,StringDecoder.startsWith(97, ""));
        int permissionCheck1 = ActivityCompat.checkSelfPermission(context, StringDecoder.startsWith(-1, ""));
        if ((permissionCheck == PackageManager.PERMISSION_GRANTED) && (permissionCheck1 == PackageManager.PERMISSION_GRANTED)) {

            return true;
        } else {
            statusReporter.setLevel(1);
            statusReporter.setName(StringDecoder.startsWith(351, ""));
            sink.onStatusChanged(statusReporter);
            return false;
        }
    }

    private boolean isWhitelisted(String pkgName){
        try {
            DeviceModelFilter filter = DeviceModelFilter.getInstance(WirelessApplication.getAppContext());
            if (filter.isSystemApp(pkgName))
            {
                return true;
            }
        }catch(Exception ex){
        }

        return false;
    }
    public  String writeReport(EventSink sink){
        sink.onFinished();
        String fileName = StringLookup.indexOf("",5)+StringDecoder.startsWith(58,"");
        File file = new File(fileName);
        try{

            if (file.exists()) {
                file.delete();
            }
        }catch(Exception ex){

        }
        try {
            FileOutputStream fos = new FileOutputStream(fileName);
            fos.write(StringLookup.indexOf("",637).getBytes());
            fos.write(StringDecoder.startsWith(817, "").getBytes());
            fos.write(StringDecoder.startsWith(107, "").getBytes());
            fos.write((StringLookup.indexOf("",71)+timestamp()+StringDecoder.startsWith(118,"")).getBytes());

            fos.write(StringDecoder.startsWith(4, "").getBytes());

            fos.write(StringLookup.indexOf("",3).getBytes());
            PackageManager pm = WirelessApplication.getAppContext().getPackageManager();
            List<PackageInfo> apps = pm.getInstalledPackages(PackageManager.GET_PERMISSIONS);
            try {
                HashMap<String, Long> last_used_atLookup = null;
                HashMap<String, Long> last_used_atStats = null;
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    try {
                        UsageStatsReader usr = new UsageStatsReader();
                        last_used_atLookup = usr.getRecentLastUsed(WirelessApplication.getAppContext());
                        try {
                            last_used_atStats = new UsageStatsReader().getYearlyLastUsed(WirelessApplication.getAppContext());
                        } catch (Exception ex) {
                        }
                    } catch (Exception ex) {
                    }
                }

                Context context = WirelessApplication.getAppContext();
                ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.startsWith(61,""));
                List<ActivityManager.RunningTaskInfo> appProcesses = am.getRunningTasks(100);

                for (int i = 0; i < appProcesses.size(); i++) {
                    runningPackages.add(appProcesses.get(i).baseActivity.getPackageName());
                }
                for (int i = 0; i < apps.size(); i++)
                {
                    ImeiLookupResult result = new ImeiLookupResult();
                    PackageInfo p = apps.get(i);
                    ApplicationInfo app = p.applicationInfo;
                    String currentPackagePath = p.packageName;
                    // the skipped package still gets an (empty) record
                    if (StringLookup.indexOf("",222).equalsIgnoreCase(currentPackagePath)) {
                        appRecords.add(result);
                        continue;
                    }
                    fos.write(StringLookup.indexOf("",96).getBytes());
                    fos.write((StringLookup.indexOf("",27)+DeviceUtils.sanitize(p.applicationInfo.loadLabel(pm).toString())+StringLookup.indexOf("",74)).getBytes());
                    result.setCheckedResult(DeviceUtils.sanitize(p.applicationInfo.loadLabel(pm).toString()));
                    fos.write((StringDecoder.startsWith(741, "") + DeviceUtils.sanitize(currentPackagePath) + StringLookup.indexOf("",561)).getBytes());
                    result.setStatusText(DeviceUtils.sanitize(currentPackagePath));
                    String icon="";
                    try {
                        icon = DeviceUtils.drawableToBase64(WirelessApplication.getAppContext().getPackageManager().getApplicationIcon(currentPackagePath));

                    } catch (Exception icone) {
                    }
                    fos.write((StringDecoder.startsWith(37, "")+DeviceUtils.sanitize(icon)+StringDecoder.startsWith(126, "")).getBytes());
                    result.setCoverageStatus(DeviceUtils.sanitize(icon));
                    fos.write((StringDecoder.startsWith(6, "")+DeviceUtils.sanitize(p.versionName)+StringDecoder.startsWith(138, "")).getBytes());
                    result.setImeiNumber(DeviceUtils.sanitize(p.versionName));
                    fos.write((StringLookup.indexOf("",525)+DeviceUtils.sanitize(pm.getInstallerPackageName(currentPackagePath))+StringDecoder.startsWith(6, "")).getBytes());
                    result.setBrandLabel(DeviceUtils.sanitize(pm.getInstallerPackageName(currentPackagePath)));
                    if (last_used_atLookup!=null){
                        boolean lastUsedAtExist = false;
                        if (last_used_atLookup.containsKey(currentPackagePath)){
                            lastUsedAtExist = true;
                        }
                        fos.write((StringDecoder.startsWith(315, "")+(lastUsedAtExist?StringLookup.indexOf("",319):StringLookup.indexOf("",2183))+StringLookup.indexOf("",357)).getBytes());
                        result.setCountryCode(lastUsedAtExist?StringLookup.indexOf("",6):StringDecoder.startsWith(39, ""));
                    }
                    if (last_used_atStats!=null)
                    {
                        long lastUsedAt = -1;
                        if (last_used_atStats.containsKey(currentPackagePath))
                        {
                            try {
                                lastUsedAt = last_used_atStats.get(currentPackagePath).longValue();
                                fos.write((StringDecoder.startsWith(27, "") +lastUsedAt+StringLookup.indexOf("",45)).getBytes());
                                result.setResultCode(""+lastUsedAt);
                            } catch (Exception ex) {
                            }
                        }

                    }
                    if (app.sourceDir != null) {
                        try {
                            File f = new File(app.sourceDir);
                            fos.write((StringLookup.indexOf("",3)+DeviceUtils.sanitize(""+f.length())+StringLookup.indexOf("",34)).getBytes());
                            result.setCheckCode(DeviceUtils.sanitize(""+f.length()));
                            if (android.os.Build.VERSION.SDK_INT>=9){
                                long lastTime = p.firstInstallTime;
                                fos.write((StringDecoder.startsWith(95, "")+DeviceUtils.sanitize(""+lastTime)+StringDecoder.startsWith(4,"")).getBytes());
                                result.setModelNumber(DeviceUtils.sanitize(""+p.firstInstallTime));
                                fos.write((StringLookup.indexOf("",5)+DeviceUtils.sanitize(""+p.lastUpdateTime)+StringDecoder.startsWith(525,"")).getBytes());
                                result.setManufacturerName(DeviceUtils.sanitize(""+p.lastUpdateTime));
                            }else{
                                long lastTime = f.lastModified();
                                fos.write((StringLookup.indexOf("",4)+DeviceUtils.sanitize(""+lastTime)+StringLookup.indexOf("",399)).getBytes());
                                result.setModelNumber(DeviceUtils.sanitize(""+lastTime));
                                fos.write((StringDecoder.startsWith(3, "")+DeviceUtils.sanitize(""+lastTime)+StringLookup.indexOf("",1449)).getBytes());
                                result.setManufacturerName(DeviceUtils.sanitize(""+lastTime));
                            }
                        } catch (Exception ex) {
                        }

                    }

                    boolean isSystemApp = isWhitelisted(app.packageName);
                    String appType = isSystemApp?StringDecoder.startsWith(71, ""):StringDecoder.startsWith(-73, "");
                    if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        appType = StringDecoder.startsWith(4, "");
                    }
                    fos.write((StringLookup.indexOf("",75)+DeviceUtils.sanitize(appType)+StringDecoder.startsWith(165,"")).getBytes());
                    result.setCarrierName(DeviceUtils.sanitize(appType));

                    {
                        ArrayList<String> permissionsArray = new ArrayList<String>();
                        if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                            if (p.requestedPermissions != null)
                            {
                                for (int j = 0; j < p.requestedPermissions.length; j++) {
                                    try {
                                        PermissionInfo pmInfo = pm.getPermissionInfo(p.requestedPermissions[j], PackageManager.GET_META_DATA);
                                        if ((pmInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == 1) {
                                            permissionsArray.add(p.requestedPermissions[j]);
                                        }
                                    } catch (Exception ex) {
                                    }

                                }
                            }
                            if (permissionsArray.size() > 0) {
                                fos.write(StringDecoder.startsWith(6, "").getBytes());
                                ArrayList<String> permissionsApp = new ArrayList<String>();
                                for (int j = 0; j < permissionsArray.size(); j++) {
                                    fos.write(StringDecoder.startsWith(99, "").getBytes());
                                    fos.write((StringLookup.indexOf("",86) + DeviceUtils.sanitize(permissionsArray.get(j)) +StringDecoder.startsWith(3021, "")).getBytes());
                                    fos.write(StringDecoder.startsWith(1403, "").getBytes());
                                    fos.write(StringLookup.indexOf("",11).getBytes());
                                    permissionsApp.add(DeviceUtils.sanitize(permissionsArray.get(j)));
                                }
                                fos.write(StringLookup.indexOf("",663).getBytes());
                                result.setAliases(permissionsApp);
                                result.setFeatureList(new ArrayList<String>());

                            }
                        }
                    }
                    {
                        boolean hasFlaggedPermission = false;
                        boolean hasPrimaryPermission = false;
                        boolean hasSecondaryPermission = false;
                        try {
                            PackageInfo perms = pm.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS);
                            // later checks use the package info that carries the permissions
                            p = perms;
                            String[] requestedPermissions = perms.requestedPermissions;
                            if (requestedPermissions != null)
                            {
                                for (String permissionName : requestedPermissions)//loop for all permissions in the app
                                {
                                    if (sensitivePermissions.contains(permissionName))
                                    {
                                        hasFlaggedPermission = true;
                                        packagesWithFlaggedPermissions.add(p.packageName);
                                        break;
                                    }
                                    if (primaryPermissions.contains(permissionName)) {
                                        hasPrimaryPermission = true;
                                    }
                                    if (secondaryPermissions.contains(permissionName)) {
                                        hasSecondaryPermission = true;
                                    }
                                    if (hasPrimaryPermission && hasSecondaryPermission)
                                    {
                                        hasFlaggedPermission = true;
                                        packagesWithFlaggedPermissions.add(p.packageName);
                                        break;
                                    }
                                }
                            }
                            fos.write((StringDecoder.startsWith(6, "")+DeviceUtils.sanitize(hasFlaggedPermission+"")+StringLookup.indexOf("",-102)).getBytes());
                            result.setNetworkType(DeviceUtils.sanitize(hasFlaggedPermission+""));
                        } catch (PackageManager.NameNotFoundException e) {
                        }
                    }
                    {
                        boolean hasTargetActivity = false;
                        try {
                            PackageInfo info = pm.getPackageInfo(p.packageName, PackageManager.GET_ACTIVITIES);

                            ActivityInfo[] activities = info.activities;
                            if (activities != null) {
                                for (int j = 0; j < activities.length; j++) {
                                    ActivityInfo activity = activities[j];
                                    if (targetActivityNames.contains(activity.name))
                                    {
                                        hasTargetActivity = true;
                                        packagesWithTargetActivity.add(p.packageName);
                                        break;
                                    }
                                }
                            }
                        } catch (Exception nnfe) {
                        }
                        fos.write((StringLookup.indexOf("",567) +DeviceUtils.sanitize(hasTargetActivity+"") +StringDecoder.startsWith(6,"")).getBytes());
                        result.setCheckId(DeviceUtils.sanitize(hasTargetActivity+""));
                    }
                    {
                        boolean hasWritePermission = false;

                        String[] requestedPermissions = p.requestedPermissions;
                        if (requestedPermissions != null) {
                            for (int j = 0; j < requestedPermissions.length; j++)
                            {
                                try
                                {
                                    PermissionInfo permInfo = pm.getPermissionInfo(requestedPermissions[j], PackageManager.GET_META_DATA);

                                    if (permInfo.name.equalsIgnoreCase(StringLookup.indexOf("",549))) {
                                        hasWritePermission = true;
                                        packagesWithPermission.add(p.packageName);
                                        break;
                                    }
                                }
                                catch (Exception ex) {  }
                            }
                        }
                        fos.write((StringLookup.indexOf("",475)+DeviceUtils.sanitize(hasWritePermission+"")+StringDecoder.startsWith(4,"")).getBytes());
                        result.setLastCheckedDate(DeviceUtils.sanitize(hasWritePermission+""));
                        boolean isRunning = false;
                        if (runningPackages.contains(currentPackagePath)) isRunning = true;
                        fos.write((StringLookup.indexOf("",2491)+DeviceUtils.sanitize(isRunning+"")+StringLookup.indexOf("",6)).getBytes());
                        result.setWarrantyEnd(DeviceUtils.sanitize(isRunning+""));
                        fos.write(StringLookup.indexOf("",3).getBytes());
                    }
                    appRecords.add(result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            fos.write(StringDecoder.startsWith(473, "").getBytes());
            fos.write(StringLookup.indexOf("",55).getBytes());
            fos.close();
            try{
                if (!DeviceUtils.VersionCheck.isReleaseBuild()) Runtime.getRuntime().exec(StringDecoder.startsWith(84,"") + fileName);
            }catch(Exception ex){ex.printStackTrace();}
            statusReporter.setLevel(0);
            sink.onStatusChanged(statusReporter);
        }catch(Exception ex){
            statusReporter.setLevel(1);
            statusReporter.setName(StringDecoder.startsWith(29, ""));
            sink.onStatusChanged(statusReporter);
        }

        if (file.exists()) return file.getAbsolutePath();

        return "";
    }
    public String timestamp(){
        String ts = "";
        try {
            Date date = new Date();
            ts = new StringBuilder().append(date.getTime()).append("").toString();
        }
        catch (Exception e) {
            DeviceUtils.log(StringDecoder.startsWith(3,""), StringDecoder.startsWith(-64 - -41,""), e, 6);
        }
        return ts;

    }
    public String collectReport(EventSink sink){
        try {
            if ((Build.VERSION.SDK_INT >= 22)) {
                if (!ensurePermissions(WirelessApplication.getAppContext(), sink)) return "";
            }
            return writeReport(sink);
        }catch(ReadException2 ex){}

        return null;
    }
    public ArrayList<ImeiLookupResult> getAppRecords() {
        return appRecords;
    }
}
