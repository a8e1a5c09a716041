package org.velnovio.wirelessapp;

public class CacheException4 extends RuntimeException {
}
