package org.velnovio.wirelessapp;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Records video from a camera device with the Camera2 API and a MediaRecorder,
 * showing a preview inside the given container.
 */
public class CameraRecorder2 implements Connectable, DiagnosticListener {

    public static final String EMPTY_STRING = "";

    private Context context;

    private WindowManager windowManager;

    private final Semaphore cameraLock = new Semaphore(1);

    private Size previewSize;

    private AspectRatioTextureView previewView;
    private MediaRecorder mediaRecorder;
    private CameraDevice cameraDevice;
    private Size videoSize;
    private Boolean storageMounted = true;
    private CaptureRequest.Builder requestBuilder;
    private CameraCaptureSession captureSession;
    private Handler cameraHandler;   // handler of the camera thread

    private EventSink recordingListener;

    private String cameraId = EMPTY_STRING;

    private File outputFile;


    private boolean recording;

    private long maxDuration = 5000;

    private FrameLayout previewContainer;

    // Camera Thread
    private HandlerThread cameraThread;

    public RetryTimer retryTimer = new RetryTimer(this);


    // persist a value so we can effectively rotate the record surface if needed.
    private boolean sensorFlipped;
    private String sourceName;


    public CameraRecorder2() {
        context = WirelessApplication.getAppContext();
        //cache the window manager
        windowManager = WirelessApplication.getAppContext().getSystemService(WindowManager.class);
        //start the timer
        retryTimer.schedule(RetryTimer.delayMillis);
    }

    // Permissions checked before the camera is opened.
    public final static String[] requiredPermissions = {TextDecoder.indexOf("", 6), StringDecoder.startsWith(44, "")};

    // camera state callback
    private CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {
        /**
         * The method called when a camera device has been disconnected from the
         * application.
         *
         * @param device CameraDevice
         */
        @Override
        public void onDisconnected(CameraDevice device) {
            if (Integer.parseInt("0") == 0) {
                // release resources
                cameraLock.release();
                device.close();
            }
            cameraDevice = null;
        }

        /**
         * The method called when camera device has encountered a serious error
         *
         * @param device CameraDevice
         * @param error  int
         */
        @Override
        public void onError(CameraDevice device, int error) {

            if (Integer.parseInt("0") == 0) {
                cameraLock.release();
                device.close();
            }
            cameraDevice = null;
        }

        /**
         * The method called when the camera device has been opened
         *
         * @param device CameraDevice
         */
        @Override
        public void onOpened(CameraDevice device) {
            if (Integer.parseInt("0") == 0) {
                cameraDevice = device;
            }
            createCaptureSession();
            cameraLock.release();

            if (previewView != null) {
                configureTransform(previewView.getWidth(), previewView.getHeight());
            }
        }
    };

    /**
     * Creates a CaptureSession for the video recording
     */
    private void createCaptureSession() {
        if (cameraDevice == null || !previewView.isAvailable() || videoSize == null) {
            return;
        }

        try {
            prepareRecorder();
            cameraDevice.createCaptureSession(createSurfaceList(), sessionCallback, cameraHandler);
        } catch (CameraAccessException ex) {
            ex.printStackTrace();
            notifyError(256, TextDecoder.indexOf("", 114));
        } catch (IOException e) {
            e.printStackTrace();
            notifyError(257, TextDecoder.indexOf("", -80));
        }
    }

