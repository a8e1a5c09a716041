package org.velnovio.wirelessapp;

public class SsidException extends RuntimeException
{
}
