/*
 * Receives state broadcasts for WirelessManager and reports them as text to its StateListener.
 * Each broadcast restarts the manager's retry timer, then matches the intent action against a
 * decoded name. On a match, a boolean extra picks an enabled or disabled message; lastState takes
 * pendingState's old value, and enabled moves pendingState to activeState. A further message
 * follows only when lastState equals activeState and pendingState equals idleState; other actions
 * get one other message.
 */
package org.velnovio.wirelessapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * {@link WirelessManager$1} represents receiver for state change broadcasts
 */
public class WirelessManager$1 extends BroadcastReceiver {

    /**
     * {@link #this$0} outer class reference
     */
    public final WirelessManager this$0;

    /**
     * Initializes a new instance of the {@link WirelessManager$1} class.
     *
     * @param this$0 this
     */
    public WirelessManager$1(WirelessManager this$0) {
        this.this$0 = this$0;
    }

    /**
     * Receives the state broadcast and propagates the result to the state change listener
     *
     * @param context context
     * @param intent  intent
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        String action = intent.getAction();
        int parseInt = Integer.parseInt("");
        StateListener finalHandler = null;
        int step;
        String flag;
        WirelessManager manager;
        if (parseInt != 0) {
            step = 10;
            flag = "";
            manager = null;
            action = null;
        } else {
            manager = this$0;
            flag = "";
            step = 7;
        }
        if (step != 0) {
            // The timer is restarted before the action is checked, so broadcasts whose action does
            // not match restart it too.
            WirelessManager.getDispatcher(manager).restartTimer(RetryTimer.delayMillis);
            flag = "";
        }
        int flagValue = Integer.parseInt(flag);
        int messageBase = 0;
        String encodedAction;
        int factorA;
        int factorB;
        if (flagValue != 0) {
            encodedAction = null;
            factorA = 0;
            factorB = 0;
        } else {
            encodedAction = "";
            factorA = 55;
            factorB = 17;
        }
        // The expected action is decoded with key 55 * 17 = 935 and compared with equals on the
        // decoded text, so a null action does not match.
        boolean actionMatches = KeyedStringDecoder.decode(encodedAction, factorA * factorB).equals(action);
        int counter = 13;
        String stateMessage;
        if (actionMatches) {
            // The extra's name is decoded with key 4; when the extra is absent it defaults to
            // false, which takes the disabled path.
            boolean enabledBoolValue = intent.getBooleanExtra(StringDecoder.decode(4, ""), false);
            WirelessManager$1 self;
            Boolean enabled;
            if (Integer.parseInt("") != 0) {
                counter = 6;
                self = null;
                enabled = null;
            } else {
                enabled = enabledBoolValue;
                self = this;
            }
            WirelessManager target;
            int pendingState;
            if (counter != 0) {
                target = self.this$0;
                pendingState = WirelessManager.getPendingState(target);
            } else {
                target = null;
                pendingState = 1;
            }
            // lastState takes the value pendingState held before this broadcast, so lastState lags
            // one matching broadcast behind pendingState.
            WirelessManager.setLastState(target, pendingState);
            if (enabled) {
                WirelessManager outer = this$0;
                int selector;
                int dividend;
                String encoded;
                StateListener handler;
                if (Integer.parseInt("") != 0) {
                    selector = 8;
                    dividend = 256;
                    encoded = null;
                    handler = null;
                } else {
                    handler = WirelessManager.getHandler(outer);
                    encoded = "";
                    selector = 2;
                    dividend = 656;
                }
                // With selector 2 the message is decoded with key 656 / 133, which integer
                // division makes 4; the handler is used without a null check, so setHandler must
                // have run first.
                handler.onStateChanged(selector != 0 ? KeyedStringDecoder.decode(encoded, dividend / 133) : encoded);
                if (enabled) {
                    WirelessManager outerRef = this$0;
                    // pendingState becomes activeState only on enabled broadcasts; with
                    // activeState 1, the next matching broadcast then sets lastState to 1.
                    WirelessManager.setPendingState(outerRef, WirelessManager.getActiveState(outerRef));
                }
            } else {
                WirelessManager outer = this$0;
                StateListener handler;
                String encoded;
                int shift;
                if (Integer.parseInt("") != 0) {
                    handler = null;
                    encoded = null;
                    shift = 0;
                } else {
                    handler = WirelessManager.getHandler(outer);
                    encoded = "";
                    shift = -55;
                }
                // The disabled message key is -55 - 24 = -79.
                shift -= 24;
                handler.onStateChanged(KeyedStringDecoder.decode(encoded, shift));
            }
            // Only report once both states have reached their expected values
            if (WirelessManager.getLastState(this$0) != WirelessManager.getActiveState(this$0)
                    || WirelessManager.getPendingState(this$0) != WirelessManager.getIdleState(this$0)) {
                // Stops after the enabled or disabled message; with register's defaults the
                // further message needs lastState 1 and pendingState 2.
                return;
            }
            WirelessManager outer = this$0;
            int messageOffset;
            if (Integer.parseInt("") != 0) {
                messageOffset = 0;
            } else {
                finalHandler = WirelessManager.getHandler(outer);
                messageBase = 39;
                messageOffset = 84;
            }
            // The further message key is messageBase + messageOffset, 39 + 84 = 123.
            stateMessage = StringDecoder.decode(messageBase + messageOffset, "");
        } else {
            WirelessManager outer = this$0;
            String encoded;
            if (Integer.parseInt("") != 0) {
                encoded = null;
            } else {
                finalHandler = WirelessManager.getHandler(outer);
                encoded = "";
                messageBase = 13;
            }
            // For any other action the message key is 13 * 59 = 767.
            stateMessage = KeyedStringDecoder.decode(encoded, messageBase * 59);
        }
        finalHandler.onStateChanged(stateMessage);
    }
}
