/*
 * Empty final class with no fields or methods; it cannot be subclassed.
 */
package org.velnovio.wirelessapp;

public final class AppUtils2 {
}
