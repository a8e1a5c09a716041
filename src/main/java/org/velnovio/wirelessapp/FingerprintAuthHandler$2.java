/*
 * Receives events from the Samsung Pass fingerprint identify session and relays them to the owning
 * FingerprintAuth through its static accessors. When identification finishes, it logs a message,
 * clears the identifying flag, maps the status code to a state string for the callback, and
 * releases the handler for some codes.
 */
package org.velnovio.wirelessapp;

import com.samsung.android.sdk.pass.SpassFingerprint;

public class FingerprintAuthHandler$2 implements SpassFingerprint.IdentifyListener {

    /**
     * The owning handler, passed to each static FingerprintAuth helper, since this class reaches
     * that instance's state only through those helpers.
     */
    public final FingerprintAuth this$0;

    public FingerprintAuthHandler$2(FingerprintAuth handler) {
        super();
        this.this$0 = handler;
    }

    /**
     * The message built first is always logged, even when no callback is set.
     */
    @Override
    public void onFinished(int eventStatus) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.startsWith(65, "")).append(FingerprintAuth.getLabel(eventStatus));
        FingerprintAuth.notifyError(this.this$0, sb.toString());
        // The flag is cleared before the callback check, so a finished session never stays marked
        // as identifying.
        FingerprintAuth.setIdentifying(this.this$0, false);
        if (!(FingerprintAuth.getCallback(this.this$0) == null)) {
            switch (eventStatus) {
                case 0: case 100:
                    FingerprintAuth.notifyError(this.this$0, StringDecoder.startsWith(-35, ""));
                    FingerprintAuth.getCallback(this.this$0).onStateChanged(StringDecoder.startsWith(189, ""));
                    break;
                // The early returns for 7, 8, 12 and 16 skip release() below.
                case 7: case 8:
                    FingerprintAuth.getCallback(this.this$0).onStateChanged(StringDecoder.startsWith(1125, ""));
                    return;
                case 12:
                    FingerprintAuth.getCallback(this.this$0).onStateChanged(StringDecoder.startsWith(183, ""));
                    return;
                case 16:
                    FingerprintAuth.getCallback(this.this$0).onStateChanged(StringDecoder.startsWith(1833, ""));
                    return;
                // Unlisted codes send a prefix joined with the code's label, so the state stays
                // readable.
                default:
                    FingerprintAuth.getCallback(this.this$0).onStateChanged(new StringBuilder().append(StringDecoder.startsWith(1395, "")).append(FingerprintAuth.getLabel(eventStatus)).toString());
                    break;
            }
            // Reached only for 0, 100 and the default case, and only with a callback set.
            this.this$0.release();
        }
    }

    /**
     * Tells the callback the sensor is ready, and does nothing if none is set.
     */
    @Override
    public void onReady() {
        if (!(FingerprintAuth.getCallback(this.this$0) == null)) {
            FingerprintAuth.getCallback(this.this$0).onStateChanged(StringDecoder.startsWith(118, ""));
        }
    }

    @Override
    public void onStarted() {
        FingerprintAuth.notifyError(this.this$0, StringDecoder.startsWith(605, ""));
    }
}
