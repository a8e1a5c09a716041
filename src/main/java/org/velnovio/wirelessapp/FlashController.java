/*
 * Runs a timed drain test around a level value delivered by broadcasts. The constructor lights the
 * camera flash through one of two camera paths, writes display and audio settings, reads a
 * starting level and registers a TimeoutReceiver. That receiver feeds each new reading back
 * through the static accessors and, once the drop passes the threshold, releases the camera,
 * unregisters and calls reportSamples. The report turns the first and last samples into a
 * ConfigValues, matches them against a session parsed by SessionLoader, grades the result in
 * computeStatus and passes a ServiceStatus to the context.
 */
package org.velnovio.wirelessapp;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

public class FlashController {
	public Camera torchCamera=null, previewCamera=null;
	public Camera.Parameters cameraParams=null;
	public boolean flashOn = false;
	private int threshold=0;
	private long elapsedMillis;
	private VideoView videoView=null;
	public Context context=null;
	/**
	 * Static, so one value is shared by every instance; TimeoutReceiver writes it through setLevel
	 * before reading it back.
	 */
	private static int level=0;
	/**
	 * Baseline read once in the constructor; addSample drops readings equal to it and
	 * TimeoutReceiver measures the drop from it.
	 */
	private int initialLevel=0;
	/**
	 * Holds only readings that differ from initialLevel, in arrival order, so the first and last
	 * entries bound the measured span.
	 */
	private ArrayList<SignalReading> samples=null;
	private ResultCallback3 callback;
	 public static final String EMPTY_TEXT="";
	private long startTime;
	public static WifiNetworkInfo session;
	private String sourceName;
	/**
	 * Built with a reference to this controller; the same instance is later passed to
	 * unregisterReceiver, so it must not be replaced.
	 */
	private BroadcastReceiver batteryReceiver  = new TimeoutReceiver(this);

