/*
 * Extends PendingTask with start, pause, stop, listener and callback hooks; no call order fixed.
 */
package org.velnovio.wirelessapp;

public interface TestController extends PendingTask {

	void startWith(StateListener stateListener);

	void stop();

	void start();

	void onEvent(ResultCallback3 callback3);

	void pause();
}
