package org.velnovio.wirelessapp;

public class AuthException4 extends RuntimeException {
}