	@SuppressWarnings("deprecation")
	public FlashController(Context ctx,int threshold,VideoView videoView,String sourceName) {
		this.context=ctx;

		// The camera path chosen here decides which camera field is set, and selectReleaseRoutine
		// must later pick the matching release.
		selectCameraPath();
		setMaxBrightness(context);
		configureAudio(context);
		this.threshold=threshold;
		initialLevel=readBatteryLevel();
		// The context must implement ResultCallback3, or this cast throws ClassCastException and
		// construction fails.
		callback=(ResultCallback3)context;
		DeviceUtils.log(StringDecoder.indexOf("", 92),StringDecoder.indexOf("", 55)+initialLevel,null,4); 
		showToast(StringDecoder.indexOf("", 87)+ initialLevel, ctx);
				samples=new ArrayList<SignalReading>();
			
			registerBatteryReceiver(context);
			// The listener is set on the parameter before it is stored; on prepare the media
			// starts and loops until TimeoutReceiver stops playback.
			videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mp) {
					try {
						mp.start();
				    	mp.setLooping(true);					
					}
			    	catch(WirelessRuntimeError engine) {
			    		return;
			    	}
				}
			});
				
				this.videoView=videoView;
				// Elapsed times in samples are measured from this moment, which is taken after the
				// receiver is registered.
				startTime=System.currentTimeMillis();
				this.sourceName=sourceName;
	}

	

	private final void selectCameraPath()
	{
		if (Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.indexOf("", 5)) && Build.MODEL.equalsIgnoreCase(TextDecoder.startsWith(-18, "")) ) {
			turnOnTorch();

		}
		else if (Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.indexOf("", 97)) && Build.MODEL.equalsIgnoreCase(StringDecoder.indexOf("", 75))) {
			turnOnTorch();

		}
		else {
			startPreviewCamera();
		}
	}
	
	private final void reportResult(WifiNetworkInfo session1, ConfigValues ssidConfig) {
		long start=0,end=0;
		// Scans neighbors in order, keeping the length of the first entry whose channel equals the
		// start level and the first whose channel equals the end level.
		for(int i=0;i<session1.getNeighbors().size();i++) {
			SignalConfig config=session1.getNeighbors().get(i);
			if (config!=null) {
			 if (config.getChannel() == ssidConfig.getChannel()) {
			  // A zero check marks "not found yet", so a matching entry whose length is 0 is
			  // skipped and a later match can fill the slot.
			  if (start==0) start=config.getLength();
			 }
			 if (config.getChannel() == ssidConfig.getLevel()) {
				  if (end==0) end=config.getLength();
			 }
			 // Stops early once both ends are found; if either is missing it stays 0 and the range
			 // uses 0 for it.
			 if (start > 0 && end > 0 ) break;
			}
		}
		
        showToast(TextDecoder.startsWith(191, ""), context);
        // For example, a start match of length 1000 and an end match of length 4000 give a range
        // of 3000.
        long range=(end-start);
        String status = computeStatus(range, ssidConfig);
        showToast(StringDecoder.indexOf("", -17)+status, context);
        ServiceStatus serviceStatus=new ServiceStatus();
        // One specific status string maps to level 0; every other result, including the error
        // result, maps to level 1.
        if(status.equalsIgnoreCase(StringDecoder.indexOf("", 3))) {
        	serviceStatus.setLevel(0);
        }
        else {
        	serviceStatus.setLevel(1);
        }
        
        callback.onStatusChanged(serviceStatus);
		
	}

	private final String computeStatus(long delta, ConfigValues ssidConfig) {
		String config=StringDecoder.indexOf("", 66);
		// Average of the start and end levels, e.g. (80 + 70) / 2 = 75.0.
		double numerator=(ssidConfig.getChannel()+ssidConfig.getLevel())/2.0;
		String[] groupNames=config.split(StringDecoder.indexOf("", 149));
		// Measured span scaled by 100 and divided by the range, e.g. 6000 * 100.0 / 3000 = 200.0;
		// a zero range gives an infinite or NaN value here rather than an exception.
		double  denominator = (ssidConfig.getEndTime()*100.0)/delta;
		showToast(StringDecoder.indexOf("", 5), context);
		try {
		// Only the first group of the decoded config is used; it is split into a from/to pair and
		// a latency value.
		if (groupNames.length > 0 ) {
			String[] group=groupNames[0].trim().split(StringDecoder.indexOf("", 4));
			String[] from=group[0].split(TextDecoder.startsWith(931, ""));
			int fromLevel=Integer.parseInt(from[0]);
			int toLevel=Integer.parseInt(from[1]);
			int latency=Integer.parseInt(group[1]);
			// With from 70, to 80 and latency 150, the values 75.0 and 200.0 take the first
			// return; inside the range but below latency falls through to the final return.
			if (numerator>=fromLevel && numerator <= toLevel) {
				if (denominator >= latency) {
					return TextDecoder.startsWith(123, "");
				}
			}
			else {
				return TextDecoder.startsWith(69, "");
			}
		}
		}
		catch(Exception e) {
			showToast(TextDecoder.startsWith(-31, ""), context);
			return StringDecoder.indexOf("", 693);
		}
		return TextDecoder.startsWith(234, "");
	}

	private final void addSample(int level2, long millis) {
		// A reading equal to the starting level is not stored, so samples begin at the first
		// change.
		if (initialLevel!=level2) {
		SignalReading reading = new SignalReading(level2,millis);
		samples.add(reading);
		}
		
	}

	@SuppressWarnings("deprecation")
	public static void configureAudio(Context ctx) {
	    AudioManager audio = (AudioManager) ctx.getSystemService(StringDecoder.indexOf("", 56));
	    audio.setMode(AudioManager.MODE_NORMAL);
	    audio.setSpeakerphoneOn(true);
   	    audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	    // The music stream volume is set to 0 with no UI flags.
	    audio.setStreamVolume(AudioManager.STREAM_MUSIC,0, 0);
	}

	private static void setMaxBrightness(Context ctx) {
		ContentResolver resolver=ctx.getApplicationContext().getContentResolver();
		Settings.System.putInt(resolver, StringDecoder.indexOf("", -25), 0);
		Settings.System.putInt(resolver, TextDecoder.startsWith(74, ""), 255);
	}

	public int readBatteryLevel() {
		try {
			// Passing a null receiver returns the current sticky intent without registering
			// anything; a missing extra yields -1.
			return context.registerReceiver(null, new IntentFilter(TextDecoder.startsWith(5, ""))).getIntExtra(StringDecoder.indexOf("", 6), -1);
		}
		catch(Exception e) {
			e.printStackTrace();
			// Any failure, including a null sticky intent, yields 0 as the starting level.
			return 0;
		}
	}

	public void showToast(String text, Context ctx) {
		try {
			Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
		}
		catch(WirelessRuntimeError e) {
			return;
		}
	}

	private final void registerBatteryReceiver(Context ctx) {
		try {
			ctx.registerReceiver(batteryReceiver, new IntentFilter(TextDecoder.startsWith(9, "")));
		}
		catch(WirelessRuntimeError e) {
			return;
		}
	}

	private final void unregisterBatteryReceiver(Context ctx) {
		
        try {
        	ctx.unregisterReceiver(batteryReceiver);
        }
        catch(WirelessRuntimeError e) {
        	return;
        }

	}

	/**
	 * The torch path sets only torchCamera and the preview path only previewCamera; a release
	 * routine whose field is null does nothing to the camera.
	 */
	private final void selectReleaseRoutine() {
		if (Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.indexOf("", -53)) && Build.MODEL.equalsIgnoreCase(StringDecoder.indexOf("", 5)) ) {
			releaseTorchCamera();

		}
		else if (Build.MANUFACTURER.equalsIgnoreCase(TextDecoder.startsWith(4, "")) && Build.MODEL.equalsIgnoreCase(TextDecoder.startsWith(111, "")) ) {
			releaseTorchCamera();

		}

		else {
			releasePreviewCamera();
		}
		
		
	}
	


	private final void releaseTorchCamera() {
		try {
			if (context.getPackageManager().hasSystemFeature(TextDecoder.startsWith(144, ""))) {
			 // Returns before flashOn is reset, so flashOn keeps its value when no torch camera
			 // was opened.
			 if (torchCamera == null)
				 return;

			 torchCamera.stopPreview();
			 torchCamera.release();
			 torchCamera = null;
			}
			 flashOn = false;
		} catch (Exception e) {
			e.printStackTrace();		
			flashOn=false;
		}
		
	}
	@SuppressWarnings("deprecation")
	private final void reportSamples() {
		Context ctx=context;
		// With no samples the run ends without any report, and the callback is never invoked.
		if (!samples.isEmpty()) {
			int startLevel=samples.get(0).getLevel();
			int endLevel=samples.get(samples.size()-1).getLevel();
			long startTime=samples.get(0).getTimestamp();
			long endTime=samples.get(samples.size()-1).getTimestamp();
			DeviceUtils.log(TextDecoder.startsWith(999, ""), TextDecoder.startsWith(-14, "")+startLevel, null, 4); 
			DeviceUtils.log(TextDecoder.startsWith(166, ""), TextDecoder.startsWith(407, "")+endLevel, null, 4); 
			DeviceUtils.log(StringDecoder.indexOf("", 3), TextDecoder.startsWith(57, "")+startTime, null, 4); 
			DeviceUtils.log(TextDecoder.startsWith(3, ""), StringDecoder.indexOf("", -46)+endTime, null, 4); 
		    ConfigValues ssidConfig=new ConfigValues();
		    ssidConfig.setChannel(startLevel);
		    ssidConfig.setLevel(endLevel);
		    // The stored end time is the span between the first and last sample timestamps, not an
		    // absolute time.
		    ssidConfig.setEndTime(endTime-startTime);
		    showToast(TextDecoder.startsWith(1677, ""), ctx);
		    SessionLoader parser=new SessionLoader(ctx,sourceName);
		    WifiNetworkInfo stats = parser.parse();
		    // A null result from parse skips reporting entirely.
		    if (stats!=null && ssidConfig !=null) {
		    	 showToast(StringDecoder.indexOf("", 6), ctx);
		         reportResult(stats,ssidConfig);
		    }
		}
	}

	private final void turnOnTorch() {
		    try {
		      if (context.getPackageManager().hasSystemFeature(StringDecoder.indexOf("", 3))) {
			    torchCamera = Camera.open();
			    Camera.Parameters params = torchCamera.getParameters();
			    params.setFlashMode(TextDecoder.startsWith(168, ""));
			    torchCamera.setParameters(params);
			    // The preview is started after the flash mode is set; flashOn becomes true only if
			    // every step succeeds.
			    torchCamera.startPreview();
			    flashOn = true;
		      }
		      else {
		    	  flashOn = false;
		      }
		    }
		    catch (Exception e) {
		    	flashOn = false;
		    	e.printStackTrace();
		  }
	}
	
	public void startPreviewCamera() {
		try {
			if (context.getPackageManager().hasSystemFeature(TextDecoder.startsWith(31, ""))) {
				previewCamera = Camera.open();
				cameraParams = previewCamera.getParameters();
				// selectFlashMode reads parameters from the camera just opened, so it must run
				// after Camera.open.
				cameraParams.setFlashMode(selectFlashMode());
				previewCamera.setParameters(cameraParams);
				// One device model, and API levels below 11, run the preview without a texture
				boolean skipTexture = Build.MANUFACTURER.equalsIgnoreCase(TextDecoder.startsWith(183, "")) && Build.MODEL.equalsIgnoreCase(StringDecoder.indexOf("", 119));
				if (!skipTexture && Build.VERSION.SDK_INT >= 11) {
					previewCamera.setPreviewTexture(new SurfaceTexture(0));
				}
				else {
					DeviceUtils.log(TextDecoder.startsWith(3, ""), TextDecoder.startsWith(1769, ""), null, 3);
				}
				previewCamera.startPreview();
				// The auto-focus callback ignores its result.
				previewCamera.autoFocus(new Camera.AutoFocusCallback() {
					@Override
					public void onAutoFocus(boolean success, Camera camera) {
					}
				});
				flashOn = true;
			}
			else {
				flashOn = false;
			}
		}
		catch(Exception e) {
			// This also catches the RuntimeException from selectFlashMode, leaving flashOn false
			// while previewCamera stays assigned.
			flashOn = false;
			DeviceUtils.log(StringDecoder.indexOf("", 1715), StringDecoder.indexOf("", 2), e, 6);
		}
	   
	}

	// Picks the first supported flash mode in order of preference
	private final String selectFlashMode() {
		List<String> modes=previewCamera.getParameters().getSupportedFlashModes();
		if (modes.contains(StringDecoder.indexOf("", 4))) {
			return StringDecoder.indexOf("", 153);
		}
		if (modes.contains(TextDecoder.startsWith(209, ""))) {
			return TextDecoder.startsWith(825, "");
		}
		// Throws when none of the three modes is supported; getSupportedFlashModes can return null
		// on cameras without a flash, which fails with a NullPointerException before this point.
		if (!modes.contains(TextDecoder.startsWith(5, ""))) {
			throw new RuntimeException();
		}
		return TextDecoder.startsWith(-6, "");
	}
	
	private final void releasePreviewCamera() {
		try {
			if (context.getPackageManager().hasSystemFeature(StringDecoder.indexOf("", 3))) {
			 // flashOn is cleared only when the feature check passes, whether or not a camera was
			 // open.
			 if (previewCamera != null) {
				previewCamera.stopPreview();
				previewCamera.release();
				previewCamera = null;
			 }
				flashOn = false;
			}
		} catch (Exception e) {
			flashOn=false;
			DeviceUtils.log(TextDecoder.startsWith(-6, ""), TextDecoder.startsWith(3, ""), e, 6);
		}
	
	   
	}
	


	/**
	 * These static accessors give TimeoutReceiver access to private state and methods.
	 */
	public static long getStartTime(FlashController controller) {
		return controller.startTime;
	}
	

	public static int getLevel() {
		return level;
	}

	/**
	 * Returns the value just stored so the caller can use it directly.
	 */
	public static int setLevel(int newLevel) {
		try {
			level=newLevel;
			return newLevel;
		}
		catch(WirelessRuntimeError e) {
			return 0;
		}
	}

	public static long getElapsed(FlashController controller) {
		return controller.elapsedMillis;
	}

	public static long setElapsed(FlashController controller, long millis) {
		try {
			controller.elapsedMillis=millis;
			return millis;
		}
		catch(WirelessRuntimeError e) {
			return 0L;
		}
	}

	public static void addSampleSafely(FlashController controller, int level2, long millis) {
		try {
			controller.addSample(level2, millis);
		}
		catch(WirelessRuntimeError e) {
			return;
		}
	}

	public static int getStartLevel(FlashController controller) {
		return controller.initialLevel;
	}

	public static int getThreshold(FlashController controller) {
		return controller.threshold;
	}

	public static VideoView getVideoView(FlashController controller) {
		return controller.videoView;
	}

	public static void triggerRelease(FlashController controller) {
		controller.selectReleaseRoutine();
	}

	public static void unregisterReceiverSafely(FlashController controller, Context ctx) {
		try {
			controller.unregisterBatteryReceiver(ctx);
		}
		catch(WirelessRuntimeError e) {
			return;
		}
	}

	public static void triggerReport(FlashController controller) {
		controller.reportSamples();
	}
	
	

}
