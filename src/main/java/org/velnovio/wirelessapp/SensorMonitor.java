/*
 * Runs a single sensor check. getInstance stores the sensor type and the bounds in static fields,
 * and the constructor starts a timeout. stop registers this listener on the sensor chosen by type,
 * and each onSensorChanged turns the event into one value: the first component, or for some types
 * the vector magnitude. When that value falls strictly inside the bounds, the event yields a level
 * 0 result; a timeout yields level 3. deliverResult hands either result to the callback, then
 * unregisters the listener and clears the instance, so the next getInstance builds a fresh
 * monitor.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import java.text.DecimalFormat;

public class SensorMonitor implements TestController, SensorEventListener, PreviewCallbacks {
    /**
     * Cleared by pause, so at most one monitor is live between a getInstance call and the delivery
     * of its result.
     */
    private static SensorMonitor instance;
    private ResultCallback3 callback;
    private StateListener listener;
    private RetryTimer timeout;
    /**
     * The type and both bounds are static and are overwritten on every getInstance call, even when
     * an instance already exists, so a second call retargets the running monitor.
     */
    private static String sensorType;
    private static float minValue;
    private static float maxValue;
    /**
     * Fetched only when a new instance is created, and never cleared by pause.
     */
    private static SensorManager sensorManager;
    private Sensor sensor;
    private String label;
    private float value;
    /**
     * Reset at the start of each event, so it reflects only the most recent reading.
     */
    private boolean dataReady;
    /**
     * Public and static; it keeps the last in-range text until a later in-range event replaces it.
     */
    public static String reading = "";

    /**
     * The timer is created and scheduled with 10000 as soon as the monitor exists, before any
     * sensor is registered.
     */
    private SensorMonitor() {
        this.dataReady = false;
        this.label = null;
        this.value = 0.0f;
        this.timeout = new RetryTimer(this);
        this.timeout.schedule(10000);
    }

    public static SensorMonitor getInstance(String type, float min, float max) {
        sensorType = type;
        minValue = min;
        maxValue = max;
        if (instance == null) {
            instance = new SensorMonitor();
            Context context = WirelessApplication.getAppContext();
            WirelessApplication.getAppContext();
            sensorManager = context.getSystemService(SensorManager.class);
        }
        return instance;
    }

    /**
     * Unregistering with only the listener detaches this monitor from every sensor it was
     * registered on, including all gyroscopes.
     */
    @Override
    public void start() {
        try {
            sensorManager.unregisterListener(this);
        } catch (WirelessConfigException10 ignored) {
        }
    }

    /**
     * The listener receives the raw value and a text line for every event, in range or not.
     */
    @Override
    public void startWith(StateListener listener) {
        try {
            this.listener = listener;
        } catch (WirelessConfigException10 ignored) {
        }
    }

    /**
     * Reports level 3 and then tears down the monitor through deliverResult.
     */
    @Override
    public void onTimeout() {
        ServiceStatus result = new ServiceStatus();
        result.setLevel(3);
        deliverResult(result);
    }

    /**
     * With no callback set, the timer is not cancelled and nothing is reported, but the listener
     * is still unregistered and the state is still cleared.
     */
    private final void deliverResult(ServiceStatus result) {
        if (this.callback != null) {
            RetryTimer retryTimer = this.timeout;
            if (retryTimer != null) {
                retryTimer.cancelTimer();
            }
            result.setName(sensorType);
            this.callback.onStatusChanged(result);
        }
        // Unregistering before pause means no later event can reach a monitor whose callback and
        // listener are gone.
        start();
        pause();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        this.dataReady = false;
        this.value = 0.0f;
        // The first branch treats the event as a single-value reading from values[0]; the listed
        // types instead use the three-axis magnitude.
        if (!sensorType.equalsIgnoreCase(StringDecryptor.decrypt("", 24))
                && !sensorType.equalsIgnoreCase(StringDecryptor.decrypt("", 171))
                && !sensorType.equalsIgnoreCase(StringDecryptor.decrypt("", 5))
                && !sensorType.equalsIgnoreCase(StringDecoder.decode(4, ""))
                && !sensorType.equalsIgnoreCase(StringDecoder.decode(-48, ""))
                && !sensorType.equalsIgnoreCase(StringDecoder.decode(45, ""))) {
            this.value = event.values[0];
            // Both bounds are exclusive: with min 0 and max 100, a reading of 100 is rejected.
            if (this.value > minValue && this.value < maxValue) {
                this.dataReady = true;
                reading = StringDecoder.decode(129, "") + Float.toString(this.value);
            }
        } else {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // Three-axis sensors report the magnitude of the vector
            this.value = (float) Math.sqrt(x * x + y * y + z * z);
            Log.d(StringDecoder.decode(-70, ""), StringDecryptor.decrypt("", 1287) + sensorType
                    + StringDecryptor.decrypt("", 1827) + this.value);
            Log.d(StringDecoder.decode(85, ""), StringDecoder.decode(216, "") + sensorType
                    + StringDecryptor.decrypt("", 3) + this.value
                    + StringDecoder.decode(104, "") + x
                    + StringDecryptor.decrypt("", 495) + y
                    + StringDecryptor.decrypt("", 62) + z);
            // The range test applies to the magnitude, not to each axis, but the stored reading
            // shows the three axes separately.
            if (this.value > minValue && this.value < maxValue) {
                this.dataReady = true;
                String unit = "";
                // A label left null, as in the rotation-vector branches of stop, is shown here as
                // no unit.
                if (this.label != null) {
                    unit = this.label;
                }
                DecimalFormat format = new DecimalFormat(StringDecoder.decode(134, ""));
                String formattedX = format.format(x);
                String formattedY = format.format(y);
                String formattedZ = format.format(z);
                reading = StringDecoder.decode(119, "") + formattedX + " " + unit
                        + StringDecryptor.decrypt("", -33) + formattedY + " " + unit
                        + StringDecryptor.decrypt("", 5) + formattedZ + " " + unit;
            }
        }
        StateListener stateListener = this.listener;
        if (stateListener != null) {
            stateListener.onStateChanged(Float.valueOf(this.value));
            // Here a null label is concatenated by Java as the text null.
            stateListener = this.listener;
            stateListener.onStateChanged("" + sensorType + StringDecryptor.decrypt("", 539) + this.value + " " + this.label);
        }
        // Only an in-range event ends the test; out-of-range events only update the listener.
        if (this.dataReady) {
            Log.d(StringDecryptor.decrypt("", 693), StringDecoder.decode(6, "") + sensorType
                    + StringDecryptor.decrypt("", 363));
            ServiceStatus result = new ServiceStatus();
            result.setLevel(0);
            // The shared value is set before deliverResult so that it is already in place when the
            // callback fires.
            ServiceStatus.setSharedValue(reading);
            deliverResult(result);
        }
    }

    /**
     * Chooses the sensor by type; a second call registers again on top of any existing
     * registration.
     */
    @Override
    public void stop() {
        if (sensorType.equalsIgnoreCase(StringDecryptor.decrypt("", -52))) {
            // Listen to every gyroscope the device reports
            for (Sensor gyroscope : sensorManager.getSensorList(Sensor.TYPE_GYROSCOPE)) {
                this.label = StringDecoder.decode(36, "");
                // The second assignment replaces the first, so only this label is used.
                this.label = StringDecryptor.decrypt("", 124);
                sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_NORMAL);
            }
            // Returns early because the gyroscopes are already registered one by one; an empty
            // list leaves nothing registered.
            return;
        }
        if (sensorType.equalsIgnoreCase(StringDecoder.decode(-87, ""))) {
            this.sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            this.label = StringDecryptor.decrypt("", -28);
        } else if (sensorType.equalsIgnoreCase(StringDecryptor.decrypt("", -27))) {
            this.sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
            this.label = StringDecoder.decode(50, "");
        } else if (sensorType.equalsIgnoreCase(StringDecoder.decode(9, ""))) {
            this.sensor = sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
            this.label = "";
        } else if (sensorType.equalsIgnoreCase(StringDecryptor.decrypt("", 5))) {
            this.sensor = sensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY);
            this.label = "";
        } else if (sensorType.equalsIgnoreCase(StringDecoder.decode(1749, ""))) {
            // The three rotation-vector branches leave the label unchanged.
            this.sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);
        } else if (sensorType.equalsIgnoreCase(StringDecoder.decode(161, ""))) {
            this.sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR);
        } else if (sensorType.equalsIgnoreCase(StringDecryptor.decrypt("", 645))) {
            this.sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        } else if (sensorType.equalsIgnoreCase(StringDecoder.decode(6, ""))) {
            this.sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
            this.label = StringDecoder.decode(6, "");
        }
        // If no type matches, the sensor kept from an earlier call is used, which is null on a
        // fresh instance.
        sensorManager.registerListener(this, this.sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Uses its own SensorManager, so it does not depend on the static manager. An unmatched type
     * counts as unavailable.
     */
    public boolean checkSensorAvailable(String type) {
        Context context = WirelessApplication.getAppContext();
        WirelessApplication.getAppContext();
        SensorManager manager = context.getSystemService(SensorManager.class);
        Sensor defaultSensor;
        if (type.equalsIgnoreCase(StringDecoder.decode(3, ""))) {
            defaultSensor = manager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        } else if (type.equalsIgnoreCase(StringDecryptor.decrypt("", -75))) {
            defaultSensor = manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        } else if (type.equalsIgnoreCase(StringDecoder.decode(18, ""))) {
            defaultSensor = manager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        } else if (type.equalsIgnoreCase(StringDecryptor.decrypt("", 28))) {
            defaultSensor = manager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
        } else if (type.equalsIgnoreCase(StringDecryptor.decrypt("", 190))) {
            defaultSensor = manager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY);
        } else if (type.equalsIgnoreCase(StringDecryptor.decrypt("", 94))) {
            defaultSensor = manager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);
        } else if (type.equalsIgnoreCase(StringDecoder.decode(39, ""))) {
            defaultSensor = manager.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR);
        } else if (type.equalsIgnoreCase(StringDecoder.decode(179, ""))) {
            defaultSensor = manager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        } else if (type.equalsIgnoreCase(StringDecoder.decode(9, ""))) {
            defaultSensor = manager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        } else {
            defaultSensor = null;
        }
        // Reports level 2 to the callback if one is set, but unlike deliverResult it neither
        // cancels the timer nor clears the monitor.
        if (defaultSensor == null) {
            ServiceStatus result = new ServiceStatus();
            result.setLevel(2);
            result.setLabel(StringDecoder.decode(116, ""));
            ResultCallback3 resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.onStatusChanged(result);
            }
            return false;
        }
        return true;
    }

    /**
     * Clearing the static instance lets getInstance create a new monitor with a new timer; the
     * static type, bounds and manager stay as they are.
     */
    @Override
    public void pause() {
        this.listener = null;
        this.callback = null;
        instance = null;
    }

    /**
     * Must be set before a result arrives; otherwise deliverResult and checkSensorAvailable drop
     * their results.
     */
    @Override
    public void onEvent(ResultCallback3 callback) {
        try {
            this.callback = callback;
        } catch (WirelessConfigException10 ignored) {
        }
    }
}
