package org.velnovio.wirelessapp;

public class AuthException7 extends RuntimeException {
}
