package org.velnovio.wirelessapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The dimming test dims and restores the window as the user taps; the touch views take the fingers. */
@RunWith(RobolectricTestRunner.class)
public class DisplayTouchTest {
  private final List<Integer> levels = new ArrayList<>();
  private final EventSink screen = new EventSink() {
    @Override public void onFinished() {}
    @Override public void onStatusChanged(ServiceStatus status) { levels.add(status.getLevel()); }
  };
  private Activity activity;
  private FrameLayout layout;
  private ScreenDimmer dimmer;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    layout = new FrameLayout(activity);
    activity.setContentView(layout);
  }

  @After
  public void tearDown() {
    if (dimmer != null) dimmer.cancelDimming();
    SessionManager.getInstance().release();
  }

  private float brightness() {
    return activity.getWindow().getAttributes().screenBrightness;
  }

  private void tap() {
    tap(layout);
  }

  private static void tap(View view) {
    long now = SystemClock.uptimeMillis();
    MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0);
    view.dispatchTouchEvent(down);
    down.recycle();
  }

  @Test
  public void dimmingTestDimsOnTapsRestoresAndOpensTheVerdict() {
    activity = Robolectric.buildActivity(DimmingTestActivity.class, CameraTest.started(DimmingTestActivity.class))
        .setup().get();
    View content = activity.findViewById(android.R.id.content);
    assertEquals(1.0f, brightness(), 0f);

    tap(content);
    assertEquals(0.5f, brightness(), 0.001f);
    tap(content);
    assertEquals(0.1f, brightness(), 0.001f);
    tap(content);
    assertEquals(1.0f, brightness(), 0f);
    shadowOf(Looper.getMainLooper()).idle();
    Intent verdict = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(ManualTestResultActivity.class.getName(), verdict.getComponent().getClassName());
  }

  @Test
  public void withoutTapsTheScreenDimsAndRestoresByItself() {
    dimmer = new ScreenDimmer(activity.getWindow(), layout, true);
    dimmer.setChannel(screen);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(0.5f, brightness(), 0.001f);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(0.1f, brightness(), 0.001f);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(1.0f, brightness(), 0f);
    assertEquals(List.of(8), levels);

    tap();
    assertEquals("touches after the end change nothing", 1.0f, brightness(), 0f);
  }

  private static MotionEvent fingers(int action, float[][] points) {
    MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[points.length];
    MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
    for (int i = 0; i < points.length; i++) {
      props[i] = new MotionEvent.PointerProperties();
      props[i].id = i;
      props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
      coords[i] = new MotionEvent.PointerCoords();
      coords[i].x = points[i][0];
      coords[i].y = points[i][1];
    }
    long now = SystemClock.uptimeMillis();
    return MotionEvent.obtain(now, now, action, points.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
  }

  @Test
  public void twoFingersOnTheTouchScreenPass() {
    TouchCircleView view = new TouchCircleView();
    view.setListener(new ResultCallback3() {
      @Override public void onFinished() {}
      @Override public void onStatusChanged(ServiceStatus status) { levels.add(status.getLevel()); }
    });
    view.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, new float[][] {{100, 100}}));
    view.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
        new float[][] {{100, 100}, {400, 600}}));
    assertEquals(2, view.pointerCount);
    assertTrue(levels.isEmpty());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    assertEquals(List.of(0), levels);
    assertEquals("further touches are ignored", false,
        view.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, new float[][] {{10, 10}})));
    TouchCircleView.getScheduler(view).cancelTimer();
  }

  @Test
  public void tappingOneSpotWithOneFingerReportsLevel5() {
    TouchCircleView view = new TouchCircleView();
    view.setListener(new ResultCallback3() {
      @Override public void onFinished() {}
      @Override public void onStatusChanged(ServiceStatus status) { levels.add(status.getLevel()); }
    });
    for (int i = 0; i < 2; i++) {
      view.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, new float[][] {{200, 300}}));
      view.dispatchTouchEvent(fingers(MotionEvent.ACTION_UP, new float[][] {{200, 300}}));
    }
    assertTrue(levels.isEmpty());
    view.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, new float[][] {{240, 340}}));
    assertEquals(List.of(5), levels);
    assertTrue(view.isLocked());
    TouchCircleView.getScheduler(view).cancelTimer();
  }

  @Test
  public void toggleModePassesOnTheSecondTap() {
    dimmer = new ScreenDimmer(activity.getWindow(), layout, false, false);
    dimmer.setChannel(screen);
    tap();
    assertEquals(0.1f, brightness(), 0.001f);
    tap();
    assertEquals(1.0f, brightness(), 0f);
    assertEquals(List.of(8), levels);
  }

  @Test
  public void touchTestScreensOpenFullScreen() {
    ActivityController<DummyActivity> touch =
        Robolectric.buildActivity(DummyActivity.class, CameraTest.started(DummyActivity.class)).setup();
    touch.windowFocusChanged(true);
    Window window = touch.get().getWindow();
    int hidden = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    assertEquals(hidden, window.getDecorView().getSystemUiVisibility() & hidden);
    assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
        window.getAttributes().layoutInDisplayCutoutMode);
    // the other touch screen, DummyActivity2, as the program starts it
    ActivityController<DummyActivity2> other =
        Robolectric.buildActivity(DummyActivity2.class, CameraTest.started(DummyActivity2.class)).setup();
    other.windowFocusChanged(true);
    assertEquals(hidden, other.get().getWindow().getDecorView().getSystemUiVisibility() & hidden);
    assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
        other.get().getWindow().getAttributes().layoutInDisplayCutoutMode);

    // the screen test's base screen (BaseTestActivity2) looks up its status text by the (null) test name
    assertThrows(NullPointerException.class,
        () -> Robolectric.buildActivity(ScreenActivity.class, CameraTest.started(ScreenActivity.class)).create());
  }
}
