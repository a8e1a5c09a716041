/*
 * Appends text to a single log file in the app's private files directory through a lazily created,
 * process-wide instance. A static block sets the file name and the enabled flag; the first
 * getInstance call builds the instance, which, if enabled, creates the file when missing, opens it
 * for appending and writes a header line with a timestamp. Each write then adds a suffix to its
 * text and flushes. When setup fails, the stream stays null and writes do nothing.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 Logging to a file
 */
public class FileLogger {

    public static boolean enabled;
    private static String logFileName;

    static {
        // If the name lookup throws, enabled stays false and logFileName stays null, so the
        // constructor opens no file.
        try {
            logFileName = StringDecryptor.indexOf("", 1961);
            enabled = true;
        }
        catch(WirelessSocketError2 e) {
        }
    }

    private OutputStream stream;
    private static FileLogger instance;

    /**
     * enabled is read only here, during the first getInstance call, so changing the public flag
     * after that has no effect on logging.
     */
    private FileLogger() {
        try {
            String fileName = getLogFilePath();
            if(enabled) {
                File file = new File(fileName);
                if (file.exists() == false) {
                    Log.d(StringDecryptor.indexOf("", 136), StringDecryptor.indexOf("", 94));
                    file.createNewFile();
                }
                try {
                    // Passing true appends, so each new process adds to the existing log rather
                    // than truncating it.
                    stream = new FileOutputStream(file, true);
                    stream.write(StringDecoder.startsWith(3, "").getBytes());
                    stream.write(FileUtils2.getTimeStamp().getBytes());
                    stream.write(StringDecryptor.indexOf("", 119).getBytes());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        catch (Exception e) {
            Log.e(StringDecoder.startsWith(495, ""), StringDecoder.startsWith(5, ""), e);
        }
    }

    /**
     * Synchronized so that two threads calling this at the same time cannot both see null and each
     * build an instance with its own stream.
     */
    public static synchronized FileLogger getInstance() {
        if(instance == null) {
            instance = new FileLogger();
        }
        return instance;
    }

    public static String getLogFilePath() {
        try {
            Context ctx = WirelessApplication.getAppContext();
            // The path is the app's files directory, then the platform separator, then
            // logFileName.
            return ctx.getApplicationContext().getFilesDir().toString() + File.separator + logFileName;
        }
        catch(WirelessSocketError2 e) {
        }

        return null;
    }

    /**
     * Synchronized on the instance so entries written from different threads are not interleaved;
     * flushing after every entry pushes each line to the file straight away.
     */
    public synchronized void write(String text) {
        try
        {
            byte[] b = new StringBuilder().append(text).append(StringDecryptor.indexOf("", 1209)).toString().getBytes();
            if(stream != null) {
                stream.write(b);
                stream.flush();
            }
        }
        catch (Exception e) {
            Log.e(StringDecryptor.indexOf("", 59), StringDecryptor.indexOf("", 45), e);
        }
    }
}
