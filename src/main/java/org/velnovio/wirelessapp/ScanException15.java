/*
 * Unchecked exception relying on the implicit no-argument constructor, so it carries no message.
 */
package org.velnovio.wirelessapp;

public class ScanException15 extends RuntimeException {
}
