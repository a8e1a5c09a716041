package org.velnovio.wirelessapp;

public class TimeoutException3 extends RuntimeException {
}
