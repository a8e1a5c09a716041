package org.velnovio.wirelessapp;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.io.File;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

@Deprecated
public class CameraController2 implements View.OnTouchListener, PreviewCallbacks {
    // Background task that handles the bytes passed to savePicture
    private AsyncTask<byte[], Void, Void> saveTask;
    private int rotation;
    private boolean isFocusing;
    private WirelessEvent cameraHelper;
    private Camera.AutoFocusMoveCallback autoFocusCallback;
    private TextView statusText;
    private int activeCameraId;
    private PreviewSurface preview;
    private ResultCallback3 listener;
    private int cameraIndex;
    private String flashMode;
    public int orientation;
    private View overlayView;
    private OrientationEventListener orientationListener;
    private ImageView imageView;
    private FrameLayout frameLayout;
    private RelativeLayout rootLayout;
    private BitmapCache eventHandler;
    private MediaPlayer mediaPlayer = null;
    private boolean capturing = false;
    private boolean focusing = false;
    public AudioManager audioManager = null;
    private byte[] pendingData = null;
    private String errorLog = "";
    private boolean focusSupported = false;
    private RetryTimer cameraSettings;

    private class CaptureTask extends AsyncTask<byte[], Void, Void> {
        @Override
        protected Void doInBackground(byte[]... data) {
            return null;
        }
    }

    private final void appendLog(final String logText) {
        final StringBuilder builder=new StringBuilder();

        if(Integer.parseInt("")==0)
            builder.append(errorLog);

        errorLog=builder.append(logText).toString();
    }

    public static int queryDeviceRotation(final CameraController2 c) {
        return c.getDisplayRotation();
    }

    public static BitmapCache getEventHandler(final CameraController2 c) {
        return c.eventHandler;
    }

    public static void resetViews(final CameraController2 c) {
        c.releaseCamera();
    }

    public static Bitmap rotate(final CameraController2 c,final Bitmap bitmap,final int degrees) {
        try {
            return c.rotateBitmap(bitmap, degrees);
        } catch(CaptureException3 e) {
            return null;
        }
    }

