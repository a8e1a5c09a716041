/*
 * Controls the NFC radio and reports outcomes through one shared status object. The constructor
 * builds that status and fetches the default NfcAdapter and a RetryTimer. start arms the timer,
 * records whether NFC is on, tries to switch it on when it is off, and enables foreground dispatch
 * so that NFC intents return to the calling activity. readTag and setMode toggle the radio through
 * a reflected boolean setter on a binder and poll isEnabled until the state changes; their results
 * either go to the listener through sendResult, which cancels the timer first, or are returned.
 * stop undoes foreground dispatch, turns the radio back off if it was off at start, and drops the
 * listener and the timer.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.os.IInterface;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Switches the NFC state, reports the outcome to a listener and enables foreground dispatch for the
 * current activity.
 */
public class NfcForegroundController extends StorageMonitor implements PreviewCallbacks {

    /**
     * Adapter state read in start; stop turns the radio back off through the setter only when this
     * is false.
     */
    private boolean enabled = false;
    private Activity activity;
    private Context context;
    /**
     * Null when the device has no NFC adapter; start checks it, and disableForeground runs only
     * when start created a pending intent, which needs a non-null adapter.
     */
    private NfcAdapter adapter;
    private PendingIntent pendingIntent;
    /**
     * Reused by every call: each path sets the level, but only some paths set the label, so a
     * later success can still carry an earlier label.
     */
    private BrightnessModes session = null;
    private ResultCallback3 listener;
    private RetryTimer stateMachine = null;
    /**
     * Assigned only by bindNfcService, which only readTag calls; before that, start and setMode
     * pass null to invokeBooleanSetter, whose getClass call throws inside its try and is logged,
     * returning false.
     */
    private IInterface nfcService;
    /**
     * Field initializers run before the constructor body, so this value is already set when the
     * constructor passes it to session.setName.
     */
    public String lookupKey = StringTable.indexOf("", 3);

