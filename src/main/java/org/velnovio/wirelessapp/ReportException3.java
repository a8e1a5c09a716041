/*
 * Unchecked exception that has only an empty constructor, so it holds no message.
 */
package org.velnovio.wirelessapp;

public class ReportException3 extends RuntimeException {
    public ReportException3() { }
}
