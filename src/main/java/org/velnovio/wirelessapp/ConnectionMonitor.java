/*
 * Waits for one matching broadcast or a timeout, whichever comes first, and reports the outcome to
 * a listener as a ServiceStatus level. start arms a RetryTimer and registers a receiver; the
 * receiver reports level 7 and unregisters itself, while onTimeout reports level 3. Either path
 * cancels the timer only when a listener is set, so setListener belongs before start.
 */
package org.velnovio.wirelessapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ConnectionMonitor extends WirelessSettings2  implements PreviewCallbacks {

  private RetryTimer timer = null;
  public ConnectionReceiver receiver;
  private ResultCallback3 listener;

  private final void registerReceiver() {
    receiver = new ConnectionReceiver();
    IntentFilter intentFilter = new IntentFilter(StringCodec.indexOf("", 124));
    WirelessApplication.getAppContext().registerReceiver(receiver, intentFilter);
  }

  public boolean start() {

    // Initialze variables
    timer = new RetryTimer(this);
    // The timer exists before the receiver is registered, so a broadcast that arrives immediately
    // still finds a timer to cancel.
    timer.schedule(10000);

    registerReceiver();

    return clearWallpaper();
  }

  public ResultDetails getResultDetails() {
    return null;
  }

  @Override
  public void onTimeout() {

    ServiceStatus status = new ServiceStatus();
    status.setLevel(3);
    if (listener != null) {
      if (timer != null) {
        timer.cancelTimer();
      }
      listener.onStatusChanged(status);
    }
  }

  public void setListener(ResultCallback3 listener) {
    try {
      this.listener = listener;
    } catch (WirelessFaultF2 e) {
    }
  }

  private class ConnectionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      try {
        String action = intent.getAction();
        // Broadcasts with another action, or arriving once receiver is null, are ignored without
        // reporting or unregistering.
        if (!action.equals(StringCodec.indexOf("", -60)) || receiver == null) {
          return;
        }

        if (listener != null) {
          if (timer != null) {
            timer.cancelTimer();
          }
          ServiceStatus status = new ServiceStatus();
          status.setLevel(7);
          listener.onStatusChanged(status);
        }

        context.unregisterReceiver(receiver);
      } catch (WirelessFaultF2 e) {
      }
    }
  }
}
