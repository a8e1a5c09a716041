package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * The fingerprint test. FingerprintActivity takes its engine from FingerprintSupport and, when a finger
 * is enrolled, hands it itself as the listener (init on resume); the platform engine reports 1 for a recognised
 * finger, 2 for a wrong one and 4 when nothing touches the sensor in time.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintTest {
  private final int savedDelay = RetryTimer.delayMillis;
  private final BlockingQueue<Object> states = new ArrayBlockingQueue<>(4);

  @After
  public void tearDown() {
    RetryTimer.delayMillis = savedDelay;
  }

  private ShadowFingerprintManager sensorWithAFinger() {
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
    FingerprintManager manager = RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class);
    ShadowFingerprintManager sensor = Shadow.extract(manager);
    sensor.setIsHardwareDetected(true);
    sensor.setDefaultFingerprints(1);
    return sensor;
  }

  private FingerprintService listeningEngine() {
    assertTrue(FingerprintSupport.isFingerprintAvailable());
    FingerprintService engine = FingerprintSupport.getInstance().createFingerprintProvider();
    assertTrue("a finger is enrolled", engine.isRunning());
    engine.setCallback(states::offer);
    return engine;
  }

  @Test
  public void aRecognisedFingerPasses() {
    ShadowFingerprintManager sensor = sensorWithAFinger();
    listeningEngine();

    sensor.authenticationSucceeds();

    assertEquals(1, states.poll());
  }

  @Test
  public void aWrongFingerFailsAndNoTouchTimesOut() throws Exception {
    ShadowFingerprintManager sensor = sensorWithAFinger();
    listeningEngine();
    sensor.authenticationFails();
    assertEquals(2, states.poll());

    RetryTimer.delayMillis = 300;
    listeningEngine();
    assertEquals("timeout", 4, states.poll(5, TimeUnit.SECONDS));
  }

  @Test
  public void deviceWithoutASensorIsNotSupported() {
    // no sensor, and the Samsung Pass service is not on this device (the stand-in reports it unsupported)
    assertFalse(FingerprintSupport.isFingerprintAvailable());
  }
}
