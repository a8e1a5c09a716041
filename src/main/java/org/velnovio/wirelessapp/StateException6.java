package org.velnovio.wirelessapp;

public class StateException6 extends RuntimeException {
}
