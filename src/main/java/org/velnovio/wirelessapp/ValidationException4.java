package org.velnovio.wirelessapp;

public class ValidationException4 extends RuntimeException
{
}
