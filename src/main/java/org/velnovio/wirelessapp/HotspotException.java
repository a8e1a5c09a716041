package org.velnovio.wirelessapp;

public class HotspotException extends RuntimeException
{
}
