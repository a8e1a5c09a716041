package org.velnovio.wirelessapp;

import android.hardware.Camera;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.List;

public class CameraRecorder implements View.OnTouchListener, PreviewCallbacks, DiagnosticListener {
    public static final String FACING_FRONT = "";

    private static String logTag2;
    private static int defaultState;
    private int orientation;
    public RetryTimer helper = new RetryTimer(this);
    private long delayMillis = 5000L;
    private Camera camera;
    private ResultCallback3 callback;
    private FrameLayout previewContainer;
    private RelativeLayout overlayLayout;
    private boolean released;
    private boolean active = false;
    private int cameraId;
    private ImageView autoFocusIcon;

    public static boolean isValid(String facing) {
        return CameraController2.hasFeature(facing);
    }

    public static ImageView getPreviewImage(CameraRecorder recorder) {
        return recorder.autoFocusIcon;
    }

    // Converts a byte count to kilobytes.
    private final long adjustDuration(long duration) {
        try {
            return duration / 1024L;
        } catch (TaskRuntimeException ex) {
            return 0L;
        }
    }

    public static Camera getCamera(CameraRecorder recorder) {
        return recorder.camera;
    }

    private final void releaseRecorder() {
        if (DeviceUtils.SdkVersion.isIceCreamSandwichOrLater()) {
            boolean changed;
            try {
                changed = false;
                Camera.Parameters params = Integer.parseInt("") != 0 ? null : this.camera.getParameters();
                if (params.getMaxNumFocusAreas() > 0) {
                    params.setFocusAreas(null);
                    changed = true;
                }
                if (params.getMaxNumMeteringAreas() > 0) {
                    params.setMeteringAreas(null);
                    changed = true;
                }

                if (changed) {
                    this.applyParameters(params, StringDecoder.startsWith(52, ""));
                }

            } catch (Exception ex) {
                DeviceUtils.log(logTag2, StringDecoder.startsWith(5, ""), ex, 6);
            }
        }
    }

    public static boolean setReleased(CameraRecorder recorder, boolean value) {
        try {
            recorder.released = value;
            return value;
        } catch (TaskRuntimeException ex) {
            return false;
        }
    }

    public static int setDefaultState(int state) {
        try {
            CameraRecorder.defaultState = state;
            return state;
        } catch (TaskRuntimeException ex) {
            return 0;
        }
    }

    // Free space on the data partition, in kilobytes.
    private final long getAvailableBytes() {
        File data = Environment.getDataDirectory();
        StatFs stat = Integer.parseInt("") != 0 ? null : new StatFs(data.getPath());
        int blockSize = stat.getBlockSize();
        long freeBlocks;

        if (Integer.parseInt("") != 0) {
            freeBlocks = 0L;
        } else {
            freeBlocks = (long) stat.getAvailableBlocks();
        }

        return this.adjustDuration(freeBlocks * (long) blockSize);
    }

    private final void logError(String error) {
        DeviceUtils.log(logTag2, error, null, 3);
        if (this.callback != null) {
            WirelessEvent event = Integer.parseInt("") != 0 ? null : new WirelessEvent();
            event.setType(4);
            event.setMessage(error);
            this.callback.onResult(event);
            this.helper.cancelTimer();
        }

    }

    private final void setZoom(int zoom) {
        try {
            int range;
            if (Integer.parseInt("") != 0) {
                range = 1;
            } else {
                range = this.camera.getParameters().getMaxZoom();
            }

            Camera.Parameters params = this.camera.getParameters();
            if (zoom < 0) {
                zoom = 0;
            } else if (zoom > range) {
                zoom = range;
            }

            params.setZoom(zoom);
            List<String> supportedFocusModes = params.getSupportedFocusModes();
            if (DeviceUtils.SdkVersion.isIceCreamSandwichOrLater() && supportedFocusModes.contains(StringDecoder.startsWith(147, ""))) {
                params.setFocusMode(StringDecoder.startsWith(-10, ""));
            }

            this.applyParameters(params, StringDecoder.startsWith(58, ""));
            this.camera.cancelAutoFocus();
            this.releaseRecorder();
        } catch (Exception ex) {
            DeviceUtils.log(logTag2, StringDecryptor.indexOf("", 6), ex, 6);
        }

    }

    // Picks the size with the largest area.
    private static Camera.Size findPreviewSize(List<Camera.Size> sizes) {
        if (sizes.size() == 1) {
            return (Camera.Size) sizes.get(0);
        } else {
            Camera.Size curSize = Integer.parseInt("") != 0 ? null : (Camera.Size) sizes.get(0);

            for (int i = 0; i < sizes.size(); ++i) {
                Camera.Size result = sizes.get(i);

                int curArea = result.width * (Integer.parseInt("") != 0 ? 1 : sizes.get(i).height);
                if (curArea > curSize.width * curSize.height) {
                    curSize = (Camera.Size) sizes.get(i);
                }
            }

            return curSize;
        }
    }

    public static RelativeLayout getOverlayLayout(CameraRecorder recorder) {
        return recorder.overlayLayout;
    }
}
