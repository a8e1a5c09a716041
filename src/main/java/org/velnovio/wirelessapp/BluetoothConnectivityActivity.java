/*
 * Runs a Bluetooth connectivity test screen. onCreate takes a device address from the launching
 * intent, shows it as the test name and puts one animation view in gifContainer. onResume calls
 * startConnection only when no dialog is showing, no permission was refused and
 * checkPermissionsForTest returns true. startConnection chooses a command by SDK level and gives
 * it, with resultHandler as the reply target, to the WirelessController7 singleton. Replies,
 * permission refusals (through sendMessage) and the result of request 111 all end in
 * runTestWithDelay with the stored address.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.velnovio.mobilediagnostics.R;

public class BluetoothConnectivityActivity extends BaseTestActivity {

    /**
     * Filled in onCreate with readStringSafely(deviceAddress), then passed to setFontForView.
     */
    private TextView testNameView;
    /**
     * Set true in onRequestPermissionsResult when the first grant result is refused, which stops
     * onResume from calling startConnection again; onCreate resets it to false.
     */
    private Boolean permissionDenied = false;
    /**
     * Text built when a permission is refused and posted to resultHandler through sendMessage.
     */
    private String permissionMessage;
    /**
     * onCreate clears this container and then adds exactly one view from loadAnimationView.
     */
    public LinearLayout gifContainer;
    /**
     * Read from an intent extra in onCreate; getDeviceAddress and onActivityResult pass it to
     * runTestWithDelay.
     */
    private String deviceAddress;
    // Receives the outcome of the Bluetooth check and finishes the test with it
    private Handler resultHandler = new Handler() {
        // The reply's bundle holds two strings: the one under StringDecryptor key 4 and the one
        // under StringDecoder key 97.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int parseInt = Integer.parseInt("");
            Resources resources = null;
            int i;
            String deviceExclusivity;
            Bundle bundle;
            if (parseInt != 0) {
                i = 14;
                deviceExclusivity = "";
                bundle = null;
            } else {
                // Only this branch reads the message's bundle, so the bundle lookups below depend
                // on reaching it.
                bundle = msg.getData();
                deviceExclusivity = "";
                i = 11;
            }
            String errorMessage;
            if (i != 0) {
                errorMessage = bundle.getString(StringDecryptor.indexOf("", 4));
                deviceExclusivity = "";
            } else {
                errorMessage = null;
            }
            String extra;
            String message1;
            // On the branch that reads the bundle, the key 97 string becomes message1 and the key
            // 4 string moves to extra. On the other branch, extra is null and message1 keeps the
            // key 4 string.
            if (Integer.parseInt(deviceExclusivity) != 0) {
                extra = null;
                message1 = errorMessage;
            } else {
                message1 = bundle.getString(StringDecoder.startsWith(97, ""));
                extra = errorMessage;
            }
            // TextUtils.isEmpty is true for both null and "", so a missing key 97 string also
            // shows the bluetooth_toast text. The test still goes on to runTestWithDelay
            // afterwards.
            if (TextUtils.isEmpty(message1)) {
                BluetoothConnectivityActivity activity = BluetoothConnectivityActivity.this;
                int index;
                if (Integer.parseInt("") != 0) {
                    index = 1;
                } else {
                    resources = activity.getResources();
                    index = R.string.bluetooth_toast;
                }
                Toast.makeText(activity, resources.getString(index), Toast.LENGTH_SHORT).show();
            }
            BluetoothConnectivityActivity activity = BluetoothConnectivityActivity.this;
            // Completes the test with the stored address and the key 4 string as its extra detail.
            activity.runTestWithDelay(getDeviceAddress(activity), extra, BluetoothConnectivityActivity.this);
        }
    };

    /**
     * Returns the activity's deviceAddress; resultHandler reads the field through this static
     * accessor.
     */
    public static String getDeviceAddress(BluetoothConnectivityActivity activity) {
        return activity.deviceAddress;
    }

    /**
     * If GPS is off on Q or later, this creates a LocationSettingsHelper and returns without
     * sending a command. It also returns without a result when isConnectedWithTimeout fails. A
     * ConfigException19 thrown by any step ends the attempt with nothing sent.
     */
    private final void startConnection() {
        try {
            WirelessController7 wirelessController7;
            String command;
            if (DeviceUtils.SdkVersion.isQOrLater()) {
                boolean gpsEnabled = DeviceInfo3.getInstance(this).isGpsEnabled();
                String whitespaceChars = null;
                if (!gpsEnabled) {
                    new LocationSettingsHelper(this, null);
                    return;
                }
                if (!ConnectivityChecker.isConnectedWithTimeout()) {
                    return;
                }
                wirelessController7 = WirelessController7.getInstance(this);
                int dividend;
                int divisor;
                if (Integer.parseInt("") != 0) {
                    dividend = 256;
                    divisor = 0;
                } else {
                    whitespaceChars = "";
                    dividend = 162;
                    divisor = 52;
                }
                // The key is computed with integer division: 162 / 52 = 3, because 52 × 3 = 156
                // leaves a remainder of 6.
                command = StringDecryptor.indexOf(whitespaceChars, dividend / divisor);
            } else {
                wirelessController7 = WirelessController7.getInstance(this);
                // Below Q, StringDecoder receives 45 and no GPS or connectivity check is made.
                int length = Integer.parseInt("") != 0 ? 1 : 45;
                command = StringDecoder.startsWith(length, "");
            }
            // Passing resultHandler routes the controller's reply to handleMessage above.
            wirelessController7.handleAction(command, resultHandler);
        } catch (ConfigException19 e) {
        }
    }

    /**
     * Wraps one string in a Bundle under StringDecryptor key -34 and posts it to resultHandler.
     * This way a refusal reaches the same completion path as a controller reply.
     */
    private final void sendMessage(String message) {
        Message msg = new Message();
        int i = 10;
        Bundle bundle = null;
        String headPartition = "";
        if (Integer.parseInt(headPartition) != 0) {
            i = 14;
            msg = null;
        } else {
            bundle = new Bundle();
        }
        if (i != 0) {
            // Puts the string under the key read back in handleMessage.
            bundle.putString(StringDecryptor.indexOf(headPartition, -34), message);
        }
        msg.setData(bundle);
        Handler nextHandler = resultHandler;
        if (nextHandler != null) {
            nextHandler.sendMessage(msg);
        }
    }


    /**
     * Handles request 111 only. Any result other than RESULT_OK retries startConnection. RESULT_OK
     * completes the test straight away. super.onActivityResult runs for every request code after
     * that.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == 111) {
                if (resultCode != Activity.RESULT_OK) {
                    startConnection();
                } else {
                    int factor = 0;
                    String deviceAddress1;
                    int multiplier;
                    if (Integer.parseInt("") != 0) {
                        deviceAddress1 = null;
                        multiplier = 0;
                    } else {
                        deviceAddress1 = deviceAddress;
                        factor = 27;
                        multiplier = 15;
                    }
                    // The decoder argument is 27 × 15 = 405.
                    runTestWithDelay(deviceAddress1, StringDecoder.startsWith(factor * multiplier, ""), this);
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        } catch (ConfigException19 e) {
        }
    }

    /**
     * Builds the screen in order: address, title view, title text, animation container, then font.
     * Each step uses a field set by the step before it, so the order cannot change.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String authority = "";
        TextView textView = null;
        int i = 13;
        BluetoothConnectivityActivity bluetoothConnectivityActivity = null;
        if (Integer.parseInt(authority) != 0) {
            i = 9;
        } else {
            bluetoothConnectivityActivity = this;
        }
        if (i != 0) {
            // The extra's key is 698 / 110 = 6 in integer division (110 × 6 = 660). onResume
            // passes the same key argument 6 to checkPermissionsForTest.
            bluetoothConnectivityActivity.deviceAddress = getIntent().getStringExtra(StringDecryptor.indexOf(authority, 698 / 110));
            authority = "";
            bluetoothConnectivityActivity = this;
        }
        if (Integer.parseInt(authority) == 0) {
            bluetoothConnectivityActivity.testNameView = (TextView) findViewById(R.id.test_name);
            authority = "";
        }
        if (Integer.parseInt(authority) == 0) {
            bluetoothConnectivityActivity.testNameView.setText(readStringSafely(deviceAddress));
            authority = "";
            bluetoothConnectivityActivity = this;
        }
        if (Integer.parseInt(authority) == 0) {
            bluetoothConnectivityActivity.gifContainer = (LinearLayout) findViewById(R.id.bluetoothGifViewLayout);
            authority = "";
            bluetoothConnectivityActivity = this;
        }
        if (Integer.parseInt(authority) == 0) {
            // Clearing first keeps the container to the single animation view added next.
            bluetoothConnectivityActivity.gifContainer.removeAllViews();
            authority = "";
        }
        if (Integer.parseInt(authority) == 0) {
            bluetoothConnectivityActivity.gifContainer.addView(loadAnimationView(getApplicationContext(), deviceAddress));
            authority = "";
            bluetoothConnectivityActivity = this;
        }
        if (Integer.parseInt(authority) == 0) {
            textView = testNameView;
        }
        // Applies font setting 0 to the test name view.
        setFontForView(textView, 0);
        permissionDenied = false;
    }

    /**
     * Returning true keeps the options menu enabled, but no items are added here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


    /**
     * On each pause, the controller singleton is told to processCommand after super.onPause. A
     * ConfigException19 from it is dropped.
     */
    @Override
    public void onPause() {
        try {
            super.onPause();
            WirelessController7.getInstance(this).processCommand();
        } catch (ConfigException19 e) {
        }
    }

    /**
     * Only the first grant result is examined. An empty result array, which is what a cancelled
     * request gives, sends no message and leaves permissionDenied unchanged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] inputStr, int[] result) {
        if (Integer.parseInt("") == 0) {
            super.onRequestPermissionsResult(requestCode, inputStr, result);
        }

        int offset = 0;
        // Permission refused: remember it and report the outcome through the handler
        if (result.length > 0 && result[0] != 0) {
            String length = "";
            int c2;
            if (Integer.parseInt("") != 0) {
                c2 = 6;
            } else {
                permissionDenied = true;
                c2 = 14;
                length = "";
            }
            int factor;
            String str;
            if (c2 != 0) {
                length = "";
                factor = 7;
                str = "";
                offset = 55;
            } else {
                str = null;
                factor = 0;
            }
            if (Integer.parseInt(length) == 0) {
                // The message key is 55 × 7 = 385.
                permissionMessage = StringDecryptor.indexOf(str, offset * factor);
            }
            sendMessage(permissionMessage);
        }
    }

    /**
     * The dialog check keeps a visible alertDialog from being joined by a second connection
     * attempt. permissionDenied keeps a refused request from being asked again on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (alertDialog == null || !alertDialog.isShowing()) {
            String indexOf = "";
            if (!permissionDenied && checkPermissionsForTest(StringDecryptor.indexOf(indexOf, 6))) {
                startConnection();
            }
        }
    }

    /**
     * Reports this activity as a root screen.
     */
    @Override
    public boolean isRootScreen() {
        return true;
    }

    /**
     * The title comes from an intent extra under the key 17 × 27 = 459, passed through
     * readStringSafely.
     */
    @Override
    public String getTestTitle() {
        String str = null;
        int length;
        Intent intent;
        if (Integer.parseInt("") != 0) {
            length = 0;
            intent = null;
        } else {
            intent = getIntent();
            str = "";
            length = 17;
        }
        return readStringSafely(intent.getStringExtra(StringDecryptor.indexOf(str, length * 27)));
    }

    /**
     * Layout that must contain test_name and bluetoothGifViewLayout, which onCreate looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_bluetooth_connectivity;
    }

}
