package com.obdator.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.startup.InitializationProvider;
import androidx.work.WorkManager;

import com.obdator.sdk.event.ActiveProtectionError;
import com.obdator.sdk.event.ActiveProtectionEvent;
import com.obdator.sdk.event.ActiveProtectionSuccess;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK's background "active detection": starting it schedules its observer work with
 * WorkManager (set up by the manifest's startup provider, as the platform does), stopping it
 * cancels that work; after a boot the SDK's receiver starts it again. The licence stand-in refuses the app's key, so the test puts the SDK in the
 * authorised state itself.
 */
@RunWith(RobolectricTestRunner.class)
public class ActiveDetectionTest {

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(InitializationProvider.class);
        assertFalse(Webroot.isInitialized());
        Webroot.INSTANCE().setAuthorized(true);
    }

    @Test
    public void startSchedulesTheObserverWorkStopCancelsItAndABootStartsItAgain() throws Exception {
        assertFalse(Webroot.isActiveDetectionRunning());

        answer(done -> Webroot.startActiveDetection(done));
        assertTrue(Webroot.isActiveDetectionRunning());

        answer(done -> Webroot.stopActiveDetection(done));
        assertFalse(Webroot.isActiveDetectionRunning());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        long end = System.currentTimeMillis() + 20000;
        while (!Webroot.isActiveDetectionRunning() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(Webroot.isActiveDetectionRunning());
    }

    @Test
    public void startAgainAfterTheObserverWorkIsGoneStillAnswers() throws Exception {
        answer(done -> Webroot.startActiveDetection(done));
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork().getResult().get();
        assertFalse(Webroot.isActiveDetectionRunning());

        answer(done -> Webroot.startActiveDetection(done));
        assertTrue(Webroot.isActiveDetectionRunning());
    }

    private interface Call {
        void run(ActiveProtectionEvent done);
    }

    private static void answer(Call call) throws Exception {
        AtomicReference<Object> outcome = new AtomicReference<>();
        call.run(new ActiveProtectionEvent() {
            @Override
            public void onSuccess(ActiveProtectionSuccess result) {
                outcome.set(result);
            }

            @Override
            public void onFail(ActiveProtectionError result) {
                outcome.set(result);
            }
        });
        long end = System.currentTimeMillis() + 20000;
        while (outcome.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue("answer: " + outcome.get(), outcome.get() instanceof ActiveProtectionSuccess);
    }
}
