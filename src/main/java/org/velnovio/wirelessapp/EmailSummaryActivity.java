/*
 * Shows an about screen with the app version from the package manager, a build string and a server
 * value from the shared WifiSessionState, plus a rating bar, a comment field and an OK view that
 * closes the activity. onCreate looks up every view and sets texts and click listeners once.
 * onResume, which runs after it, recolours the rating bar's layers and attaches keyboard handling
 * to the comment field. The chosen rating is kept as a whole-number string in a field. A separate
 * method can open a modal dialog that only its OK button closes.
 */
package org.velnovio.wirelessapp;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsSeekBar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

import java.lang.reflect.Field;

import org.velnovio.mobilediagnostics.R;

/**
 * Plugs into BaseTestActivity through getLayoutId, isRootScreen and getTestTitle, which supply the
 * layout, the root-screen flag and the title.
 */
public class EmailSummaryActivity extends BaseTestActivity {

    public TextView submitButton;
    public EditText answerEdit;
    private RatingBar ratingBar;
    /**
     * Latest rating as a rounded whole number in text form; stays "0" until the user moves the
     * bar.
     */
    private String rating = "0";
    private Drawable progressDrawable;
    private String versionName;
    /**
     * Set in onResume from the rating bar's progress drawable; null until then.
     */
    private LayerDrawable ratingLayers = null;

    private WifiSessionState serverInfo = null;
    private DeviceInfo3 config = null;

