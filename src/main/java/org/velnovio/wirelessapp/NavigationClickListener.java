package org.velnovio.wirelessapp;

import android.content.Intent;
import android.view.View;

/**
 * First button of BaseTestActivity.showActionDialog: "Exit" of the network alert (status 0) and "Cancel" of the
 * permission rationale (status 2) end the session; the notices (status 1 and 3) only close.
 */
public class NavigationClickListener implements View.OnClickListener {

    private final BaseTestActivity activity;
    private final int status;

    public NavigationClickListener(BaseTestActivity activity, int status) {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void onClick(View view) {
        BaseTestActivity.dismissLoadingDialogOf(activity);
        if (status == 0 || status == 2) {
            activity.releaseSession();
            activity.startActivity(new Intent(activity, EndSessionActivity.class));
            activity.finish();
        }
    }
}
