package org.velnovio.wirelessapp;

public class AuthException5 extends RuntimeException {
}
