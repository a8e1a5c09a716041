/*
 * Empty final class that declares no members and cannot be subclassed.
 */
package org.velnovio.wirelessapp;

public final class AppSettings2 {
}
