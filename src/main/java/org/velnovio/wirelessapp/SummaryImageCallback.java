package org.velnovio.wirelessapp;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.Toast;

import org.velnovio.mobilediagnostics.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the summary image request (pushSummary): the image the server made of the summary is saved on
 * the device, and the user is told whether that worked.
 */
public class SummaryImageCallback implements Callback<ApiResponse5> {

    private final SummaryActivity2 activity;

    public SummaryImageCallback(SummaryActivity2 activity) {
        this.activity = activity;
    }

    private void closeDialog() {
        ProgressDialog dialog = SummaryActivity2.getSaveDialog(activity);
        if (dialog != null) {
            dialog.dismiss();
        }
        SummaryActivity2.setSaveDialog(activity, null);
        SummaryActivity2.restoreButtons(activity);
    }

    @Override
    public void onResponse(Call<ApiResponse5> call, Response<ApiResponse5> response) {
        closeDialog();
        ApiResponse5 body = response.body();
        int message = R.string.unable_to_save;
        if (body != null && !TextUtils.isEmpty(body.getData())) {
            message = ConnectivityUtil2.saveImage(activity.getApplicationContext(), body.getData())
                    ? R.string.saved_summary_image : R.string.unable_to_save_denied;
        }
        Toast.makeText(activity.getApplicationContext(), activity.getString(message), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<ApiResponse5> call, Throwable t) {
        closeDialog();
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.unable_to_save), Toast.LENGTH_SHORT).show();
    }
}
