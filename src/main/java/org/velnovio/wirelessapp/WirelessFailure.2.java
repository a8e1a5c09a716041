package org.velnovio.wirelessapp;

public class WirelessFailure extends RuntimeException
{
}
