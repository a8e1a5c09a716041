package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * The light sensor test shows each reading and passes when the light changes enough; the proximity test
 * passes when the sensor is covered and uncovered.
 */
@RunWith(RobolectricTestRunner.class)
public class LightSensorTest {
  private final List<Object> shown = new ArrayList<>();
  private final List<Integer> results = new ArrayList<>();
  private final ResultCallback3 sink = new ResultCallback3() {
    @Override public void onFinished() {}
    @Override public void onStatusChanged(ServiceStatus status) { results.add(status.getLevel()); }
  };
  private SensorManager sensorManager;
  private final Sensor lightSensor = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);

  @Before
  public void setUp() {
    sensorManager = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
  }

  private void light(float lux) {
    SensorEvent event = SensorEventBuilder.newBuilder().setSensor(lightSensor).setValues(new float[] {lux}).build();
    shadowOf(sensorManager).sendSensorEventToListeners(event);
  }

  @Test
  public void coveringTheSensorChangesTheReadingAndPasses() {
    shadowOf(sensorManager).addSensor(lightSensor);
    LightSensorMonitor monitor = LightSensorMonitor.getInstance(25);
    monitor.onEvent(sink);
    monitor.startWith(shown::add);
    monitor.start();

    light(300);
    light(290);
    assertEquals("a small change is not enough", 0, results.size());
    light(20);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));

    assertEquals(300f, shown.get(0));
    assertEquals(20f, shown.get(2));
    assertEquals("pass", List.of(0), results);
  }

  /** The light screen's engine reports the change through SessionManager to the screen's handler. */
  @Test
  public void theLightScreensEngineReportsThroughSessionManager() {
    shadowOf(sensorManager).addSensor(lightSensor);
    // ScanActivity stops in onCreate (BaseTestActivity2.java:82) on the null test name that the program's intent
    // carries (its name and its flag share one hidden key): the call of its onResume is made here for it.
    ScanActivity screen = Robolectric.buildActivity(ScanActivity.class).get();
    Handler handler = new Handler(Looper.getMainLooper()) {
      @Override public void handleMessage(Message message) { results.add(message.what); }
    };
    SessionManager.getInstance(screen).handleAction("", handler);

    light(300);
    light(20);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));

    assertEquals("pass", List.of(0), results);
    SessionManager.getInstance().release();
  }

  @Test
  public void deviceWithoutALightSensorIsNotSupported() {
    LightSensorMonitor monitor = LightSensorMonitor.getInstance(25);
    monitor.onEvent(sink);

    assertFalse(monitor.hasLightSensor());
    assertEquals(List.of(2), results);
    monitor.pause();
  }

  @Test
  public void coveringAndUncoveringTheProximitySensorPasses() throws Exception {
    Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
    shadowOf(proximity).setMaximumRange(5f);
    shadowOf(sensorManager).addSensor(proximity);
    List<Object> states = new ArrayList<>();
    ProximitySensorMonitor monitor = ProximitySensorMonitor.getInstance();
    monitor.onEvent(sink);
    monitor.startWith(states::add);
    monitor.stop(); // this engine registers its listener in stop()
    Thread.sleep(2100); // it ignores the readings of its first second

    shadowOf(sensorManager).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(proximity).setValues(new float[] {0f}).build());
    assertEquals("covered", 1, states.size());
    assertEquals(0, results.size());
    shadowOf(sensorManager).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(proximity).setValues(new float[] {5f}).build());

    assertEquals("uncovered, then the end", 3, states.size());
    assertEquals("pass", List.of(0), results);
  }
}
