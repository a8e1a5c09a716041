package org.velnovio.wirelessapp;

public class ConnectionException4 extends RuntimeException
{
}
