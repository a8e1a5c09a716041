/*
 * Shows a camera preview, lets the user toggle recording with a single button, and turns the
 * session's result into the next screen. onCreate reads the video path from the launching intent
 * and hands the button to RecordClickListener. onResume resets the recording state and attaches a
 * SessionManager session to the preview and resultHandler, but only when no dialog is showing,
 * permissions were not refused and checkPermissionsForTest passes. Session results and permission
 * refusals both arrive as Messages on resultHandler. The static accessors let the listener read
 * and change the recording flag and the button.
 */
package org.velnovio.wirelessapp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.FrameLayout;

import org.velnovio.mobilediagnostics.R;

/**
 * The type Camera record activity.
 */
public class CameraRecordActivity extends BaseTestActivity {
    private boolean recording;
    private Button recordButton;
    private FrameLayout cameraPreview;
    private String videoPath;
    /**
     * Becomes true once any permission is refused and is reset only in onCreate, so later onResume
     * calls skip attaching the session.
     */
    private Boolean permissionDenied

            = false;

    @Override
    public boolean isSpecialFlow()

    {
        return true;
    }

    /**
     * The no-argument Handler binds to the looper of the constructing thread, here the main
     * thread, so handleMessage may touch views and start activities.
     */
    private Handler resultHandler=new Handler()
    {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            String failArray = bundle.getString(StringDecoder.indexOf("", 6));
            // A null value makes equalsIgnoreCase return false, so it falls into the else branch.
            if (StringDecoder.indexOf("", 175).equalsIgnoreCase(failArray)) {
                Bundle data=msg.getData();

                String bmFilePath = data.getString(StringDecoder.indexOf("", 82));

                Intent resultIntent = new Intent(CameraRecordActivity.this,CameraResultActivity.class);
                resultIntent.putExtra(StringDecoder.indexOf("", 4), getVideoPath(CameraRecordActivity.this));
                resultIntent.putExtra(StringDecoder.indexOf("", 6), bmFilePath);
                startActivity(resultIntent);
                finish();
            }
            else
            {
                // Any other value, including null, goes to runTestWithDelay together with the
                // video path.
                runTestWithDelay(getVideoPath(CameraRecordActivity.this),failArray,CameraRecordActivity.this);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        videoPath = intent.getStringExtra(StringDecoder.indexOf("", 9));
        cameraPreview = (FrameLayout) findViewById(R.id.camera_preview);
        recordButton = (Button) findViewById(R.id.camera_record_btn);
        permissionDenied = false;
        recordButton.setOnClickListener(new RecordClickListener(this));
    }


    @Override
    public void onResume() {
        super.onResume();
        recordButton.setEnabled(true);
        // Clearing the flag makes the next click start recording rather than stop it.
        recording = false;
        recordButton.setBackground(getResources().getDrawable(R.drawable.button_camera_selector));
        if (alertDialog==null|| !alertDialog.isShowing()){
        if (!permissionDenied) {
            if (checkPermissionsForTest(videoPath)) {
                SessionManager.getInstance(this).attach(videoPath, cameraPreview, resultHandler);
            }
        }}
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean isRootScreen() {
        return false;
    }

    @Override
    public String getTestTitle() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.camerapicture_activity;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean someDenied = false;
        // An empty result array, as from a cancelled request, leaves someDenied false and posts
        // nothing.
        for (int i = 0; i<grantResults.length; i++){
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                someDenied = true;
                break;
            }
        }
        if (someDenied) {
            permissionDenied = true;
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString(KeyDecoder.startsWith(84, ""), StringDecoder.indexOf("", -33));
            msg.setData(bundle);
            if (resultHandler!=null) {
                resultHandler.sendMessage(msg);
            }
        }
    }

    public static boolean setRecording(CameraRecordActivity cameraRecordActivity, boolean recording) {
        cameraRecordActivity.recording = recording;
        return recording;
    }

    public static Button getRecordButton(CameraRecordActivity cameraRecordActivity) {
        return cameraRecordActivity.recordButton;
    }

    public static String getVideoPath(CameraRecordActivity cameraRecordActivity) {
        return cameraRecordActivity.videoPath;
    }

    public static boolean isRecording(CameraRecordActivity cameraRecordActivity) {
        return cameraRecordActivity.recording;
    }
}
