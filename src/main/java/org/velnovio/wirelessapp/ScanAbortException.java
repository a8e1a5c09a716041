package org.velnovio.wirelessapp;

public class ScanAbortException extends RuntimeException
{
}
