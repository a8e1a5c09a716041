package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.velnovio.mobilediagnostics.R;

/** Issue 9: the legacy camera test engine and the flash test engine on Robolectric's camera shadow. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {
  private final List<ServiceStatus> results = new ArrayList<>();
  private final ResultCallback3 screen = new ResultCallback3() {
    @Override public void onFinished() {}
    @Override public void onStatusChanged(ServiceStatus status) { results.add(status); }
  };
  private FrameLayout frame;

  @Before
  public void setUp() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    frame = new FrameLayout(activity);
    activity.setContentView(frame);
  }

  @After
  public void tearDown() {
    ShadowCamera.clearCameraInfo();
  }

  @Test
  public void cameraCheckShowsPreviewFocusesAndReportsSuccess() {
    Camera.CameraInfo info = new Camera.CameraInfo();
    info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    ShadowCamera.addCameraInfo(0, info);
    ConnectionManager engine = new ConnectionManager();
    engine.bind(screen);
    engine.addItem("", 0, frame);

    // the device creates the preview surface
    SurfaceView preview = (SurfaceView) frame.getChildAt(0);
    ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
    for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
      callback.surfaceCreated(holder);
    }
    Camera camera = ConnectionManager.getCamera(engine);
    assertNotNull(camera);
    ShadowCamera device = shadowOf(camera);
    assertTrue(device.isPreviewing());
    assertTrue(device.hasRequestedAutoFocus());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("focus overlay over the preview", 2, frame.getChildCount());
    assertTrue(results.isEmpty());

    device.invokeAutoFocusCallback(true, camera);
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(1, results.size());
    assertEquals(0, results.get(0).getLevel());
    assertTrue(device.isReleased());
  }

  @Test
  public void focusCheckEndsByItselfWhenTheCameraNeverAnswers() {
    ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    ConnectionManager engine = new ConnectionManager();
    engine.bind(screen);
    engine.addItem("", 0, frame);
    ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) frame.getChildAt(0)).getFakeSurfaceHolder();
    for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
      callback.surfaceCreated(holder);
    }
    Camera camera = ConnectionManager.getCamera(engine);
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
    assertTrue(results.isEmpty());

    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    assertEquals(1, results.size());
    assertEquals(0, results.get(0).getLevel());
    assertTrue(shadowOf(camera).isReleased());
  }

  @Test
  public void deviceWithoutCameraReportsNotSupported() {
    ConnectionManager engine = new ConnectionManager();
    engine.bind(screen);
    engine.addItem("", 0, frame);
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(0, frame.getChildCount());
    assertEquals(1, results.size());
    assertEquals(1, results.get(0).getLevel());
  }

  @Test
  public void flashTestOnADeviceWithoutFlashReportsNotSupported() {
    CallStateMonitor flash = new CallStateMonitor(frame);
    flash.setCallback(screen);
    flash.openCamera();
    flash.probeDevice();
    shadowOf(Looper.getMainLooper()).idle();
    flash.release();

    assertEquals(1, results.size());
    assertEquals(2, results.get(0).getLevel());
  }

  /** The intent BaseTestActivity.startTestForResult sends: its two extras have hidden keys, blank here, so the
   *  boolean put last replaces the test name. */
  static Intent started(Class<?> screen) {
    return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("", "Camera").putExtra("", true);
  }

  @Test
  public void cameraScreensStartedByTheProgramStopAtTheirHiddenTestName() {
    ActivityController<CameraPictureActivity> photo =
        Robolectric.buildActivity(CameraPictureActivity.class, started(CameraPictureActivity.class)).create().start();
    assertEquals(View.VISIBLE, photo.get().findViewById(R.id.camera_capture_btn).getVisibility());
    assertEquals(View.GONE, photo.get().findViewById(R.id.camera_record_btn).getVisibility());
    // onResume hands the (null) test name to checkPermissionsForTest, which switches on its hashCode
    assertThrows(NullPointerException.class, photo::resume);

    ActivityController<CameraRecordActivity> video =
        Robolectric.buildActivity(CameraRecordActivity.class, started(CameraRecordActivity.class)).create().start();
    assertThrows(NullPointerException.class, video::resume);

    // the flash screen's onCreate opens the test's animation asset by the (null) test name
    assertThrows(NullPointerException.class,
        () -> Robolectric.buildActivity(CameraFlashTestActivity.class, started(CameraFlashTestActivity.class)).create());
  }
}
