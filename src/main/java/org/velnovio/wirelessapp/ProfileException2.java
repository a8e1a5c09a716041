package org.velnovio.wirelessapp;

public class ProfileException2 extends RuntimeException {
}
