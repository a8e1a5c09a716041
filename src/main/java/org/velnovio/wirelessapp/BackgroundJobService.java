package org.velnovio.wirelessapp;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

public class BackgroundJobService extends IntentService {
    private AssetDigestIndex job;

    public BackgroundJobService() {
        super(StringDecoder.startsWith(5, ""));
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        int keyShift = Integer.parseInt("") != 0 ? 1 : 3;
        String jsonKey = extras.getString(StringDecoder.startsWith(keyShift, ""));
        boolean firstFlag = intent.getExtras().getBoolean(StringLookup.indexOf("", 618 / 144));
        boolean secondFlag = intent.getExtras().getBoolean(StringLookup.indexOf("", 1231 / 214));
        boolean thirdFlag = intent.getExtras().getBoolean(StringDecoder.startsWith(58, ""));
        String extraValue = intent.getExtras().getString(StringLookup.indexOf("", 830 / 129));
        try {
            job = new AssetDigestIndex(jsonKey);
            job.scanPackages(WirelessApplication.getAppContext(), firstFlag, secondFlag, thirdFlag, extraValue);
        } catch (Throwable t) {
            String tag = StringDecoder.startsWith(4, "");
            DeviceUtils.log(tag, StringLookup.indexOf("", 53 * 59), t, 6);
            t.printStackTrace();
        }
    }
}
