/*
 * Shows the outcome of a camera-based test and asks the user to confirm it. onCreate reads a test
 * type and an optional file path from the launching Intent. It then either plays that file as a
 * looping video or shows a still image, taken from the path or from a cached bitmap. It also binds
 * the yes, no and retest buttons to separate listener classes. Those listeners reach this
 * activity's private fields through the static getters at the end, and call deleteParentSafely to
 * remove the captured file's folder before handing off.
 */
package org.velnovio.wirelessapp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;

import org.velnovio.mobilediagnostics.R;

public class CameraResultActivity extends BaseTestActivity {

    public SvgView resultView;
    private LinearLayout resultLayout;
    private TextView descriptionView;
    private TextView acceptButton;
    private TextView cancelButton;
    private TextView retestButton;
    private TextView testNameView;
    /**
     * Stays null unless the Intent carries the checked extra; the listeners skip deletion when it
     * is null.
     */
    private String imagePath;
    private LinearLayout continueLayout;
    private VideoView videoView;
    public ImageView imageView = null;
    /**
     * Chooses the animation, the video-or-image branch, the title and the description; it must be
     * non-null, because equalsIgnoreCase is called on it.
     */
    private String testType;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent extras = getIntent();
        testType = extras.getStringExtra(StringDecoder.decode(295, ""));

        imageView = (ImageView) findViewById(R.id.imageView);
        // The animation for this test type goes into resultLayout and is hidden later if a video
        // or still image takes its place.
        resultView = loadAnimationView(this.getApplicationContext(), testType);
        resultLayout = (LinearLayout) findViewById(R.id.camResultGifViewLayout);
        resultLayout.addView(resultView);
        acceptButton = (Button)findViewById(R.id.accept_tv);
        cancelButton = (Button)findViewById(R.id.cancel_tv);
        retestButton = (Button)findViewById(R.id.retest_tv);

        testNameView = (TextView)findViewById(R.id.test_name);
        descriptionView = (TextView)findViewById(R.id.test_description);
        continueLayout = (LinearLayout)findViewById(R.id.continue_3b);

        // The path is read only when this extra is present, so imagePath otherwise keeps its null
        // default.
        if(getIntent().hasExtra(TextDecoder.decode("", 215))) {
            this.imagePath = getIntent().getStringExtra(TextDecoder.decode("", 4));
        }

        cancelButton.setText(getResources().getString(R.string.str_no));
        acceptButton.setText(getResources().getString(R.string.str_yes));
        retestButton.setText(R.string.btn_retest);

        // In legacy mode the test name is hidden, although its text is still set below.
        if(ConnectivityUtil.isLegacyMode()) {
            testNameView.setVisibility(View.GONE);
        }

        videoView = (VideoView)findViewById(R.id.videoView);
        videoView.setOnPreparedListener(new VideoSizeAdjuster(this));

        // Listed test types show a looping video; all others show a still image.
        if(this.testType.equalsIgnoreCase(StringDecoder.decode(3, ""))
                || this.testType.equalsIgnoreCase(StringDecoder.decode(5, ""))
                || this.testType.equalsIgnoreCase(TextDecoder.decode("", 3))
                || this.testType.equalsIgnoreCase(TextDecoder.decode("", 51))
                || this.testType.equalsIgnoreCase(StringDecoder.decode(129, ""))
                || this.testType.equalsIgnoreCase(TextDecoder.decode("", 6))
                || this.testType.equalsIgnoreCase(StringDecoder.decode(1887, ""))
                || this.testType.equalsIgnoreCase(StringDecoder.decode(3, ""))
                || this.testType.equalsIgnoreCase(TextDecoder.decode("", 4))
                || this.testType.equalsIgnoreCase(StringDecoder.decode(182, ""))
                || this.testType.equalsIgnoreCase(StringDecoder.decode(961, ""))
                || this.testType.equalsIgnoreCase(TextDecoder.decode("", 92))
                || this.testType.equalsIgnoreCase(TextDecoder.decode("", 44))
                || this.testType.equalsIgnoreCase(StringDecoder.decode(1325, ""))) {
            // The video replaces the animation, so both never show at once.
            videoView.setVisibility(View.VISIBLE);
            resultView.setVisibility(View.GONE);
            playVideo();
        } else {
            // The animation is hidden only if a bitmap is actually found, so it stays on screen
            // when nothing loads.
            showPreviewImage();
        }
        this.testNameView.setText(readStringSafely (this.testType));
        descriptionView.setText(getResourceIdFromArray(this.testType, 5));
        retestButton.setOnClickListener(new ResetClickListener(this));
        acceptButton.setOnClickListener(new AcceptClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
        setFontForView(cancelButton, 1);
        setFontForView(acceptButton, 1);
        setFontForView(descriptionView, 0);
        setFontForView(testNameView, 0);
        // Records a status for this test type once the screen is built; the final answer is sent
        // later by the listeners through processResult.
        this.saveTestStatus(this.testType, StringDecoder.decode(115, ""));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.camera_result;
    }

