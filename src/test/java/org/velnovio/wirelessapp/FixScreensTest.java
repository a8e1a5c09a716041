package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.velnovio.mobilediagnostics.R;

/**
 * The fix screens the results summary offers, each started with the intent the summary builds for a fix
 * (SummaryActivity2.openResultDetail: the screen, the fix's name as its one extra, a new task). Each screen
 * works up to the call that makes its change; the change itself is chosen by the fix's name among hidden
 * names (SettingsHolder.startOperation, processPackages, performDelete; the settings screens' actions), all
 * "" here, so nothing is changed. Each test says where its screens stop.
 */
@RunWith(RobolectricTestRunner.class)
public class FixScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        SettingsHolder.reset();
    }

    /** The intent the summary sends for a fix named {@code fix}. */
    private Intent fix(Class<? extends Activity> screen, String fix) {
        Intent intent = new Intent(app, screen);
        intent.putExtra("", fix);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Bluetooth, Wi-Fi, screen timeout, auto brightness and live wallpaper: the switch hands the user's choice to
     * CleanupManager.startOperation under the fix's name, which picks the change by hidden names (none taken):
     * Bluetooth and Wi-Fi stay off and the screen keeps its state line.
     */
    @Test
    public void theSwitchScreensHandTheChoiceOnUnderTheFixName() {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        WifiManager wifi = app.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(false);
        Object[][] screens = {
            {BluetoothToggleActivity.class, R.string.bluetooth_status_off_text},
            {WifiResolutionSettingActivity.class, R.string.wifi__status_off},
            {ScreenTimeoutActivity.class, R.string.screen_timeout_status},
            {BrightnessModeActivity.class, R.string.auto_brightness_off},
            {ResolutionSettingActivity2.class, R.string.livewallpaer_on},
        };
        for (Object[] row : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) row[0];
            String name = type.getSimpleName();
            Activity screen = Robolectric.buildActivity(type, fix(type, name)).setup().get();
            assertEquals(name, app.getString((Integer) row[1]), text(screen, R.id.resolution_on_off_tv));

            ((SwitchCompat) screen.findViewById(R.id.toggle_switch)).setChecked(true);
            assertEquals(name, SettingsHolder.getOperation(CleanupManager.getInstance()));
            assertEquals(name, app.getString((Integer) row[1]), text(screen, R.id.resolution_on_off_tv));
        }
        assertFalse(bluetooth.isEnabled());
        assertFalse(wifi.isWifiEnabled());
    }

    /**
     * Screen timeout without the permission to write settings: the switch goes back off and a dialog sends the
     * user to the system screen that grants it (its action a hidden word); back from there with it granted and
     * the timeout over a minute, the screen asks for the change again under the fix's name.
     */
    @Test
    public void theScreenTimeoutAsksForTheWriteSettingsPermissionFirst() {
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        int uid = app.getApplicationInfo().uid;
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        Activity screen = Robolectric.buildActivity(ScreenTimeoutActivity.class,
                fix(ScreenTimeoutActivity.class, "Screen timeout")).setup().get();
        SwitchCompat toggle = screen.findViewById(R.id.toggle_switch);
        toggle.setChecked(true);
        assertFalse(toggle.isChecked());
        assertEquals(null, SettingsHolder.getOperation(CleanupManager.getInstance()));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult grant = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1, grant.requestCode);

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // the timeout the screen reads back (under the hidden name it reads it by)
        Settings.System.putInt(app.getContentResolver(), StringDecryptor.indexOf("", 4), 600000);
        shadowOf(screen).receiveResult(grant.intent, Activity.RESULT_OK, null);
        assertEquals("Screen timeout", SettingsHolder.getOperation(CleanupManager.getInstance()));
    }

    /**
     * GPS and NFC: the screen asks for the setting's state under the fix's name (no state comes back) and its
     * button opens the settings dialog, whose Settings button opens the system settings screen: its action
     * is a hidden word (BaseTestActivity.showSettingsDialog), blank here.
     */
    @Test
    public void theGpsAndNfcScreensSendTheUserToTheSystemSettings() {
        Object[][] screens = {
            {ResolutionSettingActivity.class, R.string.go_to_gps_setting},
            {NfcSettingActivity.class, R.string.go_to_nfc_setting},
        };
        for (Object[] row : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) row[0];
            String name = type.getSimpleName();
            Activity screen = Robolectric.buildActivity(type, fix(type, name)).setup().get();
            assertEquals(name, SettingsHolder.getOperation(CleanupManager.getInstance()));
            assertEquals(app.getString((Integer) row[1]), text(screen, R.id.accept_tv));

            screen.findViewById(R.id.accept_tv).performClick();
            Dialog settings = ShadowDialog.getLatestDialog();
            TextView open = settings.findViewById(R.id.BL_alert_no);
            assertEquals(app.getString(R.string.settings), open.getText().toString());
            open.performClick();
            Intent system = shadowOf(screen).getNextStartedActivity();
            assertNotNull(system);
            assertEquals("", system.getAction());
            assertFalse(settings.isShowing());
        }
    }

    /**
     * Apps: the screen lists the apps the scan keeps for the fix (here those of the fix the program keeps under
     * a blank hidden name), by name; "select all" and Stop hand them to SettingsHolder.processPackages, which
     * picks stop or uninstall by hidden names (none taken): the apps stay installed and listed. A fix under any
     * other name finds no list (AppResolutionsActivity.loadApps compares hidden names) and the screen lists nothing.
     */
    @Test
    public void theAppsScreenListsTheKeptAppsAndHandsTheChosenOn() throws Exception {
        for (String name : new String[] {"Zip Tool", "Alarm Clock"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = "org.example." + name.replace(" ", "").toLowerCase();
            shadowOf(app.getPackageManager()).installPackage(info);
            AppEntry entry = new AppEntry();
            entry.setLabel(name);
            entry.setPackageName(info.packageName);
            entry.setSizeText("2048");
            CleanupManager.getInstance().getTrashEntries().add(entry);
        }
        Activity screen = Robolectric.buildActivity(AppResolutionsActivity.class, fix(AppResolutionsActivity.class, ""))
                .setup().get();
        String shown = Screens.visibleTexts(screen.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.indexOf("Alarm Clock") > 0 && shown.indexOf("Alarm Clock") < shown.indexOf("Zip Tool"));

        screen.findViewById(R.id.checkAll).performClick();
        screen.findViewById(R.id.accept_tv).performClick();
        assertEquals(2, ResolutionListAdapter.selectedItems.size());
        assertEquals("", SettingsHolder.getOperation(CleanupManager.getInstance()));
        assertNotNull(app.getPackageManager().getPackageInfo("org.example.ziptool", 0));
        assertEquals(2, CleanupManager.getInstance().getTrashEntries().size());

        Activity other = Robolectric.buildActivity(AppResolutionsActivity.class,
                fix(AppResolutionsActivity.class, "Outdated apps")).setup().get();
        assertEquals(0, ((ExpandableListView) other.findViewById(R.id.riskyListView)).getExpandableListAdapter().getGroupCount());
    }

    /**
     * Files: the screen lists the files kept for the fix's name (from the storage scan) and previews the first;
     * "select all", Delete and Yes hand them to SettingsHolder.performDelete, which picks the deletion by hidden
     * names (none taken): the files stay on disk and listed.
     */
    @Test
    public void theStorageScreenListsTheKeptFilesAndHandsTheChosenOn() throws Exception {
        List<File> files = new ArrayList<>();
        for (String name : new String[] {"b.png", "a.png"}) {
            File file = new File(app.getFilesDir(), name);
            Files.write(file.toPath(), new byte[] {1, 2, 3});
            files.add(file);
            Entry entry = new Entry();
            entry.setName("Photos");
            entry.setPath(file.getAbsolutePath());
            entry.setUrl(file.toURI().toString());
            entry.setMimeType(name);
            entry.setSize(2048);
            entry.setDuration(file.lastModified());
            CleanupManager.getInstance().getInstalledApps().add(entry);
        }
        Activity screen = Robolectric.buildActivity(StorageResolutionsActivity.class,
                fix(StorageResolutionsActivity.class, "Photos")).setup().get();
        StorageResolutionAdapter rows = (StorageResolutionAdapter) ((RecyclerView) screen.findViewById(R.id.storageRv)).getAdapter();
        assertEquals(2, rows.getItemCount());
        assertEquals(files.get(1).getAbsolutePath(), rows.getItem(0).getSsid());
        assertEquals("a.png", text(screen, R.id.header_name));

        screen.findViewById(R.id.checkAll).performClick();
        screen.findViewById(R.id.accept_tv).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Photos", SettingsHolder.getOperation(CleanupManager.getInstance()));
        assertTrue(files.get(0).exists() && files.get(1).exists());
        assertEquals(2, CleanupManager.getInstance().getInstalledApps().size());
    }

    /** Files: No in the delete confirmation sends the session no delete message. */
    @Test
    public void noInTheDeleteConfirmationSendsNoDelete() throws Exception {
        Entry entry = new Entry();
        entry.setName("Photos");
        entry.setPath(new File(app.getFilesDir(), "a.png").getAbsolutePath());
        entry.setMimeType("a.png");
        CleanupManager.getInstance().getInstalledApps().add(entry);
        Activity screen = Robolectric.buildActivity(StorageResolutionsActivity.class,
                fix(StorageResolutionsActivity.class, "Photos")).setup().get();
        screen.findViewById(R.id.checkAll).performClick();
        screen.findViewById(R.id.accept_tv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Field pending = WirelessServerClient.class.getDeclaredField("pending");
        pending.setAccessible(true);
        assertTrue(((List<?>) pending.get(WirelessServerClient.getInstance(app))).isEmpty());
    }
}
