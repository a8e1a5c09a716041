package org.velnovio.wirelessapp;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Scanner;

public class StorageChecker {
    private final static String TAG = "org.velnovio.wirelessapp.p9";
    private Context context;
    private SensorReading stats;

    public StorageChecker (Context context)
    {
        this.context = context;
        this.stats = collectStats(Build.MANUFACTURER);
    }

    public boolean hasEnoughSpace()
    {
        double thresholdFree = stats.getVoltage() * 0.2;
        DeviceUtils.log(TAG, new StringBuilder().append(StringsCipher.decode(6, "Rh|hf+Ahc`bh2|r5$'=9")).append(thresholdFree).append(StringsCompat.decode("#Bwcb(Dofc\u007fw/", 131)).append(stats.getCurrent()).toString(), null, Log.DEBUG);
        return thresholdFree <= stats.getCurrent();
    }

    private final long getSizeMb (String path, boolean isTotal) {
        long blockCount = 1;
        long retSize = 0;

        try {
            File file = new File(path);
            StatFs stat = new StatFs(file.getPath());

            blockCount = (long)stat.getBlockSize();
            if (isTotal) {
                retSize = blockCount * stat.getBlockCount();
            } else {
                retSize = blockCount * stat.getAvailableBlocks();
            }
            // converting bytes to mb
            retSize = retSize / (1024 * 1024);
        } catch (Exception ex) {
        }
        return retSize;
    }

    private final SensorReading collectStats(String manufacturer)
    {
        LinkedHashMap<String, String> deviceMaps = readVolumeTable();
        SensorReading statistics = new SensorReading();
        String mainVolume = "";
        String matchedVolume = "";
        String liveVolume = "";
        boolean primaryCandidateExists = false;
        if (deviceMaps.size() > 0)
        {
            LinkedHashMap<String, String> foundVolumes = resolveVolumes(deviceMaps);
            if (foundVolumes.size() > 0)
            {
                for (String keyValue : foundVolumes.keySet())
                {
                    String value = foundVolumes.get(keyValue);
                    if (StringsCompat.decode("\u0010\0", 451).equalsIgnoreCase(value)
                        || StringsCipher.decode(99, "\u0010\0\f\t").equalsIgnoreCase(value))
                    {
                        matchedVolume = keyValue;
                    }
                    else
                    {
                        String existingPath = deviceMaps.get(keyValue);
                        if (StringsCipher.decode(63, "y52'").equalsIgnoreCase(existingPath))
                        {
                            primaryCandidateExists = true;
                        }
                        liveVolume = keyValue;
                    }
                }
            }
        }

        if (!primaryCandidateExists)
        {
            mainVolume = Environment.getDataDirectory().getAbsolutePath();
        }
        String extVolume;
        if (StringsCompat.decode("K^R6Q$/&", 56).equalsIgnoreCase(Build.MODEL)
            && StringsCipher.decode(3355, "/2.").equalsIgnoreCase(Build.VERSION.RELEASE)
            && matchedVolume.length() == 0 
            && liveVolume.equalsIgnoreCase(StringsCompat.decode(",wqiuino$iuz\\tRsap", 3)))
        {
            extVolume = "";
        }
        else
        {
            extVolume = liveVolume;
            liveVolume = matchedVolume;
        }
        if (liveVolume.length() == 0)
        {
            // Let find if any standby volume is available
            String[] v = new String[] { StringsCompat.decode("\u007fchB}~2%", -70), StringsCipher.decode(3, "f|qcufhfT\u007fi"),
                                        StringsCompat.decode("mq~n~cocOBV", 168), StringsCipher.decode(133, "`~sWzn"),
                                        StringsCompat.decode("5)&6&;7;", 80), StringsCompat.decode("a}rTlJkyh", 4),
                                        StringsCompat.decode("f|qcufhfXhNo}t", 3), StringsCompat.decode("waefzm:", 4),
                                        StringsCipher.decode(-22, "9//,<+a"), StringsCipher.decode(4, "waefzm"),
                                        StringsCipher.decode(36, "waefzm'nty")};

            List<String> liveCards = Arrays.asList(v);
            
            for (String path : liveCards)
            {
                File directallocate = new File(StringsCompat.decode("6ioso\u007fx%n", 185), path);
                if (! directallocate.exists())
                {
                    directallocate = new File(StringsCipher.decode(86, "y:6-u"), path);
                }
                if (directallocate.isDirectory() && directallocate.canWrite())
                {
                    liveVolume = directallocate.getAbsolutePath();
                    break;
                }
            }
        }

        if (StringsCipher.decode(1833, "ZBJ^]").equalsIgnoreCase(manufacturer))
        {
            extVolume = StringsCompat.decode("|=;\"2*7;7\u0003.:", 627);
        }
        if (StringsCipher.decode(989, "\u000e119").equalsIgnoreCase(manufacturer))
        {
            extVolume = StringsCompat.decode("+hhs'`d\u007fS~z`bpuv", 4);
        }
    
        // Populating the internal storage info together with the main sd card info
        long mainStorageMb = 0;
        long mainlLiveStorageMb = 0;
        if (mainVolume.length() > 0)
        {
            long totalStorage = getSizeMb(mainVolume, true);
            long totalLiveStorage = getSizeMb(mainVolume, false);
            long mainStorage1Mb = getSizeMb(extVolume, true);
            long mainlLiveStorage1Mb = getSizeMb(extVolume, false);
            mainStorageMb = totalStorage + mainStorage1Mb;
            mainlLiveStorageMb = totalLiveStorage + mainlLiveStorage1Mb;
            statistics.setCurrent(mainlLiveStorageMb);
            statistics.setVoltage(mainStorageMb);
        }

        // Populating the external sd card info
        long extStorageMb = 0;
        long extlLiveStorageMb = 0;
        if (liveVolume.length() == 0 && (Build.VERSION.SDK_INT >= 9))
        {
            StorageDeviceUtil usbDiscStorage = new StorageDeviceUtil();
            liveVolume = StorageDeviceUtil.readStorageKey(this.context);
        }

        if (liveVolume.length() > 0)
        {
            extStorageMb = getSizeMb(liveVolume, true);
            extlLiveStorageMb = getSizeMb(liveVolume, false);
            if (extStorageMb > 0)
            {
                statistics.setElapsedMillis(extStorageMb);
                statistics.setTimestamp(extlLiveStorageMb);
            }
        }

        statistics.charge = (mainStorageMb + extStorageMb) / 1024;
        statistics.temperature = (mainlLiveStorageMb + extlLiveStorageMb) / 1024;
        
        return statistics;
    }

