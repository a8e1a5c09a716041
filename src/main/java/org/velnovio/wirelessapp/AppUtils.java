/*
 * Empty final class: it declares no fields, methods or constructors.
 */
package org.velnovio.wirelessapp;

public final class AppUtils {
}
