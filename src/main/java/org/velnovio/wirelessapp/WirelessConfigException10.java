/*
 * An unchecked exception with no fields or behavior of its own.
 */
package org.velnovio.wirelessapp;

@SuppressWarnings("serial")
public class WirelessConfigException10 extends RuntimeException {

}
