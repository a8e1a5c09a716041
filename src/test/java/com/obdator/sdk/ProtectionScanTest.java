package com.obdator.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.obdator.api.client.BatchedQuery;
import com.obdator.http.client.ApiCallback;
import com.obdator.http.client.ApiException;
import com.obdator.sdk.axis.model.Determination;
import com.obdator.sdk.axis.model.FileHashes;
import com.obdator.sdk.data.Detection;
import com.obdator.sdk.data.IDetermination;
import com.obdator.sdk.data.IMitigation;
import com.obdator.sdk.data.IThreat;
import com.obdator.sdk.data.RiskScore;
import com.obdator.sdk.event.ActiveProtectionError;
import com.obdator.sdk.event.ActiveProtectionEvent;
import com.obdator.sdk.event.ActiveProtectionSuccess;
import com.obdator.sdk.event.DeviceStatusEvent;
import com.obdator.sdk.event.DeviceStatusSuccess;
import com.obdator.sdk.event.Event;
import com.obdator.sdk.event.InitializationSuccess;
import com.obdator.sdk.event.MitigationEvent;
import com.obdator.sdk.event.MitigationResult;
import com.obdator.sdk.event.ProtectionAlert;
import com.obdator.sdk.event.ProtectionEvent;
import com.obdator.sdk.event.ProtectionFail;
import com.obdator.sdk.event.RiskScoreEvent;
import com.obdator.sdk.event.RiskScoreSuccess;
import com.obdator.sdk.internal.network.IInitializationFacade;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.velnovio.wirelessapp.standin.SdkApiServer;

/**
 * The SDK's protection scan and the mitigation of what it finds. The licence stand-in refuses the
 * app's key, so each test puts the SDK in the authorised state itself; from there the scan runs
 * through the SDK's own code: installed apps and APK files are hashed, determined by the SDK
 * stand-in (data/determinations.tsv) and stored. The root check and the risk score answer from
 * the installed packages (a root manager decides before any check of the host's files).
 * The background jobs run with WorkManager as the manifest's startup provider sets it up; the test
 * starts each scheduled work as the platform's job scheduler does once its delay has passed:
 * active detection's periodic scan, and the cache sync and the sample upload that a granted
 * licence schedules (the test grants it by telling the SDK's facade).
 */
@RunWith(RobolectricTestRunner.class)
public class ProtectionScanTest {

    private static final String TROJAN_APP = "e8aef8962acc0bc572b82f5b745c0673147f3972";
    private static final String CLEAN_APP = "d5a1ad89e1c46883b83fae3411061a888779eaf4";
    private static final String DOWNLOAD = "1f562dd7a2994941d3000173c0ffcef6e47bad3f";
    private static final String ADWARE = "a6a20fd6a08c26def0de399f8e80bf10fa0bc5bb";

