package org.velnovio.wirelessapp;

/**
 * Declares no fields or methods of its own.
 */
public class WirelessBase {
}
