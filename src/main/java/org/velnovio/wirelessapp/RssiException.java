package org.velnovio.wirelessapp;

public class RssiException extends RuntimeException
{
}
