/*
 * Wraps the Spass fingerprint SDK as a FingerprintService. attachActivity starts finger
 * registration, setCallback starts an identify pass and start cancels it. A shared busy flag marks
 * an SDK request in flight, so setCallback returns early until a listener or stopIdentify clears
 * it. Each request arms the RetryTimer, which is cancelled when identification ends, on timeout
 * and on stop. Identify results reach the stored StateListener as state codes, and status 4 is
 * routed through onTimeout.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.pass.Spass;
import com.samsung.android.sdk.pass.SpassFingerprint;
import com.samsung.android.sdk.pass.SpassInvalidStateException;

public class FingerprintAuthenticator implements FingerprintService {
    private SpassFingerprint.RegisterListener registerListener;
    private SpassFingerprint.IdentifyListener identifyListener;
    private RetryTimer feedback;
    private Spass spass;
    private SpassFingerprint fingerprint;
    private boolean busy;
    /**
     * Set by setCallback and cleared by start; identify results that arrive while it is null are
     * dropped.
     */
    private StateListener callback;

    public FingerprintAuthenticator(Context context) {
        this.registerListener = new SpassFingerprint.RegisterListener() {
            public void onFinished() {
                if (feedback != null) {
                    feedback.schedule(RetryTimer.delayMillis);
                }

                busy = false;
            }
        };
        this.identifyListener = new SpassFingerprint.IdentifyListener() {
            public void onFinished(int eventStatus) {
                if (callback != null) {
                    busy = false;
                    // Maps the SDK status to a state code: 0 or 100 give 1, 16 gives 2, 7 gives 5,
                    // 4 goes through onTimeout (state 4), and any other gives 3. For example,
                    // status 16 calls onStateChanged(2).
                    if (eventStatus == 0 | eventStatus == 100) {
                        callback.onStateChanged(1);
                    } else if (eventStatus == 16) {
                        callback.onStateChanged(2);
                    } else if (eventStatus == 7) {
                        callback.onStateChanged(5);
                    } else if (eventStatus == 4) {
                        onTimeout();
                    } else {
                        callback.onStateChanged(3);
                    }

                    // Identification has finished, so the pending timer is cancelled; status 4
                    // reaches here after onTimeout has already done the same.
                    feedback.cancelTimer();
                }
            }

            public void onReady() {
            }

            public void onStarted() {
            }
        };
        this.feedback = new RetryTimer(this);
        this.spass = new Spass();

        try {
            this.spass.initialize(context);

        } catch (SsdkUnsupportedException ex) {
            // Init failures are only logged; the SpassFingerprint below is still created.
            DeviceUtils.log(StringDecoder.decode(107, ""), StringDecoder.decode(45, ""), ex, 6);
        } catch (Exception ex) {
            DeviceUtils.log(StringDecryptor.indexOf("", 6), StringDecryptor.indexOf("", -48), ex, 6);
        }

        this.fingerprint = new SpassFingerprint(context);
    }

    @Override
    public void attachActivity(Activity currentActivity) {
        if (this.feedback != null) {
            this.feedback.cancelTimer();
        }

        if (this.fingerprint != null) {
            this.fingerprint.registerFinger(currentActivity, this.registerListener);
            // busy stays set until the register listener's onFinished clears it and arms the
            // timer.
            this.busy = true;
        }

    }

    @Override
    public boolean isRunning() {
        try {
            // Reports whether a finger is enrolled, not whether identification is running; a
            // StubRuntimeExceptionE from the SDK yields false.
            return this.fingerprint.hasRegisteredFinger();
        } catch (StubRuntimeExceptionE e) {
            return false;
        }
    }

    @Override
    public void start() {
        this.stopIdentify();
    }

    @Override
    public void setCallback(StateListener callback) {
        try {
            if (this.busy) {
                return;
            }
            if (this.callback != null) {
                this.callback = null;
            }

            // The callback is stored before startIdentify so the listener can deliver results. If
            // startIdentify throws, busy stays false, no timer is armed and the error is only
            // logged.
            this.callback = callback;
            this.fingerprint.startIdentify(this.identifyListener);
            this.busy = true;

            this.feedback.schedule(RetryTimer.delayMillis);
        } catch (SpassInvalidStateException ex) {
            DeviceUtils.log(StringDecryptor.indexOf("", 5), StringDecryptor.indexOf("", 6), ex, 6);
        } catch (IllegalStateException ex) {
            DeviceUtils.log(StringDecoder.decode(4, ""), StringDecoder.decode(98, ""), ex, 6);
        } catch (IllegalArgumentException ex) {
            DeviceUtils.log(StringDecryptor.indexOf("", 83), StringDecoder.decode(155, ""), ex, 6);
        } catch (Exception ex) {
            DeviceUtils.log(StringDecoder.decode(4, ""), StringDecryptor.indexOf("", 16), ex, 6);
        }
    }

    @Override
    public void onTimeout() {
        if (this.callback != null) {
            this.callback.onStateChanged(4);
        }

        if (this.feedback != null) {
            this.feedback.cancelTimer();
        }

    }

    /**
     * Clears the callback first so late identify results are ignored, then cancels the timer and,
     * only while busy, the SDK identify.
     */
    private void stopIdentify() {
        try {
            this.callback = null;
            if (this.feedback != null) {
                this.feedback.cancelTimer();
            }

            if (this.fingerprint != null && this.busy) {
                this.fingerprint.cancelIdentify();
                this.busy = false;
            }
        } catch (Exception ex) {
            DeviceUtils.log(StringDecryptor.indexOf("", 1295), StringDecoder.decode(285, ""), ex, 6);
        }

    }
}
