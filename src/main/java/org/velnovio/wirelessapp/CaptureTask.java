/*
 * Turns one captured camera frame into a rotated bitmap and saves it, off the UI thread.
 * doInBackground passes the byte array to processFrame. That method may first swap in a JPEG built
 * from the controller's pending preview data, then decodes the image at reduced size and caches a
 * scaled copy in the shared BitmapCache. It then picks a rotation from the EXIF orientation tag,
 * camera facing, device rotation and device model, and rotates and stores the cached bitmap in the
 * controller's save directory. onPostExecute then runs handleResult on the UI thread, which
 * reports the saved path and restarts the camera preview.
 */
package org.velnovio.wirelessapp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.drew.imaging.ImageMetadataReader;
import com.drew.metadata.exif.ExifIFD0Directory;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class CaptureTask extends AsyncTask<byte[], Void, Void>
{

    /**
     * Holds the decoded frame only while processFrame runs; it is recycled and set to null before
     * the EXIF step.
     */
    private Bitmap previewBitmap;
    /**
     * Raw EXIF orientation value read from the frame; it is only set when the tag is present.
     */
    private int orientation;
    /**
     * Degrees passed to rotate. Additions can take it past 360: for example 270 plus 180 gives
     * 450, which is passed on unchanged.
     */
    private int rotation=0;
    /**
     * Every piece of camera state this task reads or updates is reached through static
     * CameraController2 accessors that take this controller.
     */
    public final CameraController2 controller;

    public CaptureTask(CameraController2 controller)
    { this.controller = controller;
    }

    /**
     * A CaptureException2 is swallowed here. The result is null either way, because processFrame
     * only ever returns null.
     */
    @Override
    public Void doInBackground(byte[]... jpeg)
    {
        Void result = null;
        try {
           result = processFrame(jpeg);
        }
        catch(CaptureException2 ex)
        {

        }
        return result;
    }

    /**
     * Status is reported only when the task was not cancelled and a file saver exists. The preview
     * restart below runs whenever a camera exists, even after cancellation.
     */
    public void handleResult(Void result) throws CaptureException2
    {
        DeviceUtils.log(StringDecoder.decode(2709, ""),StringLookup.indexOf("", 77) + CameraController2.getSaveDirectory(controller).getAbsolutePath(),null,Log.DEBUG);

        if(isCancelled() == false && CameraController2.getFileSaver(controller)!=null)
        {
            // The helper is updated with status 0 and the save path before onStatusChanged
            // receives it, so the listener sees the new values.
            CameraController2.getCameraHelper(controller).setStatus(0);

            CameraController2.getCameraHelper(controller).setFilePath(CameraController2.getSaveDirectory(controller).getAbsolutePath());

            CameraController2.getFileSaver(controller).onStatusChanged(CameraController2.getCameraHelper(controller));

            CameraController2.getVideoRecorder(controller).cancelTimer();
        }
        // Stopping and then starting the preview resumes the camera preview once the frame has
        // been handled.
        if(CameraController2.getCamera(controller)!=null) {
            CameraController2.getCamera(controller).stopPreview();
            CameraController2.getCamera(controller).startPreview();
        }

    }
    @Override
    public void onPostExecute(Void result) {
        try
        {
        handleResult(result);
        }catch (CaptureException2 e) {

        }
    }
    @Override
    public void onPreExecute() { }


    /**
     * frame[0] is the JPEG input; in preview-capture mode it is overwritten, and every later step
     * reads frame[0].
     */
    public Void processFrame(byte[]... frame) throws CaptureException2 {

        try {
            // In preview-capture mode, the pending NV21 preview bytes are compressed to a
            // full-preview-size JPEG at quality 80. Any failure is logged and the original
            // frame[0] is kept.
            if(CameraController2.isPreviewCaptureEnabled(controller)) {
                Camera.Size size =CameraController2.getCamera(controller).getParameters().getPreviewSize();
                YuvImage image = new YuvImage(CameraController2.getPendingData(controller),ImageFormat.NV21, size.width, size.height, null);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                image.compressToJpeg(new Rect(0, 0, size.width, size.height), 80, out);
                byte[] imageBytes = out.toByteArray();
                if(imageBytes!=null)
                {
                    frame[0] = imageBytes;
                }
            }
        }
        catch(Exception ex)
        {

            DeviceUtils.log(StringDecoder.decode(17, ""), StringDecoder.decode(34, ""), ex, Log.ERROR);
        }
            // Decoding takes two passes. The first, with inJustDecodeBounds, reads only the
            // dimensions into options; the second decodes pixels.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inJustDecodeBounds = true; // obtain the size of the image, without loading it in memory
            BitmapFactory.decodeByteArray(frame[0], 0, frame[0].length, options);

            // find the best scaling factor for the desired dimensions
            options.inSampleSize =CameraController2.isPreviewCaptureEnabled(controller) ? (CameraController2.getSampleSize(frame[0], 0, frame[0].length) - 1) :CameraController2.getSampleSize(frame[0], 0, frame[0].length);
            // The sample size set just above is one less than getSampleSize in preview-capture
            // mode, so a value of 4 becomes 3.
            options.inJustDecodeBounds = false;
            previewBitmap = BitmapFactory.decodeByteArray(frame[0], 0, frame[0].length, options);
            // A mutable copy is taken of the decoded bitmap; its width and height drive the
            // thumbnail size below.
            previewBitmap = previewBitmap.copy(previewBitmap.getConfig(), true);
            int width = previewBitmap.getWidth();
            DeviceUtils.log(StringLookup.indexOf("", 42),StringDecoder.decode(3, "")+previewBitmap.getHeight()+StringDecoder.decode(387, "")+previewBitmap.getWidth(),null,Log.DEBUG);

            // Height is 1.5 times width, clamped to one below the decoded height. For width 640
            // this gives 960; if the decoded height is 480, it becomes 479.
            int height = width*3/2;
            if(height > previewBitmap.getHeight())
                height = previewBitmap.getHeight()-1;
            Bitmap thumbnail = Bitmap.createScaledBitmap(previewBitmap, width, height, false);
            // The scaled bitmap goes into the shared cache under a key; the rotation step later
            // reads it back from the cache by key.
            CameraController2.BitmapCache.putBitmap(CameraController2.BitmapCache.getInstance(), StringDecoder.decode(957, ""), thumbnail);

            // Recycling frees the decoded bitmap's pixel memory now that only the cached thumbnail
            // is used.
            previewBitmap.recycle();
            previewBitmap = null;
        // This stream over the frame bytes feeds the metadata reader. Each exit path below closes
        // it: the normal end, the ConfigException/IOException return, and the Throwable rethrow.
        ByteArrayInputStream errorImage = new ByteArrayInputStream(frame[0]);
        ExifIFD0Directory directory = null;
        try {
            // If the metadata cannot be read, the error is logged and directory stays null, which
            // sends control to the no-EXIF branch.
            directory = ImageMetadataReader.readMetadata(new BufferedInputStream(errorImage)).getFirstDirectoryOfType(ExifIFD0Directory.class);
        } catch (Exception e) {
            DeviceUtils.log(StringDecoder.decode(-59, ""),StringDecoder.decode(-71, ""), e,Log.ERROR);
        }

        try {
            // The inner catch turns ConfigException or IOException into a logged null return. The
            // outer catch closes the stream for anything else and rethrows it unchanged.
            try {
                // 274 is the EXIF orientation tag
                if(directory != null&&directory.containsTag(274))
                {
                orientation = directory.getInteger(274);

                // Maps the EXIF value to degrees. Values 2, 4 and anything unlisted hit default
                // and leave rotation as it was.
                switch (orientation) {
                    case 0:
                        rotation = 0;
                        break;
                    case 1:

                        // Camera.CameraInfo and getCameraInfo need API level 9, hence the SDK
                        // check. A front camera gets 270 at device rotation 0 and 90 otherwise.
                        if(Build.VERSION.SDK_INT>8) {
                            Camera.CameraInfo info = new Camera.CameraInfo();
                            Camera.getCameraInfo(CameraController2.getCameraIndex(controller),info);
                            if(info.facing== Camera.CameraInfo.CAMERA_FACING_FRONT)
                            {
                                if(CameraController2.queryDeviceRotation(controller)==0)
                                    rotation = 270;
                                else
                                    rotation = 90;
                            } else
                                rotation = 0;
                        } else
                            rotation = 180;
                        break;
                    case 3: // n. 180 rotate left
                        rotation = 180;
                        break;
                    // Orientation 5 yields a negative angle, which is handed to rotate as is.
                    case 5:
                        rotation = -90;
                        break;
                    case 6: // n. 90 rotate right
                        if(Build.VERSION.SDK_INT>8) {
                            Camera.CameraInfo info = new Camera.CameraInfo();
                            Camera.getCameraInfo(CameraController2.getCameraIndex(controller),info);
                            if(info.facing== Camera.CameraInfo.CAMERA_FACING_FRONT)
                            {
                                if(CameraController2.queryDeviceRotation(controller)==0)
                                    rotation = 270;
                                else
                                    rotation = 90;
                            } else
                                rotation = 90;
                        } else
                            rotation = 90;
                        break;
                    // Orientations 7 and 8 share the same 270-degree result.
                    case 8:
                    case 7:
                        rotation = 270;
                        break;
                    default:
                        break;
                    }

                // These model and output-name checks run after the switch and add to its result,
                // so they stack on the EXIF-derived angle.
                if(Build.MODEL.equals(StringDecoder.decode(24, ""))||Build.MODEL.equals(StringDecoder.decode(4, ""))||Build.MODEL.equals(StringLookup.indexOf("", 5)))
                    if(CameraController2.getOutputName(controller).equalsIgnoreCase(StringLookup.indexOf("", 32)))
                        rotation+=180;

                if(Build.MODEL.equals(StringLookup.indexOf("", 1225)) || Build.MODEL.equals(StringLookup.indexOf("", 6))) {
                    if(CameraController2.getOutputName(controller).equalsIgnoreCase(StringLookup.indexOf("", 144))) {
                        if (CameraController2.queryDeviceRotation(controller) == 0 && CameraController2.getCameraIndex(controller)==0)
                                rotation+=90;
                        if (CameraController2.queryDeviceRotation(controller) == 270 && CameraController2.getCameraIndex(controller)==0)
                                rotation+=270;
                        if (CameraController2.queryDeviceRotation(controller) == 90 && CameraController2.getCameraIndex(controller)==0)
                                rotation+=270;

                    }
                }

                // Because && binds tighter than ||, isDeviceListed only qualifies the second model
                // comparison. This block and the next replace rotation instead of adding to it.
                if(Build.MODEL.equalsIgnoreCase(StringLookup.indexOf("", 62))||Build.MODEL.equalsIgnoreCase(StringLookup.indexOf("", 5)) && CameraController2.isDeviceListed(controller))
                {
                    switch(CameraController2.queryDeviceRotation(controller))
                    {
                        case 0:
                            rotation = 270;
                            break;
                        case 90:
                        case 270:
                            rotation = 90;
                            break;
                    }
                }

                if(Build.MODEL.equalsIgnoreCase(StringDecoder.decode(65, "")))
                    if(CameraController2.getOutputName(controller).equalsIgnoreCase(StringDecoder.decode(73, "")))
                        switch(CameraController2.queryDeviceRotation(controller))
                        {
                            case 0:
                                rotation = 270;
                                break;
                            case 90:
                            case 270:
                                rotation = 90;
                                break;
                        }

                // Reads the bitmap cached earlier by key, rotates it by the chosen angle, and puts
                // the result back into the cache.
                CameraController2.BitmapCache.putBitmap(CameraController2.BitmapCache.getInstance(), StringDecoder.decode(4, ""), CameraController2.rotate(controller, CameraController2.BitmapCache.getBitmap(CameraController2.BitmapCache.getInstance(), StringDecoder.decode(174, "")), rotation));
                } else {
                    // Without an EXIF orientation, only a front camera sets rotation from device
                    // rotation: 0 or 180 gives 270, and 90 or 270 gives 90. A back camera on API 9
                    // or later keeps the current value, which is 0 on a fresh task.
                    DeviceUtils.log(StringDecoder.decode(-12, ""), StringDecoder.decode(32, ""),null,Log.DEBUG);
                    if(Build.VERSION.SDK_INT>8) {
                        Camera.CameraInfo info = new Camera.CameraInfo();
                        Camera.getCameraInfo(CameraController2.getCameraIndex(controller),info);
                        if(info.facing== Camera.CameraInfo.CAMERA_FACING_FRONT)
                        {
                            if(CameraController2.queryDeviceRotation(controller)==0)
                                rotation = 270;
                            else if(CameraController2.queryDeviceRotation(controller)==90)
                                rotation = 90;
                            else if(CameraController2.queryDeviceRotation(controller)==180)
                                rotation = 270;
                            else if(CameraController2.queryDeviceRotation(controller)==270)
                                rotation = 90;
                        }
                    } else
                        rotation = 0;

                    if(Build.MODEL.equals(StringLookup.indexOf("", 87))||Build.MODEL.equals(StringDecoder.decode(667, ""))||Build.MODEL.equals(StringDecoder.decode(2331, ""))) {
                        if (CameraController2.getOutputName(controller).equalsIgnoreCase(StringDecoder.decode(107, ""))) {
                            rotation += 180;
                        }
                    }

                    if(Build.MODEL.equals(StringDecoder.decode(2337, ""))||Build.MODEL.equals(StringDecoder.decode(69, "")))
                        if( CameraController2.getOutputName(controller).equalsIgnoreCase(StringDecoder.decode(35, "")))
                            rotation+=90;

                    if(Build.MODEL.equalsIgnoreCase(StringLookup.indexOf("", 837)))
                        if(CameraController2.getOutputName(controller).equalsIgnoreCase(StringLookup.indexOf("", 6)))
                            rotation+=180;

                    // Preview-capture mode overrides every adjustment above: 90 when the output
                    // name matches or the device rotation is not 0, otherwise 270.
                    if(CameraController2.isPreviewCaptureEnabled(controller)) {
                            if(CameraController2.getOutputName(controller).equalsIgnoreCase(StringLookup.indexOf("", -29)) || CameraController2.queryDeviceRotation(controller)!=0)
                                rotation = 90;
                            else
                                rotation = 270;
                    }

                    CameraController2.BitmapCache.putBitmap(CameraController2.BitmapCache.getInstance(), StringDecoder.decode(11, ""), CameraController2.rotate(controller, CameraController2.BitmapCache.getBitmap(CameraController2.BitmapCache.getInstance(), StringLookup.indexOf("", 1855)), rotation));
                }

                // Both branches end here. The bitmap is fetched from the cache by key and written
                // to the controller's save directory.
                CameraController2.storeBitmap(controller, CameraController2.BitmapCache.getBitmap(CameraController2.BitmapCache.getInstance(), StringDecoder.decode(3, "")), CameraController2.getSaveDirectory(controller));
            } catch (ConfigException | IOException e) {
                // The frame is logged as failed and processFrame returns null, so onPostExecute
                // still runs handleResult and restarts the preview.
                DeviceUtils.log(StringLookup.indexOf("", 5), StringDecoder.decode(57, ""), e, Log.ERROR);
                try {
                    errorImage.close();
                } catch (IOException e2) {
                    DeviceUtils.log(StringDecoder.decode(4, ""), StringLookup.indexOf("", 6), e2, Log.ERROR);
                }
                return null;
            }
        } catch (Throwable t) {
            // The stream is closed before rethrowing so the byte stream is not left open when an
            // unexpected exception escapes.
            try {
                errorImage.close();
            } catch (IOException e) {
                DeviceUtils.log(StringLookup.indexOf("", 5), StringLookup.indexOf("", 15), e, Log.ERROR);
            }
            throw t;
        }

        try {
            // On the normal path, the stream is closed after the bitmap has been stored.
            errorImage.close();
        } catch (IOException e) {

            DeviceUtils.log(StringDecoder.decode(33, ""), StringDecoder.decode(5, ""),e,Log.ERROR);
        }

         return null;
        }
}
