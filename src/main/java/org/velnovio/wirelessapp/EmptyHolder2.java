package org.velnovio.wirelessapp;

/**
 * Blank class
 */
public final class EmptyHolder2 {
}
