package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.util.HashMap;

/**
 * Runs the work of the current test for its screen: a test screen hands it a test key and its
 * Handler (handleAction), pauses it when the screen pauses (processCommand) and lets go of it when
 * the test ends. What the test's engine reports (ResultCallback3) reaches the screen's Handler as a
 * Message whose what is the reported level.
 */
public class SessionManager implements ResultCallback3, StateListener {

    private static SessionManager instance;
    private static final String TAG = SessionManager.class.getSimpleName();

    public PendingTask pendingTask;
    private PendingRequest pendingRequest;
    private BluetoothDiscovery discovery;
    private Activity activity;
    private Activity taskScreen;
    private Handler handler;
    private View previewView;
    private String mode = "";
    private boolean stopped = true;
    private final HashMap<String, Integer> callCounts = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private SessionManager() {
    }

    public static SessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager();
        }
        if (context instanceof Activity) {
            instance.activity = (Activity) context;
        }
        return instance;
    }

    public static SessionManager getInstance() {
        return getInstance(null);
    }

    /**
     * Starts (or resumes) the work of the test named by key, reporting to the given handler.
     */
    public void handleAction(String key, Handler handler) {
        this.mode = key == null ? "" : key;
        this.handler = handler;
        if (pendingTask == null || taskScreen != activity) {
            endTask();
            pendingTask = createTask(activity);
            taskScreen = activity;
        }
        if (pendingTask instanceof TestController) {
            stopped = false;
            beginEngine((TestController) pendingTask);
        } else if (pendingTask != null) {
            stopped = false;
            pendingTask.start();
        } else {
            mainHandler.post(new SessionManager$3(this));
        }
    }

    /**
     * The engine that does the work of the given test screen; null for a screen that has none here.
     */
    private PendingTask createTask(Activity screen) {
        if (screen instanceof VibrationTestActivity) {
            return new VibrationTask();
        }
        if (screen instanceof DimmingTestActivity) {
            return new DimmingTask(screen, this);
        }
        if (screen instanceof CameraPictureActivity) {
            return new CameraPhotoTask(screen, this);
        }
        if (screen instanceof CameraRecordActivity) {
            return new CameraVideoTask(screen, this);
        }
        if (screen instanceof CameraFlashTestActivity) {
            return new FlashTask(screen, this);
        }
        if (screen instanceof SplashActivity) {
            SensorOrientation engine = SensorOrientation.getInstance();
            engine.setActivity(screen);
            return engine;
        }
        if (screen instanceof ScanActivity) {
            return LightSensorMonitor.getInstance(25);
        }
        if (screen instanceof ScreenActivity) {
            return ProximitySensorMonitor.getInstance();
        }
        if (screen instanceof GestureTestActivity) {
            return new GestureTask();
        }
        return null;
    }

    /**
     * The gesture test's engine: GestureManager reports the hand's moves and its end to this manager.
     */
    private final class GestureTask implements PendingTask {

        @Override
        public void start() {
            GestureManager gestures = GestureManager.getInstance();
            gestures.setResultCallback(SessionManager.this);
            gestures.setStateListener(SessionManager.this);
            gestures.start();
        }

        @Override
        public void pause() {
            GestureManager.getInstance().clear();
        }
    }

    /**
     * Hands this manager to a sensor engine and lets it register its sensor: the light engine does
     * that in start(), the others in stop().
     */
    private void beginEngine(TestController engine) {
        engine.onEvent(this);
        engine.startWith(this);
        if (engine instanceof LightSensorMonitor) {
            engine.start();
        } else {
            engine.stop();
        }
    }

    /**
     * Lets go of the current engine; a sensor engine unregisters its sensor (the light engine in
     * stop(), the others in start()) and forgets its listeners.
     */
    private void endTask() {
        if (pendingTask instanceof TestController) {
            TestController engine = (TestController) pendingTask;
            if (engine instanceof LightSensorMonitor) {
                engine.stop();
            } else {
                engine.start();
            }
            engine.pause();
        } else if (pendingTask != null) {
            pendingTask.stop();
            pendingTask.release(this);
        }
    }

    /**
     * The vibration test's engine: Session plays the vibration pattern and reports its end (level 0)
     * to this manager, which hands it to the screen's Handler.
     */
    private final class VibrationTask implements PendingTask {

        @Override
        public void start() {
            Session session = Session.getInstance();
            session.setListener(SessionManager.this);
            session.setActive(true);
            session.start();
        }

        @Override
        public void stop() {
            Session.getInstance().cancelVibration();
        }

        // The pattern, once started, runs to its end: there is nothing to hold.
        @Override
        public void pause() {
        }

        @Override
        public void detach(SessionManager owner) {
            Session.getInstance().setListener(null);
        }

        @Override
        public void release(SessionManager owner) {
            Session.getInstance().setListener(null);
        }
    }

    public void startTest(String key, Handler handler) {
        handleAction(key, handler);
    }

    public void startMonitoring(String key, Handler handler, String target) {
        handleAction(key, handler);
    }

    public void startRecording(String key, Handler handler, String path, int channel) {
        handleAction(key, handler);
    }

    public void attach(String key, View preview, Handler handler) {
        this.previewView = preview;
        handleAction(key, handler);
    }

    public void armTimeout(String key, Handler handler) {
        handleAction(key, handler);
    }

    /**
     * Pauses the current test's work (the screen went to the background).
     */
    public void processCommand() {
        mainHandler.post(new SessionManager$2(this));
    }

    public void stopRecording() {
        processCommand();
    }

    public void scheduleRetry() {
        processCommand();
    }

    public void scheduleRefresh() {
        mainHandler.post(new SessionManager$3(this));
    }

    public void dispatchCommand() {
        mainHandler.post(new SessionManager$1(this));
    }

    public void dispatchRequest(String key) {
        this.mode = key == null ? "" : key;
        mainHandler.post(new SessionManager$3(this));
    }

    /**
     * Ends the current test's work and forgets its screen.
     */
    public void release() {
        stopped = true;
        if (pendingTask != null) {
            endTask();
            pendingTask = null;
            taskScreen = null;
        }
        if (pendingRequest != null) {
            pendingRequest.reset();
            pendingRequest = null;
        }
        handler = null;
        previewView = null;
    }

    public void closeSession() {
        release();
    }

    public void reset2() {
        release();
        mode = "";
    }

    public void resetState() {
        reset2();
        callCounts.clear();
    }

    public void handleFailure() {
        dispatchMessage(WirelessEvent.STATUS_FAILED, mode);
        release();
    }

    public boolean isActiveFor(String key) {
        return !stopped && mode.equalsIgnoreCase(key);
    }

    public void setEnabled(boolean enabled) {
        stopped = !enabled;
    }

    /**
     * The session's id: the one the report is uploaded under.
     */
    public long getSessionId() {
        return WifiSessionState.getInstance().getTotalBytes();
    }

    public void incrementCallCount(String key, int code) {
        String countKey = key + code;
        Integer count = callCounts.get(countKey);
        callCounts.put(countKey, count == null ? 1 : count + 1);
    }

    /**
     * Tells whether the given result was already reported for the key.
     */
    public boolean getCallCount(String key, int code) {
        Integer count = callCounts.get(key + code);
        return count != null && count > 0;
    }

    public void dispatchMessage(int what, String text) {
        if (handler != null) {
            handler.obtainMessage(what, text).sendToTarget();
        }
    }

    public void postBundle(Bundle data) {
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.setData(data);
            message.sendToTarget();
        }
    }

    public void logError(int level, String name) {
        Log.e(TAG, name + level);
        dispatchMessage(level, name);
    }

    @Override
    public void onStatusChanged(ServiceStatus status) {
        if (handler != null && !stopped) {
            handler.obtainMessage(status.getLevel(), status).sendToTarget();
        }
    }

    /**
     * A sensor engine's reading: logged.
     */
    @Override
    public void onStateChanged(Object state) {
        Log.d(TAG, String.valueOf(state));
    }

    @Override
    public void onFinished() {
        stopped = true;
    }

    public static String getTag() {
        return TAG;
    }

    public static void setStopped(SessionManager manager, boolean stopped) {
        manager.stopped = stopped;
    }

    public static String getMode(SessionManager manager) {
        return manager.mode;
    }

    public static PendingRequest getPendingRequest(SessionManager manager) {
        return manager.pendingRequest;
    }

    public static void setPendingRequest(SessionManager manager, PendingRequest request) {
        manager.pendingRequest = request;
    }

    public static Activity getActivity(SessionManager manager) {
        return manager.activity;
    }

    public static void setDiscovery(SessionManager manager, BluetoothDiscovery discovery) {
        manager.discovery = discovery;
    }

    public static PendingRequest getHost(SessionManager manager) {
        return PendingRequest.getInstance();
    }
}
