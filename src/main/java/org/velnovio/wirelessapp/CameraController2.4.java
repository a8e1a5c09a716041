package org.velnovio.wirelessapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Controls the device camera through the legacy {@link Camera} API.
 */
@Deprecated
public class CameraController2 implements View.OnTouchListener,
        Connectable {

    public static final String EMPTY = "";

    private WirelessEvent cameraHelper;
    private Camera camera;
    private ResultCallback3 listener;
    public int orientation;
    private CameraEventHandler handler;
    private ImageView imageView;
    private FrameLayout frameLayout;
    private ScaleGestureDetector scaleDetector;
    private RelativeLayout rootLayout;
    private BitmapCache eventHandler;
    private MediaPlayer mediaPlayer = null;
    private boolean capturing = false;
    private boolean focusing = false;
    private String statusMessage = "";
    private boolean paused = false;
    private Context context;
    private RetryTimer cameraSettings;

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
}
