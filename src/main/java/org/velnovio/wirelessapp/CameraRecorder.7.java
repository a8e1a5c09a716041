package org.velnovio.wirelessapp;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Build;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.FrameLayout;
import java.util.List;

public class CameraRecorder implements View.OnTouchListener, PreviewCallbacks, DiagnosticListener {

    private static String TAG2;
    private static int DEFAULT_STATE;
    private static String TAG;

    private ResultCallback3 callback;
    private FrameLayout previewContainer;
    private OrientationEventListener orientationListener;
    private String outputPath;
    private Boolean ready = true;

    // Per-device preview size overrides; devices that are not listed get null.
    private final Camera.Size pickPreviewSize(List<Camera.Size> sizes) {
        Camera.Size choice = null;

        if (android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 3)) &&
                outputPath.equals(KeyedTextCodec.decode(5, ""))) {
                if (CamcorderProfile.hasProfile(0, 5)) {
                    choice = sizes.get(0);
                } else {
                    DeviceUtils.log(TAG2, TextCodec.decode("", -36), null, 3);
                    choice = null;
                }
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(44, "")) &&
                outputPath.equals(TextCodec.decode("", 3)))) {
            choice = sizes.get(4);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 4)) &&
                outputPath.equals(TextCodec.decode("", 104)))) {
            choice = sizes.get(9);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(101, "")) &&
                outputPath.equals(TextCodec.decode("", 37)))) {
            choice = sizes.get(2);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 6)) &&
                outputPath.equals(KeyedTextCodec.decode(116, "")))) {
            choice = sizes.get(9);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 36)) &&
                outputPath.equals(KeyedTextCodec.decode(11, "")))) {
            choice = sizes.get(0);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(441, "")) &&
                outputPath.equals(KeyedTextCodec.decode(3, "")))) {
            choice = sizes.get(3);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 199)) &&
                outputPath.equals(TextCodec.decode("", 319)))) {
            choice = sizes.get(5);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 1037)) &&
                outputPath.equals(KeyedTextCodec.decode(60, "")))) {
            choice = sizes.get(2);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(36, "")) &&
                outputPath.equals(TextCodec.decode("", 665)))) {
            choice = sizes.get(7);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 3)) &&
                outputPath.equals(KeyedTextCodec.decode(63, "")))) {
            choice = sizes.get(1);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 6)) &&
                outputPath.equals(KeyedTextCodec.decode(2, ""))) ||
                (android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 5)) &&
                outputPath.equals(KeyedTextCodec.decode(825, "")))) {
            choice = sizes.get(2);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(405, "")) &&
                outputPath.equals(TextCodec.decode("", 13)))) {
            choice = sizes.get(2);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 83)) &&
                outputPath.equals(TextCodec.decode("", 29)))) {
            choice = sizes.get(3);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(12, "")) &&
                outputPath.equals(KeyedTextCodec.decode(-50, "")))) {
            choice = sizes.get(2);
        } else if (android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(273, ""))) {
            choice = sizes.get(5);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 3)) &&
                outputPath.equals(KeyedTextCodec.decode(-13, "")))) {
            choice = sizes.get(6);
        } else if (android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(3, ""))) {
            // Take the last supported size
            int max = sizes.size();
            choice = (max > 0)
                    ? sizes.get(max - 1)
                    : sizes.get(0);
        } else if (android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(4, ""))) {
            choice = sizes.get(3);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(3591, "")) &&
                outputPath.equals(TextCodec.decode("", 6)))) {
            choice = sizes.get(3);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(6, "")) &&
                outputPath.equals(TextCodec.decode("", 88)))) {
            choice = sizes.get(4);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(1053, "")) ||
                android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(-8, "")))) {
            choice = chooseOptimalSize(sizes, previewContainer.getWidth(), previewContainer.getHeight());
        } else if (android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 5))) {
            choice = sizes.get(13);
        } else if (android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(2907, ""))) {
            choice = chooseOptimalSize(sizes, previewContainer.getWidth(), previewContainer.getHeight());
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(57, "")) &&
                outputPath.equals(TextCodec.decode("", 783)))) {
            choice = sizes.get(1);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(21, "")) &&
                outputPath.equals(KeyedTextCodec.decode(285, "")))) {
            choice = sizes.get(1);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 3)) &&
                outputPath.equals(TextCodec.decode("", 95)))) {
            choice = sizes.get(3);
        } else if (android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(27, "")) &&
                outputPath.equals(KeyedTextCodec.decode(627, ""))) {
            choice = sizes.get(0);
        } else if (android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(741, ""))) {
            choice = sizes.get(1);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 5)) &&
                outputPath.equals(TextCodec.decode("", 140)))) {
            choice = sizes.get(0);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 6)) &&
                outputPath.equals(TextCodec.decode("", 174)))) {
            choice = sizes.get(1);
        } else if (android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 22)) &&
                outputPath.equals(TextCodec.decode("", 6))) {
            choice = sizes.get(2);
        } else if (android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 63)) &&
                outputPath.equals(KeyedTextCodec.decode(-71, ""))) {
            choice = sizes.get(3);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 6)) &&
                outputPath.equals(KeyedTextCodec.decode(64, "")))) {
            choice = sizes.get(2);
        } else if (android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(227, "")) &&
                outputPath.equals(TextCodec.decode("", 3))) {
            choice = sizes.get(4);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(-55, "")) &&
                outputPath.equals(KeyedTextCodec.decode(4, "")))) {
            choice = sizes.get(0);
        } else if (android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 221)) &&
                outputPath.equals(KeyedTextCodec.decode(65, ""))) {
            choice = sizes.get(3);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 1007)) &&
                outputPath.equals(KeyedTextCodec.decode(92, "")))) {
            choice = sizes.get(7);
        }

        return choice;
    }

    public static void refresh(CameraRecorder recorder) {
        recorder.refresh();
    }

    public static String getTag() {
        return TAG;
    }

    public static int getDefaultState() {
        return DEFAULT_STATE;
    }

    public static ResultCallback3 getCallback(CameraRecorder recorder) {
        return recorder.callback;
    }
}
