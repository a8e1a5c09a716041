/*
 * Runs a record-then-play audio test screen. onCreate binds the views, shows only the record
 * button and wires five click listeners. Recording and monitoring are started through the
 * SessionManager singleton, which is handed messageHandler4 and reports back as Messages keyed by
 * msg.what. The handler switches on those codes to swap the record button for the Yes/No/retest
 * row, start playback, enable the menu or toast an error. The flags permissionGranted,
 * recordingActive, resumePlayback and menuEnabled are shared between listeners, lifecycle
 * callbacks and the handler, and static accessors expose fields and flags outside the instance.
 */
package org.velnovio.wirelessapp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import org.velnovio.mobilediagnostics.R;

/**
 * Root screen (isRootScreen returns true) whose test key comes from the launching Intent and
 * selects the recording mode, the animation, the title and the description text.
 */
public class RecordPlayActivity
        extends BaseTestActivity
{
    /**
     * Uses the runtime simple class name, so a subclass would log under its own name.
     */
    private final String logTag =           getClass().getSimpleName();

    private Intent intent;

    /**
     * Test key from the launching Intent, read in onCreate and again in readFileNameExtra; the
     * record listener and getTestTitle call equalsIgnoreCase on it, so it must be non-null there.
     */
    public String fileName =                null;
    private ProgressBar progressBar7;
    private Button recordButton;
    private Button playButton;
    private Button acceptButton;
    private Button cancelButton;
    private Button retestButton;
    private LinearLayout pngViewLayout;
    private LinearLayout resultButtonLayout;
    private TextView testNameView;
    private TextView testDescriptionView;
    /**
     * Set true by handler code 81; onResume then restarts playback instead of resetting the record
     * button when the progress bar is showing.
     */
    private boolean resumePlayback = false;
    /**
     * Reset in onCreate and set in onRequestPermissionsResult; once true, a record press that is
     * not stopping a recording does nothing.
     */
    private boolean permissionGranted = false;
    /**
     * While true, the record button calls stopRecording instead of starting a new recording;
     * onResume can clear it.
     */
    private boolean recordingActive = false;
    /**
     * While false, onPrepareOptionsMenu clears the menu; handler code 81 sets it.
     */
    private boolean menuEnabled = false;

    @Override
    public void onRequestPermissionsResult(int mainThread, String[] permissions, int[] result) {

        super.onRequestPermissionsResult(mainThread, permissions, result);

        // set when any requested permission was denied
        boolean accepted = false;

        // Stops at the first result that is not PERMISSION_GRANTED; an empty result array leaves
        // the flag false, so nothing is set or posted.
        for (int i = 0; i < result.length; i++) {
            Log.d(logTag, TextDecoder.decode("", 17) + result[i]);
            if (result[i] != PackageManager.PERMISSION_GRANTED) {
                accepted = true;
                break;
            } else {
                accepted = false;

            }
        }

        if (accepted) {

            this.permissionGranted = true;

            // what = 26 has no case in the handler's switch, so only the test-name comparison at
            // the top of handleMessage can act on this message.
            Message msg = new Message();
            msg.what = 26;
            Bundle data = new Bundle();
            data.putString(TextDecoder.decode("", 3), StringDecoder.decode(1551, ""));
            msg.setData(data);
            if (messageHandler4 != null) {
                messageHandler4.sendMessage(msg);
            }
        }
    }

    /**
     * Does nothing unless checkDndPermission passes; progress comes back through messageHandler4.
     * Called from onResume and, via startPlaybackFor, from handler code 16.
     */
    private final void startPlayback() {
        if (checkDndPermission()) {
            SessionManager.getInstance(this).startMonitoring(TextDecoder.decode("", -106), messageHandler4, StringDecoder.decode(1767, ""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        intent = getIntent();
        // Read before any view setup because the animation, title and description all key off this
        // value.
        fileName = intent.getStringExtra(TextDecoder.decode("", -44));

        Log.d(logTag, StringDecoder.decode(135, "")+fileName);

        // initialize progressBar7
        this.progressBar7 = (ProgressBar)this.findViewById(R.id.manual_Progressbar);

        // initialize recordButton
        this.recordButton = (Button)this.findViewById(R.id.camera_record_btn_new);

        // initialize playButton
        this.playButton = (Button)this.findViewById(R.id.camera_play_btn_new);

        this.pngViewLayout = (LinearLayout)this.findViewById(R.id.sensor_pngViewLayout_new);
        this.resultButtonLayout = (LinearLayout)this.findViewById(R.id.result_btn_layout);
        this.acceptButton = (Button)this.findViewById(R.id.accept_tv);
        this.cancelButton = (Button)this.findViewById(R.id.cancel_tv);
        this.retestButton = (Button)this.findViewById(R.id.retest_tv);
        this.testNameView = (TextView)this.findViewById(R.id.test_name);
        this.testDescriptionView = (TextView)this.findViewById(R.id.test_description);

        // Only the record button starts visible; nothing in this class shows the play button,
        // though getPlayButton exposes it to other code.
        this.progressBar7.setVisibility(View.GONE);
        this.recordButton.setVisibility(View.VISIBLE);
        this.playButton.setVisibility(View.GONE);

        // Removes any children from the layout so the animation for fileName is the only child.
        this.pngViewLayout.removeAllViews();
        this.pngViewLayout.addView(this.loadAnimationView(getApplicationContext(), fileName));

        this.cancelButton.setText(this.getResources().getString(R.string.str_no));
        this.acceptButton.setText(this.getResources().getString(R.string.str_yes));

        // Only the visibility changes here; the title text is still set below.
        if (ConnectivityUtil.isLegacyMode()) {
            this.testNameView.setVisibility(View.GONE);
        }


        this.testNameView.setText(this.readStringSafely(fileName));
        // Uses array index 6 here; handler code 16 replaces this text with index 5.
        this.testDescriptionView.setText(getResourceIdFromArray(fileName, 6));
        Toast.makeText(this.getApplicationContext(), this.getResources().getString(R.string.record_toast), Toast.LENGTH_SHORT).show();

        // Cleared so the next record press goes through the permission check.
        this.permissionGranted = false;

        this.recordButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // While recordingActive the press stops the recording; otherwise it only proceeds
                // when permissionGranted is false and checkPermissionsForTest passes. Of the two
                // recognised test keys, one starts recording with mode 1 and the other with mode
                // 2; any other key logs and shows a toast.
                if (isRecordingActive(RecordPlayActivity.this)) {
                    SessionManager.getInstance(RecordPlayActivity.this).stopRecording();
                } else if (!isPermissionGranted(RecordPlayActivity.this)) {
                    if (checkPermissionsForTest(fileName)) {
                        if (fileName.equalsIgnoreCase(StringDecoder.decode(35, ""))) {
                            Log.d(logTag, StringDecoder.decode(6, "") + fileName + TextDecoder.decode("", 225));
                            SessionManager.getInstance(RecordPlayActivity.this).startRecording(StringDecoder.decode(-42, ""), messageHandler4, TextDecoder.decode("", 12), 1);
                        } else if (fileName.equalsIgnoreCase(TextDecoder.decode("", 20))) {
                            Log.d(logTag, StringDecoder.decode(1767, "") + fileName + StringDecoder.decode(1683, ""));
                            SessionManager.getInstance(RecordPlayActivity.this).startRecording(StringDecoder.decode(3, ""), messageHandler4, TextDecoder.decode("", 6), 2);
                        } else {
                            Log.d(logTag, TextDecoder.decode("", 5) + fileName);
                            Toast.makeText(RecordPlayActivity.this, StringDecoder.decode(3, ""), Toast.LENGTH_LONG).show();
                        }
                        // The pressed background and the recordingActive flag make the next press
                        // call stopRecording; onResume restores button_camera_selector when the
                        // progress bar is showing and playback is not pending.
                        recordButton.setBackground(getResources().getDrawable(R.drawable.button_camera_click));
                        setRecordingActive(RecordPlayActivity.this, true);
                    }
                }
            }
        });

        this.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same DND gate as startPlayback, but with its own monitoring arguments.
                if (checkDndPermission()) {
                    SessionManager.getInstance(RecordPlayActivity.this).startMonitoring(StringDecoder.decode(-35, ""), messageHandler4, TextDecoder.decode("", 6));
                }
            }
        });

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding the result row first means it cannot be pressed again before
                // processResult runs.
                resultButtonLayout.setVisibility(View.GONE);

                String localTestName = TextDecoder.decode("", 4);

                SessionManager.getInstance(RecordPlayActivity.this).processCommand();

                processResult(fileName, localTestName, false, true, RecordPlayActivity.this);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultButtonLayout.setVisibility(View.GONE);

                String localTestName = TextDecoder.decode("", 216);

                SessionManager sessionManager = SessionManager.getInstance(RecordPlayActivity.this);
                sessionManager.processCommand();

                // If the session is not active for this test key, it is re-enabled and a different
                // result string replaces the default one.
                if (sessionManager.isActiveFor(fileName) == false) {
                    sessionManager.setEnabled(true);
                    localTestName = StringDecoder.decode(-63, "");
                }

                processResult(fileName, localTestName, false, true, RecordPlayActivity.this);
            }
        });

        // Unlike Yes and No, retest calls reset2 after processCommand and opens the report instead
        // of calling processResult.
        retestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultButtonLayout.setVisibility(View.GONE);

                StringDecoder.decode(6, "");

                SessionManager.getInstance(RecordPlayActivity.this).processCommand();

                SessionManager.getInstance(RecordPlayActivity.this).reset2();

                openReport();
            }
        });

        // Starts with the menu hidden; invalidateOptionsMenu makes onPrepareOptionsMenu run and
        // clear it.
        menuEnabled = false;

        invalidateOptionsMenu();
    }

    @Override
    public boolean isRootScreen() {
        return true;
    }

    @Override
    public void onDestroy() {
        // An AppException is swallowed; if super.onDestroy throws, the dialog dismissal is
        // skipped.
        try {
            super.onDestroy();
            this.dismissSoundsOffDialog(true);
        } catch (AppException e) {}

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_play;
    }

    @Override
    public String getTestTitle() {
        // Re-reads fileName from the Intent before comparing, so the title does not rely on
        // onCreate having set the field; one of two title strings is chosen by the test key.
        this.readFileNameExtra();

        return this.readStringSafely(this.fileName.equalsIgnoreCase(StringDecoder.decode(6, "")) ? TextDecoder.decode("", 55) : StringDecoder.decode(-72, ""));
    }

    @Override
    public void onPause() {
        // processCommand runs on every pause unless super.onPause throws an AppException, which is
        // swallowed.
        try {
            super.onPause();
            SessionManager.getInstance(this).processCommand();
        } catch (AppException e) {}

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Always returns true; while menuEnabled is false, any items added by super are removed.
        super.onPrepareOptionsMenu(menu);
        if (!menuEnabled) {
            menu.clear();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-arms the session timeout with messageHandler4 on every resume.
        SessionManager.getInstance(this).armTimeout(StringDecoder.decode(7, ""), this.messageHandler4);

        // The progress bar is never made visible in this class, only exposed through
        // getProgressBar. If it is showing, it is hidden and either playback restarts
        // (resumePlayback set by code 81) or the record button goes back to idle.
        if (this.progressBar7.getVisibility() == View.VISIBLE) {
            this.progressBar7.setVisibility(View.GONE);
            if (this.resumePlayback) {
                this.startPlayback();
            } else {
                this.recordingActive = false;
                this.recordButton.setBackground(this.getResources().getDrawable(R.drawable.button_camera_selector));
            }
        }

        this.dismissSoundsOffDialog(false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Static accessors expose private views and flags; each setter returns the value it stored.
     */
    public static Button getRecordButton(RecordPlayActivity activity) {

        return activity.recordButton;
    }

    public static Button getPlayButton(RecordPlayActivity activity) {

        return activity.playButton;
    }

    public static TextView getTestDescriptionView(RecordPlayActivity activity) {

        return activity.testDescriptionView;
    }

    public static LinearLayout getResultButtonLayout(RecordPlayActivity activity) {

        return activity.resultButtonLayout;
    }

    public static ProgressBar getProgressBar(RecordPlayActivity activity) {

        return activity.progressBar7;
    }
    public static boolean setResumePlayback(RecordPlayActivity activity, boolean resumePlayback) {

        activity.resumePlayback = resumePlayback; return resumePlayback;
    }

    private final void readFileNameExtra() {
        Intent launchIntent;
        // Leaves fileName unchanged when there is no Intent; otherwise overwrites it, with null if
        // the extra is absent.
        if ((launchIntent = this.getIntent()) != null) {
            this.fileName = launchIntent.getStringExtra(StringDecoder.decode(5, ""));
        }

    }

    public static String getLogTag(RecordPlayActivity activity){return activity.logTag;}

    public static boolean setRecordingActive(RecordPlayActivity activity, boolean recordingActive) {

        activity.recordingActive = recordingActive; return recordingActive;
    }
    public static boolean isPermissionGranted(RecordPlayActivity activity) {
        return activity.permissionGranted;
    }
    public static boolean isRecordingActive(RecordPlayActivity activity) {
        return activity.recordingActive;
    }
    public static boolean setMenuEnabled(RecordPlayActivity activity, boolean menuEnabled) {
        activity.menuEnabled = menuEnabled; return menuEnabled;
    }
    public static void startPlaybackFor(RecordPlayActivity activity) {
        activity.startPlayback();
    }

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * it uses the main Looper and its callbacks may touch views.
     */
    public Handler messageHandler4 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle dataBundle = msg.getData();
            String testName = dataBundle.getString(StringDecoder.decode(3, ""));
            Log.d(logTag, StringDecoder.decode(59, "")+testName+TextDecoder.decode("", 26)+msg.what);
            if (testName != null) {

                // Three test-name values trigger runTestWithDelay for the current fileName; the
                // switch below still runs afterwards, so one message can cause two actions.
                if (TextDecoder.decode("", 693).equalsIgnoreCase(testName) ||
                        TextDecoder.decode("", 13).equalsIgnoreCase(testName) ||
                        StringDecoder.decode(33, "").equalsIgnoreCase(testName))
                {
                    runTestWithDelay(fileName, testName, RecordPlayActivity.this);
                }
            }
            switch (msg.what) {
                case 6:
                    // Uses BaseTestActivity.currentTestName rather than this activity's fileName.
                    runTestWithDelay(BaseTestActivity.currentTestName, testName, RecordPlayActivity.this);
                    break;
                case 11:
                    showSoundsOffDialog();
                    break;
                case 16:
                    {
                    // Replaces the description with array index 5, swaps the record button and
                    // progress bar for the Yes/No/retest row, then requests playback through the
                    // DND-gated path.
                    testDescriptionView.setVisibility(View.VISIBLE);
                    testDescriptionView.setText(getResourceIdFromArray(fileName, 5));
                    recordButton.setVisibility(View.GONE);
                    progressBar7.setVisibility(View.GONE);
                    resultButtonLayout.setVisibility(View.VISIBLE);

                    startPlaybackFor(RecordPlayActivity.this);
                    }
                    break;
                case 81:
                    {
                    // Hides both buttons, sets resumePlayback so a later onResume with the
                    // progress bar showing restarts playback, and enables the menu, which
                    // invalidateOptionsMenu redraws.
                    recordButton.setVisibility(View.GONE);
                    playButton.setVisibility(View.GONE);

                    resumePlayback = true;
                    menuEnabled = true;
                    invalidateOptionsMenu();
                    }
                    break;
                case 31: {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.ear_jack_unplug_earphones), Toast.LENGTH_SHORT).show();
                        }
                        break;

                case 41: {

                    testDescriptionView.setVisibility(View.GONE);
                    Toast.makeText(RecordPlayActivity.this, getResources().getString(R.string.recording), Toast.LENGTH_LONG).show();
                    }
                    break;
                // Codes 69633 to 69637 each show one recording or audio error toast; none of them
                // changes views or flags.
                case 69633: {

                    Toast.makeText(RecordPlayActivity.this, getResources().getString(R.string.media_server_died), Toast.LENGTH_LONG).show();
                }
                    break;
                case 69634: {

                    Toast.makeText(RecordPlayActivity.this, getResources().getString(R.string.audio_source_error), Toast.LENGTH_LONG).show();
                }
                    break;
                case 69635: {

                    Toast.makeText(RecordPlayActivity.this, getResources().getString(R.string.media_recorder_error), Toast.LENGTH_LONG).show();
                }
                    break;
                case 69636: {

                    Toast.makeText(RecordPlayActivity.this, getResources().getString(R.string.microphone_not_started), Toast.LENGTH_LONG).show();
                }
                    break;
                case 69637: {

                    Toast.makeText(RecordPlayActivity.this, getResources().getString(R.string.insufficient_storage), Toast.LENGTH_LONG).show();
                }
                    break;
                default:
                    break;
            }
        }
    };
}