    public TextView rateView, commentView, privacyPolicy, acceptView,cancelView;
    public  TextView versionView, buildRelease, serverVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_email_summary;
    }

    @Override
    public boolean isRootScreen() {
        return true;
    }

    @Override
    public String getTestTitle() {
        // If getString throws AppException, the title is null.
        try {
            return getString(R.string.about);
        } catch (AppException e) {
            return null;
        }
    }


    /**
     * This method is used to populate the UI with relevant information
     * @param savedInstanceState instance of saved state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serverInfo = WifiSessionState.getInstance();
        config = DeviceInfo3.getInstance(appContext);

        cancelView = (TextView) findViewById(R.id.cancel_tv);
        acceptView = (TextView) findViewById(R.id.accept_tv);
        rateView = (TextView) findViewById(R.id.rate_app);
        commentView = (TextView) findViewById(R.id.comment_app);
        submitButton = (TextView) findViewById(R.id.select_submit);
        privacyPolicy = (TextView) findViewById(R.id.privacy_policy);
        answerEdit = (EditText) findViewById(R.id.structured_edittext_answer);
        buildRelease = (TextView) findViewById(R.id.build_release_number);
        serverVersion = (TextView) findViewById(R.id.serverVersionNumber);
        versionView = (TextView) findViewById(R.id.version_number);
        ratingBar = (RatingBar)findViewById(R.id.rating_bar);
        // Cancel is enabled but hidden, so only the accept view closes the screen from this
        // layout.
        cancelView.setEnabled(true);
        cancelView.setVisibility(View.GONE);
        setFontForView(versionView, 0);
        setFontForView(buildRelease, 0);
        setFontForView(rateView, 0);
        setFontForView(commentView, 0);
        setFontForView(submitButton, 0);
        answerEdit.setText("");
        acceptView.setText(getString(R.string.str_ok));
        cancelView.setText(getString(R.string.action_cancel));
        ratingBar.setRating(0);

        String version = "";
        // If the package lookup fails, version falls back to a string from StringDecryptor, so
        // versionView always gets a value.
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = StringDecryptor.indexOf("2*5(19", 3);
        }

        versionName = version;
        // Each label is built by String.format from a format string supplied by StringDecryptor,
        // the label resource and the value.
        versionView.setText(String.format(StringDecryptor.indexOf("#t(,y", 6), getString(R.string.version_number), versionName));
        buildRelease.setText(String.format(StringDecryptor.indexOf("a6fb;", 68), getString(R.string.build_release_date), getBuildDate()));
        // The server line passes getSecurityType() of the shared WifiSessionState as the
        // resource's format argument.
        serverVersion.setText(getString(R.string.server_war_version, serverInfo.getSecurityType()));
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    finish();
                } catch (AppException e) {
                }
            }
        });

        // LinkMovementMethod makes links inside the privacy text clickable.
        privacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        acceptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    finish();
                } catch (AppException e) {
                }
            }
        });

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Rounds the bar's float rating, so a half-star 3.5 becomes "4" and 2.49 becomes
                // "2".
                EmailSummaryActivity.this.rating = String.valueOf(Math.round(ratingBar.getRating()));
            }
        });

        submitButton.setText(getString(R.string.agree_to_submit_data));
    }

    /**
     * Returns a fixed string from StringDecryptor; on any exception it falls back to a second
     * string from StringDecoder.
     */
    private final String getBuildDate() {
        try {
            String buildtag = StringDecryptor.indexOf("a`|ae{dgjh", 80);
            return buildtag;
        }
        catch(Exception e) {
            return StringDecoder.startsWith(41, ";::;#?>> !");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The log tag is a StringDecoder prefix followed by the running SDK level, for example
        // ending in 24 on Android 7.0.
        String buildTag = StringDecoder.startsWith(-11, "7#>4=z");
        buildTag += Build.VERSION.SDK_INT;
        Logger2.log(StringDecryptor.indexOf("hdb", 9), buildTag);
        progressDrawable = ratingBar.getProgressDrawable();

        // Unwraps the appcompat DrawableWrapper so the cast below reaches the underlying
        // LayerDrawable.
        if (progressDrawable instanceof DrawableWrapper) {
            progressDrawable = ((DrawableWrapper) progressDrawable).getWrappedDrawable();
        }
        // The cast needs a LayerDrawable with at least three layers; as in the platform rating bar
        // drawable, index 2 is the filled progress, 1 the secondary progress and 0 the background.
        ratingLayers = (LayerDrawable) progressDrawable;
        Drawable pinImage = ratingLayers.getDrawable(2);
        Resources ratingbar_resource = getResources();
        // SRC_ATOP tints only the star pixels and keeps their shape, so filled stars take
        // ratingbar_color and the other two layers turn gray.
        pinImage.setColorFilter(ratingbar_resource.getColor(R.color.ratingbar_color), PorterDuff.Mode.SRC_ATOP);
        pinImage = ratingLayers.getDrawable(1);
        pinImage.setColorFilter(getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);

        pinImage = ratingLayers.getDrawable(0);
        pinImage.setColorFilter(getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);

        // Only on API 24, a private AbsSeekBar field named by StringDecoder is set to 0.2 through
        // reflection; any failure is printed and the bar keeps its default.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            try {
                Field field = AbsSeekBar.class.getDeclaredField(StringDecoder.startsWith(20, "yAyb{qJiszlzsrMebvcs"));
                field.setAccessible(true);
                field.set(ratingBar, .2f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Tapping the comment field resizes the window and shows the keyboard; because this runs
        // in onResume, the listener is attached again on each resume.
        answerEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                } catch (AppException e) {
                }
            }

        });
    }

    /**
     * Returning false keeps the options menu from being shown.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return false;
    }

    public void showConfirmDialog(Context cxt) {
        try {
            // Any dialog already showing in the inherited cancelDialog field is dismissed first,
            // so only one is open at a time.
            if (cancelDialog != null && cancelDialog.isShowing()) {
                cancelDialog.dismiss();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        // The new dialog has a transparent background and no title, and it cannot be closed by
        // back or an outside touch; only its OK button dismisses it.
        cancelDialog = new Dialog(EmailSummaryActivity.this);
        Window win = cancelDialog.getWindow();
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            win.setBackgroundDrawable(colorDrawable);
            cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            cancelDialog.setContentView(R.layout.read_more_data_send);
            cancelDialog.setCancelable(false);

            // The animation style is set on the window's live attributes before the dialog is
            // shown.
            WindowManager.LayoutParams wmlp = cancelDialog.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.DialogAnimation;

            Button yes = (Button) cancelDialog.findViewById(R.id.read_alert_yes);
            yes.setText(R.string.str_ok);
            yes.setTextColor(getResources().getColor(R.color.button_color));
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  try {
                      cancelDialog.dismiss();
                  }
                  catch (AppException e) {
                  }
                }
            });
            cancelDialog.show();
            cancelDialog.setCancelable(false);
            cancelDialog.setCanceledOnTouchOutside(false);
    }

}
