/*
 * Class with no members of its own; it only inherits from Object.
 */
package org.velnovio.wirelessapp;

public class TestHelper {
}
