package org.velnovio.wirelessapp;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the summary image that the server sends (base64) into the app's pictures folder, and shows short messages.
 */
public class ConnectivityUtil2 {

    /** Writes the decoded image to a new file; false when it cannot be decoded or written. */
    public static boolean saveImage(Context context, String base64) {
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            if (!dir.exists() && !dir.mkdirs()) {
                return false;
            }
            File file = new File(dir, "summary_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            return true;
        } catch (IllegalArgumentException | IOException e) {
            return false;
        }
    }

    public static void showToast(String message) {
        ToastHelper.show(message);
    }
}
