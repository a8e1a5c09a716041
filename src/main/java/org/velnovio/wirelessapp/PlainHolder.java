package org.velnovio.wirelessapp;

/**
 * Class with no declared fields, constructors or methods.
 */
public class PlainHolder {
}
