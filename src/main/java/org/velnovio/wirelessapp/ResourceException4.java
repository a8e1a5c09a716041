package org.velnovio.wirelessapp;

/**
 * Custom resource exception
 */
public class ResourceException4 extends RuntimeException {
}
