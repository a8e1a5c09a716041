package org.velnovio.wirelessapp;

public class ChannelBandException extends RuntimeException
{
}
