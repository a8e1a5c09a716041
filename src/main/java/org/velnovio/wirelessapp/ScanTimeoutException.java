package org.velnovio.wirelessapp;

public class ScanTimeoutException extends RuntimeException
{
}
