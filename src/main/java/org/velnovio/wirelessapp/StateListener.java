package org.velnovio.wirelessapp;

/**
 * The callback the test engines report their state through; the same contract as AuthCallback.
 */
public interface StateListener extends AuthCallback {
}
