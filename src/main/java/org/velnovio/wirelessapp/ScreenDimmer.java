/*
 * Runs a tap-driven brightness check on a window and reports the outcome as a ServiceStatus level
 * on an EventSink. The dimmed, halfDimmed and dimPending flags step brightness from full to 0.5 to
 * 0.1. A delayed restoreTask repeats those steps when autoRestore is on, and taps advance them.
 * Level 8 is sent after the tap count is reached or the automatic cycle ends, and level 3 when the
 * RetryTimer times out. setChannel must be called before any tap, timeout or task run, because
 * channel is used without a null check.
 */
package org.velnovio.wirelessapp;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ScreenDimmer implements View.OnTouchListener, Connectable {

	private EventSink channel;
	private int tapCount = 0;

	private boolean dimmed = false;
	private boolean halfDimmed = false;
	private Paint overlayPaint;
	/**
	 * Ensures the first step at full brightness posts restoreTask only once for this object.
	 */
	private boolean restoreScheduled = false;
	private boolean touchDisabled = false;
	private boolean dimPending = false;
	private Window window;
	private boolean touchMode = false;
	private boolean autoRestore = true;
	private RetryTimer wakeLock = null;
	private Handler handler = new Handler();
	/**
	 * With autoRestore and no taps, the trace is: the constructor sets full and posts this task.
	 * After 2 s it sets 0.5 and tapCount becomes 1. After 4 s it sets 0.1 and sets dimPending.
	 * After 6 s the branch below returns to full, sends level 8 and ignores further touches.
	 */
	private Runnable restoreTask = new Runnable() {

		@Override
		public void run() {
			if (dimPending) {
				// With dimmed already cleared, this call restores full brightness;
				// restoreScheduled is already true, so nothing is posted again.
				applyBrightness();
				if (wakeLock != null) {
					wakeLock.cancelTimer();
				}
				ServiceStatus srvStatus = new ServiceStatus();
				srvStatus.setLevel(8);
				channel.onStatusChanged(srvStatus);
				touchDisabled = true;

			} else {
				applyBrightness();
				tapCount++;
			}
		}
	};

	public ScreenDimmer(Window window, ViewGroup ll, boolean touchMode) {
		this.window = window;
		this.tapCount = 0;
		this.dimmed = false;
		this.halfDimmed = false;
		this.touchMode = touchMode;
		applyBrightness();
		overlayPaint = new Paint();
		overlayPaint.setStyle(Paint.Style.FILL);
		overlayPaint.setColor(Color.WHITE);
        ll.setOnTouchListener(this);
		wakeLock = new RetryTimer(this);
		// Construction applies the first step at full brightness and starts the timeout before any
		// tap.
		wakeLock.schedule(RetryTimer.delayMillis);
	}

	public ScreenDimmer(Window window, ViewGroup ll, boolean touchMode,
                        boolean autoRestore) {
		this.window = window;
		this.tapCount = 0;
		this.dimmed = false;
		this.halfDimmed = false;
		this.touchMode = touchMode;
		this.autoRestore = autoRestore;
		applyBrightness();
		overlayPaint = new Paint();
		overlayPaint.setStyle(Paint.Style.FILL);
		overlayPaint.setColor(Color.WHITE);
        ll.setOnTouchListener(this);
		wakeLock = new RetryTimer(this);
		wakeLock.schedule(RetryTimer.delayMillis);
	}

	@SuppressWarnings("deprecation")
	private void applyBrightness() {
		WindowManager.LayoutParams params = window.getAttributes();
		params.buttonBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
		if (dimmed) {
			if (halfDimmed) {
				params.screenBrightness = 0.1f;
				dimmed = false;
				halfDimmed = false;
				dimPending = true;
				if (autoRestore)
					handler.postDelayed(restoreTask, 2000);
			} else {
				params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL - 0.5f;
				halfDimmed = true;
				if (autoRestore)
					handler.postDelayed(restoreTask, 2000);
			}
		} else {
			dimmed = true;
			params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
			if (!restoreScheduled && autoRestore) {
				handler.postDelayed(restoreTask, 2000);
				restoreScheduled = true;
			}
		}

        if (window != null) {
            window.setAttributes(params);
        }
	}

	/**
	 * Clearing dimmed makes the next applyBrightness start again from full brightness.
	 */
	public void cancelDimming() {
		dimmed = false;
		if (handler != null)
			handler.removeCallbacks(restoreTask);
		if (wakeLock != null)
			wakeLock.cancelTimer();
	}

	/**
	 * Alternates only between full and 0.1, with no half step; non-touch mode uses it.
	 */
	private void toggleBrightness() {
		try {
			WindowManager.LayoutParams params = window.getAttributes();
			params.buttonBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
			if (dimmed) {
				params.screenBrightness = 0.1f;
				dimmed = false;
			} else {
				dimmed = true;
				params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
			}

	        if (window != null) {
	            window.setAttributes(params);
	        }
		} catch (GuardException cause) {
			// ignored
		}
	}

	public void setChannel(EventSink channel) {
		this.channel = channel;
	}

	@Override
	public void onTimeout() {
		try {
			if (wakeLock != null)
				wakeLock.cancelTimer();
			ServiceStatus srvStatus = new ServiceStatus();
			srvStatus.setLevel(3);
			channel.onStatusChanged(srvStatus);
		} catch (GuardException cause) {
			// ignored
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		try {
			if (!touchDisabled) {
				if (touchMode) {
					if (event.getAction() != MotionEvent.ACTION_DOWN)
						return true;
					wakeLock.restartTimer(RetryTimer.delayMillis);
					tapCount++;
					// In touch mode restoreTask also increments tapCount, so automatic steps count
					// toward the limit of 3.
					if (tapCount > 3)
						return true;
					if (autoRestore)
						handler.removeCallbacks(restoreTask);
					applyBrightness();
					if (tapCount == 3) {
						if (wakeLock != null)
							wakeLock.cancelTimer();
						ServiceStatus srvStatus = new ServiceStatus();
						srvStatus
								.setLevel(8);
						channel.onStatusChanged(srvStatus);
					}
				} else {
					if (event.getAction() != MotionEvent.ACTION_DOWN)
						return true;
					wakeLock.restartTimer(RetryTimer.delayMillis);
					tapCount++;
					// Non-touch mode reports level 8 after two taps, for example full brightness,
					// then 0.1, then back to full.
					if (tapCount > 2)
						return true;
					toggleBrightness();
					if (tapCount == 2) {
						// 2 taps of the screen happened. send notification
						if (wakeLock != null)
							wakeLock.cancelTimer();
						ServiceStatus srvStatus = new ServiceStatus();
						srvStatus
								.setLevel(8);
						channel.onStatusChanged(srvStatus);
					}
				}
			} else {
				return false;
			}
			return true;
		} catch (GuardException cause) {
			// ignored
		}
		return false;
	}
}
