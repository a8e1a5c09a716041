/*
 * A singleton that posts one Runnable to a static Handler after a timeout. reschedule removes any
 * pending post first, so each call restarts the countdown. The task runs only while armed and
 * non-null, and the Handler's callback consumes messages without acting, so only posted Runnables
 * do any work.
 */
package org.velnovio.wirelessapp;

import android.os.Handler;
import android.os.Message;

/**
 * IdleTimer - manages app idle timeout logic.
 * Usage: IdleTimer.getInstance().configure(...); then setTask(runnable) or reschedule().
 */
public class IdleTimer {
    private static IdleTimer instance;
    private long timeoutMillis = 5 * 60 * 1000L;
    private boolean armed = false;
    private static Handler handler;

    static{
            // Created in a static initializer without an explicit Looper, so it binds to the
            // Looper of the thread that first loads this class, which must have one.
            handler = new Handler( new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return true;
            }
        });
    }

    private Runnable task;

    private IdleTimer() {
        // Private constructor
    }

    public static IdleTimer getInstance() {
        if (instance == null) {
            instance = new IdleTimer();
        }
        return instance;
    }

    public void setTimeoutMillis(long arg0){
        this.timeoutMillis = arg0;
    }

    public void setTimeoutMinutes(int idleTimeoutMinutes){
        if(idleTimeoutMinutes <= 0)
            return;
        // Converts minutes to milliseconds in int arithmetic, e.g. 5 gives 5 * 60 * 1000 = 300000.
        setTimeoutMillis(idleTimeoutMinutes * 60 * 1000);

    }

    public void configure(boolean armed, int timeoutMinutes){
        this.armed = armed;
        setTimeoutMinutes(timeoutMinutes);
        // Arming clears any pending post; the countdown starts only on a later setTask or
        // reschedule.
        if(armed)
            cancel();
    }

    public void setTask(Runnable task){
        this.task = task;
        // Replacing the task reschedules at once, which removes only the new task's pending posts,
        // not those of a previous task.
        reschedule();
    }

    public void cancelPending(){
        if(task != null)
            handler.removeCallbacks(task);
    }

    public void cancel(){
        cancelPending();
    }

    public void reschedule(){
        cancelPending();
        if(armed && task != null)
            handler.postDelayed(task, timeoutMillis);
    }
}
