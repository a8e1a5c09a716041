/*
 * Turns touch events on a view, or on an activity's root view, into gesture callbacks.
 * attachToActivity hands the root view to attachTouchListener. Its listener passes every event to
 * a single GestureDetector, which getOrCreateDetector builds lazily when createDetector calls it.
 * On a double tap the detector fills the shared gestureData once and hands it to the callback, and
 * single and double taps are both logged.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureHandler {

    /**
     * Passed as the log tag on every message sent through log.
     */
    private static final String TAG = "";
    private GestureDetector detector;
    /**
     * Built on the first double tap that has a callback, then reused, so every later double tap
     * delivers this same ServiceStatus object.
     */
    private ServiceStatus gestureData = null;

    public static void logMessage( GestureHandler handler,String msg){
        try {
            handler.log(msg);
        } catch (TimeoutException3 ignored) {
        }
    }

    private void log(String msg){
        try {
            DeviceUtils.log(TAG, msg, null, Log.INFO);
        } catch (TimeoutException3 ignored) {
        }
    }

    /**
     * Returns null only if getOrCreateDetector throws TimeoutException3.
     */
    public static GestureDetector createDetector(GestureHandler handler,Context context
            , ResultCallback3 resultCallback){
        try {
            return handler.getOrCreateDetector(context,resultCallback);
        } catch (TimeoutException3 ignored) {
        }
        return null;
    }

    public static ServiceStatus getGestureData(GestureHandler handler){
        return handler.gestureData;
    }

    public static ServiceStatus setGestureData(GestureHandler handler,ServiceStatus gesture){
        try {
            handler.gestureData = gesture;
            return gesture;
        } catch (TimeoutException3 ignored) {
        }
        return null;
    }

    /**
     * The detector is created once per handler, so the context and resultCallback of the first
     * call are kept for good; a later call with another callback still reports to the first one.
     */
    private GestureDetector getOrCreateDetector(Context context,ResultCallback3 resultCallback) {
        if(detector == null) {
            detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onDoubleTap(MotionEvent e) {

                            if (resultCallback != null) {
                                // Level 0 and the name from StringDecryptor are set only when the
                                // status is first built; later double taps pass the existing
                                // object unchanged.
                                if (getGestureData(GestureHandler.this) == null) {
                                    setGestureData( GestureHandler.this, new ServiceStatus());
                                    getGestureData( GestureHandler.this).setLevel(0);
                                    getGestureData( GestureHandler.this).setName(StringDecryptor.startsWith(854 / 182, ""));
                                }
                                resultCallback.onStatusChanged(getGestureData(GestureHandler.this));
                            }
                            GestureHandler.logMessage(GestureHandler.this, StringDecoder.indexOf("", 471 / 104));
                            return true;
                        }

                        @Override
                        public boolean onSingleTapConfirmed(MotionEvent e) {
                            GestureHandler.logMessage(GestureHandler.this, StringDecoder.indexOf("", 41 - (-20)));
                            return super.onSingleTapConfirmed(e);
                        }
                    }
            );
        }
        return detector;
    }
    public void attachTouchListener(View target, ResultCallback3 callback){
        if(target != null) {
            target.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Integer.parseInt("0") is 0, so the target's own context is always used.
                    // Returning true consumes every event, so the view's own touch handling does
                    // not run.
                    createDetector(GestureHandler.this,Integer.parseInt("0")==0?
                            target.getContext():null,callback).onTouchEvent(event);
                    return true;
                }
            });
        }
    }
    public void attachToActivity(Activity activity,ResultCallback3 callback) {
        if(activity != null) {
            attachTouchListener(activity.getWindow().getDecorView().getRootView(), callback);
        }
    }
}
