package org.velnovio.wirelessapp;

public class DecodeException3 extends RuntimeException
{
}
