package org.velnovio.wirelessapp;

public class IoFailureException extends RuntimeException
{
}
