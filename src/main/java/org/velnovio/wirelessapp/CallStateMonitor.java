/*
 * Blinks a camera flash as a probe and reports the outcome through an EventSink. probeDevice()
 * resets count, picks maxCount and posts message 201 to the Handler. Message 201 calls
 * startFlash() while count is below maxCount, and message 200 turns the flash off via
 * updateFlash(); the two alternate, lit for 3 s and then dark for 2 s. When count reaches
 * maxCount, status 0 is reported with maxCount as the result. camera, torchOn and the SurfaceView
 * preview are shared between the flash methods and the SurfaceHolder callbacks, which finish
 * lighting the torch on some paths.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * All status reports reuse one statusReporter, which is created only in setCallback(). Every use
 * is guarded by a callback != null check, so reports stay off until a sink is set.
 */
public class CallStateMonitor implements Connectable, SurfaceHolder.Callback
{
    private SurfaceView preview = null;
    private SurfaceHolder holder = null;
    private Camera camera;
    private Context context;
    /**
     * Receives the SurfaceView that startFlash() adds when the torch needs a preview surface.
     */
    private FrameLayout container;
    private EventSink callback;
    private WirelessEvent statusReporter;
    /**
     * Holds the last intent broadcast by the model-specific flash on and off paths.
     */
    private Intent broadcastIntent;
    private boolean surfaceReady;
    private boolean running = false;
    /**
     * Restarted with RetryTimer.delayMillis on each flash change, scheduled when the camera opens
     * and cancelled in release().
     */
    private RetryTimer deviceHelper;
    private String statusText;
    private boolean useFrontCamera;
    /**
     * Set to true once the flash has been lit, either directly in startFlash() or later in
     * surfaceCreated(). updateFlash() reads it and skips the camera calls when it is false.
     */
    private boolean torchOn;

    public CallStateMonitor(FrameLayout frameLayout)
    {
        container = frameLayout;
        context = WirelessApplication.getAppContext();
        deviceHelper = new RetryTimer(this);
    }

    public void setCallback(EventSink eventSink)
    {
        callback = eventSink;
        statusReporter = new WirelessEvent();
    }

