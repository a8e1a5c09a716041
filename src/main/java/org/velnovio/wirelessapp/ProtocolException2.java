package org.velnovio.wirelessapp;

public class ProtocolException2 extends RuntimeException
{
}
