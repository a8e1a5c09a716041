/*
 * Drives hand-gesture detection through the Sgesture SDK and turns each detected swipe into a
 * direction string for a StateListener. start() initializes the SDK, checks that feature 0 is
 * enabled, builds one GestureHandler on the main looper and activates it. The handler registers a
 * HandChangeListener, whose callbacks come back through dispatchInfo to handleInfo. A recognized
 * direction restarts the shared RetryTimer and notifies the listener, and onTimeout reports a
 * level-3 ServiceStatus to the ResultCallback3. clear() detaches both callbacks, stops detection
 * and drops the singleton.
 */
package org.velnovio.wirelessapp;

import android.os.Looper;
import android.util.Log;

import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.gesture.Sgesture;
import com.samsung.android.sdk.gesture.SgestureHand;

public class GestureManager implements PreviewCallbacks {

    public static final String EMPTY_TEXT = "";
    /**
     * Direction codes passed from handleInfo to notifyGesture; they matter only as the switch
     * labels there, not for their numeric values.
     */
    public static final int DIRECTION_LEFT = 102;
    public static final int DIRECTION_RIGHT = 103;
    public static final int DIRECTION_UP = 100;
    public static final int DIRECTION_DOWN = 101;

    /**
     * Inner class, so it reaches the enclosing manager's listener and timer through
     * GestureManager.this; its SgestureHand is bound to the looper given here, which start() sets
     * to the main looper.
     */
    public class GestureHandler {

        private SgestureHand.ChangeListener gestureListener;
        private SgestureHand gestureHand = null;

        public GestureHandler(Looper looper, Sgesture gesture) {
            gestureHand = new SgestureHand(looper, gesture);
            gestureListener = new HandChangeListener(this);
        }

        /**
         * Entry point used by HandChangeListener; a RetryException thrown while decoding is
         * swallowed, so one failed event does not propagate out of the SDK callback.
         */
        public static void dispatchInfo(GestureHandler handler, SgestureHand.Info info) {
            try {
                handler.handleInfo(info);
            } catch (RetryException ignored) {
            }
        }

        /**
         * Passing false only logs and leaves the SgestureHand running; clear() reaches this with
         * true through deactivate, so detection is actually stopped there.
         */
        public void stop(boolean stopGesture) {
            logStatus();
            if (stopGesture) {
                    gestureHand.stop();
            }
        }

        private final void handleInfo(SgestureHand.Info info) {
            StringBuffer txt = new StringBuffer();
            int dir;
            int cat = info.getType();
            // Only type 0 events are decoded; any other type leaves txt empty, yet the log call at
            // the end still runs.
            if (cat == 0) {
                // The four ranges are half-open and together cover every int, so each type 0 event
                // picks exactly one direction: 90 gives UP, 180 LEFT, 270 DOWN, and 0, 350, -10 or
                // 400 all fall to the last branch and give RIGHT.
                int degree = info.getAngle();
                txt.append(StringDecoder.decode("", -21) + degree + "\n");
                // Map the hand's movement angle to one of the four directions
                if ((degree > 45) && (degree <= 135)) {
                    dir = DIRECTION_UP;
                    notifyGesture(dir);
                } else if ((degree > 225) && (degree <= 315)) {
                    dir = DIRECTION_DOWN;
                    notifyGesture(dir);
                } else if ((degree > 135) && (degree <= 225)) {
                    dir = DIRECTION_LEFT;
                    notifyGesture(dir);
                } else if ((degree > 315) || (degree <= 45)) {
                    dir = DIRECTION_RIGHT;
                    notifyGesture(dir);
                }
                // Despite its name this holds the speed; a negative value is simply left out of
                // the log text.
                int direction = info.getSpeed();
                if (direction >= 0) {
                    txt.append(StringDecoder.decode("", -80) + direction + "\n");
                }
            }

            DeviceUtils.log(TextDecoder.decode(52, ""), TextDecoder.decode(1763, "") + txt.toString(), null, 3);
        }

        public void startDetection(int i) {
            logStatus();
            DeviceUtils.log(StringDecoder.decode("", 459), StringDecoder.decode("", 3), null, 3);
            // The listener built in the constructor is registered only here, so no events reach
            // dispatchInfo before this call.
            gestureHand.start(i, gestureListener);
        }

        public void logStatus() {
            StringBuffer buffer = new StringBuffer();
            buffer.append(TextDecoder.decode(-38, ""));
            DeviceUtils.log(TextDecoder.decode(152, ""), StringDecoder.decode("", -25) + buffer.toString(), null, 3);
        }


