package org.velnovio.wirelessapp;

public class CharacterTableException extends RuntimeException {}
