/*
 * Watches the device's accelerometer and its orientation and, once the device is turned into a new
 * quarter, locks the activity's screen to that orientation and reports success. getInstance()
 * builds a single shared object whose constructor creates an orientation listener, reads the
 * default display and schedules a RetryTimer. stop() registers the accelerometer listener and
 * enables the orientation listener, and start() undoes both. Each sensor event remaps the axes to
 * the display rotation, adds them into running totals and sends a text line to the StateListener.
 * A timeout reports level 3 to the ResultCallback3 listener, and a detected quarter change reports
 * level 0.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

/**
 * Class logs values from accelerometer.
 */
public class SensorOrientation implements PreviewCallbacks,SensorEventListener,TestController {
	
	private  Sensor accelerometer;
	private  SensorManager sensorManager;

	/**
	 * Latest accelerometer axes after onSensorChanged remaps them to the current display rotation.
	 */
	private  float pitch, roll, azimuth;
	/**
	 * Created in stop() and reused for every event, so stop() must run before the first sensor
	 * event arrives.
	 */
	private  StringBuilder logBuilder;
	/**
	 * Shared instance; pause() clears it, so the next getInstance() builds a new object with a new
	 * listener and a new timer.
	 */
	private static SensorOrientation instance;
	
	//for orientation
    
    private final int[] rotationTable = 
        new int[]{0, 0, 0, 90, 90, 90, 90, 90, 90, 180,
            180, 180, 180, 180, 180,
            270, 270, 270, 270, 270, 270, 0, 0, 0};
    
	private Activity activity = null;
	/**
	 * Last ActivityInfo orientation constant requested on the activity, or -1 until the first
	 * request.
	 */
	private int lastRotation = -1;
	
	private boolean locked;
	/**
	 * Last quarter taken from rotationTable, one of 0, 90, 180 or 270. It starts at 0, so a first
	 * reading in the portrait quarter counts as no change and does not lock the screen.
	 */
	private int orientation;
	
	private RetryTimer screenHelper;
	private ResultCallback3 listener;
	/**
	 * Running sums of each raw axis multiplied by elapsed seconds.
	 */
	private float[] gravity = new float[3];
	/**
	 * Zero means no earlier event has been recorded, so the first event adds nothing to the sums.
	 */
	private double lastTimestamp = 0;
	
	//orientation variables
	private Display display;
    private OrientationEventListener orientationListener;
    
	/**
	 * The timer is scheduled at creation. Orientation callbacks restart it, and a quarter change
	 * cancels it.
	 */
	private SensorOrientation() {
		orientationListener = new OrientationListener(WirelessApplication.getAppContext(), SensorManager.SENSOR_DELAY_NORMAL);
		display = WirelessApplication.getAppContext().getSystemService(WindowManager.class).getDefaultDisplay();
		screenHelper = new RetryTimer(this);
    	screenHelper.schedule(RetryTimer.delayMillis);
	}
	
	/**
	 * Creates the instance lazily on first use or after pause() has cleared it.
	 */
	public static SensorOrientation getInstance() {
		if(instance == null)
			instance = new SensorOrientation();
		
		return instance;
	}
	
	@Override
	public void start() {
		// Unregisters the sensor listener and disables the orientation listener. sensorManager is
		// only assigned in stop(), so stop() has to run first.
		try{
			sensorManager.unregisterListener(this);
			orientationListener.disable();
		}catch(ConfigRuntimeException mailException){
	        }
	}

	public void setActivity(Activity activity) {
		try{
			this.activity = activity;
	        }catch(ConfigRuntimeException mailException){
	        }
	}
		
	@Override
	public void onSensorChanged(SensorEvent event) {
		// Switch on the current orientation of the display to do the necessary transformation to converting angles
		int rotation = display.getRotation();
		// Example: at ROTATION_90, values (1, 2, 9.8) give azimuth -2, roll 1 and pitch 9.8. A
		// rotation outside the four cases keeps the previous values.
		switch(rotation) {
			case Surface.ROTATION_0:
				azimuth = event.values[0];
				roll = event.values[1] ;
				pitch  = event.values[2] ;
				break;
			case Surface.ROTATION_90:
				azimuth = -event.values[1] ;
				roll = event.values[0] ;
				pitch  = event.values[2] ;
				break;
			case Surface.ROTATION_180:
				azimuth = -event.values[0] ;
				roll = -event.values[1] ;
				pitch  = event.values[2] ;
				break;
			case Surface.ROTATION_270:
				azimuth = event.values[1] ;
				roll = -event.values[0] ;
				pitch  = event.values[2] ;
				break;
		}
		
		if(lastTimestamp!=0) {
		    // Integrate the raw sensor values over the elapsed time in seconds
			double deltaTimeSeconds = (event.timestamp - lastTimestamp) * 1.0E-9f;
			// The sums use the raw event values, not the remapped azimuth, roll and pitch.
			gravity[0] += event.values[0] * deltaTimeSeconds;
			gravity[1] += event.values[1] * deltaTimeSeconds;
			gravity[2] += event.values[2] * deltaTimeSeconds;
		}
		
		// Clears the shared builder so each event sends only its own line.
		logBuilder.delete(0, logBuilder.length());
		logBuilder.append(StringDecoder.decode(203, "") + azimuth);
		logBuilder.append(StringDecoder.decode(391, "") + roll);
		logBuilder.append(TextDecoder.decode("", 12) + pitch);
		
		logBuilder.append(StringDecoder.decode(123, "") + (int) gravity[0]);
		logBuilder.append(StringDecoder.decode(-57, "") + (int) gravity[1]);
		logBuilder.append(TextDecoder.decode("", 55) + (int) gravity[2]);
		
		 // While no callback is set, lastTimestamp is never updated, so the sums stay unchanged.
		 if(callback==null){
	        	return;
	        }
		 callback.onStateChanged(logBuilder);
		 
		lastTimestamp = event.timestamp;
	}
	
