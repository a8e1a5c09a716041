/*
 * Shows a floating overlay while the screen is captured and each frame is run through
 * ImeiTextRecognizer, then reports one outcome. onCreate inflates the overlay and pins it near the
 * top-right. onStartCommand makes the service foreground and starts capture. The first recognizer
 * result that counts (timeout, IMEI found, or error) calls startSession. That stops the
 * projection, sets the shared `active` flag so later frames and results are ignored, and
 * re-centres the overlay. After three seconds it stops the service and passes the outcome to the
 * callback set through LocalBinder.
 */
package org.velnovio.wirelessapp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import java.util.List;

import org.velnovio.wirelessapp.CaptureCallback.AlertType;

import org.velnovio.mobilediagnostics.R;

public class FloatingService extends Service implements View.OnTouchListener{
    public static final String TAG = "";
    private WindowManager windowManager;
    private View floatingView;
    private LinearLayout container;
    private TextView messageView;
    private WindowManager.LayoutParams layoutParams = null;
    /**
     * Pointer and window positions saved on ACTION_DOWN; ACTION_MOVE adds the finger's travel
     * since then to the saved window position.
     */
    private float touchStartX, touchStartY;
    private int startWindowX, startWindowY;
    /**
     * False while capturing; startSession sets it true, which blocks any further frames and
     * pending results from starting a second session.
     */
    private boolean active;
    private final IBinder binder = new LocalBinder();
    private CaptureCallback callback;
    private ScreenCaptureManager screenCapturer;
    /**
     * Measured from createdTime, which is set in onCreate, not from the start command.
     */
    private long timeoutMillis = 15000;
    private long createdTime;

    /**
     * Hands the running instance to a client bound in the same process so it can call setCallback.
     */
    public class LocalBinder extends Binder {
        public FloatingService getService() {
            return FloatingService.this;
        }
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createdTime = System.currentTimeMillis();
        ThemeHelper.applyTheme(this);
        screenCapturer = ScreenCaptureManager.getInstance();
        windowManager = getSystemService(WindowManager.class);
        createFloatingView();
        layoutParams = createLayoutParams();
        // The overlay is added here, before onStartCommand runs, so it is on screen before capture
        // starts.
        windowManager.addView(floatingView, layoutParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the overlay was never inflated before the service
        // is destroyed.
        if (floatingView != null)
            windowManager.removeView(floatingView);
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        ensureNotificationChannel();
        final Intent notificationIntent = new Intent(this, ImeiReadActivity.class);
        // Tapping the notification opens ImeiReadActivity.
        final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        final Notification notification = new NotificationCompat.Builder(this, StringLookup.indexOf("",3))
                .setContentTitle(StringLookup.indexOf("",20))
                .setContentText(StringLookup.indexOf("",5))
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentIntent(pendingIntent)
                .build();
        // The service becomes foreground with notification id 1 before requestCapture starts the
        // projection.
        startForeground(1, notification);
        requestCapture();
        // If the system kills the service, it is not recreated, so a capture session is not
        // restarted on its own.
        return START_NOT_STICKY;
    }

    private WindowManager.LayoutParams createLayoutParams() {
        // Not focusable and not touch-modal, so key input and touches outside the overlay still
        // reach the app underneath.
        final int layoutParamFlags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        // API 26 and later need TYPE_APPLICATION_OVERLAY for app overlays; older releases use
        // TYPE_PHONE.
        final int layoutParamType = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, layoutParamType, layoutParamFlags, PixelFormat.TRANSLUCENT);
        // Starts in the top-right corner, 60 px down; showMessage later changes both gravity and
        // y.
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        params.y = 60;
        return params;
    }

