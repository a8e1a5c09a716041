package org.velnovio.wirelessapp;

public class TransientFailure extends RuntimeException {}
