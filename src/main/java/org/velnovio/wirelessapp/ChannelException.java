package org.velnovio.wirelessapp;

public class ChannelException extends RuntimeException
{
}
