/*
 * Unchecked exception type that adds no fields or constructors of its own.
 */
package org.velnovio.wirelessapp;

public class CameraPreviewException extends RuntimeException {
}
