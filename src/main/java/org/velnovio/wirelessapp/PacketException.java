package org.velnovio.wirelessapp;

public class PacketException extends RuntimeException {}
