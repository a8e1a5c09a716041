package org.velnovio.wirelessapp;

public class ThroughputException extends RuntimeException {
}
