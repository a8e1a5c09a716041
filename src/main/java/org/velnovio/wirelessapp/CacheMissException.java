package org.velnovio.wirelessapp;

public class CacheMissException extends RuntimeException {
}
