package org.velnovio.wirelessapp;

import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import org.velnovio.onediaglib.R;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CameraRecorder implements View.OnTouchListener, Connectable, DiagnosticListener
{
	public static final String FACING_FRONT = "front";
	public static final String FACING_BACK = "";
	private static String savedMessage;
	private static int savedState;
    private Boolean ready=true;
    private boolean active=false;
    private boolean released=false;
    private TextView zoomLabel;

	private int cameraId = 0;
	private FrameLayout previewContainer;
	private String outputPath;
	private File outputFile;
	private EventSink callback;
	private long delayMillis = 5000;
	private View focusIndicator;
	private ScaleGestureDetector scaleDetector;
	private int previewRotation;
	private CameraPreview2 preview;
	private OrientationEventListener orientationListener;
	private int orientation;
	private ImageView autoFocusIcon;
	private Camera camera;
	public Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {		

		@Override
		public void onAutoFocus(boolean success, Camera focusCamera) {
			try {
				if(success) { 
					getPreviewImage(CameraRecorder.this).setBackgroundResource(R.drawable.auto_focus_frame_invi);
					getZoomLabel(CameraRecorder.this).setVisibility(View.INVISIBLE);
				}else
				{
					getPreviewImage(CameraRecorder.this).setBackgroundResource(R.drawable.auto_frame_failed);
					new Handler().postDelayed(new Runnable() {
					public void run() {
					try {							
						getPreviewImage(CameraRecorder.this).setVisibility(View.INVISIBLE);
					} catch(ViewException e) {
					}                         
					}
					}, 2000L);
				}
			} catch (CameraException e) {
			}
		}
	};
    private static String logTag;
    
    private MediaRecorder recorder;

	private RelativeLayout overlayLayout;
	
	private Context appContext = WirelessApplication.getAppContext();

	private class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
	{

		@Override
		public void onScaleEnd(ScaleGestureDetector detector)
		{
			if (getCamera(CameraRecorder.this) != null)
			{
				if (getCamera(CameraRecorder.this).getParameters().isZoomSupported()) {
					if (Integer.parseInt("") == 0)
					{
						getZoomLabel(CameraRecorder.this).setVisibility(View.VISIBLE);
					}
					scaleZoom(CameraRecorder.this, detector.getScaleFactor());
					
				}
			}
		}
	}

	public RetryTimer helper =new RetryTimer(this);

	static
	{
		try {
			logTag = StringDecoder.startsWith(207, "");
		} catch (CameraException e) {
		}
	}
	
	public CameraRecorder()
	{
		helper.schedule(RetryTimer.delayMillis);
	}

	private final boolean prepareRecorder() {
		
		DeviceUtils.log(logTag, StringDecoder.startsWith(4, ""),null,Log.INFO);
		
		if(recorder == null) {
		recorder = new MediaRecorder();
		}else {
		DeviceUtils.log(logTag, StringDecryptor.indexOf("", 11), null, Log.DEBUG);
		}
		
		int orientationHint; 
		try {			
			if( this.outputPath.equals(StringDecryptor.indexOf("", 198)))
			 orientationHint = computerPreviewRotation();
			else			 
			  orientationHint = getRecordingRotation();
			
			
			try {
			  recorder.setOrientationHint(orientationHint);
			} catch(Exception sere) {
			   DeviceUtils.log(logTag, StringDecryptor.indexOf("", 6),sere,Log.ERROR);
			}
			DeviceUtils.log(logTag,StringDecryptor.indexOf("", 36)+orientationHint,null,Log.DEBUG);		
		}catch (Exception e) 
		{
			DeviceUtils.log(logTag,e.toString(),e, Log.ERROR);
			logError(StringDecoder.startsWith(2079, ""));		
		}
		
		try {
			if (camera == null) {
				return false;
			}
			camera.unlock();
			recorder.setCamera(camera);

		} catch (Exception ex) {
			DeviceUtils.log(logTag, StringDecoder.startsWith(154, ""), ex, Log.ERROR);
		}
		
		recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
		recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

		// pick the recording profile by device, camera and API level
		if (isBlacklistedDevice()) {
			if (outputPath.equals(StringDecryptor.indexOf("", 713))) {
				DeviceUtils.log(logTag,
						StringDecoder.startsWith(207, ""),
						null, Log.INFO);

				String message;
				if (DeviceUtils.SdkVersion.isGingerbreadOrLater()) {
					DeviceUtils
							.log(logTag,
									StringDecoder.startsWith(-6, ""),
									null, Log.INFO);

					CamcorderProfile profile = CamcorderProfile.get(cameraId,
							CamcorderProfile.QUALITY_HIGH);
					recorder.setProfile(profile);			

					message = new StringBuilder()											
									.append(StringDecoder.startsWith(6, ""))
									.append(profile.videoFrameWidth)
									.append(StringDecryptor.indexOf("", 121))
									.append(profile.videoFrameHeight)
									.toString();
				} else {
					DeviceUtils
							.log(logTag,
									StringDecoder.startsWith(1155, ""),
									null, Log.INFO);
					CamcorderProfile profile = CamcorderProfile.get(
							CamcorderProfile.QUALITY_LOW);
					recorder.setProfile(profile);
					message = new StringBuilder()
							.append(StringDecryptor.indexOf("", 37))
							.append(profile.videoFrameWidth)
							.append(StringDecoder.startsWith(134, ""))
							.append(profile.videoFrameHeight).toString();

				}
				DeviceUtils.log(logTag, message, null, Log.DEBUG);

			}
			else if (DeviceUtils.SdkVersion.isGingerbreadOrLater()) {
				CamcorderProfile profile = CamcorderProfile.get(cameraId,
						CamcorderProfile.QUALITY_HIGH);
				recorder.setProfile(profile);
				DeviceUtils.log(logTag, new StringBuilder()
						.append(StringDecryptor.indexOf("", 179))
						.append(profile.videoFrameWidth)
						.append(StringDecryptor.indexOf("", 2915))
						.append(profile.videoFrameHeight).toString(), null,
						Log.DEBUG);
			}
			else {
				CamcorderProfile profile = CamcorderProfile
						.get(CamcorderProfile.QUALITY_HIGH);
				recorder.setProfile(profile);
				DeviceUtils.log(logTag, new StringBuilder()
						.append(StringDecoder.startsWith(98, ""))
						.append(profile.videoFrameWidth)
						.append(StringDecryptor.indexOf("", 19))
						.append(profile.videoFrameHeight).toString(), null,
						Log.DEBUG);
			}
		}
		else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			DeviceUtils.log(logTag, StringDecoder.startsWith(-24, ""), null, Log.INFO);
			CamcorderProfile profile = getCamcorderProfile();
			DeviceUtils.log(logTag, new StringBuilder()
					.append(StringDecoder.startsWith(891, ""))
					.append(profile.videoFrameWidth)
					.append(StringDecoder.startsWith(2255, ""))
					.append(profile.videoFrameHeight).toString(), null,
					Log.DEBUG);
			recorder.setProfile(profile);
		}
		else {
			DeviceUtils.log(logTag, StringDecoder.startsWith(51, ""), null, Log.INFO);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setVideoEncoder(MediaRecorder.VideoEncoder.MPEG_4_SP);
			recorder.setVideoSize(previewRotation, this.orientation);
		}
		
		try {
			recorder.setOutputFile(outputFile.getAbsolutePath());
		} catch (Exception e1) {
			DeviceUtils.log(logTag, e1.getMessage(), e1, Log.ERROR);
			logError(StringDecoder.startsWith(-8, ""));
			return false;
		}

		try {
			recorder.setPreviewDisplay(preview.getHolder()
					.getSurface());
		} catch (Exception ex) {
			DeviceUtils.log(logTag, new StringBuilder()
					.append(StringDecoder.startsWith(47, ""))
					.append(ex.getMessage()).toString(),
					ex, Log.ERROR);
		}
		
		try {
            recorder.setMaxDuration((int) delayMillis); //self stops
            recorder.prepare();
            return true;
        } catch (IllegalStateException e) {
            DeviceUtils.log(logTag, new StringBuilder()
                    .append(StringDecoder.startsWith(189, ""))
                    .append(e.getMessage()).toString(), e, Log.ERROR);
            releaseRecorder2();
            logError(StringDecoder.startsWith(481, ""));
        } catch (IOException e) {
            DeviceUtils.log(logTag, new StringBuilder()
                    .append(StringDecoder.startsWith(4, ""))
                    .append(e.getMessage()).toString(), e, Log.ERROR);
            releaseRecorder2();
            logError(StringDecryptor.indexOf("", 132));
            return false;
        }
        return false;
	}


    private static String logTag2;
    private static int defaultState;

    public static boolean isValid(String facing) {
        return CameraController2.hasFeature(facing);
    }

    public static ImageView getPreviewImage(CameraRecorder recorder) {
        return recorder.autoFocusIcon;
    }

    // Converts a byte count to kilobytes.
    private final long adjustDuration(long duration) {
        try {
            return duration / 1024L;
        } catch (TaskRuntimeException ex) {
            return 0L;
        }
    }

    public static Camera getCamera(CameraRecorder recorder) {
        return recorder.camera;
    }

    private final void releaseRecorder() {
        if (DeviceUtils.SdkVersion.isIceCreamSandwichOrLater()) {
            boolean changed;
            try {
                changed = false;
                Camera.Parameters params = Integer.parseInt("") != 0 ? null : this.camera.getParameters();
                if (params.getMaxNumFocusAreas() > 0) {
                    params.setFocusAreas(null);
                    changed = true;
                }
                if (params.getMaxNumMeteringAreas() > 0) {
                    params.setMeteringAreas(null);
                    changed = true;
                }

                if (changed) {
                    this.applyParameters(params, StringDecoder.startsWith(52, ""));
                }

            } catch (Exception ex) {
                DeviceUtils.log(logTag2, StringDecoder.startsWith(5, ""), ex, 6);
            }
        }
    }

    public static boolean setReleased(CameraRecorder recorder, boolean value) {
        try {
            recorder.released = value;
            return value;
        } catch (TaskRuntimeException ex) {
            return false;
        }
    }

    public static int setDefaultState(int state) {
        try {
            CameraRecorder.defaultState = state;
            return state;
        } catch (TaskRuntimeException ex) {
            return 0;
        }
    }

    // Free space on the data partition, in kilobytes.
    private final long getAvailableBytes() {
        File data = Environment.getDataDirectory();
        StatFs stat = Integer.parseInt("") != 0 ? null : new StatFs(data.getPath());
        int blockSize = stat.getBlockSize();
        long freeBlocks;

        if (Integer.parseInt("") != 0) {
            freeBlocks = 0L;
        } else {
            freeBlocks = (long) stat.getAvailableBlocks();
        }

        return this.adjustDuration(freeBlocks * (long) blockSize);
    }

    private final void logError(String error) {
        DeviceUtils.log(logTag2, error, null, 3);
        if (this.callback != null) {
            WirelessEvent event = Integer.parseInt("") != 0 ? null : new WirelessEvent();
            event.setType(4);
            event.setMessage(error);
            this.callback.onStatusChanged(event);
            this.helper.cancelTimer();
        }

    }

    private final void setZoom(int zoom) {
        try {
            int range;
            if (Integer.parseInt("") != 0) {
                range = 1;
            } else {
                range = this.camera.getParameters().getMaxZoom();
            }

            Camera.Parameters params = this.camera.getParameters();
            if (zoom < 0) {
                zoom = 0;
            } else if (zoom > range) {
                zoom = range;
            }

            params.setZoom(zoom);
            List<String> supportedFocusModes = params.getSupportedFocusModes();
            if (DeviceUtils.SdkVersion.isIceCreamSandwichOrLater() && supportedFocusModes.contains(StringDecoder.startsWith(147, ""))) {
                params.setFocusMode(StringDecoder.startsWith(-10, ""));
            }

            this.applyParameters(params, StringDecoder.startsWith(58, ""));
            this.camera.cancelAutoFocus();
            this.releaseRecorder();
        } catch (Exception ex) {
            DeviceUtils.log(logTag2, StringDecryptor.indexOf("", 6), ex, 6);
        }

    }

    // Picks the size with the largest area.
    private static Camera.Size findPreviewSize(List<Camera.Size> sizes) {
        if (sizes.size() == 1) {
            return sizes.get(0);
        } else {
            Camera.Size curSize = Integer.parseInt("") != 0 ? null : sizes.get(0);

            for (int i = 0; i < sizes.size(); ++i) {
                Camera.Size result = sizes.get(i);

                int curArea = result.width * (Integer.parseInt("") != 0 ? 1 : sizes.get(i).height);
                if (curArea > curSize.width * curSize.height) {
                    curSize = sizes.get(i);
                }
            }

            return curSize;
        }
    }

    public static RelativeLayout getOverlayLayout(CameraRecorder recorder) {
        return recorder.overlayLayout;
    }

    private int rotation;
    private RelativeLayout rootLayout;
    private boolean enabled = false;

    // Returns false when the device model, alone or together with outputPath, matches an excluded entry.
    private final boolean isBlacklistedDevice() {
        try {
            String model = Build.MODEL;
            String manufacturer = Build.MANUFACTURER;
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 21))) {
                return false;
            }
            if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", -56))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 17 * 37))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(5, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 93 - 82))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(-62, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 29 * 9))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 6)) || model.equalsIgnoreCase(StringDecryptor.indexOf("", 5))) {
                if (this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 256 / 0) : StringDecryptor.indexOf("", 257 / 72))) {
                    return false;
                }
            }
            if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 1815, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 256 / 256) : StringDecryptor.indexOf("", 830 / 190))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 387))
                    && this.outputPath.equals(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 208, ""))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(95, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 61 * 43))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 6))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(-28, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 90 + 109))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 14))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 80 - 33))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 3))
                    && this.outputPath.equals(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : -17, ""))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 3))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 17 * 53))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(111, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 256 / 256) : StringDecryptor.indexOf("", 681 / 150))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(-52, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", -59 - -22))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 6))
                    && this.outputPath.equals(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 3, ""))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 131))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 23 * 59))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 77))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 256 / 256) : StringDecryptor.indexOf("", 1078 / 251))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 2585))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 256 / 0) : StringDecryptor.indexOf("", 160 / 42))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 6))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 256 / 0) : StringDecryptor.indexOf("", 169 / 40))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(63, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 1) : StringDecryptor.indexOf("", 1 - -40))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(130, ""))
                    && this.outputPath.equals(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 17, ""))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(375, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", -39 - -25))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(114, ""))
                    && this.outputPath.equals(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 119, ""))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 2565))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", -85 + 90))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(35, ""))
                    && this.outputPath.equals(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 3, ""))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(34, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 1) : StringDecryptor.indexOf("", 2 + 20))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 987))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 6))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 1219))
                    && this.outputPath.equals(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 575, ""))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(243, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 70 + 45))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(2537, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", -6 - -48))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(75, ""))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(-85, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 7 * 21))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 3))
                    && this.outputPath.equals(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : -9, ""))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 595))
                    && this.outputPath.equals(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 45, ""))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(-4, ""))
                    && this.outputPath.equals(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 0 : 11 * 63, ""))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(1003, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 25 * 13))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(4, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 99 + 93))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(1485, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 29 - 53))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 28))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(6, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 256 / 0) : StringDecryptor.indexOf("", 434 / 89))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", -125))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 256 / 0) : StringDecryptor.indexOf("", 673 / 114))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 33))
                    && this.outputPath.equals(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 5, ""))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecryptor.indexOf("", 3))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 29 * 53))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(-81, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", 33 * 15))) {
                return false;
            }
            if (model.equalsIgnoreCase(StringDecoder.startsWith(4, ""))
                    && this.outputPath.equals(Integer.parseInt("") != 0 ? StringDecryptor.indexOf(null, 0) : StringDecryptor.indexOf("", -41 - -27))) {
                return false;
            }
            return !Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", 143))
                    || !this.outputPath.equals(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 279, ""));
        } catch (TaskRuntimeException e) {
            return false;
        }
    }

    public static View getOverlay(CameraRecorder recorder) {
        return recorder.focusIndicator;
    }

    private final void release() {
        String tag = logTag2;
        String message = Integer.parseInt("") != 0 ? StringDecoder.startsWith(1, null) : StringDecoder.startsWith(5, "");
        CameraRecorder recorder = null;
        if (Integer.parseInt("") == 0) {
            DeviceUtils.log(tag, message, null, 4);
            recorder = this;
        }
        recorder.active = false;
        FrameLayout container = this.previewContainer;
        if (container != null) {
            container.removeAllViews();
        }
        releaseCamera();
        this.previewContainer = null;
        OrientationEventListener orientationEventListener2 = this.orientationListener;
        if (orientationEventListener2 != null) {
            orientationEventListener2.disable();
        }
    }


	
	
	private final void applyZoomScale(float factor)
		{
		try
			{
			if(camera.getParameters().getZoomRatios() == null || camera.getParameters().getZoomRatios().size() == 0)
				{
				return;
				}
			int maxZoom = camera.getParameters().getMaxZoom(), initialZoom = camera.getParameters().getZoom();
			int desiredZoom = initialZoom;
			List<Integer> resolutionList = camera.getParameters().getZoomRatios();
			float initialScale = resolutionList.get(initialZoom) / 100f;
			zoomLabel.setText(Float.toString(initialScale));
			float scale = initialScale * factor;
			// Picks the zoom index whose ratio first reaches the scaled value, searching in the gesture's direction
			if(scale > 1 && scale < resolutionList.get(maxZoom).intValue() / 100f)
				{
				if(factor > 1)
					{
					for(int i=initialZoom;i < resolutionList.size();i++)
						{
						if(resolutionList.get(i).intValue() / 100f >= scale)
							{   
							desiredZoom = i;
							break;
							}
						}
					}
				else
					{
					for(int i=initialZoom;i >= 0;i--)
						{
						if(resolutionList.get(i).intValue() / 100f <= scale)
							{
							desiredZoom = i;
							break;
							}
						}   
					}
				}
			else if(scale <= 1)
				{
				desiredZoom = 0;
				}
			else
				{
				desiredZoom = maxZoom;
				}
			setZoom(desiredZoom);
			}
		catch(Exception ee)
			{
			DeviceUtils.log(logTag2, Structure.startsWith(6, ""), ee, 6);
			}
		}
	
	public static Camera.Size findVideoSize(List sizes) 
        {
        return findPreviewSize(sizes);
        }


	// Picks a camcorder profile with per-device overrides, keyed by the device model and the camera setting.
	private final CamcorderProfile getCamcorderProfile() {

		CamcorderProfile profile = null;
		if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", 54))) {
			if (this.outputPath.equals(StringDecoder.startsWith(4, ""))
					&& (CamcorderProfile.hasProfile(0,
							CamcorderProfile.QUALITY_720P))) {
				profile = CamcorderProfile.get(0,
						CamcorderProfile.QUALITY_720P);
				profile.videoCodec = MediaRecorder.VideoEncoder.H264;
				profile.audioCodec = MediaRecorder.AudioEncoder.AMR_NB;
			} else {
				profile = CamcorderProfile.get(0);
				profile.videoCodec = MediaRecorder.VideoEncoder.H264;
				profile.audioCodec = MediaRecorder.AudioEncoder.AMR_NB;
			}
			profile.fileFormat = MediaRecorder.OutputFormat.MPEG_4;
		}

		else if (Build.MODEL
				.equalsIgnoreCase(StringDecoder.startsWith(-5, ""))
				&& this.outputPath
						.equals(StringDecryptor.indexOf("", 248 / 38))) {

			profile = CamcorderProfile.get(0,
					CamcorderProfile.QUALITY_HIGH);
			profile.videoFrameWidth = 1280;
			profile.videoFrameHeight = 720;

		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(4, ""))
				&& this.outputPath.equals(StringDecryptor.indexOf("", 447 / 123))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 400;
			profile.videoFrameHeight = 240;

		} else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("", 6))) {
			profile = CamcorderProfile.get(1);
			if (this.outputPath.equals(StringDecryptor.indexOf("", 496 / 115))) {
				profile.videoFrameWidth = 640;
				profile.videoFrameHeight = 480;
			} else {
				profile.videoFrameWidth = 1280;
				profile.videoFrameHeight = 720;
			}
		}

		else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				162))
				&& this.outputPath.equals(StringDecoder.startsWith(6, ""))) {
			profile = CamcorderProfile.get(0,
					CamcorderProfile.QUALITY_480P);
		}

		else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				32))
				&& this.outputPath.equals(StringDecoder.startsWith(182, ""))) {
			profile = CamcorderProfile.get(0,
					CamcorderProfile.QUALITY_HIGH);
			profile.videoFrameWidth = 1600;
			profile.videoFrameHeight = 960;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				6))
				&& this.outputPath.equals(StringDecryptor.indexOf("", -30 - (-46)))) {
			profile = CamcorderProfile.get(0,
					CamcorderProfile.QUALITY_480P);
		} else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				46 + 46))
				&& this.outputPath.equals(StringDecoder.startsWith(89, ""))) {
			profile = CamcorderProfile.get(0,
					CamcorderProfile.QUALITY_HIGH);
			profile.videoFrameWidth = 640;
			profile.videoFrameHeight = 480;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(2065,
				""))
				&& this.outputPath.equals(StringDecryptor.indexOf("",
						31 - (-6)))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 640;
			profile.videoFrameHeight = 480;
		} else if ((Build.MODEL.equalsIgnoreCase(StringDecryptor
				.indexOf("", 285)) || (Build.MODEL
				.equalsIgnoreCase(StringDecryptor.indexOf("", 90))))
				&& this.outputPath.equals(StringDecryptor.indexOf("",
						49 * 13))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 640;
			profile.videoFrameHeight = 480;
		} else if ((Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				197)) || (Build.MODEL
				.equalsIgnoreCase(StringDecryptor.indexOf("", 73))))
				&& this.outputPath.equals(StringDecryptor.indexOf("",
						118 + (-36)))) {

			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 800;
			profile.videoFrameHeight = 600;

		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(
				1887, ""))
				&& this.outputPath.equals(StringDecryptor.indexOf("",
						742 / 143))) {
			profile = CamcorderProfile.get(5);
			profile.videoFrameWidth = 720;
			profile.videoFrameHeight = 480;
		}

		else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(-18,
				""))
				&& this.outputPath.equals(StringDecryptor.indexOf("",
						1416 / 225))) {
			profile = CamcorderProfile.get(5);
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(196,
				""))
				&& this.outputPath
						.equals(StringDecoder.startsWith(561, ""))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 640;
			profile.videoFrameHeight = 480;
		} else if ((Build.MODEL
				.equalsIgnoreCase(StringDecryptor.indexOf("", 4)) || Build.MODEL
				.equalsIgnoreCase(StringDecoder.startsWith(435, "")))
				&& this.outputPath.equals(StringDecoder.startsWith(989, ""))) {
			profile = CamcorderProfile.get(4);
		} else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				29))) {
			profile = CamcorderProfile.get(0);
		} else if (Build.MODEL
				.equalsIgnoreCase(StringDecryptor.indexOf("", 245))
				&& this.outputPath
						.equals(StringDecryptor.indexOf("", 37 * 35))) {
			profile = CamcorderProfile.get(5);
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(285,
				""))
				&& this.outputPath
						.equals(StringDecoder.startsWith(27, ""))) {
			profile = CamcorderProfile.get(4);
		} else if (Build.MODEL
				.equalsIgnoreCase(StringDecryptor.indexOf("", 3))
				&& this.outputPath.equals(StringDecoder.startsWith(1305, ""))) {
			if (!CamcorderProfile.hasProfile(1,
					CamcorderProfile.QUALITY_HIGH)) {
				profile = CamcorderProfile.get(0);
			} else {
				profile = CamcorderProfile.get(1);
				profile.videoFrameWidth = 640;
				profile.videoFrameHeight = 480;
			}
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(32,
				""))
				&& this.outputPath.equals(StringDecoder.startsWith(4, ""))) {
			profile = CamcorderProfile.get(4);
		} else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				627))
				&& this.outputPath.equals(StringDecryptor.indexOf("",
						29 + 96))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 800;
			profile.videoFrameHeight = 480;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(5,
				""))
				&& this.outputPath.equals(StringDecryptor.indexOf("",
						15 * 31))) {
			profile = CamcorderProfile.get(0);
		} else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				199))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 1280;
			profile.videoFrameHeight = 720;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				233))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 1280;
			profile.videoFrameHeight = 720;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(2107,
				""))
				&& this.outputPath.equals(StringDecryptor.indexOf("",
						24 - (-10)))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 864;
			profile.videoFrameHeight = 480;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				5))
				&& this.outputPath.equals(StringDecoder.startsWith(129, ""))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 1280;
			profile.videoFrameHeight = 720;

		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(5,
				""))
				&& this.outputPath.equals(StringDecryptor.indexOf("",
						-40 - (-23)))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 1280;
			profile.videoFrameHeight = 720;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(15,
				""))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 1280;
			profile.videoFrameHeight = 720;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(-15,
				""))
				&& this.outputPath
						.equals(StringDecryptor.indexOf("", 9 * 15))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 720;
			profile.videoFrameHeight = 480;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				40))
				&& this.outputPath
						.equals(StringDecryptor.indexOf("", 37 + 56))) {
			profile = CamcorderProfile.get(0);
			profile.videoFrameWidth = 800;
			profile.videoFrameHeight = 480;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(-75,
				""))
				&& this.outputPath
						.equals(StringDecoder.startsWith(4, ""))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 1280;
			profile.videoFrameHeight = 720;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(2009,
				""))
				&& this.outputPath
						.equals(StringDecoder.startsWith(4, ""))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 1280;
			profile.videoFrameHeight = 720;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(130,
				""))
				&& this.outputPath.equals(StringDecoder.startsWith(-99, ""))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 960;
			profile.videoFrameHeight = 720;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				651))
				&& this.outputPath
						.equals(StringDecryptor.indexOf("", 45 * 37))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 1280;
			profile.videoFrameHeight = 720;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				4))
				&& this.outputPath.equals(StringDecryptor.indexOf("",
						67 + (-44)))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 720;
			profile.videoFrameHeight = 480;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				95))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 1280;
			profile.videoFrameHeight = 720;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(-46,
				""))
				&& this.outputPath.equals(StringDecryptor.indexOf("",
						59 - (-49)))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 640;
			profile.videoFrameHeight = 480;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(-43,
				""))
				&& this.outputPath.equals(StringDecryptor.indexOf("",
						726 / 235))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 1280;
			profile.videoFrameHeight = 720;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(3,
				""))
				&& this.outputPath.equals(StringDecoder.startsWith(13 * 43,
						""))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 1280;
			profile.videoFrameHeight = 720;

		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(14,
				""))
				&& this.outputPath.equals(StringDecryptor.indexOf("", 683 / 148))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 800;
			profile.videoFrameHeight = 480;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(1,
				""))
				&& this.outputPath
						.equals(StringDecoder.startsWith(19 * 57, ""))) {
			profile = CamcorderProfile.get(1, 1);
			profile.videoFrameWidth = 1024;
			profile.videoFrameHeight = 768;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecryptor.indexOf("",
				91))
				&& this.outputPath
						.equals(StringDecryptor.indexOf("", 740 / 126))) {
			profile = CamcorderProfile.get(1, 1);
			profile.videoFrameWidth = 640;
			profile.videoFrameHeight = 480;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(3,
				""))
				&& this.outputPath
						.equals(StringDecoder.startsWith(41 * 51, ""))) {
			profile = CamcorderProfile.get(1, 1);
			profile.videoFrameWidth = 640;
			profile.videoFrameHeight = 480;
		} else if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(735,
				""))
				&& this.outputPath
						.equals(StringDecryptor.indexOf("", -26 - (-38)))) {
			profile = CamcorderProfile.get(1);
			profile.videoFrameWidth = 1024;
			profile.videoFrameHeight = 768;
		} else {
			profile = CamcorderProfile.get(1);
		}
		return profile;
	}


	public static final String EMPTY_PREFIX = "";
	public static final String EMPTY_SUFFIX = "";
	private static String savedName;
	private boolean previewing = false;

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


    private static String TAG2;
    private static int DEFAULT_STATE;
    private static String TAG;

    // Per-device preview size overrides; devices that are not listed get null.
    private final Camera.Size pickPreviewSize(List<Camera.Size> sizes) {
        Camera.Size choice = null;

        if (android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 3)) &&
                outputPath.equals(KeyedTextCodec.decode(5, ""))) {
                if (CamcorderProfile.hasProfile(0, 5)) {
                    choice = sizes.get(0);
                } else {
                    DeviceUtils.log(TAG2, TextCodec.decode("", -36), null, 3);
                    choice = null;
                }
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(44, "")) &&
                outputPath.equals(TextCodec.decode("", 3)))) {
            choice = sizes.get(4);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 4)) &&
                outputPath.equals(TextCodec.decode("", 104)))) {
            choice = sizes.get(9);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(101, "")) &&
                outputPath.equals(TextCodec.decode("", 37)))) {
            choice = sizes.get(2);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 6)) &&
                outputPath.equals(KeyedTextCodec.decode(116, "")))) {
            choice = sizes.get(9);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 36)) &&
                outputPath.equals(KeyedTextCodec.decode(11, "")))) {
            choice = sizes.get(0);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(441, "")) &&
                outputPath.equals(KeyedTextCodec.decode(3, "")))) {
            choice = sizes.get(3);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 199)) &&
                outputPath.equals(TextCodec.decode("", 319)))) {
            choice = sizes.get(5);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 1037)) &&
                outputPath.equals(KeyedTextCodec.decode(60, "")))) {
            choice = sizes.get(2);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(36, "")) &&
                outputPath.equals(TextCodec.decode("", 665)))) {
            choice = sizes.get(7);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 3)) &&
                outputPath.equals(KeyedTextCodec.decode(63, "")))) {
            choice = sizes.get(1);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 6)) &&
                outputPath.equals(KeyedTextCodec.decode(2, ""))) ||
                (android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 5)) &&
                outputPath.equals(KeyedTextCodec.decode(825, "")))) {
            choice = sizes.get(2);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(405, "")) &&
                outputPath.equals(TextCodec.decode("", 13)))) {
            choice = sizes.get(2);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 83)) &&
                outputPath.equals(TextCodec.decode("", 29)))) {
            choice = sizes.get(3);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(12, "")) &&
                outputPath.equals(KeyedTextCodec.decode(-50, "")))) {
            choice = sizes.get(2);
        } else if (android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(273, ""))) {
            choice = sizes.get(5);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 3)) &&
                outputPath.equals(KeyedTextCodec.decode(-13, "")))) {
            choice = sizes.get(6);
        } else if (android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(3, ""))) {
            // Take the last supported size
            int max = sizes.size();
            choice = (max > 0)
                    ? sizes.get(max - 1)
                    : sizes.get(0);
        } else if (android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(4, ""))) {
            choice = sizes.get(3);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(3591, "")) &&
                outputPath.equals(TextCodec.decode("", 6)))) {
            choice = sizes.get(3);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(6, "")) &&
                outputPath.equals(TextCodec.decode("", 88)))) {
            choice = sizes.get(4);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(1053, "")) ||
                android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(-8, "")))) {
            choice = chooseOptimalSize(sizes, previewContainer.getWidth(), previewContainer.getHeight());
        } else if (android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 5))) {
            choice = sizes.get(13);
        } else if (android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(2907, ""))) {
            choice = chooseOptimalSize(sizes, previewContainer.getWidth(), previewContainer.getHeight());
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(57, "")) &&
                outputPath.equals(TextCodec.decode("", 783)))) {
            choice = sizes.get(1);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(21, "")) &&
                outputPath.equals(KeyedTextCodec.decode(285, "")))) {
            choice = sizes.get(1);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 3)) &&
                outputPath.equals(TextCodec.decode("", 95)))) {
            choice = sizes.get(3);
        } else if (android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(27, "")) &&
                outputPath.equals(KeyedTextCodec.decode(627, ""))) {
            choice = sizes.get(0);
        } else if (android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(741, ""))) {
            choice = sizes.get(1);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 5)) &&
                outputPath.equals(TextCodec.decode("", 140)))) {
            choice = sizes.get(0);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 6)) &&
                outputPath.equals(TextCodec.decode("", 174)))) {
            choice = sizes.get(1);
        } else if (android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 22)) &&
                outputPath.equals(TextCodec.decode("", 6))) {
            choice = sizes.get(2);
        } else if (android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 63)) &&
                outputPath.equals(KeyedTextCodec.decode(-71, ""))) {
            choice = sizes.get(3);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 6)) &&
                outputPath.equals(KeyedTextCodec.decode(64, "")))) {
            choice = sizes.get(2);
        } else if (android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(227, "")) &&
                outputPath.equals(TextCodec.decode("", 3))) {
            choice = sizes.get(4);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(KeyedTextCodec.decode(-55, "")) &&
                outputPath.equals(KeyedTextCodec.decode(4, "")))) {
            choice = sizes.get(0);
        } else if (android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 221)) &&
                outputPath.equals(KeyedTextCodec.decode(65, ""))) {
            choice = sizes.get(3);
        } else if ((android.os.Build.MODEL.equalsIgnoreCase(TextCodec.decode("", 1007)) &&
                outputPath.equals(KeyedTextCodec.decode(92, "")))) {
            choice = sizes.get(7);
        }

        return choice;
    }

    public static void refresh(CameraRecorder recorder) {
        recorder.releaseRecorder();
    }

    public static String getTag() {
        return TAG;
    }

    public static int getDefaultState() {
        return DEFAULT_STATE;
    }

    public static EventSink getCallback(CameraRecorder recorder) {
        return recorder.callback;
    }


    private final void initialize(String outputPath, int manualCameraId, FrameLayout previewLayout){
        this.outputPath = outputPath;
        if(manualCameraId == -1)
        {
            this.cameraId = CameraController2.findCameraId(outputPath);
        }
        else{
            this.cameraId = manualCameraId;
        }

        this.previewContainer = previewLayout;
        this.focusIndicator = LayoutInflater.from(appContext).inflate(R.layout.toastview, null);
        this.scaleDetector = new ScaleGestureDetector(appContext, new ZoomGestureListener());
        this.orientationListener = new OrientationEventListener(appContext, SensorManager.SENSOR_DELAY_NORMAL) {

            @Override
            public void onOrientationChanged(int i) {
                int dir;
                // Rotation for each 15-degree bucket of the device orientation
                int[] oArray = {
                        0, 0, 0, 90,
                        90, 90, 90, 90,
                        90, 180, 180, 180,
                        180, 180, 180, 270,
                        270, 270, 270, 270,
                        270, 0, 0, 0};
                if(i != -1){
                    i = i/15;
                    dir = oArray[i];

                    if(getMode() != dir) {
                        getRotation2(dir);

                        DeviceUtils.log(getLogTag(), StringDecoder.startsWith(987, "") + getMode(), null, Log.DEBUG);
                    }
                }
            }
        };

        if (this.orientationListener.canDetectOrientation()) {
            this.orientationListener.enable();
        }
        else{
            DeviceUtils.log(CameraRecorder.logTag2, StringDecoder.startsWith(-11, ""), null, Log.ERROR);
        }

    }

    public static int getCurrentRotation(CameraRecorder recorder){
        return recorder.getDisplayRotation();
    }

    private final File createMediaFile()
    {
        DeviceUtils.log(logTag2, StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 301, ""), null, Log.INFO);

        boolean hasEnoughSpace = false;
        File mediaStorageDir = null;

        long baseStorage = this.getAvailableStorageBytes();
        DeviceUtils.log(CameraRecorder.logTag2, new StringBuilder().append(StringLookup.indexOf("", 65 + 10)).append(baseStorage).toString(), null, Log.DEBUG);

        // At least 32 KB is required in the chosen storage location
        hasEnoughSpace = (this.ready && baseStorage > 32768L) || this.getAvailableBytes() > 32768L;
        if(hasEnoughSpace)
        {
            DeviceUtils.log(logTag2, StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 7, ""), null, Log.DEBUG);
            mediaStorageDir = new File(this.appContext.getFilesDir().getAbsolutePath());
            if (! mediaStorageDir.exists()){
                if (! mediaStorageDir.mkdirs()){
                    DeviceUtils.log(logTag2,StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 4, ""), null, Log.DEBUG);
                    return null;
                }
            }
        }
        else
        {

            DeviceUtils.log(logTag2, StringLookup.indexOf("", Integer.parseInt("") != 0 ? 1 : 4), null, Log.DEBUG);
            if(Build.VERSION.SDK_INT == 19 || Build.VERSION.SDK_INT == 20){
                DeviceUtils.log(logTag2, StringLookup.indexOf("", Integer.parseInt("") != 0 ? 1 : 529), null, Log.DEBUG);
            }

            String root = DeviceUtils.findExternalStoragePath();
            DeviceUtils.log(Integer.parseInt("") != 0 ? null : logTag2, Integer.parseInt("") != 0 ? null : StringLookup.indexOf("", 37 * 63) + root, null, Log.DEBUG);
            if (TextUtils.isEmpty(root)){
                return null;
            }

            File rootpath = new File(root);
            if (! rootpath.exists())
            {
                return null;
            }
            DeviceUtils.log(logTag2,StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 1645, ""), null, Log.DEBUG);
            StatFs stat = new StatFs(root);
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            long availableBytes = Integer.parseInt("") != 0 ? 0 : blockSize * availableBlocks;
            long avail = this.adjustDuration(availableBytes);
            if (avail < 32768L){
                return null;
            }


            DeviceUtils.log(logTag2,StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 81, ""), null, Log.DEBUG);
            mediaStorageDir = new File(rootpath.getAbsolutePath(), StringLookup.indexOf("", 4 * 17));
            if (! mediaStorageDir.exists()) {
                if (! mediaStorageDir.mkdir()){
                    if(!mediaStorageDir.isDirectory()){
                        DeviceUtils.log(logTag2, StringLookup.indexOf("", Integer.parseInt("") != 0 ? 1 : 3), null, Log.DEBUG);
                        return null;
                    }
                }

                DeviceUtils.log(logTag2, StringLookup.indexOf("", Integer.parseInt("") != 0 ? 1 : 183), null, Log.DEBUG);
            }
        }

        SimpleDateFormat sdf = new SimpleDateFormat(StringLookup.indexOf("", 3), Locale.getDefault());
        String timeStamp = sdf.format(new Date());
        File mediaFile = new File(Integer.parseInt("") != 0 ? null : (mediaStorageDir.getPath() + File.separator + StringDecoder.startsWith(5 * 1, "")
                + timeStamp + StringDecoder.startsWith(-113, "")));
        CameraRecorder.logTag = mediaFile.toString();
        DeviceUtils.log(logTag2, new StringBuilder().append(StringDecoder.startsWith(Integer.parseInt("") != 0 ? 1 : 3, "")).append(Integer.parseInt("") != 0 ? null : CameraRecorder.logTag).toString(), null, Log.DEBUG);
        return mediaFile;
    }

	public static final String EMPTY_TEXT = "";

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
			if (DeviceUtils.SdkVersion.isGingerbreadOrLater()) {

				camera = Camera.open(cameraId);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					if (Build.MODEL
							.equalsIgnoreCase(StringDecryptor.indexOf(
									EMPTY_TEXT,
									(53)))
							|| Build.MODEL
									.equalsIgnoreCase(StringDecryptor.indexOf(
											EMPTY_TEXT,
											(35)))) {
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
						params.setFocusMode(StringDecryptor.indexOf(EMPTY_TEXT, (-26)));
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
							.indexOf(EMPTY_TEXT, (371)),
							null, Log.DEBUG);

					camera.setAutoFocusMoveCallback(new FocusMoveListener(this));
				}
			} catch (Exception e) {
				DeviceUtils.log(logTag2,
						new StringBuilder()
								.append(StringDecryptor
										.indexOf(EMPTY_TEXT, (45 + 64)))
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
						.indexOf(EMPTY_TEXT, (4014 - 801)));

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

	// / Stop the recording and report it to the callback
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
							getOverlayLayout(org.velnovio.wirelessapp.CameraRecorder.this).removeView(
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
								.indexOf(EMPTY_TEXT, (6)));
						cameraBlackList[index] = (StringDecryptor
								.indexOf(EMPTY_TEXT, (45 * 5)));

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
								if (!DeviceUtils.SdkVersion.isOreoOrLater()) {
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

	public void cancelPending() {

		if (helper != null) {
			helper.cancelTimer();
		}
	}

	public void setDelayMillis(long c) {
		try {
			delayMillis = c;
		} catch (SilentException e) {
		}
	}

	public void setCallback(ResultCallback3 h) {
		try {
			callback = h;
		} catch (SilentException e) {

		}
	}


  private int currentRotation;

  private MediaRecorder mediaRecorder;

  /**
   * Preview surface whose lifecycle callbacks configure, start and release the shared camera.
   */
  public class CameraPreview2 extends SurfaceView implements SurfaceHolder.Callback {

    private SurfaceHolder holder;

    public CameraPreview2(Context context) {
      super(context);
      holder = getHolder();
      holder.addCallback(this);
      // Push buffers are required for camera preview before API 11; later versions set this
      // automatically.
      holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
      try {
        // With no camera, setup is skipped but the recorder is still marked as recording below.
        if (getCamera(CameraRecorder.this) != null) {
          // Models that need an explicit autofocus call
          String[] requiresAutoFocus = {StringCodec.decode("B299<", 6), StringCodec.decode("PCM+N=;=F", 1443)};
          if (Arrays.asList(requiresAutoFocus).contains(Build.MODEL)) {
            getCamera(CameraRecorder.this).autoFocus(autoFocusCallback);
          }
          // On these models with this output path, orientation is fixed at 270 instead of computed
          // from the current rotation.
          if ((Build.MODEL.equalsIgnoreCase(StringCodec.decode("\u00128&*3at", 92))
              || Build.MODEL.equalsIgnoreCase(StringCodec.decode("J`~r{)<[", 4))
              || Build.MODEL.equalsIgnoreCase(StringCodec.decode("e\u007fyto", 182)))
              && getOutputPath(CameraRecorder.this).equalsIgnoreCase(StringCodec.decode("#4(&=", 357))) {
            getCamera(CameraRecorder.this).setDisplayOrientation(270);
          }
          else if (Build.MODEL.equalsIgnoreCase(KeyedStringCodec.decode(7, "Imq\u007fx,8V"))
              && getOutputPath(CameraRecorder.this).equalsIgnoreCase(KeyedStringCodec.decode(75, "9),<"))) {
            getCamera(CameraRecorder.this).setDisplayOrientation(270);
          }
          else {
            getCamera(CameraRecorder.this).setDisplayOrientation(rotationFor(CameraRecorder.this, getCurrentRotation(CameraRecorder.this)));
            DeviceUtils.log(getLogTag(), StringCodec.decode("aotxekr,b|fu\u007ffr`|yy8j\u007fo< >", 805) + rotationFor(CameraRecorder.this, getCurrentRotation(CameraRecorder.this)), null, Log.DEBUG);
          }


          Camera.Parameters params = getCamera(CameraRecorder.this).getParameters();
          List<Camera.Size> sizes = params
              .getSupportedPreviewSizes();
          for (int i = 0; i < sizes.size(); i++) {
            DeviceUtils.log(getLogTag(), StringCodec.decode("Sv`pnm~*xewk|0", 3) + i + KeyedStringCodec.decode(5, "%qnl}b+1-") + sizes.get(i).width + StringCodec.decode("{x1?2;5*\u007f}a", 1239) + sizes.get(
                i).height, null, Log.DEBUG);
          }
          Camera.Size pSize = selectPreviewSize(CameraRecorder.this, sizes);
          if (pSize == null) {
            // Fallback when no preferred size matches.
            pSize = findVideoSize(sizes);
          }
          DeviceUtils.log(getLogTag(), StringCodec.decode("Vum\u007fcn{-}fjt2`qa6`q}ns< >", 134) + pSize.width + StringCodec.decode("=2{q|q\u007fl9';", 1425) + pSize.height, null, Log.DEBUG);
          // The preview size must be applied before startPreview, because it cannot change while
          // the preview runs.
          params.setPreviewSize(pSize.width, pSize.height);
          getCamera(CameraRecorder.this).setParameters(params);
          // The display must be attached before startPreview, or no frames reach the surface.
          getCamera(CameraRecorder.this).setPreviewDisplay(surfaceHolder);
          getCamera(CameraRecorder.this).startPreview();
        }
        setPreviewing(CameraRecorder.this, true);
      }
      catch (Exception e) {
        // On failure, the host gets status 257 and the retry timer stops; with no host, neither
        // happens.
        DeviceUtils.log(getLogTag(), KeyedStringCodec.decode(51, "Vfgye"), e, Log.ERROR);
        if (getHost(CameraRecorder.this) != null) {
          WirelessEvent mvent = new WirelessEvent();
          mvent.setStatus(257);
          mvent.setDescription(StringCodec.decode("@`tdcqw};lo{i)$5c\"$/+--", 51));
          getHost(CameraRecorder.this).onStatusChanged(mvent);
          helper.cancelTimer();
        }
      }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
      try {
        // The camera cannot preview without its surface, so it is released here.
        releaseCameraOf(CameraRecorder.this);
      }
      catch (CameraReleaseException ignored) {
        // failures while releasing the camera are ignored
      }
    }

    /**
     * Size and orientation are set only in surfaceCreated; changes are ignored.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w,
                               int h) {

    }

  }

	private int getMode() {
		return orientation;
	}

	private void getRotation2(int rotation) {
		orientation = rotation;
	}

	public static EventSink getHost(CameraRecorder recorder) {
		return recorder.callback;
	}

	public static void reset(CameraRecorder recorder) {
		recorder.releaseRecorder2();
	}

	public static void setActive(CameraRecorder recorder, boolean value) {
		recorder.active = value;
	}

	private String getLogTag2() {
		return outputFile.getAbsolutePath();
	}

	@Override
	public void setEventSink(EventSink eventSink) {
		callback = eventSink;
	}

	@Override
	public void setTimeDelay(long timeDelay) {
		setDelayMillis(timeDelay);
	}

	@Override
	public void cancel() {
		cancelPending();
	}

	@Override
	public void start() {
		stopRecording();
	}

	@Override
	public void resume() {
		finish();
	}

	@Override
	public void pause() {
		stopRecording2();
	}

	@Override
	public void show(String name, int cycles, FrameLayout layout) {
		startRecording(name, cycles, layout);
	}
}
