/*
 * Contract for a diagnostic that takes an event sink and delay, runs, pauses, resumes, cancels,
 * and draws into a FrameLayout.
 */
package org.velnovio.wirelessapp;

import android.widget.FrameLayout;

public interface DiagnosticListener {
    public void setEventSink(EventSink eventSink);
    public void setTimeDelay(long timeDelay);
    public void cancel();
    public void start();
    public void resume();
    public void pause();
    public void show(String name, int cycles, FrameLayout layout);
}
