/*
 * Final class with no members: nothing can extend it, and it offers only the implicit constructor.
 */
package org.velnovio.wirelessapp;

public final class AppConstants4 {}
