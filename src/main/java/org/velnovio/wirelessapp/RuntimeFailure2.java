/*
 * Unchecked exception with no members of its own, so it offers only the default no-message
 * constructor.
 */
package org.velnovio.wirelessapp;

public class RuntimeFailure2 extends RuntimeException
{
}
