package org.velnovio.wirelessapp;

public class ProjectionException extends RuntimeException {
}
