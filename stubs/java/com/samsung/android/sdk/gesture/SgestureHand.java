// Stand-in for the Samsung Gesture SDK (not served by any registry), with only the members the app calls.
// Hand events come from the vendor gesture service; without it (see Sgesture) none are delivered.
package com.samsung.android.sdk.gesture;

import android.os.Looper;

public class SgestureHand {

    public interface ChangeListener {
        void onChanged(Info info);
    }

    public static class Info {
        private final int type;
        private final int angle;
        private final int speed;

        public Info(int type, int angle, int speed) {
            this.type = type;
            this.angle = angle;
            this.speed = speed;
        }

        public int getType() {
            return type;
        }

        public int getAngle() {
            return angle;
        }

        public int getSpeed() {
            return speed;
        }
    }

    private final Looper looper;
    private final Sgesture gesture;
    private ChangeListener listener;

    public SgestureHand(Looper looper, Sgesture gesture) {
        if (looper == null || gesture == null) {
            throw new IllegalArgumentException("looper and gesture are required");
        }
        this.looper = looper;
        this.gesture = gesture;
    }

    public void start(int mode, ChangeListener listener) {
        if (!gesture.isFeatureEnabled(mode)) {
            throw new IllegalStateException("gesture mode " + mode + " is not enabled");
        }
        this.listener = listener;
    }

    public void stop() {
        listener = null;
    }
}
