package org.velnovio.wirelessapp;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.velnovio.mobilediagnostics.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The terms, the privacy statement and the permission gate. */
@RunWith(RobolectricTestRunner.class)
public class TermsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private HomeSplashActivity2 lookup;
    private Intent termsIntent;

    @After
    public void tearDown() {
        ServiceLocator.getInstance(true);
        DeviceChecks.setTarget(null);
    }

    /** The terms screen as HomeSplashActivity2.routeNext opens it. */
    private TermsAndConditionsActivity openTerms() {
        lookup = Robolectric.buildActivity(HomeSplashActivity2.class).setup().get();
        TermsAndConditionsActivity.launch(lookup);
        termsIntent = shadowOf(lookup).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(TermsAndConditionsActivity.class, termsIntent).setup().get();
    }

    private static boolean shows(android.view.View root, String text) {
        List<String> texts = Screens.visibleTexts(root);
        for (String line : texts) if (line.contains(text)) return true;
        return false;
    }

    @Test
    public void acceptingIsStoredAndTheFlowGoesOn() {
        TermsAndConditionsActivity terms = openTerms();
        assertTrue(shows(terms.getWindow().getDecorView(), app.getString(R.string.accept)));
        assertFalse(terms.isTermsAccepted());

        terms.findViewById(R.id.accept_tv).performClick();

        assertTrue(terms.isTermsAccepted());
        assertEquals(Activity.RESULT_OK, shadowOf(terms).getResultCode());
        assertTrue(terms.isFinishing());
    }

    @Test
    public void decliningEndsTheSession() {
        TermsAndConditionsActivity terms = openTerms();
        terms.findViewById(R.id.cancel_tv).performClick();

        assertFalse(terms.isTermsAccepted());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(terms).getResultCode());
        assertTrue(terms.isFinishing());
        // the screen that opened the terms closes its task and sends the user to the app's settings
        shadowOf(lookup).receiveResult(termsIntent, Activity.RESULT_CANCELED, null);
        assertTrue(lookup.isFinishing());
        assertTrue(shadowOf(lookup).getNextStartedActivity().getDataString().endsWith(app.getPackageName()));
    }

    @Test
    public void inCheckboxModeTheDeviceCredentialConfirmsTheAcceptance() {
        // the checkbox mode is on where the account's company name is the device's serial (DeviceChecks.matchesSerial)
        WifiSessionState.getInstance().setSessionKey(Build.SERIAL);
        KeyguardManager keyguard = app.getSystemService(KeyguardManager.class);
        shadowOf(keyguard).setIsKeyguardSecure(true);
        shadowOf(keyguard).setIsDeviceSecure(true);
        TermsAndConditionsActivity terms = openTerms();
        assertFalse(terms.findViewById(R.id.accept_tv).isEnabled());

        terms.tcCheckBox.performClick();
        Intent confirm = shadowOf(terms).getNextStartedActivityForResult().intent;
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, confirm.getAction());
        assertEquals(app.getString(R.string.confirm_pin), confirm.getStringExtra(KeyguardManager.EXTRA_DESCRIPTION));
        assertFalse(terms.isTermsAccepted());

        shadowOf(terms).receiveResult(confirm, Activity.RESULT_OK, null);
        assertTrue(terms.isTermsAccepted());
        assertEquals(Activity.RESULT_OK, shadowOf(terms).getResultCode());
        assertTrue(terms.isFinishing());
    }

    @Test
    public void thePrivacyStatementOpensFromItsLink() {
        TermsAndConditionsActivity terms = openTerms();
        TextView text = terms.findViewById(R.id.terms_conditions_tv);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(text);

        Intent next = shadowOf(terms).getNextStartedActivity();
        assertEquals(PrivacyStatementActivity.class.getName(), next.getComponent().getClassName());
        PrivacyStatementActivity privacy = Robolectric.buildActivity(PrivacyStatementActivity.class, next).setup().get();
        assertTrue(shows(privacy.getWindow().getDecorView(), app.getString(R.string.privacy_statement)));
    }

    @Test
    public void aDeniedPermissionBringsTheRationaleThenTheSettingsDialog() {
        TermsAndConditionsActivity screen = openTerms();
        // Android's answer to the app's request (the permission names are hidden in the code: empty in this build,
        // so the request itself cannot be sent here; the answer comes back for the app's own list)
        String[] asked = DeviceChecks.PermissionUtil.getPermissionsToCheck(ConnectivityUtil.isSyncEnabled());
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);

        // first denial: Android would explain, so the app shows its rationale
        for (String p : asked) shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        screen.onRequestPermissionsResult(0, asked, denied);
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertTrue(shows(rationale.getWindow().getDecorView(), app.getString(R.string.accept_permissions_msg2)));
        rationale.dismiss();

        // denied for good: the app offers the settings
        for (String p : asked) shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p, false);
        screen.onRequestPermissionsResult(0, asked, denied);
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(shows(settings.getWindow().getDecorView(), app.getString(R.string.accept_permissions_msg3)));

        // Settings: the app tells how to grant them in the system settings
        settings.findViewById(R.id.BL_alert_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.enable_permissions)));
    }

    @Test
    public void withPermissionsAndUsageAccessGrantedTheFlowGoesOn() {
        TermsAndConditionsActivity screen = openTerms();
        String[] asked = DeviceChecks.PermissionUtil.getPermissionsToCheck(ConnectivityUtil.isSyncEnabled());
        shadowOf(app).grantPermissions(asked);
        screen.onRequestPermissionsResult(0, asked, new int[asked.length]);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeSplashActivity2.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
