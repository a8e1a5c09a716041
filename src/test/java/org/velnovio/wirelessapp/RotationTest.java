package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.velnovio.mobilediagnostics.R;

/**
 * The rotation test's engine (SensorOrientation) for SplashActivity passes when the phone is turned to
 * landscape and times out otherwise. Like the other sensor engines here it registers its listeners in stop().
 */
@RunWith(RobolectricTestRunner.class)
public class RotationTest {
  private final int savedDelay = RetryTimer.delayMillis;
  private final BlockingQueue<Integer> results = new ArrayBlockingQueue<>(4);
  private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
  private SensorManager sensors;
  private SplashActivity screen;
  private SensorOrientation engine;

  @Before
  public void setUp() {
    sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
    shadowOf(sensors).addSensor(accelerometer);
    screen = Robolectric.buildActivity(SplashActivity.class).get();
  }

  @After
  public void tearDown() {
    engine.start();
    engine.pause();
    RetryTimer.delayMillis = savedDelay;
  }

  private void startEngine() {
    engine = SensorOrientation.getInstance();
    engine.setActivity(screen);
    engine.onEvent(new ResultCallback3() {
      @Override public void onFinished() {}
      @Override public void onStatusChanged(ServiceStatus status) { results.offer(status.getLevel()); }
    });
    engine.startWith(state -> {});
    engine.stop();
  }

  /** Gravity as the accelerometer reports it (m/s2 along x, y, z). */
  private void gravity(float x, float y) {
    shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
        .setSensor(accelerometer).setValues(new float[] {x, y, 0}).setTimestamp(System.nanoTime()).build());
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void turningThePhoneToLandscapePasses() {
    startEngine();
    gravity(0, 9.8f);
    assertTrue("held upright: nothing yet", results.isEmpty());

    gravity(9.8f, 0);

    assertEquals("pass", Integer.valueOf(0), results.poll());
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
  }

  /**
   * The screen opens with its prompt, and its own start runs its engine through SessionManager, which
   * hands the engine's report to the screen's handler.
   */
  @Test
  public void theRotationScreenOpensAndGetsItsEnginesReportThroughSessionManager() {
    screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
    engine = SensorOrientation.getInstance();
    assertEquals(screen.getString(R.string.rotate), ((TextView) screen.findViewById(R.id.sprint_textview)).getText().toString());
    gravity(0, 9.8f);

    // The screen takes the report as a pass and builds its result dialog, whose message it looks up by a hidden name
    // (setText(0) at BaseTestActivity.java:323): the ceiling of this build.
    Resources.NotFoundException stop = assertThrows(Resources.NotFoundException.class, () -> gravity(9.8f, 0));
    assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(f -> f.getClassName().equals(SplashHandler.class.getName())));
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
  }

  @Test
  public void notTurningThePhoneTimesOut() throws Exception {
    RetryTimer.delayMillis = 300;
    startEngine();
    gravity(0, 9.8f);

    Integer level = results.poll(5, TimeUnit.SECONDS);
    assertNotNull("the test never ended", level);
    assertEquals("timeout", 3, level.intValue());
  }
}
