package org.velnovio.wirelessapp;

public class AuthFailure extends RuntimeException {}
