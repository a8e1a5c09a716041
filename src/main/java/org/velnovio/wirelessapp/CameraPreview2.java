/*
 * A SurfaceView that opens a legacy android.hardware.Camera, shows its preview on the view's own
 * surface, sizes itself to the chosen preview aspect ratio and supports pinch and button zoom.
 * Construction reads the facing from the CameraFace styleable and runs initPreview. initPreview
 * checks the runtime permission and camera feature, registers this view as the surface callback,
 * opens the camera and starts the preview; setCallback and setCameraFacing run that same path
 * again. The surface callbacks reopen the camera, reapply orientation and the size picked in
 * onMeasure, and release it. Problems reach the ResultCallback3 as SensorScanConstants objects
 * carrying numeric levels, and every zoom request restarts the RetryTimer that exists while the
 * view is attached.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.hardware.Camera;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import androidx.annotation.IntDef;
import androidx.core.app.ActivityCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.velnovio.onediaglib.R;

/**
 * Renders camera sensor image.
 */
public class CameraPreview2 extends SurfaceView implements SurfaceHolder.Callback, PreviewCallbacks {
  private static final String LOG_TAG = "";

  /**
   * These equal Camera.CameraInfo.CAMERA_FACING_BACK (0) and CAMERA_FACING_FRONT (1), so
   * sanitizeCameraId passes them through unchanged and they double as camera ids.
   */
  public static final int FACING_BACK = 0;
  public static final int FACING_FRONT = 1;

  /**
   * Source retention only: lint checks facing arguments, and nothing is enforced at run time.
   */
  @IntDef({FACING_BACK, FACING_FRONT})
  @Retention(RetentionPolicy.SOURCE)
  public @interface Facing {
  }

  /**
   * Passed directly as a camera id to openCamera and updateDisplayOrientation.
   */
  private int cameraFacing;
  private RetryTimer orientationTracker;
  private SurfaceHolder surfaceHolder;
  private Camera camera;
  /**
   * Chosen in onMeasure and applied in surfaceChanged; it stays null until a measure pass sees
   * supported sizes.
   */
  private android.hardware.Camera.Size previewSize;
  /**
   * While null, sendStatus and onTimeout drop their reports.
   */
  private ResultCallback3 callback;
  /**
   * Created only after initPreview passes the permission and feature checks; until then
   * onTouchEvent ignores touches.
   */
  private ScaleGestureDetector scaleDetector;