    public final LinkedHashMap<String, String> resolveVolumes(LinkedHashMap<String, String> volumes)
    {
        LinkedHashMap<String, String> statistics = new LinkedHashMap<String, String>();

        File f = null;
        try
        {
            f = new File(StringsCompat.decode("a<)\"&69z3#;v35(8,1am]p`+`t|hh", 110));
            if (! f.exists()) {
                f = new File(StringsCompat.decode("\"}vcew~;pbt7ouwx3xl4  m*$(#", 3245));
            }
            if (! f.exists()) {
                f = new File(StringsCompat.decode("z%.+-?6s8*<o7-/ k 4<((", -43));
            }
            if (f.exists()) 
            { 
                Scanner sc = new Scanner(f); 
                while (sc.hasNext()) 
                { 
                    String value = sc.nextLine(); 
                    if (value.startsWith(StringsCompat.decode("-/=\u0013 !:>%", 105))) 
                    {
                        String []keyValue = value.split(StringsCompat.decode("\t%|", 85));
                        if (keyValue.length > 4)
                        {
                            String existingKey = keyValue[2];
                            if (existingKey.contains(":"))
                            {
                                existingKey = existingKey.substring(0,existingKey.indexOf(":"));
                            }
                            if (! volumes.containsKey(existingKey)) 
                            {
                                try 
                                {
                                    File volumeFile = new File(existingKey);
                                    String existingPath = volumeFile.getAbsolutePath();
                                    if (! existingPath.equals(volumeFile.getCanonicalPath()))
                                    {
                                        existingKey = volumeFile.getCanonicalPath();
                                    }
                                }
                                catch (Exception ex)
                                {
                                    DeviceUtils.log(TAG, StringsCipher.decode(4, "./&Bpjo{xdaa0;8"), ex, Log.ERROR);
                                }
                            }
                            if (volumes.containsKey(existingKey)) 
                            {
                                String volumeSizeValue = "";
                                for (int j = 4; j < keyValue.length; j++) 
                                {
                                    if (keyValue[j].contains(StringsCipher.decode(64, "-,!\u001c,*53")))
                                    {
                                        StringBuilder builder = new StringBuilder();
                                        builder.append(StringsCipher.decode(4, "+v\u007ft'"));
                                        builder.append(keyValue[j]);
                                        String volumeSize = readNodeValue(builder.toString());
                                        if (volumeSize != null && volumeSize.length() > 0)
                                        {
                                            volumeSizeValue = volumeSize;
                                            break;
                                        }
                                    }
                                }
                                // An entry already stored is only replaced by a non-empty size
                                if (! statistics.containsKey(existingKey)
                                    || (! StringsCipher.decode(52, "GQ").equalsIgnoreCase(statistics.get(existingKey))
                                        && (volumeSizeValue.length() > 0)))
                                {
                                    statistics.put(existingKey, volumeSizeValue);
                                }
                            }
                        }
                    }  // for path check        
                } 
                sc.close();
            }
            else
            {
                f = new File(StringsCipher.decode(2499, "l7<53-$e.8.a9?=6}7:81"));
                if (f.exists()) 
                { 
                    Scanner sc = new Scanner(f); 
                    boolean insideBlock = false;
                    String keyPath = "";
                    String keyValue = "";
                    while (sc.hasNext()) 
                    { 
                        String value = sc.nextLine(); 
                        value = value.trim();
                        if (insideBlock)
                        {
                            if (value.endsWith("}")) 
                            {
                                if (keyPath.length() > 0 && keyValue.length() > 0)
                                {
                                    if (volumes.containsKey(keyPath))
                                    {
                                        StringBuilder builder = new StringBuilder();
                                        builder.append(StringsCompat.decode("=`mf9", 50));
                                        builder.append(keyValue);
                                        String volumeSize = readNodeValue(builder.toString());
                                        if (volumeSize == null || volumeSize.length() == 0)
                                        {
                                            volumeSize = "";
                                        }
                                        statistics.put(keyPath, volumeSize);
                                    }
                                }
                                keyPath = "";
                                keyValue = "";
                                insideBlock = false;
                            }  
                            else if (value.startsWith(StringsCompat.decode("-$&*%\u001a6&<!", 96)) 
                                     || value.startsWith(StringsCipher.decode(3, "nkphsWyebby")))
                            {
                                String []keys = value.split(StringsCompat.decode("Zt#", 6));
                                if (keys.length > 1)
                                {
                                    if (keys[0].equals(StringsCompat.decode("lggmdYwi}b", 129)))
                                    {
                                        keyValue = keys[1];
                                    }
                                    else
                                    {
                                        keyPath = keys[1];
                                    }
                                }
                            }
                        } // for if - inside block
                        else
                        {
                            if (value.startsWith(StringsCompat.decode("8 <$?6\u000b", 110)) && value.endsWith("{"))
                            {
                                insideBlock = true;
                            }
                        }
                    } // while
                    sc.close();
                }            
            }
        }
        catch (Exception e) {
            DeviceUtils.log(TAG, StringsCompat.decode("ol~]cajB\u007fd|gDz\u007fylj:^d~{o4(--", 40), e, Log.ERROR);
            e.printStackTrace();
        }

        return statistics;
    }

