package org.velnovio.wirelessapp;

public class ScanResultException extends RuntimeException
{
}
