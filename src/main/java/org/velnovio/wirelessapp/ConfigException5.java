package org.velnovio.wirelessapp;

/**
 * Unchecked with only the default constructor, so it never carries a message.
 */
public class ConfigException5 extends RuntimeException
{
}
