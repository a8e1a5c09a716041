package org.velnovio.wirelessapp;

/**
 * Unchecked, so callers need not declare it; carries no message or cause.
 */
public class ScanException4 extends RuntimeException
{
}
