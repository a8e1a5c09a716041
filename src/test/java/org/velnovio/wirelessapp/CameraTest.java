package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.velnovio.mobilediagnostics.R;

/** The camera test engines (legacy and camera2 photo, camera2 video) and the flash test engine on
 *  Robolectric's camera shadows. */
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

  @Test
  public void flashTestTurnsTheTorchOnAndOffAndReportsTheFlashes() {
    CallStateMonitor flash = startFlashTest();
    shadowOf(Looper.getMainLooper()).idle();
    ShadowCamera device = shadowOf(ReflectionHelpers.<Camera>getField(flash, "camera"));
    assertTrue("torch on", device.isPreviewing());

    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
    assertFalse("torch off", device.isPreviewing());
    assertTrue(results.isEmpty());
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));

    assertEquals(1, results.size());
    assertEquals(0, results.get(0).getLevel());
    assertEquals("one flash", "1", ((WirelessEvent) results.get(0)).getValue());
  }

  @Test
  public void flashTestRunAgainFlashesAgainBeforeItReports() {
    CallStateMonitor flash = startFlashTest();
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
    assertEquals(1, results.size());

    flash.probeDevice();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue("torch on again", shadowOf(ReflectionHelpers.<Camera>getField(flash, "camera")).isPreviewing());
    assertEquals(1, results.size());
  }

  /** Starts the flash test on a device with a flash (the engine asks for the feature under its hidden name). */
  private CallStateMonitor startFlashTest() {
    ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("", true);
    CallStateMonitor flash = new CallStateMonitor(frame);
    flash.setCallback(screen);
    flash.openCamera();
    flash.probeDevice();
    return flash;
  }

  @Test
  public void torchGivesTheCameraBackWhenNoFlashModeFits() {
    ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    // a device with a flash (asked for under its hidden name); the torch's flash modes are hidden names too
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("", true);
    assertFalse(FlashBrightnessUtil.enableTorch(RuntimeEnvironment.getApplication()));
    assertNull("camera released", ReflectionHelpers.getStaticField(FlashBrightnessUtil.class, "camera"));
  }

  /** A camera2 device with camera "0" and "1" (preview, photo and video sizes); the engines ask for the camera
   *  permissions under hidden names (blank here), which the user grants. */
  private static Application camera2Device() {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions("");
    CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
    ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
    shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
    shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
        .addOutputSize(new Size(640, 480)).addOutputSize(0x21 /* JPEG blob */, new Size(640, 480)).build());
    shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", characteristics);
    shadowOf(app.getSystemService(CameraManager.class)).addCamera("1", characteristics);
    return app;
  }

  /** The preview the engine put in the frame becomes available, as the device reports it. */
  private TextureView previewBecomesAvailable() {
    TextureView preview = (TextureView) frame.getChildAt(0);
    SurfaceTexture texture = new SurfaceTexture(0);
    preview.setSurfaceTexture(texture);
    preview.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 640, 480);
    return preview;
  }

  @Test
  public void photoEngineOpensTheDeviceCameraForItsPreview() {
    camera2Device();
    CameraController engine = new CameraController();
    engine.bind(screen);
    engine.addItem("", 0, frame);
    previewBecomesAvailable();
    // the camera opens; the engine then asks for the preview session without a handler (a device answers on the
    // calling thread), which Robolectric's camera2 shadow cannot take: the photo is not reached here
    assertThrows(NullPointerException.class, () -> shadowOf(Looper.getMainLooper()).idle());
    assertEquals("0", engine.cameraDevice.getId());
    assertTrue(results.isEmpty());
  }

  @Test
  public void photoEngineLetsGoOfTheCameraWhenItDisconnects() {
    Application app = camera2Device();
    CameraController engine = new CameraController();
    engine.bind(screen);
    engine.addItem("", 0, frame);
    previewBecomesAvailable();
    assertThrows(NullPointerException.class, () -> shadowOf(Looper.getMainLooper()).idle());
    shadowOf(app.getSystemService(CameraManager.class)).triggerDisconnect();
    shadowOf(Looper.getMainLooper()).idle();
    // the photo is asked for after the camera went away: the engine has no camera to use
    engine.refresh();
    assertNull(engine.cameraDevice);
  }

  @Test
  public void photoEngineRefusedTheCameraIsLetGoWhenTheScreenPauses() {
    // the camera permission (asked for under its hidden name) is not granted
    CameraController engine = new CameraController();
    engine.bind(screen);
    engine.addItem("", 0, frame);
    assertEquals(1, results.size());
    assertEquals(256, results.get(0).getLevel());
    // as CameraPhotoTask lets go of it when the screen pauses
    engine.clear();
  }

  @Test
  public void videoEngineRecordsFromTheDeviceCameraAndReportsTheRecording() throws InterruptedException {
    Application app = camera2Device();
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
    List<ServiceStatus> reports = new ArrayList<>();
    CameraRecorder2 recorder = new CameraRecorder2();
    recorder.setEventSink(new EventSink() {
      @Override public void onFinished() {}
      @Override public void onStatusChanged(ServiceStatus status) { reports.add(status); }
    });
    Set<Thread> threads = new HashSet<>(Thread.getAllStackTraces().keySet());
    // as CameraVideoTask starts it for the video screen
    recorder.show("", 1, frame);
    previewBecomesAvailable();
    shadowOf(Looper.getMainLooper()).idle();
    shadowOf(ReflectionHelpers.<Handler>getField(recorder, "cameraHandler").getLooper()).idle();
    MediaRecorder media = ReflectionHelpers.getField(recorder, "mediaRecorder");
    assertEquals(ShadowMediaRecorder.STATE_PREPARED, shadowOf(media).getState());
    assertEquals(MediaRecorder.OutputFormat.MPEG_4, shadowOf(media).getOutputFormat());

    recorder.start();
    assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(media).getState());
    recorder.stopRecording();
    for (Thread thread : Thread.getAllStackTraces().keySet()) {
      if (thread instanceof HandlerThread && !threads.contains(thread)) {
        thread.join(5000);
        assertFalse("camera thread left running", thread.isAlive());
      }
    }

    assertEquals(1, reports.size());
    assertEquals(0, reports.get(0).getLevel());
    // the file's name parts (prefix, time format, extension) are hidden strings, blank here: the path names the folder
    assertEquals(app.getFilesDir().getPath(), ((WirelessEvent) reports.get(0)).getName2());
  }

  @Test
  public void videoEngineGivesTheCameraBackWhenItsVideoSizesCannotBeRead() throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions("");
    // a camera without a stream configuration map
    shadowOf(app.getSystemService(CameraManager.class)).addCamera("1", ShadowCameraCharacteristics.newCameraCharacteristics());
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
    CameraRecorder2 recorder = new CameraRecorder2();
    recorder.show("", 1, frame);
    previewBecomesAvailable();
    // the task's next start finishes the recording, which releases the camera under its lock
    Thread finish = new Thread(recorder::resume);
    finish.start();
    finish.join(10000);
    assertFalse("the camera lock was given back", finish.isAlive());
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
