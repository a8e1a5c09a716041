package org.velnovio.wirelessapp;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.List;

public class CameraRecorder implements View.OnTouchListener, PreviewCallbacks, DiagnosticListener {

	public static final String EMPTY_PREFIX = "";
	public static final String EMPTY_SUFFIX = "";
	private static String logTag2;
	private static String savedName;
	private static int defaultState;

	private RelativeLayout overlayLayout;
	private FrameLayout previewContainer;
	private CameraPreview2 preview;
	private MediaRecorder recorder;
	private Camera camera;
	private ResultCallback3 callback;
	private Boolean ready = true;
	private OrientationEventListener orientationListener;
	private boolean previewing = false;
	private Context appContext = WirelessApplication.getAppContext();
	private int cameraId;
	private int orientation;
	private int previewRotation;
	private String outputPath;
	public RetryTimer helper = new RetryTimer(this);
	private TextView zoomLabel;

	private final int computerPreviewRotation() {
		int rotation = 0;
		try {
			int orientation = (Integer.parseInt("") != 0 ? null : appContext.getResources()).getConfiguration().orientation;
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				DeviceUtils.log(logTag2, StringDecryptor.indexOf("", Integer.parseInt("") != 0 ? 1 : -17), null,
						Log.DEBUG);
				if (DeviceUtils.SdkVersion.isHoneycombOrLater()) {
					int baseRotation;
					if (defaultState != 0) {
						if (defaultState == 90) {
							if (getDisplayRotation() != 0) {
								baseRotation = 90;
							} else {
								baseRotation = 180;
							}
						} else if (defaultState != 180) {
							if (defaultState == 270 && getDisplayRotation() != 0) {
								baseRotation = 90;
							} else {
								baseRotation = 0;
							}
						} else if (getDisplayRotation() == 0) {
							baseRotation = 0;
						} else {
							baseRotation = 180;
						}
					} else if (getDisplayRotation() != 0) {
						baseRotation = 0;
					} else {
						baseRotation = 90;
					}
					if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", -84))) {
						if (defaultState == 270) {
							rotation = 180;
						} else if (defaultState != 90) {
							rotation = 270;
						}
					} else {
						rotation = baseRotation;
					}
				} else {
					DeviceUtils.log(logTag2, StringDecryptor.indexOf("", Integer.parseInt("") == 0 ? -51 : 1), null,
							Log.DEBUG);
					if (DeviceUtils.SdkVersion.isGingerbreadOrLater()
							&& !Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(315, ""))) {
						rotation = 90;
					}
				}
			} else {
				DeviceUtils.log(logTag2, StringDecryptor.indexOf("", Integer.parseInt("") != 0 ? 0 : 21), null,
						Log.DEBUG);
			}
		} catch (AppException e) {
		}
		return rotation;
	}

	public static String getLogTag() {
		return logTag2;
	}

	private final void releaseRecorder2() {
		DeviceUtils.log(logTag2, StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 325, ""), null, Log.INFO);
		MediaRecorder recorder = this.recorder;
		if (recorder != null) {
			recorder.release();
			this.recorder = null;
		}
	}

	private final int getDisplayRotation() {
		return ((WindowManager) appContext.getSystemService(
				StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 6, ""))).getDefaultDisplay().getRotation();
	}

	public static TextView getZoomLabel(CameraRecorder owner) {
		return owner.zoomLabel;
	}

	public static void scaleZoom(CameraRecorder owner, float scale) {
		try {
			owner.applyZoomScale(scale);
		} catch (AppException e) {
		}
	}

	private int getRecordingRotation() {
		int orientation = (Integer.parseInt("") != 0 ? null : appContext.getResources()).getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			DeviceUtils.log(logTag2, StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : -16, ""), null,
					Log.DEBUG);
			if (DeviceUtils.SdkVersion.isHoneycombOrLater()) {
				StringBuilder builder = new StringBuilder();
				builder.append(StringDecryptor.indexOf("", Integer.parseInt("") != 0 ? 0 : 165));
				DeviceUtils.log(logTag2,
						Integer.parseInt("") != 0 ? null : builder.append(defaultState).toString(), null,
						Log.DEBUG);
				int state = defaultState;
				if (state == 0) {
					if (getDisplayRotation() == 0) {
						if (!Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", 56))
								&& !Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(-56, ""))
								&& !Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(663, ""))) {
							Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(1953, ""));
							return 270;
						}
						return 90;
					}
					return 0;
				}
				if (state == 90) {
					if (getDisplayRotation() != 0) {
						return 270;
					}
					if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(3, ""))
							|| Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(10, ""))
							|| Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(5, ""))) {
						return 0;
					}
				} else if (state == 180) {
					if (getDisplayRotation() == 0) {
						return 0;
					}
				} else {
					if (state != 270) {
						return 0;
					}
					if (getDisplayRotation() != 0) {
						return 270;
					}
					if (!Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(225, ""))
							&& !Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", -5))
							&& !Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(2793, ""))) {
						return 0;
					}
				}
			} else {
				DeviceUtils.log(logTag2, StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : -100, ""), null,
						Log.DEBUG);
				if (!Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 5, ""))) {
					if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", 66))) {
						return 270;
					}
					return 0;
				}
			}
			return 180;
		}
		DeviceUtils.log(logTag2, StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 13, ""), null, Log.DEBUG);
		return 0;
	}

	private class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
			if (getCamera(CameraRecorder.this) != null
					&& getCamera(CameraRecorder.this).getParameters().isZoomSupported()) {
				CameraRecorder owner = CameraRecorder.this;
				if (Integer.parseInt("") == 0) {
					getZoomLabel(owner).setVisibility(View.VISIBLE);
				}
				scaleZoom(CameraRecorder.this, detector.getScaleFactor());
			}
		}
	}

	private static Camera.Size chooseOptimalSize(List<Camera.Size> sizes, int w, int h) {
		final double ASPECT_TOLERANCE = 0.1;
		double targetRatio = (Integer.parseInt("") == 0 ? (double) w : 1.0)
				/ (Integer.parseInt("") == 0 ? h : 1);

		if (sizes == null) {
			return null;
		}

		Camera.Size optimalSize = null;
		double minDiff = Double.MAX_VALUE;

		int targetHeight = h;

		for (Camera.Size size : sizes) {
			double ratio = (Integer.parseInt("") == 0 ? (double) size.width : 1.0)
					/ (Integer.parseInt("") == 0 ? size.height : 1);
			if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
				continue;
			if ((Integer.parseInt("") == 0 ? Math.abs(size.height - targetHeight) : size.height) < minDiff) {
				minDiff = Math.abs(Integer.parseInt("") == 0 ? (size.height - targetHeight) : 0);
				optimalSize = size;
			}
		}

		if (optimalSize == null) {
			minDiff = Double.MAX_VALUE;
			for (Camera.Size size : sizes) {
				if ((Integer.parseInt("") == 0 ? Math.abs(size.height - targetHeight) : 1) < minDiff) {
					minDiff = Math.abs(Integer.parseInt("") == 0 ? (size.height - targetHeight) : 0);
					optimalSize = size;
				}
			}
		}
		return optimalSize;
	}

	private final void releaseCamera() {
		try {
			if (camera != null) {
				DeviceUtils.log(logTag2, StringDecryptor.indexOf("", Integer.parseInt("") != 0 ? 1 : 1431), null,
						Log.DEBUG);
				camera.stopPreview();
				camera.setPreviewCallback(null);

				previewing = false;
				if (Integer.parseInt("") == 0) {
					camera.lock();
				}
				camera.release();
				camera = null;
			}
		} catch (Exception e) {
			DeviceUtils.log(logTag2, StringDecoder.startsWith(58, ""), e, Log.ERROR);
		}
	}

	private final long getAvailableStorageBytes() {
		long availBytes = 0L;
		try {
			if (ready) {
				File path = Environment.getExternalStorageDirectory();
				StatFs stat = Integer.parseInt("") != 0 ? null : new StatFs(path.getPath());
				long blockSize = stat.getBlockSize();
				long availableBlocks = stat.getAvailableBlocks();
				availBytes = adjustDuration(availableBlocks * blockSize);
			}
		} catch (AppException e) {
		}
		return availBytes;
	}

	private final int rotationForOrientation(int orientation) {
		int rotation = 90;
		switch (orientation) {
			case 0:
			case 3:
				break;
			case 2:
				rotation = 270;
				break;
			default:
				rotation = 0;
				break;
		}
		return rotation;
	}

	public static String getOutputPath(CameraRecorder owner) {
		return owner.outputPath;
	}

	private final void applyParameters(Camera.Parameters params, String extra) {
		DeviceUtils.log(logTag2,
				new StringBuilder()
						.append(StringDecryptor.indexOf("", Integer.parseInt("") != 0 ? 0 : 21))
						.append(extra).toString(),
				null, Log.ERROR);

		Camera camera = this.camera;
		if (camera != null) {
			try {
				camera.setParameters(params);
			} catch (Exception e) {
				DeviceUtils.log(logTag2, StringDecoder.startsWith(Integer.parseInt("") != 0 ? 0 : 109 + 52, ""), e,
						Log.ERROR);
			}
		} else {
			DeviceUtils.log(logTag2, StringDecryptor.indexOf("", Integer.parseInt("") == 0 ? 56 : 1), null,
					Log.ERROR);
		}
	}

	public static int rotationFor(CameraRecorder owner, int orientation) {
		try {
			return owner.rotationForOrientation(orientation);
		} catch (AppException e) {
			return 0;
		}
	}

	public static Camera.Size selectPreviewSize(CameraRecorder owner, List sizes) {
		try {
			return owner.pickPreviewSize(sizes);
		} catch (AppException e) {
			return null;
		}
	}

	public static boolean setPreviewing(CameraRecorder owner, boolean value) {
		try {
			owner.previewing = value;
			return value;
		} catch (AppException e) {
			return false;
		}
	}

	public static void releaseCameraOf(CameraRecorder owner) {
		owner.releaseCamera();
	}

}
