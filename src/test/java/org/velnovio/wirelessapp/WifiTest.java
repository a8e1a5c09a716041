package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.velnovio.mobilediagnostics.R;

/**
 * The Wi-Fi test sees Wi-Fi off, sends the user to the Wi-Fi settings, sees it come back on and passes
 * when the Wi-Fi scan finds a network; it fails on a device without Wi-Fi.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiTest {

  @Test
  public void wifiOffIsShownAndWifiOnIsSeenWhenTheUserComesBack() {
    Application app = RuntimeEnvironment.getApplication();
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    shadowOf(connectivity).setActiveNetworkInfo(null);
    // a device with Wi-Fi (the engine asks for the feature under its hidden name) that sees one network
    shadowOf(app.getPackageManager()).setSystemFeature(TextDecoder.decode("", 86), true);
    WifiManager wifi = app.getSystemService(WifiManager.class);
    ScanResult network = new ScanResult();
    network.SSID = "Home";
    network.BSSID = "00:11:22:33:44:55";
    shadowOf(wifi).setScanResults(List.of(network));
    // the intent WifiConnectivityTestActivity.start sends
    ActivityController<WifiConnectivityTestActivity> controller =
        Robolectric.buildActivity(WifiConnectivityTestActivity.class, new Intent(app, WifiConnectivityTestActivity.class)).setup();
    WifiConnectivityTestActivity screen = controller.get();
    TextView description = screen.findViewById(R.id.test_description);
    assertEquals(screen.getString(R.string.wifi_connectivity_off_message), description.getText().toString());

    screen.findViewById(R.id.accept_tv).performClick();
    assertNotNull("the Wi-Fi settings are opened", shadowOf(screen).getNextStartedActivityForResult());

    shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    controller.pause().resume();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

    assertEquals(screen.getString(R.string.bluetooth_connectivity_text), description.getText().toString());
    // the scan ends (the broadcast the engine listens for)
    app.sendBroadcast(new Intent(StringDecryptor.indexOf("", -35)));
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(screen.isFinishing());
    assertEquals(WifiConnectivityTestActivity.REQUEST_CODE, shadowOf(screen).getResultCode());
    assertEquals("pass", 0, shadowOf(screen).getResultIntent().getIntExtra(StringDecryptor.indexOf("", 297), -1));
  }

  @Test
  public void wifiConnectedAWhileAfterTheUserCameBackIsSeenToo() {
    Application app = RuntimeEnvironment.getApplication();
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    shadowOf(connectivity).setActiveNetworkInfo(null);
    ActivityController<WifiConnectivityTestActivity> controller =
        Robolectric.buildActivity(WifiConnectivityTestActivity.class, new Intent(app, WifiConnectivityTestActivity.class)).setup();
    WifiConnectivityTestActivity screen = controller.get();
    screen.findViewById(R.id.accept_tv).performClick();
    controller.pause().resume();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

    shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    TextView description = screen.findViewById(R.id.test_description);
    assertEquals(screen.getString(R.string.bluetooth_connectivity_text), description.getText().toString());
  }

  @Test
  public void deviceWithoutWifiFailsTheTest() {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    WifiConnectivityTestActivity screen = Robolectric.buildActivity(WifiConnectivityTestActivity.class,
        new Intent(app, WifiConnectivityTestActivity.class)).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(screen.isFinishing());
    assertEquals("fail", 1, shadowOf(screen).getResultIntent().getIntExtra(StringDecryptor.indexOf("", 297), -1));
  }

  @Test
  public void aSecondCheckOnTheSameManagerReportsItsResultToo() {
    // ReportBuilder checks again on its one manager while the last check found no network
    WifiConnectionManager manager = new WifiConnectionManager();
    List<Integer> levels = new ArrayList<>();
    EventSink sink = new EventSink() {
      @Override public void onFinished() {}
      @Override public void onStatusChanged(ServiceStatus status) { levels.add(status.getLevel()); }
    };
    manager.startWifiCheck(sink);
    manager.startWifiCheck(sink);
    assertEquals(List.of(1, 1), levels);
  }
}