    private SdkApiServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new SdkApiServer(0).start();
        server.applySettings();
        // the application has initialised the SDK and the licence check has refused it
        assertFalse(Webroot.isInitialized());
        Webroot.INSTANCE().setAuthorized(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void quickScanStoresWhatTheDeterminationsNameAndTellsTheListener() throws Exception {
        install("org.example.trojan", archive("trojan app"));
        install("org.example.clean", archive("clean app"));
        AtomicReference<ProtectionAlert> heard = new AtomicReference<>();
        long listener = Webroot.addProtectionScanListener(new ProtectionEvent() {
            @Override
            public void onSuccess(ProtectionAlert result) {
                heard.set(result);
            }
        });

        ProtectionAlert alert = scan(true);
        Webroot.removeProtectionScanListener(listener);

        assertEquals(1, alert.getRequiresRemediation().size());
        assertEquals(TROJAN_APP, alert.getRequiresRemediation().get(0).getId());
        assertEquals(TROJAN_APP, heard.get().getRequiresRemediation().get(0).getId());
        Detection trojan = Webroot.detection(TROJAN_APP);
        assertEquals(IDetermination.DETERMINATION.DANGER, trojan.getDetermination());
        assertEquals(IMitigation.MITIGATION.NONE, trojan.getMitigation());
        assertEquals(IDetermination.DETERMINATION.SAFE, Webroot.detection(CLEAN_APP).getDetermination());
        assertEquals(Arrays.asList(TROJAN_APP), ids(Webroot::requiresRemediation));
        assertTrue(ids(Webroot::scanned).containsAll(Arrays.asList(CLEAN_APP, TROJAN_APP)));
        await(done -> Webroot.reportDetection(TROJAN_APP, done));
    }

    @Test
    public void downloadedApksAreIgnoredQuarantinedRestoredAndRemoved() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/offer.apk");
        apk.getParentFile().mkdirs();
        byte[] bytes = archive("trojan download");
        Files.write(apk.toPath(), bytes);
        File adware = new File(apk.getParentFile(), "coupon.apk");
        Files.write(adware.toPath(), archive("adware download"));

        assertEquals(2, scan(false).getRequiresRemediation().size());
        assertEquals(Arrays.asList(DOWNLOAD, ADWARE), ids(Webroot::requiresRemediation));
        assertTrue(Webroot.detection(DOWNLOAD).canRemove());

        await(done -> Webroot.ignoreDetection(DOWNLOAD, done));
        assertEquals(IMitigation.MITIGATION.IGNORED, Webroot.detection(DOWNLOAD).getMitigation());
        assertEquals(Arrays.asList(DOWNLOAD), ids(Webroot::ignored));
        await(done -> Webroot.restoreDetectionFromIgnored(DOWNLOAD, done));
        assertEquals(IMitigation.MITIGATION.NONE, Webroot.detection(DOWNLOAD).getMitigation());

        await(done -> Webroot.quarantineDetection(DOWNLOAD, done));
        assertEquals(IMitigation.MITIGATION.QUARANTINED, Webroot.detection(DOWNLOAD).getMitigation());
        assertFalse(apk.exists());
        assertEquals(Arrays.asList(DOWNLOAD), ids(Webroot::quarantined));

        await(done -> Webroot.restoreDetectionFromQuarantine(DOWNLOAD, done));
        assertEquals(IMitigation.MITIGATION.NONE, Webroot.detection(DOWNLOAD).getMitigation());
        assertArrayEquals(bytes, Files.readAllBytes(apk.toPath()));

        File kept = new File(Environment.getExternalStorageDirectory(), "quarantined/" + DOWNLOAD + ".qrt");
        await(done -> Webroot.quarantineDetection(DOWNLOAD, done));
        assertTrue(kept.exists());
        await(done -> Webroot.removeDetectionFromQuarantine(DOWNLOAD, done));
        assertEquals(IMitigation.MITIGATION.REMOVED, Webroot.detection(DOWNLOAD).getMitigation());
        await(done -> Webroot.removeDetection(ADWARE, done));
        assertFalse(adware.exists());
        assertEquals(Arrays.asList(DOWNLOAD, ADWARE), ids(Webroot::removed));
        assertFalse(kept.exists() || apk.exists());
        Webroot.reset();
        assertNull(Webroot.detection(DOWNLOAD));
    }

    @Test
    public void aChainedMitigationThatFailsOnItsOwnThreadEndsTheChainWithOneAnswer() throws Exception {
        for (int run = 0; run < 1000; run++) {
            AtomicInteger answers = new AtomicInteger();
            Thread[] step = new Thread[1];
            Event.Companion.chain(new Event() {
                @Override
                public void onSuccess(Event.Success result) {
                    answers.incrementAndGet();
                }

                @Override
                public void onFail(Event.Fail result) {
                    answers.incrementAndGet();
                }
            }, 2, (index, event) -> {
                if (index == 0) {
                    step[0] = new Thread(() -> event.onFail(new Event.Fail()));
                    step[0].start();
                } else {
                    event.onSuccess(new Event.Success());
                }
                return kotlin.Unit.INSTANCE;
            });
            step[0].join();
            assertEquals("answers in run " + run, 1, answers.get());
        }
    }

