/*
 * Final class with no declared members, so it cannot be subclassed.
 */
package org.velnovio.wirelessapp;

public final class WirelessHelper2 {
}
