package org.velnovio.wirelessapp;

public class ServiceException5 extends RuntimeException {
}
