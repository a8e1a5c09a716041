package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.velnovio.wirelessapp.standin.AppWebApiServer;

/**
 * The app's threat scan: the session start sends AppScanService, which measures the installed
 * apps, asks the app's web API which of them are risky, malware, adware or outdated (POST
 * /api/device/getAppDetails, the checks the chosen test group holds), asks the security SDK for a
 * protection scan and reports what it found. The SDK's licence check has refused the app's key, so
 * the SDK turns the scan away and the service reports from its fail path. The app records it keeps
 * stay empty here: their category names are hidden strings, so no app passes into the report.
 */
@RunWith(RobolectricTestRunner.class)
public class AppThreatScanTest {

    private static final String CONFIG = "{\"category\":[{\"issueName\":\"security\",\"displayname\":\"Security\","
            + "\"autoTests\":[{\"name\":\"\",\"displayname\":\"Outdated apps\"}]}]}";

    private AppWebApiServer api;

    @After
    public void tearDown() {
        if (api != null) api.stop();
    }

    @Test
    public void theAppInventoryReportChecksItsPermissionsWithTheApplication() {
        List<ServiceStatus> statuses = new ArrayList<>();
        String report = new AppInventoryReporter().collectReport(new EventSink() {
            @Override public void onFinished() { }
            @Override public void onStatusChanged(ServiceStatus status) { statuses.add(status); }
        });
        // the permissions it asks for are hidden names the application does not hold
        assertEquals("", report);
        assertEquals(1, statuses.size());
    }

    @Test
    public void sessionStartRunsTheThreatScanToItsReport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        api = AppWebApiServer.start();
        Field client = ApiClient.class.getDeclaredField("instance");
        client.setAccessible(true);
        client.set(null, null);
        SettingsHolder.reset();
        ServiceLocator locator = ServiceLocator.getInstance(true);
        WifiSessionState.getInstance().setDefaultName(api.baseUrl());
        WifiSessionState.getInstance().setDnsServer("token-1234");
        WirelessServerClient.applyAccountSettings(new Gson().fromJson(CONFIG, AppConfig2.class), false, app);
        locator.setCategory("security");
        install(app, "org.example.oldgame", 1600000000000L);

        locator.startSession();
        assertEquals(WirelessUploadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Intent scan = shadowOf(app).getNextStartedService();
        assertEquals(AppScanService.class.getName(), scan.getComponent().getClassName());

        AppScanService service = Robolectric.buildIntentService(AppScanService.class, scan).create().get();
        Thread worker = new Thread(() -> service.onHandleIntent(scan));
        worker.start();
        worker.join(30000);
        boolean stuck = worker.isAlive();
        worker.interrupt();
        assertFalse("the scan still waits for the package sizes", stuck);

        List<AppWebApiServer.Request> asked = api.received("/api/device/getAppDetails");
        assertEquals(1, asked.size());
        JsonObject request = new Gson().fromJson(asked.get(0).body, JsonObject.class);
        assertEquals("org.example.oldgame", request.getAsJsonArray("apps").get(0).getAsJsonObject().get("packageName").getAsString());
        assertFalse(request.get("skipOutdatedAppCheck").getAsBoolean());
        assertTrue(request.get("skipRiskyAppCheck").getAsBoolean());
        assertTrue(SettingsHolder.getInstance().isActive());
        assertTrue(SettingsHolder.getInstance().getServiceItems().isEmpty());
    }

    @Test
    public void theScanOnAnAndroid7DeviceGoesOnWithoutThePackageSizeMethod() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        install(app, "org.example.oldgame", 1600000000000L);
        Intent scan = new Intent(app, AppScanService.class);
        AppScanService service = Robolectric.buildIntentService(AppScanService.class, scan).create().get();
        // the size method's name is a hidden string, so its lookup fails
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            service.onHandleIntent(scan);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // runScan waits for this flag before it asks the SDK
        assertTrue(service.scanFinished);
    }

    private static void install(Application app, String packageName, long updated) throws Exception {
        File apk = new File(app.getFilesDir(), packageName + ".apk");
        Files.write(apk.toPath(), new byte[]{'P', 'K', 5, 6});
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.lastUpdateTime = updated;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