    private void ensureNotificationChannel() {
        // Notification channels exist only from API 26, so older releases skip this and use the
        // builder's channel id unused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    StringDecoder.startsWith(57,""), StringDecoder.startsWith(3,""), NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(channel);
        }
    }

    private void createFloatingView(){
        floatingView = LayoutInflater.from(this).inflate(R.layout.layout_floating_head, null);
        container = floatingView.findViewById(R.id.llContainerFHead);
        messageView = floatingView.findViewById(R.id.tvAssistedMessage);
        container.addView(DeviceChecks.createAssetView(getApplicationContext(), StringLookup.indexOf("", 5)));
    }

    /**
     * Must be called before a frame yields IMEIs; while callback is null, found results are
     * ignored and capture keeps running.
     */
    public void setCallback(CaptureCallback callback){
        try{
            this.callback = callback;
        } catch(CaptureConfigException e){
        }
    }

    // Captures the screen and hands each frame to the recognizer until a result is shown.
    private void requestCapture(){
        // Cleared so a new start command processes frames again.
        active = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            screenCapturer.startCapture(this, bitmap -> { if (!active) { ImeiTextRecognizer.recognizeBitmap(bitmap, new CaptureCallback(){
                @Override
                public void onResult(final AlertType alertType, final List<String> imeiList) {
                    // Timeout is tested before success, so any result after 15000 ms ends the
                    // session as TIMEOUT even if IMEIs were read. For example, a result at 16000
                    // ms gives 16000 > 15000. Unlike FOUND, TIMEOUT does not need a callback.
                    if (!active && isTimedOut())
                        safeStart(FloatingService.this, AlertType.TIMEOUT, null);
                    else if (!active && !imeiList.isEmpty() && callback != null) {
                        Logger3.log(StringLookup.indexOf("",1715),StringDecoder.startsWith(-27,"")+imeiList.toString());
                        safeStart(FloatingService.this, AlertType.FOUND, imeiList);
                    }
                }
                @Override
                public void onError(final String error) {
                    // While the setting read here is false, the error is not reported and another
                    // setting is set to true instead. Only when it reads true is the error logged
                    // and the session ended with ERROR.
                    if(!SettingsWriter.getBoolean(StringDecoder.startsWith(0xBAD,""))){
                        SettingsWriter.putBoolean(StringDecoder.startsWith(131, ""), true);
                    }
                    else{
                        Logger3.log(StringLookup.indexOf("",5),StringLookup.indexOf("",4)+error);
                        if (!active)
                            safeStart(FloatingService.this, AlertType.ERROR, null);
                    }

                }
            }); } });
    }

    /**
     * The projection is stopped first so no new frames arrive, then `active` is set so results
     * already in flight are dropped.
     */
    private void startSession(final CaptureCallback.AlertType alertType, final List<String> imeiList){
        screenCapturer.stopProjection();
        active = true;
        showMessage(alertType, imeiList);
    }

    public static void safeStart(final FloatingService service, final CaptureCallback.AlertType alertType, final List<String> imeiList){
        try{
            service.startSession(alertType, imeiList);
        } catch(CaptureConfigException e){
        }
    }

    private void showMessage(final CaptureCallback.AlertType alertType, final List<String> imeiList){
        if (floatingView == null)
            return;
        messageView.setVisibility(View.GONE);
        // Centres the overlay vertically. For a 2000 px tall screen, midScreen is 1000 and y
        // becomes 900.
        final int midScreen = screenCapturer.getScreenHelper().getMetrics().heightPixels / 2;
        layoutParams.y = midScreen - 100;
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        windowManager.updateViewLayout(floatingView, layoutParams);
        container.removeAllViews();
        container.addView(DeviceChecks.createAssetView( getApplicationContext(), StringLookup.indexOf("", 6)));
        SettingsWriter.putBoolean(StringLookup.indexOf("", 85),false);
        // Recognizer state is reset so a later capture starts fresh.
        ImeiTextRecognizer.resetProcessing();
        Logger3.log(StringLookup.indexOf("",54),StringLookup.indexOf("",67));
        // The Handler binds to the calling thread's Looper. After 3000 ms the service stops, which
        // removes the overlay in onDestroy, and the outcome goes to the callback. ERROR goes to
        // onError; FOUND and TIMEOUT go to onResult, and TIMEOUT passes a null list.
        new Handler().postDelayed(() -> {
            stopSelf();
            Logger3.log(StringDecoder.startsWith(142,""),StringDecoder.startsWith(169,"")+alertType);
            if (callback != null)
                if (alertType == CaptureCallback.AlertType.ERROR)
                    callback.onError(StringDecoder.startsWith(27*49,""));
                else{
                    Logger3.log(StringLookup.indexOf("",159),StringLookup.indexOf("",3)+alertType+StringDecoder.startsWith(29,"")+(imeiList == null ? StringDecoder.startsWith(4,"") : imeiList));
                    callback.onResult(alertType, imeiList);
                }
        }, 3000);
    }

    private boolean isTimedOut(){
        final long curTime = System.currentTimeMillis();
        // Strictly greater, so exactly 15000 ms elapsed is not yet a timeout.
        return ((curTime - createdTime) > timeoutMillis);
    }


    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Drags the overlay. If y starts at 60 and the finger moves from raw y 300 to 340, y
        // becomes 100. ACTION_UP is consumed without moving the overlay, and any other action
        // returns false so it is not consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startWindowX = layoutParams.x;
                startWindowY = layoutParams.y;
                touchStartX = event.getRawX();
                touchStartY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                layoutParams.x = startWindowX + (int) (event.getRawX() - touchStartX);
                layoutParams.y = startWindowY + (int) (event.getRawY() - touchStartY);
                windowManager.updateViewLayout(floatingView, layoutParams);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public boolean onUnbind(final Intent intent) {
        // Returns the superclass result, which controls whether onRebind is called when a client
        // binds again.
        try{
            return super.onUnbind(intent);
        } catch(CaptureConfigException e){
            return false;
        }

    }

    @Override
    public void onRebind(final Intent intent) {
        try{
            super.onRebind(intent);
        } catch(CaptureConfigException e){

        }

    }
}
