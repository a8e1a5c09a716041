package org.velnovio.wirelessapp;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import java.util.Arrays;
import java.util.List;

public class CameraRecorder implements View.OnTouchListener, Connectable, DiagnosticListener {

  private String outputPath;
  private Boolean ready = true;
  private boolean released = false;

  private FrameLayout previewContainer;

  private RelativeLayout overlayLayout;
  private boolean active;

  private int cameraId;

  private int currentRotation;

  private MediaRecorder mediaRecorder;

  public RetryTimer helper = new RetryTimer(this);


  private ResultCallback3 callback;

  public static final String FACING_FRONT = "front";

  public static final String EMPTY_SUFFIX = "rear";

  /**
   * Preview surface whose lifecycle callbacks configure, start and release the shared camera.
   */
  public class CameraPreview2 extends SurfaceView implements SurfaceHolder.Callback {

    private SurfaceHolder holder;

    public CameraPreview2(Context context) {
      super(context);
      holder = getHolder();
      holder.addCallback(this);
      // Push buffers are required for camera preview before API 11; later versions set this
      // automatically.
      holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
      try {
        // With no camera, setup is skipped but the recorder is still marked as recording below.
        if (getCamera(CameraRecorder.this) != null) {
          // Models that need an explicit autofocus call
          String[] requiresAutoFocus = {StringCodec.decode("B299<", 6), StringCodec.decode("PCM+N=;=F", 1443)};
          if (Arrays.asList(requiresAutoFocus).contains(Build.MODEL)) {
            getCamera(CameraRecorder.this).autoFocus(autoFocusCallback);
          }
          // On these models with this output path, orientation is fixed at 270 instead of computed
          // from the current rotation.
          if ((Build.MODEL.equalsIgnoreCase(StringCodec.decode("\u00128&*3at", 92))
              || Build.MODEL.equalsIgnoreCase(StringCodec.decode("J`~r{)<[", 4))
              || Build.MODEL.equalsIgnoreCase(StringCodec.decode("e\u007fyto", 182)))
              && getOutputPath(CameraRecorder.this).equalsIgnoreCase(StringCodec.decode("#4(&=", 357))) {
            getCamera(CameraRecorder.this).setDisplayOrientation(270);
          }
          else if (Build.MODEL.equalsIgnoreCase(KeyedStringCodec.decode(7, "Imq\u007fx,8V"))
              && getOutputPath(CameraRecorder.this).equalsIgnoreCase(KeyedStringCodec.decode(75, "9),<"))) {
            getCamera(CameraRecorder.this).setDisplayOrientation(270);
          }
          else {
            getCamera(CameraRecorder.this).setDisplayOrientation(getRotationFor(CameraRecorder.this, getCurrentRotation(CameraRecorder.this)));
            DeviceUtils.log(getLogTag(), StringCodec.decode("aotxekr,b|fu\u007ffr`|yy8j\u007fo< >", 805) + getRotationFor(CameraRecorder.this, getCurrentRotation(CameraRecorder.this)), null, Log.DEBUG);
          }


          Camera.Parameters params = getCamera(CameraRecorder.this).getParameters();
          List<Camera.Size> sizes = params
              .getSupportedPreviewSizes();
          for (int i = 0; i < sizes.size(); i++) {
            DeviceUtils.log(getLogTag(), StringCodec.decode("Sv`pnm~*xewk|0", 3) + i + KeyedStringCodec.decode(5, "%qnl}b+1-") + sizes.get(i).width + StringCodec.decode("{x1?2;5*\u007f}a", 1239) + sizes.get(
                i).height, null, Log.DEBUG);
          }
          Camera.Size pSize = chooseSizeFor(CameraRecorder.this, sizes);
          if (pSize == null) {
            // Fallback when no preferred size matches.
            pSize = findVideoSize(sizes);
          }
          DeviceUtils.log(getLogTag(), StringCodec.decode("Vum\u007fcn{-}fjt2`qa6`q}ns< >", 134) + pSize.width + StringCodec.decode("=2{q|q\u007fl9';", 1425) + pSize.height, null, Log.DEBUG);
          // The preview size must be applied before startPreview, because it cannot change while
          // the preview runs.
          params.setPreviewSize(pSize.width, pSize.height);
          getCamera(CameraRecorder.this).setParameters(params);
          // The display must be attached before startPreview, or no frames reach the surface.
          getCamera(CameraRecorder.this).setPreviewDisplay(surfaceHolder);
          getCamera(CameraRecorder.this).startPreview();
        }
        setRecording(CameraRecorder.this, true);
      }
      catch (Exception e) {
        // On failure, the host gets status 257 and the retry timer stops; with no host, neither
        // happens.
        DeviceUtils.log(getLogTag(), KeyedStringCodec.decode(51, "Vfgye"), e, Log.ERROR);
        if (getHost(CameraRecorder.this) != null) {
          WirelessEvent mvent = new WirelessEvent();
          mvent.setStatus(257);
          mvent.setDescription(StringCodec.decode("@`tdcqw};lo{i)$5c\"$/+--", 51));
          getHost(CameraRecorder.this).onStatusChanged(mvent);
          helper.cancelTimer();
        }
      }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
      try {
        // The camera cannot preview without its surface, so it is released here.
        releaseCameraOf(CameraRecorder.this);
      }
      catch (CameraReleaseException ignored) {
        // failures while releasing the camera are ignored
      }
    }

    /**
     * Size and orientation are set only in surfaceCreated; changes are ignored.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w,
                               int h) {

    }

  }


}