	private  StateListener callback;
	@Override
	public void startWith(StateListener callback) {
		try{
			this.callback = callback;
	        }catch(ConfigRuntimeException mailException){
	        }
	}

	
	/**
     * Cancels the timer and reports status level 3 to the listener.
     */
    @Override
    public void onTimeout() {
    	// Cancels the timer before notifying, so a timeout is reported at most once per schedule.
    	ServiceStatus errorInfo = new ServiceStatus();
    	errorInfo.setLevel(3);
    	if(screenHelper != null){
    		screenHelper.cancelTimer();
    	}
    	if(listener != null){
    		listener.onStatusChanged(errorInfo);
    	}
    }
	
   @Override
    public void onEvent(ResultCallback3 listener) {
        try{
    	this.listener = listener;
        }catch(ConfigRuntimeException mailException){
        }
    }
	
	@Override
	public void stop() {
		logBuilder = new StringBuilder();
		// Sets up the sensor manager, the builder and the accelerometer registration at UI rate.
		// start() relies on the sensor manager being set here.
		sensorManager = WirelessApplication.getAppContext().getSystemService(SensorManager.class);
		
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		
		sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
		 // When orientation cannot be detected, a log entry is written, nothing enables the
		 // listener, and the timer is left to expire.
		 if (orientationListener.canDetectOrientation()) {
	            orientationListener.enable();
	        } else {
	            DeviceUtils.log(TextDecoder.decode("", 7), StringDecoder.decode(705, ""), null, 3);
	        }
	}

	@Override
	public void pause() {
		// Dropping the callbacks stops further reports, and clearing instance makes later
		// getInstance() calls build a fresh object.
		callback = null;
		instance = null;
		listener = null;
	}
	
	//Sensor event listener
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}
	
	 
	
    /**
     * Turns raw degree readings into quarter changes that lock the activity's orientation.
     */
    class OrientationListener extends OrientationEventListener {
        public OrientationListener(Context context, int rate) {
            super(context, rate);
        }
 
        @Override
        public void onOrientationChanged(int orientation) {
            DeviceUtils.log(TextDecoder.decode("", 3), StringDecoder.decode(-24, ""), null, 3);
            // The timer is restarted before any filtering, so even readings that are ignored keep
            // it from expiring.
            screenHelper.restartTimer(RetryTimer.delayMillis);
            // ignored on one device model
            if (android.os.Build.MODEL.equals(TextDecoder.decode("", 6))) {
                return;
            }
            
            // ORIENTATION_UNKNOWN is returned when the device lies flat.
            if (orientation == ORIENTATION_UNKNOWN || callback == null) {
                return;
            }
    
            // Degrees from 0 to 359 divided by 15 give an index from 0 to 23. For example, 50
            // gives index 3 and so 90, while 330 gives index 22 and so 0. Each quarter therefore
            // spans 90 degrees centred on its angle.
            int newOrientation = rotationTable[orientation/15];
            // Only a change of quarter locks the screen, reports level 0 and cancels the timer.
            // Repeated readings in the same quarter do nothing.
            if (SensorOrientation.this.orientation != newOrientation)  {
            	SensorOrientation.this.orientation = newOrientation;
                // 90 maps to reverse landscape, 270 to landscape, and both 0 and 180 to portrait.
                // activity must have been set through setActivity() before this point.
                if (SensorOrientation.this.orientation == 90) {
                    locked = true;
                    callback.onStateChanged(locked);
                    ServiceStatus errorInfo = new ServiceStatus();
                    errorInfo.setLevel(0);
                    if(listener != null){
                        if(screenHelper != null){
                	            screenHelper.cancelTimer();
            		        }
                        listener.onStatusChanged(errorInfo);
                    }
                    // Uses reverse landscape on SDK 10 and above, and plain landscape otherwise.
                    if (android.os.Build.VERSION.SDK_INT >= 10) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        lastRotation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    } else {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            lastRotation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    }
                } else if (SensorOrientation.this.orientation == 270) {
                    locked = true;
                    callback.onStateChanged(locked);
                    ServiceStatus errorInfo = new ServiceStatus();
                    errorInfo.setLevel(0);
                    if(listener != null){
                        if(screenHelper != null){
                        	    screenHelper.cancelTimer();
        		    }
                        listener.onStatusChanged(errorInfo);
                    }
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    lastRotation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else if (SensorOrientation.this.orientation == 0) {
                    locked = true;
                    callback.onStateChanged(locked);
                    ServiceStatus errorInfo = new ServiceStatus();
                    errorInfo.setLevel(0);
                    if(listener != null){
                        if(screenHelper != null){
                        	    screenHelper.cancelTimer();
        		    }
                        listener.onStatusChanged(errorInfo);
                    }
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    lastRotation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if (SensorOrientation.this.orientation == 180) {
                    locked = true;
                    callback.onStateChanged(locked);
                    ServiceStatus errorInfo = new ServiceStatus();
                    errorInfo.setLevel(0);
                    if(listener != null){
                        if(screenHelper != null){
                        	    screenHelper.cancelTimer();
        		            }
                        listener.onStatusChanged(errorInfo);
                    }
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    lastRotation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    lastRotation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                }
            
            }
        }
    }
	

}
