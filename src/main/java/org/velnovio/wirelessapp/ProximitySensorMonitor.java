/*
 * Watches the proximity sensor for a near reading followed by a far one. On each transition it
 * sends a text state to a StateListener, and it reports ServiceStatus levels to an event sink.
 * Callers take the shared instance from getInstance, set the receivers with startWith and onEvent,
 * then call stop to register the listener. Each transition restarts the RetryTimer scheduled in
 * the constructor. Completion reports level 0, onTimeout level 3 and a missing sensor level 2.
 * After completion or timeout, if a sink is set, the listener is unregistered and the receivers
 * and singleton are cleared.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

public class ProximitySensorMonitor implements SensorEventListener, Connectable, TestController {
    private SensorManager sensorManager;
    private Sensor proximitySensor;
    private StateListener callback;
    private EventSink eventSink;
    /**
     * Counts far readings, which are only counted after a near one. Together with nearCount it
     * decides completion.
     */
    private int farCount;
    private static ProximitySensorMonitor instance;
    private int nearCount;
    private RetryTimer stateMachine = new RetryTimer(this);
    /**
     * Set by the first near reading and never cleared, so far readings that arrive before it are
     * ignored.
     */
    private boolean wasNear;
    private PowerManager.WakeLock wakeLock;
    /**
     * Set when the listener is registered. onSensorChanged uses it to skip readings in the first
     * second.
     */
    private long lastEventTime;
    private String deviceModel;

    private ProximitySensorMonitor() {
        // The timer starts counting at construction, which is before stop registers the listener.
        this.stateMachine.schedule(RetryTimer.delayMillis);
        this.deviceModel = Build.MODEL;
    }

    /**
     * Lazily creates the shared monitor. pause sets it back to null, so the next call builds a
     * fresh object with a newly scheduled timer.
     */
    public static ProximitySensorMonitor getInstance() {
        if (instance == null) {
            instance = new ProximitySensorMonitor();
        }
        return instance;
    }

    /**
     * Returns true when a default proximity sensor exists. Otherwise it reports level 2 to the
     * sink, if one is set, and returns false. An IgnoredException also yields false.
     */
    public boolean hasProximitySensor() {
        try {
            Context context = WirelessApplication.getAppContext();
            WirelessApplication.getAppContext();
            if (context.getSystemService(SensorManager.class).getDefaultSensor(Sensor.TYPE_PROXIMITY) != null) {
                return true;
            }
            ServiceStatus status = new ServiceStatus();
            status.setLevel(2);
            status.setName(StringDecoder.decode(63, ""));
            if (this.eventSink != null) {
                this.eventSink.onStatusChanged(status);
            }
            return false;
        } catch (IgnoredException e) {
            return false;
        }
    }

    @Override
    public void onEvent(ResultCallback3 eventSink) {
        try {
            this.eventSink = eventSink;
        } catch (IgnoredException e) {
        }
    }

    @Override
    public void start() {
        try {
            this.sensorManager.unregisterListener(this);
        } catch (IgnoredException e) {
        }
    }

    @Override
    public void startWith(StateListener authCallback) {
        try {
            this.callback = authCallback;
        } catch (IgnoredException e) {
        }
    }

    @Override
    public void onTimeout() {
        PowerManager.WakeLock wakeLock = this.wakeLock;
        if (wakeLock != null && wakeLock.isHeld()) {
            this.wakeLock.release();
        }
        ServiceStatus status = new ServiceStatus();
        status.setLevel(3);
        RetryTimer retryTimer = this.stateMachine;
        if (retryTimer != null) {
            retryTimer.cancelTimer();
        }
        if (this.eventSink != null) {
            this.eventSink.onStatusChanged(status);
            start();
            pause();
        }
    }

    @Override // android.hardware.SensorEventListener
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override // android.hardware.SensorEventListener
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Compares whole seconds. With lastEventTime at 10500 ms the bound is 11, so a reading at
        // 10900 ms (10) is skipped and one at 11200 ms (11) is processed.
        if (this.lastEventTime / 1000 + 1 > System.currentTimeMillis() / 1000) {
            return;
        }
        float maximumRange = this.proximitySensor.getMaximumRange();
        String tag = StringDecoder.decode(67, "");
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(5, ""));
        sb.append(maximumRange);
        sb.append(StringDecoder.decode(2989, ""));
        sb.append(sensorEvent.values[0]);
        DeviceUtils.log(tag, sb.toString(), null, 4);
        // Some device models report an unreliable maximum range, so a fixed threshold is used instead
        if (StringLookup.decode("", 343).equalsIgnoreCase(this.deviceModel)) {
            maximumRange = 6.0f;
        } else if (StringLookup.decode("", 1365).equalsIgnoreCase(this.deviceModel)) {
            maximumRange = 9.0f;
        } else if (StringDecoder.decode(777, "").equalsIgnoreCase(this.deviceModel)) {
            maximumRange = 10.0f;
        } else if (StringDecoder.decode(5, "").equalsIgnoreCase(this.deviceModel) || StringLookup.decode("", 44).equalsIgnoreCase(this.deviceModel)) {
            maximumRange = 5.0f;
        }
        if (this.callback == null) {
            return;
        }
        // A reading at or above the threshold counts as far, and one below it as near. With a
        // threshold of 5.0, a reading of 5.0 is far and 0.0 is near.
        if (sensorEvent.values[0] >= maximumRange) {
            if (this.wasNear) {
                this.farCount++;
                this.callback.onStateChanged(StringDecoder.decode(1739, ""));
                this.stateMachine.restartTimer(RetryTimer.delayMillis);
            }
        } else {
            this.wasNear = true;
            this.nearCount++;
            this.callback.onStateChanged(StringDecoder.decode(51, ""));
            this.stateMachine.restartTimer(RetryTimer.delayMillis);
        }
        // Both counts can only reach 1 after a near reading followed by a far one, because
        // farCount needs wasNear.
        if (this.nearCount >= 1 && this.farCount >= 1) {
            dispatchStop();
        }
    }

    @Override
    public void stop() {
        Context context = WirelessApplication.getAppContext();
        WirelessApplication.getAppContext();
        this.sensorManager = context.getSystemService(SensorManager.class);
        this.proximitySensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        this.sensorManager.registerListener(this, this.proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        this.lastEventTime = System.currentTimeMillis();
        // The wake lock path below only runs for one manufacturer.
        if (!Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode(5, ""))) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 28 && this.proximitySensor.getResolution() == 1.0f) {
            Context powerContext = WirelessApplication.getAppContext();
            WirelessApplication.getAppContext();
            PowerManager powerManager = powerContext.getSystemService(PowerManager.class);
            // Level 32 is PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK. It is acquired only on API
            // 28 or later, with sensor resolution 1.0, and when the level is supported; any held
            // lock is released first.
            this.wakeLock = powerManager.newWakeLock(32, StringDecoder.decode(5, ""));
            if (powerManager.isWakeLockLevelSupported(32)) {
                if (this.wakeLock.isHeld()) {
                    this.wakeLock.release();
                }
                Log.d(StringLookup.decode("", 429), StringDecoder.decode(1175, ""));
                this.wakeLock.acquire();
                return;
            }
            Log.d(StringDecoder.decode(3, ""), StringLookup.decode("", -26));
        }
    }

    @Override
    public void pause() {
        this.callback = null;
        this.eventSink = null;
        instance = null;
    }

    /**
     * Ends a successful run: it releases the wake lock, sends the final state and reports level 0.
     * Cancelling the timer, unregistering and clearing happen only with a sink set. callback is
     * non-null here because onSensorChanged returns early otherwise.
     */
    private final void dispatchStop() {
        PowerManager.WakeLock wakeLock = this.wakeLock;
        if (wakeLock != null && wakeLock.isHeld()) {
            this.wakeLock.release();
        }
        this.callback.onStateChanged(StringDecoder.decode(5, ""));
        ServiceStatus status = new ServiceStatus();
        status.setLevel(0);
        if (this.eventSink != null) {
            RetryTimer retryTimer = this.stateMachine;
            if (retryTimer != null) {
                retryTimer.cancelTimer();
            }
            this.eventSink.onStatusChanged(status);
            start();
            pause();
        }
    }
}
