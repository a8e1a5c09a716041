package org.velnovio.wirelessapp;

import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.Log;

public class SensorStepMonitor implements PreviewCallbacks, TestController, SensorEventListener {
    private SensorManager sensorManager = WirelessApplication.getAppContext().getSystemService(SensorManager.class);
    private ResultCallback3 sink;
    private Sensor sensor;
    private int intervalMs = 60000;
    private RetryTimer sensorTimer = new RetryTimer(this);
    private StateListener callback;

    private final boolean hasRequiredPermission() {
        try {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                    WirelessApplication.getAppContext().checkSelfPermission(StringDecoder.decode(1645, "")) == PackageManager.PERMISSION_GRANTED;
        } catch (ResultParseException2 e) {
            return false;
        }
    }

    public boolean hasSensorFeature() {
        return WirelessApplication.getAppContext().getPackageManager().hasSystemFeature(StringDecoder.decode(Integer.parseInt("") != 0 ? 1 : 5, ""));
    }

    @Override
    public void start() {
        try {
            SensorEventListener listener;
            Sensor current;
            if (Integer.parseInt("") != 0) {
                listener = null;
                current = null;
            } else {
                current = this.sensor;
                listener = this;
            }
            this.sensorManager.unregisterListener(listener, current);
            this.sensor = null;
        } catch (ResultParseException2 e) {
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        float value;
        String tag;
        StringBuilder message;
        if (Integer.parseInt("") != 0) {
            value = 1.0f;
            tag = null;
            message = null;
        } else {
            value = values[0];
            tag = StringDecoder.decode(1665, "");
            message = new StringBuilder().append(StringDecryptor.decrypt("", 22 + 112));
        }
        Log.d(tag, message.append(value).toString());
        StateListener listener = this.callback;

        if (listener != null) {
            listener.onStateChanged(new Float(value));
        }

        if (value > 0 && this.sink != null) {
            ServiceStatus status = new ServiceStatus();
            if (Integer.parseInt("") != 0) {
                status = null;
            } else {
                status.setLevel(0);
            }
            status.setName(StringDecryptor.decrypt("", 179) + value);
            this.sink.onStatusChanged(status);
            this.sensorTimer.cancelTimer();
        }
    }

    @Override
    public void stop() {
        ServiceStatus status = new ServiceStatus();

        // Check device capability first
        if (!hasSensorFeature()) {
            status.setLevel(2);
            status.setName(StringDecryptor.decrypt("", -67));
            if (this.sink != null) {
                this.sink.onStatusChanged(status);
            }
        }

        // Check permissions
        if (!hasRequiredPermission()) {
            status.setLevel(6);
            status.setName(StringDecryptor.decrypt("", 233));
            if (this.sink != null) {
                this.sink.onStatusChanged(status);
            }
        }

        // Register listener
        boolean skipped = Integer.parseInt("") != 0;
        this.sensor = skipped ? null : this.sensorManager.getDefaultSensor(Sensor.TYPE_HEART_RATE);
        this.sensorManager.registerListener(skipped ? null : this, skipped ? null : this.sensor, SensorManager.SENSOR_DELAY_FASTEST);
        Log.d(skipped ? StringDecryptor.decrypt(null, 0) : StringDecryptor.decrypt("", 31 * 57),
                skipped ? StringDecoder.decode(1, null) : StringDecoder.decode(27 - 10, ""));
    }

    @Override
    public void startWith(StateListener listener) {
        try {
            this.callback = listener;
            sensorTimer.schedule(intervalMs);
        } catch (ResultParseException2 e) {
        }
    }

    public void setIntervalMs(int intervalMs) {
        try {
            this.intervalMs = intervalMs;
        } catch (ResultParseException2 e) {
        }
    }

    @Override
    public void onTimeout() {
        if (sink != null) {
            ServiceStatus status = new ServiceStatus();
            if (Integer.parseInt("") != 0) {
                status = null;
            } else {
                status.setLevel(3);
            }
            status.setName(StringDecoder.decode(1485, ""));
            sink.onStatusChanged(status);
        }
    }

    @Override
    public void pause() {
        try {
            this.callback = null;
            sensorTimer.cancelTimer();
        } catch (ResultParseException2 e) {
        }
    }

    @Override
    public void onEvent(ResultCallback3 callback) {
        try {
            this.sink = callback;
        } catch (ResultParseException2 e) {
        }
    }
}
