/*
 * Empty class with no fields or methods; its instances carry no state.
 */
package org.velnovio.wirelessapp;

public class EmptyMarker {
}