        private final void notifyGesture(int d) {
            // Every recognized swipe restarts the shared timer with the same delay the constructor
            // first scheduled, and this happens before the listener is told.
            getTimer(GestureManager.this).restartTimer(RetryTimer.delayMillis);
            switch (d) {
                case DIRECTION_UP:
                    // Uses whatever listener was last passed to setStateListener; each direction
                    // sends its own fixed string.
                    getStateListener(GestureManager.this).onStateChanged(StringDecoder.decode("", 126));
                    break;
                case DIRECTION_DOWN:
                    getStateListener(GestureManager.this).onStateChanged(TextDecoder.decode(531, ""));
                    break;
                case DIRECTION_RIGHT:
                    getStateListener(GestureManager.this).onStateChanged(TextDecoder.decode(23, ""));
                    break;
                case DIRECTION_LEFT:
                    getStateListener(GestureManager.this).onStateChanged(TextDecoder.decode(5, ""));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Created lazily by getInstance and reset to null by clear, after which the next getInstance
     * builds a fresh manager and schedules its timer again.
     */
    private static GestureManager instance;
    private StateListener stateListener;
    private Sgesture gesture;
    private ResultCallback3 resultCallback;
    /**
     * Built once per manager in start(); later start calls find it set and neither create nor
     * activate a second handler.
     */
    private GestureHandler handler = null;
    /**
     * activate and deactivate act only while this is 0.
     */
    private int state = 0;
    /**
     * Set by activate and cleared by deactivate, so the handler is stopped at most once per
     * activation; whenever it is true, handler has already been built.
     */
    private boolean active = false;
    /**
     * Given this manager as its PreviewCallbacks, which supplies onTimeout.
     */
    private RetryTimer timer = new RetryTimer(this);

    private GestureManager() {
        timer.schedule(RetryTimer.delayMillis);
    }

    /**
     * Creates a fresh Sgesture on every call; when the SDK rejects the context or the device is
     * unsupported it logs and returns false, and start() then does nothing more.
     */
    private final boolean initialize() {
        gesture = new Sgesture();
        try {
            gesture.initialize(WirelessApplication.getAppContext());
            return true;
        } catch (IllegalArgumentException e) {
            DeviceUtils.log(TextDecoder.decode(595, ""), StringDecoder.decode("", 2), e, Log.ERROR);
            e.printStackTrace();
        } catch (SsdkUnsupportedException e) {
            DeviceUtils.log(StringDecoder.decode("", 5), TextDecoder.decode(4, ""), e, Log.ERROR);
            e.printStackTrace();
        }
        return false;
    }

    private final void activate() {
        if (state == 0) {
            active = true;
            DeviceUtils.log(TextDecoder.decode(202, ""), StringDecoder.decode("", 230), null, Log.DEBUG);
            handler.startDetection(0);
        }
    }

    /**
     * Static accessors let the inner GestureHandler reach these fields of its enclosing manager in
     * notifyGesture.
     */
    public static StateListener getStateListener(GestureManager gestureManager) {
        return gestureManager.stateListener;
    }

    public static RetryTimer getTimer(GestureManager gestureManager) {
        return gestureManager.timer;
    }

    public static GestureManager getInstance() {
        if (instance == null) {
            instance = new GestureManager();
        }
        return instance;
    }

    @Override
    public void onTimeout() {
        // Level 3 is the only status this manager reports; the timer is cancelled before
        // reporting, and the report is skipped when no ResultCallback3 is set.
        ServiceStatus status = new ServiceStatus();
        status.setLevel(3);
        if (timer != null)
            timer.cancelTimer();
        if (resultCallback != null)
            resultCallback.onStatusChanged(status);
    }

    public void clear() {
        resultCallback = null;
        stateListener = null;
        // Runs after both callbacks are nulled and passes true, so the SgestureHand is stopped
        // rather than only logged.
        deactivate(true);
        instance = null;
    }

    public void setStateListener(StateListener stateListener) {
        try {
            this.stateListener = stateListener;
        } catch (RetryException dsrmSE) {
        }
    }

    public void deactivate(boolean stopGesture) {
        try {
            if (active && state == 0) {
                active = false;
                DeviceUtils.log(StringDecoder.decode("", 1419), TextDecoder.decode(80, ""), null, Log.DEBUG);
                handler.stop(stopGesture);
            }
        } catch (RetryException dsrmSE) {
        }
    }

    public void setResultCallback(ResultCallback3 resultCallback) {
        try {
            this.resultCallback = resultCallback;
        } catch (RetryException dsrmSE) {
        }
    }

    public void start() {
        if (initialize()) {
            // Feature 0 matches the id that activate later passes to startDetection.
            if (gesture.isFeatureEnabled(0)) {

                DeviceUtils.log(StringDecoder.decode("", 134), TextDecoder.decode(-66, ""), null, 3);

                if (handler == null) {
                    DeviceUtils.log(StringDecoder.decode("", 29), TextDecoder.decode(135, ""), null, 3);
                    handler = new GestureHandler(Looper.getMainLooper(), gesture);
                    handler.logStatus();
                    activate();
                } else {
                    DeviceUtils.log(StringDecoder.decode("", 4), StringDecoder.decode("", -29), null, 3);
                }
            } else {
                DeviceUtils.log(TextDecoder.decode(24, ""), StringDecoder.decode("", -83), null, 3);
            }
        }
    }


}
