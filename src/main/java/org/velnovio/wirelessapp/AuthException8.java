package org.velnovio.wirelessapp;

public class AuthException8 extends RuntimeException {
}