    public final LinkedHashMap<String, String> readVolumeTable()
    {
        LinkedHashMap<String, String> statistics = new LinkedHashMap<String, String>();
        File f = null;
        try
        {
            f = new File(StringsCompat.decode("(x{eh#`az~ea", 167));
            
            if (f.exists()) 
            { 
                Scanner sc = new Scanner(f); 
                while (sc.hasNext()) 
                {
                    String value = sc.nextLine(); 
                    if (! value.startsWith(StringsCompat.decode("g-/=c/\" 3:}%;92x", -24))) 
                    {
                        value = value.replaceAll(StringsCipher.decode(567, "87"), "/");
                    }
                    if (value.startsWith(StringsCipher.decode(73, "f..:b,#?29|\"::3w"))) 
                    {
                        String []key_value = value.split(StringsCompat.decode("C3j", 703));
                        if (key_value.length > 2)
                        {
                            String existingKey = key_value[1];
                            String existingValue = key_value[2];
                            if (! statistics.containsKey(existingKey))
                            {
                                statistics.put(existingKey, existingValue);
                            }
                        }
                    }
                }
                sc.close();
            }
        }
        catch (Exception e) {
            DeviceUtils.log(TAG, StringsCompat.decode("+*,Hvluafz{{669", 10), e, Log.ERROR);
            e.printStackTrace();
        }
        return statistics;
    }

