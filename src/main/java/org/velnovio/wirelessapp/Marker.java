/*
 * Declares an annotation with no members; with no @Retention it keeps the default class retention,
 * so reflection can't see it at run time.
 */
package org.velnovio.wirelessapp;

public @interface Marker {
}
