package org.velnovio.wirelessapp;

/**
 * Declared final with no members, so it cannot be subclassed.
 */
public final class WifiHelper
{
}
