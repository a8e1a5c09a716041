/*
 * Final class with no declared members; it cannot be subclassed.
 */
package org.velnovio.wirelessapp;

public final class ConstantsHolder3 {
}
