/*
 * Unchecked exception type adding no members to RuntimeException.
 */
package org.velnovio.wirelessapp;

public class PlaybackException extends RuntimeException {
}
