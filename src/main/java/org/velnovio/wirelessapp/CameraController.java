package org.velnovio.wirelessapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.StatFs;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class CameraController implements Connectable, MenuView {
    private ArrayList<String> problemModels;

    private static int sensorDegrees;

    private Handler backgroundHandler;

    private HandlerThread backgroundThread;

    public WindowManager windowManager;

    private String cameraId;

    private TextureView textureView;

    private Size previewSize;

    private static final SparseIntArray orientationMap;
    public CameraCaptureSession captureSession;

    private ImageReader imageReader;

    private static int displayRotation;
    private WirelessEvent message;
    public CameraDevice cameraDevice;
    private Context context = null;
    public CaptureRequest.Builder previewRequestBuilder;
    private static ResultCallback3 callback;
    private static String targetCamera;
    private static int mirror;


    public RetryTimer sensorMonitor;

    private final static float maxMemoryMb = Runtime.getRuntime().maxMemory() / (1024L * 1024L);
    private final static float memoryCacheSize = (maxMemoryMb / 8L);
    private static boolean active;
    private static File outputFile;

    static class SizeComparator implements Comparator {
        public SizeComparator() {
        }

        @Override
        public int compare(Object o1, Object o2) {
            try {
                return compareSizes((Size) o1, (Size) o2);
            } catch (ScanException9 ignore) {
                return 0;
            }
        }

        // Orders sizes by their pixel area.
        public int compareSizes(Size size, Size other) {
            long area = (long) size.getWidth() * size.getHeight();
            long otherArea = (long) other.getWidth() * other.getHeight();
            return Long.signum(area - otherArea);
        }
    }

    static {

        orientationMap = new SparseIntArray();
        orientationMap.append(0, 90);
        orientationMap.append(1, 0);
        orientationMap.append(2, 270);
        orientationMap.append(3, 180);
        targetCamera = StringDecoder.decode(52, "");
        mirror = 0;
        displayRotation = 0;
        active = false;
        outputFile = null;
    }


    public CameraController() {
        // Models that always capture at 1920x1080.
        problemModels = new ArrayList<String>(Arrays.asList(
                StringDecoder.decode(26, ""),
                StringDecoder.decode("", 81),
                StringDecoder.decode(575, "")
        ));

        context = WirelessApplication.getAppContext();
        sensorMonitor = new RetryTimer(this);
        sensorMonitor.schedule(RetryTimer.delayMillis);
        windowManager = context.getSystemService(WindowManager.class);
    }

    public static boolean isActive() {
        return active;
    }

    private static long bytesToKb(long bytes) {
        try {
            return (bytes / 1024L);
        } catch (ScanException9 ignore) {
            return 0L;
        }
    }

    public static File getOutputFile() {
        return outputFile;
    }

    public static long getAvailableStorage() {
        return queryAvailableStorage();
    }

    public static void openCameraFor(CameraController controller) {
        controller.openCamera();
    }

    final private void postEvent(int ev, String detail) {
        if (callback != null) {
            String tag = StringDecoder.decode("", 6);
            Log.d(tag, (new StringBuilder()).append(StringDecoder.decode("", -77)).append(ev).toString());
            this.sensorMonitor.cancelTimer();
            WirelessEvent wireEvent = new WirelessEvent();

            if (Integer.parseInt("0") == 0) {
                wireEvent.setCode(ev);
            }

            if (Integer.parseInt("0") == 0) {
                wireEvent.setDetail(detail);
            }

            callback.onStatusChanged(wireEvent);
        }

    }

    public static void postEvent(CameraController controller, int ev, String detail) {
        try {
            controller.postEvent(ev, detail);
        } catch (ScanException9 ignore) {
        }
    }

    final private int getJpegOrientation(int rotation) {
        if (Integer.parseInt("0") != 0) {
            rotation = 1;
        } else {
            rotation = orientationMap.get(rotation) + sensorDegrees;
        }

        return (rotation + 270) % 360;
    }


    public static Handler getHandler(CameraController controller) {
        return controller.backgroundHandler;
    }

    private static Bitmap rotateBitmap(Bitmap bitmap, int rotationDegree) {
        String tag = StringDecoder.decode("", 21);
        Log.d(tag, StringDecoder.decode("", 5));
        Matrix matrix = null;
        if (Integer.parseInt("0") == 0) {
            matrix = new Matrix();
        }

        matrix.postRotate((float) rotationDegree);

        int width;
        int height;
        if (mirror == 0) {
            // Rotate first, then mirror the rotated image horizontally.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            android.graphics.Camera camera = null;
            if (Integer.parseInt("0") == 0) {
                camera = new android.graphics.Camera();
            }

            if (Integer.parseInt("0") == 0) {
                camera.rotateY(180.0F);
            }

            matrix = null;
            if (Integer.parseInt("0") == 0) {
                matrix = new Matrix();
            }

            if (Integer.parseInt("0") == 0) {
                camera.getMatrix(matrix);
            }

            width = bitmap.getWidth();
            height = bitmap.getHeight();
        } else {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        }

        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    public static Context getContext(CameraController controller) {
        return controller.context;
    }

    public static File setOutputFile(File file) {
        try {
            outputFile = file;
            return file;
        } catch (ScanException9 ignore) {
            return null;
        }
    }

    private final void openCamera() {
        String tag = StringDecoder.decode(156, "");
        Log.d(tag, StringDecoder.decode("", 73));
        Context context = null;
        if (Integer.parseInt("0") == 0) {
            context = this.context;
        }

        CameraManager cameraManager = context.getSystemService(CameraManager.class);

        try {
            CameraCharacteristics characteristic = cameraManager.getCameraCharacteristics(this.cameraId);

            Object obj = null;
            if (Integer.parseInt("0") == 0) {
                obj = characteristic.get(CameraCharacteristics.SENSOR_ORIENTATION);
            }

            if (Integer.parseInt("0") == 0) {
                sensorDegrees = (Integer) obj;
            }

            StreamConfigurationMap map = null;
            if (Integer.parseInt("0") == 0) {
                map = characteristic.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            }

            assert map != null;
            this.previewSize = map.getOutputSizes(SurfaceTexture.class)[0];
            cameraManager.openCamera(this.cameraId, this.cameraStateCallback, null);
        } catch (CameraAccessException exception) {
            exception.printStackTrace();
            Log.d(StringDecoder.decode(6, ""), (new StringBuilder()).append(StringDecoder.decode(6, "")).append(Log.getStackTraceString(exception)).toString());
            this.postEvent(256, StringDecoder.decode("", 84));
        }

        tag = StringDecoder.decode(19, "");
        Log.d(tag, StringDecoder.decode(-30, ""));
    }

    public static int readExifRotation(InputStream inputStream) {
        int rotationAngle = 0;

        try {
            ExifInterface exif = new ExifInterface(inputStream);
            int orientation = exif.getAttributeInt(StringDecoder.decode("", 28), ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationAngle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationAngle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationAngle = 270;
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                case ExifInterface.ORIENTATION_TRANSPOSE:
                case ExifInterface.ORIENTATION_TRANSVERSE:
                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    rotationAngle = 0;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return rotationAngle;
    }

    private static long queryAvailableStorage() {
        long availableStorage = 0L;

        try {
            String externalStorageState = Environment.getExternalStorageState();

            if (externalStorageState.equalsIgnoreCase(StringDecoder.decode(-11, ""))) {
                File externalDir = Environment.getExternalStorageDirectory();
                StatFs stats = null;

                if (Integer.parseInt("0") == 0) {
                    stats = new StatFs(externalDir.getPath());
                }

                long blockSize = 1L;

                if (Integer.parseInt("0") == 0) {
                    blockSize = stats.getBlockSize();
                }

                long availableBlocks = 0L;

                if (Integer.parseInt("0") == 0) {
                    availableBlocks = stats.getAvailableBlocks();
                }

                long value = 0L;

                if (Integer.parseInt("0") == 0) {
                    value = availableBlocks * blockSize;
                }

                availableStorage = bytesToKb(value);
            }
        } catch (ScanException9 ignore) {
        }

        return availableStorage;
    }

    public static ResultCallback3 getCallback() {
        return callback;
    }


    public static Bitmap getLastPhoto() {
        try {
            return CameraUtils.BitmapCache.getInstance().get(StringDecoder.decode("", 6));
        } catch (ScanException9 ignore) {
            return null;
        }
    }


    public static Bitmap rotateBitmapSafely(Bitmap bitmap, int angle) {
        try {
            return rotateBitmap(bitmap, angle);
        } catch (ScanException9 ignore) {
            return null;
        }
    }

    public void stopBackgroundThread() {
        this.backgroundThread.quitSafely();

        try {
            HandlerThread thread = this.backgroundThread;
            if (Integer.parseInt("0") == 0) {
                thread.join();
            }

            thread = null;
            if (Integer.parseInt("0") == 0) {
                this.backgroundThread = thread;
                this.backgroundHandler = null;
            }

        } catch (InterruptedException exception) {
            exception.printStackTrace();
        }
    }



    @Override
    public void clear() {
        RetryTimer timer = this.sensorMonitor;
        if (timer != null) {
            timer.cancelTimer();
        }

        CameraDevice device = this.cameraDevice;
        if (device != null) {
            device.close();
            this.cameraDevice = null;
        }

        ImageReader reader = this.imageReader;
        if (reader != null) {
            reader.close();
            this.imageReader = null;
        }

        if (this.backgroundThread != null) {
            this.stopBackgroundThread();
        }
    }

    @Override
    public void addItem(String targetCamera, int sensorDegrees, ViewGroup fragmentLayout) {
        if (sensorDegrees == -1) {
            this.postEvent(1, StringDecoder.decode("", 10));
        } else {
            CameraController.targetCamera = targetCamera;
            String tag = StringDecoder.decode("", 1575);
            Log.e(tag, StringDecoder.decode(177, ""));
            Context context = null;
            if (Integer.parseInt("0") == 0) {
                context = this.context;
            }

            int[] permissions = null;
            if (Integer.parseInt("0") == 0) {
                permissions = (new int[]{ActivityCompat.checkSelfPermission(context, StringDecoder.decode(96, ""))});
            }

            if (permissions[0] != 0) {
                tag = StringDecoder.decode("", 4);
                Log.e(tag, StringDecoder.decode(46, ""));
                this.postEvent(256, StringDecoder.decode(7, ""));
            } else {
                RetryTimer timer = this.sensorMonitor;
                if (Integer.parseInt("0") == 0) {
                    timer.restartTimer(RetryTimer.delayMillis);
                }

                String cameraKey = StringDecoder.decode("", 51);
                if (cameraKey.equalsIgnoreCase(targetCamera)) {
                    mirror = 0;
                } else {
                    mirror = 1;
                }

                StringBuilder builder = new StringBuilder();
                if (Integer.parseInt("0") == 0) {
                    builder = builder.append("");
                }

                this.cameraId = builder.append(sensorDegrees).toString();
                tag = StringDecoder.decode("", 41);
                Log.e(tag, StringDecoder.decode(-23, ""));
                this.startBackgroundThread();
                if (Integer.parseInt("0") == 0) {
                    this.textureView = new AspectRatioTextureView(this.context);
                }

                tag = StringDecoder.decode(6, "");
                Log.e(tag, StringDecoder.decode(4, ""));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
                if (Integer.parseInt("0") == 0) {
                    params.gravity = Gravity.CENTER;
                }

                tag = StringDecoder.decode(4, "");
                Log.e(tag, StringDecoder.decode(1855, ""));
                if (Integer.parseInt("0") == 0) {
                    fragmentLayout.addView(this.textureView, params);
                }

                tag = StringDecoder.decode("", 143);
                Log.e(tag, StringDecoder.decode("", -42));

                CameraUtils.BitmapCache.getInstance().clear();
                tag = StringDecoder.decode(6, "");
                Log.e(tag, StringDecoder.decode("", 3));
                if (this.textureView.isAvailable()) {
                    tag = StringDecoder.decode("", 4);
                    Log.e(tag, StringDecoder.decode(855, ""));
                    this.openCamera();
                } else {
                    tag = StringDecoder.decode(3, "");
                    Log.e(tag, StringDecoder.decode("", 935));
                    this.textureView.setSurfaceTextureListener(this.surfaceTextureListener);
                }
            }
        }
    }


    public TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            return false;
        }

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            try {
                CameraController.openCameraFor(CameraController.this);
            } catch (ScanException9 ignore) {
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }
    };


    private final CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onDisconnected(CameraDevice device) {
            device.close();
            CameraController.this.cameraDevice = null;
        }

        @Override
        public void onError(CameraDevice device, int error) {
            if (CameraController.this.cameraDevice != null) {
                CameraController.this.cameraDevice.close();
            }
            CameraController.this.cameraDevice = null;
        }

        @Override
        public void onOpened(CameraDevice device) {
            String tag = StringDecoder.decode(5, "");
            Log.e(tag, StringDecoder.decode("", 93));
            CameraController controller = null;
            if (Integer.parseInt("0") == 0) {
                controller = CameraController.this;
            }

            controller.cameraDevice = device;
            CameraController.this.bind();
        }
    };

    public final CameraCaptureSession.CaptureCallback previewCaptureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            try {
                super.onCaptureCompleted(session, request, result);
                CameraController.this.bind();
            } catch (ScanException9 ignore) {
            }
        }
    };


    @Override
    public void refresh() {
        RetryTimer timer = this.sensorMonitor;
        if (Integer.parseInt("0") == 0) {
            timer.restartTimer(RetryTimer.delayMillis);
        }

        if (this.cameraDevice == null) {
            Log.e(StringDecoder.decode(178, ""), StringDecoder.decode("", 107));
        } else {
            CameraManager cameraManager = this.context.getSystemService(CameraManager.class);

            try {
                Size[] previewSizes = null;
                CameraCharacteristics characteristic = cameraManager.getCameraCharacteristics(this.cameraDevice.getId());

                if (characteristic != null) {
                    StreamConfigurationMap map = characteristic.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    previewSizes = map.getOutputSizes(ImageFormat.JPEG);
                }

                Size[] sizes = previewSizes;
                int count = previewSizes.length;

                for (int index = 0; index < count; ++index) {
                    Size size = sizes[index];
                    String tag = StringDecoder.decode("", 117);
                    Log.e(tag, (new StringBuilder()).append(StringDecoder.decode("", 5)).append(size.getWidth()).append(StringDecoder.decode("", 231)).append(size.getHeight()).toString());
                }

                Size selectedPreviewSize = null;
                if (Integer.parseInt("0") == 0) {
                    selectedPreviewSize = Collections.max(Arrays.asList(previewSizes), new SizeComparator());
                }

                int previewWidth = 640;
                if (Integer.parseInt("0") == 0) {
                    previewWidth = selectedPreviewSize.getWidth();
                }

                int previewHeight = 480;
                if (Integer.parseInt("0") == 0) {
                    previewHeight = selectedPreviewSize.getHeight();
                }

                if (this.problemModels.contains(Build.MODEL)) {
                    previewWidth = 1920;
                    previewHeight = 1080;
                }

                if (Integer.parseInt("0") == 0) {
                    this.imageReader = ImageReader.newInstance(previewWidth, previewHeight, ImageFormat.JPEG, 1);
                }

                ArrayList<Surface> surfaces = null;
                if (Integer.parseInt("0") == 0) {
                    surfaces = new ArrayList<>(2);
                }

                if (Integer.parseInt("0") == 0) {
                    surfaces.add(this.imageReader.getSurface());
                }

                if (Integer.parseInt("0") == 0) {
                    surfaces.add(new Surface(this.textureView.getSurfaceTexture()));
                }

                CaptureRequest.Builder requestBuilder = null;
                if (Integer.parseInt("0") == 0) {
                    requestBuilder = this.cameraDevice.createCaptureRequest(2);
                }

                if (Integer.parseInt("0") == 0) {
                    requestBuilder.addTarget(this.imageReader.getSurface());
                }

                if (Integer.parseInt("0") == 0) {
                    requestBuilder.set(CaptureRequest.CONTROL_MODE, 1);
                }

                Display display = null;
                if (Integer.parseInt("0") == 0) {
                    display = this.windowManager.getDefaultDisplay();
                }

                if (Integer.parseInt("0") == 0) {
                    displayRotation = display.getRotation();
                }

                String tag = StringDecoder.decode(21, "");
                Log.e(tag, (new StringBuilder()).append(StringDecoder.decode(6, "")).append(displayRotation).append(StringDecoder.decode("", 777)).append(sensorDegrees).toString());

                tag = StringDecoder.decode(377, "");
                Log.e(tag, (new StringBuilder()).append(StringDecoder.decode("", 3)).append(this.getJpegOrientation(displayRotation)).toString());
                if (Integer.parseInt("0") == 0) {
                    requestBuilder.set(CaptureRequest.JPEG_ORIENTATION, this.getJpegOrientation(displayRotation));
                }

                ImageReader reader = null;
                if (Integer.parseInt("0") == 0) {
                    reader = this.imageReader;
                }

                reader.setOnImageAvailableListener(this.imageListener, this.backgroundHandler);
                CameraCaptureSession.CaptureCallback captureCallback = null;
                if (Integer.parseInt("0") == 0) {
                    captureCallback = new CameraCaptureSession.CaptureCallback() {
                        @Override
                        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
                            super.onCaptureCompleted(session, request, result);
                            DeviceUtils.log(StringDecoder.decode("", 205), StringDecoder.decode(17, ""), null, 3);

                            try {
                                CameraController.this.sensorMonitor.cancelTimer();
                            } catch (Exception ex) {
                                DeviceUtils.log(StringDecoder.decode(48, ""), (new StringBuilder()).append(StringDecoder.decode("", 4)).append(Log.getStackTraceString(ex)).toString(), null, 3);
                            }
                            DeviceUtils.log(StringDecoder.decode(179, ""), StringDecoder.decode("", 6), null, 3);

                        }
                    };
                }

                CaptureRequest.Builder captureRequestBuilder = requestBuilder;
                CameraCaptureSession.CaptureCallback finalCaptureCallback = captureCallback;
                this.cameraDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
                    @Override
                    public void onConfigureFailed(CameraCaptureSession session) {
                        String tag = StringDecoder.decode(-51, "");
                        Log.d(tag, StringDecoder.decode(533, ""));
                    }

                    @Override
                    public void onConfigured(CameraCaptureSession session) {
                        try {
                            String tag = StringDecoder.decode(230, "");
                            Log.d(tag, StringDecoder.decode(58, ""));
                            session.capture(captureRequestBuilder.build(), finalCaptureCallback, CameraController.getHandler(CameraController.this));
                        } catch (CameraAccessException exception) {
                            exception.printStackTrace();
                            String tag = StringDecoder.decode("", 122);
                            Log.d(tag, (new StringBuilder()).append(StringDecoder.decode(5, "")).append(Log.getStackTraceString(exception)).toString());
                            CameraController controller = null;
                            if (Integer.parseInt("0") == 0) {
                                controller = CameraController.this;
                            }

                            CameraController.postEvent(controller, 256, StringDecoder.decode("", 47));
                        }

                    }
                }, this.backgroundHandler);
            } catch (CameraAccessException exception) {
                exception.printStackTrace();
                CameraController controller = null;
                if (Integer.parseInt("0") == 0) {
                    controller = this;
                }

                controller.postEvent(256, StringDecoder.decode("", 133));
            }

        }
    }


    public void startRepeatingRequest() {
        CameraDevice cameraDevice = this.cameraDevice;
        if (cameraDevice == null) {
            Log.e(StringDecoder.decode("", 3), StringDecoder.decode("", 83));
        }

        this.previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, 1);

        try {
            CameraCaptureSession captureSession = this.captureSession;
            CaptureRequest previewRequest = null;
            if (Integer.parseInt("0") == 0) {
                previewRequest = this.previewRequestBuilder.build();
            }

            captureSession.setRepeatingRequest(previewRequest, null, this.backgroundHandler);
        } catch (CameraAccessException e) {

            e.printStackTrace();
            CameraController controller = null;
            if (Integer.parseInt("0") == 0) {
                controller = this;
            }

            controller.postEvent(256, StringDecoder.decode(70, ""));
        }

    }

    public void startBackgroundThread() {
        try {
            HandlerThread thread = new HandlerThread(StringDecoder.decode(18, ""));
            if (Integer.parseInt("0") == 0) {
                this.backgroundThread = thread;
            }

            this.backgroundThread.start();
            this.backgroundHandler = new Handler(this.backgroundThread.getLooper());
        } catch (ScanException9 ignore) {
        }

    }

    private static class ImageSaver implements Runnable {
        private final Image image;

        public ImageSaver(Image image) {
            this.image = image;
        }

        @Override
        public void run() {
            WirelessEvent message = new WirelessEvent();
            DeviceUtils.findExternalStoragePath();
            long lastMem = 0L;
            if (Integer.parseInt("0") == 0) {
                lastMem = 32768L;
            }

            File file = null;
            if (Integer.parseInt("0") == 0) {
                file = Environment.getExternalStorageDirectory();
            }

            String dest = null;
            if (Integer.parseInt("0") == 0) {
                dest = file.getAbsolutePath();
            }

            if (getAvailableStorage() >= lastMem) {
                dest = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
            } else {
                DeviceUtils.log(StringDecoder.decode("", 5), StringDecoder.decode("", 33), null, 4);
                if (Integer.parseInt("0") == 0) {
                    message.setCode(262);
                }

                message.setDetail(StringDecoder.decode("", 693));
                if (getCallback() != null) {
                    getCallback().onStatusChanged(message);
                }
            }

            String folderName = StringDecoder.decode("", 28);
            file = null;
            if (Integer.parseInt("0") == 0) {
                file = new File(dest + File.separator + folderName);
            }

            if (!file.exists()) {
                boolean created = false;
                if (Integer.parseInt("0") == 0) {
                    created = file.mkdir();
                }

                if (!created) {
                    DeviceUtils.log(StringDecoder.decode(1325, ""), StringDecoder.decode(817, ""), null, 4);
                    message.setCode(259);
                    message.setDetail(StringDecoder.decode("", 3));
                    if (getCallback() != null) {
                        getCallback().onStatusChanged(message);
                    }
                }
            }

            if (Integer.parseInt("0") == 0) {
                file = new File(dest, folderName);
            }

            if (!file.mkdirs()) {
                if (Integer.parseInt("0") == 0) {
                    file.mkdirs();
                }
            }

            SimpleDateFormat formatter = null;
            if (Integer.parseInt("0") == 0) {
                formatter = new SimpleDateFormat(StringDecoder.decode(2457, ""), Locale.getDefault());
            }

            String fileName = null;
            Date whatDate = null;
            if (Integer.parseInt("0") == 0) {
                whatDate = new Date();
            }

            if (Integer.parseInt("0") == 0) {
                fileName = formatter.format(whatDate);
            }

            StringBuilder fileBuilder = null;
            if (Integer.parseInt("0") == 0) {
                fileBuilder = new StringBuilder();
            }

            if (Integer.parseInt("0") == 0) {
                fileBuilder.append(file.getAbsolutePath());
                fileBuilder.append(File.separator);
                fileBuilder.append(StringDecoder.decode("", 171));
                fileBuilder.append(fileName);
                fileBuilder.append(StringDecoder.decode(14, ""));
            }

            file = null;
            if (Integer.parseInt("0") == 0) {
                file = new File(fileBuilder.toString());
            }

            if (Integer.parseInt("0") == 0) {
                setOutputFile(file);
            }

            Image.Plane[] planes = null;
            if (Integer.parseInt("0") == 0) {
                planes = this.image.getPlanes();
            }

            ByteBuffer buffer = null;
            if (Integer.parseInt("0") == 0) {
                buffer = planes[0].getBuffer();
            }

            byte[] bytes = null;
            if (Integer.parseInt("0") == 0) {
                bytes = new byte[buffer.remaining()];
            }

            buffer.get(bytes);
            FileOutputStream output = null;

            try {
                output = new FileOutputStream(getOutputFile());
                ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
                int rotationAngle = 0;

                if (Integer.parseInt("0") == 0) {
                    rotationAngle = readExifRotation(inputStream);
                }

                if (Integer.parseInt("0") == 0) {
                    String tag = StringDecoder.decode("", 4);
                    Log.d(tag, (new StringBuilder()).append(StringDecoder.decode(875, "")).append(rotationAngle).toString());
                }

                Bitmap bitmap = null;

                if (Integer.parseInt("0") == 0) {
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                }

                if (Integer.parseInt("0") == 0) {
                    bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                }

                if (Integer.parseInt("0") == 0) {
                    bitmap = rotateBitmapSafely(bitmap, rotationAngle);
                }

                if (Integer.parseInt("0") == 0) {
                    CameraUtils.BitmapCache.getInstance().put(StringDecoder.decode("", -83), bitmap);
                }

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            } catch (IOException exception) {
                exception.printStackTrace();
                message.setCode(259);
                message.setDetail(StringDecoder.decode("", 3));
                if (getCallback() != null) {
                    getCallback().onStatusChanged(message);
                }
                return;
            } finally {
                this.image.close();
                if (output != null) {
                    try {
                        output.close();
                    } catch (IOException exception) {
                        exception.printStackTrace();
                    }
                }

            }

            message.setCode(0);
            message.setDetail(StringDecoder.decode(64, ""));
            if (isActive()) {
                message.setValue(getOutputFile().getAbsolutePath());
            }

            if (getCallback() != null) {
                getCallback().onStatusChanged(message);
            }

        }
    }

    @Override
    public void onTimeout() {
        DeviceUtils.log(StringDecoder.decode(7, ""), StringDecoder.decode(54, ""), null, 3);
        if (callback != null) {
            this.message.setCode(3);
            WirelessEvent event = null;
            if (Integer.parseInt("0") == 0) {
                event = this.message;
            }

            String detail = null;
            if (Integer.parseInt("0") == 0) {
                detail = StringDecoder.decode("", 6);
            }

            event.setDetail(detail);
            callback.onStatusChanged(this.message);
        }

    }

    @Override
    public void show() {
        if (this.sensorMonitor != null) {
            this.sensorMonitor.cancelTimer();
        }

    }

    @Override
    public void bind(ResultCallback3 callback) {
        DeviceUtils.log(StringDecoder.decode(6, ""), StringDecoder.decode(4, ""), null, 4);
        if (Integer.parseInt("0") == 0) {
            CameraController.callback = callback;
        }

        this.message = new WirelessEvent();
    }

    // Starts the preview session on the texture view.
    public void bind() {
        try {
            SurfaceTexture surfaceTexture = this.textureView.getSurfaceTexture();
            assert surfaceTexture != null;
            surfaceTexture.setDefaultBufferSize(this.previewSize.getWidth(), this.previewSize.getHeight());
            Surface surface = new Surface(surfaceTexture);
            this.previewRequestBuilder = this.cameraDevice.createCaptureRequest(1);
            this.previewRequestBuilder.addTarget(surface);
            this.cameraDevice.createCaptureSession(Arrays.asList(new Surface[]{surface}), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    Context context = CameraController.getContext(CameraController.this);
                    Toast.makeText(context, StringDecoder.decode("", 105), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onConfigured(CameraCaptureSession session) {
                    try {
                        if (CameraController.this.cameraDevice == null) {
                            return;
                        }
                        CameraController.this.captureSession = session;
                        CameraController.this.startRepeatingRequest();
                    } catch (ScanException9 ignore) {
                    }
                }
            }, null);
        } catch (CameraAccessException exception) {
            exception.printStackTrace();
            CameraController controller = null;
            if (Integer.parseInt("0") == 0) {
                controller = this;
            }

            controller.postEvent(256, StringDecoder.decode("", 176));
        }
    }

    @Override
    public void setLoading(boolean value) {
        active = value;
    }

    private final ImageReader.OnImageAvailableListener imageListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader imageReader) {
            try {
                CameraController.ImageSaver saver = null;
                if (Integer.parseInt("0") == 0) {
                    saver = new CameraController.ImageSaver(imageReader.acquireNextImage());
                }

                if (Integer.parseInt("0") == 0) {
                    CameraController.getHandler(CameraController.this).post(saver);
                }

            } catch (ScanException9 ignore) {
            }
        }
    };
}
