package org.velnovio.wirelessapp;

public class AppException extends RuntimeException
{
}
