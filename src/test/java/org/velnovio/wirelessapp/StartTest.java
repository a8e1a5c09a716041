package org.velnovio.wirelessapp;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.velnovio.mobilediagnostics.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher, the welcome screen and its start button. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the manifest's launcher as Android does and follows it to the welcome screen. */
    private SplashActivity2 startFromLauncher() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity redirect = Robolectric.buildActivity(LaunchRedirectActivity.class, launch).setup().get();
        assertTrue(redirect.isFinishing());
        Intent next = shadowOf(redirect).getNextStartedActivity();
        assertEquals(SplashActivity2.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity2.class, next).setup().get();
    }

    private static boolean shows(List<String> texts, String text) {
        for (String line : texts) if (line.contains("\"" + text + "\"")) return true;
        return false;
    }

    @Test
    public void launcherShowsTheWelcomeScreen() {
        SplashActivity2 splash = startFromLauncher();
        List<String> texts = Screens.visibleTexts(splash.getWindow().getDecorView());
        assertTrue(texts.toString(), shows(texts, app.getString(R.string.welcome_message)));
        assertTrue(texts.toString(), shows(texts, app.getString(R.string.lets_get_started)));
    }

    @Test
    public void withAirplaneModeOnTheStartButtonBringsTheAirplaneAlert() {
        SplashActivity2 splash = startFromLauncher();
        // the app reads the airplane switch from Settings.Global under a name its code hides (empty in this build)
        Settings.Global.putInt(app.getContentResolver(), StringDecoder.startsWith(39, ""), 1);
        splash.findViewById(R.id.letsgetstarted).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        List<String> texts = Screens.visibleTexts(alert.getWindow().getDecorView());
        assertTrue(texts.toString(), shows(texts, app.getString(R.string.airplane_message)));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withANetworkUpTheStartButtonOpensThePairingScreen() {
        SplashActivity2 splash = startFromLauncher();
        splash.findViewById(R.id.letsgetstarted).performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeSplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
