package org.velnovio.wirelessapp;

public class UsageException extends RuntimeException
{
}
