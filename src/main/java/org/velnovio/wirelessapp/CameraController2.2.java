package org.velnovio.wirelessapp;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.io.File;
import java.util.List;

@Deprecated
public class CameraController2 implements View.OnTouchListener, PreviewCallbacks
{
	public static final String EMPTY = "";

	private WirelessEvent cameraHelper;
	private Camera camera;
	private Camera.AutoFocusMoveCallback autoFocusCallback;
	private TextView statusText;
	private int activeCameraId;
	private PreviewSurface preview;
	private ResultCallback3 listener;
	private int cameraIndex;
	private String flashMode;
	private File saveDirectory;
	public int orientation;
	private View overlayView;
	private ViewGroup container;
	private FrameLayout frameLayout;
	private ScaleGestureDetector scaleDetector;
	private RelativeLayout rootLayout;
	private BitmapCache eventHandler;
	private boolean capturing = false;
	private boolean focusLocked = false;
	private Context context;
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

}
