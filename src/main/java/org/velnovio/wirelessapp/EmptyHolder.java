package org.velnovio.wirelessapp;

/**
 * Final class with no members, so it cannot be subclassed.
 */
public final class EmptyHolder {
}
