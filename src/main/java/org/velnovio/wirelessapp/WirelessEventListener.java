/*
 * Receives text messages tagged with an integer level, and ValueHolder2 events.
 */
package org.velnovio.wirelessapp;

public interface WirelessEventListener {

	 void onMessage(int level, String message);

	 void onEvent(ValueHolder2 valueHolder);
	
}
