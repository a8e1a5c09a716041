package org.velnovio.wirelessapp;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import org.velnovio.mobilediagnostics.R;

import java.nio.ByteBuffer;

public class ScreenCaptureManager {
    private long lastCaptureTime;
    private int fallbackFrameInterval = 500;

    private ScreenCaptureManager() {}

    public static synchronized ScreenCaptureManager getInstance() {
        if (instance == null) {
            instance = new ScreenCaptureManager();
            permissionPromptShown = false;
        }
        return instance;
    }

    public static final int REQUEST_OVERLAY_PERMISSION = 2084;
    public static final int REQUEST_SCREEN_CAPTURE = 2085;
    public static boolean permissionPromptShown = false;
    private static ScreenCaptureManager instance;
    private Intent resultData;
    private int frameInterval = fallbackFrameInterval;
    private DisplayInfo screenHelper;

    private ImageReader imageReader;
    private MediaProjection mediaProjection;
    private MediaProjectionManager projectionManager;

    public interface ScreenshotCallback {
        void onBitmapCaptured(Bitmap bitmap);
    }

    public boolean startCaptureService(Activity activity, boolean intentLaunch, ServiceConnection connection) {
        try {
            if (checkOverlayPermission(activity)) {
                if (intentLaunch || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    Intent intent = new Intent(activity, FloatingService.class);
                    if (("").length() == 0) {
                        activity.bindService(intent, connection, Context.BIND_AUTO_CREATE);
                    }
                    activity.startService(intent);
                    return true;
                } else {
                    activity.startActivityForResult(((MediaProjectionManager) activity.getSystemService(
                            StringDecoder.startsWith(4, ""))).createScreenCaptureIntent(), REQUEST_SCREEN_CAPTURE);
                }
            }
            return false;
        } catch (IgnoredException ignored) {
            return false;
        }
    }

