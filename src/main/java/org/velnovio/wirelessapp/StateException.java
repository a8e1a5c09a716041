package org.velnovio.wirelessapp;

public class StateException extends RuntimeException {
}
