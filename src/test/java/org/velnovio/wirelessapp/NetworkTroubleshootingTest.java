package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.velnovio.mobilediagnostics.R;

/**
 * The network summary starts WatcherService; when the network drops while the app is in front, the
 * watcher opens the troubleshooting screen, which shows each check as the phone reports it; a fixed setting
 * turns its check green, and the summary shows the settings before and after.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTroubleshootingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theWatcherOpensTheChecksAndAFixedSettingTurnsGreen() {
        ActivityController<NetworkResolutionActivity> controller = openChecksOffline();
        NetworkResolutionActivity checks = controller.get();
        assertState(checks.airplaneModeText, R.string.on, R.color.red);
        assertState(checks.wifiStatusText, R.string.on, R.color.red);
        assertState(checks.mobileDataText, R.string.off, R.color.red);
        assertState(checks.apnSettingsText, R.string.str_not_verified, R.color.red);

        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDataEnabled(true);
        controller.pause().resume();
        assertState(checks.mobileDataText, R.string.on, R.color.green);

        List<String> texts = summaryTexts();
        int row = texts.indexOf("TextView network_title: \"" + app.getString(R.string.str_mobile_data) + "\"");
        assertTrue(texts.toString(), row > 1);
        assertEquals("TextView after_value: \"On\"", texts.get(row - 2));
        assertEquals("TextView before_value: \"Off\"", texts.get(row - 1));
    }

    @Test
    public void theSummaryShowsAirplaneModeAsItWasBeforeTheFix() {
        ActivityController<NetworkResolutionActivity> controller = openChecksOffline();
        // the user turns airplane mode off and comes back to the checks
        Settings.Global.putInt(app.getContentResolver(), StringDecryptor.indexOf("", 35 * 33), 0);
        controller.pause().resume();

        List<String> texts = summaryTexts();
        int row = texts.indexOf("TextView network_title: \"" + app.getString(R.string.airplane_mode) + "\"");
        assertEquals("TextView after_value: \"Off\"", texts.get(row - 2));
        assertEquals("TextView before_value: \"On\"", texts.get(row - 1));
    }

    /** The network summary's watcher opens the checks: airplane mode and Wi-Fi on, mobile data off, no network. */
    private ActivityController<NetworkResolutionActivity> openChecksOffline() {
        // airplane mode on (its setting name is hidden, "" here), Wi-Fi on, mobile data off, no network
        Settings.Global.putInt(app.getContentResolver(), StringDecryptor.indexOf("", 35 * 33), 1);
        app.getSystemService(WifiManager.class).setWifiEnabled(true);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDataEnabled(false);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        Robolectric.buildActivity(SummaryActivity.class).setup();
        Intent watcher = shadowOf(app).getNextStartedService();
        assertEquals(WatcherService.class.getName(), watcher.getComponent().getClassName());
        Robolectric.buildService(WatcherService.class, watcher).create();
        // the watcher listens for an action whose name is hidden ("" here)
        app.sendBroadcast(new Intent(StringDecoder.indexOf("", 435)));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(NetworkResolutionActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(NetworkResolutionActivity.class, open).setup();
    }

    private List<String> summaryTexts() {
        SummaryActivity summary = Robolectric.buildActivity(SummaryActivity.class).setup().get();
        return Screens.visibleTexts(summary.getWindow().getDecorView());
    }

    private void assertState(TextView view, int text, int color) {
        assertEquals(app.getString(text), view.getText().toString());
        assertEquals(app.getColor(color), view.getCurrentTextColor());
    }
}
