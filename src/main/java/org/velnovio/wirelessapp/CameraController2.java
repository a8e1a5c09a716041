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
import android.provider.Settings;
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
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import androidx.collection.LruCache;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

@Deprecated
public class CameraController2
		implements View.OnTouchListener, Connectable {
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
		this.cameraSettings.schedule(RetryTimer.delayMillis);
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

	public static final String EMPTY = "";
	private RetryTimer videoRecorder;


	// Opens the selected camera, configures focus and flash, and attaches the preview views.
	private final boolean openCamera()
	{
		DeviceUtils.log(DecodeUtils.indexOf("", 3), DecodeUtils.indexOf("", 1431), null, Log.DEBUG);

		capturing = Environment.getExternalStorageState().equals(DecodeUtils.indexOf("", 3));

		saveDirectory = createOutputFile();

		if (saveDirectory == null)
		{
			String error = DecodeUtils.indexOf("", focusLocked ?
						1643 :
						25);

			if (listener != null)
			{
				cameraHelper.setStatus(259);
				cameraHelper.setMessage(error);
				listener.onStatusChanged(cameraHelper);

				videoRecorder.cancelTimer();
			}

			return false;
		}

		try
		{
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
			{
				camera = Camera.open(cameraIndex);
				camera.stopPreview();
				camera.lock();

				if (flashMode.equalsIgnoreCase(DecodeUtils.indexOf("", 144)))
				{
					DeviceUtils.log(TextDecoder.startsWith(60, ""), DecodeUtils.indexOf("", 2013), null, Log.DEBUG);

					Camera.Parameters parameterHandler = camera.getParameters();
					parameterHandler.setRotation(90);

					List<String> focusModes = parameterHandler.getSupportedFocusModes();

					if (focusModes.contains(TextDecoder.startsWith(115, "")))
						parameterHandler.setFocusMode(DecodeUtils.indexOf("", 10));

					List<String> flashModes = parameterHandler.getSupportedFlashModes();

					if (flashModes != null)
					{
						DeviceUtils.log(TextDecoder.startsWith(89, ""), TextDecoder.startsWith(1175, "") + flashModes.size(), null, Log.DEBUG);

						for (String name : flashModes) DeviceUtils.log(DecodeUtils.indexOf("", 4), name, null, Log.DEBUG);

						if (flashModes.contains(TextDecoder.startsWith(2565, "")))
						{
							DeviceUtils.log(TextDecoder.startsWith(-32, ""), DecodeUtils.indexOf("", 4), null, Log.DEBUG);
							parameterHandler.setFlashMode(DecodeUtils.indexOf("", 3111));
						}

						else if(!flashModes.contains(TextDecoder.startsWith(33, "")))
						{
							DeviceUtils.log(DecodeUtils.indexOf("", 25), DecodeUtils.indexOf("", -27), null, Log.DEBUG);
						}

						else
						{
							DeviceUtils.log(DecodeUtils.indexOf("", 4), DecodeUtils.indexOf("", 441), null, Log.DEBUG);
							parameterHandler.setFlashMode(TextDecoder.startsWith(32, ""));
						}
					}

					camera.setParameters(parameterHandler);

					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
					{
						DeviceUtils.log(DecodeUtils.indexOf("", 83), DecodeUtils.indexOf("", 5), null, Log.DEBUG);
						camera.setAutoFocusMoveCallback(autoFocusCallback);
					}
				}

				else
				{
					DeviceUtils.log(TextDecoder.startsWith(4, ""), TextDecoder.startsWith(81, ""), null, Log.DEBUG);
				}
			}

			else
			{
				DeviceUtils.log(DecodeUtils.indexOf("", 901), TextDecoder.startsWith(181, ""), null, Log.DEBUG);

				camera = Camera.open();
				Camera.Parameters parameterHandler = camera.getParameters();

				List<String> focusModes = parameterHandler.getSupportedFocusModes();

				if (focusModes.contains(DecodeUtils.indexOf("", 3)))
					parameterHandler.setFocusMode(TextDecoder.startsWith(-56, ""));

				parameterHandler.setRotation(90);
				camera.setParameters(parameterHandler);
			}

			camera.setErrorCallback(new Camera.ErrorCallback()
			{
				@Override
				public void onError(int error, Camera diagnosticsHandler)
				{
					if(CameraController2.getFileSaver(CameraController2.this) != null)
					{
						CameraController2.getCameraHelper(CameraController2.this).setStatus(4);
						CameraController2.getCameraHelper(CameraController2.this).setMessage(TextDecoder.startsWith(-46, ""));
						CameraController2.getFileSaver(CameraController2.this).onStatusChanged(CameraController2.getCameraHelper(CameraController2.this));

						CameraController2.getVideoRecorder(CameraController2.this).cancelTimer();
					}
				}
			});

			activeCameraId = cameraIndex;

			preview = new PreviewSurface(context);
			frameLayout.addView(preview);
			frameLayout.addView(container);

			rootLayout.setOnTouchListener(this);

			return true;
		}

		catch (Exception e)
		{
			DeviceUtils.log(DecodeUtils.indexOf("", 12), DecodeUtils.indexOf("", 651), e, Log.ERROR);

			this.setFilePath(DecodeUtils.indexOf("", 1911));
			return false;
		}
	}


    private final void appendLog(final String logText) {
        final StringBuilder builder=new StringBuilder();

        if(Integer.parseInt("")==0)
            builder.append(errorLog);

        errorLog=builder.append(logText).toString();
    }

    public static int queryDeviceRotation(final CameraController2 c) {
        return c.getDisplayRotation();
    }

    public static BitmapCache getEventHandler(final CameraController2 c) {
        return c.eventHandler;
    }

    public static void resetViews(final CameraController2 c) {
        c.releaseCamera();
    }

    public static Bitmap rotate(final CameraController2 c,final Bitmap bitmap,final int degrees) {
        try {
            return c.rotateBitmap(bitmap, degrees);
        } catch(CaptureException3 e) {
            return null;
        }
    }

    private final int computeCameraRotation() {
        final int deviceRotation = getDisplayRotation();

        final int degrees;

        switch (deviceRotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }

        int result = 0;

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB && android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.FROYO) {
            final Camera.CameraInfo info = new Camera.CameraInfo();

            final int cam = Integer.parseInt("") != 0 ? 1 : cameraIndex;

            Camera.getCameraInfo(cam, info);

            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                result = (info.orientation + degrees) % 360;
                result = (360 - result) % 360;
            } else {
                // back-facing
                result = (info.orientation - degrees + 360) % 360;
            }
        }

        final String tag = Integer.parseInt("")!=0 ? null : StringDecoder.startsWith(6,"");

        DeviceUtils.log(tag, Integer.parseInt("")!=0 ? null : StringDecoder.startsWith(-8,"")+result, null, Log.DEBUG);

        return result;
    }

    private final int computeRotation() {
        final int deviceRotation = getDisplayRotation();

        final int degrees;

        switch (deviceRotation) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_270:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 270;
                break;
            default:
                degrees = 0;
        }

        final String tag = Integer.parseInt("")!=0 ? null : StringDecoder.startsWith(4,"");

        DeviceUtils.log(tag, Integer.parseInt("")!=0 ? null : StringDecryptor.indexOf("",184)+degrees, null, Log.DEBUG);

        return degrees;
    }

    public static WirelessEvent getCameraHelper(final CameraController2 c) {
        return c.cameraHelper;
    }

    public static ResultCallback3 getFileSaver(final CameraController2 c) {
        return c.listener;
    }

    public static void savePictureQuietly(final CameraController2 c,final byte[] bytes) {
        try {
            c.savePicture(bytes);
        } catch(CaptureException3 e) {
        }
    }

    public static byte[] getPendingData(final CameraController2 c) {
        return c.pendingData;
    }

    private final void savePicture(byte[] bytes) {
        DeviceUtils.log(Integer.parseInt("")!=0 ? "" : StringDecryptor.indexOf("",129), Integer.parseInt("")!=0 ? null : StringDecryptor.indexOf("",1072/248), null, Log.DEBUG);

        saveTask=new CaptureTask(this);

        saveTask.execute(bytes);
    }

    // Returns the index of the first camera whose facing matches the given name, or -1
    public static int findCameraId(final String facing) {
        final int numberOfCameras=Camera.getNumberOfCameras();

        for(int i=0;i<numberOfCameras;i++) {
            final Camera.CameraInfo cameraInfo=new Camera.CameraInfo();

            Camera.getCameraInfo(i, cameraInfo);

            final int facingInt = cameraInfo.facing;

            if(((Integer.parseInt("0")!=0 ? "" : StringDecoder.startsWith(495,"")).equalsIgnoreCase(facing) && facingInt == Camera.CameraInfo.CAMERA_FACING_FRONT) || (StringDecryptor.indexOf("",1161).equalsIgnoreCase(facing) && facingInt==Camera.CameraInfo.CAMERA_FACING_BACK)) {
                return i;
            }
        }
        return -1;
    }

    private final long getFreeStorage() {
        final File path=Environment.getDataDirectory();

        final StatFs  stat=Integer.parseInt("")!=0 ? null : new StatFs(path.getPath());

        final long blockSize=Integer.parseInt("")!=0 ? 1 : stat.getBlockSize();

        final long availableBlocks=Integer.parseInt("")!=0 ? 0 : stat.getAvailableBlocks();

        return toKilobytes(availableBlocks*blockSize);
    }

    private final void release() {
        DeviceUtils.log(Integer.parseInt("")!=0 ? null : StringDecoder.startsWith(36,""),Integer.parseInt("")!=0 ? null : StringDecoder.startsWith(2,""), null, Log.DEBUG);

        if(frameLayout != null)
            frameLayout.removeAllViews();

        if(Integer.parseInt("")==0) {
            frameLayout = null;

            releaseCamera();
        }

        orientationListener.disable();
    }

    public static RetryTimer getVideoRecorder(CameraController2 c) {
        return c.cameraSettings;
    }

    public static int getRotation3(final CameraController2 c) {
        return c.rotation;
    }

    public static Camera.AutoFocusMoveCallback getAutoFocusCallback(final CameraController2 cam) {
        return cam.autoFocusCallback;
    }
    public static int setRotation(final CameraController2 cam,int value) {
        try {
            cam.rotation = value;

            return value;
        } catch(CaptureException3 e) {
        }
        return 0;
    }

    public static boolean setSaving(final CameraController2 cam,boolean value) {
        try {
            cam.isFocusing = value;

            return value;
        } catch(CaptureException3 e) {
        }
        return false;
    }

    public static boolean isReady(final CameraController2 cam) {
        return cam.focusSupported;
    }

    // Largest pbuffer width over all EGL configs, never less than 2048
    private static int getMaxTextureSize() {
        final EGL10 egl=Integer.parseInt("")!=0 ? null : (EGL10)EGLContext.getEGL();

        final EGLDisplay display= Integer.parseInt("")!=0 ? null : egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        final int[] version=Integer.parseInt("")!=0 ? null : new int[2];

        egl.eglInitialize(display,version);

        final int[] numConfig=Integer.parseInt("")!=0 ? null : new int[1];

        egl.eglGetConfigs(display,null,0,numConfig);

        final EGLConfig[] configs=Integer.parseInt("")!=0 ? null : new EGLConfig[numConfig[0]];

        egl.eglGetConfigs(display,configs,numConfig[0],numConfig);

        final int[] value=Integer.parseInt("")!=0 ? null : new int[1];

        int maxSize=0;

        for(int cur=0;cur<numConfig[0];cur++) {
            egl.eglGetConfigAttrib(display,configs[cur],EGL10.EGL_MAX_PBUFFER_WIDTH,value);

            if(maxSize<value[0])
                maxSize=value[0];
        }
        egl.eglTerminate(display);

        return Math.max(maxSize,2048);
    }

    // Maps a touch area centred at (x, y) on the preview into the camera's
    // [-1000,1000] coordinate space, taking the current rotation into account
    private final Rect calculateFocusRect(int width, int height, float areaMultiple,int x, int y, int previewWidth, int previewHeight) {

        int boxWidth = (int)(width*areaMultiple);

        int boxHeight = (int)(height*areaMultiple);

        int left=Integer.parseInt("")!=0 ? 1 : clamp(x-(boxWidth/2),0,previewWidth-boxWidth);

        int top=Integer.parseInt("")!=0 ? 1 : clamp(y-(boxHeight/2),0,previewHeight-boxHeight);

        final RectF rectF=Integer.parseInt("")!=0 ? null : new RectF(left,top,left+boxWidth,top+boxHeight);

        final Matrix matrix=Integer.parseInt("")!=0 ? null : new Matrix();

        final Matrix invert=Integer.parseInt("")!=0 ? null : new Matrix();

        matrix.postRotate(rotation);

        matrix.postScale(previewWidth/2000f,previewHeight/2000f);

        matrix.postTranslate(previewWidth/2f,previewHeight/2f);

        matrix.invert(invert);

        invert.mapRect(rectF);

        final Rect rect=Integer.parseInt("")!=0 ? null : new Rect();

        rect.left=Math.round(rectF.left);

        rect.top=Math.round(rectF.top);

        rect.right=Math.round(rectF.right);

        rect.bottom=Math.round(rectF.bottom);

        return rect;
    }

    private final int clamp(final int x,final int min,final int max) {
        if(x>max)
            return max;

        if(x<min)
            return min;

        return x;
    }

    public static TextView getStatusText(final CameraController2 cam) {
        return cam.statusText;
    }

    public static boolean hasFeature(final String name) {
        try {
            final PackageManager packageManager=WirelessApplication.getAppContext().getPackageManager();

            if(name.equals(StringDecryptor.indexOf("",3)))
                return packageManager.hasSystemFeature(StringDecryptor.indexOf("",3));
            else if(name.equals(StringDecryptor.indexOf("",-89)))
                return packageManager.hasSystemFeature(StringDecoder.startsWith(-74,""));

            final StringBuilder builder=Integer.parseInt("")!=0 ? null : new StringBuilder();

            DeviceUtils.log(Integer.parseInt("")!=0 ? "" : StringDecryptor.indexOf("",4),Integer.parseInt("")!=0 ? null : builder.append(Integer.parseInt("")!=0 ? "" : StringDecryptor.indexOf("",1183/179)).append(name).toString(),null,Log.DEBUG);
        }
        catch(final CaptureException3 e) {
            // ignore
        }
        return false;
    }

    private String statusMessage = "";
    private boolean paused = false;

    private final int getDisplayRotation() {
        String guard = "";
        int parseInt = Integer.parseInt("");
        WindowManager manager = null;
        String tag;
        int step;
        if (parseInt != 0) {
            tag = null;
            step = 7;
        } else {
            tag = StringDecoder.startsWith(4, "");
            step = 14;
            guard = "";
        }
        int step2 = 0;
        String message;
        int key;
        int offset;
        if (step != 0) {
            message = "";
            guard = "";
            step = 0;
            key = 61;
            offset = -3;
        } else {
            step += 15;
            message = null;
            key = 0;
            offset = 0;
        }
        if (Integer.parseInt(guard) != 0) {
            step += 9;
        } else {
            message = StringDecryptor.indexOf(message, key - offset);
            step += 8;
            guard = "";
        }
        CameraController2 self;
        if (step != 0) {
            DeviceUtils.log(tag, message, null, 3);
            guard = "";
            self = this;
        } else {
            step2 = step + 10;
            self = null;
        }
        int serviceKey;
        String serviceName;
        Context context;
        if (Integer.parseInt(guard) != 0) {
            step2 += 15;
            serviceKey = 256;
            serviceName = null;
            context = null;
        } else {
            context = self.context;
            step2 += 7;
            guard = "";
            serviceName = "";
            serviceKey = 514;
        }
        if (step2 != 0) {
            serviceName = StringDecryptor.indexOf(serviceName, serviceKey / 103);
            guard = "";
        }
        return (Integer.parseInt(guard) == 0 ? (WindowManager) context.getSystemService(serviceName) : manager).getDefaultDisplay()
                .getRotation();
    }

    public static int getSampleSize(byte[] data, int offset, int length) {
        try {
            return computeSampleSize(data, offset, length);
        } catch (CaptureException2 e) {
            return 0;
        }
    }

    public static ImageView getImageView(CameraController2 cameraController2) {
        return cameraController2.imageView;
    }

    /**
     * Returns true when {@link Build#MODEL} is one of the listed device models.
     */
    private final boolean checkDeviceModel() {
        // holds the log tag first, then the device model
        String model = "";
        int parseInt = Integer.parseInt("");
        int step = 13;
        String guard;
        int step1;
        if (parseInt != 0) {
            guard = "";
            step1 = 13;
        } else {
            model = StringDecryptor.indexOf("", 215);
            step1 = 14;
            guard = "";
        }
        int dividend = 256;
        int key = 0;
        String message;
        int step2;
        int divisor;
        if (step1 != 0) {
            dividend = 949;
            message = "";
            guard = "";
            step2 = 0;
            divisor = 246;
        } else {
            step2 = step1 + 6;
            message = null;
            divisor = 256;
        }
        int step3;
        if (Integer.parseInt(guard) != 0) {
            step3 = step2 + 4;
        } else {
            message = StringDecryptor.indexOf(message, dividend / divisor);
            step3 = step2 + 15;
        }
        if (step3 != 0) {
            DeviceUtils.log(model, message, null, 3);
            model = Build.MODEL;
        }
        if (!model.equalsIgnoreCase(StringDecryptor.indexOf("", 2961))
                && !model.equalsIgnoreCase(StringDecryptor.indexOf("", 134))
                && !model.equalsIgnoreCase(StringDecoder.startsWith(96, ""))
                && !model.equalsIgnoreCase(StringDecryptor.indexOf("",
                82)) && !model.equalsIgnoreCase(StringDecoder.startsWith(3, ""))
                && !model.equalsIgnoreCase(StringDecoder.startsWith(441, ""))
                && !model.equalsIgnoreCase(StringDecoder.startsWith(205, ""))
                && !model.equalsIgnoreCase(StringDecoder.startsWith(50, ""))
                && !model.equalsIgnoreCase(StringDecoder.startsWith(3, ""))
                && !model.equalsIgnoreCase(StringDecoder.startsWith(13, ""))
                && !model.equalsIgnoreCase(StringDecryptor.indexOf("", 261))
                && !model.equalsIgnoreCase(StringDecoder.startsWith(189, ""))
                && !model.equalsIgnoreCase(StringDecryptor.indexOf("", 49))
                && !model.equalsIgnoreCase(StringDecryptor.indexOf("", 4))
                && !model.equalsIgnoreCase(StringDecoder.startsWith(131, ""))
                && !model.equalsIgnoreCase(StringDecoder.startsWith(255, ""))
                && !model.equalsIgnoreCase(StringDecryptor.indexOf("", -2))
                && !model.equalsIgnoreCase(StringDecoder.startsWith(211, ""))
                && !model.equalsIgnoreCase(StringDecryptor.indexOf("", 4))
                && !model.equalsIgnoreCase(StringDecryptor.indexOf("", 94))
                && !model.equalsIgnoreCase(StringDecryptor.indexOf("", 385))
                && !model.equalsIgnoreCase(StringDecoder.startsWith(-47, ""))
                && !model.equalsIgnoreCase(StringDecryptor.indexOf("", 3))
                && !model.equalsIgnoreCase(StringDecryptor.indexOf("", 85))
                && !model.equalsIgnoreCase(StringDecryptor.indexOf("", 5))
                && !model.equalsIgnoreCase(StringDecryptor.indexOf("", 70))
                && !model.equalsIgnoreCase(StringDecryptor.indexOf("", 3))
                && !model.equalsIgnoreCase(StringDecryptor.indexOf("", 27))
                && !model.equalsIgnoreCase(StringDecoder.startsWith(91, ""))) {
            return false;
        }
        String logTag = "";
        if (Integer.parseInt("") == 0) {
            logTag = StringDecryptor.indexOf("", 6);
        }
        StringBuilder builder = new StringBuilder();
        String guard2;
        String prefix;
        int keyOffset;
        if (Integer.parseInt("") != 0) {
            guard2 = "";
            prefix = null;
            keyOffset = 0;
        } else {
            key = 108;
            keyOffset = 18;
            guard2 = "";
            prefix = "";
            step = 15;
        }
        if (step != 0) {
            builder.append(StringDecryptor.indexOf(prefix, key + keyOffset));
            guard2 = "";
        }
        DeviceUtils.log(logTag, Integer.parseInt(guard2) != 0 ? null : builder.append(model).toString(), null, 3);
        return true;
    }

    public static boolean isDeviceListed(CameraController2 cameraController2) {
        return cameraController2.checkDeviceModel();
    }

    public static MediaPlayer getMediaPlayer(CameraController2 cameraController2) {
        return cameraController2.mediaPlayer;
    }

    private final void setFilePath(String value) {
        int parseInt = Integer.parseInt("");
        ResultCallback3 callback = null;
        int step;
        String tag;
        if (parseInt != 0) {
            step = 15;
            tag = null;
        } else {
            tag = StringDecoder.startsWith(43, "");
            step = 2;
        }
        if (step != 0) {
            DeviceUtils.log(tag, value, null, 3);
        }
        appendLog(value);
        if (listener != null) {
            WirelessEvent event = this.cameraHelper;
            int step1;
            String guard;
            CameraController2 self;
            if (Integer.parseInt("") != 0) {
                step1 = 10;
                guard = "";
                self = null;
            } else {
                event.setStatus(256);
                step1 = 5;
                guard = "";
                self = this;
            }
            WirelessEvent event1;
            String message;
            if (step1 != 0) {
                event1 = self.cameraHelper;
                message = this.statusMessage;
                guard = "";
            } else {
                event1 = null;
                message = null;
            }
            if (Integer.parseInt(guard) == 0) {
                event1.setMessage(message);
                callback = listener;
            }
            callback.onStatusChanged(this.cameraHelper);
            cameraSettings.cancelTimer();
        }
    }

    public static boolean setPaused(CameraController2 cameraController2, boolean paused) {
        try {
            cameraController2.paused = paused;
            return paused;
        } catch (CaptureException2 e) {
            return false;
        }
    }

    private static int computeSampleSize(byte[] data, int offset, int length) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int parseInt = Integer.parseInt("");
        int step = 9;
        int key = 1;
        int step1;
        String guard;
        if (parseInt != 0) {
            guard = "";
            options = null;
            step1 = 9;
        } else {
            options.inJustDecodeBounds = true;
            guard = "";
            step1 = 10;
        }
        int step2 = 0;
        int state;
        if (step1 != 0) {
            BitmapFactory.decodeByteArray(data, offset, length, options);
            guard = "";
            state = 0;
        } else {
            state = step1 + 6;
        }
        int width;
        if (Integer.parseInt(guard) != 0) {
            state += 9;
            width = 1;
        } else {
            width = options.outWidth;
            state += 7;
            guard = "";
        }
        int tagKey;
        String tag;
        if (state != 0) {
            tagKey = 92;
            guard = "";
            tag = "";
            state = 0;
        } else {
            state += 8;
            tag = null;
            tagKey = 0;
            width = 1;
        }
        if (Integer.parseInt(guard) != 0) {
            state += 4;
            tagKey = 1;
        } else {
            tagKey -= 46;
            state += 13;
            guard = "";
        }
        StringBuilder builder;
        if (state != 0) {
            tag = StringDecryptor.indexOf(tag, tagKey);
            builder = new StringBuilder();
            guard = "";
            state = 0;
        } else {
            state += 14;
            builder = null;
        }
        int parseInt1 = Integer.parseInt(guard);
        int divisor = 2;
        String label;
        int factor;
        int base;
        if (parseInt1 != 0) {
            state += 7;
            label = null;
            factor = 0;
            base = 0;
        } else {
            label = "";
            factor = 17;
            base = 51;
            state += 2;
            guard = "";
        }
        int state2;
        if (state != 0) {
            label = StringDecryptor.indexOf(label, base * factor);
            guard = "";
            state2 = 0;
        } else {
            state2 = state + 5;
        }
        if (Integer.parseInt(guard) != 0) {
            state2 += 4;
        } else {
            builder.append(label);
            builder.append(width);
            state2 += 13;
            guard = "";
        }
        String message;
        int state3;
        int level;
        if (state2 != 0) {
            message = builder.toString();
            guard = "";
            state3 = 0;
            level = 3;
        } else {
            state3 = state2 + 9;
            message = null;
            level = 1;
        }
        int numerator;
        if (Integer.parseInt(guard) != 0) {
            state3 += 9;
            numerator = 1;
            divisor = 1;
        } else {
            DeviceUtils.log(tag, message, null, level);
            state3 += 6;
            numerator = width;
        }
        int target;
        if (state3 != 0) {
            target = numerator / divisor;
            numerator = width;
        } else {
            target = 1;
        }
        int sampleSize = numerator / target;
        if (sampleSize < 1) {
            sampleSize = 1;
        }
        String logTag = "";
        String guard2 = "";
        if (Integer.parseInt("") != 0) {
            step = 5;
        } else {
            logTag = StringDecryptor.indexOf("", 5);
            guard2 = "";
        }
        StringBuilder builder1;
        if (step != 0) {
            builder1 = new StringBuilder();
            guard2 = "";
        } else {
            step2 = step + 14;
            builder1 = null;
        }
        if (Integer.parseInt(guard2) != 0) {
            step2 += 11;
        } else {
            key = 33;
            step2 += 10;
            guard2 = "";
        }
        if (step2 != 0) {
            builder1.append(StringDecoder.startsWith(key, ""));
            guard2 = "";
        }
        DeviceUtils.log(logTag, Integer.parseInt(guard2) != 0 ? null : builder1.append(sampleSize).toString(), null, 3);
        return sampleSize;
    }

    public static Camera.Size getPreviewSize(CameraController2 cameraController2, Camera camera) {
        try {
            return cameraController2.pickPictureSize(camera);
        } catch (CaptureException2 e) {
            return null;
        }
    }

    public static CameraEventHandler getHandler(CameraController2 cameraController2) {
        return cameraController2.handler;
    }

    private final void releaseCamera() {
        int step = 4;
        int key = 1;
        int base = 0;
        try {
            if (camera != null) {
                String guard;
                String seed;
                int tagKey;
                int state;
                if (Integer.parseInt("") != 0) {
                    guard = "";
                    seed = null;
                    tagKey = 1;
                    state = 9;
                } else {
                    tagKey = 151;
                    seed = "";
                    state = 12;
                    guard = "";
                }
                String message;
                int messageKey;
                String tag;
                int state1;
                if (state != 0) {
                    tag = StringDecoder.startsWith(tagKey, seed);
                    message = "";
                    messageKey = 57;
                    guard = "";
                    state1 = 0;
                } else {
                    state1 = state + 9;
                    message = null;
                    tag = null;
                    messageKey = 0;
                }
                if (Integer.parseInt(guard) != 0) {
                    state1 += 8;
                    messageKey = 1;
                } else {
                    messageKey += 88;
                    state1 += 15;
                    guard = "";
                }
                int level;
                if (state1 != 0) {
                    message = StringDecryptor.indexOf(message, messageKey);
                    guard = "";
                    state1 = 0;
                    level = 3;
                } else {
                    state1 += 8;
                    level = 1;
                }
                Camera current;
                if (Integer.parseInt(guard) != 0) {
                    state1 += 15;
                    current = null;
                } else {
                    DeviceUtils.log(tag, message, null, level);
                    current = camera;
                    state1 += 14;
                    guard = "";
                }
                int state2;
                if (state1 != 0) {
                    current.stopPreview();
                    current = camera;
                    guard = "";
                    state2 = 0;
                } else {
                    state2 = state1 + 6;
                }
                CameraController2 self;
                if (Integer.parseInt(guard) != 0) {
                    state2 += 5;
                    self = null;
                } else {
                    current.setPreviewCallback(null);
                    state2 += 4;
                    self = this;
                }
                if (state2 != 0) {
                    self.camera.release();
                    self = this;
                }
                self.camera = null;
                focusing = false;
            }
        } catch (Exception e) {
            String tag = "";
            if (Integer.parseInt("") != 0) {
                step = 14;
            } else {
                key = 132;
            }
            int offset;
            if (step != 0) {
                tag = StringDecryptor.indexOf("", key);
                base = -55;
                offset = -51;
            } else {
                offset = 0;
            }
            DeviceUtils.log(tag, StringDecoder.startsWith(base - offset, ""), e, 6);
        }
    }

    private final Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        String guard = "";
        int parseInt = Integer.parseInt("");
        Bitmap fallback = null;
        int step;
        if (parseInt != 0) {
            step = 11;
            matrix = null;
        } else {
            matrix.postRotate(degrees);
            step = 6;
            guard = "";
        }
        BitmapFactory.Options options;
        int state;
        if (step != 0) {
            options = new BitmapFactory.Options();
            state = 0;
            guard = "";
        } else {
            state = step + 4;
            options = null;
        }
        if (Integer.parseInt(guard) == 0) {
            options.inPreferredConfig = Bitmap.Config.RGB_565;
        }
        state += 8;
        Bitmap rotated = state != 0
                ? Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false) : fallback;
        // createBitmap may hand back the source itself, which must then stay usable
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }


    private static final long MIN_KBYTES_FOR_STARTING_CAMERA = 32 * 1024;

    private final Camera.Size pickPictureSize(Camera camera) {
        Camera.Parameters parm = camera.getParameters();
        List<Camera.Size> pictureSizes = parm.getSupportedPictureSizes();
        int maxsize = 2048;

        try {
            maxsize = getMaxTextureSize();
        }
        catch (Exception e) {
            DeviceUtils.log(StringDecoder.startsWith(2835, ""),
                     StringLookup.indexOf("", -88), e, 6);
        }

        DeviceUtils.log(StringLookup.indexOf("", 105),
                 StringLookup.indexOf("", 49) + maxsize, null, 3);

        //now the size must be less than the max supported texture size. Pick the largest among these
        Camera.Size pictureSize = null;
        for (Camera.Size size : pictureSizes) {
            DeviceUtils.log(StringDecoder.startsWith(-113, ""),
                     StringLookup.indexOf("", 731)
                     + size.width + StringDecoder.startsWith(-30, "") +
                     size.height, null, 3);
            if (size.width < maxsize && size.height < maxsize) {
                if (pictureSize == null) {
                    pictureSize = size;
                } else {
                    int resultArea = pictureSize.width * pictureSize.height;
                    int newArea = size.width * size.height;
                    if (newArea > resultArea)
                        pictureSize = size;
                }

            }
        }
        DeviceUtils.log(StringDecoder.startsWith(11, ""),
                 StringDecoder.startsWith(377, "") +
                 pictureSize.width + StringDecoder.startsWith(21, "") +
                 pictureSize.height, null, 3);
        return pictureSize;

    }


    public static Camera getCamera(CameraController2 cameraController) {
        return cameraController.camera;
    }

    public static View getView(CameraController2 cameraController) {
        return cameraController.overlayView;
    }

    private final File createOutputFile() {
        long freeBytes = 0;
        freeBytes = getFreeSpace();

        DeviceUtils.log(StringLookup.indexOf("", 6),
                 StringDecoder.startsWith(52, "") + freeBytes, null, 3);

        File dir;
        if ((capturing && freeBytes > MIN_KBYTES_FOR_STARTING_CAMERA) || getFreeStorage() > MIN_KBYTES_FOR_STARTING_CAMERA) {


            DeviceUtils.log(StringDecoder.startsWith(5, ""), StringLookup.indexOf("", 152), null, 3);
            dir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).toString(), StringDecoder.startsWith(108, ""));


            DeviceUtils.log(StringDecoder.startsWith(-23, ""), dir.getAbsolutePath(), null, 3);

            if (!dir.exists()) {
                if (dir.mkdir() || dir.isDirectory()) {

                    DeviceUtils.log(StringLookup.indexOf("", 4), StringLookup.indexOf("", 4), null, 3);
                } else {
                    DeviceUtils.log(StringDecoder.startsWith(15, ""), StringDecoder.startsWith(64, ""), null, 3);
                    return null;
                }
            }


        } else {
            // not enough space on the primary storage, fall back to the external storage path
            DeviceUtils.log(StringLookup.indexOf("", -112), StringDecoder.startsWith(44, ""), null, 3);

            if (Build.VERSION.SDK_INT == 19 || Build.VERSION.SDK_INT == 20) {
                DeviceUtils.log(StringDecoder.startsWith(3, ""), StringDecoder.startsWith(1813, ""), null, 3);
            }

            String sd_card_path = DeviceUtils.findExternalStoragePath();
            DeviceUtils.log(StringDecoder.startsWith(6, ""), StringDecoder.startsWith(49, "") + sd_card_path, null, 3);


            if (TextUtils.isEmpty(sd_card_path))
                return null;
            File externalStorage = new File(sd_card_path);
            if (!externalStorage.exists()) {

                return null;
            }
            focusLocked = true;
            DeviceUtils.log(StringLookup.indexOf("", 102), StringDecoder.startsWith(-79, ""), null, 3);

            StatFs stat = new StatFs(sd_card_path);


            long cameraAvailableBytes =
                    Long.valueOf(stat.getBlockSize()) *
                            Long.valueOf(stat.getAvailableBlocks());

            if (toKilobytes(cameraAvailableBytes) < MIN_KBYTES_FOR_STARTING_CAMERA ) {

                return null;
            }

            DeviceUtils.log(StringDecoder.startsWith(725, ""), StringDecoder.startsWith(82, ""), null, 3);
            dir = new File(externalStorage.getAbsolutePath(), StringLookup.indexOf("", 189));
            if (!dir.exists()) {

                if (dir.mkdir() || dir.isDirectory()) {

                    DeviceUtils.log(StringDecoder.startsWith(21, ""), StringDecoder.startsWith(531, ""), null, 3);
                } else {
                    DeviceUtils.log(StringLookup.indexOf("", 39), StringDecoder.startsWith(5, ""), null, 3);
                    return null;
                }
            }

        }

        File file;
        String timeStamp = new SimpleDateFormat(StringLookup.indexOf("", -19), Locale.getDefault()).format(new Date());
        String photoName = StringDecoder.startsWith(42, "") + timeStamp + StringDecoder.startsWith(3, "");
        file = new File(dir.getPath() + File.separator + photoName);


        return file;
    }





    private final String saveBitmap(Bitmap bitmap, File file) throws IOException {
        if(bitmap == null){
            DeviceUtils.log(TextDecoder.decode("", 3), StringDecoder.decode(63, ""), null, Log.DEBUG);
            return null;
        }
        DeviceUtils.log(TextDecoder.decode("", 3), StringDecoder.decode(1575, "") + file, null, Log.DEBUG);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Lower JPEG quality on two specific device models
        if(Build.MODEL.equalsIgnoreCase(TextDecoder.decode("", 18)) || Build.MODEL.equalsIgnoreCase(StringDecoder.decode(99, ""))){
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bytes);
        }
        else
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        FileOutputStream fo = new FileOutputStream(file);
        fo.write(bytes.toByteArray());
        fo.close();
        return EMPTY + file.getAbsolutePath();

    }

    public static boolean isPreviewReady(CameraController2 cameraController){
        return cameraController.isFocusing;
    }
    public boolean captureAt(final String url, final FrameLayout layout) {

        cameraSettings.restartTimer(RetryTimer.delayMillis);
        DeviceUtils.log(StringDecoder.decode(1161, ""), TextDecoder.decode("", -25)
                + url, null, Log.DEBUG);
        if (openCamera(url, layout))
            return openCamera();
        else
            return false;
    }

    public boolean captureAtPosition(final String url, final int pos, final FrameLayout mCameraPreview) {
        cameraSettings.restartTimer(RetryTimer.delayMillis);
        DeviceUtils.log(TextDecoder.decode("", 119), TextDecoder.decode("", 144)
                + url, null, Log.DEBUG);

        if (initPreview(url, pos, mCameraPreview))
            return openCamera();
        else
            return false;
    }

    @Override
    public void stop() {
        DeviceUtils.log(StringDecoder.decode(5, ""), StringDecoder.decode(58, ""), null, Log.DEBUG);
        if(listener != null){
            cameraHelper.setStatus(3);
            cameraHelper.setName2(StringDecoder.decode(1995, ""));
            listener.onStatusChanged(cameraHelper);
            release2();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        cameraSettings.restartTimer(RetryTimer.delayMillis);
        if (!focusing)
            return true;
        scaleDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(50, 50);
            layoutParams.leftMargin = (int) event.getX();
            layoutParams.topMargin = (int) event.getY();
            if(rootLayout.getChildCount() > 0)
                rootLayout.removeView(overlayView);
            rootLayout.addView(overlayView,layoutParams);
            Handler handler1 = new Handler();
            // Remove the focus indicator after two seconds
            handler1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try{
                        getRootLayout(CameraController2.this).removeView(getView(CameraController2.this));
                    }catch (CaptureException2 captureException2){

                    }
                }
            },2000L);

            if (camera != null) {

                camera.cancelAutoFocus();
                final Rect focusRect = calculateFocusRect(50, 50, 1f, (int)event.getX(), (int)event.getY(),
                        preview.getWidth(), preview.getHeight());
                Camera.Parameters parameters = camera.getParameters();
                if (parameters.getSupportedFocusModes().contains(TextDecoder.decode("", 54))
                        && !parameters.getFocusMode().equalsIgnoreCase(StringDecoder.decode(6, ""))) {
                    parameters.setFocusMode(StringDecoder.decode(-10, ""));
                }

                if (Build.VERSION.SDK_INT >= 14) {
                    List<Camera.Area> focusAreas = new ArrayList<>();
                    focusAreas.add(new Camera.Area(focusRect, 1000));
                    parameters.setFocusAreas(focusAreas);
                }
                try {
                    camera.cancelAutoFocus();
                    camera.setParameters(parameters);
                    camera.autoFocus(autoFocusCallback2);
                } catch (Exception e) {

                    DeviceUtils.log(TextDecoder.decode("", -75), StringDecoder.decode(-53, ""), e, Log.ERROR);
                } finally {
                    handler.sendEmptyMessageDelayed(100, 3000L);
                }
            }
        }
        return true;
    }

    public void release2() {
        DeviceUtils.log(StringDecoder.decode(-1, ""), TextDecoder.decode("", 13), null, Log.DEBUG);
        this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, orientation, 0);
        handler.removeMessages(100);
        cameraSettings.cancelTimer();
        release();
        if (saveTask != null && saveTask.getStatus() == AsyncTask.Status.RUNNING) {
            saveTask.cancel(true);
        }
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void setListener(ResultCallback3 listener) {
        DeviceUtils.log(StringDecoder.decode(4, ""), TextDecoder.decode("", 6), null, Log.DEBUG);
        this.listener = listener;
        cameraHelper = new WirelessEvent();
    }


    public void takePicture() {
        if (Integer.parseInt("") == 0) {
            this.handler.removeMessages(100);
        }
        DeviceUtils.log(StringDecryptor.indexOf("", 5), StringDecoder.startsWith(-4 - 61, ""), null, 3);
        this.cameraSettings.restartTimer(RetryTimer.delayMillis);
        try {
            if (checkDeviceModel()) {
                this.camera.setPreviewCallback(null);
            }
            if ((Integer.parseInt("") != 0 ? "" : StringDecryptor.indexOf("", 16))
                    .equalsIgnoreCase(flashMode)) {
                try {
                    if (this.camera.getParameters().getSupportedFlashModes() != null) {
                        this.camera.cancelAutoFocus();
                        this.focusSupported = true;
                        Rect rect = calculateFocusRect(50, 50, 1.0f, this.preview.getWidth() / 2, this.preview.getHeight() / 2, this.preview.getWidth(), this.preview.getHeight());
                        Camera.Parameters params = this.camera.getParameters();
                        List<String> list = params.getSupportedFocusModes();
                        if (!params.getFocusMode().equalsIgnoreCase(StringDecoder.startsWith(66 - 9, ""))
                                && list.contains(StringDecryptor.indexOf("", 4))) {
                            params.setFocusMode(StringDecoder.startsWith(6, ""));
                        }
                        boolean isphone = StringDecryptor.indexOf("", 130).equals(Build.MODEL);
                        if (!isphone) {
                            try {
                                if (14 <= Build.VERSION.SDK_INT) {
                                    List<Camera.Area> areas = new ArrayList<>();
                                    areas.add(new Camera.Area(rect, 1000));
                                    params.setFocusAreas(areas);
                                }
                            } catch (Exception e) {
                                DeviceUtils.log(StringDecryptor.indexOf("", 6),
                                        StringDecryptor.indexOf("", 22 + 111), e, 6);
                            }
                        }
                        try {
                            this.camera.cancelAutoFocus();
                            this.camera.setParameters(params);
                            this.camera.autoFocus(autoFocusCallback2);
                        } catch (Exception e) {
                            DeviceUtils.log(StringDecryptor.indexOf("", 3),
                                    StringDecryptor.indexOf("", 2 + 48), e, 6);
                        }
                    } else {
                        if (!checkDeviceModel()) {
                            Camera.Size size = pickPictureSize(this.camera);
                            Camera.Parameters parametrs = this.camera.getParameters();
                            parametrs.setPictureSize(size.width, size.height);
                            this.camera.setParameters(parametrs);
                        }
                        this.camera.takePicture((Integer.parseInt("") != 0) ?
                                null : this.shutterCallback, null, new Camera.PictureCallback() {
                            @Override
                            public void onPictureTaken(byte[] jpeg, Camera camera) {
                                try {
                                    CameraController2.savePictureQuietly(CameraController2.this, jpeg);
                                } catch (CaptureException2 e) {
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    DeviceUtils.log(StringDecoder.startsWith(1269, ""),
                            StringDecryptor.indexOf("", 63 * 19), e, 6);
                    if (this.listener != null) {
                        this.cameraHelper.setCode(261);
                        this.cameraHelper.setMessage((Integer.parseInt("") != 0) ? null :
                                StringDecryptor.indexOf("", 105 + 15));
                        this.listener.onStatusChanged(this.cameraHelper);
                    }
                }
            } else {
                if (StringDecoder.startsWith(54, "")
                        .equalsIgnoreCase(Build.MODEL)
                        || StringDecoder.startsWith(-29, "")
                        .equalsIgnoreCase(Build.MODEL)) {
                    Camera.Parameters rotationParams = this.camera.getParameters();
                    rotationParams.setRotation(0);
                    this.camera.setParameters(rotationParams);
                }
                if (!checkDeviceModel()) {
                    Camera.Size size = pickPictureSize(this.camera);
                    Camera.Parameters parameters = this.camera.getParameters();
                    parameters.setPictureSize(size.width, size.height);
                    this.camera.setParameters(parameters);
                }
                this.camera.takePicture((Integer.parseInt("") != 0) ?
                        null : shutterCallback, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] jpeg, Camera camera) {
                        try {
                            CameraController2.savePictureQuietly(CameraController2.this, jpeg);
                        } catch (CaptureException2 e) {
                        }
                    }
                });
            }
        } catch (Exception e) {
            DeviceUtils.log(StringDecoder.startsWith(4, ""),
                    StringDecoder.startsWith(48 + 23, ""), e, 6);
            this.errorLog = this.errorLog + StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 104, "");
        }
    }

    private class PreviewSurface extends SurfaceView implements SurfaceHolder.Callback {
        private SurfaceHolder holder;

        public PreviewSurface(Context context) {
            super(context);
            this.holder = getHolder();
            this.holder.addCallback(this);
            if (11 <= Build.VERSION.SDK_INT) {
                return;
            }
            this.holder.setType(3);
        }

        // Fixed size choices for specific device models; null for any other model.
        private final Camera.Size selectSizeForModel(List<Camera.Size> sizes) {
            Camera.Size size = null;
            if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 256 / 0 : 640 / 120, ""))
                    || Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(8, ""))
                    || Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", 5))) {
                size = sizes.get(0);
            } else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", -32))) {
                size = sizes.get(5);
            } else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(6, ""))) {
                size = sizes.get(1);
            } else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", 4))
                    || Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", 10))
                    || Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(1833, ""))) {
                size = sizes.get(3);
            } else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(5, ""))) {
                size = sizes.get(1);
            } else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", Integer.parseInt
                    ("") != 0 ? 0 : 17 * 49))) {
                size = sizes.get(2);
            } else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", 5))) {
                size = sizes.get(1);
            } else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", 4))
                    || Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", 6))) {
                size = sizes.get(0);
            }

            return size;
        }

        // Closest height among sizes whose aspect ratio is within 0.1 of the target,
        // falling back to the closest height overall.
        private final Camera.Size findOptimalSize(List<Camera.Size> sizes, int width, int height) {
            double targetRatio;
            if ((Integer.parseInt("") != 0)) {
                targetRatio = 1.0D;
            } else {
                targetRatio = (double) width / (double) height;
            }
            if (sizes == null) {
                return null;
            }
            Camera.Size optimalSize = null;
            double minDiff = Double.MAX_VALUE;
            Iterator<Camera.Size> iterator = sizes.iterator();
            while (iterator.hasNext()) {
                Camera.Size size = iterator.next();
                double ratio = (double) size.width / (double) size.height;
                if (Math.abs(ratio - targetRatio) > 0.1) {
                    continue;
                }
                if (Math.abs(size.height - height) < minDiff) {
                    minDiff = Math.abs(size.height - height);
                    optimalSize = size;
                }
            }
            if (optimalSize == null) {
                double minHeightDiff = Double.MAX_VALUE;
                for (Camera.Size size : sizes) {
                    if (Math.abs(size.height - height) < minHeightDiff) {
                        minHeightDiff = Math.abs(size.height - height);
                        optimalSize = size;
                    }
                }
            }
            return optimalSize;
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            CameraController2 controller = CameraController2.this;
            DeviceUtils.log(StringDecryptor.indexOf("", 137), StringDecryptor.indexOf("", 77 - 37), null, Log.DEBUG);
            try {
                if (CameraController2.getCamera(controller) != null) {
                    orientation:
                    {
                        if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(3, "")) || Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(98, "")) ||
                                Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(70, ""))
                                ) {
                            if (CameraController2.getOutputName(controller).equalsIgnoreCase(StringDecryptor.indexOf("", 1141 / 218))) {
                                CameraController2.getCamera(controller).setDisplayOrientation(270);
                                break orientation;
                            }
                        }
                        if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(6, ""))) {
                            if (CameraController2.getOutputName(controller).equalsIgnoreCase(StringDecryptor.indexOf("", 129))) {
                                CameraController2.getCamera(controller).setDisplayOrientation(270);
                                break orientation;
                            }
                        }
                        int displayOrientation = CameraController2.getCameraIndex(controller);
                        // Before API 11 the alternate orientation is used unless the output name matches
                        if (Build.VERSION.SDK_INT < 11
                                && !CameraController2.getOutputName(controller).equals(StringDecoder.startsWith(62 + 41, ""))) {
                            displayOrientation = CameraController2.getState(controller);
                        }
                        CameraController2.getCamera(controller).setDisplayOrientation(displayOrientation);
                    }
                    CameraController2.getCamera(controller).setPreviewDisplay(holder);
                    if (CameraController2.isPreviewCaptureEnabled(controller)) {
                        try {
                            CameraController2.getCamera(controller).setPreviewCallback(new Camera.PreviewCallback() {
                                @Override
                                public void onPreviewFrame(byte[] data, Camera camera) {
                                    try {
                                        CameraController2.setPendingData(CameraController2.this, data);
                                    } catch (RecordException re) {
                                        //eat it
                                    }
                                }
                            });
                        } catch (Exception e) {
                            DeviceUtils.log(StringDecryptor.indexOf("", 3), StringDecoder.startsWith(29 * 3, ""), e, Log.ERROR);

                        }
                    }
                }
            } catch (IOException e) {
                DeviceUtils.log(StringDecryptor.indexOf("", 1643), StringDecoder.startsWith(6, ""), e, Log.ERROR);

            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format,
                                   int width, int height) {
            CameraController2 controller = CameraController2.this;

            DeviceUtils.log(StringDecryptor.indexOf("", 795), StringDecryptor.indexOf("", 368 / 122), null, Log.DEBUG);
            // Now that the size is known, set up the camera parameters and begin
            // the preview.
            Camera.Parameters parameters = CameraController2.getCamera(controller).getParameters();

            List<Camera.Size> allSizes = parameters.getSupportedPreviewSizes();

            DeviceUtils.log(StringDecryptor.indexOf("", 109), StringDecryptor.indexOf("", -36 - 43), null, Log.DEBUG);
            for (int i = 0; i < allSizes.size(); i++) {
                Camera.Size size = allSizes.get(i);
                String tag = StringDecryptor.indexOf("", 3);
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.startsWith(97 * 2, ""));
                sb.append(i);
                sb.append(StringDecoder.startsWith(482 / 82, ""));
                sb.append(size.width);
                sb.append(StringDecoder.startsWith(-14 - 38, ""));
                sb.append(size.height);
                String info = sb.toString();
                DeviceUtils.log(tag, info, null, Log.DEBUG);
            }

            Camera.Size previewSize = selectSizeForModel(allSizes);
            if (previewSize == null) {
                previewSize = findOptimalSize(allSizes, width, height);
            }
            DeviceUtils.log(StringDecoder.startsWith(19 * 3, ""), StringDecryptor.indexOf("", 359 / 110) + previewSize.width + StringDecryptor.indexOf("", 79 - 60) + previewSize.height, null, Log.DEBUG);
            parameters.setPreviewSize(previewSize.width, previewSize.height);

            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes.contains(StringDecryptor.indexOf("", 391))) {
                parameters.setFocusMode(StringDecoder.startsWith(19 * 3, ""));
            }
            try {
                CameraController2.getCamera(controller).setParameters(parameters);
                CameraController2.getCamera(controller).startPreview();
                CameraController2.setBusy(controller, true);
            } catch (Exception e2) {
                DeviceUtils.log(StringDecoder.startsWith(45, ""),
                        StringDecoder.startsWith(9 * 41, ""), e2, Log.ERROR);

                CameraController2.setBusy(controller, false);

                if (CameraController2.getFileSaver(controller) != null) {
                    CameraController2.getCameraHelper(controller).setStatus(257);
                    CameraController2.getCameraHelper(controller).setMessage(StringDecryptor.indexOf("", 35 * 23));
                    CameraController2.getFileSaver(controller).onStatusChanged(CameraController2.getCameraHelper(controller));
                    CameraController2.getVideoRecorder(controller).cancelTimer();
                }
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            DeviceUtils.log(StringDecryptor.indexOf("", -22), StringDecoder.startsWith(55, ""), null, 3);
            CameraController2.getHandler(CameraController2.this).removeMessages(100);
            CameraController2.resetViews(CameraController2.this);
        }
    }

    public static final String EMPTY_STRING = "";

    private int state;
    private Camera.AutoFocusMoveCallback autoFocusMoveCallback;
    private TextView statusView;
    private String outputName;
    public int displayRotation;
    private BitmapCache bitmapCache;
    private boolean busy = false;
    private boolean released = false;
    private boolean pendingCapture = false;

    static class BitmapCache {

        private LruCache<String, Bitmap> cache;
        public static final int maxKb;
        private final int sizeLimit;

        private static BitmapCache instance;

        static {
            int kb = 0;
            try {
                kb = (int) (Runtime.getRuntime().maxMemory() / 1024);
            } catch (CaptureException2 captureException2) {
            }
            maxKb = kb;
        }

        private BitmapCache() {
            sizeLimit = maxKb / 8;
        }

        public static BitmapCache getInstance() {
            if (instance == null) {
                instance = new BitmapCache();
            }

            instance.ensureCache();
            return instance;
        }

        private final void evictAll() {
            if (cache != null) {
                cache.evictAll();
            }
        }

        private final void ensureCache() {
            if (cache == null) {
                cache = new LruCache<String, Bitmap>(sizeLimit) {
                    // Measure item size in kilobytes rather than units which is more practical for a bitmap
                    // cache
                    @Override
                    public int sizeOf(String key, Bitmap bitmap) {
                        try {
                            return entrySize(key, bitmap);
                        } catch (SizeException e2) {
                            return 0;
                        }
                    }

                    public int entrySize(String key, Bitmap bitmap) {
                        try {
                            if (Build.VERSION.SDK_INT > 12) {
                                return bitmap.getByteCount() / 1024;
                            }
                            return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
                        } catch (SizeException se) {

                        }
                        return 0;

                    }
                };

            }

        }

        private final Bitmap lookupBitmap(String s) {
            Bitmap bm;
            try {
                bm = cache.get(s);
            } catch (CaptureException2 e) {
                bm = null;
            }
            return bm;

        }

        public static void putBitmap(BitmapCache bitmapCache, String s, Bitmap bitmap) {
            try {
                bitmapCache.storeBitmap(s, bitmap);
            } catch (CaptureException2 e) {
            }
        }

        public static Bitmap getBitmap(BitmapCache bitmapCache, String s) {
            Bitmap bitmap1;
            try {
                bitmap1 = bitmapCache.lookupBitmap(s);
            } catch (CaptureException2 e) {
                bitmap1 = null;
            }
            return bitmap1;
        }

        public static File getCacheDirectory() {
            return WirelessApplication.getAppContext().getCacheDir();
        }

        public static Bitmap loadBitmap(File directory, String name) {
            return BitmapFactory.decodeFile(new File(directory, name).getPath());
        }

        public static void clearAll(BitmapCache bitmapCache) {
            bitmapCache.evictAll();
        }

        private final void storeBitmap(String string1, Bitmap bitmap) {
            if (lookupBitmap(string1) == null)
                cache.put(string1, bitmap);
        }
    }


    private Settings settings;

    private class PinchZoomListener extends
            ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

            if (CameraController2.getCamera(_getOuter()) != null
                    && CameraController2.getCamera(_getOuter()).getParameters().isZoomSupported())
              {

              CameraController2.getStatusText(_getOuter()).setVisibility(View.VISIBLE);

              Camera.Parameters params = CameraController2.getCamera(_getOuter()).getParameters();

              int mMaxZoom = CameraController2.getCamera(_getOuter()).getParameters().getMaxZoom();
              int mCurZoom = CameraController2.getCamera(_getOuter()).getParameters().getZoom();
              CameraController2.getImageView(_getOuter()).setBackgroundResource(R.drawable.auto_frame);

              //Set Zoom Status on the screen
              if(mCurZoom < 5 ){
                  CameraController2.getStatusText(_getOuter()).setText(StringDecoder.startsWith(-9 - -46, ""));
              }else if(mCurZoom>10 && mCurZoom<15){
                  CameraController2.getStatusText(_getOuter()).setText(StringDecoder.startsWith(49*47 , ""));
              }else if(mCurZoom>15 && mCurZoom<20){
                  CameraController2.getStatusText(_getOuter()).setText(StringDecryptor.indexOf("", 27 + 63));
              }else if(mCurZoom>20 && mCurZoom<30){
                  CameraController2.getStatusText(_getOuter()).setText(StringDecryptor.indexOf("", 4 - 60));
              }

              CameraController2.setZoomStatus(_getOuter(), true);

              DeviceUtils.log(StringDecryptor.indexOf("", 82 - 8), new StringBuilder().append(StringDecryptor.indexOf("", 823 / 162))
                  .append((int) ((detector.getCurrentSpan()/10.0f)*((float)mMaxZoom/275.0f))).toString(), null, Log.DEBUG);
              params.setZoom((int)((detector.getCurrentSpan()/10.0f)*((float)mMaxZoom/275.0f)));
              if (params.getSupportedFocusModes().contains(
                      StringDecoder.startsWith(2745, "")))
                {
                params.setFocusMode(StringDecoder.startsWith(513 , ""));
                }
              // here's the meat, pass camera parameters w/ requested zoom
              try   {
                  CameraController2.getCamera(_getOuter()).setParameters(params);
                }

                catch(Exception e)
                  {
                  DeviceUtils.log(StringDecryptor.indexOf("", 72 + 81), StringDecryptor.indexOf("", 1757 - 1586), e, Log.ERROR);
                  }

              }
         }

      private CameraController2 _getOuter()
        {
        return CameraController2.this;
        }
    }



