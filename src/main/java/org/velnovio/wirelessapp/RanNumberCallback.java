/*
 * Receives the outcome of ApiClient.fetchText for one RanNumberActivity. On failure it hides the
 * activity's loading indicator and shows an error toast. On success it hides the indicator and
 * puts the number into the activity's number view.
 */
package org.velnovio.wirelessapp;

import org.velnovio.mobilediagnostics.R;

class RanNumberCallback implements ResponseCallback {
    private final RanNumberActivity activity;

    RanNumberCallback(RanNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        try {
            RanNumberActivity.getLoadingHelper(activity).hideLoading();
            ConnectivityUtil2.showToast(activity.getString(R.string.unknown_error));
        } catch (DeviceException6 e) {
        }
    }

    @Override
    public void onSuccess(Object data) {
        try {
            // The payload is cast to String before it is handed on.
            onNumberReceived((String)data);
        } catch (DeviceException6 e) {
        }
    }

    public void onNumberReceived(String number) {

        RanNumberActivity.getLoadingHelper(activity).hideLoading();

        // The text is set only when the view was found, but the indicator above is hidden either
        // way.
        if (RanNumberActivity.getRanNumberView(activity) != null) {
            RanNumberActivity.getRanNumberView(activity).setText(number);
        }

    }
}
