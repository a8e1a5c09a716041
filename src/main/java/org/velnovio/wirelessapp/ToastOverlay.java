/*
 * Ties a CameraRecorder and a VideoThumbnailLoader together and relays their results to one
 * ResultCallback3 listener. The constructor registers this object as the recorder's callback and
 * gives the loader an anonymous callback. show3 starts recording into a FrameLayout on API 21 and
 * above, and one second later refresh calls stopRecording2. In onStatusChanged, level 0 shows a
 * toast and, two seconds later, asks the loader to load the named video. Any other level goes to
 * the listener and is shown as a toast of the event message. When the loader reports, its level is
 * copied into a new WirelessEvent, the recorder is stopped, and the listener is told.
 */
package org.velnovio.wirelessapp;

import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

public class ToastOverlay implements ResultCallback3 {

    /**
     * A static accessor so the anonymous Runnable in onStatusChanged can reach the loader.
     */
    public static VideoThumbnailLoader getMessageHandler(ToastOverlay toastOverlay) {
        return toastOverlay.messageHandler;
    }

    private VideoThumbnailLoader messageHandler;
    /**
     * Shared by both callbacks. setListener and attachListener each simply replace it, so only the
     * last one set is notified.
     */
    public ResultCallback3 listener;
    private CameraRecorder windowManager = new CameraRecorder();
    private int state = -1;
    private String tag;
    /**
     * The default of 5000 stays local until setTimeoutMs is called; only then does a value reach
     * the recorder.
     */
    private long timeoutMs = 5000;

    public ToastOverlay() {
        windowManager.setCallback(this);
        messageHandler = new VideoThumbnailLoader();
        // The loader's result is not forwarded as is. A new WirelessEvent carries the same level,
        // with a name chosen by whether that level is 0.
        messageHandler.setCallback(new ResultCallback4() {
            @Override
            public void onResult(ServiceStatus warning) {
                try {
                    ServiceStatus warning1 = new WirelessEvent();
                    warning1.setLevel(warning.getLevel());
                    if (warning1.getLevel() == 0) {
                        Log.d(StringDecryptor.indexOf("", -1), StringDecoder.startsWith(164, ""));
                        warning1.setName(StringDecryptor.indexOf("", 549));
                    } else {
                        Log.d(StringDecryptor.indexOf("", 36), StringDecoder.startsWith(37, ""));
                        warning1.setName(StringDecoder.startsWith(4, ""));
                    }
                    // The recorder is stopped before the listener hears the result, so listeners
                    // see recording already ended.
                    if (ToastOverlay.getWindowManager(ToastOverlay.this) != null) {
                        ToastOverlay.getWindowManager(ToastOverlay.this).stop();
                    }
                    if (listener != null) {
                        listener.onStatusChanged(warning1);
                    }
                } catch (ParseException7 e) {

                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    public static CameraRecorder getWindowManager(ToastOverlay toastOverlay) {
        return toastOverlay.windowManager;
    }

    public void setVisible(boolean visible) {
    }

    public void setListener(ResultCallback3 listener) {
        try {
            this.listener = listener;
        } catch (ParseException7 e) {

        }
    }

    public void refresh() {
        try {
            Log.d(StringDecoder.startsWith(4, ""), StringDecoder.startsWith(5, ""));
            windowManager.stopRecording2();
        } catch (ParseException7 e) {

        }
    }


    @Override
    public void onFinished() {
    }

    public void attachListener(ResultCallback3 listener) {
        try {
            this.listener = listener;
        } catch (ParseException7 e) {

        }
    }

    public void stop() {
        try {
            windowManager.stop();
        } catch (ParseException7 e) {

        }
    }

    public void show3(String tag, FrameLayout frameLayout) {
        this.tag = tag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            windowManager.startRecording(tag, -1, frameLayout);
        }
        // A no-argument Handler binds to the calling thread's Looper, so show3 must run on a
        // thread that has one. Refresh is scheduled even below API 21, where no recording was
        // started.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    refresh();
                } catch (ParseException7 e) {

                }
            }
        }, 1000);
    }

    public void setTimeoutMs(long timeoutMs) {
        try {
            this.timeoutMs = timeoutMs;
            // The value is stored locally for getTimeoutMs and also pushed to the recorder as its
            // delay.
            this.windowManager.setDelayMillis(timeoutMs);
        } catch (ParseException7 e) {

        }
    }

    public long getTimeoutMs() {
        return timeoutMs;
    }

    @Override
    public void onStatusChanged(ServiceStatus warning) {
        // The cast runs outside any try block, so a ServiceStatus that is not a WirelessEvent
        // throws ClassCastException to the caller.
        WirelessEvent ev = (WirelessEvent) warning;
        int level = ev.getLevel();
        Log.d(StringDecoder.startsWith(18, ""), StringDecoder.startsWith(112, ""));
        Log.d(StringDecoder.startsWith(184, ""), StringDecryptor.indexOf("", 87) + level);
        Log.d(StringDecryptor.indexOf("", 49), StringDecoder.startsWith(90, "") + ev.getName());
        // Level 0 does not notify the listener directly; it is notified only after the loader
        // finishes, through the constructor's callback.
        if (level == 0) {
            String videoName = ev.getName();
            Log.d(StringDecoder.startsWith(51 * 31, ""), StringDecoder.startsWith(55, "") + videoName);
            Toast.makeText(WirelessApplication.getAppContext(), StringDecryptor.indexOf("", 46 - -28), Toast.LENGTH_LONG).show();
            // videoName is captured for the delayed load, which runs two seconds after the toast
            // on the calling thread's Looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        ToastOverlay.getMessageHandler(ToastOverlay.this).loadVideo(WirelessApplication.getAppContext(), videoName);
                    } catch (ParseException7 e) {

                    }
                }
            }, 2000);
        } else {
            try {
                // Non-zero levels reach the listener before the toast is shown, and any exception
                // from either is printed rather than thrown.
                if (listener != null) {
                    listener.onStatusChanged(ev);
                }
                Log.d(StringDecryptor.indexOf("", 245), StringDecoder.startsWith(117, "") + ev.getMessage());
                Toast.makeText(WirelessApplication.getAppContext(), ev.getMessage(), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