//***************************************************************************************************************

    private class CameraEventHandler extends Handler
       {
        @Override
        public void handleMessage(Message msg)
          {
          super.handleMessage(msg);

          switch (msg.what)
            {
              case 100:
                if (CameraController2.getCamera(_getOuter()) == null)
                    break;

                Camera.Parameters params = CameraController2.getCamera(_getOuter()).getParameters();

                params.setRotation(90);

                if (params.getSupportedFocusModes().contains(
                        StringDecoder.startsWith(220/10, "")))
                  params.setFocusMode(StringDecoder.startsWith(31  , ""));

                if(CameraController2.getOutputName(_getOuter()).equalsIgnoreCase(StringDecoder.startsWith(618/171, "")))
                    {
                    List<String> ll = params.getSupportedFlashModes();
                    if (ll != null)
                      {
                      DeviceUtils.log(StringDecryptor.indexOf("", 12 + 14), new StringBuilder().append(StringDecoder.startsWith(-49, "")).append(ll.size()).toString(), null, Log.DEBUG);
                      for (String s : ll)
                        DeviceUtils.log(StringDecryptor.indexOf("", 1 * 6), s, null, Log.DEBUG);
                      if (ll.contains(StringDecoder.startsWith(39*2, "")))
                        {
                        DeviceUtils.log(StringDecryptor.indexOf("", 2 + 7), StringDecoder.startsWith(1*2, ""), null, Log.DEBUG);
                        }
                      else
                        DeviceUtils.log(StringDecoder.startsWith(44 - 8, ""), StringDecryptor.indexOf("", 440 / 135), null, Log.DEBUG);
                      }
                    }

                try
                  {
                  CameraController2.getCamera(_getOuter()).setParameters(params);
                  }
                catch (Exception e)
                  {
                  DeviceUtils.log(StringDecoder.startsWith(45, ""), StringDecryptor.indexOf("", -4 + 23), e,
                    Log.ERROR);
                  }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    {
                    DeviceUtils.log(StringDecryptor.indexOf("", 1395), StringDecryptor.indexOf("", 25 + 94), null, Log.DEBUG);
                    CameraController2.getCamera(_getOuter()).setAutoFocusMoveCallback(CameraController2.getAutoFocusCallback(_getOuter()));
                    }

                break;
              default:
                break;
            }
          }

       private CameraController2 _getOuter()
          {
          return CameraController2.this;
          }
       }

    private boolean zoomStatus = false;

    private final boolean initPreview(String url, int pos, FrameLayout layout) {
        outputName = url;
        if (pos == -1) {
            cameraIndex = findCameraId(url);
        } else {
            cameraIndex = pos;
        }
        frameLayout = layout;
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.preview_layout, null);
        rootLayout = (RelativeLayout) container.findViewById(R.id.overlayView);
        statusText = (TextView) container.findViewById(R.id.lblZoomStat);
        imageView = (ImageView) container.findViewById(R.id.imgAutoFocus);
        handler = new CameraEventHandler();
        scaleDetector = new ScaleGestureDetector(context, new PinchZoomListener());
        orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees != OrientationEventListener.ORIENTATION_UNKNOWN) {
                    orientation = degrees;
                }
            }
        };
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
        return true;
    }

    public static String getOutputName(CameraController2 c) {
        return c.outputName;
    }

    public static int getState(CameraController2 c) {
        return c.state;
    }

    public static boolean isPreviewCaptureEnabled(CameraController2 c) {
        return c.pendingCapture;
    }

    public static void setZoomStatus(CameraController2 c, boolean shown) {
        c.zoomStatus = shown;
    }
}
