package org.velnovio.wirelessapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import java.time.Duration;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The vibration test. The screen hands its work to SessionManager when it resumes, as
 * VibrationTestActivity.onResume does; Session plays a pattern of one to four pulses and at its end the screen
 * asks the user.
 */
@RunWith(RobolectricTestRunner.class)
public class VibrationTest {

  @After
  public void tearDown() {
    SessionManager.getInstance().release();
    Session.getInstance().clearInstance();
  }

  @Test
  public void theTestVibratesItsPatternAndThenAsksTheUser() throws Exception {
    // the intent BaseTestActivity.startTestActivity sends (its two extra keys are hidden and both "" here)
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), VibrationTestActivity.class).putExtra("", true);
    // like every BaseTestActivity2 screen it stops in onCreate: the test's name comes under a hidden extra key that
    // the intent's flag overwrites, and the legacy-mode branch (two hidden words, equal here) looks texts up by it
    assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(VibrationTestActivity.class, intent).setup());
    VibrationTestActivity screen = Robolectric.buildActivity(VibrationTestActivity.class, intent).get();
    // what the screen does in onResume: hand its Handler to the session manager
    Field handler = VibrationTestActivity.class.getDeclaredField("messageHandler9");
    handler.setAccessible(true);
    SessionManager.getInstance(screen).handleAction("", (Handler) handler.get(screen));

    Vibrator vibrator = RuntimeEnvironment.getApplication().getSystemService(Vibrator.class);
    int pulses = Session.getPulseCount();
    assertTrue(pulses >= 1 && pulses <= 4);
    long[] expected = new long[pulses * 2];
    for (int i = 1; i < expected.length; i++) expected[i] = 1000;
    assertArrayEquals(expected, shadowOf(vibrator).getPattern());
    assertTrue(shadowOf(vibrator).isVibrating());

    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pulses * 2000L - 500));

    // the screen opens the answer screen, where the user says how many pulses were felt
    Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(ManualTestResultActivity.class.getName(), answer.getComponent().getClassName());
    assertEquals("the pulse count is kept for the user's answer", String.valueOf(pulses), ServiceStatus.getSharedValue());
  }
}
