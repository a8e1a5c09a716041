package org.velnovio.wirelessapp;

public class ConfigParseException2 extends RuntimeException
{
}
