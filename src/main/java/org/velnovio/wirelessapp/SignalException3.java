package org.velnovio.wirelessapp;

public class SignalException3 extends RuntimeException {
}
