/*
 * Turns a bitmap, or an image behind a content Uri, into a list of 15-digit numbers using ML Kit's
 * Latin text recognizer. recognizeFromUri copies the Uri's content into the app cache, decodes it
 * and hands the bitmap to recognizeBitmap, which starts the asynchronous recognition. A static
 * processing flag, shared with ImeiSuccessListener, turns away overlapping requests with BUSY; it
 * is set when recognition starts and cleared by the success listener or the failure handler.
 * Numbers are pulled from each line, or its elements, by extractImei, and copy, decode and
 * recognition failures go to the CaptureCallback's onError.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImeiTextRecognizer {

    private static final String TAG;
    /**
     * Shared by all callers of this class; true from the start of a recognition until its success
     * listener or failure handler clears it.
     */
    private static boolean processing = false;

    static {
        TAG = "";
    }

    /**
     * Runs text recognition on a bitmap and passes the 15-digit numbers found in it
     * to the supplied CaptureCallback.
     * <p>
     * While a recognition is in progress, further requests are answered at once with an empty list.
     *
     * @param bitmap   the input image to recognize
     * @param callback callback to receive the numbers found or the error message
     */
    public static void recognizeBitmap(Bitmap bitmap, CaptureCallback callback) {
        if (processing) {
            callback.onResult(
                    CaptureCallback.AlertType.BUSY,
                    Collections.emptyList());
            return;
        }
        Logger2.log(TAG, StringDecryptor.indexOf("", 48));
        // Set before the asynchronous call so a request arriving while the task runs gets BUSY.
        processing = true;

        // Rotation 0 means the bitmap is read as already upright.
        InputImage image = InputImage.fromBitmap(bitmap, 0);
        TextRecognizer recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);

        recognizer.process(image)
                .addOnSuccessListener(new ImeiSuccessListener(callback))
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Cleared first so later requests are not answered BUSY after a failure.
                        setProcessing(false);
                        Logger2.logException(TAG, new StringBuilder().append(StringDecoder.startsWith(4, ""))
                                .append(e.getMessage()).toString(), e, Logger2.LogLevel.ERROR);
                        callback.onError(e.getMessage());
                    }
                });
    }

    /**
     * Collects 15-digit numbers from the recognized text, first per line with spaces
     * removed and, where a line holds none, per element of that line.
     *
     * @param result OCR result containing text blocks and lines
     * @return a List of the numbers found, or null if a RecognitionException occurs
     */
    private static List<String> collectImeiCandidates(Text result) {
        try {
            List<String> candidates = new ArrayList<>();
            List<Text.TextBlock> blocks = result.getTextBlocks();
            // No blocks gives an empty list, not null.
            if (blocks.size() == 0) return candidates;

            for (int i = 0; i < blocks.size(); i++) {
                List<Text.Line> lines = blocks.get(i).getLines();

                for (int j = 0; j < lines.size(); j++) {
                    Text.Line line = lines.get(j);
                    // Spaces are removed so a number printed in groups, such as 3512 3456 7890
                    // 123, is read as one 15-digit run.
                    String lineText = line.getText().replace(" ", "");

                    String imei = extractImei(lineText);
                    if (!TextUtils.isEmpty(imei)) {
                        candidates.add(imei);
                        // A line that yields a number adds only that one; its elements are scanned
                        // only when the joined line has none, and the same number is added again
                        // each time it appears on another line.
                        continue;
                    }

                    // Also scan individual elements
                    List<Text.Element> elements = line.getElements();
                    for (int k = 0; k < elements.size(); k++) {
                        Text.Element element = elements.get(k);
                        imei = extractImei(element.getText());
                        if (imei != null) candidates.add(imei);
                    }
                }
            }

            return candidates;
        } catch (RecognitionException ignore) {
        }

        // Reached only when RecognitionException is thrown; ImeiSuccessListener then passes this
        // null to the callback.
        return null;
    }

    /**
     * Reads one column from the first row the ContentResolver returns for the Uri and keeps only
     * its last path segment; gives null when there is no row or the value is null, and the cursor
     * is closed in every case.
     */
    private static String getFileName(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        String fileName = null;
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(StringDecryptor.indexOf("", 212));
                fileName = cursor.getString(columnIndex);
                if (fileName != null) {
                    fileName = new File(fileName).getName();
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return fileName;
    }

    /**
     * Returns the value just stored, or false if RecognitionException is thrown.
     */
    public static boolean setProcessing(boolean processing) {
        try {
            ImeiTextRecognizer.processing = processing;
            return processing;
        } catch (RecognitionException ignore) {
        }

        return false;
    }

    public static void resetProcessing() {
        ImeiTextRecognizer.processing = false;
    }

    /**
     * Copies the Uri's content into a cache file named by getFileName and returns that file, or
     * null if any step throws; a null name makes the File constructor throw, so it also ends in
     * null.
     */
    private static File copyToCache(Uri photoUri) {
        Context context = WirelessApplication.getAppContext();
        String fileName = null;

        try {
            FileInputStream fis = new FileInputStream(context.getContentResolver()
                    .openFileDescriptor(photoUri, "", null).getFileDescriptor());
            fileName = getFileName(context, photoUri);
            File file = new File(context.getCacheDir(), fileName);
            FileOutputStream fos = new FileOutputStream(file);
            IOUtils.copyStream(fis, fos);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return new File(context.getCacheDir(), fileName);
    }

    // Returns a run of 15 digits found in the text, or null.
    private static String extractImei(String text) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (Character.isDigit(ch))
                digits.append(ch);
            else {
                // Scanning stops at a non-digit once 15 digits are held or fewer than 15
                // characters remain after it. For "12a" followed by 15 digits (length 18), at 'a'
                // 15 characters remain, so the 2 digits are dropped and the next 15 are returned
                // at the end.
                if (digits.length() == 15 || (text.length() - (i + 1) < 15)) {
                    break;
                }
                // Shorter runs are discarded here; a run that has grown past 15 digits is left as
                // it is, so the final check returns null.
                if (digits.length() > 0 && digits.length() < 15) {
                    digits.setLength(0);
                }
            }
        }

        return digits.length() == 15 ? digits.toString() : null;
    }

    /**
     * Public entry used by ImeiSuccessListener; returns null whenever collectImeiCandidates does.
     */
    public static List extractImeis(Text result) {
        return collectImeiCandidates(result);
    }

    public static void recognizeFromUri(Uri photoUri, CaptureCallback callback) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_8888 asks for full 32-bit color in the decoded bitmap.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        File file = copyToCache(photoUri);
        // On copy failure the Uri string itself is the error message.
        if (file == null) {
            callback.onError(photoUri.toString());
            return;
        }
        Bitmap bitmap = null;
        try {
            Logger2.log(TAG, new StringBuilder(StringDecryptor.indexOf("", 56))
                                .append(file.getAbsolutePath()).toString());
            bitmap = BitmapFactory.decodeStream(new FileInputStream(file), null, options);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Logger2.log(TAG, new StringBuilder().append(StringDecryptor.indexOf("", 21))
                    .append(file.getAbsolutePath()).toString());
        }
        // Null either because the file could not be opened or because the data was not a decodable
        // image; the path becomes the error message.
        if (bitmap == null) {
            callback.onError(file.getAbsolutePath());
            return;
        }
        // Only a decoded bitmap reaches recognition, which reports through the same callback.
        recognizeBitmap(bitmap, callback);
    }

    public static String getTag() {
        return TAG;
    }
}
