package org.velnovio.wirelessapp;

public class AppErrorException extends RuntimeException {
}
