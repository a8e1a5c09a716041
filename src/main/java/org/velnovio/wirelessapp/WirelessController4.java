/*
 * Drives a connect, reconnect and analyze cycle through a private Handler, using messages 100, 101
 * and 102. connect stores the target and container and posts 100, which clears the connected flag
 * and rebuilds the session. A status event with level 0 then either caches its value and posts
 * 101, which sets the flag and rebuilds again, or stores it as pending and posts 102. Message 102
 * runs the brightness analyzer on the pending and cached values. The analyzer's results are
 * wrapped as events and passed to the outside listener.
 */
package org.velnovio.wirelessapp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;

public class WirelessController4 implements ResultCallback3 {

    /**
     * Replaced by a new instance on every triggerReconnect, so any earlier instance is dropped.
     */
    private ConnectionManager session;
    /**
     * Chooses the branch in onStatusChanged: false means the next level-0 value is cached, true
     * means it becomes pending for analysis.
     */
    private boolean connected = false;
    private boolean active = false;
    private int state = -1;
    public ImageBrightnessAnalyzer manager;
    public ResultCallback3 listener;
    public String targetName;
    public ViewGroup container;
    public Handler handler;
    /**
     * Both strings start empty, and message 102 skips analysis until each has been set at least
     * once.
     */
    private String cachedMessage = "";
    private String pendingMessage = "";

    public WirelessController4() {
        session = new ConnectionManager();
        session.z(true);
        session.r(this);
        manager = new ImageBrightnessAnalyzer();
        manager.setCallback(new WifiCallback() {
            @Override
            public void onResult(ServiceStatus result) {
                // The result is copied into a fresh event, so only its level carries over and the
                // name is chosen from that level.
                ServiceStatus event = new WirelessEvent();
                event.setLevel(result.getLevel());
                if (event.getLevel() == 0)
                {
                    Log.d(StringLookup.indexOf("", -37), StringDecoder.startsWith(50, ""));
                    event.setName(StringDecoder.startsWith(6, ""));
                } else {
                    Log.d(StringLookup.indexOf("", 2365), StringDecoder.startsWith(2475, ""));
                    event.setName(StringDecoder.startsWith(561, ""));

                }
                // Results arriving before a listener is set are dropped.
                if (listener != null) {
                    listener.onStatusChanged(event);
                }
            }

            @Override
            public void onError(int code, String error) {

            }

        });
        // The no-argument Handler binds to the calling thread's Looper, so the constructor must
        // run on a thread that has one.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100: // connect
                        setConnected(false);
                        triggerReconnect();
                        break;
                    case 101: // reconnect
                        setConnected(true);
                        triggerReconnect();
                        break;
                    case 102:
                        // Both values are needed: the cached one comes from the first level-0
                        // event and the pending one from a later one.
                        if (!getPendingMessage().isEmpty() && !getCachedMessage().isEmpty())
                            manager.analyze(getPendingMessage(), getCachedMessage());
                        break;
                    default:

                        break;
                }

            }
        };
    }

    @Override
    public void onStatusChanged(ServiceStatus result) {
        // The cast fails with ClassCastException if the status passed in is not a WirelessEvent.
        WirelessEvent event = (WirelessEvent) result;
        int value = event.getLevel();
        Log.d(StringLookup.indexOf("", 6), StringLookup.indexOf("", 154) + value);
        Log.d(StringLookup.indexOf("", 855), StringDecoder.startsWith(4, "") + event.getValue());
        Log.d(StringLookup.indexOf("", 611), StringLookup.indexOf("", -38) + connected
                + StringDecoder.startsWith(5, "") + event.getValue());

        // Only level 0 is acted on; events at any other level are only logged.
        if(value==0)
        {
            String strData = event.getValue();
            Log.d(StringLookup.indexOf("", 19), StringLookup.indexOf("", 357) + strData);
            session.i();
            // For example, after connect the flag is false, so the first level-0 value is cached
            // and message 101 sets the flag. The next level-0 value is then stored as pending and
            // triggers analysis.
            if(!connected) {
                cachedMessage = strData;
                handler.sendEmptyMessage(101);
            }
            else {
                pendingMessage = strData;
                handler.sendEmptyMessage(102);
            }

        }

    }

    public void onConnectionChanged(boolean connected) {

    }

    @Override
    public void onFinished() {

    }


    /**
     * This and attachListener do the same job, and the later call wins.
     */
    public void setListener(ResultCallback3 listener) {
        try {
            this.listener = listener;
        } catch (WifiStateException e) {
        }
    }

    public void attachListener(ResultCallback3 resultCallback) {
        try {
            listener = resultCallback;
        } catch (WifiStateException e) {
        }
    }

    /**
     * The target and container are kept in fields because triggerReconnect reads them later on the
     * handler thread.
     */
    public void connect(String targetName, ViewGroup containerView) {
        this.targetName = targetName;
        Log.d(StringDecoder.startsWith(3245, ""), StringDecoder.startsWith(1357, "") + targetName);
        this.container = containerView;
        handler.sendEmptyMessage(100);
    }

    public void reconnect() {
        try {
            session.j();
        } catch (WifiStateException e) {
        }
    }

    private void triggerReconnect() {
        session = new ConnectionManager();
        session.z(true);
        session.r(WirelessController4.this);
        // The current connected flag is passed in, so message 100 passes false and message 101
        // passes true.
        session.j(targetName,-1,container,
                StringLookup.indexOf("", 92), connected);

        Log.d(StringDecoder.startsWith(-41, ""), StringLookup.indexOf("", -28) + connected);

        // Schedules reconnect on the main looper one second after the session is rebuilt.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {

                    reconnect();
                } catch (WifiStateException e) {
                }
            }
        },1000);

    }

    private String getCachedMessage() {
        return cachedMessage;
    }

    private String getPendingMessage() {
        return pendingMessage;
    }

    /**
     * Returns the value just stored.
     */
    private boolean setConnected(boolean connected) {
        try {
            this.connected = connected;
            return this.connected;
        } catch (WifiStateException e) {
            return false;
        }
    }

}
