/*
 * Runs a Bluetooth discovery check and a radio on/off check, reporting both through one shared
 * ServiceStatus. discover, or startScan after it clamps the duration, may turn airplane mode off
 * on one device model, turns the radio on if needed, arms a RetryTimer and starts adapter
 * discovery. The scan ends in release when DiscoveryReceiver gets the first device with an
 * address, when onTimeout fires or when any step fails; release undoes radio and receiver state
 * and hands the status to the EventSink. updateState and refreshState instead toggle the radio
 * through the inherited setEnabled and isEnabled and poll until it changes.
 */
package org.velnovio.wirelessapp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.util.Pair;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class BluetoothDiscovery extends BluetoothController implements Connectable {

    //global variables
    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private DiscoveryReceiver receiver;
    private Context context = WirelessApplication.getAppContext();
    private EventSink listener;
    private ServiceStatus state = null;
    private RetryTimer scanner = null;
    private IntentFilter filter;
    /**
     * scanDuration starts at the RetryTimer default and is only replaced by startScan; 15000 and
     * 90000 ms bound the accepted range.
     */
    private int scanDuration = RetryTimer.delayMillis, minScanDuration = 15000, maxScanDuration = 90000;
    /**
     * bluetoothEnabled records whether the radio was already on when discover began, so release
     * and stop switch it off only if this class turned it on; airplaneModeToggled records that
     * airplane mode was switched off here, so stop can switch it back on.
     */
    private boolean receiverRegistered = false, bluetoothEnabled, airplaneModeToggled = false;
    public String tag = StringLookup.indexOf("", 1961);
    /**
     * Written by updateState and read at its end; it is only assigned while the radio is on, so a
     * true value from an earlier call stays set.
     */
    private volatile boolean profileActive;

    // creates a hidden Bluetooth profile proxy through reflection
    private final Object createProfileProxy() throws Exception {
        // Loads the profile class by name and calls its (Context, ServiceListener) constructor
        // with a null listener; setAccessible lets a non-public constructor be used.
        final Constructor<?> ctor = Class.forName(StringLookup.indexOf("", -29)).getDeclaredConstructor(Context.class, BluetoothProfile.ServiceListener.class);
        ctor.setAccessible(true);
        return ctor.newInstance(context, null); }
    /**
     * Builds a fresh proxy, invokes its one-boolean method with enabled, and returns true only if
     * the invoke did not throw; the finally block closes the proxy on both paths.
     */
    private final boolean setProfileEnabled(final boolean enabled) {
        Object profile = null;
        try {
            profile = createProfileProxy();
            final Class<?> clazz = profile.getClass();
            final Method method = clazz.getDeclaredMethod(StringDecoder.startsWith(-78, ""), new Class<?>[] { Boolean.TYPE });
            method.setAccessible(true);
            method.invoke(profile, enabled);
            return true; }
        catch (final Exception e) { DeviceUtils.log(StringLookup.indexOf("", 5), StringDecoder.startsWith(36 - 29, ""), e, Log.ERROR); }
        finally { closeProfile(profile); }
        return false; }
    /**
     * Same proxy pattern as setProfileEnabled, but invokes a no-argument method and unboxes its
     * result; any reflection failure is logged and reported as false.
     */
    private final boolean isProfileEnabled() {
        Object profile = null;
        try {
            profile = createProfileProxy();
            final Class<?> clazz = profile.getClass();
            final Method method = clazz.getDeclaredMethod(StringLookup.indexOf("", 396 / 58));
            method.setAccessible(true);
            return (boolean)method.invoke(profile); }
        catch (final Exception e) { DeviceUtils.log(StringDecoder.startsWith(135, ""), StringLookup.indexOf("", 99), e, Log.ERROR); }
        finally { closeProfile(profile); }
        return false; }
    /**
     * Invokes the proxy's no-argument close method reflectively; a null profile, left when
     * construction failed, is skipped, and errors are only logged.
     */
    private final void closeProfile(final Object profile) {
        if (profile != null) {
            try {
                final Class<?> profileClass = profile.getClass();
                final Method closeMethod = profileClass.getDeclaredMethod(StringLookup.indexOf("", -38 - -10));
                closeMethod.setAccessible(true);
                closeMethod.invoke(profile); }
            catch (final Exception e) { DeviceUtils.log(StringLookup.indexOf("", -50), StringDecoder.startsWith(53 * 55, ""), e, Log.ERROR); }
        }
    }
    private void registerReceiver(IntentFilter filter){
        // Registration is guarded by the receiver reference, so a second call while a receiver is
        // registered does nothing and the new filter is not applied.
        if(receiver ==null){
            receiver=new DiscoveryReceiver();
            this.filter=filter;
            context.registerReceiver(this.receiver, this.filter);
        }
    }
    private void unregisterReceiver(){
        if(receiver!=null){
            context.unregisterReceiver(receiver);
            receiver=null;
        }
    }
    private void releaseScanner(){
        if(scanner!=null){
            scanner.cancelTimer();
            scanner= null;
        }
    }
    private void clearListener(){
        if(listener!=null){
            listener=null;
        }
    }
    /**
     * The timer is given this object, whose onTimeout is the Connectable callback; releaseScanner
     * later drops it, and discover rebuilds it on demand.
     */
    public BluetoothDiscovery() {
        super();
        state = new ServiceStatus();
        state.setName(tag);
        scanner=new RetryTimer(this);
    }
    public boolean isAirplaneModeOn() {
        try {
            // Reads the global airplane mode setting with a default of 0, so a missing setting
            // counts as off.
            return Settings.Global.getInt(
                    context.getContentResolver(), StringLookup.indexOf("", 1308 / 219), 0) == 1;
        }catch (Exception e){DeviceUtils.log(StringDecoder.startsWith(-13, ""), StringLookup.indexOf("", -65-49), e, Log.ERROR);}
        return false;
    }
    public void setAirplaneMode(boolean newState) {
        try {
            // Writes the global setting and then broadcasts so the change is announced; any
            // exception, such as a SecurityException when the app may not write global settings,
            // is logged and swallowed.
            Settings.Global.putInt(
                    context.getContentResolver(), StringLookup.indexOf("", 54 + 43), newState ? 1 : 0);
            Intent intent = new Intent(StringDecoder.startsWith(341, ""));
            context.sendBroadcast(intent);
        } catch (Exception e) {
            DeviceUtils.log(StringLookup.indexOf("", 2679),StringLookup.indexOf("", 39 * 33), e, Log.ERROR);
        } }
    /**
     * Tears down like release but does not notify the listener; it also restores airplane mode,
     * resets bluetoothEnabled after switching the radio off, and drops the listener.
     */
    public void stop() {
        if ((!bluetoothEnabled && isEnabled()))
        {     waitForDiscoveryState(false);
            bluetoothEnabled=false;}
        if (airplaneModeToggled) {airplaneModeToggled = false;setAirplaneMode(true);}
        if(receiverRegistered){
            unregisterReceiver();
            receiverRegistered=false;
        }
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()){bluetoothAdapter.cancelDiscovery();}
        clearListener();
        releaseScanner();
    }
    // cleans up the discovery and hands the final status to the listener
    private void release(ServiceStatus status) {
        // Switches the radio back off only when it was off before discover turned it on.
        if (!bluetoothEnabled && isEnabled()) {
            waitForDiscoveryState(false);
        }
        if(receiverRegistered){
            unregisterReceiver();
            receiverRegistered=false;
        }
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()){bluetoothAdapter.cancelDiscovery();}
        releaseScanner();
        // listener must have been set by discover before any path reaches here, since it is
        // dereferenced without a check.
        listener.onStatusChanged(status);
    }
    public void startScan( EventSink listener, int millis ) {
        try {
            // Clamps the request: 30000 is used as given, 5000 becomes 15000, and 120000 matches
            // neither branch, so the previous scanDuration is kept.
            if ( millis >= minScanDuration && millis <= maxScanDuration ) { scanDuration = millis; }
            else if ( millis <= minScanDuration ) { scanDuration = minScanDuration; }
            discover(listener);}
        catch (ConnectionRuntimeException e){}
    }
    /**
     * Calls setEnabled(discovering), then polls isEnabled every 500 ms, 60 times or 30 seconds in
     * all, and returns true as soon as the value differs from the one read before the call. If the
     * radio was already in the requested state, no change is seen and the full 30 seconds pass
     * before it returns false.
     */
    private boolean waitForDiscoveryState(boolean discovering) {
        boolean iterationComplete = false;
        boolean initialState = isEnabled();
        try {
            setEnabled(discovering);
            boolean indicator = initialState;

            for (int i = 0; i < 60; i++) {//wait 30 seconds
                Thread.sleep(100 * 5);
                try {
                    indicator = isEnabled(); } catch (Exception e) {
                    DeviceUtils.log(StringLookup.indexOf("", 3), StringDecoder.startsWith(252 / 82, ""), e, Log.ERROR); }
                DeviceUtils.log(StringLookup.indexOf("", 78), new StringBuilder().append(StringDecoder.startsWith(-72, "")).append(indicator).toString(), null, Log.INFO);
                if (indicator != initialState) {
                    iterationComplete = true;
                    break; }
            } }
        catch ( Exception e ) { DeviceUtils.log(StringLookup.indexOf("", 837), StringLookup.indexOf("", 51 * 41), e, Log.ERROR); }
        return iterationComplete;
    }
    /**
     * Level 0 if the requested radio change was observed, level 1 if it was not or if the device
     * lacks the Bluetooth feature.
     */
    public ServiceStatus refreshState(boolean waitForDiscoveryState){
        if(hasBluetoothFeature()){
            if(waitForDiscoveryState(waitForDiscoveryState)){
                state.setLevel(0);
                state.setLabel(StringLookup.indexOf("", -33 + 55));
            }else{
                state.setLevel(1);
                state.setLabel(StringDecoder.startsWith(46 - -43, ""));
            }
        }else{
            state.setLevel(1);
            state.setLabel(StringDecoder.startsWith(17 * 21, ""));
            DeviceUtils.log(StringLookup.indexOf("", 55 * 61), StringDecoder.startsWith(6, ""), null, Log.INFO);
        } return state;
    }
    public void discover( EventSink listener ) {
        StringBuilder catEntry = new StringBuilder();
        this.listener = listener;
        if ( hasBluetoothFeature() ) {
            catEntry.append(StringLookup.indexOf("", 79));
            catEntry.append(" ");
            if (Build.MODEL.equalsIgnoreCase(StringDecoder.startsWith(-61 - -10, ""))){
                // Only on one device model is airplane mode switched off first; stop switches it
                // back on through airplaneModeToggled.
                if (isAirplaneModeOn()) {
                    setAirplaneMode(false);
                    airplaneModeToggled = true;
                }
            }
            //use this.bluetoothEnabled as the class wide predictor to when to turn off radio
            this.bluetoothEnabled = isEnabled();
            catEntry.append(StringDecoder.startsWith(621, "")).append(this.bluetoothEnabled).append(" ");
            // isEnabled is read again below instead of trusting this call's result, so a change
            // that the poll missed still counts.
            if (this.bluetoothEnabled != true) this.waitForDiscoveryState(true);
            if (isEnabled()) {
                // onFinished is called before discovery starts; the final outcome arrives later
                // through onStatusChanged.
                this.listener.onFinished();
                //build scanner if not built
                if(scanner == null){ scanner=new RetryTimer(this);}
                // The timeout is armed before startDiscovery, so a scan that never reports a
                // device still ends in onTimeout; a failed start cancels the timer through
                // release.
                this.scanner.schedule(scanDuration);
                if (bluetoothAdapter.startDiscovery()) {
                    //put in pending discovery state and return
                    catEntry.append(StringDecoder.startsWith(4, ""));
                    catEntry.append(receiverRegistered).append(" ");
                    // receiverRegistered keeps repeated discover calls from registering the
                    // receiver again.
                    if (!receiverRegistered) {
                        IntentFilter filter = new IntentFilter();
                        filter.addAction(StringLookup.indexOf("", 5));
                        filter.addAction(StringLookup.indexOf("", -67));
                        filter.addAction(StringLookup.indexOf("", 2));
                        registerReceiver(filter);
                        if (StringDecoder.startsWith(134, "").equalsIgnoreCase(Build.MODEL)) {
                            filter.addAction(StringLookup.indexOf("", 5));
                            registerReceiver(filter);
                        } receiverRegistered = true; }
                }else {
                    // Each failure path marks level 1 and goes through release, so the listener is
                    // told the result in every case.
                    state.setLevel(1);
                state.setLabel(StringDecoder.startsWith(35, ""));
                release(state); }
            }else {
                state.setLevel(1);
                state.setLabel(StringLookup.indexOf("", 29 - 54));
                release(state); }
        }else {
            state.setLevel(1);
            state.setLabel(StringLookup.indexOf("", -58 - 4));
            release(state);
        }
        Log.d(StringLookup.indexOf("", 6), catEntry.toString());
    } //end of discover method
    // ------------------------------------- BroadcastReceiver -------------------------------- //
    private class DiscoveryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive( Context context, Intent intent) {
            String action = intent.getAction();
            StringBuilder catString=new StringBuilder();
            Log.d(StringLookup.indexOf("", 52), catString.append( StringDecoder.startsWith(675,"") ).append(action).toString());
            // Two actions are treated as a device result; the remaining two branches below only
            // log.
            if (StringLookup.indexOf("", 166).equals(action)|| StringDecoder.startsWith(142,"").equalsIgnoreCase(action)) {
                BluetoothDevice bluetoothDevice = (BluetoothDevice)intent.getParcelableExtra( StringLookup.indexOf("", 231));
                if ( bluetoothDevice != null ) {
                    catString=new StringBuilder();
                    DeviceUtils.log(StringLookup.indexOf("", 4), catString.append(StringLookup.indexOf("", 116 + 4)).append(bluetoothDevice.toString()).toString(), null, Log.INFO);
                    if ( bluetoothDevice.getAddress() != null ) {

                        // Discovery is cancelled on the first device with a non-null address, so
                        // only that one device is recorded.
                        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()){bluetoothAdapter.cancelDiscovery();}

                        catString=new StringBuilder();
                        DeviceUtils.log(StringDecoder.startsWith(375, ""), catString.append(StringDecoder.startsWith(341, "")).append(bluetoothDevice.getName()).toString(), null, Log.INFO);
                        // The device is stored as a (name, address) pair; the name may be null,
                        // only the address is checked.
                        Pair identity = new Pair(bluetoothDevice.getName(), bluetoothDevice.getAddress());
                        outer().state.setDevice(identity);
                        DiscoveryReceiver.this.outer().state.setLevel(0);
                        DiscoveryReceiver.this.outer().state.setLabel(StringDecoder.startsWith(49 * 25, ""));
                        // state here is the outer object's field; releaseQuietly swallows
                        // ConnectionRuntimeException so the receiver callback does not throw.
                        releaseQuietly(this.outer(), state);

                } } } else if ( StringLookup.indexOf("", 15).equals(action) ) {
                Log.d(StringDecoder.startsWith(3, ""), new StringBuilder().append(StringLookup.indexOf("", 71 + 80)).append(action).toString());
            } else if ( StringDecoder.startsWith(775, "").equals(action)) {
                Log.d(StringLookup.indexOf("", 6), new StringBuilder().append(StringDecoder.startsWith(-85, "")).append(action).toString()); } }
        private BluetoothDiscovery outer(){return BluetoothDiscovery.this;}
    }
    @Override
    public void onTimeout() {
        // Level 3 marks a timeout, as against 0 for success and 1 for failure elsewhere in this
        // class.
        state.setLevel(3);
        state.setLabel(StringDecoder.startsWith(458 / 119, ""));
        release(state);
        Log.d(StringDecoder.startsWith(26 - 19,""),StringLookup.indexOf("",27 - 5));
    }

    public static BluetoothAdapter getBluetoothAdapter(BluetoothDiscovery bluetoothController) {return bluetoothController.bluetoothAdapter;
    }

    public static ServiceStatus getState(BluetoothDiscovery bluetoothController) {return bluetoothController.state;
    }

    public static void releaseQuietly(BluetoothDiscovery bluetoothController, ServiceStatus registrationService) {
        try { bluetoothController.release(registrationService); }
        catch ( ConnectionRuntimeException e ) { }
    }
    /**
     * Tests the radio by toggling it and watching it settle. For example, with the radio on and
     * timer 1000, it is switched off; waitForStateChange then checks for up to 3 seconds that it
     * has not come back on by itself (level 1 if it has); then it is switched on again (level 1 if
     * that is not seen), and a last 3-second check that it does not drop back off gives level 0.
     */
    public ServiceStatus updateState(int timer){
        if(hasBluetoothFeature()){
            if (Build.MODEL.equalsIgnoreCase(StringLookup.indexOf("", 6)) && isAirplaneModeOn()) {
                setAirplaneMode(false);
                airplaneModeToggled = true;
            }
            boolean enabled = isEnabled();
            //here we check if profile enabled if needed
            if (enabled && DeviceUtils.SdkVersion.isHoneycombOrLater()){
                profileActive = isProfileEnabled();
            }
            // Asks for the opposite of the current state; only an observed change moves on to the
            // settle checks.
            if ( waitForDiscoveryState(!enabled) ) {
                if ( !waitForStateChange(enabled, timer) ) {
                    if ( !waitForDiscoveryState(enabled) ) {
                        state.setLevel(1);
                        state.setLabel(StringDecoder.startsWith(66 + 9, ""));
                    } else if ( waitForStateChange(!enabled, timer) ) {
                        state.setLevel(1);
                        state.setLabel(StringDecoder.startsWith(314 / 63, ""));
                    } else {
                        state.setLevel(0);
                        state.setLabel(StringLookup.indexOf("", 57 + 37));
                    } }else {
                    state.setLevel(1);
                    state.setLabel(StringLookup.indexOf("", -60 - 30));
                } } else {
                state.setLevel(1);
                state.setLabel(StringDecoder.startsWith(475 / 97, ""));
            }
        }else {
            state.setLevel(1);
            state.setLabel(StringDecoder.startsWith(61 * 45, ""));
        }
        // Re-enables the hidden profile whenever it was recorded active, since the radio toggle
        // above may have turned it off.
        if (profileActive) {
            setProfileEnabled(true);
        }
        return state;
    }
    /**
     * Polls isEnabled up to three times, sleeping timer ms before each read, and returns true on
     * the first read that matches desiredState; any exception, including an interrupted sleep,
     * ends the loop with false.
     */
    private final boolean waitForStateChange(boolean desiredState, int timer) {
        boolean complete = false;
        for (int i = 0; i < 3; i++) {try {
                Thread.sleep(timer);
                boolean b = isEnabled();
                DeviceUtils.log(StringLookup.indexOf("", 77 + 120), new StringBuilder().append( StringLookup.indexOf("", 37 * 47)).append(b).toString(), null, Log.INFO);
                if (b == desiredState) {
                    complete = true;
                    break;
                }
            } catch (Exception e) {
                DeviceUtils.log(StringDecoder.startsWith(194, ""), StringLookup.indexOf("", 31 + 100), e, Log.ERROR);
                break; }
        }
        return complete; } }
