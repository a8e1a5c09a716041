package org.velnovio.wirelessapp;

public class TimeoutException extends RuntimeException
{
}
