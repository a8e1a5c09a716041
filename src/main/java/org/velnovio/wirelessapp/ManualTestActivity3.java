/*
 * Runs a manual test screen that hides both action buttons, shows an animation, and fills in the
 * test's title and description. The test's result or next step arrives as a single string in a
 * Message on messageHandler8. That message comes either from postMessage or from
 * WirelessController7.handleAction, which is handed the same handler. On the no-back path onCreate
 * starts the test itself. It either posts a result at once during a call, or, once permissions are
 * present, asks the controller to run an action. Otherwise it clears resumed, and onResume starts
 * the action once. onRequestPermissionsResult either posts a result for a refusal or passes the
 * action to the controller.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import org.velnovio.mobilediagnostics.R;

public class ManualTestActivity3 extends BaseTestActivity {
    public TextView descriptionView;
    public LinearLayout callGifLayout;
    /**
     * Set when the permission request comes back refused. onCreate resets it to false and reads it
     * before asking for permissions.
     */
    private Boolean permissionDenied = false;
    /**
     * Guards onResume so the controller action is issued only once. It is reset to false by
     * setRunning and by the path in onCreate that is not no-back.
     */
    private boolean resumed = false;
    public TextView nameView;
    private TextView primaryButton;
    /**
     * Holds the result string handed to postMessage; it is written just before each post.
     */
    private String resultText;
    private TextView secondaryButton;
    /**
     * Reads one string from the message data. If it equals a decoded value it shows a snackbar;
     * otherwise it passes the string to runTestWithDelay under the shared currentTestName.
     */
    private Handler messageHandler8 = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            int parseInt = Integer.parseInt("");
            String text = null;
            String string = (parseInt != 0 ? null : message.getData()).getString(StringUnscrambler.decode(3, ""), "");
            if (string != null) {
                ManualTestActivity3 manualTestActivity3 = ManualTestActivity3.this;
                int flag;
                if (Integer.parseInt("") != 0) {
                    flag = 11;
                } else {
                    setRunning(manualTestActivity3, false);
                    flag = 4;
                }
                if (StringUnscrambler.decode(flag != 0 ? 44 : 1, "").equalsIgnoreCase(string)) {
                    ManualTestActivity3 owner = ManualTestActivity3.this;
                    int parseIntKey = Integer.parseInt("");
                    int key = 256;
                    int divisor;
                    if (parseIntKey != 0) {
                        divisor = 256;
                    } else {
                        text = "";
                        key = 983;
                        divisor = 144;
                    }
                    owner.showSnackbar(StringDecoder.decode(text, key / divisor));
                } else {
                    ManualTestActivity3.this.runTestWithDelay(BaseTestActivity.currentTestName, string, ManualTestActivity3.this);
                }
            }
        }
    };

    /**
     * Wraps str in a new Bundle under a decoded key and sends it to messageHandler8. Nothing is
     * sent if that field is null.
     */
    private final void postMessage(String str) {
        Message message = new Message();
        int flag;
        Bundle bundle;
        if (Integer.parseInt("") != 0) {
            flag = 14;
            bundle = null;
            message = null;
        } else {
            bundle = new Bundle();
            flag = 12;
        }
        if (flag != 0) {
            bundle.putString(StringUnscrambler.decode(135, ""), str);
        } else {
            bundle = null;
        }
        message.setData(bundle);
        Handler handler = this.messageHandler8;
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    /**
     * Static setter through which the anonymous handler writes resumed. It returns the value it
     * stored, or false if a SessionException is thrown.
     */
    public static boolean setRunning(ManualTestActivity3 manualTestActivity3, boolean z) {
        try {
            manualTestActivity3.resumed = z;
            return z;
        } catch (SessionException unused) {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int parseInt = Integer.parseInt("0");
        int resultKey = 1;
        String text = null;
        ManualTestActivity3 activity;
        ManualTestActivity3 owner;
        int viewId;
        if (parseInt != 0) {
            activity = null;
            owner = null;
            viewId = 1;
        } else {
            // primaryButton is bound to R.id.button2 and secondaryButton to R.id.button1.
            viewId = R.id.button2;
            activity = this;
            owner = activity;
        }
        owner.primaryButton = (TextView) activity.findViewById(viewId);
        int step;
        String key;
        if (Integer.parseInt("0") != 0) {
            key = "0";
            activity = null;
            owner = null;
            step = 12;
            viewId = 1;
        } else {
            owner = this;
            key = "0";
            step = 10;
            viewId = R.id.button1;
            activity = owner;
        }
        int actionOffset = 0;
        if (step != 0) {
            owner.secondaryButton = (TextView) activity.findViewById(viewId);
            key = "0";
            step = 0;
        } else {
            step += 11;
        }
        int testNameKey = 7;
        if (Integer.parseInt(key) != 0) {
            step += 12;
            owner = null;
            viewId = 1;
        } else {
            step += 7;
            viewId = R.id.test_name;
            owner = this;
            key = "0";
        }
        if (step != 0) {
            owner.nameView = (TextView) owner.findViewById(viewId);
            key = "0";
            step = 0;
        } else {
            step += 9;
        }
        int resultGuard = 14;
        if (Integer.parseInt(key) != 0) {
            step += 14;
            owner = null;
            viewId = 1;
        } else {
            step += 14;
            viewId = R.id.test_description;
            owner = this;
            key = "0";
        }
        if (step != 0) {
            owner.descriptionView = (TextView) owner.findViewById(viewId);
            key = "0";
            step = 0;
        } else {
            step += 11;
        }
        TextView view;
        int visibility;
        if (Integer.parseInt(key) != 0) {
            step += 6;
            view = null;
            visibility = 0;
        } else {
            view = primaryButton;
            step += 9;
            key = "0";
            // Visibility 8 is View.GONE, so primaryButton is hidden here and secondaryButton just
            // below.
            visibility = 8;
        }
        if (step != 0) {
            view.setVisibility(visibility);
            view = secondaryButton;
            key = "0";
            step = 0;
        } else {
            step += 15;
        }
        if (Integer.parseInt(key) != 0) {
            step += 8;
            owner = null;
        } else {
            view.setVisibility(View.GONE);
            step += 6;
            key = "0";
            owner = this;
        }
        if (step != 0) {
            owner.permissionDenied = false;
            key = "0";
            step = 0;
        } else {
            step += 9;
        }
        if (Integer.parseInt(key) != 0) {
            step += 12;
            activity = null;
            owner = null;
            viewId = 1;
        } else {
            step += 9;
            key = "0";
            viewId = R.id.callGiffViewLayout;
            activity = this;
            owner = activity;
        }
        if (step != 0) {
            owner.callGifLayout = (LinearLayout) activity.findViewById(viewId);
            key = "0";
            step = 0;
        } else {
            step += 12;
        }
        if (Integer.parseInt(key) != 0) {
            step += 11;
        } else {
            // Any child views already in the layout are removed, so only the animation view added
            // below remains.
            this.callGifLayout.removeAllViews();
            step += 5;
            key = "0";
        }
        LinearLayout gifLayout;
        if (step != 0) {
            gifLayout = this.callGifLayout;
            key = "0";
            owner = this;
            step = 0;
        } else {
            step += 15;
            owner = null;
            gifLayout = null;
        }
        Context context;
        int gifKey;
        if (Integer.parseInt(key) != 0) {
            step += 13;
            context = null;
            gifKey = 1;
        } else {
            context = owner.getApplicationContext();
            step += 12;
            key = "0";
            gifKey = 3;
        }
        if (step != 0) {
            // gifKey becomes 3 * 13 = 39, the key for the name passed to loadAnimationView.
            gifKey *= 13;
            key = "0";
            step = 0;
        } else {
            step += 4;
        }
        GifMovieView gifMovieView;
        if (Integer.parseInt(key) != 0) {
            step += 14;
            gifMovieView = null;
        } else {
            gifMovieView = owner.loadAnimationView(context, StringUnscrambler.decode(gifKey, ""));
            step += 3;
            key = "0";
        }
        TextView titleView;
        if (step != 0) {
            gifLayout.addView(gifMovieView);
            titleView = this.nameView;
            key = "0";
            step = 0;
        } else {
            step += 5;
            titleView = null;
        }
        String titleKey;
        int titleOffset;
        if (Integer.parseInt(key) != 0) {
            step += 9;
            titleKey = null;
            owner = null;
            titleOffset = 0;
        } else {
            titleKey = "";
            titleOffset = 52;
            step += 6;
            key = "0";
            owner = this;
        }
        if (step != 0) {
            // titleOffset becomes 52 + 61 = 113 before the title key is decoded.
            titleOffset += 61;
            titleKey = StringDecoder.decode(titleKey, titleOffset);
            key = "0";
            step = 0;
        } else {
            step += 4;
        }
        String testNameSource;
        if (Integer.parseInt(key) != 0) {
            step += 13;
            testNameSource = null;
        } else {
            // readStringSafely turns the decoded key into the text shown in nameView.
            titleView.setText(owner.readStringSafely(titleKey));
            testNameSource = "";
            step += 3;
            key = "0";
        }
        if (step != 0) {
            key = "0";
            step = 0;
        } else {
            step += 11;
            testNameKey = 1;
        }
        if (Integer.parseInt(key) != 0) {
            step += 11;
            owner = null;
        } else {
            // testNameKey stays 7 because step was nonzero above. The decoded name goes into the
            // shared static currentTestName, which the handler passes to runTestWithDelay.
            currentTestName = StringDecoder.decode(testNameSource, testNameKey);
            step += 6;
            key = "0";
            owner = this;
        }
        String descriptionSource;
        TextView detailView;
        if (step != 0) {
            detailView = owner.descriptionView;
            descriptionSource = "";
            key = "0";
            activity = this;
            step = 0;
        } else {
            step += 10;
            descriptionSource = null;
            activity = null;
            detailView = null;
        }
        int descriptionKey;
        if (Integer.parseInt(key) != 0) {
            step += 12;
            descriptionKey = 1;
        } else {
            descriptionKey = -39;
            step += 12;
            key = "0";
        }
        int descriptionRes;
        if (step != 0) {
            // The description's resource id comes from getResourceIdFromArray, given a key decoded
            // with -39 and the index 3.
            descriptionRes = activity.getResourceIdFromArray(StringDecoder.decode(descriptionSource, descriptionKey), 3);
            key = "0";
            step = 0;
        } else {
            step += 5;
            descriptionRes = 1;
        }
        if (Integer.parseInt(key) != 0) {
            step += 13;
            owner = null;
        } else {
            detailView.setText(descriptionRes);
            step += 6;
            key = "0";
            owner = this;
        }
        if (step != 0) {
            owner.setFontForView(owner.descriptionView, 0);
            key = "0";
        }
        TextView fontView;
        if (Integer.parseInt(key) != 0) {
            owner = null;
            fontView = null;
        } else {
            fontView = this.nameView;
            owner = this;
        }
        owner.setFontForView(fontView, 0);
        // On the no-back path the test starts at once. During a call, a result decoded with key
        // 161 is posted straight to the handler. Otherwise, if no refusal is recorded and
        // checkPermissionsForTest succeeds, the controller is asked to run an action. Off the
        // no-back path, resumed is cleared so that onResume starts the action.
        if (isNoBackState) {
            if (BaseTestActivity.inCall) {
                if (Integer.parseInt("0") == 0) {
                    resultKey = 161;
                    resultGuard = 2;
                }
                if (resultGuard != 0) {
                    this.resultText = StringDecoder.decode("", resultKey);
                }
                postMessage(this.resultText);
            } else if (!permissionDenied && checkPermissionsForTest(StringUnscrambler.decode(3355, ""))) {
                WirelessController7 wirelessController7 = WirelessController7.getInstance(this);
                int actionDelta;
                if (Integer.parseInt("0") != 0) {
                    actionDelta = 0;
                } else {
                    text = "";
                    actionOffset = -52;
                    actionDelta = -26;
                }
                // The action key is -52 - (-26) = -26, and replies go to messageHandler8.
                wirelessController7.handleAction(StringDecoder.decode(text, actionOffset - actionDelta), this.messageHandler8);
            }
        } else {
            this.resumed = false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (Integer.parseInt("") == 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        int offset = 0;
        // Only grantResults[0] is read, so at least one entry is expected; any nonzero value means
        // the permission was not PERMISSION_GRANTED.
        int grantResult = grantResults[0];
        String text = null;
        // On refusal the flag is recorded and a result decoded with key -37 - (-3) = -34 is posted
        // to the handler, so the controller is never called.
        if (grantResult != 0) {
            String key = "";
            int flag;
            if (Integer.parseInt("") != 0) {
                flag = 7;
            } else {
                this.permissionDenied = true;
                flag = 9;
                key = "";
            }
            int delta;
            if (flag != 0) {
                text = "";
                offset = -37;
                delta = -3;
                key = "";
            } else {
                delta = 0;
            }
            if (Integer.parseInt(key) == 0) {
                this.resultText = StringDecoder.decode(text, offset - delta);
            }
            postMessage(this.resultText);
        } else {
            // When granted, the controller runs the action decoded with key 17 - (-24) = 41 and
            // reports back to messageHandler8.
            WirelessController7 wirelessController7 = WirelessController7.getInstance(this);
            int delta;
            if (Integer.parseInt("") != 0) {
                delta = 0;
            } else {
                text = "";
                offset = 17;
                delta = -24;
            }
            wirelessController7.handleAction(StringDecoder.decode(text, offset - delta), this.messageHandler8);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only off the no-back path, only while resumed is false, and only when no
        // alertDialog is showing. resumed is set before the call, so a later onResume does nothing
        // until it is cleared again.
        if (!isNoBackState && !this.resumed && (alertDialog == null || !alertDialog.isShowing())) {
            int parseInt = Integer.parseInt("0");
            String text = null;
            int flag;
            WirelessController7 wirelessController7;
            if (parseInt != 0) {
                flag = 4;
                wirelessController7 = null;
            } else {
                this.resumed = true;
                wirelessController7 = WirelessController7.getInstance(this);
                flag = 11;
            }
            int offset = 0;
            int delta;
            if (flag != 0) {
                text = "";
                offset = 116;
                delta = -33;
            } else {
                delta = 0;
            }
            // The action key is -33 + 116 = 83.
            wirelessController7.handleAction(StringDecoder.decode(text, delta + offset), this.messageHandler8);
        }
    }

    @Override
    public boolean isRootScreen() {
        return true;
    }

    @Override
    public String getTestTitle() {
        // The title comes from readStringSafely with a key decoded using 94; a SessionException
        // gives null.
        try {
            return readStringSafely(StringDecoder.decode("", 94));
        } catch (SessionException unused) {
            return null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manual_test_perform;
    }
}
