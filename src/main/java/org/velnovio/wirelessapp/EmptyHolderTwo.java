/*
 * Final class with no members beyond the implicit default constructor.
 */
package org.velnovio.wirelessapp;

public final class EmptyHolderTwo
{
}
