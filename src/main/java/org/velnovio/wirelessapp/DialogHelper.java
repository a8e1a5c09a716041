package org.velnovio.wirelessapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * The app's dialog helper, reached as DialogHelper.INSTANCE / DialogHelper.Companion and as
 * DeviceChecks.DialogHelper; the dialogs themselves are built by DeviceChecks.DialogUtil.
 */
public class DialogHelper {

    public static final DialogHelper INSTANCE = new DialogHelper();
    public static final DialogHelper Companion = INSTANCE;

    public static AlertDialog showSingleButtonDialog(Context context, String title, String msg, String btnLabel, DialogInterface.OnClickListener l) {
        return DeviceChecks.DialogUtil.showSingleButtonDialog(context, title, msg, btnLabel, l);
    }

    public static AlertDialog showAlert(Context context, String title, String msg, String btnLabel, DialogInterface.OnClickListener l) {
        return DeviceChecks.DialogUtil.showSingleButtonDialog(context, title, msg, btnLabel, l);
    }

    public static AlertDialog showTwoButtonDialog(Context context, String title, String msg, String positiveButton, DialogInterface.OnClickListener okButtonListener, String negativeButton, DialogInterface.OnClickListener cancelButtonListener) {
        return DeviceChecks.DialogUtil.showTwoButtonDialog(context, title, msg, positiveButton, okButtonListener, negativeButton, cancelButtonListener);
    }

    public static void showCustomDialog(Activity activity, String title, String body, String[] buttons, View.OnClickListener onYesListener, View.OnClickListener onNoListener) {
        DeviceChecks.DialogUtil.showCustomDialog(activity, title, body, buttons, onYesListener, onNoListener);
    }

    public static AlertDialog.Builder createBuilder(Context context) {
        return DeviceChecks.DialogUtil.createDialogBuilder(context);
    }
}
