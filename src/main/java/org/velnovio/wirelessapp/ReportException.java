package org.velnovio.wirelessapp;

public class ReportException extends RuntimeException {
}
