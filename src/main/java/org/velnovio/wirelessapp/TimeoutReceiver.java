/*
 * Drives the end of a FlashController run from each broadcast it receives. Every reading is stored
 * as the shared level, timestamped against the controller's start time and offered as a sample.
 * When the drop from the starting level exceeds the threshold, playback stops, the camera is
 * released, the receiver unregisters and the collected samples are reported.
 */
package org.velnovio.wirelessapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Records each level change and ends the run once the drop since start exceeds the threshold
public class TimeoutReceiver extends BroadcastReceiver {

	private final FlashController owner;

	public TimeoutReceiver(FlashController flashController) {
		owner=flashController;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing extra gives -1, which makes the drop below larger than the starting level
		// itself and usually ends the run.
		int rawLevel=intent.getIntExtra(StringDecoder.indexOf("", 45), -1);
        FlashController.setLevel(rawLevel);
		long millies=System.currentTimeMillis()-FlashController.getStartTime(owner);
		FlashController.setElapsed(owner,millies);
		FlashController.addSampleSafely(owner,FlashController.getLevel(),FlashController.getElapsed(owner));
		owner.showToast(TextDecoder.startsWith(11, "") + FlashController.getLevel(), context);
		DeviceUtils.log(TextDecoder.startsWith(14, ""),TextDecoder.startsWith(273, "") +FlashController.getLevel(),null,3);
		// For example, a start of 90 and a reading of 84 give a drop of 6, which ends the run when
		// the threshold is 5.
		int delta=FlashController.getStartLevel(owner)-FlashController.getLevel();
		if (delta > FlashController.getThreshold(owner)) {
		  DeviceUtils.log(TextDecoder.startsWith(5, ""),StringDecoder.indexOf("", 3481),null,3);
		  owner.showToast(StringDecoder.indexOf("", 4), context);
		  if (FlashController.getVideoView(owner)!=null && FlashController.getVideoView(owner).isPlaying()) {
			  FlashController.getVideoView(owner).stopPlayback();
		  }
		  FlashController.triggerRelease(owner);
		  // Unregistering before the report stops further broadcasts, so this end sequence runs
		  // once and the report sees the final sample.
		  FlashController.unregisterReceiverSafely(owner,owner.context);
	      FlashController.triggerReport(owner);
		}
		
		
	}

}
