package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 13: on a device without the Samsung gesture service the gesture test gets no gestures and times out. */
@RunWith(RobolectricTestRunner.class)
public class GestureTest {
  private final int savedDelay = RetryTimer.delayMillis;

  @After
  public void tearDown() {
    GestureManager.getInstance().clear();
    RetryTimer.delayMillis = savedDelay;
  }

  @Test
  public void withoutTheGestureServiceTheTestTimesOut() throws Exception {
    RetryTimer.delayMillis = 300;
    BlockingQueue<ServiceStatus> reports = new ArrayBlockingQueue<>(2);
    GestureManager manager = GestureManager.getInstance();
    manager.setResultCallback(new ResultCallback3() {
      @Override public void onFinished() {}
      @Override public void onStatusChanged(ServiceStatus status) { reports.offer(status); }
    });

    manager.start();

    ServiceStatus status = reports.poll(5, TimeUnit.SECONDS);
    assertNotNull("the test never ended", status);
    assertEquals("timeout", 3, status.getLevel());
  }
}
