package org.velnovio.wirelessapp;

public class SessionException3 extends RuntimeException {
}
