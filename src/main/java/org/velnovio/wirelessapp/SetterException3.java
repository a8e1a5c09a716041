package org.velnovio.wirelessapp;

public class SetterException3 extends RuntimeException {}
