/*
 * Declares a one-method contract for returning a text description.
 */
package org.velnovio.wirelessapp;

public interface Describable {
  String describe();
}
