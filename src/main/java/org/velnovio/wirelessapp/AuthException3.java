package org.velnovio.wirelessapp;

public class AuthException3 extends RuntimeException {}
