/*
 * Gathers storage, memory and volume-path details on Android and builds them into text reports and
 * numbers. Total storage comes from StorageStatsManager on API 26 and later, or from summed StatFs
 * block counts rounded up to a power of two on older releases. getFormattedTotalSize formats that
 * size, and getTotalMemory parses the formatted text back into a number. collectDeviceInfo chains
 * readPropertyMap, loadProperties and readMatchingFile to pick candidate paths. It then applies
 * SDK- and model-specific overrides and public or reflective StorageManager lookups before it
 * appends size lines to the caller's builder. The static probe is shared state created once in the
 * static initializer, and the instance methods write, read back and delete marker files under a
 * base path.
 */
package org.velnovio.wirelessapp;

import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.VectorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.UUID;

import org.velnovio.mobilediagnostics.R;

/**
 * Mixes static helpers with a few instance methods; there is no declared constructor, so the
 * implicit public one is used by callers of checkFilesDirAccess and findRemovableVolumePath.
 */
public final class DeviceStorageUtils {

    /**
     * These three empty strings leave any string they are concatenated into unchanged;
     * EMPTY_PREFIX is joined into report lines in collectDeviceInfo.
     */
    public static final String EMPTY_SEPARATOR = "";

    public static final String EMPTY_SUFFIX = "";

    public static final String EMPTY_PREFIX = "";

    /**
     * Shared by every call to collectDeviceInfo, which reads its base path, external path and byte
     * counts without a null check, so those calls rely on the static initializer having built it.
     */
    private static StorageFileHelper probe;

    static {
        // A StorageProbeException from the constructor is swallowed here, which leaves probe null
        // for the life of the class.
        try {
            probe = new StorageFileHelper();
        } catch (StorageProbeException ignored) {

        }
    }

