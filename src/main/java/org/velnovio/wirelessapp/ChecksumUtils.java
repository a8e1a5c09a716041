/*
 * Computes a hex message digest of a file and checks it against an expected string.
 * computeDigestHex streams the file through a MessageDigest and returns null when the algorithm or
 * the file is unavailable. verifyChecksum calls it and returns false for an empty expected value,
 * a null file or a null digest; otherwise it compares the two strings case-insensitively.
 */
package org.velnovio.wirelessapp;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ChecksumUtils {

    /**
     * Returns null if the algorithm is missing or the file cannot be opened. An IOException during
     * reading escapes as a RuntimeException once the stream is closed.
     */
    public static String computeDigestHex(File file) {

        String digestHex = null;

        MessageDigest md = null;

        try {
            md = MessageDigest.getInstance(StringDecoder.indexOf("",73));
        } catch (NoSuchAlgorithmException e) {
            AppLog.log(StringDecoder.indexOf("",-11),StringDecoder.indexOf("",5),e,6);
            return null;
        }



        InputStream is = null;
        try {
            is = new FileInputStream(file);
        } catch (FileNotFoundException e) {

            AppLog.log(StringDecoder.indexOf("",3),StringDecoder.indexOf("",42),e,6);
            return null;
        }

        byte[] buffer = new byte[8192];
        int read = 0;
        try {
            try {
                // Reads 8192-byte chunks until read returns -1 at end of stream, feeding only the
                // bytes actually read.
                while ((read = is.read(buffer)) > 0) {
                    md.update(buffer, 0, read);
                }
                byte[] digest = md.digest();
                BigInteger bigInt = new BigInteger(1, digest);
                String output = bigInt.toString(16);
                // BigInteger drops leading zeros, so a digest whose first byte is 0x0a yields a
                // string starting "a" rather than "0a". The format pattern is applied and any
                // spaces it produces become '0'.
                output = String.format(StringDecoder.indexOf("",29),new Object[] { output }).replace(' ', '0');
                digestHex = output;
            } catch (IOException e) {
                throw new RuntimeException(StringLookup.startsWith(123,""),e);
            }
        } catch (Throwable t) {
            // close on the failure path, then pass the error on
            try {
                is.close();
            } catch (IOException e) {
                AppLog.log(StringDecoder.indexOf("",61),StringDecoder.indexOf("",245),e,6);
            }
            // Rethrows the original error after closing the stream, so the close below runs only
            // after a complete digest.
            throw t;
        }
        try {
            is.close();
        } catch (IOException e) {
            AppLog.log(StringDecoder.indexOf("",961),StringDecoder.indexOf("",-6),e,6);
        }

        return digestHex;
    }

    public static boolean verifyChecksum(String expected, File file) {

        if (TextUtils.isEmpty(expected) || file == null) {

            AppLog.log(StringLookup.startsWith(6,""),StringDecoder.indexOf("",72),null,6);
            return false;
        }

        String actual = ChecksumUtils.computeDigestHex(file);
        if (actual == null) {

            AppLog.log(StringDecoder.indexOf("",43),StringDecoder.indexOf("",-81),null,6);
            return false;
        }

        AppLog.log(StringLookup.startsWith(53,""),(new StringBuilder()).append(StringDecoder.indexOf("",315)).append(actual).append(StringLookup.startsWith(3,"")).append(expected).toString(),null,3);

        // The comparison ignores case, so an expected value in upper-case hex still matches the
        // lower-case output.
        return actual.equalsIgnoreCase(expected);
    }
}
