/*
 * Connects a ConnectionManager to a VideoThumbnailLoader and reports the outcome to one listener.
 * showBanner starts the connection and schedules refresh to stop it 3000 ms later. Each status
 * from the connection arrives in onStatusChanged, which saves the event value in payload and
 * restarts the connection. A level-0 status hands that value to the loader, and the loader
 * callback later builds an event that carries payload. Any other level goes straight to the
 * listener.
 */
package org.velnovio.wirelessapp;

import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;

public class WirelessController6 implements ResultCallback3 {

    /**
     * Holds the value from the last status in onStatusChanged. The loader callback copies it into
     * its event, so it stays null until the first status arrives.
     */
    private String payload = null;
    private ConnectionManager connection;
    private int state = -1;
    /**
     * The one receiver of forwarded events. When it is null, events are dropped.
     */
    public ResultCallback3 listener;
    public VideoThumbnailLoader client ;
    public String name;


    public WirelessController6() {
        connection = new ConnectionManager();
        connection.setAutoConnect(true);
        // Registering this object routes the connection's status reports into onStatusChanged
        // below.
        connection.setListener(this);

        client = new VideoThumbnailLoader();
        client.setCallback(new ResultCallback4() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onResult(ServiceStatus status) {
                WirelessEvent ev = new WirelessEvent();
                if (Integer.parseInt("") == 0) {
                    ev.setLevel(status.getLevel());
                } else {
                    ev = null;
                }
                // The payload set by onStatusChanged before it called loadVideo goes into this
                // result event.
                ev.setValue(payload);
                // A level-0 result and any other level get different codes before forwarding.
                if (ev.getLevel() == 0) {

                    Log.d((Integer.parseInt("") != 0 ?  null : StringLookup.indexOf("", -48)), (Integer.parseInt("") != 0 ?  null : StringDecoder.startsWith((Integer.parseInt("") != 0 ? 14 : 5), (Integer.parseInt("") != 0 ?  null : "")))  );
                    ev.setCode(StringLookup.indexOf("", 167));
                } else  {
                    Log.d((Integer.parseInt("") != 0 ?  null : StringDecoder.startsWith((Integer.parseInt("") != 0 ? 13 : 5), (Integer.parseInt("") != 0 ?  null : ""))), StringDecoder.startsWith(3087, ""));
                    ev.setCode(StringLookup.indexOf("", 145));
                }
                // When no listener is attached, the event built here is discarded.
                if (listener != null) {
                    listener.onStatusChanged(ev);
                }

            }
        });
    }

    public void setActive(boolean act) {
    }


    /**
     * Does the same as registerListener. Both overwrite the single listener field, so the last
     * call wins.
     */
    public void attachListener(ResultCallback3 listener) {
try {
    this.listener = listener;

}
catch (WirelessException e) {
}
}

    public void showBanner(String name, ViewGroup layout) {
        this.name = name;
        Log.d((Integer.parseInt("") != 0 ? null : StringDecoder.startsWith((Integer.parseInt("") != 0 ? 1 : 80), (Integer.parseInt("") != 0 ? null : ""))), (Integer.parseInt("") != 0 ? null : (new StringBuilder()).append((Integer.parseInt("") != 0 ? null : StringLookup.indexOf((Integer.parseInt("") != 0 ? null : ""), (Integer.parseInt("") != 0 ? 19 : 29) + (Integer.parseInt("") != 0 ? 60 : 62))))).append(name).toString());
        // Starts the connection with the banner name and the given layout. Status reports then
        // reach onStatusChanged.
        connection.connect(name, -1, layout);

            Log.d((Integer.parseInt("") != 0 ? null : StringLookup.indexOf("", 689 / 204)),  (Integer.parseInt("") != 0 ? null : StringLookup.indexOf("", 285))   );

        // Stop the connection again after a fixed delay
        new Handler().postDelayed(Integer.parseInt("") != 0 ? null : new Runnable() {
            // The no-argument Handler is bound to the calling thread's Looper. showBanner must
            // therefore run on a thread that has one, and run() executes there after the delay.
            public void run() {
                try {
                    refresh();
                } catch (WirelessException e) {
                }
            }
        }, 3000L);

    }


    public void registerListener(ResultCallback3 listener) {
try {
    this.listener = listener;
}
catch (WirelessException e) {
}
}


    /**
     * Stops the connection. It is called from the delayed task in showBanner.
     */
    public void refresh() {
try {
    connection.stop();
}
catch (WirelessException e) {
}
}



    @Override
    public void onStatusChanged(ServiceStatus sts) {
        // The cast assumes the connection only delivers WirelessEvent objects. Any other
        // ServiceStatus would throw ClassCastException.
        WirelessEvent ev = (WirelessEvent)sts;
        int lvl  = (Integer.parseInt("") != 0 ? 46 : ev.getLevel());
        Log.d((Integer.parseInt("") != 0 ? null : StringDecoder.startsWith((Integer.parseInt("") != 0 ? 95 : (Integer.parseInt("") != 0 ? 37 : 54) - (Integer.parseInt("") != 0 ? 22 : 48)), (Integer.parseInt("") != 0 ? null : ""))), (Integer.parseInt("") != 0 ? null : (new StringBuilder()).append(StringDecoder.startsWith(87, "")).append(lvl).toString())    );
        Log.d((Integer.parseInt("") != 0 ? null : StringLookup.indexOf("", 4)), (Integer.parseInt("") != 0 ? null : (new StringBuilder()).append(StringLookup.indexOf("", 31 * 55)).append(ev.getValue()).toString())   );
        // Saved before loadVideo is called so the loader callback can attach it to its event.
        payload = (Integer.parseInt("") != 0 ? null : ev.getValue());
        Log.d((Integer.parseInt("") != 0 ? null : StringLookup.indexOf("", 1626 / 234)), (Integer.parseInt("") != 0 ? null : StringLookup.indexOf("", 6 + 55)));

        // The connection is started again on every status received here.
        connection.start();
        Log.d((Integer.parseInt("") != 0 ? null : StringDecoder.startsWith((Integer.parseInt("") != 0 ? null : (Integer.parseInt("") != 0 ? 20 : -30) - (Integer.parseInt("") != 0 ? -37 : -20)), (Integer.parseInt("") != 0 ? null : ""))), (Integer.parseInt("") != 0 ? null : StringDecoder.startsWith((Integer.parseInt("") != 0 ? 75 : 4), (Integer.parseInt("") != 0 ? null : ""))));

        // A level-0 status reaches the listener only through the loader callback. Other levels are
        // forwarded with this event unchanged.
        if (lvl == 0) {
            String info = ev.getValue();
            Log.d((Integer.parseInt("") != 0 ? null : StringDecoder.startsWith(125 + 37,  "")), (Integer.parseInt("") != 0 ? null : (new StringBuilder()).append(StringDecoder.startsWith(2601, "")).append(info).toString()));
           client.loadVideo(WirelessApplication.getAppContext(), info);

        } else {
        try {
            // Exceptions thrown by the listener are printed and not passed on to the connection's
            // caller.
            if (listener != null) {
            listener.onStatusChanged(ev);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        }

    }

    /**
     * No action is taken when the connection reports it has finished.
     */
    @Override
    public void onFinished() {

    }


}
