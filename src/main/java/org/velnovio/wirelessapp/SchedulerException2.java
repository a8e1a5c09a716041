package org.velnovio.wirelessapp;

public class SchedulerException2 extends RuntimeException {
}