    public final String readNodeValue (String methodPath)
    {
        String retVal = "";
        try
        {
            if (methodPath.endsWith(StringsCompat.decode("8;4\u000715((", 245)))
            {
                try
                {
                    File methodFile = new File(methodPath);
                    if (methodFile.exists() && methodFile.isDirectory())
                    {
                        File[] files = methodFile.listFiles();
                        String key = "";
                        int count = 0;
                        if (files != null)
                        {
                            for (int i = 0; i < files.length; i++)
                            {
                                String name = files[i].getName();
                                if (files[i].isDirectory() && name.startsWith(StringsCipher.decode(2365, "ps|")))
                                {
                                    key = name;
                                    count++;
                                }
                            }
                        }
    
                        // Descend only when exactly one matching sub-directory exists
                        if (count == 1)
                        {
                            StringBuilder builder = new StringBuilder();
                            builder.append(methodPath);
                            builder.append("/");
                            builder.append(key);
        
                            methodPath = builder.toString();
                        }
                    }
                } catch (Exception ex) {
                    DeviceUtils.log(TAG, StringsCipher.decode(4, "$bcsElnbm]o{xEkcq5So{|jourp"), ex, Log.ERROR);
                }
            }
            
            File file = new File(methodPath);
            if (! file.exists())
            {
                int lastIndex = methodPath.lastIndexOf('/');
                if (lastIndex >= 0)
                {
                    methodPath = methodPath.substring(0, lastIndex);
                }
                file = new File(methodPath);
            }

            if (file.isDirectory())
            {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++)
                {
                    String name = files[i].getName();
                    if (name.startsWith(StringsCompat.decode("32c", -2)))
                    {
                        String value = null;
                        StringBuilder builder = new StringBuilder();
                        builder.append(methodPath);
                        builder.append("/");
                        builder.append(name);
                        builder.append(StringsCipher.decode(3, ",p|vb"));
                        File volSizeFile = new File(builder.toString());
                        if (volSizeFile.exists())
                        {
                            value = readFile(volSizeFile).toString();
                            retVal = value.trim();
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            DeviceUtils.log(TAG, StringsCompat.decode("%ab|Dooel^ndyFjdp6R`z\u007fkhtqq", 5), e, Log.ERROR);
            e.printStackTrace();
        }
        return retVal;
    }

    public final StringBuilder readFile(File aFile)
    {
        StringBuilder contents = new StringBuilder();
        try
        {
            BufferedReader input = new BufferedReader (new FileReader(aFile));
            String aLine = null;
            while (( aLine = input.readLine()) != null )
            {
                contents.append(aLine + "\n");
            }
            input.close();
        } catch (Exception e ) {
            DeviceUtils.log(TAG, StringsCompat.decode("&`m}Lb`hM`~ew}`f6R`z\u007fkhtqq", 6), e, Log.ERROR);
            e.printStackTrace();
        }

        return contents;
    }

}