    public void start(Activity activity, ResultCallback3 listener) {

        this.activity = activity;
        this.listener = listener;
        // The timer is armed before any check; each failure path ends in sendResult, which cancels
        // it, while the successful path returns with it still running.
        stateMachine.restartTimer(RetryTimer.delayMillis);

        if (isSupported()) {
            if (adapter != null) {
                //@formatter:off
                DeviceUtils.log(TextTable.startsWith(171, ""), TextTable.startsWith(-59, "") + enabled, null, Log.INFO);
                //@formatter:on

                enabled = adapter.isEnabled();
                if (!enabled) {
                    if (DeviceUtils.hasAppPermission(StringTable.indexOf("", 245))) {
                        // waitForCondition(true) counts success when the state differs from the
                        // value it read first, so here it means the radio came on within 30
                        // seconds.
                        if (!waitForCondition(true)) {
                            session.setLevel(1);
                            session.setLabel(TextTable.startsWith(33, ""));
                            sendResult(session);
                        }
                    } else {
                        session.setLevel(1);
                        session.setLabel(StringTable.indexOf("", 184));
                        sendResult(session);
                    }
                }

                // SINGLE_TOP delivers the intent to the running activity instead of starting a new
                // copy; from API 31 a PendingIntent must state its mutability, and mutable lets
                // the system add the tag extras.
                pendingIntent = PendingIntent.getActivity(activity, 0,
                        new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), android.os.Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);

                enableForeground(activity, pendingIntent);
                // Returning here skips the final sendResult, so start itself reports nothing on
                // success.
                return;
            } else {
                session.setLevel(1);
                session.setLabel(StringTable.indexOf("", 1333));
            }
        } else {
            session.setLevel(1);
            session.setLabel(TextTable.startsWith(84, ""));
        }
        sendResult(session);
    }

    public ServiceStatus readTag(int timeOutMillis) {

        if (isSupported()) {
            if (DeviceUtils.hasAppPermission(StringTable.indexOf("", 6))) {

                boolean state = isEnabled();

                bindNfcService();

                if (!state && nfcService != null) {
                    invokeBooleanSetter(nfcService, false);
                }

                // Flips the radio to the opposite of its original state and waits up to 30 seconds
                // for the change; for example, with the radio on, state is true, the setter gets
                // false, and success means isEnabled read false.
                boolean success = waitForCondition(!state);
                if (success) {
                    // Checks up to three times, timeOutMillis apart, whether the radio returned to
                    // its original state by itself; only if it did not is the original state
                    // requested again and the flip back polled.
                    if (!pollState(state, timeOutMillis)) {
                        if (waitForCondition(state)) {
                            success = pollState(!state, timeOutMillis);
                            if (!success) {
                                session.setLevel(0);
                            } else {
                                session.setLevel(1);
                                session.setLabel(StringTable.indexOf("", 4));
                            }
                        } else {
                            session.setLevel(1);
                            session.setLabel(TextTable.startsWith(507, ""));
                        }
                    } else {
                        session.setLevel(1);
                        session.setLabel(TextTable.startsWith(24, ""));
                    }
                } else {
                    session.setLevel(1);
                    session.setLabel(StringTable.indexOf("", 55));
                }

                if (nfcService != null) {
                    // Restores the original state whatever the outcome.
                    invokeBooleanSetter(nfcService, state);
                }

            } else {
                session.setLevel(1);
                session.setLabel(TextTable.startsWith(675, ""));
            }

        } else {
            session.setLevel(1);
            session.setLabel(StringTable.indexOf("", 149));
        }
        return session;
    }

    public ServiceStatus setMode(boolean state) {
        if (isSupported()) {
            if (DeviceUtils.hasAppPermission(TextTable.startsWith(4, ""))) {

                // Level 0 means isEnabled changed within 30 seconds; only the permission-denied
                // path also notifies the listener.
                boolean success = waitForCondition(state);

                if (success) {
                    session.setLevel(0);
                } else {
                    session.setLevel(1);
                    session.setLabel(TextTable.startsWith(4, ""));
                }

            } else {
                session.setLevel(1);
                session.setLabel(StringTable.indexOf("", 6));
                sendResult(session);
            }

        } else {
            session.setLevel(1);
            session.setLabel(TextTable.startsWith(35, ""));
            DeviceUtils.log(TextTable.startsWith(31, ""), StringTable.indexOf("", 20), null, Log.INFO);
        }
        return session;
    }

    @Override
    public void onTimeout() {

        session.setLevel(3);
        session.setLabel(TextTable.startsWith(-67, ""));
        sendResult(session);
    }

    public void stop() {
        if (pendingIntent != null) {
            pendingIntent = null;
            // Dispatch is disabled only when start created a pending intent, so calling stop
            // before start skips the adapter call.
            disableForeground();
        }

        if (!enabled) {
            invokeBooleanSetter(nfcService, false);
        }
        clearListener();
        stopStateMachine();
    }

    /**
     * C'tor
     */
    public NfcForegroundController() {
        context = WirelessApplication.getAppContext();
        session = new BrightnessModes();
        session.setName(lookupKey);
        adapter = NfcAdapter.getDefaultAdapter(context);
        stateMachine = new RetryTimer(this);
    }

    // ------ private functions

    /**
     * Disable the foreground mode.
     */
    private void disableForeground() {
        try {
            adapter.disableForegroundDispatch(activity);
        } catch (HostException e) {
        }
    }

    private void sendResult(ServiceStatus status) {
        try {
            // The timer is cancelled before the listener runs; a HostException from either step is
            // swallowed.
            stopStateMachine();
            listener.onStatusChanged(status);
        } catch (HostException e) {
        }
    }

    private void stopStateMachine() {
        if (stateMachine != null) {
            stateMachine.cancelTimer();
        }
    }


    private void clearListener() {
        if (listener != null) {
            listener = null;
        }
    }


    /**
     * Gives the given activity priority for the filtered NFC intents while it is in the foreground.
     *
     * @param activity activity
     * @param pendingIntent pending intent
     */
    private void enableForeground(Activity activity, PendingIntent pendingIntent) {
        // Passes one filter and null tech lists, so only intents that match this filter reach the
        // activity.
        IntentFilter tech = new IntentFilter(TextTable.startsWith(-47, ""));
        adapter.enableForegroundDispatch(activity, pendingIntent, new IntentFilter[]{tech}, null);
    }

    /**
     * Checks up to three times whether the state equals the expected one; stops on the first error.
     */
    private boolean pollState(boolean expectedState, int timeout) {
        boolean success = false;
        // Sleeps before every read, so a match is seen after one, two or three timeouts; with 500
        // ms the loop ends by 1.5 s. Any exception, including an interrupt, stops the loop and
        // returns false.
        for (int i = 0; i < 3; i++) {
            try {
                Thread.sleep(timeout);
                boolean actual = isEnabled();
                //@formatter:off
                DeviceUtils.log(StringTable.indexOf("", 192),
                        TextTable.startsWith(703, "") + actual, null, Log.INFO);
                //@formatter:on
                if (actual == expectedState) {
                    success = true;
                    break;
                }
            } catch (Exception e) {
                //@formatter:off
                DeviceUtils.log(TextTable.startsWith(-76, ""), StringTable.indexOf("", 37) + e, null, Log.ERROR);
                //@formatter:on
                break;
            }
        }
        return success;
    }

    /**
     * Requests the given state and waits up to 30 seconds for the state to change from its initial value.
     */
    private boolean waitForCondition(boolean actual) {
        // Success only means the state moved away from this value, not that it equals the
        // requested one, so requesting the current state runs the full 60 × 500 ms = 30 s and
        // returns false.
        boolean expected = isEnabled();
        boolean success = false;
        try {
            // A failed setter is logged and returns false inside invokeBooleanSetter, so the wait
            // loop still runs.
            invokeBooleanSetter(nfcService, actual);
            for (int i = 0; i < 60; i++) {
                Thread.sleep(500);
                boolean current = isEnabled();
                //@formatter:off
                DeviceUtils.log(StringTable.indexOf("", 201),
                        TextTable.startsWith(4, "") + current, null, Log.INFO);
                //@formatter:on
                if (current != expected) {
                    success = true;
                    break;
                }
            }
        } catch (Exception e) {
            DeviceUtils.log(StringTable.indexOf("", 351), StringTable.indexOf("", 4), e, Log.ERROR);
        }
        return success;
    }

    private static boolean invokeBooleanSetter(Object obj, boolean value) {
        try {
            Class nfcAdapterClass = obj.getClass();
            // getDeclaredMethod finds only methods declared on the runtime class itself;
            // setAccessible allows a non-public one to be called.
            Method declaredMethod = nfcAdapterClass
                    .getDeclaredMethod(TextTable.startsWith(2537, ""), new Class[]{boolean.class});
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(obj, value);
            return true;
        } catch (Exception e) {
            //@formatter:off
            DeviceUtils.log(StringTable.indexOf("", 693),
                    StringTable.indexOf("", 583) + e, null, Log.INFO);
            //@formatter:on
        }
        return false;
    }

    private void bindNfcService() {
        try {
            IInterface binder = DeviceUtils.getBinderInterface(StringTable.indexOf("", 10));
            Class nfcServiceClass = binder.getClass();
            // The binder is kept only when its class declares this method with a boolean
            // parameter; if the lookup throws, nfcService keeps its previous value.
            Method getSetMethod = nfcServiceClass.getDeclaredMethod(TextTable.startsWith(-3, ""), boolean.class);
            if (getSetMethod != null) {
                nfcService = binder;
            }
        } catch (Exception ex) {
            DeviceUtils.log(StringTable.indexOf("", 3),
                    StringTable.indexOf("", 3) + ex, null, Log.INFO);
        }
    }
}
