/*
 * Stores one Bitmap as a PNG in an app-private directory from Context.getDir and decodes it back.
 * It also tests, checks and deletes files by path in that directory. save and load always use the
 * fileName field, so setFileName and setDirectoryName, which return this for chaining, must run
 * before them to target another file. Failures in save and load are printed, not thrown.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapFileStore {
    private Context context;

    /**
     * Default directory and file names come from StringLookup and StringDecoder calls when the
     * object is built; the setters below replace them.
     */
    private String directoryName = StringLookup.indexOf("jidab{", 131);
    private String fileName  = StringDecoder.startsWith(-48, "9<341{&9?");
    /**
     * Used as the getDir mode in exists and isEnabled; 0 equals Context.MODE_PRIVATE, so these
     * checks see the same directory as save, load and delete.
     */
    private int flags=0;

    public BitmapFileStore(Context c) {
        context = c;
    }

    /**
     * Checks if file exists
     */
    public boolean exists(String filePath) {
         File file = new File(context.getDir(directoryName, flags), filePath);
        return file.exists();
    }

    /**
     * Checks if the file in the same directory can be read
     */
    public boolean isEnabled(String filePath) {
        File file = new File(context.getDir(directoryName, flags), filePath);
        return file.canRead();
    }

    /**
     * PNG is lossless, so quality 100 has no effect. The stream truncates any existing file before
     * compress runs, so a null bitmap leaves the file empty. The stream is closed in finally
     * either way.
     */
    public void save(Bitmap bitmap) {
        FileOutputStream out = null;

            try {
                File file = resolveFile();
                out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

    }

    /**
     * getDir creates the directory when it is missing, so save can open a new file there at once.
     */
    private final File resolveFile() {
        File dir = context.getDir(directoryName, Context.MODE_PRIVATE);
        File file = new File(dir, fileName);
        return file;
    }

    /**
     * Removes file from private storage
     */
    public boolean delete(String filePath) {
         boolean flag = false;
        File file;
            file = new File(context.getDir(directoryName, Context.MODE_PRIVATE), filePath);
            if (file.exists()) {
                 flag = file.delete();
            }

        return flag;
    }

    /**
     * Returns null when the file is missing, since the FileNotFoundException is caught, or when
     * BitmapFactory cannot decode the bytes.
     */
    public Bitmap load() {
         Bitmap recentBitmap = null;
         FileInputStream fileInputStream = null;
            try {
                File file = resolveFile();
                fileInputStream = new FileInputStream(file);
                recentBitmap = BitmapFactory.decodeStream(fileInputStream);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fileInputStream != null)
                        fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        return recentBitmap;
    }

    public BitmapFileStore setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public BitmapFileStore setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
        return this;
    }

}
