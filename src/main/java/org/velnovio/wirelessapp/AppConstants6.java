/*
 * Declares an empty final class that has no declared members and cannot be subclassed.
 */
package org.velnovio.wirelessapp;

public final class AppConstants6 {
}
