package org.velnovio.wirelessapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/** Issue 14: the fingerprint test runs only on a device with a fingerprint sensor. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintTest {

  @Test
  public void deviceWithASensorCanRunTheTest() {
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
    FingerprintManager manager = RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class);
    ((ShadowFingerprintManager) Shadow.extract(manager)).setIsHardwareDetected(true);

    assertTrue(FingerprintSupport.isFingerprintAvailable());
  }

  @Test
  public void deviceWithoutASensorIsNotSupported() {
    // no sensor, and the Samsung Pass service is not on this device (the stand-in reports it unsupported)
    assertFalse(FingerprintSupport.isFingerprintAvailable());
  }
}