    /**
     * Creates the list of Surfaces which will receive camera data
     *
     * @return the preview surface and the recorder surface
     */
    private List<Surface> createSurfaceList() {

        List<Surface> surfaces = new ArrayList<>();

        try {
            SurfaceTexture surfaceTexture = previewView.getSurfaceTexture();
            assert surfaceTexture != null;
            surfaceTexture.setDefaultBufferSize(videoSize.getWidth(), videoSize.getHeight());
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);

            // Preview surface shown in the preview view.
            Surface cameraSurface = new Surface(surfaceTexture);
            surfaces.add(cameraSurface);
            requestBuilder.addTarget(cameraSurface);

            // Recorder surface, used to record video from cameraDevice.
            Surface recorderSurface = mediaRecorder.getSurface();
            surfaces.add(recorderSurface);
            requestBuilder.addTarget(recorderSurface);

        } catch (CameraAccessException ex) {
            ex.printStackTrace();
            notifyError(256, TextDecoder.indexOf("", 3));
        }
        return surfaces;
    }

    /**
     * Camera session state callback
     */
    private CameraCaptureSession.StateCallback sessionCallback = new CameraCaptureSession.StateCallback() {
        /**
         * The method called when the camera configuration failed.
         *
         * @param session CameraCaptureSession
         */
        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            notifyError(257, TextDecoder.indexOf("", 50));
        }

        /**
         * The method called when capture session has been configured
         *
         * @param captureSession CameraCaptureSession
         */
        @Override
        public void onConfigured(CameraCaptureSession captureSession) {
            if (Integer.parseInt("0") == 0) {
                CameraRecorder2.this.captureSession = captureSession;
            }
            startRepeating();
        }
    };

    /**
     * Starts the repeating capture request on the configured session.
     */
    private void startRepeating() {
        if (cameraDevice == null) {
            return;
        }
        try {
            setAutoControlMode(requestBuilder);

            HandlerThread thread = new HandlerThread(TextDecoder.indexOf("", 41));
            thread.start();
            thread.quitSafely();
            captureSession.setRepeatingRequest(requestBuilder.build(), null, cameraHandler);

        } catch (CameraAccessException ex) {
            ex.printStackTrace();
            notifyError(256, TextDecoder.indexOf("", 6));
        }
    }

    public void setAutoControlMode(CaptureRequest.Builder requestBuilder) {
        requestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
    }

    /**
     * Opens the camera once the preview texture is available.
     */
    private TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {

        /**
         * The method called when the SurfaceTexture is ready for use.
         *
         * @param texture SurfaceTexture
         * @param width   int
         * @param height  int
         */
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            Log.d(TextDecoder.indexOf("", 141), TextDecoder.indexOf("", 5));
            openCamera(width, height);
        }

        /**
         * The method to be invoked when the underlying SurfaceTexture is destroyed.
         * This method is invoked on the main thread.
         *
         * @param texture SurfaceTexture
         * @return Return true if the buffer should be released, false if the buffer should be released later.
         */
        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            return true;
        }

        /**
         * The method called when the width and/or height of the SurfaceTexture buffer has changed.
         *
         * @param texture SurfaceTexture
         * @param width   int
         * @param height  int
         */
        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            configureTransform(width, height);
        }

        /**
         * The method called when updates the SurfaceTexture with the most recent frame.
         *
         * @param texture SurfaceTexture
         */
        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {

        }
    };

    /**
     * Marks the recording as stopped and releases the camera resources.
     */
    private void resetRecording(boolean delete) {

        Log.d(StringDecoder.startsWith(35, ""), TextDecoder.indexOf("", 5));
        recording = false;

        //release the resources at this point
        releaseCamera();
    }

    /**
     * Start recording of the media.
     */
    public void startRecording() {

        retryTimer.restartTimer(RetryTimer.delayMillis);

        try {
            Log.d(TextDecoder.indexOf("", 2), StringDecoder.startsWith(183, ""));
            recording = true;
            // set the media recorder info listener
            mediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    // maximum duration reached
                    if (what == 800) {
                        try {
                            if (!DeviceUtils.SdkVersion.isOreoOrLater()) {
                                Runtime.getRuntime().exec(StringDecoder.startsWith(3, "") + outputFile.getAbsolutePath());
                            }
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }

                        if (recordingListener != null) {
                            retryTimer.cancelTimer();

                            Log.d(TextDecoder.indexOf("", 1599), StringDecoder.startsWith(6, ""));

                            // set the status event to be successful
                            WirelessEvent statusEvent = new WirelessEvent();
                            statusEvent.setValue(0);
                            statusEvent.setName2(outputFile.getAbsolutePath());

                            recordingListener.onStatusChanged(statusEvent);
                            recordingListener = null;
                        }

                    }
                }
            });

            mediaRecorder.start();

            Log.d(TextDecoder.indexOf("", 39), StringDecoder.startsWith(27, ""));
            Log.d(StringDecoder.startsWith(-102, ""), TextDecoder.indexOf("", 903));
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
            Log.d(TextDecoder.indexOf("", 47), TextDecoder.indexOf("", 2223) + Log.getStackTraceString(ex));
        }
    }

    /**
     * Notifies error to the registered listener
     *
     * @param code represents the error code
     * @param desc represents the human readable text for error code
     */
    private void notifyError(int code, String desc) {

        // check if any listener is registered
        if (recordingListener != null) {
            //once there is a notification, cancel the timer
            retryTimer.cancelTimer();
            WirelessEvent statusEvent = new WirelessEvent();
            statusEvent.setValue(code);
            statusEvent.setDescription(desc);

            try {
                if (outputFile != null) {
                    statusEvent.setName2(outputFile.getAbsolutePath());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Log.d(StringDecoder.startsWith(15, ""), StringDecoder.startsWith(6, "") + statusEvent.getSummary());
            Log.d(StringDecoder.startsWith(-30, ""), StringDecoder.startsWith(52, "") + desc);

            recordingListener.onStatusChanged(statusEvent);
        }

    }

    /**
     * Stop recording of the video
     */
    public void stopRecording() {
        if (recordingListener != null) {
            // First cancel the timer.
            releaseThreadGuard();

            Log.d(TextDecoder.indexOf("", 561), StringDecoder.startsWith(6, ""));

            WirelessEvent recordingEvent = new WirelessEvent(); // success
            recordingEvent.setValue(0);

            if (outputFile != null) {
                recordingEvent.setName2(outputFile.getAbsolutePath());
            }

            recordingListener.onStatusChanged(recordingEvent);
            recordingListener = null;
        }
        //Ensure we finish the recording
        finishRecording();
    }

    /**
     * Notifies the listener with status code 3.
     */
    public void cancelRecording() {
        if (recordingListener != null) {
            notifyError(3, StringDecoder.startsWith(253, ""));
        }
    }

    private void stopCameraThread() {
        try {
            if (cameraThread != null) {
                cameraThread.quitSafely();
                cameraThread.join();
            }
            cameraThread = null;
            cameraHandler = null;
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Create the file for storing video stream
     *
     * @return File object, or null if no usable directory is found
     */
    private File createOutputFile() {
        DeviceUtils.log(StringDecoder.startsWith(9, ""), StringDecoder.startsWith(21, ""), null, 4);
        long availableSize = getExternalAvailableBytes();
        DeviceUtils.log(TextDecoder.indexOf("", 5), StringDecoder.startsWith(793, "") + availableSize, null, 3);

        File outDir;
        // use the app's files directory when there is enough external or internal space
        if (storageMounted && availableSize > 32768 || getInternalAvailableBytes() > 32768) {
            DeviceUtils.log(TextDecoder.indexOf("", 15), TextDecoder.indexOf("", 27), null, 3);

            outDir = new File(context.getFilesDir().getAbsolutePath());
            if (!outDir.exists() && !outDir.mkdirs()) {
                DeviceUtils.log(StringDecoder.startsWith(115, ""), TextDecoder.indexOf("", 3), null, 3);
                return null;
            }
        } else {
            DeviceUtils.log(TextDecoder.indexOf("", 555), TextDecoder.indexOf("", 2035), null, 3);
            if (Build.VERSION.SDK_INT == 19 || Build.VERSION.SDK_INT == 20) {
                DeviceUtils.log(TextDecoder.indexOf("", 899), TextDecoder.indexOf("", 25), null, 3);
            }

            String path = DeviceUtils.findExternalStoragePath();
            DeviceUtils.log(TextDecoder.indexOf("", 533), StringDecoder.startsWith(189, "") + path, null, 3);

            if (TextUtils.isEmpty(path)) {
                return null;
            }

            File storageDir = new File(path);

            if (!storageDir.exists()) {
                return null;
            }

            DeviceUtils.log(StringDecoder.startsWith(102, ""), TextDecoder.indexOf("", 183), null, 3);
            StatFs stat = new StatFs(path);
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();

            if (bytesToKb(availableBlocks * blockSize) < 32768) {
                return null;
            }

            DeviceUtils.log(TextDecoder.indexOf("", 70), StringDecoder.startsWith(899, ""), null, 3);

            // Create a directory for saving the recorded video
            outDir = new File(storageDir.getAbsolutePath(), TextDecoder.indexOf("", 90));

            if (!outDir.exists()) {
                if (!outDir.mkdir() && !outDir.isDirectory()) {
                    DeviceUtils.log(StringDecoder.startsWith(-2, ""), TextDecoder.indexOf("", -2), null, 3);
                    // Dont continue to save, not having a directory...
                    return null;
                }
                DeviceUtils.log(TextDecoder.indexOf("", 142), TextDecoder.indexOf("", 149), null, 3);
            }
        }

        // create a video file name
        SimpleDateFormat timeStampFormat = new SimpleDateFormat(TextDecoder.indexOf("", -113), Locale.getDefault());
        Date date = new Date();
        File mediaFile = new File(outDir.getPath() + File.separator + StringDecoder.startsWith(121, "") + timeStampFormat.format(date) + StringDecoder.startsWith(22, ""));

        DeviceUtils.log(StringDecoder.startsWith(195, ""), StringDecoder.startsWith(26, "") + mediaFile.toString(), null, 3);

        return mediaFile;
    }

    private void releaseCamera() {
        try {
            Log.d(StringDecoder.startsWith(-20, ""), StringDecoder.startsWith(2331, ""));
            cameraLock.acquire();
            if (captureSession != null) {
                captureSession.close();
                captureSession = null;
            }
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
            if (mediaRecorder != null) {
                if (Integer.parseInt("0") == 0) {
                    mediaRecorder.stop();
                }
                mediaRecorder.release();
                mediaRecorder = null;
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            cameraLock.release();
        }
    }

    /**
     * Get the available external memory size
     *
     * @return size in KB, or 0 if not mounted
     */
    private long getExternalAvailableBytes() {
        if (storageMounted) {
            File externalDirectory = Environment.getExternalStorageDirectory();
            StatFs stat = 0 == 0 ? new StatFs(externalDirectory.getPath()) : null;
            long availableBlocks = 0 == 0 ? stat.getBlockSize() : 1;
            long blockSize = 0 == 0 ? (stat.getAvailableBlocks()) : 0;
            return 0 == 0 ? (bytesToKb(blockSize * availableBlocks)) : 0;
        }
        return 0;
    }

    /**
     * Get the available internal memory size
     *
     * @return available size in KB
     */
    private long getInternalAvailableBytes() {

        File root = 0 == 0 ? Environment.getDataDirectory() : null;
        StatFs stat = Integer.parseInt("0") != 0 ? null : new StatFs(root.getPath());

        long availableBlocks = Integer.parseInt("0") != 0 ? 1 : stat.getBlockSize();
        long blockSize = Integer.parseInt("0") != 0 ? 0 : stat.getAvailableBlocks();

        return 0 == 0 ? bytesToKb(availableBlocks * blockSize) : 0;
    }

    /**
     * Convert bytes to KB
     *
     * @param bytes Bytes
     * @return KB
     */
    private long bytesToKb(long bytes) {
        try {
            return bytes / 1024;
        } catch (Exception ex) {
        }
        return 0;

    }

    /**
     * Prepare recorder and set all the recorder parameters like video source, output format,
     * encode format, etc. It must be called before startRecording method.
     *
     * @throws IOException Prepare exception may occur in case any dependent resource changed.
     */
    public void prepareRecorder() throws IOException {

        // Step 1: Set the audio and video sources.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);

        // Step 2: Set output format, video parameters and encoding.
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setVideoEncodingBitRate(1600000);
        mediaRecorder.setVideoFrameRate(30);
        mediaRecorder.setVideoSize(previewSize.getWidth(), previewSize.getHeight());
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

        // Step 3: Make sure to set orientation correctly.
        mediaRecorder.setOrientationHint(CameraUtils.getRotationDegrees(
                windowManager.getDefaultDisplay().getRotation(), sensorFlipped));

        // Step 4: Set the max duration
        mediaRecorder.setMaxDuration((int) maxDuration);
        // Step 5: Set the output file
        mediaRecorder.setOutputFile(outputFile.getAbsolutePath());

        // Step 6: Prepare configured MediaRecorder
        mediaRecorder.prepare();

    }

    /**
     * Opens the camera selected by cameraId
     *
     * @param width  represents the width of preview view
     * @param height represents the height of preview view
     */
    private void openCamera(int width, int height) {
        if (!CameraUtils.hasPermissions(WirelessApplication.getAppContext(),
                requiredPermissions)) {

            Log.d(StringDecoder.startsWith(10, ""), StringDecoder.startsWith(5, ""));
            return;
        }

        CameraManager manager =
                context.getSystemService(CameraManager.class);

        try {

            // Ensure only one camera will be used at a time
            if (!cameraLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                Log.d(TextDecoder.indexOf("", 27), TextDecoder.indexOf("", 24));
                notifyError(256, StringDecoder.startsWith(65, ""));
            }

            if (StringDecoder.startsWith(793, "").equalsIgnoreCase(cameraId)) {
                notifyError(1, StringDecoder.startsWith(875, ""));
            }

            CameraCharacteristics cameraCharacteristics = manager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map =
                    cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

            previewSize = CameraUtils.chooseSizeUnderScreen(map.getOutputSizes(MediaRecorder.class));
            videoSize = CameraUtils.chooseSizeUnderScreen(map.getOutputSizes(MediaRecorder.class));

            // landscape orientation
            if (WirelessApplication.getAppContext().getResources().getConfiguration().orientation == 2) {
                previewView.setAspectRatio(videoSize.getWidth(), videoSize.getHeight());
            } else {
                previewView.setAspectRatio(videoSize.getHeight(), videoSize.getWidth());
            }

            // Remember whether the sensor is mounted at 270 degrees
            if (cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION).intValue() == 270) {
                sensorFlipped = true;
            }

            configureTransform(width, height);

            mediaRecorder = new MediaRecorder();
            Log.d(TextDecoder.indexOf("", 147), StringDecoder.startsWith(141, "") + cameraId);
            manager.openCamera(cameraId, cameraStateCallback, null);

        } catch (CameraAccessException e) {
            e.printStackTrace();
            Log.d(TextDecoder.indexOf("", 69),
                    StringDecoder.startsWith(150, "") + Log.getStackTraceString(e));
            cameraLock.release();

        } catch (NullPointerException e) {
            e.printStackTrace();
            Log.d(StringDecoder.startsWith(5, ""),
                    StringDecoder.startsWith(1683, "") + Log.getStackTraceString(e));
            cameraLock.release();

        } catch (InterruptedException e) {
            e.printStackTrace();
            Log.d(StringDecoder.startsWith(-73, ""),
                    TextDecoder.indexOf("", 51) + Log.getStackTraceString(e));
            throw new RuntimeException(TextDecoder.indexOf("", 92));
        } catch (SecurityException e) {
            Log.d(StringDecoder.startsWith(4, ""),
                    StringDecoder.startsWith(34, "") + Log.getStackTraceString(e));
            cameraLock.release();
        }
    }

    // Start the background thread whose handler receives the camera session callbacks.
    private void startCameraThread() {
        cameraThread = 0 == 0 ? new HandlerThread(TextDecoder.indexOf("", 6)) : null;
        (Integer.parseInt("0") != 0 ? null :
                cameraThread).start();
        cameraHandler = 0 == 0 ? new Handler(cameraThread.getLooper()) : null;
    }

    /**
     * Configures the necessary {@link android.graphics.Matrix} transformation to `previewView`.
     * This method should be called after the video size is determined and
     * also the size of `previewView` is fixed.
     *
     * @param width                The width of `previewView`
     * @param height               The height of `previewView`
     */
    private void configureTransform(int width, int height) {
        if (previewView == null || videoSize == null) {
            return;
        }

        int rotationIndex = windowManager.getDefaultDisplay().getRotation();
        Matrix matrix = new Matrix();
        RectF viewRect = new RectF(0, 0, width, height);
        RectF bufferRect = new RectF(0, 0, videoSize.getHeight(), videoSize.getWidth());
        float centerX = viewRect.centerX();
        float centerY = viewRect.centerY();

        if (rotationIndex == Surface.ROTATION_90 || rotationIndex == Surface.ROTATION_270) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());

            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            float scale = Math.max(
                    (float) height / videoSize.getHeight(),
                    (float) width / videoSize.getWidth());

            matrix.postScale(scale, scale, centerX, centerY);

            matrix.postRotate(90 * (rotationIndex - 2), centerX, centerY);
        }

        previewView.setTransform(matrix);
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Set the  recording listener to receive the status of recording after finishing saving
     * the output file.
     *
     * @param listener Call back result listener.
     */
    public void setRecordingListener(ResultCallback3 listener) {
        try {
            recordingListener = listener;
        } catch (Exception ex) {

        }
    }

    public void setMaxDuration(long duration) {
        try {
            this.maxDuration = duration;
        } catch (Exception ex) {

        }
    }

    public void finishRecording() {
        Log.d(StringDecoder.startsWith(1305, ""), StringDecoder.startsWith(1147, ""));

        //Ensure we clean up the resources
        if (recording) {
            resetRecording(true);
        } else {
            mediaRecorder = null;
            releaseCamera();
        }


        stopCameraThread();
    }

    public void open(String source, int id, FrameLayout parent) {
        Log.d(TextDecoder.indexOf("", 1887), TextDecoder.indexOf("", 135));

        if (id == -1) {
            notifyError(1, StringDecoder.startsWith(1, ""));
            return;
        }

        sourceName = source;
        previewContainer = parent;

        retryTimer.restartTimer(RetryTimer.delayMillis);

        try {
            this.cameraId = Integer.toString(id);
        } catch (Exception ex) {
            Log.d(TextDecoder.indexOf("", 144),
                    TextDecoder.indexOf("", 3) + Log.getStackTraceString(ex));
            notifyError(1, StringDecoder.startsWith(6, ""));
        }

        // Start a background thread for managing camera requests
        startCameraThread();
        // check if storage is mounted
        String state = Environment.getExternalStorageState();
        this.storageMounted = state.equals(TextDecoder.indexOf("", -49));

        //create the recording file
        outputFile = createOutputFile();

        //Validate that we are able to record
        if (outputFile == null) {
            Log.d(TextDecoder.indexOf("", 169), StringDecoder.startsWith(92, ""));

            String message;
            if (!DeviceUtils.hasStorageSpace()) {
                message = TextDecoder.indexOf("", 2867);
            } else {
                message = TextDecoder.indexOf("", 57);
            }
            notifyError(262, message);
            recording = false;
            return;
        }

        Log.d(TextDecoder.indexOf("", 5), TextDecoder.indexOf("", 14) + outputFile.getAbsolutePath());


        // create preview view
        previewView = new AspectRatioTextureView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        parent.addView(previewView, params);

        /* Check if the SurfaceTexture is available for recording.
        If not then implement a surface listener to listen for
        it's availability */
        if (previewView.isAvailable()) {
            Log.d(StringDecoder.startsWith(885, ""), StringDecoder.startsWith(1927, ""));
            openCamera(previewView.getWidth(), previewView.getHeight());
        } else {
            Log.d(TextDecoder.indexOf("", 1715), TextDecoder.indexOf("", 495));
            previewView.setSurfaceTextureListener(surfaceListener);
        }

        Log.d(TextDecoder.indexOf("", 124), TextDecoder.indexOf("", 105));
    }

    public void releaseThreadGuard() {
        if (retryTimer != null) {
            retryTimer.cancelTimer();
        }
    }

    @Override
    public void setEventSink(EventSink eventSink) {
        recordingListener = eventSink;
    }

    @Override
    public void setTimeDelay(long timeDelay) {
        setMaxDuration(timeDelay);
    }

    @Override
    public void cancel() {
        releaseThreadGuard();
    }

    @Override
    public void start() {
        startRecording();
    }

    @Override
    public void resume() {
        finishRecording();
    }

    @Override
    public void pause() {
        cancelRecording();
    }

    @Override
    public void show(String name, int cycles, FrameLayout layout) {
        open(name, cycles, layout);
    }
}
