// Stand-in for firebase-ml-vision (not served by any registry). It labels the frame it is given by
// plain pixel work: the colour family that most pixels fall in ("Black", "White", "Gray", "Red",
// "Green", "Blue"), with the share of those pixels as confidence. No model, no network.
package com.google.firebase.ml.vision.label;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.util.ArrayList;
import java.util.List;

public class FirebaseVisionImageLabeler {

    private static final String[] NAMES = {"Black", "White", "Gray", "Red", "Green", "Blue"};

    public Task<List<FirebaseVisionImageLabel>> processImage(FirebaseVisionImage image) {
        List<FirebaseVisionImageLabel> labels = new ArrayList<>();
        Bitmap bitmap = image.getBitmapForDebugging();
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return Tasks.forResult(labels);
        }
        int[] counts = new int[NAMES.length];
        int total = 0;
        int stepX = Math.max(1, bitmap.getWidth() / 32);
        int stepY = Math.max(1, bitmap.getHeight() / 32);
        for (int y = 0; y < bitmap.getHeight(); y += stepY) {
            for (int x = 0; x < bitmap.getWidth(); x += stepX) {
                counts[family(bitmap.getPixel(x, y))]++;
                total++;
            }
        }
        for (int i = 0; i < NAMES.length; i++) {
            if (counts[i] > 0) {
                labels.add(new FirebaseVisionImageLabel(NAMES[i], "/color/" + i, counts[i] / (float) total));
            }
        }
        labels.sort((a, b) -> Float.compare(b.getConfidence(), a.getConfidence()));
        return Tasks.forResult(labels);
    }

    private static int family(int pixel) {
        int r = Color.red(pixel);
        int g = Color.green(pixel);
        int b = Color.blue(pixel);
        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));
        if (max < 50) {
            return 0;
        }
        if (min > 205) {
            return 1;
        }
        if (max - min < 30) {
            return 2;
        }
        if (max == r) {
            return 3;
        }
        return max == g ? 4 : 5;
    }
}
