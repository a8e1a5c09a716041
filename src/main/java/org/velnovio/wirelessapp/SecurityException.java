package org.velnovio.wirelessapp;

public class SecurityException extends RuntimeException
{
}
