/*
 * Holds int constants for manual (0) and automatic (1) brightness modes.
 */
package org.velnovio.wirelessapp;

public class BrightnessModes extends ServiceStatus {
	public static final int MODE_MANUAL = 0;
	public static final int MODE_AUTO= 1;
}