    /**
     * count goes up on every call, including calls that fail or return early, so a failed blink
     * still uses up one of the maxCount attempts.
     */
    public void startFlash(boolean on)
    {
        count += 1;

        this.deviceHelper.restartTimer(RetryTimer.delayMillis);

        // For one matching model, the flash is switched by a broadcast with a boolean extra of
        // true, and the camera is never touched.
        if (Build.MODEL.equalsIgnoreCase(TextCodec.decode(211, ""))) {
            Intent torchStartIntent = broadcastIntent = new Intent(StringCodec.decode("", 3245));
            torchStartIntent.putExtra(TextCodec.decode(4, ""), true);
            context.sendBroadcast(broadcastIntent);
            return;
        }

        // Only these models open the camera here; on other models openCamera() must already have
        // run, or the null check below reports status 256.
        if (Build.MODEL.equalsIgnoreCase(StringCodec.decode("", 5)) || Build.MODEL.equalsIgnoreCase(TextCodec.decode(7, "")) || Build.MODEL.equalsIgnoreCase(StringCodec.decode("", 713))) {
            openCamera();
        }

        if (camera == null) {
            DeviceUtils.log(TextCodec.decode(6, ""), StringCodec.decode("", 160), null, Log.DEBUG);

            statusText += TextCodec.decode(33, "");

            if (callback != null) {
                statusReporter.setStatus(256);
                statusReporter.setMessage(StringCodec.decode("", 105));

                callback.onStatusChanged(statusReporter);
            }

            return;
        }

        try {
            Camera.Parameters params;

            DeviceUtils.log(TextCodec.decode(137, ""), StringCodec.decode("", 32), null, Log.DEBUG);
            // Status 2 is reported when the package manager lacks the checked feature, unless the
            // model matches one of the two exempt models.
            if (!context.getPackageManager().hasSystemFeature(StringCodec.decode("", 1749)) && !StringCodec.decode("", 173).equalsIgnoreCase(Build.MODEL) && !TextCodec.decode(97, "").equalsIgnoreCase(Build.MODEL)) {
                DeviceUtils.log(TextCodec.decode(110, ""), TextCodec.decode(6, ""), null, Log.DEBUG);

                torchOn = false;

                statusText += StringCodec.decode("", 3);

                DeviceUtils.log(StringCodec.decode("", 176), StringCodec.decode("", 1479), null, Log.DEBUG);

                torchOn = false;

                if (callback != null) {
                    statusReporter.setStatus(2);
                    statusReporter.setMessage(TextCodec.decode(399, ""));

                    callback.onStatusChanged(statusReporter);
                }

                return;
            }

            DeviceUtils.log(StringCodec.decode("", 1323), TextCodec.decode(-88, ""), null, Log.DEBUG);

            final Camera.Parameters p = params = camera.getParameters();
            List<String> supportedFlashModes = p.getSupportedFlashModes();
            DeviceUtils.log(TextCodec.decode(114, ""), TextCodec.decode(6, "") + supportedFlashModes.size(), null, Log.DEBUG);

            for (String mode : supportedFlashModes) {
                DeviceUtils.log(StringCodec.decode("", 4), mode, null, Log.DEBUG);
            }

            // If this flash mode is supported, the torch is lit through a preview surface: a
            // SurfaceView is added to the container, and surfaceCreated() starts the preview and
            // sets torchOn. Otherwise the flash mode is set and the preview started right away.
            if (supportedFlashModes.contains(StringCodec.decode("", 59))) {
                DeviceUtils.log(TextCodec.decode(137, ""), TextCodec.decode(148, ""), null, Log.DEBUG);

                if (!Build.MODEL.equalsIgnoreCase(StringCodec.decode("", 1127)) || !TextCodec.decode(3, "").equalsIgnoreCase(Build.MODEL)) {
                    p.setFlashMode(TextCodec.decode(1155, ""));
                    camera.setParameters(p);
                }

                preview = new SurfaceView(WirelessApplication.getAppContext());
                container.addView(preview);

                holder = preview.getHolder();

                holder.addCallback(this);
                holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            } else {
                DeviceUtils.log(TextCodec.decode(4, ""), StringCodec.decode("", 6), null, Log.DEBUG);

                p.setFlashMode(StringCodec.decode("", -5));
                camera.setParameters(params);
                camera.startPreview();

                torchOn = true;
            }

            DeviceUtils.log(StringCodec.decode("", 5), StringCodec.decode("", -102), null, Log.DEBUG);

        } catch (Exception ex) {
            DeviceUtils.log(TextCodec.decode(-108, ""), ex.getMessage(), ex, Log.ERROR);

            torchOn = false;
            statusText += TextCodec.decode(4, "");

            if (callback != null) {
                statusReporter.setStatus(4);
                statusReporter.setMessage(TextCodec.decode(5, ""));

                callback.onStatusChanged(statusReporter);
            }
        }
    }

    public boolean isRunning()
    {
        return running;
    }

    /**
     * maxCount is a random 1 to 3 when running, and is forced to 1 for one matching manufacturer
     * or when not running. Sending 201 starts the blink cycle at once. Example: with maxCount 2,
     * the order is flash, 3 s, off, 2 s, flash, 3 s, off, 2 s, and then a report of "2".
     */
    public void probeDevice()
    {
        count = 0;

        if (running) {
            maxCount = rand(1, 3);

            Log.d(TextCodec.decode(4, ""), StringCodec.decode("", 48) + Build.MODEL);
            Log.d(StringCodec.decode("", 3), StringCodec.decode("", 6) + Build.MANUFACTURER);

            if (Build.MANUFACTURER.equalsIgnoreCase(TextCodec.decode(210, ""))) {
                maxCount = 1;
            }

            Log.d(TextCodec.decode(149, ""), StringCodec.decode("", 3) + maxCount);
        } else {
            maxCount = 1;
        }

        handler.sendEmptyMessage(201);
    }

    /**
     * The bounds are inclusive. For rand(1, 3), Math.random() * 3 lies in [0, 3), the cast gives
     * 0, 1 or 2, and adding min gives 1 to 3.
     */
    private int rand(int min, int max)
    {
        return min + (int)(Math.random() * (max - min + 1));
    }

