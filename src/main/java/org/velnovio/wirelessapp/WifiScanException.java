package org.velnovio.wirelessapp;

public class WifiScanException extends RuntimeException
{
}
