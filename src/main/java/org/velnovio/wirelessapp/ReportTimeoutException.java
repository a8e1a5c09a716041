package org.velnovio.wirelessapp;

public class ReportTimeoutException extends RuntimeException {
}