    /**
     * Picks a formatter by SDK level and by whether size is an exact multiple of 1000, logs the
     * text and returns it.
     */
    public static String formatStorageSize(Context context, final long size) {
        String formattedStorageSize;
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and later, sizes divisible by 1000 go to the platform short formatter and
            // all others to formatBytes with 1024-based steps. For example, 64 * 1024^3 =
            // 68719476736 leaves remainder 736, so it goes to formatBytes, which reports it as 64
            // in units[3].
            if (size % 1000 == 0) {
                formattedStorageSize = android.text.format.Formatter.formatShortFileSize(context, size);
            } else {
                formattedStorageSize = formatBytes(size);
            }
        } else {
            // Below API 26 the platform formatFileSize is used for every size, whatever its
            // remainder by 1000.
            formattedStorageSize = Formatter.formatFileSize(context, size);
        }
        if (!TextUtils.isEmpty(formattedStorageSize)) {
            formattedStorageSize = formattedStorageSize.replaceAll("", "");
            String firstDigit = formattedStorageSize;
            if (formattedStorageSize.indexOf('.') != -1) {
                firstDigit = formattedStorageSize.substring(0, formattedStorageSize.indexOf('.'));
            } else if (formattedStorageSize.indexOf('G') != -1) {
                firstDigit = formattedStorageSize.substring(0, formattedStorageSize.indexOf('G'));
            }
        } else {
            IEnStringDecoder.decode("", 33);
        }
        Log.i(OffsetStringDecoder.decode(165, ""), IEnStringDecoder.decode("", 147) + formattedStorageSize);
        return formattedStorageSize;
    }

    /**
     * Reads the file formed from basePath plus a suffix and returns true only when its trimmed
     * content equals one expected string exactly, with case sensitivity; checkFilesDirAccess calls
     * it between writeMarkerFile and deleteMarkerFile.
     */
    private final boolean verifyFileContent(final String basePath) {
        try {
            File file = new File(basePath + "" + IEnStringDecoder.decode("", 6));
            BufferedReader reader = new BufferedReader(new FileReader(file));
            StringBuilder resultBuilder = new StringBuilder();
            // Each line is re-joined with a newline, so the content compared below is trimmed to
            // remove the trailing newline and any surrounding whitespace.
            for (String line; (line = reader.readLine()) != null; ) {
                resultBuilder.append(line + "\n");
            }
            reader.close();
            Log.i(OffsetStringDecoder.decode(4, ""), OffsetStringDecoder.decode(5, "") + file.getPath() + "" + resultBuilder.toString());
            String content = resultBuilder.toString().trim();
            if (content.equals(OffsetStringDecoder.decode(-22, ""))) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Uses StorageStatsManager, which exists only on API 26 and later; getStorageSize calls it
     * only inside that SDK check. Every volume is queried and a description string is built for
     * the log.
     */
    private static long getTotalStorageBytes(Context context) {
        StorageStatsManager storageStatsManager = (StorageStatsManager) context.getSystemService(IEnStringDecoder.decode("", 92));
        StorageManager storageManager = (StorageManager) context.getSystemService(IEnStringDecoder.decode("", 2745));
        List<StorageVolume> storageVolumes = storageManager.getStorageVolumes();
        UUID internalUUID = StorageManager.UUID_DEFAULT;
        long totalBytes = 0;
        String str = OffsetStringDecoder.decode(171, "") + Build.MODEL + " " + IEnStringDecoder.decode("", 4) + StorageManager.UUID_DEFAULT + " ";
        Logger2.info(IEnStringDecoder.decode("", 765), str);
        // totalBytes is overwritten for each volume, so the result is the total of the last volume
        // whose query succeeded, or 0 when none did.
        for (StorageVolume storageVolume : storageVolumes) {
            String uuidStr = storageVolume.getUuid();
            UUID uuid = internalUUID;
            // A null UUID string maps to StorageManager.UUID_DEFAULT. A string that is not in the
            // five-group UUID form, such as "1234-ABCD", makes UUID.fromString throw, and that
            // volume is then also queried as UUID_DEFAULT.
            try {
                uuid = uuidStr == null ? StorageManager.
                    UUID_DEFAULT : UUID.fromString(uuidStr);
            } catch (IllegalArgumentException e) {
                uuid = StorageManager.UUID_DEFAULT;
            }

            str += IEnStringDecoder.decode("", 14) + uuidStr + " " + IEnStringDecoder.decode("", 96) + uuid;
            // A failing query appends the message to the log string and keeps the value from the
            // previous volume.
            try {
                totalBytes = storageStatsManager.getTotalBytes(uuid);
            } catch (Exception ex) {
                str += IEnStringDecoder.decode("", 87) + ex.getMessage();
                ex.printStackTrace();
            }
        }

        Logger2.info(OffsetStringDecoder.decode(4, ""), str);
        return totalBytes;
    }

    /**
     * Builds a map from the names in propertyMap to text read through readMatchingFile. It parses
     * the first of three files that exists, or a second format file when none of them exist.
     * Insertion order follows the file, and any Exception returns the entries gathered so far.
     */
    public static LinkedHashMap<String, String> loadProperties(LinkedHashMap<String, String> propertyMap) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        Scanner scanner = null;
        try {
            // The three candidate files are tried in this order, and the first one that exists is
            // parsed.
            File propFile = new File(OffsetStringDecoder.decode(102, ""));
            if (!propFile.exists()) {
                propFile = new File(IEnStringDecoder.decode("", 4));
            }
            if (!propFile.exists()) {
                propFile = new File(IEnStringDecoder.decode("", 80));
            }
            if (propFile.exists()) {
                scanner = new Scanner(propFile);
                while (scanner.hasNext()) {
                    String line = scanner.nextLine();
                    if (line.startsWith(IEnStringDecoder.decode("", 1127))) {
                        // Only lines that split into more than four fields are used: field 2 is
                        // the name, and fields from index 4 on are the columns searched for a
                        // readable value.
                        String[] parts2 = line.split(OffsetStringDecoder.decode(4, ""));
                        if (parts2.length > 4) {
                            String name = parts2[2];
                            if (name.contains("")) {
                                name = name.substring(0, name.indexOf(':'));
                            }
                            // A name not found in propertyMap is retried as its canonical path,
                            // which resolveCanonicalPath returns only when it differs from the
                            // absolute path.
                            if (propertyMap.containsKey(name) == false) {
                                String canon = resolveCanonicalPath(name);
                                if (!TextUtils.isEmpty(canon)) {
                                    name = canon;
                                }
                            }
                            if (propertyMap.containsKey(name)) {
                                // first matching column that resolves to a non-empty value wins
                                String finfoName = "";
                                // Only columns containing a marker string are tried, each prefixed
                                // with a fixed directory string before it is passed to
                                // readMatchingFile.
                                for (int e = 4; e < parts2.length; e++) {
                                    if (parts2[e].contains(IEnStringDecoder.decode("", 5))) {
                                        String candidate = readMatchingFile(OffsetStringDecoder.decode(1833, "") + parts2[e]);
                                        if (candidate != null && candidate.length() > 0) {
                                            finfoName = candidate;
                                            break;
                                        }
                                    }
                                }
                                // A new name is always stored, even with an empty value. An
                                // existing entry is replaced only when the new value is non-empty
                                // and the stored value is not the one string compared
                                // case-insensitively here; that value is never overwritten.
                                if (!(map.containsKey(name)
                                        && (IEnStringDecoder.decode("", 4).equalsIgnoreCase(map.get(name)) || finfoName.length() <= 0))) {
                                    map.put(name, finfoName);
                                }
                            }
                        }
                    }
                }
                scanner.close();
            } else {
                // Used only when none of the three files above exists. It reads a block-structured
                // file in which a start line switches mode on.
                File propFile2 = new File(OffsetStringDecoder.decode(5, ""));
                if (propFile2.exists()) {
                    scanner = new Scanner(propFile2);
                    boolean mode = false;
                    String key = "";
                    String value = "";
                    while (scanner.hasNext()) {
                        String line2 = scanner.nextLine().trim();
                        // In mode, this branch stores an entry only when key and value are both
                        // non-empty and key is in propertyMap, using the readMatchingFile text for
                        // value or an empty string. It then clears key, value and mode.
                        if (mode) {
                            if (line2.endsWith("")) {
                                if (key.length() > 0 && value.length() > 0 && propertyMap.containsKey(key)) {
                                    String propValue = "";
                                    String fileValue = readMatchingFile(OffsetStringDecoder.decode(26, "") + value);
                                    if (fileValue != null && fileValue.length() > 0) {
                                        propValue = fileValue;
                                    }
                                    map.put(key, propValue);
                                }
                                value = "";
                                key = "";
                                mode = false;
                            } else if (line2.startsWith(IEnStringDecoder.decode("", 2907)) || line2.startsWith(IEnStringDecoder.decode("", 153))) {
                                // After the split, field 1 becomes the value when field 0 equals
                                // one given string, and the key otherwise.
                                String[] parts1 = line2.split(OffsetStringDecoder.decode(100, ""));
                                if (parts1.length > 1) {
                                    if (parts1[0].equals(OffsetStringDecoder.decode(6, ""))) {
                                        value = parts1[1];
                                    } else {
                                        key = parts1[1];
                                    }
                                }
                            }
                        } else if (line2.startsWith(OffsetStringDecoder.decode(2, "")) && line2.endsWith("")) {
                            mode = true;
                        }
                    }
                    scanner.close();
                }
            }
        } catch (Exception e2) {
            Logger2.log(IEnStringDecoder.decode("", 56), OffsetStringDecoder.decode(158, ""), e2, Logger2.LogLevel.DEFAULT);
            if (scanner != null) {
                try {
                    scanner.close();
                } catch (Exception e3) {
                    Logger2.log(IEnStringDecoder.decode("", 108), IEnStringDecoder.decode("", 2623), e3, Logger2.LogLevel.DEFAULT);
                }
            }
            return map;
        } catch (Throwable th) {
            if (scanner != null) {
                try {
                    scanner.close();
                } catch (Exception e3) {
                    Logger2.log(OffsetStringDecoder.decode(1003, ""), IEnStringDecoder.decode("", 56), e3, Logger2.LogLevel.DEFAULT);
                }
            }
            throw th;
        }
        // On the normal path the scanner was already closed inside the try, and closing a closed
        // Scanner has no effect.
        if (scanner != null) {
            try {
                scanner.close();
            } catch (Exception e3) {
                Logger2.log(IEnStringDecoder.decode("", -55), OffsetStringDecoder.decode(6, ""), e3, Logger2.LogLevel.DEFAULT);
            }
        }
        return map;
    }

    /**
     * Writes a fixed string into a file under basePath, creating it if absent, and returns false
     * on any exception.
     */
    private final boolean writeMarkerFile(final String basePath) {
        try {
            final File markerFile = new File(basePath + "" + OffsetStringDecoder.decode(135, ""));
            if (!markerFile.exists()) {
                markerFile.createNewFile();
            }
            // FileWriter opens without append, so any earlier content of the marker file is
            // replaced.
            BufferedWriter writer = new BufferedWriter(new FileWriter(markerFile));
            writer.write(OffsetStringDecoder.decode(6, ""));
            writer.close();
            Log.i(OffsetStringDecoder.decode(6, ""), IEnStringDecoder.decode("", -36) + markerFile.getPath());
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Turns a drawable into a JPEG encoded as Base64 text, returning null for a null drawable. It
     * reuses a plain bitmap when one is available and otherwise renders onto a new ARGB_8888
     * bitmap.
     */
    public static String drawableToBase64(Drawable drawable) {
        String encoded = null;
        if (drawable != null) {
            Bitmap bitmap;
            // Adaptive icons on API 26 and later are drawn at their intrinsic size onto a new
            // bitmap that matches the canvas bounds.
            if (Build.VERSION.SDK_INT >= 26 && drawable instanceof AdaptiveIconDrawable) {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            } else if (drawable instanceof BitmapDrawable && !(drawable instanceof LayerDrawable)
                    && (!DeviceUtils.SdkVersion.isLollipopOrLater() || !(drawable instanceof VectorDrawable))) {
                // getBitmap returns the drawable's own bitmap, so this path compresses it without
                // drawing.
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                // Drawables such as solid colours report an intrinsic size of -1, and
                // Bitmap.createBitmap rejects sizes below 1, so each dimension is clamped to at
                // least 1.
                int width = Math.max(1, drawable.getIntrinsicWidth());
                int height = Math.max(1, drawable.getIntrinsicHeight());
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The quality is parsed from a string resource; text that is not an integer throws
            // NumberFormatException to the caller. JPEG output keeps no alpha channel.
            bitmap.compress(Bitmap.CompressFormat.JPEG,
                    Integer.parseInt(WirelessApplication2.getContext().getResources().getString(R.string.icon_quality)), stream);
            // Flag 0 is Base64.DEFAULT, which breaks the output into lines.
            encoded = Base64.encodeToString(stream.toByteArray(), 0);
        }
        return encoded;
    }

    /**
     * Returns the whole file as text with a newline after every line, closing both readers on
     * every path.
     */
    private static StringBuilder readFileText(File file) {
        FileReader reader = null;
        BufferedReader bufferedReader = null;
        StringBuilder allText = new StringBuilder();
        try {
            reader = new FileReader(file);
            bufferedReader = new BufferedReader(reader);
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                allText.append(line + "\n");
            }
        } catch (Exception e3) {
            Logger2.log(OffsetStringDecoder.decode(-19, ""), OffsetStringDecoder.decode(3, ""), e3, Logger2.LogLevel.DEFAULT);
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e4) {
                    Logger2.log(OffsetStringDecoder.decode(169, ""), OffsetStringDecoder.decode(1147, ""), e4, Logger2.LogLevel.DEFAULT);
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e5) {
                    Logger2.log(OffsetStringDecoder.decode(114, ""), OffsetStringDecoder.decode(5, ""), e5, Logger2.LogLevel.DEFAULT);
                }
            }
            return allText;
        } catch (Throwable th) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e6) {
                    Logger2.log(IEnStringDecoder.decode("", 3213), IEnStringDecoder.decode("", -4), e6, Logger2.LogLevel.DEFAULT);
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e7) {
                    Logger2.log(IEnStringDecoder.decode("", 5), IEnStringDecoder.decode("", 106), e7, Logger2.LogLevel.DEFAULT);
                }
            }
            throw th;
        }
        // The normal path reaches here with both readers open, because the loop exits only by
        // break.
        try {
            reader.close();
        } catch (Exception e) {
            Logger2.log(OffsetStringDecoder.decode(6, ""), IEnStringDecoder.decode("", -45), e, Logger2.LogLevel.DEFAULT);
        }
        try {
            bufferedReader.close();
        } catch (IOException e2) {
            Logger2.log(OffsetStringDecoder.decode(-53, ""), OffsetStringDecoder.decode(114, ""), e2, Logger2.LogLevel.DEFAULT);
        }
        return allText;
    }

    /**
     * Returns the first non-empty result from three sources in order: a reflective lookup, a Build
     * field, then a fixed default string.
     */
    public static String readDeviceValue(Context context) {
        String value = "";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(OffsetStringDecoder.decode(36, ""));
        try {
            // lookupByReflection catches its own exceptions and returns an empty string, so this
            // catch covers only failures outside its try.
            value = lookupByReflection(context, IEnStringDecoder.decode("", 6));
        } catch (Exception e) {
            DeviceUtils.log(OffsetStringDecoder.decode(105, ""), IEnStringDecoder.decode("", 58), e, 3);
        }
        // Both null and empty count as missing, because the reflective call can return null.
        if (value == null || value.length() == 0) {
            value = getBuildField(IEnStringDecoder.decode("", 31));
        }
        return value == null || value.length() == 0 ? OffsetStringDecoder.decode(44, "") : value;
    }

    /**
     * Returns the text that follows key in a toString-style string, or null when key is absent or
     * an exception occurs.
     */
    private final String extractValue(String text, String key) {
        try {
            String marker = key + "";
            int index = text.indexOf(marker);
            if (index >= 0) {
                String rest = text.substring(index + marker.length());
                int comma = rest.indexOf(',');
                int end = rest.indexOf(']');
                // value ends at the nearer of ',' and ']'
                if (comma >= 0 && end >= 0) {
                    if (comma < end) {
                        end = comma;
                    }
                } else if (comma < 0) {
                    if (end < 0) {
                        end = -1;
                    }
                } else {
                    end = comma;
                }
                // For text "p=/mnt, q=1]" and key "p=", rest is "/mnt, q=1]", the comma at 4 comes
                // before the bracket at 9, and "/mnt" is returned. With neither character present,
                // the whole rest is returned.
                return end >= 0 ? rest.substring(0, end) : rest;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Takes the formatted total size from getFormattedTotalSize, keeps the numeric part of its
     * first token, drops the fraction and multiplies by 1024. Most statements only log the
     * intermediate values.
     */
    private static long getTotalMemory(Context context) {
        Log.i(OffsetStringDecoder.decode(999, ""), IEnStringDecoder.decode("", 767));
        String firstLine = getFormattedTotalSize(context).trim();
        String[] tokens = firstLine.split(OffsetStringDecoder.decode(233, ""));
        Log.i(IEnStringDecoder.decode("", -48), IEnStringDecoder.decode("", 42) + tokens[0]);
        // The first token is cut at a marker when it contains one, so only the leading number
        // remains for parsing.
        String fl = tokens[0];
        if (fl.contains(IEnStringDecoder.decode("", 2773))) {
            Log.i(OffsetStringDecoder.decode(-51, ""), OffsetStringDecoder.decode(139, ""));
            fl = fl.substring(0, fl.indexOf(OffsetStringDecoder.decode(43, ""))).trim();
        }
        Log.i(IEnStringDecoder.decode("", 3), OffsetStringDecoder.decode(1271, "") + fl);
        Log.i(IEnStringDecoder.decode("", 1287), IEnStringDecoder.decode("", 52) + fl.length());
        Log.i(OffsetStringDecoder.decode(5, ""), OffsetStringDecoder.decode(1519, "") + fl.getClass().getName());
        int dotIndex = 0;
        // This loop only logs each character with its position; fl is not changed.
        for (char ch : fl.toCharArray()) {
            Log.i(OffsetStringDecoder.decode(2009, ""), OffsetStringDecoder.decode(6, "") + ch + OffsetStringDecoder.decode(987, "") + dotIndex);
            dotIndex++;
        }
        // A first token that is not a number throws NumberFormatException to the caller. A token
        // "64.5" becomes 64 after the cast and 65536 after multiplying by 1024.
        double numFull = Double.parseDouble(fl);
        long numStr = (long) numFull, numBytes = numStr * 1024l;
        Log.i(IEnStringDecoder.decode("", 25), OffsetStringDecoder.decode(1763, "") + numBytes);
        return numBytes;
    }

    /**
     * Chooses a primary and a secondary storage path, appends size lines to the caller's builder
     * and returns the builder's full text, including anything it held before. builder2 gathers
     * only debug text, which is logged at the end.
     */
    public static String collectDeviceInfo(Context context, final String targetName, StringBuilder builder) {
        StringBuilder builder2 = new StringBuilder();
        LinkedHashMap<String, String> propertyMap = readPropertyMap();
        String dataPath = "";
        String pathFound = "";
        String primaryPath = "";
        boolean found = false;
        // readPropertyMap gives names mapped to values, and loadProperties gives names mapped to
        // the text found for them. Both feed the loop below, in which later entries overwrite
        // earlier ones.
        if (propertyMap.size() > 0) {
            LinkedHashMap<String, String> keyValueMaps = loadProperties(propertyMap);
            if (keyValueMaps.size() > 0) {
                for (String key : keyValueMaps.keySet()) {
                    String pathValue = keyValueMaps.get(key);
                    // Entries whose text matches neither of two strings become pathFound, and
                    // found is set when the propertyMap value matches a given string. Entries
                    // whose text does match one of those strings become primaryPath.
                    if (!OffsetStringDecoder.decode(3, "").equalsIgnoreCase(pathValue)
                            && !OffsetStringDecoder.decode(5, "").equalsIgnoreCase(pathValue)) {
                        String nameValue = propertyMap.get(key);
                        if (OffsetStringDecoder.decode(2205, "").equalsIgnoreCase(nameValue)) {
                            pathFound = key;
                            found = true;
                        } else {
                            pathFound = key;
                        }
                    } else {
                        primaryPath = key;
                    }
                }
            }
        }

        builder2.append(OffsetStringDecoder.decode(81, ""));
        builder2.append(primaryPath);
        builder2.append(OffsetStringDecoder.decode(154, ""));
        builder2.append(pathFound);
        // dataPath stays empty when a found entry exists; the memory lines near the end are
        // written only when it is set.
        if (!found) {
            dataPath = Environment.getDataDirectory().getAbsolutePath();
        }
        String model = Build.MODEL;
        String release = Build.VERSION.RELEASE;
        String sdcard2Path;
        // Only one model, release and path combination keeps pathFound and clears sdcard2Path.
        // Every other device moves pathFound into sdcard2Path and takes primaryPath as pathFound.
        if (IEnStringDecoder.decode("", 7).equalsIgnoreCase(model)
            && OffsetStringDecoder.decode(325, "").equalsIgnoreCase(release)
            && primaryPath.length() == 0
            && pathFound.equalsIgnoreCase(OffsetStringDecoder.decode(75, ""))) {
            sdcard2Path = "";
        } else {
            sdcard2Path = pathFound;
            pathFound = primaryPath;
        }

        // If nothing is chosen yet, a fixed path is picked for specific target names on SDK 19 or
        // later (the first name only below 23). sdcard2Path is cleared when it equals a given
        // string.
        if (pathFound.length() == 0 && IEnStringDecoder.decode("", 2091).equalsIgnoreCase(targetName)) {
            if (Build.VERSION.SDK_INT >= 19) {
                if (Build.VERSION.SDK_INT < 23) {
                    if (sdcard2Path.equalsIgnoreCase(IEnStringDecoder.decode("", 49))) {
                        sdcard2Path = "";
                    }
                    pathFound = OffsetStringDecoder.decode(259, "");
                }
            }
        }
        if (pathFound.length() == 0 && OffsetStringDecoder.decode(75, "").equalsIgnoreCase(targetName)) {
            if (Build.VERSION.SDK_INT >= 19) {
                if (sdcard2Path.equalsIgnoreCase(IEnStringDecoder.decode("", 97))) {
                    sdcard2Path = "";
                }
                pathFound = IEnStringDecoder.decode("", 119);
            }
        }
        if (pathFound.length() == 0 && IEnStringDecoder.decode("", 222).equalsIgnoreCase(targetName)) {
            if (Build.VERSION.SDK_INT >= 19) {
                if (sdcard2Path.equalsIgnoreCase(OffsetStringDecoder.decode(73, ""))) {
                    sdcard2Path = "";
                }
                pathFound = OffsetStringDecoder.decode(-74, "");
            }
        }
        // The final fixed fallback applies only to a handful of models, and only when pathFound is
        // still empty.
        if (pathFound.length() == 0) {
            if (Build.VERSION.SDK_INT >= 9) {
                if (OffsetStringDecoder.decode(5, "").equalsIgnoreCase(model) || IEnStringDecoder.decode("", 115).equalsIgnoreCase(model) || OffsetStringDecoder.decode(-29, "").equalsIgnoreCase(model) || IEnStringDecoder.decode("", -112).equalsIgnoreCase(model) || IEnStringDecoder.decode("", 3).equalsIgnoreCase(model)) {
                    pathFound = OffsetStringDecoder.decode(-14, "");
                }
            }
        }
        // Models in this list get a fixed pathFound whatever was chosen before.
        if (IEnStringDecoder.decode("", 111).equalsIgnoreCase(model) ||

                IEnStringDecoder.decode("", 124).equalsIgnoreCase(model) ||

                OffsetStringDecoder.decode(112, "").equalsIgnoreCase(model) ||

                IEnStringDecoder.decode("", -29).equalsIgnoreCase(model) ||

                IEnStringDecoder.decode("", 481).equalsIgnoreCase(model) ||

                OffsetStringDecoder.decode(73, "").equalsIgnoreCase(model) ||

                IEnStringDecoder.decode("", 5).equalsIgnoreCase(model) ||

                IEnStringDecoder.decode("", 24).equalsIgnoreCase(model) ||

                OffsetStringDecoder.decode(4, "").equalsIgnoreCase(model) ||

                OffsetStringDecoder.decode(188, "").equalsIgnoreCase(model) ||

                IEnStringDecoder.decode("", 129).equalsIgnoreCase(model) ||

                IEnStringDecoder.decode("", 4).equalsIgnoreCase(model) ||

                OffsetStringDecoder.decode(-6, "").equalsIgnoreCase(model) ||

                IEnStringDecoder.decode("", 57).equalsIgnoreCase(model) ||

                OffsetStringDecoder.decode(851, "").equalsIgnoreCase(model) ||

                OffsetStringDecoder.decode(28, "").equalsIgnoreCase(model) ||

                OffsetStringDecoder.decode(6, "").equalsIgnoreCase(model) ||

                IEnStringDecoder.decode("", 148).equalsIgnoreCase(model) || OffsetStringDecoder.decode(87, "").equalsIgnoreCase(model) ||

                IEnStringDecoder.decode("", 4).equalsIgnoreCase(model) || OffsetStringDecoder.decode(114, "").equalsIgnoreCase(model) ||

                OffsetStringDecoder.decode(4, "").equalsIgnoreCase(model) || IEnStringDecoder.decode("", 1189).equalsIgnoreCase(model) ||

                OffsetStringDecoder.decode(176, "").equalsIgnoreCase(model) || OffsetStringDecoder.decode(5, "").equalsIgnoreCase(model) ||

                OffsetStringDecoder.decode(987, "").equalsIgnoreCase(model) || IEnStringDecoder.decode("", 1271).equalsIgnoreCase(model) ||

                IEnStringDecoder.decode("", 645).equalsIgnoreCase(model) || OffsetStringDecoder.decode(371, "").equalsIgnoreCase(model) ||

                IEnStringDecoder.decode("", 234).equalsIgnoreCase(model) ||

                IEnStringDecoder.decode("", 5).equalsIgnoreCase(model) || IEnStringDecoder.decode("", 85).equalsIgnoreCase(model) ||

                OffsetStringDecoder.decode(17, "").equalsIgnoreCase(model) ||

                OffsetStringDecoder.decode(30, "").equalsIgnoreCase(model) ||

                OffsetStringDecoder.decode(36, "").equalsIgnoreCase(model) || IEnStringDecoder.decode("", -14).equalsIgnoreCase(model) ||

                OffsetStringDecoder.decode(4, "").equalsIgnoreCase(model) || IEnStringDecoder.decode("", 16).equalsIgnoreCase(model) ||

                IEnStringDecoder.decode("", 76).equalsIgnoreCase(model) || IEnStringDecoder.decode("", 987).equalsIgnoreCase(model) ||

                OffsetStringDecoder.decode(3, "").equalsIgnoreCase(model) ||

                OffsetStringDecoder.decode(4, "").equalsIgnoreCase(model) || IEnStringDecoder.decode("", 25).equalsIgnoreCase(model) ||

                IEnStringDecoder.decode("", -64).equalsIgnoreCase(model) || IEnStringDecoder.decode("", 3).equalsIgnoreCase(model) ||

                OffsetStringDecoder.decode(3, "").equalsIgnoreCase(model) || OffsetStringDecoder.decode(89, "").equalsIgnoreCase(model) ||

                IEnStringDecoder.decode("", 3477).equalsIgnoreCase(model)) {
            pathFound = OffsetStringDecoder.decode(5, "");
        }

        builder2.append(OffsetStringDecoder.decode(3, ""));
        builder2.append(pathFound);
        builder2.append(OffsetStringDecoder.decode(693, ""));
        builder2.append(sdcard2Path);
        // On KitKat and later this replaces every earlier choice, so those choices survive only on
        // older releases and in the builder2 text.
        if (DeviceUtils.SdkVersion.isKitKatOrLater()) {
            pathFound = getStorageVolumePath(context);
        }
        // getStorageVolumes needs API 24, which the Nougat check ensures before
        // getExternalStoragePath runs.
        if (DeviceUtils.SdkVersion.isNougatOrLater() && TextUtils.isEmpty(pathFound)) {
            pathFound = getExternalStoragePath(context);
        }
        builder2.append(IEnStringDecoder.decode("", 4));
        builder2.append(pathFound);
        builder2.append(IEnStringDecoder.decode("", 2295));
        builder2.append(sdcard2Path);
        builder2.append(IEnStringDecoder.decode("", 6));
        builder2.append(pathFound);
        builder2.append(IEnStringDecoder.decode("", -37));
        builder2.append(sdcard2Path);

        // The later per-model and per-target assignments override the volume lookups for those
        // devices only.
        if (OffsetStringDecoder.decode(218, "").equalsIgnoreCase(model) || OffsetStringDecoder.decode(6, "").equalsIgnoreCase(model) || IEnStringDecoder.decode("", 60).equalsIgnoreCase(model)) {
            pathFound = StorageDeviceUtil.readStorageKey(context);
        }
        if (OffsetStringDecoder.decode(77, "").equalsIgnoreCase(targetName)) {
            sdcard2Path = OffsetStringDecoder.decode(6, "");
        }
        if (OffsetStringDecoder.decode(5, "").equalsIgnoreCase(targetName)) {
            sdcard2Path = OffsetStringDecoder.decode(-35, "");
        }
        if (IEnStringDecoder.decode("", 197).equalsIgnoreCase(model)) {
            pathFound = OffsetStringDecoder.decode(-33, "");
        }
        if (IEnStringDecoder.decode("", 20).equalsIgnoreCase(model)) {
            pathFound = OffsetStringDecoder.decode(6, "");
        }
        if (IEnStringDecoder.decode("", 40).equalsIgnoreCase(model)) {
            pathFound = getStorageVolumePath(context);
        }
        // This reads the shared probe, so it relies on the static initializer having built it.
        if (IEnStringDecoder.decode("", 57).equalsIgnoreCase(Build.MODEL) || IEnStringDecoder.decode("", 1419).equalsIgnoreCase(Build.MODEL)) {
            pathFound = probe.getBasePath();
        }

        builder2.append(IEnStringDecoder.decode("", 1891));
        builder2.append(pathFound);
        builder2.append(IEnStringDecoder.decode("", -64));
        builder2.append(sdcard2Path);
        // getStorageVolumePath is the last fallback when every step above left the path empty.
        if (TextUtils.isEmpty(pathFound)) {
            pathFound = getStorageVolumePath(context);
        }
        builder2.append(IEnStringDecoder.decode("", 6));
        builder2.append(pathFound);
        builder2.append(IEnStringDecoder.decode("", 112));
        builder2.append(sdcard2Path);

        // The probe's external path and byte counts are used only by the fallback report branch
        // below; the two getStorageSizeMb calls use the chosen pathFound with flag true and flag
        // false.
        String externalPath = probe.getExternalPath();
        long extFreeBytes = probe.getExternalFreeBytes();
        long extSizeBytes = probe.getInternalSizeBytes();
        long totalExtMem = DeviceUtils.getStorageSizeMb(pathFound, true);
        long freeExtMem = DeviceUtils.getStorageSizeMb(pathFound, false);

        builder2.append(IEnStringDecoder.decode("", 6));
        builder2.append(pathFound);
        builder2.append(OffsetStringDecoder.decode(127, ""));
        builder2.append(externalPath);
        builder2.append(IEnStringDecoder.decode("", -30));
        builder2.append(extFreeBytes);
        builder2.append(OffsetStringDecoder.decode(61, ""));
        builder2.append(extSizeBytes);
        builder2.append(OffsetStringDecoder.decode(493, ""));
        builder2.append(totalExtMem);
        builder2.append(IEnStringDecoder.decode("", 13));
        builder2.append(freeExtMem);

        // getTotalMemory can throw NumberFormatException out of this method. The second value adds
        // the flag-false sizes for dataPath and sdcard2Path.
        if (dataPath.length() > 0) {
            long phySize = getTotalMemory(context);
            long totalExtMem2 = DeviceUtils.getStorageSizeMb(dataPath, false);
            long freeExtMem2 = DeviceUtils.getStorageSizeMb(sdcard2Path, false);
            long totalSdMem = totalExtMem2 + freeExtMem2;
            builder.append(OffsetStringDecoder.decode(161, "") + phySize + IEnStringDecoder.decode("", 5));
            builder.append(IEnStringDecoder.decode("", -98) + totalSdMem + OffsetStringDecoder.decode(1089, ""));
        }

        String prefix = IEnStringDecoder.decode("", 184);
        String totalLabel = IEnStringDecoder.decode("", 27);
        String freeLabel = IEnStringDecoder.decode("", 12);
        // The report describes the first source that has data: pathFound sizes when its total is
        // positive, otherwise the probe's values when they are positive, otherwise zeros.
        if (totalExtMem > 0L) {
            builder.append(prefix + EMPTY_PREFIX + IEnStringDecoder.decode("", -46));
            builder.append(OffsetStringDecoder.decode(-6, "") + pathFound + OffsetStringDecoder.decode(104, ""));
            builder.append(totalLabel + totalExtMem + OffsetStringDecoder.decode(-48, ""));
            builder.append(freeLabel + freeExtMem + IEnStringDecoder.decode("", 207));
        } else if (extFreeBytes > 0L) {
            builder.append(prefix + "" + IEnStringDecoder.decode("", -76));
            builder.append(OffsetStringDecoder.decode(125, "") + externalPath + IEnStringDecoder.decode("", 6));
            builder.append(totalLabel + extFreeBytes + OffsetStringDecoder.decode(192, ""));
            builder.append(freeLabel + extSizeBytes + OffsetStringDecoder.decode(38, ""));
        } else {
            builder.append(prefix + EMPTY_PREFIX + OffsetStringDecoder.decode(156, ""));
            builder.append(OffsetStringDecoder.decode(5, ""));
            builder.append(totalLabel + "" + IEnStringDecoder.decode("", 5));
            builder.append(freeLabel + 0 + OffsetStringDecoder.decode(407, ""));
        }
        Logger2.info(IEnStringDecoder.decode("", -22), OffsetStringDecoder.decode(161, "") + builder2.toString());
        return builder.toString();
    }

    /**
     * Returns the block size of one fixed path. On failure it returns 1, so getStorageSize then
     * reports the raw block count instead of zero.
     */
    private static long getDefaultBlockSize() {
        long blockSize;
        try {
            final StatFs statFs = new StatFs(IEnStringDecoder.decode("", 5));
            blockSize = statFs.getBlockSize();
        } catch (Exception ex) {
            Log.e(IEnStringDecoder.decode("", 2695), OffsetStringDecoder.decode(79, "") + ex);
            blockSize = 1;
        }
        return blockSize;
    }

    /**
     * Decodes Base64 text and writes it to a new timestamp-named file in a directory under
     * external storage, then requests a media scan. It returns true only when the write completes.
     */
    public static boolean saveBase64File(Context context, String data) {
        String status = OffsetStringDecoder.decode(-53, "");
        FileOutputStream stream = null;
        try {
            // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which the
            // Exception catch turns into false.
            byte[] bytes = Base64.decode(data, 0);
            String dirPath = "" + Environment.getExternalStorageDirectory() + File.separator + OffsetStringDecoder.decode(76, "");
            // The millisecond timestamp in the name keeps files from separate calls apart unless
            // two calls land in the same millisecond.
            String filePath = dirPath + IEnStringDecoder.decode("", 16) + System.currentTimeMillis() + OffsetStringDecoder.decode(40, "");
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(filePath);
            stream = new FileOutputStream(file.getPath());
            stream.write(bytes);
            // The scan is requested before the stream is closed. broadcastMediaScan catches its
            // own exceptions, so it cannot make this method return false.
            broadcastMediaScan(context, Uri.fromFile(file));
            status = IEnStringDecoder.decode("", 3);
        } catch (Exception e) {
            Log.e(OffsetStringDecoder.decode(5, ""), IEnStringDecoder.decode("", 341), e);
            Log.e(OffsetStringDecoder.decode(66, ""), IEnStringDecoder.decode("", 79) + status);
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e3) {
                    Log.e(OffsetStringDecoder.decode(163, ""), IEnStringDecoder.decode("", 32), e3);
                }
            }
            return false;
        } catch (Throwable t) {
            Log.e(OffsetStringDecoder.decode(5, ""), OffsetStringDecoder.decode(2035, "") + status);
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e1) {
                    Log.e(IEnStringDecoder.decode("", 323), IEnStringDecoder.decode("", -22), e1);
                }
            }
            return false;
        }
        // The success status is logged at error level on the normal path as well.
        Log.e(OffsetStringDecoder.decode(-46, ""), IEnStringDecoder.decode("", 132) + status);
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e3) {
                Log.e(IEnStringDecoder.decode("", 148), IEnStringDecoder.decode("", 405), e3);
            }
        }
        return true;
    }

    /**
     * Returns the canonical path only when it differs from the absolute one, and an empty string
     * otherwise or on error. For "/x/../y" the absolute path keeps the dots while the canonical
     * path is "/y", so "/y" is returned.
     */
    private static String resolveCanonicalPath(final String path) {
        String TEXT = "";
        try {
            File file = new File(path);
            if (!file.getAbsolutePath().equals(file.getCanonicalPath())) {
                TEXT = file.getCanonicalPath();
            }
        } catch (Exception ex) {
            Logger2.log(OffsetStringDecoder.decode(5, ""), OffsetStringDecoder.decode(31, ""), ex, Logger2.LogLevel.DEFAULT);
        }
        return TEXT;
    }

    /**
     * Scans the public volume list for one that is removable, not emulated and in one of two
     * states. It then reads a hidden StorageVolume field reflectively and returns its text, or an
     * empty string.
     */
    public static String getExternalStoragePath(Context context) {
        try {
            StorageManager sm = (StorageManager) context.getSystemService(OffsetStringDecoder.decode(6, ""));
            if (sm == null) {
                Logger2.info(OffsetStringDecoder.decode(925, ""), IEnStringDecoder.decode("", 148));
                // A missing StorageManager returns a fixed string here, unlike the empty string
                // returned on the other failure paths.
                return IEnStringDecoder.decode("", 69);
            }
            for (StorageVolume volume : sm.getStorageVolumes()) {
                boolean isRemovable = volume.isRemovable();
                boolean isEmulated = volume.isEmulated();
                boolean isMounted =
                    false;
                Logger2.info(OffsetStringDecoder.decode(5, ""), IEnStringDecoder.decode("", 6) + volume.toString());
                String storageState = volume.getState();

                if (!TextUtils.isEmpty(storageState)) {
                    if ((IEnStringDecoder.decode("", 2451).equals(storageState) || OffsetStringDecoder.decode(1435, "").equals(storageState))) {
                        isMounted = true;
                    }
                }
                if (isRemovable && isEmulated == false &&
                    isMounted == true) {

                    // If the hidden field does not exist on this platform version, the
                    // NoSuchFieldException reaches the outer catch. The scan then stops and an
                    // empty string is returned.
                    final Field hiddenField = android.os.storage.StorageVolume.
                        class.getDeclaredField(IEnStringDecoder.decode("", 3));
                    hiddenField.setAccessible(true);
                    Object rv = hiddenField.get(volume) ;
                    String fieldValue = rv == null ? "" : rv.toString();
                    // Values whose upper-cased text contains a marker are skipped, and the scan
                    // continues with the next volume.
                    if (!TextUtils.isEmpty(fieldValue) && fieldValue.toUpperCase(Locale.US).
                        contains(IEnStringDecoder.decode("", -81)) == false) {
                        return fieldValue;
                    }
                }
            }
        } catch (Exception e) {
            DeviceUtils.log(OffsetStringDecoder.decode(44, ""), IEnStringDecoder.decode("", 221), e, 6);
        }
        return "";
    }

    /**
     * Reads a value file under a directory path. It first descends into a subdirectory when
     * exactly one child matches a prefix, then reads a suffix file from each child that matches a
     * second prefix.
     */
    private static String readMatchingFile(String path) {
        String TEXT = "";
        // The descent is tried only for paths ending in a given suffix. With zero or two or more
        // matching subdirectories, the path is left unchanged.
        if (path.endsWith(OffsetStringDecoder.decode(12, ""))) {
            try {
                File dir = new File(path);
                if (dir.exists() && dir.isDirectory()) {
                    File[] files = dir.listFiles();
                    String lastMatch = "";
                    int matches = 0;
                    for (int i = 0; i < files.length; i++) {
                        String name = files[i].getName();
                        if (files[i].isDirectory() && name.startsWith(OffsetStringDecoder.decode(3, ""))) {
                            matches++;
                            lastMatch = name;
                        }
                    }
                    if (matches == 1) {
                        path = path + "" + lastMatch;
                    }
                }
            } catch (Exception e) {
                Logger2.log(IEnStringDecoder.decode("", 197), IEnStringDecoder.decode("", 153), e, Logger2.LogLevel.DEFAULT);
            }
        }

        try {
            File file = new File(path);
            // If the path does not exist, its last '/' segment is removed and the parent is used
            // instead. A path without '/' stays as it is.
            if (!file.exists()) {
                int ss = path.lastIndexOf('/');
                if (ss >= 0) {
                    path = path.substring(0, ss);
                }
                file = new File(path);
            }
            // TEXT is overwritten for each matching child whose file exists, so the last one
            // listed wins, and the listing order comes from the file system.
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                TEXT = "";
                int i = 0;
                while (i < files.length) {
                    File file2;
                    String name = files[i].getName();
                    if (name.startsWith(IEnStringDecoder.decode("", 132))) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(path).append("").append(name).append(IEnStringDecoder.decode("", -24));
                        file2 = new File(stringBuilder.toString());
                        if (file2.exists()) {
                            // A null listFiles result, for example when the directory is
                            // unreadable, raises an exception that the outer catch logs; the text
                            // read so far is returned.
                            TEXT = readFileText(file2).toString().trim();
                        }
                    }
                    i++;
                }
            }
        } catch (Exception e3) {
            Logger2.log(OffsetStringDecoder.decode(37, ""), IEnStringDecoder.decode("", 26), e3, Logger2.LogLevel.DEFAULT);
        }
        return TEXT;
    }

    /**
     * Returns total storage in bytes: a fixed 64 GiB for some models or the StorageStatsManager
     * total on API 26 and later, otherwise summed StatFs blocks rounded up. An exception on the
     * newer path leaves 0.
     */
    private static long getStorageSize(Context context) {
        long totalStorage = 0;
        if (Build.VERSION.SDK_INT >= 26) {
            Log.i(IEnStringDecoder.decode("", 5), IEnStringDecoder.decode("", 93));
            try {
                // 64 * 1024 * 1024 is 67108864 as an int, and the long 1024l widens the product to
                // 68719476736 without overflow.
                totalStorage =(Build.MODEL.contains(IEnStringDecoder.decode("", 5)) || Build.MODEL.contains(OffsetStringDecoder.decode(187, "")) ||
                    Build.MODEL.contains(IEnStringDecoder.decode("", 53)) || Build.MODEL.contains(IEnStringDecoder.decode("", 4)) ||
                    Build.MODEL.contains(OffsetStringDecoder.decode(36, "")) || Build.MODEL.contains(IEnStringDecoder.decode("", 121)) ||
                    Build.MODEL.contains(OffsetStringDecoder.decode(5, "")) || Build.MODEL.contains(OffsetStringDecoder.decode(1911, "")) ||
                    Build.MODEL.contains(IEnStringDecoder.decode("", -8))) ? 64 * 1024 * 1024 * 1024l : getTotalStorageBytes(context);
            } catch (Exception e) {
                e.getMessage();
                Log.d(OffsetStringDecoder.decode(4, ""), OffsetStringDecoder.decode(595, "") + e.getMessage());
            }
        } else {
            // Block counts of three paths are added and multiplied by the block size of a fourth
            // path; a failing path adds 0.
            final long blockCount1 = getBlockCountOf(OffsetStringDecoder.decode(55, ""));
            final long blockCount2 = getBlockCountOf(OffsetStringDecoder.decode(-39, ""));
            final long blockCount3 = getBlockCountOf(IEnStringDecoder.decode("", 5));
            final long size = (blockCount1 + blockCount2 + blockCount3) * getDefaultBlockSize();
            // round up to the next power of two
            long pow = 1;
            while (pow < size) {
                pow = pow * 2;
            }
            // A size of 5000000000 ends with pow at 8589934592 (2^33). A size of 0 or 1 leaves pow
            // at 1, so pow takes the size itself and 0 stays 0.
            if (pow <= 1) {
                pow = size;
            }
            totalStorage = pow;
        }
        Log.i(OffsetStringDecoder.decode(5, ""), OffsetStringDecoder.decode(-96, "") + totalStorage);
        return totalStorage;
    }

    /**
     * Reads a static String field of android.os.Build by name, returning an empty string when the
     * field is missing or not a String.
     */
    public static String getBuildField(String name) {
        String value;
        try {
            Field declaredField = Build.class.getDeclaredField(name);
            declaredField.setAccessible(true);
            // For a static field the object passed to Field.get is ignored, so passing Build.class
            // works; a non-String value fails the cast and returns an empty string.
            value = (String) declaredField.get(Build.class);
        } catch (Exception e) {
            Logger2.log(IEnStringDecoder.decode("", 140), OffsetStringDecoder.decode(180, ""), e, Logger2.LogLevel.DEFAULT);
            value = "";
        }
        return value;
    }

    /**
     * Reaches an inner object of StorageManager by reflection and asks it for text about
     * mountPoint. The result is only logged, and every path returns an empty string.
     */
    private final String getStorageSizeText(Context context, final String mountPoint) {
        Log.i(IEnStringDecoder.decode("", 605), OffsetStringDecoder.decode(123, ""));
        try {
            final StorageManager storageManager = (StorageManager) context.getSystemService(OffsetStringDecoder.decode(82, ""));
            final Class<?> smClazz = storageManager.getClass();
            final Class<?> smClazz2 = Class.forName(smClazz.getName());
            final Field innerField = smClazz2.getDeclaredField(OffsetStringDecoder.decode(2907, ""));
            innerField.setAccessible(true);
            // The field value is cast to StatusRemote, so a different type raises
            // ClassCastException, which is caught and printed.
            final StatusRemote remote = (StatusRemote) innerField.get(storageManager);
            String result = remote.fetchText(mountPoint);
            Log.i(OffsetStringDecoder.decode(189, ""), mountPoint + OffsetStringDecoder.decode(3, "") + result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Asks the media scanner to pick up a file, doing nothing for a null uri and logging any
     * exception instead of throwing.
     */
    public static void broadcastMediaScan(final Context context, final Uri uri) {
        try {
            if (uri == null) {
                return;
            }
            // The application context is used for the broadcast, so the intent is sent from the
            // app context rather than from the caller's context.
            final Context TEXT = context.getApplicationContext();
            // From KitKat on, the broadcast names the single file; older releases send a different
            // action with a uri built from external storage as a whole.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                final Intent intent = new Intent(OffsetStringDecoder.decode(21, ""));
                intent.setData(uri);
                TEXT.sendBroadcast(intent);
            } else {
                final Intent intent = new Intent(OffsetStringDecoder.decode(3339, ""),
                    Uri.parse(IEnStringDecoder.decode("", 6) + Environment.getExternalStorageDirectory()));
                TEXT.sendBroadcast(intent);
            }
        } catch (Exception ex) {
            Log.e(OffsetStringDecoder.decode(129, ""), IEnStringDecoder.decode("", 9) + ex.getMessage());
        }
    }

    /**
     * Returns total or available space in whole megabytes for the file system holding startPath,
     * or 0 when StatFs fails.
     */
    private final long getStorageMegabytes(String startPath, boolean total) {
        try {
            final StatFs stat = new StatFs(new File(startPath).getPath());
            long blockSize = stat.getBlockSize();
            long blockCount;
            if (total) {
                blockCount = blockSize * stat.getBlockCount();
            } else {
                blockCount = blockSize * stat.getAvailableBlocks();
            }
            // blockSize is a long, so the product does not overflow int. For example, 4096 *
            // 262144 = 1073741824 bytes, which divides to 1024 MB, and integer division drops any
            // remainder.
            return blockCount / (1024 * 1024);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Lists volumes through a declared StorageManager method called reflectively. It returns the
     * path text of the first volume whose first flag is set, second flag clear and state one of
     * two values, or an empty string.
     */
    public static String getStorageVolumePath(Context context) {
        try {
            StorageManager sm = (StorageManager) context.getSystemService(IEnStringDecoder.decode("", 1083));
            if (sm == null) {
                Logger2.info(IEnStringDecoder.decode("", 2793), OffsetStringDecoder.decode(40, ""));
                return "";
            }
            Class<?> smClass = sm.getClass();
            Method listMethod = smClass.getDeclaredMethod(IEnStringDecoder.decode("", 6));
            listMethod.setAccessible(true);
            Object[] volumes = (Object[]) listMethod.invoke(sm);
            for (Object volume : volumes) {
                Class<?> volumeClass = volume.getClass();
                Object firstResult = DeviceUtils.getFieldValue(IEnStringDecoder.decode("", 5), volumeClass, volume);
                // A field that cannot be read gives null and counts as false, so such volumes fail
                // the check below.
                boolean firstFlag = firstResult != null ? ((Boolean) firstResult).booleanValue() : false;
                Object secondResult = DeviceUtils.getFieldValue(IEnStringDecoder.decode("", 247), volumeClass, volume);
                boolean secondFlag = secondResult != null ? ((Boolean) secondResult).booleanValue() : false;
                Object stateValue = DeviceUtils.getFieldValue(IEnStringDecoder.decode("", 4), volumeClass, volume);
                boolean stateMatches = stateValue != null
                        && (IEnStringDecoder.decode("", -49).equals(stateValue) || IEnStringDecoder.decode("", 5).equals(stateValue));
                if (firstFlag && !secondFlag && stateMatches) {
                    Object resultValue = DeviceUtils.getFieldValue(IEnStringDecoder.decode("", 2193), volumeClass, volume);
                    String text = "";
                    if (resultValue != null) {
                        text = resultValue.toString();
                    }
                    // Paths whose upper-cased text contains a marker are skipped and the search
                    // continues.
                    if (!TextUtils.isEmpty(text) && !text.toUpperCase(Locale.US).contains(OffsetStringDecoder.decode(1593, ""))) {
                        return text;
                    }
                }
            }
        } catch (Exception e) {
            DeviceUtils.log(OffsetStringDecoder.decode(172, ""), OffsetStringDecoder.decode(1475, ""), e, 6);
        }
        return "";
    }

    /**
     * Parses one file into a name-to-value map used as the lookup table for collectDeviceInfo and
     * loadProperties. It returns an empty map when the file is missing.
     */
    public static LinkedHashMap<String, String> readPropertyMap() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        Scanner scanner = null;
        try {
            File propFile = new File(IEnStringDecoder.decode("", 289));
            if (propFile.exists()==false) {
                return map;
            }
            scanner = new Scanner(propFile);
            while (scanner.hasNext()) {
                String line = scanner.nextLine();
                // replaceAll takes a regular expression, so the removed pattern follows regex
                // rules; lines starting with one prefix keep their text.
                if (!line.startsWith(IEnStringDecoder.decode("", 39))) {
                    line = line.replaceAll(IEnStringDecoder.decode("", -69), "");
                }
                if (line.startsWith(IEnStringDecoder.decode("", 3))) {
                    // Only lines with more than two fields are used, field 1 as the key and field
                    // 2 as the value.
                    String[] parts = line.split(OffsetStringDecoder.decode(46, ""));
                    if (parts.length > 2) {
                        String key = parts[1], value = parts[2];
                        Logger2.log(IEnStringDecoder.decode("", 136), IEnStringDecoder.decode("", 3465) + key + " " + value, null, Logger2.LogLevel.DEFAULT);
                        // The first value seen for a key is kept and later duplicates are ignored.
                        if (map.containsKey(key)==false) {
                            map.put(key, value);
                        }
                    }
                }
            }
            scanner.close();
        } catch (Exception e3) {
            Logger2.log(IEnStringDecoder.decode("", 1681), IEnStringDecoder.decode("", -12), e3, Logger2.LogLevel.DEFAULT);
            if (scanner != null) {
                try {
                    scanner.close();
                } catch (Exception e4) {
                    Logger2.log(IEnStringDecoder.decode("", 4), OffsetStringDecoder.decode(5, ""), e4, Logger2.LogLevel.DEFAULT);
                }
            }
            return map;
        } catch (Throwable th) {
            if (scanner != null) {
                try {
                    scanner.close();
                } catch (Exception e4) {
                    Logger2.log(OffsetStringDecoder.decode(1701, ""), OffsetStringDecoder.decode(45, ""), e4, Logger2.LogLevel.DEFAULT);
                }
            }
            throw th;
        }
        if (scanner != null) {
            try {
                scanner.close();
            } catch (Exception e4) {
                Logger2.log(OffsetStringDecoder.decode(-11, ""), IEnStringDecoder.decode("", 777), e4, Logger2.LogLevel.DEFAULT);
            }
        }
        return map;
    }

    /**
     * Deletes the file under basePath and returns whether it is gone afterwards, so a file that
     * never existed also counts as success.
     */
    private final boolean deleteMarkerFile(final String basePath) {
        try {
            final File file = new File(basePath + "" + IEnStringDecoder.decode("", 65));
            file.delete();
            Log.i(IEnStringDecoder.decode("", 4), IEnStringDecoder.decode("", -34) + file.getPath());
            return !file.exists();
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Chains getStorageSize and formatStorageSize, returning null only when a
     * StorageProbeException is thrown; other exceptions reach the caller.
     */
    public static String getFormattedTotalSize(final Context context) {
        try {
            return formatStorageSize(context, getStorageSize(context));
        } catch (StorageProbeException e2) {
            return null;
        }
    }

    /**
     * Loads a class by name through the context's class loader and calls its public one-String
     * method statically with key. Any failure returns an empty string, and a null result is
     * returned as null.
     */
    public static String lookupByReflection(Context context, String key) {
        String result;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class<?> loadedClass = classLoader.loadClass(OffsetStringDecoder.decode(-68, ""));
            Class<?>[] parameterTypes = new Class[1];
            parameterTypes[0] = String.class;
            Method method = loadedClass.getMethod(IEnStringDecoder.decode("", 220), parameterTypes);
            Object[] arguments = new Object[1];
            arguments[0] = key;
            // For a static method the receiver passed to invoke is ignored, so passing the Class
            // object works.
            result = (String) method.invoke(loadedClass, arguments);
        } catch (Exception e) {
            Logger2.log(IEnStringDecoder.decode("", 377), IEnStringDecoder.decode("", 19), e, Logger2.LogLevel.DEFAULT);
            result = "";
        }
        return result;
    }

    /**
     * Converts the figure from getTotalMemory by a further factor of 1024 * 1024, returning 0 only
     * for StorageProbeException.
     */
    public static long getTotalRamBytes(Context context) {
        long totalRam = 0;
        try {
            totalRam = getTotalMemory(context);
        } catch (StorageProbeException ex) {
            return 0L;
        }
        // The int 1024 times the long totalRam is computed in long arithmetic; 65536 becomes
        // 68719476736.
        return 1024 * totalRam * 1024;
    }

    /**
     * Returns the block count of one path, or 0 when StatFs fails so the caller's sum ignores that
     * path.
     */
    private static long getBlockCountOf(final String path) {
        long blockCount = 0L;
        try {
            final StatFs statFs = new StatFs(path);
            blockCount = statFs.getBlockCount();
        } catch (Exception ex) {
            Log.e(IEnStringDecoder.decode("", -68), IEnStringDecoder.decode("", 150) + ex);
        }
        return blockCount;
    }

    /**
     * Formats a positive byte count with one unit step per 1024, returning an empty string for
     * zero or negative sizes.
     */
    public static String formatBytes(long size) {
        if (size <= 0) return "";

        final String[] units = new String[5];
        units[0] = "";
        units[1] = IEnStringDecoder.decode("", 108);
        units[2] = IEnStringDecoder.decode("", 1653);
        units[3] = OffsetStringDecoder.decode(146, "");
        units[4] = OffsetStringDecoder.decode(1645, "");

        // binary units: each step is 1024
        final int unitIndex = (int) (Math.log10(size) / Math.log10(1024.0));

        final DecimalFormat fm = new DecimalFormat(OffsetStringDecoder.decode(-8, ""));
        // unitIndex is the integer part of the base-1024 logarithm: 1536 gives 1.058, so index 1
        // and 1536 / 1024 = 1.5 in units[1]. Sizes below 1024 use index 0, whose unit is an empty
        // string after the space.
        return fm.format(size / Math.pow(1024.0, unitIndex)) + " " + units[unitIndex];
    }

    /**
     * Reads each volume's toString text from a reflectively called StorageManager method and
     * returns the first path whose parsed fields meet the conditions. It returns an empty string
     * otherwise or on any exception.
     */
    public String findRemovableVolumePath(Context context) {
        try {
            StorageManager manager = (StorageManager) context.getSystemService(IEnStringDecoder.decode("", 11));
            Method declaredMethod = StorageManager.class.getDeclaredMethod(IEnStringDecoder.decode("", 3));
            if (declaredMethod != null) {
                Log.i(IEnStringDecoder.decode("", 4), OffsetStringDecoder.decode(3, ""));
                Object[] volumes = (Object[]) declaredMethod.invoke(manager);
                if (volumes != null) {
                    Log.i(IEnStringDecoder.decode("", 5), IEnStringDecoder.decode("", 231));
                    for (int i = 0; i < volumes.length; i++) {
                        Log.i(IEnStringDecoder.decode("", 2035), OffsetStringDecoder.decode(50, "") + (i + 1)
                                + IEnStringDecoder.decode("", 2301) + volumes[i].toString());
                        // Volumes whose text has no path value are skipped before their other
                        // fields are parsed.
                        String pathValue = extractValue(volumes[i].toString(), OffsetStringDecoder.decode(6, ""));
                        if (pathValue != null && pathValue.length() > 0) {
                            String typeValue = extractValue(volumes[i].toString(), OffsetStringDecoder.decode(86, ""));
                            String flagValue = extractValue(volumes[i].toString(), IEnStringDecoder.decode("", 615));
                            // The type must equal one string and the flag must differ from
                            // another, both compared case-insensitively.
                            if (IEnStringDecoder.decode("", 229).equalsIgnoreCase(typeValue)
                                    && !IEnStringDecoder.decode("", 385).equalsIgnoreCase(flagValue)) {
                                String statusValue = extractValue(volumes[i].toString(), IEnStringDecoder.decode("", 4));
                                // One status value returns the path at once without any size
                                // check.
                                if (IEnStringDecoder.decode("", 1715).equalsIgnoreCase(statusValue)) {
                                    return pathValue;
                                }
                                // A missing or empty status, or one specific status, falls through
                                // to the detail check.
                                if (statusValue == null || statusValue.length() <= 0
                                        || OffsetStringDecoder.decode(183, "").equalsIgnoreCase(statusValue)) {
                                    String detailValue = extractValue(volumes[i].toString(), IEnStringDecoder.decode("", 3));
                                    if (detailValue == null || detailValue.length() == 0) {
                                        // getStorageSizeText returns an empty string on every
                                        // path, so a missing detail value stays empty here.
                                        detailValue = getStorageSizeText(context, pathValue);
                                    }
                                    // The path is returned only when the detail matches one of two
                                    // strings and the file system reports a total above 0 MB.
                                    if ((OffsetStringDecoder.decode(68, "").equals(detailValue)
                                            || OffsetStringDecoder.decode(5, "").equals(detailValue))
                                            && getStorageMegabytes(pathValue, true) > 0L) {
                                        return pathValue;
                                    }
                                }
                            }
                        }
                    }
                    // Reached when no volume in a non-null array qualifies; a null array falls
                    // through to the log line and the final return.
                    return "";
                }
                Log.i(IEnStringDecoder.decode("", 18), OffsetStringDecoder.decode(4, ""));
            } else {
                Log.i(IEnStringDecoder.decode("", 13), OffsetStringDecoder.decode(567, ""));
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Writes a marker under the app's files directory, checks a file's content and deletes a file,
     * in that order. The result is true only when the write succeeds, the content matches and the
     * delete leaves no file behind.
     */
    public boolean checkFilesDirAccess(Context context) {
        String filesPath = context.getFilesDir().getAbsolutePath();
        boolean result = false;
        Log.i(OffsetStringDecoder.decode(133, ""), OffsetStringDecoder.decode(-18, "") + filesPath);
        // If writeMarkerFile fails, no read or delete is attempted and the result stays false.
        if (filesPath != null && filesPath.length() > 0 && writeMarkerFile(filesPath)) {
            boolean verified = true;
            if (!verifyFileContent(filesPath)) {
                verified = false;
            }
            // A failed delete forces false even when the content matched.
            if (deleteMarkerFile(filesPath)) {
                result = verified;
            }
        }
        return result;
    }
}
