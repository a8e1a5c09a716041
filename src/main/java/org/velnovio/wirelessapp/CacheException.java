package org.velnovio.wirelessapp;

public class CacheException extends RuntimeException {
}
