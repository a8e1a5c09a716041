package org.velnovio.wirelessapp;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.velnovio.onediaglib.R;

import java.util.List;

/**
 * The camera test engine that CameraUtils.createCameraApi() gives below Lollipop (android.hardware.Camera),
 * written from its callers (CameraUtils, ConnectionManager$1, $3, $3$1, $3$2, $4, $6). addItem opens the
 * named camera in the given layout and runs an autofocus check: the first autofocus result while the check
 * is pending ends the test ($3); when none comes within FOCUS_CHECK_MILLIS the check ends it as well ($4).
 * finishTest hands the result to the bound listener through the result handler ($1).
 */
public class ConnectionManager implements MenuView {

    private static final String TAG = ConnectionManager.class.getSimpleName();
    private static final int FOCUS_CHECK_MILLIS = 5000;
    private static Handler handler;

    public String resultText;
    public Exception error;

    private ResultCallback3 listener;
    private final WirelessEvent testResult = new WirelessEvent();
    private final Handler resultHandler = new ConnectionManager$1(this);
    private Camera camera;
    private SurfaceView preview;
    private ViewGroup container;
    private FrameLayout overlay;
    private View focusFrame;
    private View focusView;
    private Runnable focusRunnable;
    private Runnable focusTimeout;
    private boolean completed;
    private boolean stopped = true;
    private boolean focusCheckPending;
    private boolean focusChecked;
    private boolean previewRunning;
    private boolean autoFocusEnabled;
    private boolean active;
    private int focusState;

    @Override
    public void bind(ResultCallback3 callback) {
        listener = callback;
    }

    @Override
    public void addItem(String cameraName, int position, ViewGroup root) {
        completed = false;
        stopped = false;
        resultText = null;
        error = null;
        int id = position == -1 ? -1 : CameraController2.findCameraId(cameraName);
        if (id < 0) {
            fail(1, null);
            return;
        }
        try {
            camera = Camera.open(id);
        } catch (RuntimeException e) {
            fail(WirelessEvent.STATUS_FAILED, e);
            return;
        }
        List<String> focusModes = camera.getParameters().getSupportedFocusModes();
        autoFocusEnabled = focusModes != null && !focusModes.isEmpty();
        container = root;
        overlay = new FrameLayout(root.getContext());
        focusFrame = new View(root.getContext());
        focusFrame.setBackgroundResource(R.drawable.auto_focus_frame_invi);
        focusView = new View(root.getContext());
        focusView.setVisibility(View.INVISIBLE);
        overlay.addView(focusFrame);
        overlay.addView(focusView);
        preview = new SurfaceView(root.getContext());
        preview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (camera == null) {
                    return;
                }
                try {
                    camera.setPreviewDisplay(holder);
                    camera.startPreview();
                    previewRunning = true;
                    getHandler().post(new ConnectionManager$6(ConnectionManager.this, new FrameLayout.LayoutParams(0, 0)));
                    focusCheckPending = true;
                    focusTimeout = new ConnectionManager$4(ConnectionManager.this);
                    getHandler().postDelayed(focusTimeout, FOCUS_CHECK_MILLIS);
                    startAutoFocus(ConnectionManager.this);
                } catch (Exception e) {
                    fail(WirelessEvent.STATUS_FAILED, e);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                releaseCamera();
            }
        });
        root.addView(preview);
    }

    @Override
    public void show() {
        if (focusTimeout != null) {
            getHandler().removeCallbacks(focusTimeout);
        }
    }

    @Override
    public void refresh() {
        startAutoFocus(this);
    }

    @Override
    public void clear() {
        stopped = true;
        releaseCamera();
        if (container != null) {
            container.removeAllViews();
            container = null;
        }
    }

    @Override
    public void setLoading(boolean loading) {
        active = loading;
    }

    private void fail(int code, Exception cause) {
        error = new Exception(Integer.toString(code), cause);
        completed = true;
        stopped = true;
        releaseCamera();
        resultHandler.sendEmptyMessage(0);
    }

    private void releaseCamera() {
        previewRunning = false;
        focusCheckPending = false;
        Handler h = getHandler();
        if (focusTimeout != null) {
            h.removeCallbacks(focusTimeout);
        }
        if (focusRunnable != null) {
            h.removeCallbacks(focusRunnable);
            focusRunnable = null;
        }
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public static void finishTest(ConnectionManager manager, String result) {
        if (manager.completed) {
            return;
        }
        manager.resultText = result;
        manager.completed = true;
        manager.stopped = true;
        manager.releaseCamera();
        manager.resultHandler.sendEmptyMessage(0);
    }

    public static void startAutoFocus(ConnectionManager manager) {
        if (manager.camera == null || !manager.previewRunning || manager.active) {
            return;
        }
        manager.focusView.setVisibility(View.VISIBLE);
        manager.camera.autoFocus(new ConnectionManager$3(manager));
    }

    public static void stopAutoFocus(ConnectionManager manager) {
        if (manager.camera != null) {
            manager.camera.cancelAutoFocus();
        }
    }

    public static void logEvent(ConnectionManager manager, String tag, String message, String detail) {
        DeviceUtils.log(tag, detail == null ? message : message + detail, null, Log.DEBUG);
    }

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static String getTag() {
        return TAG;
    }

    public static ResultCallback3 getListener(ConnectionManager manager) {
        return manager.listener;
    }

    public static WirelessEvent getTestResult(ConnectionManager manager) {
        return manager.testResult;
    }

    public static Camera getCamera(ConnectionManager manager) {
        return manager.camera;
    }

    public static ViewGroup getContainer(ConnectionManager manager) {
        return manager.container;
    }

    public static View getOverlay(ConnectionManager manager) {
        return manager.overlay;
    }

    public static SurfaceView getPreview(ConnectionManager manager) {
        return manager.preview;
    }

    public static View getFocusFrame(ConnectionManager manager) {
        return manager.focusFrame;
    }

    public static View getFocusView(ConnectionManager manager) {
        return manager.focusView;
    }

    public static Runnable getFocusRunnable(ConnectionManager manager) {
        return manager.focusRunnable;
    }

    public static void setFocusRunnable(ConnectionManager manager, Runnable runnable) {
        manager.focusRunnable = runnable;
    }

    public static void setFocusState(ConnectionManager manager, int state) {
        manager.focusState = state;
    }

    public static void setFocusChecked(ConnectionManager manager, boolean checked) {
        manager.focusChecked = checked;
        if (checked) {
            manager.focusCheckPending = false;
        }
    }

    public static boolean isCompleted(ConnectionManager manager) {
        return manager.completed;
    }

    public static boolean isStopped(ConnectionManager manager) {
        return manager.stopped;
    }

    public static boolean isFocusCheckPending(ConnectionManager manager) {
        return manager.focusCheckPending;
    }

    public static boolean isPreviewRunning(ConnectionManager manager) {
        return manager.previewRunning;
    }

    public static boolean isAutoFocusEnabled(ConnectionManager manager) {
        return manager.autoFocusEnabled;
    }
}
