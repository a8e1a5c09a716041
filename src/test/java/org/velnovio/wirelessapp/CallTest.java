package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The call test. ManualTestActivity3 is the call-style two-button screen; every test screen listens to the
 * phone's call state (BaseTestActivity.CallStateListener), which the call test reads as BaseTestActivity.inCall.
 */
@RunWith(RobolectricTestRunner.class)
public class CallTest {

    @Before
    public void setUp() {
        ServiceLocator.getInstance(true);
    }

    @Test
    public void callScreenStopsOnItsHiddenTextAndTheCallStateChangesAreRecorded() {
        // the intent BaseTestActivity.startTestActivity sends (its two extra keys are hidden and both "" here)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManualTestActivity3.class).putExtra("", true);
        // the screen stops in onCreate: its description comes from a typed array looked up by a hidden name, so
        // setText gets resource 0; the engine it would hand over to (WirelessController7) is not reached
        StackTraceElement stop = assertThrows(Resources.NotFoundException.class,
                () -> Robolectric.buildActivity(ManualTestActivity3.class, intent).setup()).getStackTrace()[2];
        assertEquals(ManualTestActivity3.class.getName() + ".onCreate", stop.getClassName() + "." + stop.getMethodName());

        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertTrue(BaseTestActivity.inCall);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertFalse(BaseTestActivity.inCall);
        // a ringing phone counts as in a call and brings up the phone's own screen (its action is hidden)
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertTrue(BaseTestActivity.inCall);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
    }
}
