/*
 * Final class with no members, so it has no behaviour and cannot be subclassed.
 */
package org.velnovio.wirelessapp;

public final class WirelessUtils3
{
}
