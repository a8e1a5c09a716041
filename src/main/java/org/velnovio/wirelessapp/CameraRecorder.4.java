package org.velnovio.wirelessapp;

import android.hardware.Camera;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.List;

public class CameraRecorder implements View.OnTouchListener, Connectable, DiagnosticListener
	{
	private static String logTag;
	private static String logTag2;
	

	public final static String FACING_FRONT = "front";
	private EventSink callback;
	private Camera camera;
	private RelativeLayout overlayLayout;
	private FrameLayout previewContainer;
	private TextView zoomLabel;
	private int orientation;
	private long delayMillis = 5000;
	private boolean released = false;

	
	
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

	

	}
