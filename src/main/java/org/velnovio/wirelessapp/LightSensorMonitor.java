package org.velnovio.wirelessapp;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

public class LightSensorMonitor implements TestController, SensorEventListener, Connectable {

    private SensorManager sensorManager;

    private Sensor lightSensor;
    private StateListener consumer;
    private EventSink sink;
    private static LightSensorMonitor instance;
    private Handler handler;

    private static float threshold = 25;
    private float lastValue = -99;
    private boolean hasBaseline = false;
    private RetryTimer stateHolder=new RetryTimer(this);

    private LightSensorMonitor() {

        stateHolder.schedule(RetryTimer.delayMillis);
    }

    public static EventSink getListener(LightSensorMonitor mLightSensorMonitor){
        return mLightSensorMonitor.sink;
    }
    public static LightSensorMonitor getInstance(float th) {
        LightSensorMonitor.threshold = th;
        if (instance == null) {
            instance = new LightSensorMonitor();
        }
        return instance;
    }
    public static StateListener getConsumer(LightSensorMonitor mLightSensorMonitor){
        return mLightSensorMonitor.consumer;
    }




    private final void scheduleCheck() {
        handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LightSensorMonitor.getConsumer(LightSensorMonitor.this).onStateChanged(StringDecoder.decode("", 8));
                ServiceStatus _ss = new ServiceStatus();
                _ss.setLevel(0);
                if(LightSensorMonitor.getListener(LightSensorMonitor.this)!=null&&LightSensorMonitor.getStateHolder(LightSensorMonitor.this)!=null){
                    LightSensorMonitor.getStateHolder(LightSensorMonitor.this).cancelTimer();
                    LightSensorMonitor.getListener(LightSensorMonitor.this).onStatusChanged(_ss);
                    pause();
                }

            }
        }, 1500);
    }

    private final void sendStatus(int code) {
        ServiceStatus _ss = new ServiceStatus();
        _ss.setLevel(code);
        if (sink != null) {
            if(stateHolder!=null) {
                stateHolder.cancelTimer();
            }
            sink.onStatusChanged(_ss);
        }
    }


    public static RetryTimer getStateHolder(LightSensorMonitor mLightSensorMonitor){
        return mLightSensorMonitor.stateHolder;
    }
    public boolean hasLightSensor()
    {
        final Context context = WirelessApplication.getAppContext();
        WirelessApplication.getAppContext();
        SensorManager _lm= context.getSystemService(SensorManager.class);
        Sensor _lSensor=_lm.getDefaultSensor(Sensor.TYPE_LIGHT);
        if(_lSensor!=null)
        {
            return true;
        }
        else {
            ServiceStatus _ss=new ServiceStatus();
            _ss.setLevel(2);
            _ss.setName(KeyedStringDecoder.decode(221, ""));
            if(sink!=null)
            {
                sink.onStatusChanged(_ss);
            }
        }
        return false;
    }

    @Override
    public void startWith(StateListener delegate) {
        try {
            this.consumer = delegate;
        } catch (MonitorStateException e) {
        }
    }



    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float _value = event.values[0];
        DeviceUtils.log(KeyedStringDecoder.decode(3, ""), StringDecoder.decode("", 4) + _value, null, 3);
        consumer.onStateChanged(_value);
        stateHolder.restartTimer(RetryTimer.delayMillis);
        if (_value < 0)
        {
            DeviceUtils.log(KeyedStringDecoder.decode(38, ""), StringDecoder.decode("", 833), null, 3);
            sendStatus(1);
            stop();
            pause();
        }
        // a reading that moved away from the baseline by at least the threshold triggers the delayed check
        if (lastValue >= 0 && hasBaseline && (lastValue + threshold <= _value || _value <= lastValue - threshold)) {
            stop();
            scheduleCheck();
        }
        if (_value >= 0 && !hasBaseline) {
            lastValue = _value;
            hasBaseline = true;
        }
    }

    @Override
    public void start() {
        hasBaseline = false;
        lastValue = -99;
        Context _ctx =WirelessApplication.getAppContext();
        WirelessApplication.getAppContext();
        sensorManager = _ctx.getSystemService(SensorManager.class);
        lightSensor=sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onTimeout() {
        final ServiceStatus ss = new ServiceStatus();
        ss.setLevel(3);
        if(stateHolder!=null) {
            stateHolder.cancelTimer();
        }
        if (sink != null) {
            sink.onStatusChanged(ss);
            stop();
            pause();
        }
    }

    @Override
    public void stop() {
        try {
            sensorManager.unregisterListener(this);
        } catch (MonitorStateException e) {
        }
    }

    public void cancelPending() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void pause() {
        try {
            consumer = null;
            instance=null;
            sink = null;
            cancelPending();

        } catch (MonitorStateException e) {
        }
    }

    @Override
    public void onEvent(ResultCallback3 sink) {
        try {
            this.sink = sink;
        } catch (MonitorStateException e) {
        }
    }

}
