package org.velnovio.wirelessapp;

public class RouteException extends RuntimeException {
}
