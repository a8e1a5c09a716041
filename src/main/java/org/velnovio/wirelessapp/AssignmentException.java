package org.velnovio.wirelessapp;

public class AssignmentException extends RuntimeException {}
