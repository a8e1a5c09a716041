/*
 * Watches for new media while an activity is attached and passes the first detected item to text
 * recognition. attach builds one MediaWatcher, keeps the activity as the CaptureCallback host and
 * registers the watcher. The listener records the first uri, unregisters the watcher, waits, then
 * hands the uri to ImeiTextRecognizer or shows a message to the host. release clears all state,
 * including the shared instance.
 */
package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;

public class WirelessShareManager {
    private static WirelessShareManager instance;
    private Uri uri;
    private MediaWatcher dialog;
    private Context context;
    private CaptureCallback host;

    private WirelessShareManager() {
    }

    public static CaptureCallback getHost(WirelessShareManager manager) {
        return manager.host;
    }

    public static Uri getUri(WirelessShareManager manager) {
        return manager.uri;
    }

    public static MediaWatcher getDialog(WirelessShareManager manager) {
        return manager.dialog;
    }

    /**
     * Creates the instance on first use, and again after release has set it to null.
     */
    public static WirelessShareManager getInstance() {
        if (instance == null) {
            instance = new WirelessShareManager();
        }
        return instance;
    }

    /**
     * Returns the stored uri, or null if FieldAccessException is thrown.
     */
    public static Uri setUri(WirelessShareManager manager, Uri uri) {
        try {
            manager.uri = uri;
            return uri;
        } catch (FieldAccessException ex) {
            return null;
        }
    }


    public void release() {
        uri = null;
        host = null;
        dialog = null;
        context = null;
        instance = null;
    }


    /**
     * Only the first call while no watcher exists stores the activity, which must implement
     * CaptureCallback or the cast throws; every call registers the watcher.
     */
    public void attach(Activity context) {
        if (dialog == null) {
            MediaWatcher mediaWatcher = new MediaWatcher(context, callback);
            dialog = mediaWatcher;
            this.context = context;
            host = (CaptureCallback) context;
        }
        dialog.register();
    }

    public MediaWatcher.Listener callback = new MediaWatcher.Listener() {
        @Override
        public void onChanged(final String path, Uri uri) {
            // Only the first detected media item is handled
            if (WirelessShareManager.getUri(WirelessShareManager.this) != null) {
                return;
            }

            // Storing the uri before unregistering makes any later callback return early.
            WirelessShareManager.setUri(WirelessShareManager.this, uri);
            WirelessShareManager.getDialog(WirelessShareManager.this).unregister();

             try {
                // Blocks the calling thread for 1500 ms before checking that the file exists.
                Thread.sleep(1500);
            } catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            // A missing file skips recognition and reports through the host and the log instead.
            if (new File(path).exists()){
                ImeiTextRecognizer.recognizeFromUri(uri,WirelessShareManager.getHost(WirelessShareManager.this));
            }
            else {
            WirelessShareManager.getHost(WirelessShareManager.this).show(StringDecoder.startsWith(79, "\f1=>::2v\u001e5<3\t9<:,%34*' fg.(#'))n)9=7s::\"w=!3((}de"));
            Log.e(StringLookup.indexOf("JI@OUmhnn~", 3)
                    , StringLookup.indexOf("\u001camnjjb&NelcYilj|ucdzwp67~xswyy>yimg#jjr'mqcxx-45", 255));
            }
        }
    };
}
