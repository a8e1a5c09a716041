/*
 * An empty final class with no members, holding no state or behavior.
 */
package org.velnovio.wirelessapp;

public final class Placeholder {
}
