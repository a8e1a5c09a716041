/*
 * Final class with no fields, methods or declared constructors.
 */
package org.velnovio.wirelessapp;

public final class EmptyHolderFour
{
}
