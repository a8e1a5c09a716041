/*
 * Declares an empty final class with no members or behaviour.
 */
package org.velnovio.wirelessapp;

public final class ReservedHolder {
}
