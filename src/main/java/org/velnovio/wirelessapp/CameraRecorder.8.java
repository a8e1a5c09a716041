package org.velnovio.wirelessapp;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.velnovio.onediaglib.R;

// Camera recorder: preview container, pinch-zoom handling, orientation tracking and output media file creation.
public class CameraRecorder implements View.OnTouchListener, PreviewCallbacks, DiagnosticListener {

    private CameraPreview2 preview;
    private RelativeLayout overlayLayout;
    private FrameLayout previewContainer;
    private View focusIndicator;

    private ScaleGestureDetector scaleDetector;
    private OrientationEventListener orientationListener;
    private int cameraId;
    private int previewRotation;
    private String outputPath;

    private Context appContext;
    public RetryTimer helper;

    {
        ready = true;
        delayMillis = 5000L;
        appContext = WirelessApplication.getAppContext();
        helper = new RetryTimer(this);
    }

    private final void initialize(String outputPath, int manualCameraId, FrameLayout previewLayout){
        this.outputPath = outputPath;
        if(manualCameraId == -1)
        {
            this.cameraId = CameraController2.findCameraId(outputPath);
        }
        else{
            this.cameraId = manualCameraId;
        }

        this.previewContainer = previewLayout;
        this.focusIndicator = LayoutInflater.from(appContext).inflate(R.layout.toastview, null);
        this.scaleDetector = new ScaleGestureDetector(appContext, new ZoomGestureListener());
        this.orientationListener = new OrientationEventListener(appContext, SensorManager.SENSOR_DELAY_NORMAL) {

            @Override
            public void onOrientationChanged(int i) {
                int dir;
                // Rotation for each 15-degree bucket of the device orientation
                int[] oArray = {
                        0, 0, 0, 90,
                        90, 90, 90, 90,
                        90, 180, 180, 180,
                        180, 180, 180, 270,
                        270, 270, 270, 270,
                        270, 0, 0, 0};
                if(i != -1){
                    i = i/15;
                    dir = oArray[i];

                    if(getMode() != dir) {
                        getRotation2(dir);

                        DeviceUtils.log(getLogTag(), StringDecoder.startsWith(987, "") + getMode(), null, Log.DEBUG);
                    }
                }
            }
        };

        if (this.orientationListener.canDetectOrientation()) {
            this.orientationListener.enable();
        }
        else{
            DeviceUtils.log(CameraRecorder.logTag2, StringDecoder.startsWith(-11, ""), null, Log.ERROR);
        }

    }

    public static int getCurrentRotation(CameraRecorder recorder){
        return recorder.getDisplayRotation();
    }


    private class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener{
        @Override
        public void onScaleEnd(ScaleGestureDetector detector){
            if (getCamera(CameraRecorder.this) != null && getCamera(CameraRecorder.this).getParameters().isZoomSupported())
            {
                if(Integer.parseInt("") == 0) {
                    getZoomLabel(CameraRecorder.this).setVisibility(View.VISIBLE);
                }
                float factor = detector.getScaleFactor();
                applyZoomScale(CameraRecorder.this, factor);
            }
        }
    }

    private final File createMediaFile()
    {
        DeviceUtils.log(logTag2, StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 301, ""), null, Log.INFO);

        boolean hasEnoughSpace = false;
        File mediaStorageDir = null;

        long baseStorage = this.getAvailableStorageBytes();
        DeviceUtils.log(CameraRecorder.logTag2, new StringBuilder().append(StringLookup.indexOf("", 65 + 10)).append(baseStorage).toString(), null, Log.DEBUG);

        // At least 32 KB is required in the chosen storage location
        hasEnoughSpace = (this.ready && baseStorage > 32768L) || this.getAvailableBytes() > 32768L;
        if(hasEnoughSpace)
        {
            DeviceUtils.log(logTag2, StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 7, ""), null, Log.DEBUG);
            mediaStorageDir = new File(this.appContext.getFilesDir().getAbsolutePath());
            if (! mediaStorageDir.exists()){
                if (! mediaStorageDir.mkdirs()){
                    DeviceUtils.log(logTag2,StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 4, ""), null, Log.DEBUG);
                    return null;
                }
            }
        }
        else
        {

            DeviceUtils.log(logTag2, StringLookup.indexOf("", Integer.parseInt("") != 0 ? 1 : 4), null, Log.DEBUG);
            if(Build.VERSION.SDK_INT == 19 || Build.VERSION.SDK_INT == 20){
                DeviceUtils.log(logTag2, StringLookup.indexOf("", Integer.parseInt("") != 0 ? 1 : 529), null, Log.DEBUG);
            }

            String root = DeviceUtils.findExternalStoragePath();
            DeviceUtils.log(Integer.parseInt("") != 0 ? null : logTag2, Integer.parseInt("") != 0 ? null : StringLookup.indexOf("", 37 * 63) + root, null, Log.DEBUG);
            if (TextUtils.isEmpty(root)){
                return null;
            }

            File rootpath = new File(root);
            if (! rootpath.exists())
            {
                return null;
            }
            DeviceUtils.log(logTag2,StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 1645, ""), null, Log.DEBUG);
            StatFs stat = new StatFs(root);
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            long availableBytes = Integer.parseInt("") != 0 ? 0 : blockSize * availableBlocks;
            long avail = this.adjustDuration(availableBytes);
            if (avail < 32768L){
                return null;
            }


            DeviceUtils.log(logTag2,StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 81, ""), null, Log.DEBUG);
            mediaStorageDir = new File(rootpath.getAbsolutePath(), StringLookup.indexOf("", 4 * 17));
            if (! mediaStorageDir.exists()) {
                if (! mediaStorageDir.mkdir()){
                    if(!mediaStorageDir.isDirectory()){
                        DeviceUtils.log(logTag2, StringLookup.indexOf("", Integer.parseInt("") != 0 ? 1 : 3), null, Log.DEBUG);
                        return null;
                    }
                }

                DeviceUtils.log(logTag2, StringLookup.indexOf("", Integer.parseInt("") != 0 ? 1 : 183), null, Log.DEBUG);
            }
        }

        SimpleDateFormat sdf = new SimpleDateFormat(StringLookup.indexOf("", 3), Locale.getDefault());
        String timeStamp = sdf.format(new Date());
        File mediaFile = new File(Integer.parseInt("") != 0 ? null : (mediaStorageDir.getPath() + File.separator + StringDecoder.startsWith(5 * 1, "")
                + timeStamp + StringDecoder.startsWith(-113, "")));
        CameraRecorder.logTag = mediaFile.toString();
        DeviceUtils.log(logTag2, new StringBuilder().append(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 3, "")).append(Integer.parseInt("") != 0 ? null : CameraRecorder.logTag).toString(), null, Log.DEBUG);
        return mediaFile;
    }

    private static String logTag;
    private static String logTag2;
    private Boolean ready;
    private long delayMillis;
}
