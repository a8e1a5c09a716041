package org.velnovio.wirelessapp;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import java.util.List;

import org.velnovio.onediaglib.R;

/**
 * Controller for Camera on the device.
 */
@Deprecated
public class CameraController2 implements View.OnTouchListener, PreviewCallbacks
    {
    public static final String EMPTY = "";

    private PreviewSurface preview;

    private int state;

    private View overlayView;

    private ImageView imageView;

    // A facility used by the pinch zoom.
    private ScaleGestureDetector scaleDetector;

    private Settings settings;

    private MediaPlayer mediaPlayer=null;
    public AudioManager audioManager=null;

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

}