    /**
     * With front-camera mode on, the camera is opened only if a front camera exists and hasFlash()
     * confirms its flash. Otherwise camera is left as it was. Back-camera mode uses Camera.open().
     */
    public void openCamera()
    {
        try {
            this.deviceHelper.schedule(RetryTimer.delayMillis);

            if (useFrontCamera) {
                int cameraId = findFrontCameraId();

                if (cameraId == -1 || !hasFlash()) {
                    DeviceUtils.log(StringCodec.decode("", 325), TextCodec.decode(-69, ""), null, Log.ERROR);
                    return;
                }

                camera = Camera.open(cameraId);
            } else {
                camera = Camera.open();
            }
        } catch (Exception ex) {
            DeviceUtils.log(TextCodec.decode(86, ""), StringCodec.decode("", -82), ex, Log.ERROR);
            statusText = StringCodec.decode("", 4);

            if (callback != null) {
                statusReporter.setStatus(256);
                statusReporter.setMessage(TextCodec.decode(1435, ""));
            }
        }
    }

    /**
     * Returns the index of the first front-facing camera, or -1 when none is found or the device
     * has zero cameras.
     */
    private static int findFrontCameraId(){
        Camera.CameraInfo info = new Camera.CameraInfo();
        int cameraId = -1;
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        return cameraId;
    }

    //@return if the front camera has flash
    private static boolean hasFlash() {
        if (TextCodec.decode(1323, "").equalsIgnoreCase(Build.MODEL))
        {
            return false;
        }

        Camera camera = null;

        try {
            int cameraId = findFrontCameraId();

            if (cameraId == -1) {
                return false;
            }

            camera = Camera.open(cameraId);

            Camera.Parameters parameters = camera.getParameters();

            List<String> supportedFlashModes = parameters.getSupportedFlashModes();
            // Check if camera flash exists
            if (supportedFlashModes != null)
            {
                if (!supportedFlashModes.contains(StringCodec.decode("", 136)) &&
                        !supportedFlashModes.contains(StringCodec.decode("", 325))) {
                    camera.release();

                    return false;
                }

                camera.release();

                return true;
            }

            camera.release();

            return false;
        } catch (Exception ex) {
            if (camera != null) {
                camera.release();
            }

            return false;
        }
    }

    /**
     * turnOff() runs here and again inside release(). The second call returns early because
     * torchOn is already false, except on the broadcast model, which gets a second off broadcast.
     * Status 3 is reported last.
     */
    @Override
    public void stop()
    {
        turnOff();
        release();

        if (callback != null) {
            statusReporter.setStatus(3);
            statusReporter.setMessage(StringCodec.decode("", 228));

            callback.onStatusChanged(statusReporter);
        }
    }

