/*
 * Runs an IMEI capture screen that shows automatic-capture guidance, or manual instructions when
 * DeviceChecks reports an emulator or the launching intent flags a failed capture. The start
 * button checks a runtime permission first. startCapture then either attaches to
 * WirelessShareManager (manual) or starts and binds the floating capture service through
 * ScreenCaptureManager, and copies a clip and launches an intent on either path. Results come back
 * through the CaptureCallback methods: a received IMEI or a qualifying COMPLETED run goes to the
 * subclass's deliverImei, and other outcomes finish this screen and open the result screen.
 * serviceBound and captureService are written by the connection object and cleared through
 * unbindCaptureService.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

import org.velnovio.mobilediagnostics.R;

/**
 * Base activity that drives both automatic and manual IMEI capture workflows. Responsible for rendering
 * guidance, handling capture lifecycles, and reporting results back to the calling context.
 */
public abstract class ImeiReadActivity extends BaseActivity implements CaptureCallback {

    /**
     * The same request code is used when launching this screen and the result screen, so a caller
     * sees both under 1483.
     */
    public static final int REQUEST_IMEI_CAPTURE = 1483;
    public static final String EMPTY = "";
    public static final String BLANK = "";

    private EmailPresenter capturePresenter;
    private ScreenCaptureManager captureSettings;

    private boolean captureFailed = false;
    /**
     * onCreate also forces this true when the intent reports a failed capture.
     */
    private boolean isManualEntry = DeviceChecks.PermissionUtil.isEmulator();

    private boolean serviceBound;
    private FloatingService captureService;
    /**
     * The same connection instance must be handed to unbindService, so it is kept in a field
     * rather than created per bind.
     */
    private ServiceConnection captureConnection = new ImeiReadActivity$5(this);

    private LinearLayout android10Layout;
    private LinearLayout manualLayout;

    /**
     * Static, so the value set by startCaptureActivity is still there when a later instance opens
     * the result screen.
     */
    private static Class<ErrorActivity> errorListClass;

    private LinearLayout containerHead;
    private Button imei_button;
    private TextView instructionText;

    /**
     * Returns true if any of the supplied IMEI entries validates with a zero code.
     */
    private boolean anyEmpty(List<String> imeis) {
        // Every entry is checked with no early exit. For ["X", "Y"] where only "Y" validates at
        // level 0, the flag becomes true on the second pass and stays true. An empty list returns
        // false.
        ImeiValidator validator = new ImeiValidator();
        boolean containsEmpty = false;
        for (String imei : imeis) {
            if (validator.validateImei(imei).getLevel() == 0) {
                containsEmpty = true;
            }
        }
        return containsEmpty;
    }

    private void addInstructionView() {
        android10Layout = findViewById(R.id.imei_android_10_automatically);
        android10Layout.setVisibility(isManualEntry ? View.GONE : View.VISIBLE);

        containerHead = findViewById(R.id.llContainerFHead);
        // Clearing first keeps repeated calls from stacking a second asset view.
        containerHead.removeAllViews();
        containerHead.addView(DeviceChecks.createAssetView(getApplicationContext() , StringCipher.indexOf("", -12 - 9) ));
    }

    /**
     * Starts capture workflow immediately, routing through permission checks if necessary.
     */
    private void checkPermissionThenCapture() {
        // Only a missing permission takes the request path, and its grant arrives in
        // onRequestPermissionsResult under code 183.
        if (ContextCompat.checkSelfPermission(this, StringCipher.indexOf("", 5)) != PackageManager.PERMISSION_GRANTED) {
            requestCapturePermission();
        } else {
            startCapture(false);
        }
    }

    private void copyClipAndStartIntent() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(StringDecoder.startsWith(49, ""));
        ClipData clip = ClipData.newPlainText(StringDecoder.startsWith(1 - 52, ""), StringDecoder.startsWith(23 + 404, ""));
        // The clip is set before the intent starts, so it already exists when the launched
        // activity runs.
        clipboard.setPrimaryClip(clip);

