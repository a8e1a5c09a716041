/*
 * Runs storage checks: it reports total and free space through DeviceUtils, writes, reads back and
 * deletes a plain file under the base path, does a similar create, read and delete round trip
 * inside a DocumentFile directory via the ContentResolver, and can ask the user for volume access.
 * Each of the six file checks returns false when any step throws, logging the failure under logTag
 * rather than propagating it. The verify methods pass only when the trimmed text read back equals
 * an expected string, so they depend on a matching file having been written first.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;

public class StorageFileHelper {
    /**
     * Tag for every log call in this class; set once by the static initializer and left null if
     * the lookup throws StorageException.
     */
    public static String logTag;

    static {
        try {
            logTag = StringLookup.indexOf("", 45);
        } catch (StorageException ex) {
        }
    }

    /**
     * The flag passed to getStorageSizeMb picks total (false) or free (true) space for the path; a
     * StorageException gives 0 in this method and the three below.
     */
    public long getInternalSizeBytes() {
        try {
            return DeviceUtils.getStorageSizeMb(getBasePath(), false);
        }
        catch (StorageException ex) {
            return 0;
        }
    }

    public long getInternalFreeBytes() {
        try {
            return DeviceUtils.getStorageSizeMb(getBasePath(), true);
        }
        catch (StorageException ex) {
            return 0;
        }
    }

    public long getExternalSizeBytes() {
        try {
            return DeviceUtils.getStorageSizeMb(getExternalPath(), false);
        }
        catch (StorageException ex) {
            return 0;
        }
    }

    public long getExternalFreeBytes() {
        try {
            return DeviceUtils.getStorageSizeMb(getExternalPath(), true);
        }
        catch (StorageException ex) {
            return 0;
        }
    }

    /**
     * Returns null on StorageException; callers join this with a file name, so a null base path
     * becomes the text "null" at the start of that name.
     */
    public String getBasePath() {
        try {
            DeviceUtils du = new DeviceUtils();
            return du.findExternalStoragePath();
        } catch (StorageException e) {
            return null;
        }
    }

    public String getExternalPath() {
        return DeviceUtils.findExternalStoragePath();
    }

    // Asks the user for access to the storage volume that holds the base path.
    public void requestStorageAccess(Activity activity, Context context) {
        try {
            String extPath = DeviceUtils.findExternalStoragePath();
            StorageManager sm = (StorageManager) context.getSystemService(StringLookup.indexOf("", 125));
            StorageVolume volume = sm.getStorageVolume(new File(extPath));
            // A null directory name asks for the whole volume; the answer comes back to the
            // activity's onActivityResult under request code 42.
            Intent intent = volume.createAccessIntent(null);
            activity.startActivityForResult(intent, 42);
        }
        catch (Exception ex) {
            // Any failure on the way is logged at ERROR and no request is started.
            DeviceUtils.log(logTag, StringCodec.startsWith(144, ""), ex, Log.ERROR);
        }
    }

    public boolean isMounted() {
        return DeviceUtils.hasStorageSpace();
    }

    public boolean isWriteProtected() {
        return false;
    }

    public boolean writeMarkerFile() {
        try {
            File file = new File(getBasePath() + "" + StringLookup.indexOf("", 153));
            // createNewFile runs only when the file is missing, and FileWriter without the append
            // flag truncates it, so each call leaves only the marker text.
            if (!file.exists()) {
                file.createNewFile();
            }
            BufferedWriter out = new BufferedWriter(new FileWriter(file));
            out.write(StringLookup.indexOf("", 16));
            out.close();
            DeviceUtils.log(logTag, new StringBuilder().append(StringCodec.startsWith(2, "")).append(file.getPath()).toString(), null, Log.INFO);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            DeviceUtils.log(logTag, StringCodec.startsWith(1107, ""), e, Log.ERROR);
        }
        return false;
    }

    public boolean verifyFileContent() {
        try {
            File f = new File(getBasePath() + "" + StringLookup.indexOf("", 6));
            BufferedReader bufferedReader = new BufferedReader(new FileReader(f));
            StringBuilder stringBuilder = new StringBuilder();
            String line = null;
            // readLine drops line endings, so each line is given back a "\n"; the trim before
            // comparing removes the last one, turning "abc\n" into "abc".
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line + "\n");
            }
            bufferedReader.close();
            DeviceUtils.log(logTag, new StringBuilder().append(StringLookup.indexOf("", 1353))
                    .append(f.getPath())
                    .append("")
                    .append(stringBuilder.toString())
                    .toString(), null, Log.INFO);
            // Exact match after trimming outer whitespace, so extra lines or a case difference
            // give false.
            return stringBuilder.toString().trim().equals(StringCodec.startsWith(-15, ""));
        }
        catch (Exception ex) {
            ex.printStackTrace();
            DeviceUtils.log(logTag, StringCodec.startsWith(-94, ""), ex, Log.ERROR);
        }
        return false;
    }

    public boolean deleteMarkerFile() {
        try {
            File file = new File(getBasePath() + "" + StringLookup.indexOf("", 6));
            // The result of delete is not used; success is judged by exists() afterwards, so a
            // file that was already missing also returns true.
            file.delete();
            DeviceUtils.log(logTag, new StringBuilder().append(StringLookup.indexOf("", 5))
                    .append(file.getPath()).toString(), null, Log.INFO);
            if (!file.exists()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            DeviceUtils.log(logTag, StringLookup.indexOf("", -82), e, Log.ERROR);
        }
        return false;
    }

    public boolean createOutputFile(DocumentFile doc, Context context) {
        try {
            // createFile takes the MIME type first and the display name second, and returns null
            // on failure, which makes getUri throw and the method return false.
            DocumentFile file =
                    doc.createFile(StringLookup.indexOf("", 62), StringCodec.startsWith(285, ""));
            OutputStream outputStream = context.getContentResolver().openOutputStream(file.getUri());
            PrintWriter writer = new PrintWriter(outputStream);
            writer.println(StringCodec.startsWith(3, ""));
            writer.flush();
            // Closing the PrintWriter also closes the underlying output stream.
            writer.close();
            return true;
        }
        catch (Exception ex) {
            DeviceUtils.log(logTag, StringCodec.startsWith(-38, ""), ex, Log.ERROR);
            ex.printStackTrace();
        }
        return false;
    }
    public boolean deleteTargetFile(DocumentFile doc) {
        try {
            // findFile returns null when no child has that name; the delete call then throws into
            // the catch and the method returns false.
            DocumentFile file = doc.findFile(StringLookup.indexOf("", 35));
            file.delete();
            if (!file.exists()) {
                return true;
            }
        }
        catch (Exception ex) {
            DeviceUtils.log(logTag, StringCodec.startsWith(4, ""), ex, Log.ERROR);
            ex.printStackTrace();
        }
        return false;
    }

    public boolean verifyDocumentContent(DocumentFile doc, Context context) {
        try {
            DocumentFile file =
                    doc.findFile(StringCodec.startsWith(141, ""));
            InputStream inputStream = context.getContentResolver().openInputStream(file.getUri());
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                // Each line is also logged on its own at error level before the whole text is
                // logged at DEBUG.
                Log.e(logTag, StringLookup.indexOf("", 132) + line);
                sb.append(line + "\n");
            }
            reader.close();
            DeviceUtils.log(logTag, StringLookup.indexOf("", 893) +
                    sb.toString(), null, Log.DEBUG);
            // Same exact, trimmed comparison as verifyFileContent, against this method's own
            // expected string.
            return sb.toString().trim().equals(StringCodec.startsWith(735, ""));
        }
        catch (Exception ex) {
            DeviceUtils.log(logTag, StringCodec.startsWith(5, ""), ex, Log.ERROR);
        }
        return false;
    }
}
