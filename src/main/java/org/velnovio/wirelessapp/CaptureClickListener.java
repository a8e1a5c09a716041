/*
 * Handles capture-button taps: each click asks the activity's SessionManager to schedule a
 * refresh, then disables that button.
 */
package org.velnovio.wirelessapp;

import android.view.View;

public class CaptureClickListener implements View.OnClickListener
{

    public final CameraPictureActivity activity;

    public CaptureClickListener( CameraPictureActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SessionManager.getInstance(activity).scheduleRefresh();
        CameraPictureActivity.getCaptureButton( activity ).setEnabled( false );
    }
}
