package org.velnovio.wirelessapp;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Deprecated
public class CameraController2 implements View.OnTouchListener, Connectable {
    public static final String EMPTY = "";
    private WirelessEvent cameraHelper;
    private Camera camera;
    private PreviewSurface preview;
    private EventSink listener;
    private int cameraIndex;
    private String flashMode;
    public int orientation;
    private View overlayView;
    private CameraEventHandler handler;
    private ImageView imageView;
    private FrameLayout frameLayout;
    private BitmapCache eventHandler;
    private boolean focusing = false;
    private boolean focusLocked = false;
    private String errorLog = "";
    private boolean focusSupported = false;
    private Context context;
    private RetryTimer cameraSettings;

    public void takePicture() {
        if (Integer.parseInt("") == 0) {
            this.handler.removeMessages(100);
        }
        DeviceUtils.log(StringDecryptor.indexOf("", 5), StringDecoder.startsWith(-4 - 61, ""), null, 3);
        this.cameraSettings.restartTimer(RetryTimer.TIMEOUT);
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
                            this.camera.autoFocus(autoFocusCallback);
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
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    }
}
