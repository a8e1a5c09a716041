package org.velnovio.wirelessapp;

/**
 * Unchecked, so throwing methods need no throws clause; carries no detail.
 */
public class StateException3 extends RuntimeException
{
}