        startActivity(new Intent(StringCipher.indexOf("", -5 - 8)));
    }

    /**
     * Handles the end of a capture run: delivers valid IMEIs or opens the result screen.
     */
    @Override
    public void onCaptureFinished(CaptureCallback.Result result, List<String> imeis) {
        Logger3.log(StringCipher.indexOf("", 170), StringDecoder.startsWith(385, "") + result);
        // The progress dialog is dismissed before branching, so no outcome leaves it on screen.
        updateCapturing(false);
        switch (result) {
            case COMPLETED:
                // Delivery needs a non-empty list and at least one level-0 entry. Entries are
                // joined with an empty delimiter, so ["A", "B"] becomes "AB". Otherwise the screen
                // finishes and opens the result screen with success false and the second flag
                // true.
                if (imeis.size() > 0 && anyEmpty(imeis)) {
                    deliverImei(join(imeis, ""));
                    break;
                }
                finish();
                startResultActivity(this, false, true, errorListClass);
                break;
            case STOPPED:
                Logger3.log(StringDecoder.startsWith(4, ""), StringCipher.indexOf("", 621 / 108) + result);
                if (captureService != null) {
                    // Make sure we stop the capture service before leaving
                    captureService.stopSelf();
                    // The service is stopped before it is unbound, so it does not outlive the
                    // finished activity.
                    unbindCaptureService();
                }
                finish();
                // The result screen opens only when a class was registered through
                // startCaptureActivity.
                Class<ErrorActivity> resultClass = ImeiReadActivity.errorListClass;
                if (resultClass != null)
                {
                    startResultActivity(this ,true , false , resultClass );
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 2084 reschedules a capture whatever the result code is. Code 2085 acts only on
        // RESULT_OK, passing the result to captureSettings before starting a capture with the
        // reset flag set.
        switch (requestCode){
            case 2084:
            {
                scheduleCaptureCheck();
            }
            break;
            case 2085:
            {
                if (resultCode == Activity.RESULT_OK) {
                    captureSettings.onActivityResult(resultCode, data);
                    startCapture(true);
                }
            }
            break;
        }
        // The superclass sees every request code, including the two handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void requestCapturePermission()
    {
        // Request code 183 must match the case in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{StringCipher.indexOf("", 1701 / 248)}, 183);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            switch (requestCode) {
                case 183: {
                    // A denial asks again at once, and a grant starts a capture without the reset
                    // flag.
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        requestCapturePermission();
                    } else {
                        startCapture(false);
                    }

                }
                break;
                default:
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (IgnoredException ignored) {
        }
    }

    /**
     * A null or empty list gives "". The delimiter goes only between items, so [a, b, c] with ","
     * gives "a,b,c".
     */
    private String join(List<String> input, String delimiter) {
        try {
            if ((input == null) || input.isEmpty())
                return "";
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < input.size(); i++) {
                sb.append(input.get(i));
                if (i != input.size() - 1) {
                    sb.append(delimiter);
                }
            }
            return sb.toString();
        } catch (IgnoredException e) {
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the foreground stops and unbinds any service left from an earlier run.
        if ((captureService != null)) {
            captureService.stopSelf();
            unbindCaptureService();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyTheme(this);

        capturePresenter = new EmailPresenter(this);
        captureSettings = ScreenCaptureManager.getInstance();

        imei_button = findViewById(R.id.imei_start_btn);
        imei_button.setEnabled(true);
        imei_button.setVisibility(View.VISIBLE);
        imei_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    checkPermissionThenCapture();
                } catch (IgnoredException e) {

                }
            }
        });

        // A true extra pushes the screen into manual mode together with the emulator check.
        captureFailed = getIntent().getBooleanExtra(StringDecoder.startsWith(65 + 57, ""), false);

        if (isManualEntry || captureFailed) {
            // This is set before setupManualInstructions, which picks layout visibility from it.
            isManualEntry = true;
            setupManualInstructions();

            String title = getString(R.string.imei_capture_title);
            // A failed capture gets its own message; an emulator-only start gets the plain manual
            // instructions.
            int messageId = captureFailed ? R.string.imei_captured_failed_msg : R.string.imei_manual_instructions_msg;
            DeviceChecks.DialogUtil.showSingleButtonDialog(this, title, getString(messageId),
                    getString(R.string.str_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                dialog.dismiss();
                            } catch (IgnoredException e) {

                            }
                        }
                    });
        } else {
            // The automatic path sets up only the asset guidance, so instructionText stays unset
            // here.
            addInstructionView();
        }

        String msg = StringCipher.indexOf("", 347 / 74);
        if (getIntent() != null) {
            // The logged message appends the extra's value, or a fixed suffix when there is no
            // intent.
            msg = msg + getIntent().getBooleanExtra(StringCipher.indexOf("", 41 + 59), false);
        } else {
            msg = msg + StringDecoder.startsWith(95, "");
        }
        Logger3.log(StringDecoder.startsWith(-41, ""), msg);

        if (getIntent() != null) {
            // This local shadows the field and reads the extra under its own computed key. When
            // true, the time-out dialog is shown.
            boolean captureFailed = getIntent().getBooleanExtra(StringCipher.indexOf("", 57 * 51), false);
            if (captureFailed){
                DeviceChecks.DialogUtil.showSingleButtonDialog(this, getString(R.string.imei_capture_title), getString(R.string.imei_search_time_out),
                        getString(R.string.str_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try{
                                    dialog.dismiss();
                                }
                                catch (IgnoredException e) {

                                }
                            }
                        });
            }
        }
    }

    private void startCapture(boolean resetMediaProjection) {
        // In manual mode no service is started. In automatic mode a false return from
        // startCaptureService stops the method before the clip and intent are handled.
        if (isManualEntry) {
            WirelessShareManager.getInstance().attach(this);
        } else {
            boolean started = captureSettings.startCaptureService(this, resetMediaProjection, captureConnection);
            if (!started) {
                return;
            }
        }
        copyClipAndStartIntent();
    }

    private void setupManualInstructions() {
        manualLayout = (LinearLayout) findViewById(R.id.imei_android_10_manual);
        instructionText = (TextView) findViewById(R.id.imei_instruction_text);

        // Html.fromHtml with flags needs API 24, so older devices use the single-argument
        // overload.
        manualLayout.setVisibility(isManualEntry ? View.VISIBLE : View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            instructionText.setText(Html.fromHtml(getString(R.string.imei_read_manual_instructions_10), Html.FROM_HTML_MODE_COMPACT));
        } else {
            instructionText.setText(Html.fromHtml(getString(R.string.imei_read_manual_instructions_10)));
        }
    }

    public static void startCaptureActivity(Activity launcher, Class<ErrorActivity> finalClass) {
        // The class is stored before launching, because the same class is later used for the
        // result screen.
        errorListClass = finalClass;
        Intent intent = new Intent(launcher, finalClass);
        // With SINGLE_TOP, an instance already on top receives onNewIntent, which schedules a
        // capture check, instead of a new instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        launcher.startActivityForResult(intent, REQUEST_IMEI_CAPTURE);
    }

    private void updateCapturing(boolean isCapturing) {
        // Both must be non-null. instructionText is assigned only in setupManualInstructions, so
        // progress UI appears only after the manual layout is set up.
        if (capturePresenter != null && instructionText != null) {
            if (isCapturing) {
                capturePresenter.setMessage(R.string.capturing_imei, R.string.please_wait);
                capturePresenter.show();
            } else {
                capturePresenter.dismiss();
            }
        }
    }

    private void scheduleCaptureCheck() {
        // If the permission prompt was never shown, capture starts at once. Otherwise progress is
        // shown for 500 ms on the main looper before the progress is dismissed and capture starts.
        if (!ScreenCaptureManager.permissionPromptShown) {
            startCapture(false);
            return;
        }

        updateCapturing(true);

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                updateCapturing(false);
                startCapture(false);
            }
        }, 500);
    }

    private static void startResultActivity(Activity activity, boolean success, boolean b, Class<ErrorActivity> resultClass) {
        Intent intent = new Intent(activity, resultClass);
        // CLEAR_TOP with SINGLE_TOP reuses an existing result screen and removes the activities
        // above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(StringCipher.indexOf("", 1521), success);
        intent.putExtra(StringCipher.indexOf("", 301), b);
        activity.startActivityForResult(intent, REQUEST_IMEI_CAPTURE);
    }

    public static void triggerPermissionCheck(ImeiReadActivity activity) {
        activity.checkPermissionThenCapture();
    }

    /**
     * The connection object sets the bound flag through this accessor; the return value just
     * echoes the input.
     */
    public static boolean setServiceBound(ImeiReadActivity imeiReadActivity, boolean value) {
        try {
            imeiReadActivity.serviceBound = value;
            return value;
        } catch (IgnoredException e) {
            return false;
        }
    }

    /**
     * The connection sets the service through this accessor, and also passes null to clear it on
     * disconnect.
     */
    public static FloatingService setCaptureService(ImeiReadActivity imeiReadActivity, FloatingService value) {
        try {
            imeiReadActivity.captureService = value;
            return value;
        } catch (IgnoredException e) {
            return null;
        }
    }

    @Override
    public boolean canGoBack() {
        // Back navigation is refused for this screen.
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_imeiread_activity;
    }

    @Override
    public String getTitleText() {
        try {
            return getResources().getString(R.string.imei_capture_title);
        } catch (IgnoredException e) {
            return null;
        }
    }

    @Override
    public boolean isToolbarDisabled() {
        return false;
    }

    /**
     * Delivers the captured IMEI value to the concrete screen.
     */
    public abstract void deliverImei(String imei);

    @Override
    public void onNewIntent(Intent intent) {
        try {
            super.onNewIntent(intent);
            // Each new intent delivered to this instance triggers the same delayed capture check
            // as result code 2084.
            scheduleCaptureCheck();
        } catch (IgnoredException e) {
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Unbinding happens before super.onDestroy, while the context is still alive.
            unbindCaptureService();
            super.onDestroy();
        } catch (IgnoredException e) {
        }
    }

    private void unbindCaptureService() {
        // The flag guard matters because unbindService throws IllegalArgumentException for a
        // connection that is not registered. The flag is reset so a second call does nothing.
        if (serviceBound) {
            unbindService(captureConnection);
            serviceBound = false;
        }
    }

    public static FloatingService getCaptureService(ImeiReadActivity imeiReadActivity) {
        return imeiReadActivity.captureService;
    }

    @Override
    public void onImeiReceived(String imei) {
        try {
            // The progress dialog is dismissed before the subclass receives the IMEI.
            updateCapturing(false);
            deliverImei(imei);
        } catch (IgnoredException e) {
        }
    }
}
