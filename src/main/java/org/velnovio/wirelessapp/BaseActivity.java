/*
 * Base for screens: subclasses supply a layout, a title and back behaviour, and onCreate applies
 * the theme, inflates the layout and builds the toolbar unless isToolbarDisabled returns true. The
 * toolbar field is set only in onCreate, so setTitleText has an effect only after that. A static
 * verified flag, shared by every activity, is set through verify. The remaining methods are
 * helpers for dialog windows, font assets, typed-array lookups, connectivity checks and email
 * validation.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import org.velnovio.mobilediagnostics.R;

public abstract class BaseActivity extends AppCompatActivity {
    public static final String EMPTY_TEXT = "";

    public static final int FONT_NONE = 0;
    public static final int FONT_LIGHT = 1;
    public static final int FONT_MEDIUM = 2;
    public static final int FONT_BOLD = 3;
    public static final int FONT_ITALIC = 4;
    public static final int FONT_CONDENSED = 5;
    public static final int FONT_BOLD_ITALIC = 6;
    /**
     * The value 1 equals ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
     */
    public static final int DEFAULT_ORIENTATION = 1;

    private static boolean verified = false;
    public static boolean enabled = false;
    public Toolbar toolbar = null;
    private Context context;

    public static void verify(String paraCode){
        try {
            // The double negation is an OR: verified becomes true when paraCode equals either
            // fixed string, ignoring case, and false for null. If WirelessIoException8 is thrown,
            // the previous value stays.
            verified = !(!StringDecryptor.indexOf("", 6).equalsIgnoreCase(paraCode) && !StringDecryptor.indexOf("", 819).equalsIgnoreCase(paraCode));
        } catch ( WirelessIoException8 ex ){}
    }

    public static boolean isVerified(){return verified;}

    /**
     * Inflated in onCreate; unless the toolbar is disabled, it must contain R.id.toolbar with an
     * R.id.toolbar_title child, or onCreate throws a NullPointerException.
     */
    public abstract int getLayoutResId();
    public abstract String getTitleText();
    public abstract boolean canGoBack();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyTheme(this);

        LayoutInflater inflater = getSystemService(LayoutInflater.class);
        // With a null parent, the root's layout_ attributes are not applied at inflation.
        View view = inflater.inflate(getLayoutResId(), null);
        setContentView(view);

        this.context = this;

        if (!isToolbarDisabled()) {
            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitleTextAppearance(this, R.style.textStyle_title);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            // The action bar's own title is hidden; the text goes into toolbar_title instead.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            TextView tvTitle = toolbar.findViewById(R.id.toolbar_title);
            tvTitle.setText(getTitleText());

            // Home screens get ic_home and back-capable screens get ic_back, both tinted with
            // toolbarTextColor; isHomeScreen wins when both are true. Other screens get the logo
            // as indicator with home display off.
            if (canGoBack()||isHomeScreen()) {
                int iconResId = isHomeScreen() ? R.drawable.ic_home : R.drawable.ic_back;
                Drawable drawable = ContextCompat.getDrawable(context, iconResId);
                // A missing drawable leaves the default indicator and home display untouched.
                if (drawable != null) {
                    int color = ThemeHelper.resolveThemeValue(BaseActivity.this, R.attr.toolbarTextColor);
                    drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    actionBar.setHomeAsUpIndicator(drawable);
                    actionBar.setDisplayShowHomeEnabled(true);
                }
            } else {
                actionBar.setHomeAsUpIndicator(getResources().getDrawable(R.drawable.logo_sprint));
                actionBar.setDisplayShowHomeEnabled(false);
            }
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // canGoBack is read at click time, so a subclass whose answer changes after
                    // creation is still honoured.
                    if (BaseActivity.this.canGoBack()) {
                        onBackPressed();
                    } else {
                        isHomeScreen();
                    }
                }
            });
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        try {
            // Returning false here tells Android not to show the menu.
            return super.onPrepareOptionsMenu(menu);
        } catch ( WirelessIoException8 ex ){
            return false;
        }
    }
    public boolean isHomeScreen(){
        return false;
    }

    public boolean isToolbarDisabled() {
        return false;
    }

    /**
     * Android accepts requestWindowFeature only before content is set, so this must run before
     * onCreate's setContentView. The window spans the full width, wraps its height, and stays open
     * on outside touches.
     */
    public void setupDialogWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        this.setFinishOnTouchOutside(false);
        applyOrientationLock(this);
    }

    private static void applyOrientationLock(Activity activity) {
        try {
            // Only on API 26 is orientation left unspecified; every other version asks for
            // DEFAULT_ORIENTATION.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                activity.setRequestedOrientation(DEFAULT_ORIENTATION);
            }
        } catch ( WirelessIoException8 ex ){}
    }

    /**
     * Returns the resource id at itemIdx of a named typed array, or 0 on any failure. Spaces are
     * stripped first, so "My Icons" becomes "MyIcons". An unknown name makes getIdentifier return
     * 0, and obtainTypedArray(0) then throws NotFoundException, which yields 0. A null name throws
     * before the try.
     */
    public int getTypedArrayResourceId(String name, int itemIdx) {
        TypedArray typedArray = null;
        name = name.replaceAll(" ", "");
        try {
            int resId = getResources().getIdentifier(name, StringDecryptor.indexOf("", 2703), getPackageName());
            typedArray = getResources().obtainTypedArray(resId);
            return typedArray.getResourceId(itemIdx, 0);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            return 0;
        } catch (Throwable e) {
            return 0;
        } finally {
            // Runs on every path, including the early returns.
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    /**
     * Each style constant selects a font asset. Unknown indexes take the final branch. The
     * typeface is built even when destView is null, and createFromAsset throws if the asset is
     * missing.
     */
    public void applyTypeface(TextView destView, int styleIdx) {
        String fontStyle = "";
        Typeface myTypeface = null;

        if (styleIdx == FONT_NONE) {
            myTypeface = Typeface.createFromAsset(getAssets(), StringDecoder.startsWith(65, ""));
        } else if (styleIdx == FONT_LIGHT) {
            fontStyle = StringDecryptor.indexOf("", 64 - 51);
            myTypeface = Typeface.createFromAsset(getAssets(), fontStyle);
        } else if (styleIdx == FONT_MEDIUM) {
            // Integer division: 568 / 182 is 3.
            fontStyle = StringDecryptor.indexOf("", 568 / 182);
            myTypeface = Typeface.createFromAsset(getAssets(), fontStyle);
        } else if (styleIdx == FONT_BOLD) {
            fontStyle = StringDecryptor.indexOf("", 36 - -36);
            myTypeface = Typeface.createFromAsset(getAssets(), fontStyle);
        } else if (styleIdx == FONT_ITALIC) {
            // FONT_ITALIC and FONT_CONDENSED pass the same argument, 59, so they load the same
            // asset.
            fontStyle = StringDecoder.startsWith(59, "");
            myTypeface = Typeface.createFromAsset(getAssets(), fontStyle);
        } else if (styleIdx == FONT_BOLD_ITALIC) {
            fontStyle = StringDecoder.startsWith(495, "");
            myTypeface = Typeface.createFromAsset(getAssets(), fontStyle);
        } else if (styleIdx == FONT_CONDENSED) {
            fontStyle = StringDecoder.startsWith(59, "");
            myTypeface = Typeface.createFromAsset(getAssets(), fontStyle);
        } else {
            fontStyle = StringDecryptor.indexOf("", -3 - -46);
            myTypeface = Typeface.createFromAsset(getAssets(), fontStyle);
        }

        if (destView != null)
            destView.setTypeface(myTypeface);
    }

    public boolean isNetworkConnected() {
        // The argument works out to 184. Unlike isNetworkAvailable, a connection that is still
        // being set up counts as absent.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(StringDecryptor.indexOf("", 104 + 80));
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public void setTitleText(String title) {
        // No-op before onCreate has set toolbar, or when the toolbar is disabled.
        if (!isToolbarDisabled() && toolbar != null) {
            TextView tvTitle = toolbar.findViewById(R.id.toolbar_title);
            tvTitle.setText(title);
        }
    }

    public boolean isValidEmail(CharSequence target) {
        try {
            // The whole sequence must match the pattern, not just a substring.
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        } catch ( WirelessIoException8 ex ){
            return false;
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
          = getSystemService(ConnectivityManager.class);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Also true while a connection is still being set up.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
