package org.velnovio.wirelessapp;

public class ServiceException3 extends RuntimeException {
}
