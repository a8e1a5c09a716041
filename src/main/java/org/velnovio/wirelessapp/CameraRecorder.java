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

public class CameraRecorder implements View.OnTouchListener,RecorderInterface,RetryListener
{
	public static final String FACING_FRONT = "";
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
	private ResultCallback3 callback;
	private long delayMillis = 5000;
	private View focusIndicator;
	private ScaleGestureDetector scaleDetector;
	private int previewRotation;
	private CameraPreview preview;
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
	
	private Context appContext = ContextProvider.getContext();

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
					applyZoomScale(CameraRecorder.this, detector.getScaleFactor());
					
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
			 orientationHint = computePreviewRotation();
			else			 
			  orientationHint = computeRecordingRotation();
			
			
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
			CamcorderProfile profile = getVideoProfile();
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
            recorder.setMaxDuration((int) (long)delayMillis); //self stops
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

}
