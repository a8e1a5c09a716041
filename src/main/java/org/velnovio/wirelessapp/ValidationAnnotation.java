/*
 * Annotation with no members; without @Retention it keeps the default CLASS retention.
 */
package org.velnovio.wirelessapp;

public @interface ValidationAnnotation {
}
