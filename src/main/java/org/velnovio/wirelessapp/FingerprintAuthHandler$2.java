package org.velnovio.wirelessapp;

import com.samsung.android.sdk.pass.SpassFingerprint;

public class FingerprintAuthHandler$2 implements SpassFingerprint.IdentifyListener {

    public final FingerprintAuthHandler this$0;

    public FingerprintAuthHandler$2(FingerprintAuthHandler handler) {
        super();
        this.this$0 = handler;
    }

    @Override
    public void onFinished(int eventStatus) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.startsWith(65, "")).append(FingerprintAuthHandler.getLabel(eventStatus));
        FingerprintAuthHandler.notifyError(this.this$0, sb.toString());
        FingerprintAuthHandler.setIdentifying(this.this$0, false);
        if (!(FingerprintAuthHandler.getCallback(this.this$0) == null)) {
            switch (eventStatus) {
                case 0: case 100:
                    FingerprintAuthHandler.notifyError(this.this$0, StringDecoder.startsWith(-35, ""));
                    FingerprintAuthHandler.getCallback(this.this$0).onStateChanged(StringDecoder.startsWith(189, ""));
                    break;
                case 7: case 8:
                    FingerprintAuthHandler.getCallback(this.this$0).onStateChanged(StringDecoder.startsWith(1125, ""));
                    return;
                case 12:
                    FingerprintAuthHandler.getCallback(this.this$0).onStateChanged(StringDecoder.startsWith(183, ""));
                    return;
                case 16:
                    FingerprintAuthHandler.getCallback(this.this$0).onStateChanged(StringDecoder.startsWith(1833, ""));
                    return;
                default:
                    FingerprintAuthHandler.getCallback(this.this$0).onStateChanged(new StringBuilder().append(StringDecoder.startsWith(1395, "")).append(FingerprintAuthHandler.getLabel(eventStatus)).toString());
                    break;
            }
            this.this$0.release();
        }
    }

    @Override
    public void onReady() {
        if (!(FingerprintAuthHandler.getCallback(this.this$0) == null)) {
            FingerprintAuthHandler.getCallback(this.this$0).onStateChanged(StringDecoder.startsWith(118, ""));
        }
    }

    @Override
    public void onStarted() {
        FingerprintAuthHandler.notifyError(this.this$0, StringDecoder.startsWith(605, ""));
    }
}
