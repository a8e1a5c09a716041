/*
 * Runs a one-shot check after a delay and calls the listener's onTimeout unless a stored boolean
 * preference is true. Callers start the check with schedule or restartTimer and stop it with
 * cancelTimer. markShown and clearShown write booleans into the same private preferences file the
 * check reads.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Timer;
import java.util.TimerTask;

public class RetryTimer {

	private static final String logTag = "";
	private PreviewCallbacks listener;
	private Timer timer;
	private SharedPreferences prefs;

	public static int delayMillis = 15 * 1000;
	public static final int CHECK_INTERVAL_MILLIS = 10 * 1000;

	public RetryTimer(final PreviewCallbacks listener) {
		prefs = WirelessApplication.getAppContext().getSharedPreferences(
				StringDecoder.startsWith(-50, ""), Context.MODE_PRIVATE);
		this.listener = listener;
	}

	public void schedule(final int delayMs) {
		// A new Timer is created on each call because a java.util.Timer accepts no tasks once
		// cancelled, which is what lets restartTimer work.
		timer = new Timer();
		timer.schedule(new CheckTask(), delayMs);
	}

	public void cancelTimer() {
		if (null != timer) {
			timer.cancel();
		}
	}
	
	public void markShown() {
		try {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(StringDecryptor.indexOf("", 89), true);
			editor.commit();
		} catch (RetryTimerException e) {
		}
	}
	
	public void clearShown() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(StringDecryptor.indexOf("", 3), false);
		editor.commit();
	}
	
	public void restartTimer(final int delayMs) {
		try {
			cancelTimer();
			schedule(delayMs);
		} catch (RetryTimerException e) {
		}
	}
	
	// Timer scheduled call
	class CheckTask extends TimerTask {
		public CheckTask() {}

		public void run() {
			// Runs on the Timer's background thread, so onTimeout is called off the main thread; a
			// missing key reads as false and triggers the timeout.
			if (!prefs.getBoolean(StringDecoder.startsWith(37*49, ""), false)) {
				DeviceUtils.log(logTag, StringDecoder.startsWith(4, ""), null, 3);
				listener.onTimeout();
				cancelTimer();
			}
		}
	}
}
