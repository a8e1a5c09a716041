package org.velnovio.wirelessapp;

import android.os.Build;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class CameraRecorder implements View.OnTouchListener, PreviewCallbacks, DiagnosticListener {
    private static String logTag;
    private static String logTag2;
    private boolean active;
    private FrameLayout previewContainer;
    private String outputPath;
    private View focusIndicator;
    private int rotation;
    private OrientationEventListener orientationListener;
    private RelativeLayout rootLayout;
    private boolean enabled = false;

    // Returns false when the device model, alone or together with outputPath, matches an excluded entry.
    private final boolean isBlacklistedDevice() {
        try {
            String model = Build.MODEL;
            String manufacturer = Build.MANUFACTURER;
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 21))) {
                return false;
            }
            if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", -56))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 17 * 37))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(5, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 93 - 82))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(-62, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 29 * 9))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 6)) || model.equalsIgnoreCase(StringDecryptor.indexOf("", 5))) {
                if (this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 256 / 0) : StringDecryptor.indexOf("", 257 / 72))) {
                    return false;
                }
            }
            if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 1815, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 256 / 256) : StringDecryptor.indexOf("", 830 / 190))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 387))
                    && this.outputPath.equals(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 208, ""))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(95, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 61 * 43))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 6))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(-28, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 90 + 109))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 14))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 80 - 33))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 3))
                    && this.outputPath.equals(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : -17, ""))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 3))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 17 * 53))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(111, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 256 / 256) : StringDecryptor.indexOf("", 681 / 150))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(-52, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", -59 - -22))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 6))
                    && this.outputPath.equals(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 3, ""))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 131))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 23 * 59))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 77))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 256 / 256) : StringDecryptor.indexOf("", 1078 / 251))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 2585))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 256 / 0) : StringDecryptor.indexOf("", 160 / 42))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 6))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 256 / 0) : StringDecryptor.indexOf("", 169 / 40))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(63, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 1) : StringDecryptor.indexOf("", 1 - -40))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(130, ""))
                    && this.outputPath.equals(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 17, ""))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(375, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", -39 - -25))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(114, ""))
                    && this.outputPath.equals(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 119, ""))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 2565))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", -85 + 90))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(35, ""))
                    && this.outputPath.equals(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 3, ""))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(34, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 1) : StringDecryptor.indexOf("", 2 + 20))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 987))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 6))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 1219))
                    && this.outputPath.equals(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 575, ""))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(243, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 70 + 45))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(2537, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", -6 - -48))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(75, ""))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(-85, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 7 * 21))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 3))
                    && this.outputPath.equals(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : -9, ""))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 595))
                    && this.outputPath.equals(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 45, ""))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(-4, ""))
                    && this.outputPath.equals(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 0 : 11 * 63, ""))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(1003, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 25 * 13))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(4, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 99 + 93))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(1485, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 29 - 53))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 28))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(6, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 256 / 0) : StringDecryptor.indexOf("", 434 / 89))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", -125))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 256 / 0) : StringDecryptor.indexOf("", 673 / 114))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 33))
                    && this.outputPath.equals(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 5, ""))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 3))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 29 * 53))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(-81, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 33 * 15))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(4, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", -41 - -27))) {
                return false;
            }
            return !Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", 143))
                    || !this.outputPath.equals(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 279, ""));
        } catch (TaskRuntimeException e) {
            return false;
        }
    }

    public static View getOverlay(CameraRecorder recorder) {
        return recorder.focusIndicator;
    }

    private final void release() {
        String tag = logTag2;
        String message = Integer.parseInt("") != 0 ? StringDecoder.startsWith(1, null) : StringDecoder.startsWith(5, "");
        CameraRecorder recorder = null;
        if (Integer.parseInt("") == 0) {
            DeviceUtils.log(tag, message, null, 4);
            recorder = this;
        }
        recorder.active = false;
        FrameLayout container = this.previewContainer;
        if (container != null) {
            container.removeAllViews();
        }
        releaseCamera();
        this.previewContainer = null;
        OrientationEventListener orientationEventListener2 = this.orientationListener;
        if (orientationEventListener2 != null) {
            orientationEventListener2.disable();
        }
    }
}
