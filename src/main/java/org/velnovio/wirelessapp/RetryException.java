package org.velnovio.wirelessapp;

public class RetryException extends RuntimeException
{
}
