package org.velnovio.wirelessapp;

public class ParseException4 extends RuntimeException
{
}
