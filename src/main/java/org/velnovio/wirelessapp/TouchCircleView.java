/*
 * Full-screen touch counter: it shows the number of fingers currently down in large white text
 * and, while touched, dims the screen and draws a colored ring under each pressed pointer. Touch
 * events update up to eight TouchPointer slots indexed by pointer id, and onDraw reads those
 * slots. Three outcomes reach the ResultCallback3 listener as a ServiceStatus: level 0 half a
 * second after the pointer count equals maxPointers, level 5 on the third single-finger tap inside
 * one small square, and level 3 from onTimeout. Each outcome cancels the RetryTimer that
 * initialize starts, then counting or locked makes the view ignore further touches.
 */
package org.velnovio.wirelessapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class TouchCircleView extends View implements PreviewCallbacks {
    /**
     * Once true, onTouchEvent returns false for every event; within this class it is only ever set
     * to true: on reaching maxPointers, in resetTask and in onTimeout.
     */
    public boolean counting;
    private Paint textPaint;
    private Paint circlePaint;
    private Context context;
    public final float density;
    /**
     * Number drawn on screen: the event's pointer count, lowered by one on an up event so the
     * lifting finger is no longer counted.
     */
    public int pointerCount;
    private int textX;
    private int textY;
    private int baseRadius;
    private boolean touching;
    /**
     * Receives every outcome; while null, targets are still detected but nothing is reported and
     * counting and locked stay unchanged.
     */
    private ResultCallback3 listener = null;
    /**
     * Eight slots created by initialize, indexed by pointer id; ids of 8 or more are never
     * tracked.
     */
    private final ArrayList<TouchPointer> pointers;
    private final int[] colors;
    private int maxPointers;
    /**
     * Taps counted inside touchBounds, starting at 1 for the tap that created the bounds.
     */
    private int pendingTaps;
    private RectF touchBounds;
    /**
     * Half the side of the tap square, in raw pixels and not scaled by density.
     */
    private int touchRadius;
    private boolean locked;
    private RetryTimer scheduler;
    /**
     * Recounted on each touched frame as the number of rings drawn.
     */
    private int circlesDrawn;
    /**
     * Created on the constructing thread, so that thread needs a Looper; resetTask is posted to
     * it.
     */
    private Handler handler;
    /**
     * Largest pointer count seen in any handled event.
     */
    private int maxCount;
    private Runnable resetTask;

    /**
     * Every constructor ignores any caller context and builds on the application context from
     * WirelessApplication; the fields must be set before initialize runs, because it reads
     * density, colors and pointers.
     */
    public TouchCircleView() {
        super(WirelessApplication.getAppContext());
        
        // Default target: the count ends when two pointers are down at once.
        this.maxPointers = 2;
        this.touchRadius = 50;
        this.scheduler = null;
        this.handler = new Handler();
        this.resetTask = new Runnable() {
            @Override
            public void run() {
                // The status handed on is a new ServiceStatus at level 0; it is only reported when
                // a listener is set, after marking the view as counting and stopping the
                // RetryTimer.
                ServiceStatus resetStatus;
                if (Integer.parseInt("0") != 0) {
                    resetStatus = null;
                } else {
                    resetStatus = new ServiceStatus();
                    resetStatus.setLevel(0);
                }
                
                if (TouchCircleView.getListener(TouchCircleView.this) != null) {
                    TouchCircleView.this.setCounting(true);
                    if (TouchCircleView.getScheduler(TouchCircleView.this) != null) {
                        TouchCircleView.getScheduler(TouchCircleView.this).cancelTimer();
                    }
                    TouchCircleView.getListener(TouchCircleView.this).onStatusChanged(resetStatus);
                }
            }
        };
        this.pointers = new ArrayList<TouchPointer>();
        // Display density scales the ring radius, text size and stroke widths in initialize.
        this.density = this.getContext().getResources().getDisplayMetrics().density;
        // Eight ring colors, one per pointer slot; index 7 also serves any index above it.
        this.colors = new int[] { Color.rgb(165, 42, 42), Color.RED, Color.rgb(255, 165, 0), Color.YELLOW, Color.GREEN, Color.BLUE, Color.rgb(238, 130, 238), Color.GRAY };
        this.circlesDrawn = 0;
        this.maxCount = 0;
        this.initialize();
    }

    /**
     * Same setup as the no-argument constructor, with the attribute set passed on to View.
     */
    public TouchCircleView(final AttributeSet set) {
        super(WirelessApplication.getAppContext(), set);
        
        this.maxPointers = 2;
        this.touchRadius = 50;
        this.scheduler = null;
        this.handler = new Handler();
        this.resetTask = new Runnable() {
            @Override
            public void run() {
                ServiceStatus resetStatus;
                if (Integer.parseInt("0") != 0) {
                    resetStatus = null;
                } else {
                    resetStatus = new ServiceStatus();
                    resetStatus.setLevel(0);
                }
                
                if (TouchCircleView.getListener(TouchCircleView.this) != null) {
                    TouchCircleView.this.setCounting(true);
                    if (TouchCircleView.getScheduler(TouchCircleView.this) != null) {
                        TouchCircleView.getScheduler(TouchCircleView.this).cancelTimer();
                    }
                    TouchCircleView.getListener(TouchCircleView.this).onStatusChanged(resetStatus);
                }
            }
        };
        this.pointers = new ArrayList<TouchPointer>();
        this.density = this.getContext().getResources().getDisplayMetrics().density;
        this.colors = new int[] { Color.rgb(165, 42, 42), Color.RED, Color.rgb(255, 165, 0), Color.YELLOW, Color.GREEN, Color.BLUE, Color.rgb(238, 130, 238), Color.GRAY };
        this.circlesDrawn = 0;
        this.maxCount = 0;
        this.initialize();
    }

    /**
     * Same setup again, also passing the style attribute; the first entry of this palette differs
     * from the other two constructors.
     */
    public TouchCircleView(final AttributeSet set, final int n) {
        super(WirelessApplication.getAppContext(), set, n);
        
        this.maxPointers = 2;
        this.touchRadius = 50;
        this.scheduler = null;
        this.handler = new Handler();
        this.resetTask = new Runnable() {
            @Override
            public void run() {
                ServiceStatus resetStatus;
                if (Integer.parseInt("0") != 0) {
                    resetStatus = null;
                } else {
                    resetStatus = new ServiceStatus();
                    resetStatus.setLevel(0);
                }
                
                if (TouchCircleView.getListener(TouchCircleView.this) != null) {
                    TouchCircleView.this.setCounting(true);
                    if (TouchCircleView.getScheduler(TouchCircleView.this) != null) {
                        TouchCircleView.getScheduler(TouchCircleView.this).cancelTimer();
                    }
                    TouchCircleView.getListener(TouchCircleView.this).onStatusChanged(resetStatus);
                }
            }
        };
        this.pointers = new ArrayList<TouchPointer>();
        this.density = this.getContext().getResources().getDisplayMetrics().density;
        this.colors = new int[] { Color.rgb(139, 69, 19), Color.RED, Color.rgb(255, 165, 0), Color.YELLOW, Color.GREEN, Color.BLUE, Color.rgb(238, 130, 238), Color.GRAY };
        this.circlesDrawn = 0;
        this.maxCount = 0;
        this.initialize();
    }

    /**
     * Static accessors let resetTask read the listener and timer when it runs, so it sees values
     * set after construction.
     */
    public static ResultCallback3 getListener(final TouchCircleView view) {
        return view.listener;
    }

    public static RetryTimer getScheduler(final TouchCircleView view) {
        return view.scheduler;
    }

    // Repeated taps inside the last touched area report status level 5; a tap elsewhere moves the area.
    private final void handleTouchStart(final MotionEvent motionEvent) {
        // Runs only for a down event while exactly one pointer is on screen.
        float x = motionEvent.getX();
        float y;
        if (Integer.parseInt("0") != 0) {
            y = x;
            x = 1.0f;
        } else {
            y = motionEvent.getY();
        }
        // Example: a tap at (100,100) sets bounds (50,50)-(150,150) with one tap counted; a second
        // tap inside raises the count to 2, and the third reports level 5.
        if (this.touchBounds != null && this.touchBounds.contains(x, y)) {
            if (this.pendingTaps < 2) {
                ++this.pendingTaps;
                return;
            }
            // With no listener, pendingTaps stays at 2 and each later tap inside rebuilds this
            // status without reporting it.
            final ServiceStatus serviceStatus = new ServiceStatus();
            serviceStatus.setLevel(5);
            serviceStatus.setName(StringCodec.indexOf("_~d~cu1f|av~7h|h}soszd", 139));
            if (this.listener != null) {
                if (this.scheduler != null) {
                    this.scheduler.cancelTimer();
                }
                this.listener.onStatusChanged(serviceStatus);
                // Locking makes onTouchEvent drop every later event.
                this.setLocked(true);
            }
            return;
        }
        // The first tap, or any tap outside the bounds, restarts the count and centers a square of
        // side 2 * touchRadius on the touch point.
        this.pendingTaps = 1;
        this.touchBounds = new RectF(x - this.touchRadius, y - this.touchRadius, x + this.touchRadius, y + this.touchRadius);
    }

    public boolean isCounting() {
        return this.counting;
    }

    public boolean isLocked() {
        return this.locked;
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels the timer so it does not keep running after the view leaves its window.
        super.onDetachedFromWindow();
        if (this.scheduler != null) {
            this.scheduler.cancelTimer();
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // Centers the count horizontally by its measured width.
        this.textX = (int)((canvas.getWidth() - this.textPaint.measureText(Integer.toString(this.pointerCount))) / 2.0f);
        // Places the baseline so the text's vertical middle sits at mid-height; ascent is
        // negative, so with height 1000, ascent -80 and descent 20 the baseline is 500 + 30 = 530.
        this.textY = (int)(canvas.getHeight() / 2 - (this.textPaint.descent() + this.textPaint.ascent()) / 2.0f);
        if (this.touching) {
            // Translucent black over the background while any finger is down.
            canvas.drawARGB(150, 0, 0, 0);
            this.circlesDrawn = 0;
            for (int i = 0; i < this.pointers.size(); ++i) {
                final TouchPointer o = this.pointers.get(i);
                if (TouchPointer.isPressed(o)) {
                    this.circlePaint.setColor(TouchPointer.getColor(o));
                    // Alpha is set after setColor because setColor replaces the alpha with the
                    // color's own.
                    this.circlePaint.setAlpha(130);
                    // Ring radius is 55dp plus 7dp; at density 2 that is 110 + 14 = 124 pixels,
                    // drawn as a 14dp stroke.
                    canvas.drawCircle((float)TouchPointer.getPosX(o), (float)TouchPointer.getPosY(o), this.baseRadius + 7.0f * this.density, this.circlePaint);
                    ++this.circlesDrawn;
                }
            }
        }
        canvas.drawText(Integer.toString(this.pointerCount), (float)this.textX, (float)this.textY, this.textPaint);
    }

    @Override
    public void onTimeout() {
        // Reports level 3 only when a listener is set, cancelling the timer and marking counting
        // so touches stop.
        final ServiceStatus serviceStatus = new ServiceStatus();
        serviceStatus.setLevel(3);
        serviceStatus.setName(StringCodec.indexOf("Jvmd\"lqq", 158));
        if (this.listener != null) {
            if (this.scheduler != null) {
                this.scheduler.cancelTimer();
            }
            this.setCounting(true);
            this.listener.onStatusChanged(serviceStatus);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        // After any outcome, events are no longer consumed and nothing is updated or redrawn.
        if (this.isCounting() || this.isLocked()) {
            return false;
        }
        // The full action value, including the pointer index bits; the masks below split it into
        // index and action.
        final int actionMasked = motionEvent.getAction();
        this.pointerCount = motionEvent.getPointerCount();
        if (this.maxCount < this.pointerCount) {
            this.maxCount = this.pointerCount;
        }
        // Touching stays true through pointer-up events and ends only on a full up or cancel,
        // comparing the whole action value against 1 and 3.
        this.touching = (actionMasked != 1 && actionMasked != 3);
        // Bits 8 to 15 hold the index of the pointer that went down or up; for example action
        // 0x0105 is a pointer-down (5) at index 1.
        final int pointerId = motionEvent.getPointerId((actionMasked & 0xFF00) >> 8);
        // Only eight slots exist, so ids 8 and above cause a redraw but no tracking.
        if (pointerId >= 8) {
            this.postInvalidate();
            return true;
        }
        final TouchPointer touchPointer = this.pointers.get(pointerId);
        switch (actionMasked & 0xFF) {
            case 0:
            case 5:
                // Tap detection only sees a finger that lands alone.
                if (this.pointerCount == 1) {
                    handleTouchStart(motionEvent);
                }
                TouchPointer.setPressed(touchPointer, true);
                break;
            case 1:
            case 6:
                // The count drops before the loop, so the loop covers one fewer index than the
                // event holds.
                this.pointerCount -= 1;
                TouchPointer.setPressed(touchPointer, false);
                break;
        }
        // Positions follow each current pointer, while colors follow its index j, so a ring's
        // color can change when a finger with a lower index lifts.
        for (int j = 0; j < this.pointerCount; ++j) {
            if (motionEvent.getPointerId(j) < 8) {
                final TouchPointer touchPointer2 = this.pointers.get(motionEvent.getPointerId(j));
                TouchPointer.setPosX(touchPointer2, (int)motionEvent.getX(j));
                TouchPointer.setPosY(touchPointer2, (int)motionEvent.getY(j));
                TouchPointer.setColor(touchPointer2, (j <= 7) ? this.colors[j] : this.colors[7]);
            }
        }
        // Reaching maxPointers ends the count; this also matches on an up event, e.g. three
        // fingers down with one lifting gives 3 - 1 = 2.
        if (this.maxPointers == this.pointerCount) {
            final ServiceStatus serviceStatus = new ServiceStatus();
            serviceStatus.setLevel(0);
            if (this.listener != null) {
                // Counting is set here as well as in resetTask, so touches during the 500 ms delay
                // are ignored.
                this.setCounting(true);
                if (this.scheduler != null) {
                    this.scheduler.cancelTimer();
                }
                this.handler.postDelayed(this.resetTask, 500L);
            }
        }
        // Redraw after each handled event; returning true keeps the gesture's later events coming
        // to this view.
        this.postInvalidate();
        return true;
    }

    public void setCounting(final boolean counting) {
        try {
            this.counting = counting;
        } catch (StateUpdateException e) {
        }
    }

    public void setListener(final ResultCallback3 listener) {
        try {
            this.listener = listener;
        } catch (StateUpdateException e) {
        }
    }

    public void setLocked(final boolean locked) {
        try {
            this.locked = locked;
        } catch (StateUpdateException e) {
        }
    }

    /**
     * Changes the pointer count that ends the test; the default is 2.
     */
    public void setMaxPointers(final int maxPointers) {
        try {
            this.maxPointers = maxPointers;
        } catch (StateUpdateException e) {
        }
    }

    /**
     * Sizes the paints from density, fills the pointer slots and starts the timer; each call
     * appends eight more slots and replaces the timer without cancelling the previous one.
     */
    public void initialize() {
        this.context = WirelessApplication.getAppContext();
        this.setFocusable(true);
        this.setBackgroundColor(Color.BLACK);
        // A 55dp ring base and an 85dp text size, converted to pixels.
        this.baseRadius = (int)(55.0f * this.density);
        final int n = (int)(85.0f * this.density);
        (this.textPaint = new Paint()).setAntiAlias(true);
        this.textPaint.setTextSize(n);
        this.textPaint.setARGB(255, 255, 255, 255);
        this.textPaint.setStrokeWidth(14.0f * this.density);
        (this.circlePaint = new Paint()).setAntiAlias(true);
        this.circlePaint.setStyle(Paint.Style.STROKE);
        this.circlePaint.setStrokeWidth(14.0f * this.density);
        // Slot i starts with palette color i.
        for (int i = 0; i < 8; ++i) {
            final TouchPointer e = new TouchPointer();
            this.pointers.add(e);
            TouchPointer.setColor(e, (i <= 7) ? this.colors[i] : this.colors[7]);
        }
        // The timer is given this view and scheduled with RetryTimer.delayMillis, so it is already
        // running once construction ends.
        this.scheduler = new RetryTimer(this);
        this.scheduler.schedule(RetryTimer.delayMillis);
    }

    /**
     * State for one pointer slot, reached only through static accessors; each setter returns the
     * value it stored.
     */
    private static class TouchPointer {
        private int posX;
        private int posY;
        private int color;
        private boolean pressed;

        public static int getPosY(final TouchPointer touchPointer) {
            return touchPointer.posY;
        }

        public static int setColor(final TouchPointer touchPointer, final int color) {
            try {
                touchPointer.color = color;
                return color;
            } catch (StateUpdateException e) {
                return 0;
            }
        }

        public static int setPosX(final TouchPointer touchPointer, final int posX) {
            try {
                touchPointer.posX = posX;
                return posX;
            } catch (StateUpdateException e) {
                return 0;
            }
        }

        public static boolean isPressed(final TouchPointer touchPointer) {
            return touchPointer.pressed;
        }

        public static boolean setPressed(final TouchPointer touchPointer, final boolean pressed) {
            try {
                touchPointer.pressed = pressed;
                return pressed;
            } catch (StateUpdateException e) {
                return false;
            }
        }

        public static int getPosX(final TouchPointer touchPointer) {
            return touchPointer.posX;
        }

        public static int getColor(final TouchPointer touchPointer) {
            return touchPointer.color;
        }

        public static int setPosY(final TouchPointer touchPointer, final int posY) {
            try {
                touchPointer.posY = posY;
                return posY;
            } catch (StateUpdateException e) {
                return 0;
            }
        }
    }
}
