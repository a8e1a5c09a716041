package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.velnovio.mobilediagnostics.R;

/**
 * The hardware-keys test. The screen lists the keys the session's configuration names (one letter each),
 * takes the screen that started it as its controller and watches the key presses through WirelessController3.
 */
@RunWith(RobolectricTestRunner.class)
public class KeysTest {

    @Before
    public void setUp() {
        ServiceLocator.getInstance(true);
        WirelessServerClient.applyAccountSettings(new Gson().fromJson(HomeHubTest.CONFIG, AppConfig2.class), false,
                RuntimeEnvironment.getApplication());
        ServiceLocator.getInstance().setCategory("");
        ServiceLocator.getInstance().getSessionState().setIpAddress("VPH");
    }

    @Test
    public void keysScreenListsTheKeysAndWatchesThePresses() {
        // the manual tests screen, which starts each test (BaseTestActivity.startTestActivity)
        ManualTestsActivity tests = Robolectric.buildActivity(ManualTestsActivity.class).setup().get();
        // the intent startTestActivity sends (its two extra keys are hidden and both "" here)
        Intent intent = new Intent(tests, KeysTestActivity.class).putExtra("", true);
        KeysTestActivity screen = Robolectric.buildActivity(KeysTestActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(tests, KeysTestActivity.getController(screen));
        GridView grid = screen.findViewById(R.id.id_keys_grid);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("V", ((KeysTestActivity.KeyItem) grid.getAdapter().getItem(0)).getKeyName());

        // a press reaches the key engine; the table from key codes to the letters above (messages) holds hidden
        // names only, so no key is ticked in this build
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((KeysTestActivity.KeyItem) grid.getAdapter().getItem(0)).isPassed());

        // End Test stops the engine and records the result; its hidden result word and the hidden pass word are
        // both "" here, so the result dialog tells of a pass and the test list keeps it
        screen.findViewById(R.id.endtest_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.pass_status),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("", ServiceLocator.getInstance().getTestResults().get("").getStatus());
        assertNull("the engine is released", WirelessController3.instance);
    }

    @Test
    public void keysScreenOpenedFromAScreenThatIsNoTestListsTheKeys() {
        // the intent WirelessServerClient.openActivity sends for the screen's (hidden) name from the home screen:
        // no test screen is open to take as the controller
        BaseTestActivity.currentActivity = null;
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), KeysTestActivity.class.getName());
        KeysTestActivity screen = Robolectric.buildActivity(KeysTestActivity.class, intent).setup().get();

        GridView grid = screen.findViewById(R.id.id_keys_grid);
        assertEquals(3, grid.getAdapter().getCount());
    }

    @Test
    public void accessibilityServiceMarksItselfOnAndKeepsQuietOnOtherModels() {
        WirelessMonitorActivity.accessibilityDialogShown = false;
        // the system binds the service once the user has enabled it in the settings prompt
        WirelessAccessibilityService service = Robolectric.buildService(WirelessAccessibilityService.class).create().get();
        service.onServiceConnected();
        assertTrue("the keys screen does not ask again", WirelessMonitorActivity.accessibilityDialogShown);

        // this phone's model is on none of the (hidden) lists whose keys the screen cannot see: nothing is relayed
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.android.systemui");
        event.setClassName("com.android.systemui.recents.RecentsActivity");
        service.onAccessibilityEvent(event);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }
}
