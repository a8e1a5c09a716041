package org.velnovio.wirelessapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CameraController2 implements View.OnTouchListener, Connectable{
    public static final String EMPTY = "";
    private RetryTimer cameraSettings;
    private PreviewSurface preview;
    private CameraEventHandler handler;
    private BitmapCache eventHandler;
    private WirelessEvent cameraHelper;

    private ResultCallback3 listener;

    private Camera camera;
    private int cameraIndex;
    private String flashMode;
    private MediaPlayer mediaPlayer = null;
    public int orientation;
    private boolean capturing = false;
    private boolean focusing = false;
    public AudioManager audioManager = null;
    private byte [] pendingData = null;
    private AsyncTask<byte[], Void, Void> saveTask;
    private TextView statusText;
    private ImageView imageView;
    private Context context;
    private ScaleGestureDetector scaleDetector;
    private boolean focusLocked = false;
    private int activeCameraId;
    private boolean isFocusing;
    private RelativeLayout rootLayout;


    private View overlayView;




    private final String saveBitmap(Bitmap bitmap, File file) throws IOException {
        if(bitmap == null){
            DeviceUtils.log(TextDecoder.decode("", 3), StringDecoder.decode(63, ""), null, Log.DEBUG);
            return null;
        }
        DeviceUtils.log(TextDecoder.decode("", 3), StringDecoder.decode(1575, "") + file, null, Log.DEBUG);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Lower JPEG quality on two specific device models
        if(Build.MODEL.equalsIgnoreCase(TextDecoder.decode("", 18)) || Build.MODEL.equalsIgnoreCase(StringDecoder.decode(99, ""))){
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bytes);
        }
        else
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        FileOutputStream fo = new FileOutputStream(file);
        fo.write(bytes.toByteArray());
        fo.close();
        return EMPTY + file.getAbsolutePath();

    }

    public static boolean isPreviewReady(CameraController2 cameraController){
        return cameraController.isFocusing;
    }
    public boolean captureAt(final String url, final FrameLayout layout) {

        cameraSettings.restartTimer(RetryTimer.delayMillis);
        DeviceUtils.log(StringDecoder.decode(1161, ""), TextDecoder.decode("", -25)
                + url, null, Log.DEBUG);
        if (setupPreview(url, layout))
            return openCamera();
        else
            return false;
    }

    public boolean captureAtPosition(final String url, final int pos, final FrameLayout mCameraPreview) {
        cameraSettings.restartTimer(RetryTimer.delayMillis);
        DeviceUtils.log(TextDecoder.decode("", 119), TextDecoder.decode("", 144)
                + url, null, Log.DEBUG);

        if (initPreview(url, pos, mCameraPreview))
            return openCamera();
        else
            return false;
    }

    @Override
    public void stop() {
        DeviceUtils.log(StringDecoder.decode(5, ""), StringDecoder.decode(58, ""), null, Log.DEBUG);
        if(listener != null){
            cameraHelper.setStatus(3);
            cameraHelper.setName2(StringDecoder.decode(1995, ""));
            listener.onStatusChanged(cameraHelper);
            release2();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        cameraSettings.restartTimer(RetryTimer.delayMillis);
        if (!focusing)
            return true;
        scaleDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(50, 50);
            layoutParams.leftMargin = (int) event.getX();
            layoutParams.topMargin = (int) event.getY();
            if(rootLayout.getChildCount() > 0)
                rootLayout.removeView(overlayView);
            rootLayout.addView(overlayView,layoutParams);
            Handler handler1 = new Handler();
            // Remove the focus indicator after two seconds
            handler1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try{
                        getRootLayout(CameraController2.this).removeView(getView(CameraController2.this));
                    }catch (CaptureException2 captureException2){

                    }
                }
            },2000L);

            if (camera != null) {

                camera.cancelAutoFocus();
                final Rect focusRect = calculateFocusRect(50, 50, 1f, (int)event.getX(), (int)event.getY(),
                        preview.getWidth(), preview.getHeight());
                Camera.Parameters parameters = camera.getParameters();
                if (parameters.getSupportedFocusModes().contains(TextDecoder.decode("", 54))
                        && !parameters.getFocusMode().equalsIgnoreCase(StringDecoder.decode(6, ""))) {
                    parameters.setFocusMode(StringDecoder.decode(-10, ""));
                }

                if (Build.VERSION.SDK_INT >= 14) {
                    List<Camera.Area> focusAreas = new ArrayList<>();
                    focusAreas.add(new Camera.Area(focusRect, 1000));
                    parameters.setFocusAreas(focusAreas);
                }
                try {
                    camera.cancelAutoFocus();
                    camera.setParameters(parameters);
                    camera.autoFocus(autoFocusCallback2);
                } catch (Exception e) {

                    DeviceUtils.log(TextDecoder.decode("", -75), StringDecoder.decode(-53, ""), e, Log.ERROR);
                } finally {
                    handler.sendEmptyMessageDelayed(100, 3000L);
                }
            }
        }
        return true;
    }

    public void release2() {
        DeviceUtils.log(StringDecoder.decode(-1, ""), TextDecoder.decode("", 13), null, Log.DEBUG);
        this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, orientation, 0);
        handler.removeMessages(100);
        cameraSettings.cancelTimer();
        release();
        if (saveTask != null && saveTask.getStatus() == AsyncTask.Status.RUNNING) {
            saveTask.cancel(true);
        }
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void setListener(ResultCallback3 listener) {
        DeviceUtils.log(StringDecoder.decode(4, ""), TextDecoder.decode("", 6), null, Log.DEBUG);
        this.listener = listener;
        cameraHelper = new WirelessEvent();
    }
}