    @Override
    public boolean isRootScreen() {
        return true;
    }

    @Override
    public String getTestTitle () {
        // The title comes from its own Intent extra, not from testType.
        return readStringSafely (getIntent().getStringExtra (StringDecoder.decode(-23, "")));
    }

    /**
     * Prefers the file at imagePath when it is non-empty and otherwise uses CameraUtils' cached
     * bitmap. BitmapFactory.decodeFile returns null for a file it cannot decode, and in that case
     * the view is left unchanged.
     */
    private final void showPreviewImage() {
        Bitmap bitmap = null;

        if(this.imagePath != null && !"".equals(this.imagePath)) {
            Log.d(StringDecoder.decode(225, ""), TextDecoder.decode("", -71)+this.imagePath);
            bitmap = BitmapFactory.decodeFile(this.imagePath);
        } else {
            Log.d(StringDecoder.decode(609, ""), StringDecoder.decode(819, ""));
            bitmap = CameraUtils.getCachedBitmap();
        }

        if (bitmap != null) {
            try {
                resultView.setVisibility(View.GONE);
                imageView.setImageBitmap(bitmap);
                imageView.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                Log.d(StringDecoder.decode(6, ""), Log.getStackTraceString(ex));
            }
        }
    }

    /**
     * Removes the whole directory that contains filePath, not just the file. For a bare name such
     * as "x.mp4", getParentFile returns null, so isDirectory throws a NullPointerException, which
     * is caught and logged here.
     */
    private final void deleteParentDirectory (String filePath) {
        try {
            File file = new File(filePath);
            deleteRecursively(file.getParentFile());
        } catch (Exception ex) {
            Log.d(StringDecoder.decode(113, ""), StringDecoder.decode(4, "")+ex.getMessage());
        }
    }

    /**
     * Static entry point for the listener classes; a PermissionException is swallowed, and other
     * exceptions are already logged inside deleteParentDirectory.
     */
    public static void deleteParentSafely (final CameraResultActivity resultCtx, final String filePath) {
        try {
            resultCtx.deleteParentDirectory(filePath);
        } catch (PermissionException ex) {

        }
    }

    /**
     * Deletes depth-first, because File.delete removes only empty directories. For dir/a.jpg and
     * dir/sub/b.jpg, it deletes a.jpg, then b.jpg, then sub, then dir, in the order list() returns
     * the children. It stops with false at the first child that fails, leaving the rest in place.
     */
    public static boolean deleteRecursively (File toDelete) {
        if (toDelete.isDirectory()) {
            try {
                // list() can return null on an I/O error; the resulting exception is logged below,
                // and deleting the directory itself is still attempted.
                String[] children = toDelete.list();
                if (children.length > 0) {
                    for (int i = 0; i < children.length; i++) {
                        File file = new File(toDelete, children[i]);
                        boolean whatHappened = deleteRecursively(file);
                        Log.d(TextDecoder.decode("", 671), StringDecoder.decode(5, "")+whatHappened);
                        if (!whatHappened) {
                            return false;
                        }
                    }
                }
            } catch (Exception ex) {
                Log.d(TextDecoder.decode("", 987), TextDecoder.decode("", 5)+ex.getMessage());
            }
        }
        // Reached for plain files and for directories whose children were all removed or could not
        // be listed.
        return toDelete.delete();
    }

    /**
     * Uses imagePath as the video source. Playback starts only once the player reports it is
     * prepared, and the completion listener restarts it so the clip repeats. Any exception during
     * setup is logged and the screen stays as it is.
     */
    public void playVideo() {
        try {
            if(videoView != null) {

                Log.d(TextDecoder.decode("", 15), TextDecoder.decode("", -82) + this.imagePath);
                videoView.setVideoPath(this.imagePath);
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
                {
                    @Override
                    public void onPrepared(MediaPlayer player)
                    {
                        try {
                            videoView.start();
                        } catch (PermissionException ex) {

                        }
                    }
                });

                // Restart playback so the video loops.
                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Guards the restart in case the view reference has been cleared.
                        if(videoView != null) {
                            videoView.start();
                        }
                    }
                });
            }
        } catch (Exception ex) {
            Log.d(StringDecoder.decode(2695, ""), Log.getStackTraceString(ex));
        }
    }

    /**
     * These static accessors let the listener classes in this package read and change this
     * activity's private views and values without making the fields public.
     */
    public static String getTestType (final CameraResultActivity act) {
        return act.testType;
    }

    public static String getImagePath (final CameraResultActivity act) {
        return act.imagePath;
    }

    public static TextView getAcceptButton (final CameraResultActivity act) {
        return act.acceptButton;
    }

    public static TextView getRetestButton (final CameraResultActivity act) {
        return act.retestButton;
    }

    public static TextView getCancelButton (final CameraResultActivity act) {
        return act.cancelButton;
    }

    public static VideoView getVideoView (final CameraResultActivity act) {
        return act.videoView;
    }
}
