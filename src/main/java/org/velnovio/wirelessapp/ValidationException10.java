package org.velnovio.wirelessapp;

public class ValidationException10 extends RuntimeException {
}
