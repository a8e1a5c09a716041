/*
 * Keeps one shared controller that watches for a broadcast, tells the registered StateListener
 * that power is on, and reports ServiceStatus levels to an EventSink. The constructor schedules a
 * RetryTimer once, and each matching broadcast restarts it. sendPowerState or a timeout cancels
 * the timer and sends a status to the sink. registerReceiver sets the listener the receiver calls,
 * so it has to run before any broadcast arrives.
 */
package org.velnovio.wirelessapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/*
This class is responsible for managing the power lock,
i.e., keeping the system from locking up for the most part
 */
public class WakeLockController implements Connectable {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    static private WakeLockController instance;
    private RetryTimer lockManager;
    /**
     * Set by registerReceiver and cleared by unregisterReceiver.
     */
    private StateListener callback;
    private EventSink sink;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(StringDecoder.startsWith(4,""))) {
                callback.onPowerStateChanged(true);

                // keep telling the system we need to the wake lock
                lockManager.restartTimer(RetryTimer.delayMillis);
            }
        }
    };

    public interface StateListener {
        void onPowerStateChanged(boolean turnOn);
    }

    static public WakeLockController getInstance() {
        if (instance == null) {
            instance = new WakeLockController();
        }
        return instance;
    }

    /**
     * Private, so instances come only from getInstance; the timer starts as soon as the instance
     * exists, before any listener or sink is set.
     */
    private WakeLockController() {
        lockManager = new RetryTimer(this);

        // initial set up
        lockManager.schedule(RetryTimer.delayMillis);
    }

    public void setSink(EventSink sink) { this.sink = sink; }
    public void registerReceiver(StateListener callback) {
        this.callback = callback;
        IntentFilter filter = new IntentFilter(StringDecoder.startsWith(94,""));
        WirelessApplication.getAppContext().registerReceiver(receiver, filter);
    }
    /**
     * The argument is not used; the stored listener is cleared whatever is passed.
     */
    public void unregisterReceiver(StateListener callback) {
        try {
            this.callback = null;
            WirelessApplication.getAppContext().unregisterReceiver(receiver);
        } catch (AppException e) {
        }
    }

    /**
     * Powered maps to level 0 and unpowered to level 1; the timer is cancelled and the status sent
     * only when a sink is set.
     */
    public void sendPowerState(boolean isPowered) {
        ServiceStatus status = new ServiceStatus();
        status.setLevel(isPowered ? 0 : 1);
        if (sink != null) {
            if (lockManager != null)
                lockManager.cancelTimer();
            sink.onStatusChanged(status);
        }
    }

    /**
     * Reports level 3 and cancels the timer even when no sink is set.
     */
    @Override
    public void onTimeout() {
        ServiceStatus status = new ServiceStatus();
        status.setLevel(3);
        if(lockManager!=null)
            lockManager.cancelTimer();
        if (sink != null) {
            sink.onStatusChanged(status);
        }
    }

    /**
     * Makes a new lock on each call and keeps no reference to it, so only its timeout releases it.
     */
    public void acquireWakeLock() {
        PowerManager powerManager = (PowerManager)WirelessApplication.getAppContext().getSystemService(StringDecoder.startsWith(79,""));

        // bright screen lock that also turns the screen on when acquired, held for one wait period
        powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP |
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK, StringLookup.indexOf("", 179)).acquire(RetryTimer.delayMillis);
    }
}
