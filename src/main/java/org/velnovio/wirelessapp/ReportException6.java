package org.velnovio.wirelessapp;

public class ReportException6 extends RuntimeException {
}
