package org.velnovio.wirelessapp;

public class ServiceException extends RuntimeException {
}