    /**
     * The timer is cancelled and the flash turned off before the camera is released. The field is
     * then set to null, so later flash calls see no camera.
     */
    public void release()
    {
        this.deviceHelper.cancelTimer();

        turnOff();

        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public void turnOff()
    {
        updateFlash(running);
    }

    /**
     * The timer is restarted before anything else. One model is turned off by a broadcast with a
     * boolean extra of false. Otherwise the camera path runs only when torchOn is set, and any
     * exception still leaves torchOn false.
     */
    private void updateFlash(boolean enable) {
        Log.d(StringCodec.decode("", -48), TextCodec.decode(113, ""));

        this.deviceHelper.restartTimer(RetryTimer.delayMillis);

        if (Build.MODEL.equalsIgnoreCase(StringCodec.decode("", 4))) {
            Intent i = broadcastIntent = new Intent(TextCodec.decode(30, ""));
            i.putExtra(TextCodec.decode(1645, ""), false);
            context.sendBroadcast(broadcastIntent);
            return;
        }

        if (!torchOn) {
            return;
        }

        try {
            DeviceUtils.log(TextCodec.decode(133, ""), TextCodec.decode(-47, ""), null, Log.DEBUG);
            Log.d(StringCodec.decode("", -89), TextCodec.decode(-11, "") + camera);

            if (camera != null) {
                DeviceUtils.log(TextCodec.decode(226, ""), TextCodec.decode(6, ""), null, Log.DEBUG);

                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(TextCodec.decode(14, ""));
                camera.setParameters(parameters);
                camera.stopPreview();

                torchOn = false;

                DeviceUtils.log(TextCodec.decode(5, ""), StringCodec.decode("", 83), null, Log.DEBUG);
            }
        } catch (Exception ex) {
            DeviceUtils.log(StringCodec.decode("", 38), ex.getMessage(), ex, Log.ERROR);
            torchOn = false;
        }
    }

    @Override
    // This method is called once the surface is created
    public void surfaceCreated(SurfaceHolder holder)
    {
        DeviceUtils.log(TextCodec.decode(-91, ""), TextCodec.decode(3, ""), null, Log.DEBUG);

        try {
            surfaceReady = true;

            camera.setPreviewDisplay(this.holder);
            camera.startPreview();

            if (Build.MODEL.equalsIgnoreCase(StringCodec.decode("", 4)) || StringCodec.decode("", 206).equalsIgnoreCase(Build.MODEL)) {
                camera.stopPreview();
            }

            torchOn = true;

        } catch (Exception ex) {

            if (callback != null) {
                statusReporter.setStatus(257);
                statusReporter.setMessage(StringCodec.decode("", 1209));

                callback.onStatusChanged(statusReporter);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        DeviceUtils.log(StringCodec.decode("", 315), TextCodec.decode(-65, ""), null, Log.DEBUG);

        if (camera != null && (Build.MODEL.equalsIgnoreCase(TextCodec.decode(141, "")) || StringCodec.decode("", 14).equalsIgnoreCase(Build.MODEL))) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(StringCodec.decode("", -12));
            camera.setParameters(parameters);
            camera.startPreview();
        }
    }

    @Override
    // This method is called when the surface is released
    public void surfaceDestroyed(SurfaceHolder holder) {
        DeviceUtils.log(TextCodec.decode(22, ""), StringCodec.decode("", 99), null, Log.DEBUG);
    }

    /**
     * Read by probeDevice() to choose maxCount, and passed to startFlash() and updateFlash() by
     * the Handler.
     */
    public void setRunning(boolean enable)
    {
        running = enable;
    }

    public boolean hasFlashFeature()
    {
        return context.getPackageManager().hasSystemFeature(StringCodec.decode("", 5));
    }

    public void setUseFrontCamera(boolean useFrontCamera) {
        this.useFrontCamera = useFrontCamera;
    }

    /**
     * Collects count distinct values in 1 to max-1, because nextInt(max - 1) yields 0 to max-2.
     * Duplicates are dropped, and the loop repeats until the list is full. Example: max 5 and
     * count 3 give three distinct picks from 1 to 4.
     */
    public ArrayList<Integer> pickRandomIndices(int max, int count) {
        ArrayList<Integer> generated = new ArrayList<Integer>();

        while (generated.size() < count) {
            Random rand = new Random();
            int randomNum = 1 + rand.nextInt(max - 1);

            if (!generated.contains(randomNum)) {
                generated.add(randomNum);
            }
        }

        return generated;
    }

    /**
     * Set by probeDevice(), and compared with count by message 201 to decide whether to blink
     * again or report.
     */
    public int maxCount = 0;
    public int count = 0;
    /**
     * The no-argument Handler is bound to the Looper of the thread that builds this object, so the
     * blink steps run on that thread. Messages 200 and 201 keep posting each other until count
     * reaches maxCount.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200: {
                    updateFlash(running);

                    handler.sendEmptyMessageDelayed(201, 2000L);

                    break;
                }

                case 201: {
                    Log.d(StringCodec.decode("", 43), StringCodec.decode("", -28) + count + StringCodec.decode("", 34) + maxCount);

                    if (count < maxCount) {
                        // startFlash() increments count, so this loop ends after maxCount flashes.
                        startFlash(running);

                        handler.sendEmptyMessageDelayed(200, 3000L);
                    } else {
                        if (callback != null) {
                            statusReporter.setStatus(0);
                            statusReporter.setResult(String.valueOf(maxCount));
                            callback.onStatusChanged(statusReporter);
                        }
                    }

                    break;
                }

                default:
                    break;
            }
        }
    };
}
