package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The vendor screen where the "display over other apps" permission is granted on devices whose settings keep it
 * apart from the platform's overlay page (ScreenCaptureManager.checkOverlayPermission).
 */
public class WirelessSettingsHelper {

    private static final String PERMISSION_EDITOR = "miui.intent.action.APP_PERM_EDITOR";
    private static final String PACKAGE_EXTRA = "extra_pkgname";

    private static Intent permissionEditor(Context context) {
        Intent intent = new Intent(PERMISSION_EDITOR);
        intent.putExtra(PACKAGE_EXTRA, context.getPackageName());
        return intent;
    }

    /** Whether this device has the vendor's permission editor. */
    public static boolean hasWirelessSettingsIntent(Context context) {
        return permissionEditor(context).resolveActivity(context.getPackageManager()) != null;
    }

    /** Opens the vendor's permission editor on this app's page. */
    public static void launchWirelessActivity(Activity activity) {
        activity.startActivity(permissionEditor(activity));
    }
}
