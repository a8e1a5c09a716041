package org.velnovio.wirelessapp;

import android.app.ProgressDialog;
import android.view.View;

import java.util.Timer;

import org.velnovio.mobilediagnostics.R;

public class ConnectClickListener implements View.OnClickListener {

	public final BatteryStatusFragment outer;

	public ConnectClickListener(BatteryStatusFragment outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		
		if (outer.isNetworkAvailable()) {

			BatteryStatusFragment.getChecksLayout(outer).setVisibility(View.GONE);

			BatteryStatusFragment.getActionButton(outer).setEnabled(true);

		}
		else {

			outer.loadingDialog2 = new ProgressDialog(outer, ProgressDialog.THEME_HOLO_LIGHT);
			outer.loadingDialog2.setTitle(outer.getResources().getString(R.string.connecting_to_server));
			outer.loadingDialog2.setMessage(outer.getResources().getString(R.string.please_wait));
			outer.loadingDialog2.setCancelable(false);
			outer.loadingDialog2.show();

			Timer t = new Timer();
			t.schedule(new DismissDialogTask(this, t), 2000);
		}
	}

}
