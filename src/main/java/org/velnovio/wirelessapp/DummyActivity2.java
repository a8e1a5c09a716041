/*
 * Runs a single test chosen by an intent extra and handles its results on the main thread.
 * onCreate reads the mode into mode3. Each onResume, unless an alert dialog is showing, posts a
 * delayed start of WirelessController7.startTest with messageHandler12 as the callback. The
 * handler reads result values from each message, either opens the result screen or saves the
 * result through ServiceLocator, and then calls runTestWithDelay. onWindowFocusChanged applies
 * immersive system UI flags, keeping the status bar visible on pre-P devices where hasNotch
 * returns true.
 */
package org.velnovio.wirelessapp;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.velnovio.mobilediagnostics.R;

public class DummyActivity2 extends BaseTestActivity {

    /**
     * Set in onCreate from an intent extra and read by the handler and the delayed runnable, so
     * both rely on onCreate having run first.
     */
    private String mode3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dummy;
    }

    @Override
    public boolean isRootScreen() {
        return false;
    }

    @Override
    public boolean isSpecialFlow() {
        return true;
    }

    @Override
    public String getTestTitle() {
        return null;
    }

    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * creates the activity, and handleMessage runs there.
     */
    private Handler messageHandler12 = new Handler() {

        @Override

        public void handleMessage(Message message) {

            super.handleMessage(message);

            Bundle bundle;

            // Integer.parseInt("0") is 0, so the else branch runs and bundle comes from the
            // message.
            if (Integer.parseInt("0") != 0) {

                bundle = null;

            } else
            {
                bundle = message.getData();
            }


            String data;
            if (Integer.parseInt("0") != 0) {

                data = null;

            } else {
                data = bundle.getString(StringDecryptor.indexOf("", 6));
            }

            String param = bundle.getString(StringDecryptor.indexOf("", 5));

            // When data matches neither of the two values, mode3 is checked first: one mode opens
            // the result screen and returns; any other mode falls through to save the result. When
            // data matches either value, the result is saved directly.
            if(!data.equalsIgnoreCase(StringDecoder.startsWith(140, "")) && !data.equalsIgnoreCase(StringDecoder.startsWith(897, ""))) {
                String mode;

                if (Integer.parseInt("0") != 0) {

                    mode = null;

                } else {
                    mode = mode3;
                }

                if (mode.equalsIgnoreCase(StringDecryptor.indexOf("", 95))) {
                    // The early return means runTestWithDelay is not called for this mode.
                    openResult(mode3);
                    return;
                }

                ServiceLocator locator = ServiceLocator.getInstance();
                if (Integer.parseInt("0") == 0) {
                    locator.saveResult(mode3, param);
                }
            } else {
                ServiceLocator locator = ServiceLocator.getInstance();
                if (Integer.parseInt("0") == 0) {
                    locator.saveResult(mode3, param);
                }
            }

            // Reached for every message except the openResult case above.
            runTestWithDelay(mode3, data, DummyActivity2.this);
        }

    };

    @Override

    public void onCreate(Bundle savedInstanceState) {

        if ((Integer.parseInt("0") == 0 ? StringDecryptor.indexOf("", 33) : "").equalsIgnoreCase(mode3)) {

            if (Integer.parseInt("0") == 0) {

                // Window features must be requested before super.onCreate, which is why this block
                // comes before that call.
                requestWindowFeature(Window.FEATURE_NO_TITLE);

            }

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }

        super.onCreate(savedInstanceState);


        Intent intent;

        if (Integer.parseInt("0") != 0)

        {

            intent= null;

        }else{

            intent= getIntent();

        }


        String str;

        if (Integer.parseInt("0") != 0) {

            str= null;

        }else {
            str = StringDecryptor.indexOf("", 49);
        }

        // mode3 is null if the intent carries no extra under this key.
        mode3 = intent.getStringExtra(str);

        // Records this instance in the inherited currentActivity field.
        currentActivity = this;

        // let the layout extend into the display cutout area
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && !(Integer.parseInt("0") == 0 ? StringDecryptor.indexOf("", 5) : "").equalsIgnoreCase(mode3)) {
            // Skipped for one mode value; the flag is written into the window's existing
            // attributes object.
            WindowManager.LayoutParams lp = getWindow().getAttributes ();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES ;
        }

    }

    @Override
    public void onResume() {

        super.onResume();
        // The test is started only when no alert dialog is visible. Because this runs on every
        // resume, returning to the activity posts a fresh start.
        if(alertDialog == null || !(alertDialog.isShowing())) {


            Handler handler1= new Handler();

            Runnable runnable1= new Runnable() {

                @Override
                public void run() {
                    WirelessController7 controller;
                    if (Integer.parseInt("0") != 0) {
                        controller = null;
                    } else {
                        controller = WirelessController7.getInstance(DummyActivity2.this);
                    }
                    controller.startTest(mode3, messageHandler12);
                }
            };

                    // The runnable goes onto the looper of the calling thread after 500 ms and
                    // calls startTest with mode3 and messageHandler12.
                    handler1.postDelayed(runnable1, 500);

        }

    }


    /**
     * Uses the system display metrics rather than this activity's resources; DENSITY_DEFAULT is
     * 160, so at 480 dpi norm is 3.0 and the result is 72.
     */
    private final int getDensity() {

        DisplayMetrics dm;

        if (Integer.parseInt("0") != 0) {

            dm = null;

        } else {
            dm = Resources.getSystem().getDisplayMetrics();
        }

        float norm;

        if (Integer.parseInt("0") != 0) {

            norm = 1.0F;

        } else
        {
            norm = dm.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        }

        // 24dp in pixels at the current density
        return Math.round(24.0F * norm);

    }


    // compares a system dimension resource with 24dp at the current density
    private final boolean hasNotch() {

        // Returns false on releases before O, without any resource lookup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

            return false;

        }

        Resources resources = getResources();

        String resourceName;

        if (Integer.parseInt("0") != 0) {

            resourceName = StringDecoder.startsWith(1, "");

        } else {
            resourceName = StringDecoder.startsWith(377, "");
        }

        String resourceType;

        if (Integer.parseInt("0") != 0) {

            resourceType = StringDecoder.startsWith(1, null);

        } else {
            resourceType = StringDecoder.startsWith(4, "");
        }

        String resourcePackage = Integer.parseInt("0") == 0 ? StringDecoder.startsWith(2583, "") : null;

        // getIdentifier returns 0 when no such resource exists.
        int resourceId = resources.getIdentifier(resourceName, resourceType, resourcePackage);

        // A missing resource gives a height of 0.
        int actualCutOutHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;

        // True whenever the dimension differs from getDensity; at 480 dpi a 96 px value gives true
        // against 72, and a missing resource gives 0, which also differs.
        return actualCutOutHeight != getDensity();

    }


    @Override

    public void onWindowFocusChanged(boolean hasFocus) {

        try {

            super.onWindowFocusChanged(hasFocus);

            if (hasFocus) {

                // Flags are applied only when focus is gained.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && hasNotch()) {

                    // keeps the status bar visible
                    getWindow().getDecorView().setSystemUiVisibility(

                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |

                                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

                } else {

                    // Used on P and later, or when hasNotch is false; unlike the branch above, it
                    // also hides the status bar through LAYOUT_FULLSCREEN and FULLSCREEN.
                    getWindow().getDecorView().setSystemUiVisibility(

                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |

                                    View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

                }

            }

        }

        catch (WirelessStateException10 e) {}

    }

}
