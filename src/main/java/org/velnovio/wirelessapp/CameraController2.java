package org.velnovio.wirelessapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.view.OrientationEventListener;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.io.File;
import java.io.IOException;

import org.velnovio.onediaglib.R;

@Deprecated
public class CameraController2
		implements View.OnTouchListener, PreviewCallbacks {
	public static final String FACING_FRONT = "front";
	public static final String FACING_REAR = "rear";
	private ResultCallback3 listener;
	private ImageView imageView;
	private int cameraIndex;
	private CameraEventHandler handler;
	private Camera camera;
	private RetryTimer cameraSettings;
	private BitmapCache eventHandler;
	private WirelessEvent cameraHelper;
	private boolean isFocusing;
	private int activeCameraId;
	private ViewGroup container;
	private OrientationEventListener orientationListener;
	private int rotation;
	private PreviewSurface preview;
	private RelativeLayout rootLayout;
	private TextView statusText;
	private FrameLayout frameLayout;
	private Context context;
	private MediaPlayer mediaPlayer = null;
	private boolean capturing = false;
	private boolean focusLocked = false;
	private boolean focusing = false;
	public int orientation;
	private File saveDirectory;
	private AsyncTask<byte[], Void, Void> saveTask;
	public AudioManager audioManager = null;
	private byte[] pendingData = null;
	private Camera.AutoFocusMoveCallback autoFocusCallback;
	private String errorLog = "";
	private ScaleGestureDetector scaleDetector;
	private String flashMode;
	private boolean focusSupported = false;
	private View overlayView;

	private Camera.AutoFocusCallback autoFocusCallback2 = new Camera.AutoFocusCallback() {
		public void onAutoFocus(boolean success, Camera camera) {
			if (success) {
				CameraController2.getImageView(CameraController2.this)
						.setBackgroundResource(R.drawable.auto_focus_frame_invi);
				CameraController2.getStatusText(CameraController2.this).setVisibility(View.INVISIBLE);

			} else {
				CameraController2.getImageView(CameraController2.this).setBackgroundResource(R.drawable.auto_frame_failed);
				// The failed-focus frame stays visible for 2000 ms, then the image view is hidden.
				Handler handler = new Handler();
				// hide the failed focus frame after a short delay
				handler.postDelayed(new Runnable() {
							public void run() {
								try {
									CameraController2.getImageView(CameraController2.this).setVisibility(View.INVISIBLE);
								} catch (PayloadException localPayloadException) {
								}
							}
						}, 2000L);

			}

			// A picture is taken whenever the controller is ready, whether or not focus succeeded.
			if (CameraController2.isReady(CameraController2.this)) {
				if (!CameraController2.isDeviceListed(CameraController2.this)) {
					// For devices not on the list, the picture size is set to the preview size
					// before capture, so the shot uses those dimensions.
					Camera.Size size = CameraController2.getPreviewSize(
							CameraController2.this,
							CameraController2.getCamera(CameraController2.this));
					Camera.Parameters localParameters = CameraController2.getCamera(
							CameraController2.this).getParameters();
					localParameters.setPictureSize(
							size.width, size.height);
					CameraController2.getCamera(CameraController2.this)
							.setParameters(localParameters);
				}

				CameraController2.getCamera(CameraController2.this)
						.takePicture(CameraController2.getShutterCallback(CameraController2.this), null,
								new Camera.PictureCallback() {
									public void onPictureTaken(byte[] data, Camera camera) {
										try {
											CameraController2.savePictureQuietly(CameraController2.this, data);
										} catch (PayloadException localPayloadException) {
										}
									}
								});
			}
			// The paused flag is cleared after every focus result, even when no picture was taken.
			CameraController2.setPaused(CameraController2.this, false);
		}
	};

	private final Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
		public void onShutter() {
			// A new MediaPlayer is created on every shutter event and stored on the controller
			// before it starts playing the click sound.
			CameraController2.setMediaPlayer(CameraController2.this,
					MediaPlayer.create(CameraController2.getContext(CameraController2.this), R.raw.camera_shutter_click_01));
			CameraController2.getMediaPlayer(CameraController2.this).start();
		}
	};

	public CameraController2() {
		// The context comes from the application, and the retry timer is scheduled with its
		// default retry as soon as the controller is built.
		DeviceUtils.log(StringDecryptor.indexOf("P`usKhgn~l", 4), StringDecoder.startsWith(6, "Oi(jee\u007fy|zse}a"), null, 3);
		this.context = WirelessApplication.getAppContext();
		this.cameraSettings = new RetryTimer(this);
		this.cameraSettings.schedule(RetryTimer.DEFAULT_RETRY);
	}

	public static RelativeLayout getRootLayout(CameraController2 cameraController) {
		return cameraController.rootLayout;
	}

	public static File getSaveDirectory(CameraController2 cameraController) {
		return cameraController.saveDirectory;
	}

	/**
	 * Integer division truncates toward zero, so 1536 bytes gives 1 KB and anything under 1024
	 * bytes gives 0.
	 */
	private final long toKilobytes(long bytes) {
		try {
			return bytes / 1024L;
		} catch (InternalException e) {
			return 0L;
		}
	}

	public static Context getContext(CameraController2 cameraController) {
		return cameraController.context;
	}

	public static String storeBitmap(CameraController2 cameraController, Bitmap bitmap, File file) throws IOException {
		try {
			return cameraController.saveBitmap(bitmap, file);
		} catch (InternalException e) {
			return null;
		}
	}

	private final boolean openCamera(String a, FrameLayout layout) {
		try {
			// Passes -1 as the second argument of initPreview.
			return initPreview(a, -1, layout);
		} catch (InternalException e) {
			return false;
		}
	}

	/**
	 * Returns the flag it stored, so the call can be used inside an expression.
	 */
	public static boolean setBusy(CameraController2 cameraController, boolean onBusy) {
		try {
			cameraController.focusing = onBusy;
			return onBusy;
		} catch (InternalException e) {
			return false;
		}
	}

	public static int getCameraRotation(CameraController2 cameraController) {
		return cameraController.computeCameraRotation();
	}

	/**
	 * Returns 0 unless a capture is in progress. Otherwise it returns the available external
	 * storage in KB. For example, 1000 available blocks of 4096 bytes is 4,096,000 bytes, which
	 * gives 4000 KB.
	 */
	private final long getFreeSpace() {
		if (this.capturing) {
			File externalStorageDirectory = Environment.getExternalStorageDirectory();
			StatFs localStatFs = new StatFs(externalStorageDirectory.getPath());
			long blockSize = localStatFs.getBlockSize();
			// Both factors are long, so the product is computed in 64-bit arithmetic.
			long availableBlocks = localStatFs.getAvailableBlocks();
			return toKilobytes(availableBlocks * blockSize);
		}
		return 0L;
	}

	/**
	 * Returns the player it stored, which lets the shutter callback assign it and start it in one
	 * place.
	 */
	public static MediaPlayer setMediaPlayer(CameraController2 cameraController, MediaPlayer player) {
		try {
			cameraController.mediaPlayer = player;
			return player;
		} catch (InternalException e) {
			return null;
		}
	}

	public static Camera.ShutterCallback getShutterCallback(CameraController2 cameraController) {
		return cameraController.shutterCallback;
	}

	public static Bitmap loadCachedBitmap() {
		try {
			return BitmapCache.loadBitmap(BitmapCache.getCacheDirectory(), StringDecryptor.indexOf("'9#9-?", 1653));
		} catch (InternalException e) {
			return null;
		}
	}

	public static String getFlashMode(CameraController2 cameraController) {
		return cameraController.flashMode;
	}

	public static int getCameraIndex(CameraController2 cameraController) {
		return cameraController.cameraIndex;
	}

	/**
	 * Returns the array it stored; the array is kept by reference.
	 */
	public static byte[] setPendingData(CameraController2 cameraController, byte[] data) {
		try {
			cameraController.pendingData = data;
			return data;
		} catch (InternalException e) {
			return null;
		}
	}

	public static int getComputedRotation(CameraController2 cameraController) {
		return cameraController.computeRotation();
	}
}
