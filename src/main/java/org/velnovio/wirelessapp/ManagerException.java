package org.velnovio.wirelessapp;

public class ManagerException extends RuntimeException {}