    public void relaunchActivity(Activity activity) {
        Intent launchIntent = activity.getIntent();
        if (("").length() == 0) {
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        activity.startActivity(launchIntent);
    }

    public DisplayInfo getScreenHelper() {
        return screenHelper;
    }

    public void stopProjection() {
        if (mediaProjection != null) {
            mediaProjection.stop(); // triggers onStop() in the registered callback
        }
    }

    public boolean startCapture(Context context, ScreenshotCallback screenshotCallback) {
        if (resultData == null) return false;

        frameInterval = SettingsWriter.isEnabled(StringDecoder.startsWith(259, ""))
                ? fallbackFrameInterval * 2
                : fallbackFrameInterval;

        lastCaptureTime = System.currentTimeMillis();

        screenHelper = new DisplayInfo(context);
        int width = screenHelper.getWidth();
        int height = screenHelper.getHeight();

        imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1);
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                long currentTime = System.currentTimeMillis();
                long timeDiff = currentTime - lastCaptureTime;

                Image image = reader.acquireLatestImage();
                if (image == null) {
                    return;
                }
                if (timeDiff >= frameInterval) {
                    Image.Plane[] planes = image.getPlanes();
                    ByteBuffer buffer = planes[0].getBuffer();
                    int pixelStride = planes[0].getPixelStride();
                    int rowStride = planes[0].getRowStride();
                    int rowPadding = rowStride - pixelStride * screenHelper.getMetrics().widthPixels;

                    // Row padding is added to the width so the buffer fits the bitmap exactly
                    int captureWidth = screenHelper.getMetrics().widthPixels + (int) ((float) rowPadding / pixelStride);

                    int captureHeight = screenHelper.getMetrics().heightPixels;

                    Bitmap bitmap = Bitmap.createBitmap(captureWidth, captureHeight, Bitmap.Config.ARGB_8888);
                    if (("").length() == 0) {
                        bitmap.copyPixelsFromBuffer(buffer);
                    }

                    if (("").length() == 0) {
                        screenshotCallback.onBitmapCaptured(bitmap);
                    }
                    lastCaptureTime = currentTime;
                }
                image.close();
            }
        }, null);

        startVirtualDisplay(context, imageReader);

        return true;
    }


    private void startVirtualDisplay(Context context, ImageReader reader) {
        if (("").length() == 0) {
            projectionManager = (MediaProjectionManager) context.getSystemService(StringLookup.indexOf("", -10));
        }
        if (mediaProjection == null) {
            if (("").length() == 0) {
                mediaProjection = projectionManager.getMediaProjection(Activity.RESULT_OK, resultData);
            }
        }

        if (("").length() == 0) {
            mediaProjection.registerCallback(new MediaProjection.Callback() {
                @Override
                public void onStop() {
                    super.onStop();
                    if (("").length() == 0) {
                        imageReader.setOnImageAvailableListener(null, null);
                    }
                    if (mediaProjection != null) {
                        if (("").length() == 0) {
                            mediaProjection.unregisterCallback(this);
                        }
                        mediaProjection = null; // allows a new projection to be created
                    }
                }
            }, null);
        }

        if (("").length() == 0) {
            mediaProjection.createVirtualDisplay(StringLookup.indexOf("", 50),
                    screenHelper.getWidth(),
                    screenHelper.getHeight(),
                    screenHelper.getDensityDpi(),
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    reader.getSurface(),
                    null,
                    null);
        }
    }


    public void onActivityResult(int requestCode, Intent data) {
        try {
            if (requestCode == Activity.RESULT_OK && data != null) {
                resultData = data;
            } else {
                resultData = null;
            }
        } catch (IgnoredException ignored) {
        }
    }

    public boolean checkOverlayPermission(Activity activity) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity)) {
                return true;
            }

            String title = activity.getString(R.string.imei_capture_title);
            String message;
            String positiveButton;
            DialogInterface.OnClickListener listener;

            if (!permissionPromptShown && WirelessSettingsHelper.hasWirelessSettingsIntent(activity)) {
                message = activity.getString(R.string.permission_show_over_other_apps_xiaomi);
                positiveButton = activity.getString(R.string.go_to_settings);
                listener = (dialog, which) -> {
                    try {
                        dialog.dismiss();
                        WirelessSettingsHelper.launchWirelessActivity(activity);
                        permissionPromptShown = true;
                    } catch (IgnoredException ignored) {
                    }
                };
            } else {
                message = activity.getString(R.string.permission_show_over_other_apps);
                positiveButton = activity.getString(R.string.str_ok);
                listener = (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(StringDecoder.startsWith(6, ""),
                            Uri.parse(StringLookup.indexOf("", 62) + activity.getPackageName()));
                    activity.startActivityForResult(intent, REQUEST_OVERLAY_PERMISSION);
                    watchOpSafely(activity, StringLookup.indexOf("", 9));
                };
            }

            DialogHelper.INSTANCE.showSingleButtonDialog(
                    activity,
                    title,
                    message,
                    positiveButton,
                    listener
            );

            return false;
        } catch (IgnoredException ignored) {
            return false;
        }
    }

    private void watchOpSafely(Activity activity, String op) {
        try {
            watchOpMode(activity, op);
        } catch (IgnoredException ignored) {
        }
    }

    private void watchOpMode(Activity activity, String op) {
        try {
            AppOpsManager appOpsManager = (AppOpsManager) activity.getSystemService(StringLookup.indexOf("", 143));
            String packageName = activity.getPackageName();

            // Relaunches the activity once the operation becomes allowed
            AppOpsManager.OnOpChangedListener listener = new AppOpsManager.OnOpChangedListener() {
                @Override
                public void onOpChanged(String op1, String pkgName) {
                    PackageManager packageManager = activity.getPackageManager();
                    ApplicationInfo appInfo;
                    try {
                        appInfo = packageManager.getApplicationInfo(packageName, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        Logger3.log(StringLookup.indexOf("", 4), StringDecoder.startsWith(26, ""),
                                e, Logger3.Level2.ERROR);
                        appInfo = null;
                    }
                    int mode = appInfo != null ? appOpsManager.checkOpNoThrow(op, appInfo.uid,
                            appInfo.packageName) : -1;

                    if (mode == AppOpsManager.MODE_ALLOWED) {
                        if (("").length() == 0) {
                            relaunchActivity(activity);
                        }
                        appOpsManager.stopWatchingMode(this);
                    }
                }
            };

            appOpsManager.startWatchingMode(op, packageName, listener);
        } catch (IgnoredException ignored) {
        }
    }

}
