package org.velnovio.wirelessapp;

public class ValueRangeException extends RuntimeException {
}
