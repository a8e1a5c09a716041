package org.velnovio.wirelessapp;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;

import org.velnovio.mobilediagnostics.R;

public class ThemeHelper {

    private static String currentThemeName;

    /**
     * Applies the theme chosen through {@link #setThemeName(String)}, falling back to the default theme.
     */
    public static void applyTheme(ContextWrapper activity) {
        try {
            if (TextUtils.isEmpty(currentThemeName)) {
                activity.setTheme(R.style.AppTheme);
                return;
            }
            if (currentThemeName.equals(StringLookup.indexOf("", 2499))
                    || currentThemeName.equals(StringDecoder.startsWith(139, ""))) {
                activity.setTheme(R.style.Theme_mexico);
            } else {
                activity.setTheme(R.style.AppTheme);
            }
        } catch (WirelessProtocolError e) {
        }
    }


    /**
     * Resolves the given theme attribute and returns its raw data value.
     */
    public static int resolveThemeValue(Context context, int resId) {
        String x;
        TypedValue typedValue = new TypedValue();
        int y;
        x = "0";
        y = Integer.parseInt(x);
        Resources.Theme theme = null;
        int step;
        if (y != 0) {
            step = 5;
            typedValue = null;
        } else {
            theme = context.getTheme();
            step = 2;
        }
        if (step != 0) {
            theme.resolveAttribute(resId, typedValue, true);
        }

        return typedValue.data;
    }

    public static void setThemeName(String name) {
        ThemeHelper.currentThemeName = name;
    }

}
