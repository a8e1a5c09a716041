/*
 * Routes USB broadcasts and a timer callback through a lazily created singleton. Creating the
 * instance starts a RetryTimer. registerReceivers stores a ResultCallback3 and registers three
 * BroadcastReceivers whose filters are built from Decoder and Decryptor strings. Each receiver
 * shows a Toast and forwards accepted actions to the StateListener from setHandler. onTimeout
 * cancels the timer and reports a level-3 ServiceStatus. unregisterReceivers clears the listener
 * and the singleton, so the next getInstance builds a fresh manager and timer.
 */
package org.velnovio.wirelessapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.widget.Toast;

public class UsbEventManager implements Connectable{

    /**
     * Receives every accepted action. The receivers call it without a null check, so setHandler
     * has to run before broadcasts arrive.
     */
    private StateListener handler;

    private ResultCallback3 listener;

    /**
     * Written only through setDevice, from detachReceiver's first action branch.
     */
    private UsbDevice device = null;

    private RetryTimer eventBus;

    private static UsbEventManager instance;


    /**
     * Assigns the device and returns the same value it stored.
     */
    public static UsbDevice setDevice(UsbEventManager eventFactory, UsbDevice device) {
        try {
            return eventFactory.device = device;
        } catch (ManagerException e) {
            return null;
        }
    }

    public static StateListener getHandler(UsbEventManager eventFactory) {
        return eventFactory.handler;
    }

    /**
     * Private, so instances come only from getInstance. The timer starts before registerReceivers
     * can set listener, which is why onTimeout checks listener for null.
     */
    private UsbEventManager() {
        eventBus = new RetryTimer(this);
        eventBus.schedule(RetryTimer.delayMillis);
    }

    /**
     * Lazy and without locking: creates a manager on the first call, and again after
     * unregisterReceivers has set instance to null.
     */
    public static UsbEventManager getInstance(){
        if(instance == null){
            instance = new UsbEventManager();
        }
        return instance;
    }

    public void clearHandler(){
        try {
            handler = null;
        } catch (ManagerException e) {
        }
    }

    public void setHandler(StateListener handler){
        try {
            this.handler = handler;
        } catch (ManagerException e) {
        }
    }

    /**
     * The first and third filters carry a data scheme, so they match only intents whose data uses
     * that scheme. The permission filter has a single action and no scheme.
     */
    public void registerReceivers(ResultCallback3 listener){
        this.listener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Decoder.get(203, ""));
        filter.addAction(Decryptor.get("", 225));
        filter.addAction(Decoder.get(4, ""));
        filter.addDataScheme(Decryptor.get("", 93));
        WirelessApplication.getAppContext().registerReceiver(attachReceiver, filter);

        filter = new IntentFilter(Decoder.get(150, ""));
        WirelessApplication.getAppContext().registerReceiver(permissionReceiver, filter);

        filter = new IntentFilter();
        filter.addAction(Decoder.get(152, ""));
        filter.addAction(Decoder.get(26, ""));
        filter.addAction(Decryptor.get("", 1265));
        filter.addAction(Decoder.get(159, ""));
        filter.addAction(Decoder.get(129, ""));
        filter.addDataScheme(Decryptor.get("", 329));
        WirelessApplication.getAppContext().registerReceiver(detachReceiver, filter);
    }

    /**
     * Android throws IllegalArgumentException when unregistering a receiver that was never
     * registered, so this expects registerReceivers to have run first.
     */
    public void unregisterReceivers(){
        try {
            listener = null;
            instance = null;
            WirelessApplication.getAppContext().unregisterReceiver(attachReceiver);
            WirelessApplication.getAppContext().unregisterReceiver(permissionReceiver);
            WirelessApplication.getAppContext().unregisterReceiver(detachReceiver);
        } catch (ManagerException e) {
        }
    }

    private final BroadcastReceiver attachReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(WirelessApplication.getAppContext(), Decryptor.get("", 13), Toast.LENGTH_SHORT).show();
            String action = intent.getAction();

            // Returns before reaching the handler when the action is null or not one of the three
            // accepted strings.
            if( (action == null) ||
                    !(Decoder.get(2021, "").equals(action) || Decryptor.get("", 57).equals(action)
                    || Decryptor.get("", 1479).equals(action))) return;
            getHandler(UsbEventManager.this).onStateChanged(action);
        }
    };

    private final BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(WirelessApplication.getAppContext(), Decryptor.get("", 1593), Toast.LENGTH_SHORT).show();
            String action = intent.getAction();
            if(Decoder.get(4, "").equals(action)) {
                getHandler(UsbEventManager.this).onStateChanged(action);
                // Locks the anonymous receiver object, not the manager.
                synchronized(this) {
                    UsbDevice m_device = (UsbDevice) intent.getParcelableExtra(Decoder.get(3, ""));
                    // The flag defaults to false when the extra is missing, so a missing extra
                    // also shows the long Toast.
                    boolean booleanExtra = intent.getBooleanExtra(Decryptor.get("", 1485), false);
                    if (!booleanExtra) {
                        Toast.makeText(WirelessApplication.getAppContext(), Decoder.get(97, ""), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    };

    private BroadcastReceiver detachReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(WirelessApplication.getAppContext(), Decryptor.get("", 3127), Toast.LENGTH_SHORT).show();
            String action = intent.getAction();

            // The first accepted action stores the device extra and then falls through to the
            // handler call. Four other actions go straight to the handler, and anything else
            // returns.
            if(action != null) {
                if(Decryptor.get("", 2109).equals(action)) {
                    setDevice(UsbEventManager.this, (UsbDevice)intent.getParcelableExtra(Decoder.get(84, "")));
                }
                else if (!(Decoder.get(6, "").equals(action) ||  Decryptor.get("", 145).equals(action)
                        ||  Decoder.get(4, "").equals(action) ||  Decryptor.get("", -33).equals(action))){
                    return;
                }

                getHandler(UsbEventManager.this).onStateChanged(action);

            }
        }
    };

    @Override
    public void onTimeout(){
        try {
            ServiceStatus status = new ServiceStatus();
            status.setLevel(3);
            // The timer is cancelled before the listener is notified; each step is skipped when
            // its field is null.
            if(eventBus != null) eventBus.cancelTimer();
            if(listener!=null)listener.onStatusChanged(status);
        } catch (ManagerException e) {
        }
    }

}
