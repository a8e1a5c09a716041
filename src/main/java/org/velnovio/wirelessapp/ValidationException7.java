package org.velnovio.wirelessapp;

/**
 * Unchecked exception with no fields, so it carries no validation details.
 */
public class ValidationException7 extends RuntimeException
{
}
