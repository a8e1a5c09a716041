package org.velnovio.wirelessapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves one bitmap as a PNG in a private app directory and loads it back. The setters only change
 * the names used by later calls.
 */
public class BitmapFileStore2 {

    // Default directory and file names are stored encoded
    private String directoryName = StringDecoder.startsWith(102,"/*)./8");
    /**
     * Paths are resolved on every call, so these names can change between calls.
     */
    private String fileName = StringDecoder.startsWith(5,"lkfol${bj");

    private Context context;
    private int version = 0;

    public BitmapFileStore2(Context context) {
        this.context = context;
    }

    /**
     * Uses the given name, not the configured fileName, but the same directory. Returns false when
     * the file is absent.
     */
    public boolean deleteFile(String fileName) {
        File cacheDir = context.getDir(directoryName, Context.MODE_PRIVATE);
        File cacheFile = new File(cacheDir, fileName);
        if (cacheFile.exists()) {
            return cacheFile.delete();
        }
        return false;
    }

    public BitmapFileStore2 setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public BitmapFileStore2 setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
        return this;
    }

    private File getCacheFile() {
        String dirName = directoryName;
        // getDir creates the directory with MODE_PRIVATE if it does not exist yet.
        File cacheDir = context.getDir(dirName, Context.MODE_PRIVATE);
        return new File(cacheDir, fileName);
    }

    public void saveBitmap(Bitmap bitmap) {
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(getCacheFile());
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // Errors are only printed, so the caller gets no sign that saving failed.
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
     * Returns null when the file is missing or cannot be read or decoded.
     */
    public Bitmap loadBitmap() {
        FileInputStream in = null;
        try {
            in = new FileInputStream(getCacheFile());
            Bitmap bmp = BitmapFactory.decodeStream(in);
            return bmp;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return null;
    }

    /**
     * Checks the given name inside the configured directory, ignoring the fileName field.
     */
    public boolean fileExists(String fileName) {
        File cacheDir = context.getDir(directoryName, Context.MODE_PRIVATE);
        File cacheFile = new File(cacheDir, fileName);
        return cacheFile.exists();
    }
}
