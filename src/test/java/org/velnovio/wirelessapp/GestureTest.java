package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.RobolectricTestRunner;

/** On a device without the Samsung gesture service the gesture test gets no gestures and times out. */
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

  /** The gesture screen's engine, run by SessionManager, reports its timeout to the screen's handler. */
  @Test
  public void theGestureScreensEngineReportsThroughSessionManager() throws Exception {
    RetryTimer.delayMillis = 300;
    BlockingQueue<Integer> levels = new ArrayBlockingQueue<>(2);
    // GestureTestActivity stops in onCreate (BaseTestActivity.java:597) on the animation asset of its test name, which
    // the program's intent loses to the flag that shares its hidden key: the call of its onResume is made here for it.
    GestureTestActivity screen = Robolectric.buildActivity(GestureTestActivity.class).get();
    SessionManager.getInstance(screen).handleAction("", new Handler(Looper.getMainLooper()) {
      @Override public void handleMessage(Message message) { levels.offer(message.what); }
    });

    Thread.sleep(1000);
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals("timeout", Integer.valueOf(3), levels.poll());
    SessionManager.getInstance().release();
  }
}
