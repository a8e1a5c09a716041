package org.velnovio.wirelessapp;

public class ProtocolException4 extends RuntimeException
{
}
