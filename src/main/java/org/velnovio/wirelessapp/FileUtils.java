/*
 * Static file and process helpers. They read the first non-blank line of a file, empty a directory
 * tree, run a shell command for its output, parse a long with fallbacks and probe for a device
 * file. Most methods catch their errors and return null, false or a fallback value rather than
 * throwing, and some report through DebugLog.
 */
package org.velnovio.wirelessapp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileUtils
{
    public static final String EMPTY_STRING = "";
    private static String logTag;

    static {
        try {
            logTag = StringDecoder.startsWith(629, "");
        } catch (FileUtilsException e) {}
    }

    /**
     * Logs the path, then returns null if the file is absent. Otherwise it returns the first line
     * that contains non-whitespace, untrimmed. A file of only blank lines or a read error also
     * gives null, and the reader is closed in finally whenever it was opened.
     */
    public static String readFirstNonBlankLine(String file)
    {
        BufferedReader r = null;
        try
        {
            StringBuilder fileAbsolutePath = new StringBuilder();
            fileAbsolutePath.append(StringDecryptor.indexOf("", 176));
            fileAbsolutePath.append(file);
            DebugLog.logDebug(fileAbsolutePath.toString());
            if (!new File(file).exists())
            {
                fileAbsolutePath = new StringBuilder();
                fileAbsolutePath.append(StringDecryptor.indexOf("", 30));
                fileAbsolutePath.append(file);
                fileAbsolutePath.append(StringDecryptor.indexOf("", 3));
                DebugLog.logDebug(fileAbsolutePath.toString());
                return null;
            }
            File f = new File(file);
            r = new BufferedReader(new FileReader(f));
            String curLine = null;
            while ((curLine = r.readLine()) != null)
            {
                if (curLine.trim().length() > 0)
                {
                    return curLine;
                }
            }

        } catch (Exception e)
        {
            DebugLog.logException(e);
        } finally
        {
            if (r != null)
            {
                try
                {
                    r.close();
                } catch (IOException e)
                {
                }
            }
        }
        return null;
    }

    /**
     * Deletes files throughout the tree but leaves every subdirectory and dirPath itself in place.
     * Failed deletions and exceptions are ignored, and a non-directory makes listFiles return
     * null, so the call does nothing.
     */
    static public void deleteDirectoryContents(File dirPath)
    {
        try
        {
            File[] fileArr = dirPath.listFiles();
            if (fileArr != null)
            {
                final int size = fileArr.length;
                for (int i = 0; i < size; i++)
                {
                    File curFile = fileArr[i];
                    if (curFile.isDirectory())
                    {
                        deleteDirectoryContents(curFile);
                    }
                    else
                    {
                        curFile.delete();
                    }
                }
            }
        } catch (Exception e)
        {
        }

    }



    /**
     * Null and the empty string both map to the helper's fallback. Any other string, even one of
     * only spaces, is returned as it is.
     */
    static public String defaultIfEmpty(String str)
    {
        if (str == null || str.length() == 0)
            return StringDecryptor.indexOf(EMPTY_STRING, 0 + 4 + 4 + 0);
        else
            return str;
    }


    /**
     * Collects standard output in 2048-character chunks until the end of the stream, then waits
     * for the process before returning the text. An I/O failure or interruption returns null.
     */
    public static String runCommand(String cmd) {
        try {
            Process process = Runtime.getRuntime().exec(cmd);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            int read;
            char[] buffer = new char[2048];
            StringBuffer output = new StringBuffer();
            while ((read = reader.read(buffer))>0)
            {
                output.append(buffer, 0, read);
            }
            reader.close();
            // Waits for the command to finish.
            process.waitFor();
            return output.toString();
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            return null;
        }

    }

    /**
     * Three outcomes: "42" gives 42, null or "" gives -1, and text that fails to parse, such as
     * "abc", gives 0.
     */
    public static long parseLongOrDefault(String value)
    {
        try
        {
            if (value != null && !value.isEmpty()) {
                return Long.parseLong(value);
            }
            return -1;
        }
        catch (FileUtilsException | NumberFormatException e)
        {
            return 0;
        }
    }

    /**
     * Returns true once the file at the joined path opens and one line is read, even when readLine
     * returns null on an empty file. Any exception while opening or reading returns false.
     */
    public static boolean checkDeviceFile()
    {
        BufferedReader reader = null;
        String filePath = StringDecoder.startsWith(134, "").concat(StringDecryptor.indexOf("", 7));
        try
        {
            reader = new BufferedReader(new FileReader(new File(filePath)));
            reader.readLine();
        }
        catch (Exception e)
        {
            return false;
        } finally
        {
            if (reader != null)
            {
                try
                {
                    reader.close();
                } catch (IOException e)
                {
                }
            }
        }
        return true;
    }

}