    private final int computeCameraRotation() {
        final int deviceRotation = getDisplayRotation();

        final int degrees;

        switch (deviceRotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }

        int result = 0;

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB && android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.FROYO) {
            final Camera.CameraInfo info = new Camera.CameraInfo();

            final int cam = Integer.parseInt("") != 0 ? 1 : cameraIndex;

            Camera.getCameraInfo(cam, info);

            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                result = (info.orientation + degrees) % 360;
                result = (360 - result) % 360;
            } else {
                // back-facing
                result = (info.orientation - degrees + 360) % 360;
            }
        }

        final String tag = Integer.parseInt("")!=0 ? null : StringDecoder.startsWith(6,"");

        DeviceUtils.log(tag, Integer.parseInt("")!=0 ? null : StringDecoder.startsWith(-8,"")+result, null, Log.DEBUG);

        return result;
    }

    private final int computeRotation() {
        final int deviceRotation = getDisplayRotation();

        final int degrees;

        switch (deviceRotation) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_270:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }

        final String tag = Integer.parseInt("")!=0 ? null : StringDecoder.startsWith(4,"");

        DeviceUtils.log(tag, Integer.parseInt("")!=0 ? null : StringDecryptor.indexOf("",184)+degrees, null, Log.DEBUG);

        return degrees;
    }

    public static WirelessEvent getCameraHelper(final CameraController2 c) {
        return c.cameraHelper;
    }

    public static ResultCallback3 getFileSaver(final CameraController2 c) {
        return c.listener;
    }

    public static void savePictureQuietly(final CameraController2 c,final byte[] bytes) {
        try {
            c.savePicture(bytes);
        } catch(CaptureException3 e) {
        }
    }

    public static byte[] getPendingData(final CameraController2 c) {
        return c.pendingData;
    }

    private final void savePicture(byte[] bytes) {
        DeviceUtils.log(Integer.parseInt("")!=0 ? "" : StringDecryptor.indexOf("",129), Integer.parseInt("")!=0 ? null : StringDecryptor.indexOf("",1072/248), null, Log.DEBUG);

        saveTask=new CaptureTask();

        saveTask.execute(bytes);
    }

    // Returns the index of the first camera whose facing matches the given name, or -1
    public static int findCameraId(final String facing) {
        final int numberOfCameras=Camera.getNumberOfCameras();

        for(int i=0;i<numberOfCameras;i++) {
            final Camera.CameraInfo cameraInfo=new Camera.CameraInfo();

            Camera.getCameraInfo(i, cameraInfo);

            final int facingInt = cameraInfo.facing;

            if(((Integer.parseInt("")!=0 ? "" : StringDecoder.startsWith(495,"")).equalsIgnoreCase(facing) && facingInt == Camera.CameraInfo.CAMERA_FACING_FRONT) || (StringDecryptor.indexOf("",1161).equalsIgnoreCase(facing) && facingInt==Camera.CameraInfo.CAMERA_FACING_BACK)) {
                return i;
            }
        }
        return -1;
    }

    private final long getFreeStorage() {
        final File path=Environment.getDataDirectory();

        final StatFs  stat=Integer.parseInt("")!=0 ? null : new StatFs(path.getPath());

        final long blockSize=Integer.parseInt("")!=0 ? 1 : stat.getBlockSize();

        final long availableBlocks=Integer.parseInt("")!=0 ? 0 : stat.getAvailableBlocks();

        return toKilobytes(availableBlocks*blockSize);
    }

    private final void release() {
        DeviceUtils.log(Integer.parseInt("")!=0 ? null : StringDecoder.startsWith(36,""),Integer.parseInt("")!=0 ? null : StringDecoder.startsWith(2,""), null, Log.DEBUG);

        if(frameLayout != null)
            frameLayout.removeAllViews();

        if(Integer.parseInt("")==0) {
            frameLayout = null;

            releaseCamera();
        }

        orientationListener.disable();
    }

    public static RetryTimer getVideoRecorder(CameraController2 c) {
        return c.cameraSettings;
    }

    public static int getRotation3(final CameraController2 c) {
        return c.rotation;
    }

    public static Camera.AutoFocusMoveCallback getAutoFocusCallback(final CameraController2 cam) {
        return cam.autoFocusCallback;
    }
    public static int setRotation(final CameraController2 cam,int value) {
        try {
            cam.rotation = value;

            return value;
        } catch(CaptureException3 e) {
        }
        return 0;
    }

    public static boolean setSaving(final CameraController2 cam,boolean value) {
        try {
            cam.isFocusing = value;

            return value;
        } catch(CaptureException3 e) {
        }
        return false;
    }

    public static boolean isReady(final CameraController2 cam) {
        return cam.focusSupported;
    }

    // Largest pbuffer width over all EGL configs, never less than 2048
    private static int getMaxTextureSize() {
        final EGL10 egl=Integer.parseInt("")!=0 ? null : (EGL10)EGLContext.getEGL();

        final EGLDisplay display= Integer.parseInt("")!=0 ? null : egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        final int[] version=Integer.parseInt("")!=0 ? null : new int[2];

        egl.eglInitialize(display,version);

        final int[] numConfig=Integer.parseInt("")!=0 ? null : new int[1];

        egl.eglGetConfigs(display,null,0,numConfig);

        final EGLConfig[] configs=Integer.parseInt("")!=0 ? null : new EGLConfig[numConfig[0]];

        egl.eglGetConfigs(display,configs,numConfig[0],numConfig);

        final int[] value=Integer.parseInt("")!=0 ? null : new int[1];

        int maxSize=0;

        for(int cur=0;cur<numConfig[0];cur++) {
            egl.eglGetConfigAttrib(display,configs[cur],EGL10.EGL_MAX_PBUFFER_WIDTH,value);

            if(maxSize<value[0])
                maxSize=value[0];
        }
        egl.eglTerminate(display);

        return Math.max(maxSize,2048);
    }

    // Maps a touch area centred at (x, y) on the preview into the camera's
    // [-1000,1000] coordinate space, taking the current rotation into account
    private final Rect calculateFocusRect(int width, int height, float areaMultiple,int x, int y, int previewWidth, int previewHeight) {

        int boxWidth = (int)(width*areaMultiple);

        int boxHeight = (int)(height*areaMultiple);

        int left=Integer.parseInt("")!=0 ? 1 : clamp(x-(boxWidth/2),0,previewWidth-boxWidth);

        int top=Integer.parseInt("")!=0 ? 1 : clamp(y-(boxHeight/2),0,previewHeight-boxHeight);

        final RectF rectF=Integer.parseInt("")!=0 ? null : new RectF(left,top,left+boxWidth,top+boxHeight);

        final Matrix matrix=Integer.parseInt("")!=0 ? null : new Matrix();

        final Matrix invert=Integer.parseInt("")!=0 ? null : new Matrix();

        matrix.postRotate(rotation);

        matrix.postScale(previewWidth/2000f,previewHeight/2000f);

        matrix.postTranslate(previewWidth/2f,previewHeight/2f);

        matrix.invert(invert);

        invert.mapRect(rectF);

        final Rect rect=Integer.parseInt("")!=0 ? null : new Rect();

        rect.left=Math.round(rectF.left);

        rect.top=Math.round(rectF.top);

        rect.right=Math.round(rectF.right);

        rect.bottom=Math.round(rectF.bottom);

        return rect;
    }

    private final int clamp(final int x,final int min,final int max) {
        if(x>max)
            return max;

        if(x<min)
            return min;

        return x;
    }

    public static TextView getStatusText(final CameraController2 cam) {
        return cam.statusText;
    }

    public static boolean hasFeature(final String name) {
        try {
            final PackageManager packageManager=WirelessApplication.getAppContext().getPackageManager();

            if(name.equals(StringDecryptor.indexOf("",3)))
                return packageManager.hasSystemFeature(StringDecryptor.indexOf("",3));
            else if(name.equals(StringDecryptor.indexOf("",-89)))
                return packageManager.hasSystemFeature(StringDecoder.startsWith(-74,""));

            final StringBuilder builder=Integer.parseInt("")!=0 ? null : new StringBuilder();

            DeviceUtils.log(Integer.parseInt("")!=0 ? "" : StringDecryptor.indexOf("",4),Integer.parseInt("")!=0 ? null : builder.append(Integer.parseInt("")!=0 ? "" : StringDecryptor.indexOf("",1183/179)).append(name).toString(),null,Log.DEBUG);
        }
        catch(final CaptureException3 e) {
            // ignore
        }
        return false;
    }
}
