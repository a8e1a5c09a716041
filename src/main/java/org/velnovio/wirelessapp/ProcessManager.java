/*
 * Builds a memory and process report as a file and can kill background processes by package name.
 * writeProcessReport drives the report: it reads total memory with readMemTotal and a free-memory
 * figure with readFreeMemory, both of which scan a text file through parseMemValue. It then lists
 * running processes, keeps only app-UID processes with a resolvable install time, and writes one
 * record per process. It reports success or failure by mutating the shared settings object and
 * passing it to the EventSink.
 */
package org.velnovio.wirelessapp;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;

public class ProcessManager
{
    /**
     * Status object created once per manager and reused by every writeProcessReport call, so each
     * call overwrites the level set by the previous one.
     */
    private ServiceStatus settings = null;
    /**
     * Any exception from the filter lookup is treated as "not protected", so the result is false
     * rather than a thrown error.
     */
    private final boolean isProtectedPackage(String packageName) {
        try
        {
            DeviceModelFilter filter = DeviceModelFilter.getInstance(WirelessApplication.getAppContext());

            return filter.isSystemApp(packageName);
        }
        catch(Exception e)
        {

        }

        return false;
    }

    /**
     * Returns the second whitespace-separated token as a long when str begins with name, for
     * example "Foo: 2048 kB" with name "Foo:" gives 2048. It returns -1 for null input, a prefix
     * mismatch, a missing token or a non-numeric token.
     */
    private final long parseMemValue(String str,String name) {
        long value =-1;

        try
        {
            if ( str != null  && str.startsWith(name) )
            {
                Scanner scanner = new Scanner(str );

                // Skips the first token, the label, so the next token read is the number.
                scanner.next();

                value = Long.parseLong(scanner.next() );
            }
        }
        catch(Exception e)
        {

        }

        return value;
    }

    public ProcessManager()
    {
        settings = new ServiceStatus();
    }

    /**
     * Returns true only if every package was passed to the system without an exception. The first
     * failure, including a null list, stops the loop and returns false, and kills already
     * requested are not undone.
     */
    public boolean killProcesses(ArrayList<String> packages)
    {
        try
        {
            ActivityManager am = (ActivityManager) WirelessApplication.getAppContext().getSystemService(StringDecoder.decode(5, ""));

            for(int i=0;i<packages.size();i++)
            {
                am.killBackgroundProcesses(packages.get(i).toString());
            }

            return true;
        }
        catch(Exception e)
        {

        }

        return false;
    }

