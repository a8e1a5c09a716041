package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;

/** The Bluetooth test's engine turns the radio on, discovers a device and reports the outcome; the NFC
 *  reader takes the tags for its screen. Both fail on a device without the radio. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothTest {
  private final List<ServiceStatus> reports = new ArrayList<>();
  private int started;
  private final EventSink screen = new EventSink() {
    @Override public void onFinished() { started++; }
    @Override public void onStatusChanged(ServiceStatus status) { reports.add(status); }
  };
  private Application app;
  private BluetoothAdapter adapter;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    adapter = BluetoothAdapter.getDefaultAdapter();
    adapter.disable();
  }

  @Test
  public void discoveryTurnsTheRadioOnFindsTheDeviceAndPasses() {
    // the screen itself, started with the intent BaseTestActivity.startTestActivity sends, stops in onCreate at a
    // blanked opaque flag (Integer.parseInt of "" in its title, and of a variable set to "" in onCreate)
    Intent start = new Intent(app, BluetoothConnectivityActivity.class).putExtra("", true);
    assertThrows(NumberFormatException.class, () -> Robolectric.buildActivity(BluetoothConnectivityActivity.class, start).setup());
    // the device has the Bluetooth feature the engine asks the package manager about
    shadowOf(app.getPackageManager()).setSystemFeature(StringDecoder.decode(-17, ""), true);
    BluetoothDiscovery discovery = new BluetoothDiscovery();

    discovery.startScan(screen, 20000);

    assertEquals("the screen is told the scan started", 1, started);
    assertTrue(adapter.isDiscovering());
    // the radio reports a device found, as the engine listens for it
    BluetoothDevice found = adapter.getRemoteDevice("00:11:22:33:44:55");
    Intent intent = new Intent(StringLookup.indexOf("", 166)).putExtra(StringLookup.indexOf("", 231), found);
    app.sendBroadcast(intent);
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(1, reports.size());
    assertEquals("pass", 0, reports.get(0).getLevel());
    assertFalse("discovery stops once the device is found", adapter.isDiscovering());
    assertFalse("the radio is put back off as the user had it", adapter.isEnabled());
  }

  @Test
  public void deviceWithoutBluetoothFailsAtOnce() {
    BluetoothDiscovery discovery = new BluetoothDiscovery();

    discovery.startScan(screen, 20000);

    assertEquals(1, reports.size());
    assertEquals("fail", 1, reports.get(0).getLevel());
    assertFalse(adapter.isDiscovering());
  }

  @Test
  public void nfcReaderTakesTheTagsForItsScreenAndFailsWithoutNfc() {
    List<ServiceStatus> nfc = new ArrayList<>();
    ResultCallback3 listener = new ResultCallback3() {
      @Override public void onFinished() {}
      @Override public void onStatusChanged(ServiceStatus status) { nfc.add(status); }
    };
    Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
    // a device with NFC switched on
    ShadowNfcAdapter.setNfcHardwareExists(true);
    shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    NfcAdapter adapter = NfcAdapter.getDefaultAdapter(app);
    shadowOf(adapter).setEnabled(true);
    new NfcForegroundController().start(screen, listener);
    assertEquals(screen, shadowOf(adapter).getEnabledActivity());
    assertTrue("no result before a tag or the timeout", nfc.isEmpty());

    ShadowNfcAdapter.setNfcHardwareExists(false);
    assertFalse("no NFC hardware, so NFC is not on", DeviceUtils4.isNfcEnabled(app));
    new NfcForegroundController().start(screen, listener);
    assertEquals(1, nfc.size());
    assertEquals("fail", 1, nfc.get(0).getLevel());
  }
}
