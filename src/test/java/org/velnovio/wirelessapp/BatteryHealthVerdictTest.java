package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The battery engine grades a state of health (percent of design capacity) against the configured range. */
@RunWith(RobolectricTestRunner.class)
public class BatteryHealthVerdictTest {

  private final AppConfig3 config =
      new AppConfig3.AppConfigBuilder(true).setMinChannel(70).setMaxChannel(85).build();

  private StatusCodes2.Status verdict(long health) {
    return ConnectionState.createResponse(config, health).getDetail();
  }

  @Test
  public void healthIsGradedAgainstTheRange() {
    assertEquals(StatusCodes2.Status.EXCELLENT, verdict(85));
    assertEquals(StatusCodes2.Status.GOOD, verdict(84));
    assertEquals(StatusCodes2.Status.GOOD, verdict(70));
    assertEquals(StatusCodes2.Status.FAIR, verdict(69));
  }

  @Test
  public void unusableReadingsAreNotGraded() {
    assertEquals(StatusCodes2.Status.OUT_OF_RANGE, verdict(0));
    assertEquals(StatusCodes2.Status.OUT_OF_RANGE, verdict(151));
    assertEquals(StatusCodes2.Status.NOT_MEASURED, verdict(ConnectionState.sentinelCode));
  }
}
