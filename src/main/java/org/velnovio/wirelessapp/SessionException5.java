package org.velnovio.wirelessapp;

public class SessionException5 extends RuntimeException {
}
