/*
 * Background service that scrapes a list of URLs with PageScraper and reports through app-local
 * broadcasts. onHandleIntent reads the URL array and an integer from the intent, registers itself
 * as the scraper's listener, runs scrapeAll, then broadcasts the resulting map. onStart and
 * onProgress each send their own broadcast when the scraper calls them, and onComplete sends
 * nothing because the final broadcast follows scrapeAll.
 */
package org.velnovio.wirelessapp;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;

public class ScanIntentService extends IntentService implements PageScraper.ProgressListener {

    private static final String EMPTY_STRING = "";

    public ScanIntentService() {
        // IntentService uses this name for its worker thread.
        super(TextDecoder.indexOf(EMPTY_STRING, 4));
    }

    /**
     * IntentService runs this on its worker thread, one intent at a time.
     */
    @Override
    public void onHandleIntent(Intent intent) {
        String[] scanUrls = intent.getStringArrayExtra(StringDecoder.startsWith(-118, EMPTY_STRING));
        // Defaults to 0 when the extra is absent; the value goes to setDelaySeconds unchanged.
        int delayMillis = intent.getIntExtra(StringDecoder.startsWith(-36, EMPTY_STRING), 0);

        PageScraper scraper = new PageScraper(this);
        scraper.setDelaySeconds(delayMillis);
        scraper.setUrls(scanUrls);
        scraper.setListener(this);

        HashMap<String, String> scrapeResult = scraper.scrapeAll();

        Intent notificationIntent = new Intent();
        notificationIntent.setAction(StringDecoder.startsWith(41, EMPTY_STRING));
        notificationIntent.putExtra(StringDecoder.startsWith(107, EMPTY_STRING), StringDecoder.startsWith(-115, EMPTY_STRING));
        // The HashMap travels as a Serializable extra.
        notificationIntent.putExtra(StringDecoder.startsWith(5, EMPTY_STRING), scrapeResult);
        LocalBroadcastManager.getInstance(WirelessApplication.getAppContext()).sendBroadcast(notificationIntent);
    }

    @Override
    public void onStart(int totalUrls) {
        Intent notificationIntent = new Intent();
        notificationIntent.setAction(StringDecoder.startsWith(124, EMPTY_STRING));
        notificationIntent.putExtra(StringDecoder.startsWith(-7, EMPTY_STRING), TextDecoder.indexOf(EMPTY_STRING, 4));
        LocalBroadcastManager.getInstance(WirelessApplication.getAppContext()).sendBroadcast(notificationIntent);
    }

    @Override
    public void onProgress(int progress) {
        Intent notificationIntent = new Intent();
        notificationIntent.setAction(StringDecoder.startsWith(162, EMPTY_STRING));
        notificationIntent.putExtra(TextDecoder.indexOf(EMPTY_STRING, 56), progress);
        LocalBroadcastManager.getInstance(WirelessApplication.getAppContext()).sendBroadcast(notificationIntent);
    }

    @Override
    public void onComplete() {

    }
}