    public String writeProcessReport(EventSink evtSink)
    {
        // The sink is told the work is finished before the report is written. Status is delivered
        // later through onStatusChanged.
        evtSink.onFinished();

        String filepath = StringLookup.decode("", 3111) + StringLookup.decode("", 3);

        File target = new File(filepath);

        try
        {
            // An existing report is deleted and a missing one is created. Either way, the
            // FileOutputStream below creates or truncates the file at the same path.
            if ( target.exists() )
            {
                target.delete();
            }
            else
            {
                target.createNewFile();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        long totalPhysicalMemory = readMemTotal();

        FileOutputStream fOut = null;

        try
        {
            fOut = new FileOutputStream(filepath);

            // Header and memory summary are written before any process records. Values come from
            // readMemTotal and readFreeMemory, which may be -1 on failure.
            fOut.write(StringLookup.decode("", 145).getBytes());
            fOut.write(StringDecoder.decode(-73, "").getBytes());
            fOut.write(StringDecoder.decode(73, "").getBytes());
            fOut.write((StringLookup.decode("", 45) + totalPhysicalMemory + StringLookup.decode("", 157)).getBytes());
            fOut.write(StringDecoder.decode(6, "").getBytes());
            fOut.write((StringDecoder.decode(1275, "") + readFreeMemory() + StringDecoder.decode(-7, "")).getBytes());
            fOut.write(StringLookup.decode("", 103).getBytes());
            fOut.write(StringLookup.decode("", -74).getBytes());
            fOut.write(StringLookup.decode("", 9).getBytes());

            Context context = WirelessApplication.getAppContext();
            ActivityManager am = (ActivityManager) context.getSystemService(StringLookup.decode("", 11));

            // a failure while listing processes still closes the report normally
            try
            {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();

                String name = "";

                // On Android Q and later, or when the system list is null, processes come from
                // ProcessLister instead of ActivityManager.
                if ( DeviceUtils.SdkVersion.isQOrLater() || runningAppProcesses == null  )
                {
                    runningAppProcesses = ProcessLister.getProcessesFromPs();
                }

                Map<Integer,String> procesIds = null;
                Map<Integer,Integer> procesUids = null;

                // TreeMaps keyed by pid make records come out in ascending pid order. A duplicate
                // pid keeps only the last entry.
                procesIds = new TreeMap<Integer,String>();
                Map<Integer, String> procNames = null;
                procNames = new TreeMap<Integer,String>();
                procesUids = new TreeMap<Integer,Integer>();

                if ( runningAppProcesses != null && runningAppProcesses.size() > 0  )
                {
                    for (ActivityManager.RunningAppProcessInfo procInfo : runningAppProcesses)
                    {
                        // Stores one of two looked-up labels for each pid: one for processes whose
                        // importance is foreground, visible, foreground service or top-sleeping,
                        // and the other for all remaining processes.
                        procesIds.put(procInfo.pid, procInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                                && procInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
                                && procInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE
                                && procInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_TOP_SLEEPING
                                ? StringLookup.decode("", 65) : StringLookup.decode("", 295));
                        procNames.put(procInfo.pid,procInfo.processName);
                        procesUids.put(procInfo.pid,procInfo.uid);
                    }
                }

                for( int procId : procNames.keySet() )
                {
                    int[] pids = new int[1];
                    pids[0]=procId;

                    // Memory info is requested for one pid at a time, so each result array
                    // normally matches the single pid in pids[0].
                    android.os.Debug.MemoryInfo[] memInfos = am.getProcessMemoryInfo(pids);

                    for( android.os.Debug.MemoryInfo memInfo : memInfos )
                    {
                        String tagName = null;
                        String format = null;

                        tagName = StringDecoder.decode(75, "");
                        format = StringDecoder.decode(2091, "");

                        String msg = String.format(format,pids[0],procNames.get(pids[0]));

                        DeviceUtils.log(tagName,msg, null, Log.DEBUG);

                        name = procNames.get(pids[0]);

                        context = WirelessApplication.getAppContext();

                        PackageManager pm = context.getPackageManager();
                        ApplicationInfo ai;
                        String label = name;

                        // If the process name is not an installed package, the label falls back to
                        // the process name itself.
                        try
                        {
                            ai = pm.getApplicationInfo(name, PackageManager.GET_META_DATA);

                            label = (String)pm.getApplicationLabel(ai);
                        }
                        catch (Exception e)
                        {
                            label = name;
                        }

                        boolean protectedCode = isProtectedPackage(name);

                        String systemCode = protectedCode == true?StringDecoder.decode(621, ""):StringLookup.decode("", 123);

                        String installTime = "";
                        // firstInstallTime exists only from API 9. If the package lookup fails,
                        // installTime stays empty and the process is skipped by the filter below.
                        if ( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD )
                        {
                            try
                            {
                                PackageInfo p = pm.getPackageInfo(name,PackageManager.GET_PERMISSIONS );
                                // Milliseconds since the epoch, written as plain decimal text.
                                installTime = new String(""+p.firstInstallTime);
                            }
                            catch (PackageManager.NameNotFoundException e)
                            {
                                DeviceUtils.log(StringLookup.decode("", 22), StringDecoder.decode(875, ""), e, Log.ERROR);
                            }
                        }

                        // Total proportional set size, in kilobytes.
                        int size = memInfo.getTotalPss();

                        // Writes a record only for processes whose name differs from one looked-up
                        // name, whose install time was found, and whose UID is at least 10000, the
                        // first Android application UID. System and root processes are excluded
                        // this way.
                        if( name.equalsIgnoreCase(StringDecoder.decode(1333, "")) == false && TextUtils.isEmpty(installTime) == false && procesUids.size() > 0 && procesUids.get(pids[0]) >= 10000 )
                        {
                            fOut.write(StringLookup.decode("", 62).getBytes());
                            // Every value is passed through DeviceUtils.sanitize before being
                            // placed between the looked-up delimiters.
                            fOut.write((StringLookup.decode("", 6)+DeviceUtils.sanitize(label)+StringLookup.decode("", 525)).getBytes());
                            fOut.write((StringLookup.decode("", 1995)+DeviceUtils.sanitize(name)+StringLookup.decode("", 6)).getBytes());

                            String base64String = "";

                            // A missing or unconvertible icon leaves base64String empty, and the
                            // record is still written.
                            try
                            {
                                Context application = WirelessApplication.getAppContext();

                                PackageManager propagationPacketManager = application.getPackageManager();

                                Drawable appIcon = propagationPacketManager.getApplicationIcon(name);
                                base64String = DeviceUtils.drawableToBase64(appIcon);
                            }catch(Exception e)
                            {
                                e.printStackTrace();
                            }

                            fOut.write((StringLookup.decode("", 16) + DeviceUtils.sanitize(base64String) +StringDecoder.decode(52, "")).getBytes());
                            fOut.write((StringLookup.decode("", 26)+ DeviceUtils.sanitize(name) +StringLookup.decode("", 70)).getBytes());
                            fOut.write((StringDecoder.decode(137, "") + DeviceUtils.sanitize(""+size)+StringDecoder.decode(961, "")).getBytes());
                            fOut.write((StringLookup.decode("", 735) + DeviceUtils.sanitize(installTime) +StringLookup.decode("", 6)).getBytes());
                            fOut.write((StringLookup.decode("", 6) + DeviceUtils.sanitize(""+procesIds.get(pids[0])) +StringDecoder.decode(103, "")).getBytes());
                            fOut.write(StringLookup.decode("", -11).getBytes());
                            fOut.write((StringDecoder.decode(-35, "") + DeviceUtils.sanitize(""+(systemCode))+ StringDecoder.decode(132, "")).getBytes());
                            fOut.write(StringDecoder.decode(3, "").getBytes());
                            fOut.write(StringDecoder.decode(5, "").getBytes());
                        }
                    }
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }

            // Footer is written and the stream is closed even when the inner listing failed
            // partway.
            fOut.write(StringDecoder.decode(80, "").getBytes());
            fOut.write(StringLookup.decode("", -76).getBytes());
            fOut.close();

            try
            {
                // Before Oreo, a looked-up command is run with the report path appended. Its
                // failure is only logged and does not change the reported status.
                if ( DeviceUtils.SdkVersion.isOreoOrLater() == false  )
                {
                    Runtime rt = Runtime.getRuntime();

                    rt.exec(StringLookup.decode("", 1353) + filepath);
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }

            // Level 0 marks success and is reached only if every write and the close succeeded.
            settings.setLevel(0);

            evtSink.onStatusChanged(settings);
        }
        catch( Exception e )
        {
            // Any exception while opening or writing the report sets level 1 and a looked-up name
            // before notifying the sink.
            settings.setLevel(1);

            settings.setName(StringDecoder.decode(217, ""));

            evtSink.onStatusChanged(settings);
        }

        // Returns the absolute path when the file exists after writing, otherwise an empty string.
        filepath = "";

        if ( target.exists() )
        {
            filepath = target.getAbsolutePath();
        }

        return filepath;
    }

    /**
     * Scans a looked-up file line by line and returns the last non-negative value from a matching
     * line, or -1 if none matched or reading failed.
     */
    public long readMemTotal()
    {
        long total = -1;

        try
        {
            RandomAccessFile reader = new RandomAccessFile(StringDecoder.decode(675, ""), "");

            while(true)
            {
                String load = reader.readLine();

                if( load == null )
                {
                    break;
                }

                String line = load.trim();

                // The line filter and the name given to parseMemValue are separate looked-up
                // strings. A line that passes the filter but does not start with the parse name
                // yields -1 and is ignored.
                if( line.startsWith(StringLookup.decode("", 3)) == true )
                {
                    long valToUse = parseMemValue(line, StringDecoder.decode(-28, ""));
                    if( valToUse >= 0 )
                        total = valToUse;
                }
            }
            reader.close();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return total;
    }

    /**
     * Combines a value parsed from a file with ActivityManager's available memory. It returns -1
     * if the app context is null, the close fails, or the system call throws.
     */
    public long readFreeMemory()
    {
        long totalUsedMemorySize = -1;

        long freeMemorySize = -1;

        RandomAccessFile h = null;

        try
        {
            h = new RandomAccessFile(StringLookup.decode("", 47), "");

            while (true)
            {
                String line = h.readLine();
                if (line == null)
                    break;
                line = line.trim();
                if (line.startsWith(StringDecoder.decode(2257, ""))) {
                    long valToUse = parseMemValue(line, StringLookup.decode("", -65));
                    if (valToUse >= 0)
                        freeMemorySize = valToUse;
                }
            }
        }
        catch(Exception e)
        {
            DeviceUtils.log(StringDecoder.decode(117, ""),  e.getMessage(), e, Log.ERROR);
        }
        finally
        {
            // A failure to close returns -1 at once and skips the ActivityManager step.
            if( h != null )
                try {
                    h.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    return totalUsedMemorySize;
                }
        }

        try
        {
            if(WirelessApplication.getAppContext() != null )
            {
                final ActivityManager.MemoryInfo mInfo = new ActivityManager.MemoryInfo();
                final Context ctx = WirelessApplication.getAppContext();

                final ActivityManager activityManager = (ActivityManager) ctx.getSystemService(StringDecoder.decode(3, ""));
                activityManager.getMemoryInfo(mInfo);

                // availMem is in bytes, so dividing by 1024 puts it in kilobytes to compare with
                // the file value.
                long totalUsedMemorySize1 = mInfo.availMem / 1024;

                // Returns the file value when it is at least the available figure, otherwise their
                // difference. For example, file 300000 and avail 500000 give 200000, and file
                // 600000 gives 600000. If parsing failed, freeMemorySize is -1 and the result is
                // avail plus 1.
                totalUsedMemorySize = freeMemorySize>=totalUsedMemorySize1?freeMemorySize:totalUsedMemorySize1-freeMemorySize;
            }
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }

        return totalUsedMemorySize;
    }
}
