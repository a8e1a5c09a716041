/*
 * Declares an empty final class with no fields or methods.
 */
package org.velnovio.wirelessapp;

final public class WirelessConstants2 {
}
