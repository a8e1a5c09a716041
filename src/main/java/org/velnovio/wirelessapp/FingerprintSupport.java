/*
 * Decides whether the device can do fingerprint checks and builds the matching authenticator. Both
 * the static isFingerprintAvailable and the singleton's createFingerprintProvider work through the
 * same three tests in order: a package-manager system feature, a match on Build.MANUFACTURER, and
 * the Android level. createFingerprintProvider returns at the first test that passes.
 * isFingerprintAvailable also asks the Samsung Pass SDK and the compat fingerprint manager whether
 * support is really there. If either of those throws, it logs the failure under logTag and goes on
 * to the next test.
 */
package org.velnovio.wirelessapp;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.pass.Spass;

public class FingerprintSupport {

    /**
     * Created lazily by getInstance on its first call; the private constructor stops other code
     * from making more instances.
     */
    private static FingerprintSupport instance = null;

    static public String logTag;

    static {
        try {
            // If decoding throws ParseException, the exception is swallowed and logTag stays null,
            // so the class still loads.
            logTag = StringDecoder.decode("", 4);
        } catch (ParseException unused) {
        }
    }

    public static FingerprintSupport getInstance() {
        if (instance == null) {
            instance = new FingerprintSupport();
        }
        return instance;
    }

    private FingerprintSupport() {
    }

    // Checks the platform feature first, then Samsung's Pass SDK, then the compat fingerprint API.
    public static boolean isFingerprintAvailable() {
        PackageManager packageManager = WirelessApplication.getAppContext().getPackageManager();
        // parseInt is always 0 here, so the feature name below is decoded with key 299.
        int parseInt = Integer.parseInt("0");
        int fallbackKey = 1;
        if (packageManager.hasSystemFeature(StringUnscrambler.decode(parseInt != 0 ? 1 : 299, ""))) {
            return true;
        }
        if (StringDecoder.decode("", -90).equalsIgnoreCase(Build.MANUFACTURER)) {
            // Only reached when the manufacturer matches. Every catch below only logs, so a
            // failure falls through to the Android-level check instead of returning.
            try {
                Spass spass = new Spass();
                spass.initialize(WirelessApplication.getAppContext());
                // initialize must run before isFeatureEnabled; the SDK's answer is returned as it
                // is.
                return spass.isFeatureEnabled(0);
            } catch (SsdkUnsupportedException e) {
                DeviceUtils.log(logTag, StringUnscrambler.decode(Integer.parseInt("0") == 0 ? 5 : fallbackKey, ""), e, 6);
            } catch (Exception e2) {
                String source;
                int key;
                int divisor;
                // Integer.parseInt("0") is 0, so the else branch runs and the key is 546 / 91 = 6.
                if (Integer.parseInt("0") != 0) {
                    source = null;
                    key = 256;
                    divisor = 0;
                } else {
                    source = "";
                    key = 546;
                    divisor = 91;
                }
                DeviceUtils.log(logTag, StringDecoder.decode(source, key / divisor), e2, 6);
            } catch (Throwable th) {
                int base;
                int offset;
                // As above, the else branch runs, giving key 99 + 90 = 189.
                if (Integer.parseInt("0") != 0) {
                    base = 0;
                    offset = 0;
                } else {
                    base = 90;
                    offset = 99;
                }
                DeviceUtils.log(logTag, StringUnscrambler.decode(offset + base, ""), th, 6);
            }
        }
        // FingerprintManagerCompat is only asked on Marshmallow or later, and any exception it
        // throws is logged and counted as no fingerprint hardware.
        if (DeviceUtils.SdkVersion.isMarshmallowOrLater()) {
            try {
                return FingerprintManagerCompat.from(WirelessApplication.getAppContext()).isHardwareDetected();
            } catch (Exception e3) {
                DeviceUtils.log(logTag, StringDecoder.decode("", -59), e3, 6);
                return false;
            }
        }
        return false;
    }

    /**
     * Returns null when none of the three tests passes, so callers must check the result. The
     * decode keys here differ from the ones used in isFingerprintAvailable.
     */
    public FingerprintService createFingerprintProvider() {
        if (WirelessApplication.getAppContext().getPackageManager()
                .hasSystemFeature(StringUnscrambler.decode(Integer.parseInt("0") != 0 ? 1 : 5, ""))) {
            return new FingerprintAuthenticator2();
        }
        // Only this branch builds FingerprintAuthenticator, which is handed the application
        // context; the two other branches both return FingerprintAuthenticator2.
        if (StringUnscrambler.decode(-112, "").equalsIgnoreCase(Build.MANUFACTURER)) {
            return new FingerprintAuthenticator(WirelessApplication.getAppContext());
        }
        if (DeviceUtils.SdkVersion.isMarshmallowOrLater()) {
            return new FingerprintAuthenticator2();
        }
        return null;
    }
}
