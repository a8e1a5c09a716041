package org.velnovio.wirelessapp;

public class GuardException extends RuntimeException {}
