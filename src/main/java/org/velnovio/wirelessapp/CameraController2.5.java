package org.velnovio.wirelessapp;

import android.content.Context;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.ImageView;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Deprecated
public class CameraController2 implements View.OnTouchListener, Connectable {

    private static final long MIN_KBYTES_FOR_STARTING_CAMERA = 32 * 1024;

    public static final String EMPTY = "";
    private View overlayView;

    private BitmapCache eventHandler;
    private Context context;
    private Camera camera;
    private ImageView imageView;
    private int rotation;
    private boolean capturing = false;

    private OrientationEventListener orientationListener;
    private boolean focusLocked = false;

    public AudioManager audioManager = null;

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


}
