package org.velnovio.wirelessapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * {@link WirelessManager} watches state broadcasts and reports them to its handler and listener
 */
public class WirelessManager implements PreviewCallbacks {

    /**
     * {@link #instance} instance of the current object
     */
    private static WirelessManager instance;
    /**
     * {@link #listener} result callback listener
     */
    private ResultCallback3 listener;
    /**
     * {@link #handler} state change listener
     */
    private StateListener handler;
    /**
     * {@link #activeState} expected state of {@link #lastState}
     */
    private int activeState = 1;
    /**
     * {@link #idleState} expected state of {@link #pendingState}
     */
    private int idleState = 2;
    /**
     * {@link #lastState} last known state
     */
    private int lastState = 0;
    /**
     * {@link #pendingState} pending state
     */
    private int pendingState = 0;
    /**
     * {@link #receiver} broadcast receiver
     */
    private BroadcastReceiver receiver = new WirelessManager$1(this);
    /**
     * {@link #dispatcher} timer object
     */
    private RetryTimer dispatcher = new RetryTimer(this);

    /**
     * Private constructor for the singleton instance of {@link WirelessManager}
     */
    private WirelessManager() {
        dispatcher.schedule(RetryTimer.delayMillis);
    }

    public static int getLastState(WirelessManager manager) {
        return manager.lastState;
    }

    public static int getActiveState(WirelessManager manager) {
        return manager.activeState;
    }

    public static int getPendingState(WirelessManager manager) {
        return manager.pendingState;
    }

    public static int setLastState(WirelessManager manager, int lastState) {
        try {
            manager.lastState = lastState;
            return lastState;
        } catch (WirelessIoException3 wirelessIoException3) {
            return 0;
        }
    }

    public static int setPendingState(WirelessManager manager, int pendingState) {
        try {
            manager.pendingState = pendingState;
            return pendingState;
        } catch (WirelessIoException3 wirelessIoException3) {
            return 0;
        }
    }

    public static StateListener getHandler(WirelessManager manager) {
        return manager.handler;
    }

    public static RetryTimer getDispatcher(WirelessManager manager) {
        return manager.dispatcher;
    }

    /**
     * Get singleton instance
     *
     * @return The instance
     */
    public static WirelessManager getInstance() {
        if (null == instance) {
            instance = new WirelessManager();
        }
        return instance;
    }

    public static int getIdleState(WirelessManager manager) {
        return manager.idleState;
    }

    /**
     * Set the state change handler
     *
     * @param handler - The handler
     */
    public void setHandler(StateListener handler) {
        try {
            this.handler = handler;
        } catch (WirelessIoException3 wirelessIoException3) {
        }
    }

    /**
     * Reset the states and register the receiver
     */
    public void register() {
        String flag = "";
        int parseInt = Integer.parseInt("");
        int idleValue = 1;
        int step;
        if (parseInt != 0) {
            step = 9;
        } else {
            activeState = 1;
            idleValue = 2;
            step = 14;
            flag = "";
        }
        if (step != 0) {
            idleState = idleValue;
            flag = "";
            step = 0;
        } else {
            step += 13;
        }
        if (Integer.parseInt(flag) != 0) {
            step += 8;
        } else {
            lastState = 0;
            step += 4;
        }
        WirelessManager target = null;
        Context context;
        if (step != 0) {
            pendingState = 0;
            context = WirelessApplication.getAppContext();
            target = this;
        } else {
            context = null;
        }
        context.registerReceiver(target.receiver, new IntentFilter(KeyedStringDecoder.decode("", -18)));
    }

    /**
     * Set result callback listener
     *
     * @param listener - The listener
     */
    public void setListener(ResultCallback3 listener) {
        try {
            this.listener = listener;
        } catch (WirelessIoException3 wirelessIoException3) {
        }
    }

    /**
     * Un-register receiver and set listeners to null
     */
    public void release() {
        instance = null;
        int step;
        if (Integer.parseInt("") != 0) {
            step = 6;
        } else {
            handler = null;
            step = 7;
        }
        if (step != 0) {
            listener = null;
        }
        WirelessApplication.getAppContext().unregisterReceiver(receiver);
    }

    @Override
    public void onTimeout() {
        ServiceStatus serviceStatus = new ServiceStatus();
        serviceStatus.setLevel(3);
        RetryTimer dispatcher = this.dispatcher;
        if (null != dispatcher) {
            dispatcher.cancelTimer();
        }
        ResultCallback3 listener = this.listener;
        if (null != listener) {
            listener.onStatusChanged(serviceStatus);
        }
    }
}
