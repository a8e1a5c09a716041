package org.velnovio.wirelessapp;

/**
 * Final class with no members.
 */
public final class AppConstants8 {
}
