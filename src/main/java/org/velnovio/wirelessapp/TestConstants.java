/*
 * Final class with no members; it cannot be subclassed or given state.
 */
package org.velnovio.wirelessapp;

public final class TestConstants {
}
