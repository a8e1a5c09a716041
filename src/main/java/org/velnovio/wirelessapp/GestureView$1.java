/*
 * Listens for gestures on one GestureView and acts on it through the view's static accessors. A
 * double tap calls clearPending and restarts the view listener's timer, and a long press calls
 * handleLongPress. A scroll moves the stored start point and anchor when the down position
 * changes, scrolls to the move position and requests a redraw.
 */
package org.velnovio.wirelessapp;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * {@link GestureView$1} is the gesture listener of the gesture view
 */
public class GestureView$1 extends GestureDetector.SimpleOnGestureListener {

    /**
     * {@link #this$0} outer class reference
     */
    public final GestureView this$0;

    /**
     * Initializes a new instance of the {@link GestureView$1} class.
     *
     * @param this$0 this
     */
    public GestureView$1(final GestureView this$0) {
        this.this$0 = this$0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onDoubleTap(final MotionEvent e) {
        GestureView.clearPending(this$0);
        // The timer is restarted only when the view has a listener, so a view without one is not
        // dereferenced here.
        if (null != GestureView.getListener(this$0)) {
            GestureView.getListener(this$0).restartTimer(RetryTimer.delayMillis);
        }
        return super.onDoubleTap(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        try {
            this$0.handleLongPress();
            super.onLongPress(e);
        } catch (WirelessFaultB2 wirelessFaultB2) {
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
        float x, y;
        if (e1.getAction() == MotionEvent.ACTION_DOWN) {
            x = e1.getX();
            y = e1.getY();
            // Start point and anchor change only when the down point differs from the stored one,
            // so repeated callbacks within one drag leave them as they are.
            if (x != GestureView.getStartX(this$0) || y != GestureView.getStartY(this$0)) {
                GestureView.setStartX(this$0, x);
                GestureView.setStartY(this$0, y);
                GestureView.updateAnchor(this$0, x, y);
            }
        }

        if (e2.getAction() == MotionEvent.ACTION_MOVE) {
            GestureView.scrollTo(this$0, e2.getX(), e2.getY());
        }

        this$0.invalidate();
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

}