  private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
      try {
        // The log of the scale factor becomes signed zoom steps, e.g. factor 1.05 gives ln 0.0488
        // × 100 = 4 steps and 0.95 gives -5.13, truncated to -5.
        final int level = (int) (Math.log(detector.getScaleFactor()) * 100);
        adjustZoomOf(CameraPreview2.this, level);
        return true;
      } catch (SilentException ex) {
        return false;
      }
    }
  };

  public CameraPreview2(Context context) {
    super(context);
    applyAttributes(null);
    initPreview();
  }

  public CameraPreview2(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyAttributes(attrs);
    initPreview();
  }

  public CameraPreview2(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyAttributes(attrs);
  }

  /**
   * Rerunning initPreview lets statuses such as a missing permission reach the new callback, since
   * sends made during construction had no callback to go to.
   */
  public void setCallback(ResultCallback3 callback) {
    try {
      this.callback = callback;
      initPreview();
    } catch (SilentException ex) {
    }
  }

  /**
   * openCamera releases the current camera before opening the one for the new facing.
   */
  public void setCameraFacing(int facing) {
    try {
      storeFacing(facing);
      initPreview();
    } catch (SilentException ex) {
    }
  }

  /**
   * adjustZoom truncates its argument to int, so this moves exactly two zoom steps.
   */
  public void zoomIn() {
    try {
      adjustZoom(2.0);
    } catch (SilentException ex) {
    }
  }

  public void zoomOut() {
    try {
      adjustZoom(-2.0);
    } catch (SilentException ex) {
    }
  }

  @SuppressWarnings("ResourceType")
  private final void applyAttributes(AttributeSet attrs) {
    final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.CameraFace, 0, 0);
    try {
      // Without the attribute the front camera is used.
      storeFacing(a.getInt(R.styleable.CameraFace_camera_face, FACING_FRONT));
      initPreview();
    } finally {
      // Recycled in finally so the TypedArray is returned even if initPreview throws.
      a.recycle();
    }
  }

  private final void storeFacing(@Facing int facing) {
    try {
      this.cameraFacing = facing;
    } catch (SilentException ex) {
    }
  }

  private final void releaseCamera() {
    if (this.camera != null) {
      this.camera.release();
      // Nulling the field makes later null checks treat the camera as closed.
      this.camera = null;
    }
  }

  private final int getDisplayRotation() {
    // The service name comes from TextDecoder; the cast requires it to resolve to the
    // WindowManager service.
    final WindowManager wm = (WindowManager) getContext().getSystemService(TextDecoder.decode(160, ""));
    return wm.getDefaultDisplay().getRotation();
  }

  /**
   * Any value other than 0 or 1 falls back to the back camera, e.g. 5 opens camera 0.
   */
  private final int sanitizeCameraId(int cameraId) {
    if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK || cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
      return cameraId;
    }
    return Camera.CameraInfo.CAMERA_FACING_BACK;
  }

  private final void openCamera(int cameraId) {
    // Releasing first ensures this view never holds two Camera instances at once.
    releaseCamera();
    try {
      camera = Camera.open(sanitizeCameraId(cameraId));
      camera.setPreviewDisplay(surfaceHolder);
    } catch (Exception ex) {
      // Errors are only logged: camera stays null if open failed, or stays open without a display
      // if setPreviewDisplay failed.
      DeviceUtils.log(LOG_TAG, ex.getLocalizedMessage(), ex, Log.ERROR);
    }
  }

  private final void notifyZoomChanged() {
  }

  private final void sendStatus(int status) {
    if (callback != null) {
      SensorScanConstants feedback = new SensorScanConstants();
      feedback.setLevel(status);
      feedback.setLabel(StringDecoder.decode("", 495));
      callback.onStatusChanged(feedback);
    }
  }

  private final void adjustZoom(double level) {
    // The timer is restarted before any camera checks, so it happens even when the zoom then
    // fails.
    orientationTracker.restartTimer(RetryTimer.delayMillis);
    int resultCode;
    if (camera != null) {
      // this Parameters object is a copy of the parameters being used by the camera
      final Camera.Parameters parameters = camera.getParameters();
      if (parameters.isZoomSupported()) {
        final int maxZoom = parameters.getMaxZoom();
        final int currentZoom = parameters.getZoom();
        // The sum is clamped to 0..maxZoom, e.g. current 28, max 30, step +5 gives 33, so zoom
        // becomes 30.
        if (currentZoom + (int) level < 0) {
          parameters.setZoom(0); // don't go past minimum zoom level
        } else if (currentZoom + (int) level < maxZoom) {
          parameters.setZoom(currentZoom + (int) level);
        } else {
          parameters.setZoom(maxZoom);
        }
        try {
          camera.setParameters(parameters);
        } catch (RuntimeException ex) {
          DeviceUtils.log(LOG_TAG, ex.getLocalizedMessage(), null, Log.ERROR);
        }
        // A fresh read is needed because parameters is a detached copy; the listener fires only if
        // the camera really accepted a new zoom.
        if (currentZoom != camera.getParameters().getZoom()) {
          notifyZoomChanged();
        }
        return;
      } else {
        DeviceUtils.log(LOG_TAG, TextDecoder.decode(713, ""), null, Log.DEBUG);
        // An unsupported zoom reports status 257, and a missing camera reports 260.
        resultCode = 257;
      }
    } else {
      DeviceUtils.log(LOG_TAG, StringDecoder.decode("", 1887), null, Log.DEBUG);
      resultCode = 260;
    }
    sendStatus(resultCode);
  }

  private final boolean hasCameraFeature(Context context) {
    final PackageManager packageManager = context.getPackageManager();
    return packageManager.hasSystemFeature(StringDecoder.decode("", -95));
  }

  /**
   * Returns an empty list when no camera is open, so onMeasure keeps the resolved size.
   */
  private final List<android.hardware.Camera.Size> listPreviewSizes() {
    try {
      return camera != null
          ? camera.getParameters().getSupportedPreviewSizes()
          : new ArrayList<Camera.Size>(0);
    } catch (SilentException ex) {
      return null;
    }
  }

  /**
   * Keeps sizes whose height/width ratio is within 0.1 of the view's, then picks the one whose
   * height is nearest the view height; e.g. view 1920×1080 (0.5625) keeps 1280×720 (diff 360) and
   * 1920×1080 (diff 0), skips 640×480 (0.75), and returns 1920×1080. Ties keep the earlier size.
   */
  private final android.hardware.Camera.Size getOptimalPreviewSize(List<android.hardware.Camera.Size> sizes, int width, int height) {
    final double ASPECT_TOLERANCE = 0.1;
    final double targetRatio = (double) height / width;

    if (sizes == null) return null;

    android.hardware.Camera.Size optimalSize = null;
    double minDiff = Double.MAX_VALUE;

    int targetHeight = height;

    // Try to find an size match aspect ratio and size
    for (android.hardware.Camera.Size size : sizes) {
      final double ratio = (double) size.height / size.width;
      if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
      if (Math.abs(size.height - targetHeight) < minDiff) {
        optimalSize = size;
        minDiff = Math.abs(size.height - targetHeight);
      }
    }

    // Cannot find the one match the aspect ratio, ignore the requirement
    if (optimalSize == null) {
      // The second pass drops the ratio test, so any non-empty list yields a size; an empty list
      // returns null.
      minDiff = Double.MAX_VALUE;
      for (android.hardware.Camera.Size size : sizes) {
        if (Math.abs(size.height - targetHeight) < minDiff) {
          optimalSize = size;
          minDiff = Math.abs(size.height - targetHeight);
        }
      }
    }
    return optimalSize;
  }

  private final void configurePreviewSize(android.hardware.Camera.Size size) {
    // Does nothing until both a camera and a measured size exist.
    if (camera != null && size != null) {
      final Camera.Parameters parameters = camera.getParameters();
      parameters.setPreviewSize(size.width, size.height);
      DeviceUtils.log(LOG_TAG, new StringBuilder()
          .append(StringDecoder.decode("", 5))
          .append(size.width)
          .append(StringDecoder.decode("", -18))
          .append(size.height)
          .toString(), null, Log.DEBUG);
      camera.setParameters(parameters);
    }
  }

  private final void initPreview() {
    try {
      // Runtime permissions exist only from API 23; on older versions the install-time grant is
      // assumed. A denial reports status 6 and leaves the camera closed.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(getContext(), TextDecoder.decode(75, "")) != PackageManager.PERMISSION_GRANTED) {
        DeviceUtils.log(LOG_TAG, StringDecoder.decode("", 82), null, Log.DEBUG);
        sendStatus(6);
      } else {
        if (hasCameraFeature(getContext())) {
          // Created here rather than in the constructor so pinch zoom is wired only when a camera
          // can be used.
          scaleDetector = new ScaleGestureDetector(getContext(), scaleListener);
          surfaceHolder = getHolder();
          surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
          surfaceHolder.addCallback(this);
          openCamera(this.cameraFacing);
          // Requesting layout makes onMeasure run again with the newly opened camera's preview
          // sizes.
          this.requestLayout();
          // opening the camera may have failed and been logged
          if (camera != null) {
            camera.startPreview();
          }
        } else {
          DeviceUtils.log(LOG_TAG, StringDecoder.decode("", 589), null, Log.DEBUG);
          // A device without the checked camera feature reports status 258.
          sendStatus(258);
        }
      }
    } catch (SilentException ex) {
    }
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    try {
      // Covers the surface being recreated after surfaceDestroyed released the camera.
      openCamera(cameraFacing);
    } catch (SilentException ex) {
    }
  }

  private final void updateDisplayOrientation(int cameraId) {
    try {
      int displayRotation = getDisplayRotation();
      int degrees = 0;
      switch (displayRotation) {
        case Surface.ROTATION_0:
          degrees = 0;
          break;
        case Surface.ROTATION_90:
          degrees = 90;
          break;
        case Surface.ROTATION_180:
          degrees = 180;
          break;
        case Surface.ROTATION_270:
          degrees = 270;
          break;
      }

      Camera.CameraInfo info = new Camera.CameraInfo();
      Camera.getCameraInfo(cameraId, info);

      // Rotation in degrees is subtracted from the sensor orientation, e.g. display 90 with a back
      // sensor of 90 gives 360 - 90 + 90 = 360, and 360 % 360 = 0. The extra 360 in the front case
      // keeps the sum non-negative before the modulo, and any other facing leaves 0.
      int result = 0;
      if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
        result = 360 - degrees + info.orientation;
      } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
        result = 360 - degrees - info.orientation + 360;  // compensate the mirror
      }
      camera.setDisplayOrientation(result % 360);
    } catch (SilentException ex) {
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    if (camera != null) {
      // The preview is stopped first so the new preview size can be applied.
      camera.stopPreview();
      updateDisplayOrientation(sanitizeCameraId(cameraFacing));
      configurePreviewSize(previewSize);
      try {
        camera.startPreview();
      } catch (Exception ex) {
        DeviceUtils.log(LOG_TAG, ex.getLocalizedMessage(), ex, Log.ERROR);
      }
    }
  }


  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    if (camera != null) {
      // Stops the preview and frees the camera hardware once the surface is gone.
      camera.stopPreview();
      camera.release();
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    final int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
    final int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
    int finalWidth = width;
    int finalHeight = height;

    if (!listPreviewSizes().isEmpty()) {
      previewSize = getOptimalPreviewSize(listPreviewSizes(), width, height);

      // handle rotation
      final float ratio = (float) (previewSize.height >= previewSize.width ? previewSize.height : previewSize.width) / (previewSize.height >= previewSize.width ? previewSize.width : previewSize.height);

      finalHeight = (int) (width * ratio);
      // When the ratio-derived height falls short, both sides scale to fill the height, e.g. width
      // 1080, height 2340, preview 1920×1080: 1080 × 1.778 = 1920 < 2340, factor 2340/1080 =
      // 2.167, measured 2340×4160.
      if (finalHeight < height) {
        final float compensationFactor = (float) height / (float) previewSize.height;
        setMeasuredDimension((int) (width * compensationFactor), (int) (finalHeight * compensationFactor));
        return;
      }
    }
    setMeasuredDimension(finalWidth, finalHeight);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (scaleDetector != null) {
      scaleDetector.onTouchEvent(event);
    }
    // Consuming every event keeps the gesture stream coming to the scale detector after
    // ACTION_DOWN.
    return true;
  }

  @Override
  public void onTimeout() {
    if (callback != null) {
      SensorScanConstants status = new SensorScanConstants();
      // The timeout reports level 3 with a decoded label.
      status.setLevel(3);
      status.setLabel(TextDecoder.decode(6, ""));
      callback.onStatusChanged(status);
    }
  }

  /**
   * The static entry used by the pinch listener; SilentException from the zoom is swallowed here.
   */
  public static void adjustZoomOf(CameraPreview2 preview, double level) {
    try {
      preview.adjustZoom(level);
    } catch (SilentException ex) {
    }
  }


  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The timer is created and scheduled only on the first attach; later attaches reuse the
    // existing object without scheduling it again.
    if (orientationTracker == null) {
      orientationTracker = new RetryTimer(this);
      orientationTracker.schedule(RetryTimer.delayMillis);
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (orientationTracker != null) {
      // Cancelled on detach, but kept so adjustZoom still finds a timer to restart.
      orientationTracker.cancelTimer();
    }
  }
}
