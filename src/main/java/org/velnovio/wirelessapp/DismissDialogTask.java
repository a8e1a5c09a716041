package org.velnovio.wirelessapp;

import java.util.Timer;
import java.util.TimerTask;

public class DismissDialogTask extends TimerTask {

	private final ConnectClickListener outer;
	private final Timer timer;
	
	public DismissDialogTask(ConnectClickListener outer, Timer timer) {
		this.outer = outer;
		this.timer = timer;
	}

	@Override
	public void run() {
		outer.outer.loadingDialog2.dismiss();
		timer.cancel();
	}
}
