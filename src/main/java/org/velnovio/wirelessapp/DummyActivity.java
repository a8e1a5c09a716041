package org.velnovio.wirelessapp;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import org.velnovio.mobilediagnostics.R;

public class DummyActivity extends BaseTestActivity {

    private String extraKey;

    private Handler messageHandler11 = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            int what = message.what;
            int flag = 12;
            int key = 1;
            String seed = null;
            DummyActivity activity;
            String testKey;
            String label;
            if (what == 0) {
                activity = DummyActivity.this;
                if (Integer.parseInt("0") != 0) {
                    flag = 9;
                    testKey = null;
                } else {
                    testKey = getExtraKey(activity);
                    seed = "";
                }
                label = StringDecryptor.indexOf(seed, flag != 0 ? 177 : key);
            } else {
                int step = 5;
                if (what == 5) {
                    DummyActivity target = DummyActivity.this;
                    target.showAlert(Integer.parseInt("0") == 0 ? target.getString(R.string.alert) : seed,
                            DummyActivity.this.getString(R.string.fail_warning));
                    return;
                }

                int offset = 0;
                if (what == 3) {
                    DummyActivity target = DummyActivity.this;
                    String targetKey;
                    if (Integer.parseInt("0") != 0) {
                        step = 13;
                        targetKey = null;
                    } else {
                        targetKey = getExtraKey(target);
                        offset = 127;
                    }
                    if (step != 0) {
                        key = offset + 12;
                        seed = "";
                    }
                    target.runTestWithDelay(targetKey, StringDecoder.startsWith(key, seed), DummyActivity.this);
                    return;
                }

                if (what != 1) {
                    return;
                }

                activity = DummyActivity.this;
                int nextStep;
                if (Integer.parseInt("0") != 0) {
                    nextStep = 4;
                    testKey = null;
                } else {
                    testKey = getExtraKey(activity);
                    offset = 21;
                    nextStep = 10;
                }
                if (nextStep != 0) {
                    key = offset * 35;
                    seed = "";
                }
                label = StringDecoder.startsWith(key, seed);
            }
            activity.runTestWithDelay(testKey, label, DummyActivity.this);
        }
    };

    public static String getExtraKey(DummyActivity dummyActivity) {
        return dummyActivity.extraKey;
    }

    @Override
    public String getTestTitle() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dummy;
    }

    // Compares a system dimension with 24dp
    private final boolean hasStatusBarInset() {
        boolean result = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        Resources resources = getResources();
        int step;
        String seed;
        int nameKey;
        if (Integer.parseInt("0") != 0) {
            step = 8;
            seed = "";
            nameKey = 1;
        } else {
            nameKey = 61;
            seed = "";
            step = 11;
        }

        String fallback = null;
        int typeKey;
        String name;
        int offset;
        if (step != 0) {
            name = StringDecoder.startsWith(nameKey, "");
            typeKey = 64;
            seed = "";
            offset = 0;
        } else {
            offset = step + 6;
            name = null;
            typeKey = 0;
        }

        String typeSeed;
        if (Integer.parseInt(seed) != 0) {
            offset += 11;
            typeSeed = null;
            typeKey = 1;
        } else {
            typeKey += 29;
            typeSeed = "";
            offset += 2;
            seed = "";
        }

        String type;
        int packageKey;
        int packageShift;
        if (offset != 0) {
            type = StringDecoder.startsWith(typeKey, typeSeed);
            packageKey = -6;
            packageShift = -60;
            seed = "";
        } else {
            type = null;
            packageKey = 0;
            packageShift = 0;
        }

        int identifier = resources.getIdentifier(name, type,
                Integer.parseInt(seed) == 0 ? StringDecoder.startsWith(packageKey - packageShift, "") : fallback);
        return (identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0) != getDensityScale() ? true : result;
    }

    // 24dp in pixels
    private final int getDensityScale() {
        try {
            String seed = "";
            int step;
            DisplayMetrics metrics;
            if (Integer.parseInt("0") != 0) {
                step = 7;
                metrics = null;
            } else {
                metrics = Resources.getSystem().getDisplayMetrics();
                step = 11;
                seed = "";
            }

            float fallbackScale = 1.0F;
            int densityDpi;
            float sizeDp;
            if (step != 0) {
                densityDpi = metrics.densityDpi;
                seed = "";
                sizeDp = 24.0F;
            } else {
                densityDpi = 1;
                sizeDp = 1.0F;
            }
            return Math.round(sizeDp * (Integer.parseInt(seed) == 0 ? densityDpi / 160.0F : fallbackScale));
        } catch (WirelessBufferException ignored) {
            return 0;
        }
    }

    public void showAlert(String title, String message) {
        try {
            DeviceChecks.DialogUtil.showTwoButtonDialog(this, title, message, getResources().getString(R.string.str_ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            int parseInt = Integer.parseInt("0");
                            DummyActivity activity = null;
                            int step;
                            SessionManager manager;
                            if (parseInt != 0) {
                                step = 5;
                                manager = null;
                            } else {
                                manager = SessionManager.getInstance(DummyActivity.this);
                                step = 14;
                            }
                            manager.dispatchMessage(1,
                                    (step != 0 ? DummyActivity.this : activity).getResources().getString(R.string.fail_status));
                        }
                    }, getResources().getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                dialog.dismiss();
                                SessionManager.getInstance(DummyActivity.this).dispatchCommand();
                            } catch (WirelessBufferException ignored) {
                            }
                        }
                    }).show();
        } catch (WirelessBufferException ignored) {
        }
    }

    @Override
    public boolean isRootScreen() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String seed = "0";
        int parseInt = Integer.parseInt("0");
        DummyActivity current = null;
        Intent intent;
        DummyActivity dummyActivity;
        int step;
        if (parseInt != 0) {
            intent = null;
            dummyActivity = null;
            step = 6;
        } else {
            intent = getIntent();
            step = 10;
            dummyActivity = this;
            seed = "0";
        }

        int offset = 0;
        int key;
        if (step != 0) {
            seed = "0";
            step = 0;
            key = 3;
        } else {
            step += 14;
            key = 1;
        }

        String extra;
        if (Integer.parseInt(seed) != 0) {
            step += 8;
            extra = null;
        } else {
            extra = intent.getStringExtra(StringDecoder.startsWith(key, ""));
            step += 6;
            seed = "0";
        }

        SessionManager manager;
        if (step != 0) {
            dummyActivity.extraKey = extra;
            manager = SessionManager.getInstance(this);
            seed = "0";
        } else {
            offset = step + 5;
            manager = null;
        }

        DummyActivity owner;
        String actionKey;
        if (Integer.parseInt(seed) != 0) {
            offset += 13;
            owner = null;
            actionKey = null;
        } else {
            actionKey = extraKey;
            offset += 4;
            owner = this;
        }

        if (offset != 0) {
            manager.handleAction(actionKey, owner.messageHandler11);
            current = this;
        }
        currentActivity = current;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        int parseInt = Integer.parseInt("0");
        DummyActivity target = null;
        int step;
        Intent currentIntent;
        int base;
        if (parseInt != 0) {
            step = 8;
            currentIntent = null;
            base = 0;
        } else {
            currentIntent = getIntent();
            base = 60;
            step = 10;
        }

        int shift = 1;
        int key;
        String seed;
        if (step != 0) {
            key = base + 24;
            seed = "";
        } else {
            seed = null;
            key = 1;
        }

        if (currentIntent.getBooleanExtra(StringDecoder.startsWith(key, seed), false)) {
            Intent resetIntent = getIntent();
            int nextStep;
            String name;
            String check;
            int nameKey;
            if (Integer.parseInt("0") != 0) {
                nextStep = 14;
                name = null;
                check = "";
                nameKey = 0;
            } else {
                shift = 3;
                check = "";
                name = "";
                nameKey = 32;
                nextStep = 12;
            }

            if (nextStep != 0) {
                name = StringDecryptor.indexOf(name, nameKey - shift);
                check = "";
            }

            if (Integer.parseInt(check) == 0) {
                resetIntent.putExtra(name, false);
                target = this;
            }

            SessionManager.getInstance(target).handleAction(extraKey, messageHandler11);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            View decorView;
            int flags;
            // Immersive sticky mode; the fullscreen flags are left out when hasStatusBarInset() is true
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && hasStatusBarInset()) {
                decorView = getWindow().getDecorView();
                flags = 4866;
            } else {
                decorView = getWindow().getDecorView();
                flags = 5894;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    @Override
    public boolean isSpecialFlow() {
        return true;
    }
}
