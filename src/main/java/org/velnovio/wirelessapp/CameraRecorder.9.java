package org.velnovio.wirelessapp;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.velnovio.onediaglib.R;

public class CameraRecorder implements View.OnTouchListener, PreviewCallbacks,
		DiagnosticListener {
	private static String logTag;
	public static final String EMPTY_TEXT = "";
	private static int defaultState = 0;
	private boolean released;
	private Camera camera;
	private int cameraId;
	private MediaRecorder recorder;
	private ResultCallback3 callback;
	private File outputFile;
	private boolean active;
	private View focusIndicator;
	private ImageView autoFocusIcon;
	private RelativeLayout overlayLayout;
	private TextView zoomLabel;
	private ScaleGestureDetector scaleDetector;
	private OrientationEventListener orientationListener;
	private int orientation;
	private int previewRotation;
	private CameraPreview2 preview;
	private FrameLayout previewContainer;
	public RetryTimer helper = new RetryTimer(this);
	private Context appContext = WirelessApplication.getAppContext();
	private Boolean ready = true;
	private long delayMillis = 5000; //5 seconds
	private static String logTag2;

	@Override
	public void finish() {
		stop();

	}

	public void startPreview2(String h, FrameLayout c) {
		try {
			startRecording(h, -1, c);
		} catch (SilentException e) {

		}
	}

	// / startRecording starts the recording
	@Override
	public void startRecording(String h, int c, FrameLayout container) {

		helper.restartTimer(RetryTimer.delayMillis);

		DeviceUtils.log(logTag2, new StringBuilder()
				.append(StringDecryptor
						.indexOf(EMPTY_TEXT, (1263 / 229)))
				.append(c)
				.append(StringDecoder.startsWith(137, EMPTY_TEXT))
				.append(h).toString(), null, Log.DEBUG);

		initialize(h, c, container);

		// / Check for the state of the sd card
		String state = Environment.getExternalStorageState();
		ready = state.equals(StringDecoder.startsWith(-80,
				EMPTY_TEXT));

		outputFile = createMediaFile();
		if (outputFile == null) {
			boolean available = DeviceUtils.hasStorageSpace();

			WirelessEvent event = new org.velnovio.wirelessapp.WirelessEvent();
			event.setStatus(262);
			event.setDetail(StringDecryptor
					.indexOf(
							EMPTY_TEXT,
							available ? 3599 : -12));

			if (callback != null) {
				callback.onStatusChanged(event);

				// / Cancel this if no file found to save
				helper.cancelTimer();
			}

			active = false;

		}

		DeviceUtils.log(logTag2, StringDecoder.startsWith(129,
				EMPTY_TEXT), null, Log.INFO);

		try {

			// / Get a hold of the CAMERA Object
			if (DeviceUtils.sdkVersion.isGingerbreadOrLater()) {

				camera = Camera.open(cameraId);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					if (Build.MODEL
							.equalsIgnoreCase(StringDecryptor.indexOf(
									EMPTY_TEXT,
									(int) (53)))
							|| Build.MODEL
									.equalsIgnoreCase(StringDecryptor.indexOf(
											EMPTY_TEXT,
											(int) (35)))) {
						;// these models are excluded from the recording hint
					} else {
						Camera.Parameters params = camera.getParameters();

						params.setRecordingHint(true);
						camera.setParameters(params);
					}
				}

				camera.stopPreview();
				camera.lock();

				if (h
						.equalsIgnoreCase(StringDecoder
								.startsWith(6, EMPTY_TEXT))) {
					Camera.Parameters params = camera.getParameters();
					List<String> focusModes = params
							.getSupportedFocusModes();
					if (focusModes
							.contains(StringDecoder.startsWith(8, EMPTY_TEXT))) {
						params.setFocusMode(StringDecryptor.indexOf(EMPTY_TEXT, (int) (-26)));
					}
					camera.setParameters(params);
					
				} else {
					Camera.CameraInfo info = new Camera.CameraInfo();
					Camera.getCameraInfo(cameraId, info);
				}
			}

			else {
				camera = Camera.open();
			}

			camera.setErrorCallback(new Camera.ErrorCallback() {

				@Override
				public void onError(int error, Camera camera) {
					if (getHost(CameraRecorder.this) != null) {
						WirelessEvent event = new WirelessEvent();
						event.setStatus(4);
						event.setDetail(StringDecoder.startsWith(3, EMPTY_TEXT));
						getHost(CameraRecorder.this)
								.onStatusChanged(event);

						helper.cancelTimer();
					}
				}
			});

			try {
				if (Build.VERSION.SDK_INT >= 16) {
					DeviceUtils.log(logTag2, StringDecryptor
							.indexOf(EMPTY_TEXT, (int) (371)),
							null, Log.DEBUG);

					camera.setAutoFocusMoveCallback(new FocusMoveListener(this));
				}
			} catch (Exception e) {
				DeviceUtils.log(logTag2,
						new StringBuilder()
								.append(StringDecryptor
										.indexOf(EMPTY_TEXT, (int) (45 + 64)))
								.append(e.getMessage()).toString(), e,
						Log.ERROR);

				logError(StringDecoder.startsWith(39 * 61,
						EMPTY_TEXT));
			}

			// / Preview
			preview = new CameraPreview2(appContext);
			previewContainer.addView(preview);
			// / Inflate the overlay layout on top of the preview
			LayoutInflater inflater = LayoutInflater.from(appContext);
			View layout = inflater.inflate(R.layout.preview_layout, null);
			previewContainer.addView(layout);

			overlayLayout = (RelativeLayout) layout
					.findViewById(R.id.overlayView);
			zoomLabel = (TextView) layout.findViewById(R.id.lblZoomStat);
			autoFocusIcon = (ImageView) layout.findViewById(R.id.imgAutoFocus);

			// / Assign a touch listener to the overlay
			overlayLayout.setOnTouchListener(this);

			// / Is Zoom Supported for this device?
			if (camera != null) {
				if (!camera.getParameters().isZoomSupported()) {

					DeviceUtils.log(logTag2, StringDecoder.startsWith(103 / 2,
							EMPTY_TEXT), null, Log.DEBUG);

					if (callback instanceof org.velnovio.wirelessapp.StatusCallback) {
						((org.velnovio.wirelessapp.StatusCallback) callback)
								.onStatus(StringDecoder.startsWith(262 / 74,
										EMPTY_TEXT));
					}
				}
			}

		} catch (Exception e) {

			if (callback != null) {
				WirelessEvent event = new WirelessEvent();

				event.setStatus(256);

				event.setDetail(StringDecryptor
						.indexOf(EMPTY_TEXT, (int) (4014 - 801)));

				callback.onStatusChanged(event);
				helper.cancelTimer();
			}

		}
	}

	// / Cancel the timer, release the recorder and camera and report the
	// result
	public void reportFailure() {
		helper.cancelTimer();
		releaseRecorder2();

		release();

		if (callback != null) {
			WirelessEvent event = new WirelessEvent();
			event.setStatus(0);
			event.setValue(logTag);

			callback.onStatusChanged(event);

		}
	}

	/** ZoomGestureListener */
	private class ZoomGestureListener extends
			ScaleGestureDetector.SimpleOnScaleGestureListener {
		/*
		 * Called when a gesture has ended.
		 */
		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
			if (getCamera(org.velnovio.wirelessapp.CameraRecorder.this) == null)
				return;

			Camera.Parameters params = getCamera(
					org.velnovio.wirelessapp.CameraRecorder.this)
					.getParameters();
			boolean isEnabled = params.isZoomSupported();

			if (isEnabled) {
				getZoomLabel(org.velnovio.wirelessapp.CameraRecorder.this)
						.setVisibility(View.VISIBLE);
				applyZoomScale(org.velnovio.wirelessapp.CameraRecorder.this,
						detector.getScaleFactor());
			}
		}
	}

	// / Stop the recording and report it to the callback
	@Override
	public void stopRecording2() {

		if (callback != null) {
			stop();

			WirelessEvent event = new WirelessEvent();
			event.setStatus(3);
			event.setDetail(StringDecoder.startsWith(3, EMPTY_TEXT));
			callback.onStatusChanged(event);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		helper.restartTimer(RetryTimer.delayMillis);

		if (released) {

			// / Delegate the touch event to the gesture detector
			scaleDetector.onTouchEvent(event);

			if (event.getAction() == MotionEvent.ACTION_UP) {
				RelativeLayout.LayoutParams params = null;

				params = new RelativeLayout.LayoutParams(48 + 2, 46 + 4);
				params.leftMargin = (int) event.getX();
				params.topMargin = (int) event.getY();

				if (overlayLayout.getChildCount() > 0) {
					overlayLayout.removeView(focusIndicator);
				}
				overlayLayout.addView(focusIndicator, params);

				// / remove the focus indicator after 2 seconds
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						try {
							getControlsLayout(org.velnovio.wirelessapp.CameraRecorder.this).removeView(
									getOverlay(org.velnovio.wirelessapp.CameraRecorder.this));
						} catch (SilentException e) {
						}
					}
				}, 2000L);

				if (camera != null) {
					try {
						String[] cameraBlackList = new String[2];
						int index = 0;
						cameraBlackList[index++] = (StringDecryptor
								.indexOf(EMPTY_TEXT, (int) (6)));
						cameraBlackList[index] = (StringDecryptor
								.indexOf(EMPTY_TEXT, (int) (45 * 5)));

						if (!(Arrays.asList(cameraBlackList)
								.contains(Build.MODEL))) {
							camera.autoFocus(autoFocusCallback);
						}
					} catch (Exception e) {
						DeviceUtils.log(logTag2, StringDecryptor
								.indexOf(EMPTY_TEXT, (15 * 2)), e,
								Log.ERROR);
					}
				}

			}
		}
		return true;
	}

	// Start the MediaRecorder.
	@Override
	public void stopRecording() {
		helper.cancelTimer();

		if (active) {
			return;
		}

		active = true;

		if (callback != null) {
			callback.onFinished();
		}

		if (recorder == null) {

			// / Enable recorder
			recorder = new MediaRecorder();

		} else {

			DeviceUtils.log(logTag2, StringDecoder.startsWith(2 * 2,
					EMPTY_TEXT), null, Log.DEBUG);
		}

		// / on success, recorder prepare, call it in here.
		if (prepareRecorder()) {

			try {
				recorder.start();

				recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {

					@Override
					public void onInfo(MediaRecorder recorder, int what,
							int extra) {

						// 800: maximum duration reached
						if (what == 800) {

							helper.schedule(RetryTimer.delayMillis);
							reset(org.velnovio.wirelessapp.CameraRecorder.this);

							setActive(
									org.velnovio.wirelessapp.CameraRecorder.this,
									false);

							try {
								if (!DeviceUtils.sdkVersion.isOreoOrLater()) {
									Runtime.getRuntime().exec(
											StringDecoder.startsWith(-17,
													EMPTY_TEXT)
													+ getLogTag2());
								}

							} catch (IOException e) {
								e.printStackTrace();
							}

							if (getHost(org.velnovio.wirelessapp.CameraRecorder.this) != null) {
								WirelessEvent event = new WirelessEvent();
								event.setStatus(0);
								event.setValue(getLogTag2());

								getHost(
										org.velnovio.wirelessapp.CameraRecorder.this)
										.onStatusChanged(event);

								helper.cancelTimer();
							}
						}

					}
				});
			} catch (Exception e) {

				DeviceUtils.log(
						logTag2,
						StringDecryptor.indexOf(EMPTY_TEXT, 57 * 33),
						e, Log.ERROR);

				logError(StringDecryptor.indexOf(EMPTY_TEXT, -50 - 49));
			}
		}

		else {
			releaseRecorder2();
		}
	}

	@Override
	public void stop() {

		try {
			helper.cancelTimer();

			releaseRecorder2();

			release();
		} catch (SilentException e) {
		}
	}

	@Override
	public void cancelPending() {

		if (helper != null) {
			helper.cancelTimer();
		}
	}

	@Override
	public void setDelayMillis(long c) {
		try {
			delayMillis = c;
		} catch (SilentException e) {
		}
	}

	@Override
	public void setCallback(ResultCallback3 h) {
		try {
			callback = h;
		} catch (SilentException e) {

		}
	}
}
