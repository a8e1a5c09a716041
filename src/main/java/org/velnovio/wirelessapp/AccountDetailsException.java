package org.velnovio.wirelessapp;

public class AccountDetailsException extends RuntimeException {}
