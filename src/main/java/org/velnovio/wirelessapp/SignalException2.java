package org.velnovio.wirelessapp;

public class SignalException2 extends RuntimeException
{
}
