package org.velnovio.wirelessapp;

import android.view.View;

/**
 * Second button of BaseTestActivity.showActionDialog. Network alert (status 0): go offline when offered,
 * else check again. Permission rationale (status 2): ask for the permissions again, or open the settings
 * dialog when the user has turned them down for good.
 */
public class PermissionClickListener implements View.OnClickListener {

    private final BaseTestActivity activity;
    private final int status;
    private final boolean isName;

    public PermissionClickListener(BaseTestActivity activity, int status, boolean isName) {
        this.activity = activity;
        this.status = status;
        this.isName = isName;
    }

    @Override
    public void onClick(View view) {
        BaseTestActivity.dismissLoadingDialogOf(activity);
        if (status == 0) {
            if (isName && ConnectivityUtil.isOfflineAllowed()) {
                activity.navigateToNextScreen();
            } else {
                activity.restartSelf();
            }
        } else if (status == 2) {
            if (!activity.permissionsGranted) {
                activity.showPermissionDialog(1);
            } else {
                activity.requestPermissionsIfNeeded();
            }
        }
    }
}
