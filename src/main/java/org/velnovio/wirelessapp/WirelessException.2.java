package org.velnovio.wirelessapp;

public class WirelessException extends RuntimeException
{
}
