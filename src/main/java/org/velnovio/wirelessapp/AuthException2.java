package org.velnovio.wirelessapp;

public class AuthException2 extends RuntimeException
{
}
