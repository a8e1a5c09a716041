package org.velnovio.wirelessapp;

public class MappingFailureAlt extends RuntimeException {}