    @Test
    public void categoryIsFoundUnderATurkishDefaultLocale() throws Exception {
        Locale saved = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            install("org.example.trojan", archive("trojan app"));
            server.verdict(TROJAN_APP, "P", "ROOTKIT", 7);
            scan(true);
            assertEquals(IThreat.CATEGORY.Rootkit, Webroot.detection(TROJAN_APP).getThreatCategory());
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void aDetermineRequestWhoseChunksAllFailReportsOneError() throws Exception {
        List<FileHashes> hashes = new ArrayList<>();
        for (int i = 0; i < 150; i++) {
            hashes.add(new FileHashes().sha1(String.format("%040d", i)));   // two chunks
        }
        AtomicInteger errors = new AtomicInteger();
        new BatchedQuery((body, auth, cb) -> {
            cb.onError(new ApiException("down", 503), 503, null);
            return null;
        }).fetchDeterminations(hashes, "token", new ApiCallback<List<Determination>>() {
            @Override
            public void onError(ApiException e, int code, Map<String, List<String>> headers) {
                errors.incrementAndGet();
            }

            @Override
            public void onSuccess(List<Determination> result, int code, Map<String, List<String>> headers) {
            }
        });
        assertEquals(1, errors.get());
    }

    @Test
    public void fullScanWaitsForTheStoragePermissionAndStopEndsIt() throws Exception {
        AtomicReference<Object> outcome = new AtomicReference<>();
        Webroot.startProtectionScan(new ProtectionEvent() {
            @Override
            public void onFail(ProtectionFail result) {
                outcome.set(result);
            }
        });
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        waitFor(() -> notifications.getNotification(108) != null);
        assertNull(outcome.get());

        Webroot.stopProtectionScan();
        waitFor(() -> outcome.get() != null);
        assertEquals(Event.Fail.ERROR.CODE_1009, ((ProtectionFail) outcome.get()).getCode());
    }

    @Test
    public void rootManagerInstalled_rootCheckSaysRootedAndTheRiskScoreIsHigh() throws Exception {
        install("com.koushikdutta.rommanager", archive("clean app"));

        AtomicReference<Object> rooted = new AtomicReference<>();
        Webroot.isDeviceRooted(new DeviceStatusEvent() {
            @Override
            public void onSuccess(DeviceStatusSuccess result) {
                rooted.set(result.isDeviceRooted());
            }
        });
        waitFor(() -> rooted.get() != null);
        assertEquals(true, rooted.get());

        AtomicReference<RiskScore> risk = new AtomicReference<>();
        Webroot.deviceRiskQuickScan(new RiskScoreEvent() {
            @Override
            public void onSuccess(RiskScoreSuccess result) {
                risk.set(result.getRiskScore());
            }
        });
        waitFor(() -> risk.get() != null);
        assertEquals(100.0, risk.get().getScore(), 0.0);
        assertEquals(RiskScore.RISK.HIGH, risk.get().getRisk());
    }

    @Test
    public void activeDetectionScansInTheBackgroundAndTellsTheScanListeners() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class);
        install("org.example.trojan", archive("trojan app"));
        AtomicReference<ProtectionAlert> alert = new AtomicReference<>();
        long listener = Webroot.addProtectionScanListener(new ProtectionEvent() {
            @Override
            public void onSuccess(ProtectionAlert result) {
                alert.set(result);
            }
        });
        AtomicReference<Object> started = new AtomicReference<>();
        Webroot.startActiveDetection(new ActiveProtectionEvent() {
            @Override
            public void onSuccess(ActiveProtectionSuccess result) {
                started.set(result);
            }

            @Override
            public void onFail(ActiveProtectionError result) {
                started.set(result);
            }
        });
        waitFor(() -> started.get() != null);
        assertTrue("answer: " + started.get(), started.get() instanceof ActiveProtectionSuccess);

