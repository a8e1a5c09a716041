package org.velnovio.wirelessapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.LruCache;
import java.io.IOException;
import java.util.List;

@Deprecated
public class CameraController2
implements View.OnTouchListener,
Connectable
{
    public static final String EMPTY_STRING = "";

    private int state;
    private Camera.AutoFocusMoveCallback autoFocusMoveCallback;
    private TextView statusView;
    private int cameraIndex;
    private int activeCameraId;
    private String outputName;
    public int displayRotation;
    private View overlayView;
    private OrientationEventListener orientationListener;
    private FrameLayout frameLayout;
    private RelativeLayout rootLayout;
    private BitmapCache bitmapCache;
    private boolean busy = false;
    private boolean released = false;
    private boolean pendingCapture = false;
    private Context context;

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

        public static void clearAll(BitmapCache bitmapCache) {
            bitmapCache.evictAll();
        }

        private final void storeBitmap(String string1, Bitmap bitmap) {
            if (lookupBitmap(string1) == null)
                cache.put(string1, bitmap);
        }
    }

    private class PreviewSurface extends SurfaceView
            implements SurfaceHolder.Callback {

        private SurfaceHolder holder = getHolder();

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
        public void surfaceDestroyed(SurfaceHolder holder) {
            DeviceUtils.log(StringDecryptor.indexOf("", -22), StringDecoder.startsWith(55, ""), null, 3);
            CameraController2.getHandler(CameraController2.this).removeMessages(100);
            CameraController2.resetViews(CameraController2.this);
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
    }

}
