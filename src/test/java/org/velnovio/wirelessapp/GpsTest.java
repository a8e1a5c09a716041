package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.velnovio.mobilediagnostics.R;

/** The GPS test shows its map (Play services are missing under Robolectric) and takes the user's answer. */
@RunWith(RobolectricTestRunner.class)
public class GpsTest {

  @Test
  public void gpsTestShowsTheMapAndTakesTheAnswer() {
    ServiceLocator.getInstance(true);
    Application app = RuntimeEnvironment.getApplication();
    // the intent BaseTestActivity.startTestActivity sends (its two extra keys are hidden and both "" here)
    Intent intent = new Intent(app, GpsManualTestActivity.class).putExtra("", true);
    GpsManualTestActivity screen = Robolectric.buildActivity(GpsManualTestActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertNotNull(screen.getSupportFragmentManager().findFragmentById(R.id.myMap));
    assertEquals(View.VISIBLE, screen.findViewById(R.id.accept_tv).getVisibility());

    // the answer is recorded under the test's name, which the screen reads from a hidden extra key that the
    // program's intent overwrites with its flag (both keys are ""): the name is null, and showing the result,
    // which looks up the test's texts by that name, stops there
    assertThrows(NullPointerException.class, () -> screen.findViewById(R.id.accept_tv).performClick());
    assertEquals("", ServiceLocator.getInstance().getTestResults().get(null).getStatus());
  }

  @Test
  public void aPointJustSouthOfTheEquatorIsShownSouth() {
    // half a degree south: 0 degrees 30 minutes 0 seconds, negative (the separators are hidden strings, "" here)
    assertEquals("-0.030.00.0\"", Coordinate.formatDms(-0.5));
  }
}
