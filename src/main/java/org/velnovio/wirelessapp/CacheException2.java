package org.velnovio.wirelessapp;

public class CacheException2 extends RuntimeException
{
}
