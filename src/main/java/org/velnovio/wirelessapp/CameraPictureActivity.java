/*
 * Runs a picture-taking camera test screen. onCreate reads a media path from the launching intent,
 * shows the capture button and hides the record button. onResume attaches the SessionManager to
 * the preview frame with resultHandler when checkPermissionsForTest accepts the path. Results
 * arrive as Messages whose bundle carries a result code: one code forwards the path and a second
 * bundle value to CameraResultActivity and finishes; any other code goes to runTestWithDelay. A
 * refused permission sets permissionDenied, which blocks later attaches, and posts a result
 * Message to the same handler.
 */
package org.velnovio.wirelessapp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import org.velnovio.mobilediagnostics.R;

public class CameraPictureActivity extends BaseTestActivity {
    private String            mediaPath;
    private Button            captureButton;
    private FrameLayout       previewFrame;
    private Button            recordButton;
    /**
     * Set true in onPause and onStop, and false in onCreate and onResume.
     */
    private boolean           stopped = false;
    /**
     * Becomes true once any requested permission is refused and then keeps onResume from attaching
     * the session; only onCreate resets it.
     */
    private Boolean permissionDenied  = false;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread.
     */
    private Handler
                     resultHandler = new Handler ()
    {
        @Override
        public void handleMessage( Message msg )
        {
            super.handleMessage( msg );
            Bundle bundle = msg.getData();
            // A missing key gives null here, which fails the comparison below and takes the else
            // branch.
            String                 resultCode = bundle.getString(StringDecryptor.indexOf("", 69));

            // Calling equalsIgnoreCase on the fixed string rather than on resultCode keeps a null
            // code from throwing.
            if(      StringDecoder.startsWith(148, "").equalsIgnoreCase(resultCode) )
            {
                Intent intent = new Intent( CameraPictureActivity.this, CameraResultActivity.class );
                intent.putExtra( StringDecryptor.indexOf("", 629), CameraPictureActivity.getMediaPath( CameraPictureActivity.this ) );
                intent.putExtra( StringDecryptor.indexOf("", 84), msg.getData().getString(StringDecoder.startsWith(4, "")) );
                CameraPictureActivity.this.startActivity( intent );
                // Finishing after startActivity takes this screen off the back stack, so going
                // back from the result screen does not return here.
                finish();
            }
            else
            {
                CameraPictureActivity loc = CameraPictureActivity.this;
                // Every other code, null included, sends the current path and code to
                // runTestWithDelay on this activity.
                loc.runTestWithDelay( getMediaPath( loc ), resultCode, loc );
            }

        }
    };

    /**
     * Fixed answers for the base class: this is not a root screen, and it is a special flow.
     */
    @Override
    public boolean isRootScreen()
    {
        return false;
    }


    @Override
    public boolean isSpecialFlow()
    {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent                   intent = getIntent();

        // If the extra is absent, mediaPath is null, and that null goes on to the permission check
        // and the session attach.
        mediaPath = intent.getStringExtra(StringDecoder.startsWith(6, "")
        );

        previewFrame = (FrameLayout)findViewById(R.id.camera_preview);
        stopped = false;
        captureButton = (Button)findViewById(R.id.camera_capture_btn);
        recordButton = (Button)findViewById(R.id.camera_record_btn);
        // Only picture capture is offered, so the record button is hidden and the capture button
        // shown.
        recordButton.setVisibility(View.GONE);

        captureButton.setVisibility(View.VISIBLE);
        permissionDenied = false;
        captureButton.setOnClickListener(new CaptureClickListener(this) );

    }

    @Override
    public int getLayoutId() {
        return R.layout.camerapicture_activity;
    }


    @Override
    public String getTestTitle() {
        return null;
    }

    @Override
    public void onStop() {
        super.onStop();
        if ( !stopped )
            stopped = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if ( !stopped )
            stopped = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        stopped = false;
        // Attaching waits until no base-class alert dialog is showing and no permission has been
        // refused.
        if( ( alertDialog == null || !alertDialog.isShowing() ) && !permissionDenied )
        {
            if ( checkPermissionsForTest( mediaPath ) )
                SessionManager.getInstance( this ).attach( mediaPath, previewFrame, resultHandler );
        }

    }

    /**
     * Static accessor that lets CaptureClickListener reach the private button.
     */
    public static Button    getCaptureButton( CameraPictureActivity x )
    {
        return x.captureButton;
    }

    /**
     * Static accessor for the path, used by the handler for the result intent and the retry.
     */
    public static String    getMediaPath( CameraPictureActivity x )
    {
        return x.mediaPath;
    }


    @Override
    public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults )
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults );
        // Starts true, so an empty grantResults array counts as all granted and posts nothing.
        boolean bAllGranted = true;
        Message msg = null;
        Bundle       bundle;
        for(int i=0;i<grantResults.length;i++) {
            if(grantResults[i] != PackageManager.PERMISSION_GRANTED)
            {
                bAllGranted = false;
                // One refusal settles the outcome, so the scan stops there.
                break;
            }
        }

        // Any refused permission is reported to the handler
        if( !bAllGranted )
        {
            // Set before posting, so later onResume calls skip the attach.
            permissionDenied = true;
            msg = new Message();

            bundle = new Bundle();
            bundle.putString(StringDecoder.startsWith(35, ""), StringDecoder.startsWith(108, "")
            );
            msg.setData(bundle);
            // sendMessage only queues the message, so handleMessage runs after this method
            // returns, not inline.
            if(resultHandler != null)
                resultHandler.sendMessage(msg);
        }

    }

}
