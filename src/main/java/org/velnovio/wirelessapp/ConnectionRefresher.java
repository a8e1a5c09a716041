package org.velnovio.wirelessapp;

import android.view.View;

public class ConnectionRefresher implements Runnable {
  private final NetworkResolutionActivity activity;

  public ConnectionRefresher(NetworkResolutionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.pingSpinner.setVisibility(View.GONE);
    activity.pendingAction = "";

    activity.connectionState.setDefaultMobileData(SimUtils.getCarrierName2(activity));
    activity.connectionState.setWifiStatus(SimUtils.isVerifiedEnvironment());
    activity.connectionState.setAirplaneModeToggled(true);
    NetworkResolutionActivity.updateViews(activity);
    NetworkResolutionActivity.sendCheckRequest(activity);
  }
}