        runWhenDue("activeSystemObserverDelayed");
        runWhenDue("activeSystemObserver");
        waitFor(() -> alert.get() != null);
        Webroot.removeProtectionScanListener(listener);
        assertEquals(TROJAN_APP, alert.get().getRequiresRemediation().get(0).getId());
        assertEquals(IDetermination.DETERMINATION.DANGER, Webroot.detection(TROJAN_APP).getDetermination());
    }

    @Test
    public void grantedLicenceSchedulesTheCacheSyncWhichStoresChangedVerdictsAndStopCancelsIt() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class);
        install("org.example.clean", archive("clean app"));
        scan(true);
        assertEquals(IDetermination.DETERMINATION.SAFE, Webroot.detection(CLEAN_APP).getDetermination());
        server.verdict(CLEAN_APP, "P", "Trojan", 7);

        licenceGranted();
        runWhenDue("cacheSyncDelayed");
        runWhenDue("cacheSync");
        waitFor(() -> Webroot.detection(CLEAN_APP).getDetermination() == IDetermination.DETERMINATION.DANGER);
        assertEquals(IMitigation.MITIGATION.NONE, Webroot.detection(CLEAN_APP).getMitigation());

        Webroot.stop();
        WorkInfo sync = WorkManager.getInstance(app).getWorkInfosForUniqueWork("cacheSync").get().get(0);
        assertEquals(WorkInfo.State.CANCELLED, sync.getState());
    }

    @Test
    public void sampleUploadReauthorisesWithTheStoredKeyWhichIsBlankSoNothingIsAskedOrSent() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class);
        install("org.example.unknown", archive("unknown app"));
        scan(true);
        int refused = server.calls("/licensing/v1/Auth");

        licenceGranted();
        runWhenDue("activeIdentificationDelayed");
        runWhenDue("activeIdentification");
        Thread.sleep(2000);
        assertEquals(refused, server.calls("/licensing/v1/Auth"));
        assertEquals(0, server.calls("/reqs/v1/Reqs"));
        assertTrue(server.uploads().isEmpty());
    }

    /** Starts the unique work once it is enqueued, as the platform's job scheduler does when it is due. */
    private void runWhenDue(String name) throws Exception {
        WorkManager work = WorkManager.getInstance(app);
        waitFor(() -> !works(work, name).isEmpty());
        ((WorkManagerImpl) work).startWork(works(work, name).get(0).getId().toString());
    }

    private static List<WorkInfo> works(WorkManager work, String name) {
        try {
            return work.getWorkInfosForUniqueWork(name).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the SDK does once the licensing service accepts the key: the facade hears InitializationSuccess. */
    private static void licenceGranted() throws Exception {
        Field facade = Webroot.class.getDeclaredField("facade");
        facade.setAccessible(true);
        ((IInitializationFacade) facade.get(Webroot.INSTANCE())).onInitializationSuccess(new InitializationSuccess());
    }

    /** A file with a ZIP signature (an empty archive whose comment tells it apart). */
    private static byte[] archive(String comment) {
        byte[] c = comment.getBytes(StandardCharsets.US_ASCII);
        byte[] b = new byte[22 + c.length];
        b[0] = 'P';
        b[1] = 'K';
        b[2] = 5;
        b[3] = 6;
        b[20] = (byte) c.length;
        System.arraycopy(c, 0, b, 22, c.length);
        return b;
    }

    private void install(String packageName, byte[] apk) throws Exception {
        File file = new File(app.getFilesDir(), packageName + ".apk");
        Files.write(file.toPath(), apk);
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = file.getAbsolutePath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private ProtectionAlert scan(boolean quick) throws Exception {
        AtomicReference<Object> outcome = new AtomicReference<>();
        ProtectionEvent listener = new ProtectionEvent() {
            @Override
            public void onSuccess(ProtectionAlert result) {
                outcome.set(result);
            }

            @Override
            public void onFail(ProtectionFail result) {
                outcome.set(result);
            }
        };
        if (quick) {
            Webroot.startProtectionQuickScan(listener);
        } else {
            Webroot.startProtectionScan(listener);
        }
        waitFor(() -> outcome.get() != null);
        assertTrue("scan failed: " + outcome.get(), outcome.get() instanceof ProtectionAlert);
        return (ProtectionAlert) outcome.get();
    }

    private static List<String> ids(Consumer<MitigationEvent> query) throws Exception {
        AtomicReference<Object> outcome = new AtomicReference<>();
        query.accept(new MitigationEvent() {
            @Override
            public void onSuccess(MitigationResult result) {
                outcome.set(result);
            }

            @Override
            public void onFail(Event.Fail result) {
                outcome.set(result);
            }
        });
        waitFor(() -> outcome.get() != null);
        List<String> ids = new ArrayList<>();
        for (Detection d : ((MitigationResult) outcome.get()).getResults()) {
            ids.add(d.getId());
        }
        Collections.sort(ids);
        return ids;
    }

    private interface Action {
        void run(Event done);
    }

    private void await(Action action) throws Exception {
        AtomicReference<Object> outcome = new AtomicReference<>();
        action.run(new Event() {
            @Override
            public void onSuccess(Event.Success result) {
                outcome.set(result);
            }

            @Override
            public void onFail(Event.Fail result) {
                outcome.set(result);
            }
        });
        waitFor(() -> outcome.get() != null);
        assertTrue("failed: " + outcome.get(), outcome.get() instanceof Event.Success);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no answer from the SDK", condition.getAsBoolean());
    }
}
