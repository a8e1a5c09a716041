package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.media.ImageReader;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class CameraCapture {

    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();
    static {
        try {
            ORIENTATIONS.append(Surface.ROTATION_0, 90);
            ORIENTATIONS.append(Surface.ROTATION_90, 0);
            ORIENTATIONS.append(Surface.ROTATION_180, 270);
            ORIENTATIONS.append(Surface.ROTATION_270, 180);
        } catch (IgnoredException ignored) {
        }
    }

    private Context context = null;
    private Size previewSize;
    private AspectRatioTextureView textureView;
    private static File outputFile;
    private final CameraManager cameraManager;
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;
    private ImageReader imageReader;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private CaptureRequest.Builder previewRequestBuilder;
    private String cameraId;
    public static final int STATE_WAITING_LOCK = 1;
    private int state = 0;
    public static final int STATE_WAITING_PRECAPTURE = 2;
    private WirelessEvent recordingStatus;
    private ResultCallback3 callback;
    private int lensFacing;
    private final ImageReader.OnImageAvailableListener onImageAvailableListener = new ImageAvailableListener(this);



    public CameraCapture(Context context)
    {
        this.context = context;
        cameraManager = (CameraManager) context.getSystemService(q.indexOf("", 132));
    }

    private final void startBackgroundThread()
    {
        try {
            HandlerThread thread = new HandlerThread(f.startsWith(-1, ""));
            backgroundThread = thread;
            thread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper());
        } catch (IgnoredException ignored) {
        }
    }

    private final void captureStillPicture() {
        try {
            final CaptureRequest.Builder captureBuilder = cameraDevice.createCaptureRequest(2);
            captureBuilder.addTarget(imageReader.getSurface());
            Activity activity = (Activity) context;
            int displayRotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            // getJpegOrientation takes the device's turn in degrees; the display's rotation index turns the other way
            int rotation = (360 - displayRotation * 90) % 360;
            captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, this.getJpegOrientation(CameraCapture.this.cameraManager.getCameraCharacteristics(this.cameraId), rotation));
            CameraCaptureSession.CaptureCallback captureCallback = (CameraCaptureSession.CaptureCallback)(new CameraCaptureSession.CaptureCallback() {
                public void onCaptureCompleted( CameraCaptureSession session, CaptureRequest request,  TotalCaptureResult result) {
                    try {
                        Toast.makeText(CameraCapture.this.context, f.startsWith(30, ""), Toast.LENGTH_LONG).show();
                        CameraCapture.unlockFocusAfterSave(CameraCapture.this);
                    } catch (IgnoredException ignored) {
                    }
                }
            });
            this.captureSession.capture(captureBuilder.build(), captureCallback, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

    }

    private final int getJpegOrientation(CameraCharacteristics c, int deviceOrientation) {
        if (deviceOrientation == -1) {
            return 0;
        } else {
            Object sensorValue = c.get(CameraCharacteristics.SENSOR_ORIENTATION);
            int sensorOrientation = (Integer)sensorValue;
            deviceOrientation = (deviceOrientation + 45) / 90 * 90;
            int facingFront = c.get(CameraCharacteristics.LENS_FACING).intValue() == 0 ? 1 : 0;
            if (facingFront != 0) {
                deviceOrientation = -deviceOrientation;
            }

            return (sensorOrientation + deviceOrientation + 360) % 360;
        }
    }


    public static void openCamera(CameraCapture proxy, int width, int height) {
        try {
            proxy.setUpCameraOutputs(width, height);
        } catch (IgnoredException ignored) {
        }
    }

    public static File getOutputFile() {
        return outputFile;
    }

    private final void unlockFocus() {
    try {
        state = 0;
        previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL);
        captureSession.capture(previewRequestBuilder.build(), captureCallback, backgroundHandler);

    } catch (CameraAccessException e){
        e.printStackTrace();
    }
    }

    public static ResultCallback3 getCallback(CameraCapture proxy) {
        return proxy.callback;
    }

    private final void setUpCameraOutputs(int width, int height) {
        try {
        CameraCharacteristics characteristics;
        Integer facing;
        Size largest;
        String[] cameraIdList = cameraManager.getCameraIdList();


        String id;
        for (String candidateId : cameraIdList){
            id = candidateId;
            characteristics = cameraManager.getCameraCharacteristics(id);
            facing = characteristics.get(CameraCharacteristics.LENS_FACING);

            if (!(lensFacing == 1 && facing == 0) && (lensFacing != 2 || facing != 1))
            {
                continue;
            }

            Log.d(f.startsWith(66, ""), q.indexOf("", 9) + lensFacing);

            android.hardware.camera2.params.StreamConfigurationMap map1;
            map1 = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            previewSize = chooseOptimalSize(map1.getOutputSizes(SurfaceTexture.class));
            Log.d(q.indexOf("", 132), f.startsWith(6, "") + previewSize.getWidth() + "" + previewSize.getHeight());
            textureView.setAspectRatio(previewSize.getHeight(), previewSize.getWidth());

            Size[] outputSize = map1.getOutputSizes(ImageFormat.JPEG);
            Comparator<Size> comparator = new Comparator<Size>()
            {
                @Override
                public int compare(Size lhs, Size rhs)
                {
                    try {
                        return Long.signum(lhs.getWidth() * lhs.getHeight() - rhs.getWidth() * rhs.getHeight());
                    } catch (IgnoredException ignored) {
                        return 0;
                    }
                }

            };
            largest = Collections.max(Arrays.asList(outputSize), comparator);
            imageReader = ImageReader.newInstance(largest.getWidth(), largest.getHeight(), ImageFormat.JPEG, /*maxImages*/1);
            imageReader.setOnImageAvailableListener(onImageAvailableListener, backgroundHandler);
            this.cameraId = id;

            cameraManager.openCamera(id, stateCallback, backgroundHandler);

            return;
        }
        } catch (CameraAccessException e){
           e.printStackTrace();
        }
    }

    public static CameraCaptureSession setCaptureSession(CameraCapture camera, CameraCaptureSession session) {
        try {
            return camera.captureSession = session;
        } catch (IgnoredException ignored) {
            return null;
        }
    }

    private final File createImageFile() throws IOException {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), f.startsWith(675, ""));
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdir();
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat(q.indexOf("", 79), Locale.getDefault());
        Date now = new Date();
        String timeStamp = dateFormat.format(now);
        StringBuilder nameBuilder = (new StringBuilder()).append(f.startsWith(5, ""));
        nameBuilder.append(timeStamp);
        nameBuilder.append("");
        String imageFileName = nameBuilder.toString();
        nameBuilder = (new StringBuilder()).append(imageFileName);
        nameBuilder.append(q.indexOf("", 2695));
        return new File(mediaStorageDir.getAbsoluteFile(), nameBuilder.toString());
    }

    private final Size chooseOptimalSize(Size[] choices) {
        Size largestSize = (Size)null;
        Arrays.sort(choices, (Comparator)(new CameraCapture.AreaComparator()));
        Size[] tempArray = choices;
        int count = choices.length;

        for(int index = 0; index < count; ++index) {
            Size element = tempArray[index];
            Log.d(f.startsWith(3, ""), q.indexOf("", 3) + element.getWidth() + "" + element.getHeight());
            if (largestSize == null) {
                largestSize = element;
            }

            if (element.getWidth() * element.getHeight() > largestSize.getWidth() * largestSize.getHeight()) {
                largestSize = element;
            }
        }

        return largestSize;
    }

    public static CameraDevice getCameraDevice(CameraCapture camera) {
        return camera.cameraDevice;
    }

    static class AreaComparator implements Comparator {
        public int compare(Object lhs, Object rhs) {
            try {
                return this.compareSizesByArea((Size)lhs, (Size)rhs);
            } catch (IgnoredException ignored) {
                return 0;
            }
        }

        public int compareSizesByArea(
                Size size1, Size size2) {
            try {
                long width = (long)size1.getWidth();
                long height = (long) size1.getHeight();
                long area = width * height;
                width = (long)size2.getWidth();
                height = (long)size2.getHeight();
                return Long.signum(area - width * height);
            } catch (IgnoredException ignored) {
                return 0;
            }
        }

    }

    public static Handler getBackgroundHandler(CameraCapture camera) {
        return camera.backgroundHandler;
    }

    private final void createCameraPreviewSession() {
        SurfaceTexture texture = textureView.getSurfaceTexture();
        texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
        try {
        Surface surface = new Surface(texture);
        previewRequestBuilder = cameraDevice.createCaptureRequest(1);
        previewRequestBuilder.addTarget(surface);
        Surface[] surfaces = new Surface[]{surface, imageReader.getSurface()};
            cameraDevice.createCaptureSession(Arrays.asList(surfaces), (CameraCaptureSession.StateCallback)(new CameraCaptureSession.StateCallback() {
                public void onConfigured( CameraCaptureSession session) {
                    if (CameraCapture.getCameraDevice(CameraCapture.this) == null) {
                        return;
                    } else {
                        CameraCapture.setCaptureSession(CameraCapture.this, session);

                        try {
                            session.setRepeatingRequest(CameraCapture.getPreviewRequestBuilder(CameraCapture.this).build(), CameraCapture.this.captureCallback, CameraCapture.getBackgroundHandler(CameraCapture.this));
                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                        }

                    }
                }

                public void onConfigureFailed( CameraCaptureSession session) {
                }
            }), backgroundHandler);
        } catch (CameraAccessException e){
            e.printStackTrace();
        }
    }

    public static CaptureRequest.Builder getPreviewRequestBuilder(CameraCapture camera) {
        return camera.previewRequestBuilder;
    }

    public static WirelessEvent getRecordingStatus(CameraCapture camera) {
        return camera.recordingStatus;
    }

    static class ImageSaver implements Runnable {
        private final Image image;

        public void run() {
            ByteBuffer buffer = this.image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            FileOutputStream output = null;
            try {
                output = new FileOutputStream(CameraCapture.getOutputFile());
                    output.write(bytes);
                    return;
                } catch (IOException e){
                e.printStackTrace();
            } finally {
                this.image.close();
                if (null != output) {
                    try {
                        output.close();
                    } catch (IOException e){
                        e.printStackTrace();
                    }
                }

            }

        }

        ImageSaver( Image image) {
            this.image = image;
        }
    }

    private final void stopBackgroundThread() {
        try {
            if (backgroundHandler != null) {
                if (DeviceUtils.SdkVersion.isJellyBeanMr2OrLater()) {
                    backgroundThread.quitSafely();
                } else {
                    backgroundThread.quit();
                }

                backgroundThread = (HandlerThread)null;
                backgroundHandler = (Handler)null;
            }
        } catch (IgnoredException ignored) {
        }

    }

    private final void lockFocus() {
        try {
          previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
          state = 1;
          captureSession.capture(previewRequestBuilder.build(), captureCallback, backgroundHandler);
        } catch (CameraAccessException e){
            e.printStackTrace();
        }

    }

    public boolean showPreview(int lensFacing, ViewGroup rootLayout) {
        startBackgroundThread();
        int lensFacing1 = lensFacing;
        this.lensFacing = lensFacing1;
        textureView = new AspectRatioTextureView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        FrameLayout.LayoutParams params = layoutParams;
        rootLayout.addView(textureView, params);
        if (textureView.isAvailable()) {
            Log.d(f.startsWith(33, ""), f.startsWith(107, ""));
            this.setUpCameraOutputs(this.textureView.getWidth(), this.textureView.getHeight());
        } else {
            textureView.setSurfaceTextureListener(surfaceTextureListener);
            Log.d(q.indexOf("", 95), f.startsWith(139, ""));
        }
        return true;
    }

    public static void  startPreviewSession(CameraCapture camera) {
        camera.createCameraPreviewSession();
    }

    public static void takePicture(CameraCapture camera) {
        camera.captureStillPicture();
    }

    public static CameraDevice setCameraDevice(CameraCapture camera, CameraDevice device) {
        try {
            return camera.cameraDevice = device;
        } catch (IgnoredException ignored) {
            return null;
        }
    }

    private final void closeCamera() {
        if (null != captureSession) {
            captureSession.close();
            captureSession = (CameraCaptureSession)null;
        }

        if (null != cameraDevice) {
            cameraDevice.close();
            cameraDevice = (CameraDevice)null;
        }

        if (null != imageReader) {
            imageReader.close();
            imageReader = (ImageReader)null;
        }

    }

    public static Context getContext(CameraCapture camera) {
        return camera.context;
    }

    private final TextureView.SurfaceTextureListener surfaceTextureListener = (TextureView.SurfaceTextureListener)(new TextureView.SurfaceTextureListener() {
        public void onSurfaceTextureAvailable( SurfaceTexture surface, int width, int height) {
            Log.d(q.indexOf("", 99), f.startsWith(1121, "") + width + "" + height);
            CameraCapture.openCamera(CameraCapture.this, width, height);
        }

        public void onSurfaceTextureSizeChanged( SurfaceTexture surface, int width, int height) {
        }

        public boolean onSurfaceTextureDestroyed( SurfaceTexture surface) {
            return false;
        }

        public void onSurfaceTextureUpdated( SurfaceTexture surface) {
        }
    });

    private CameraCaptureSession.CaptureCallback captureCallback = (CameraCaptureSession.CaptureCallback) (new CameraCaptureSession.CaptureCallback() {

        private final void process( CaptureResult result) {
            int currentState = CameraCapture.getState(CameraCapture.this);
            switch(currentState) {
                case 1:
                    Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
                    Log.d(q.indexOf("", 3), q.indexOf("", 1225) + afState);
                    // 4 and 5 are CONTROL_AF_STATE_FOCUSED_LOCKED and NOT_FOCUSED_LOCKED; a fixed-focus camera reports none
                    if (afState == null || afState == 4 || afState == 5) {
                        CameraCapture.this.state = 0;
                        CameraCapture.takePicture(CameraCapture.this);
                    }
                    break;
                default:
                    break;
            }
        }

        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
            Log.d(f.startsWith(29, ""), q.indexOf("", 57));
            this.process(result);
        }

        public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
            try {
                super.onCaptureStarted(session, request, timestamp, frameNumber);
            } catch (IgnoredException ignored) {
            }
        }

        public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
            super.onCaptureFailed(session, request, failure);
            Log.d(q.indexOf("", -48), q.indexOf("", 167));
            Toast.makeText(CameraCapture.this.context, f.startsWith(4, ""), Toast.LENGTH_LONG).show();
        }
    });

    private final CameraDevice.StateCallback stateCallback = (CameraDevice.StateCallback) (new CameraDevice.StateCallback() {
        public void onOpened( CameraDevice cam) {
            Log.d(q.indexOf("", -19), q.indexOf("", -15));

            CameraCapture.setCameraDevice(CameraCapture.this, cam);
            CameraCapture.startPreviewSession(CameraCapture.this);
        }

        public void onDisconnected( CameraDevice cam) {
            Log.e(q.indexOf("", 69), f.startsWith(-28, ""));
        }

        public void onError( CameraDevice cam, int error) {
            Log.e(f.startsWith(-70, ""), f.startsWith(767, ""));
        }
    });


    public static void unlockFocusAfterSave(CameraCapture camera) {
        camera.unlockFocus();
    }

    public static int getState(CameraCapture camera) {
        return camera.state;
    }

    public void setCallback(ResultCallback3 callback) {
        DeviceUtils.log(f.startsWith(3, ""), q.indexOf("", 451), null, 4);
        this.callback = callback;
        this.recordingStatus = new WirelessEvent();
    }

    public void onPause() {
        try {
            closeCamera();
            stopBackgroundThread();
        } catch (IgnoredException ignored) {
        }
    }

    public void onResume() {
            try {
                outputFile = createImageFile();
            } catch (IOException e){
                e.printStackTrace();
            }
        if (backgroundThread == null) {
            // onPause closed the camera: open it again, as showPreview does
            startBackgroundThread();
            if (textureView.isAvailable()) {
                this.setUpCameraOutputs(this.textureView.getWidth(), this.textureView.getHeight());
            } else {
                textureView.setSurfaceTextureListener(surfaceTextureListener);
            }
            return;
        }
        this.lockFocus();
    }
}
