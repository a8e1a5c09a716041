package org.velnovio.wirelessapp;

/**
 * Outcome strings shared by tests; fields declared in an interface are implicitly public, static
 * and final. RESULT_NONE and NONE hold the same value, so a comparison cannot tell them apart.
 */
public interface LifecycleListener {
    final static String PASS = "PASS";
    final static String FAIL = "FAIL";
    final static String USER_INPUT = "USERINPUT";
    final static String NOT_SUPPORTED = "NOT_SUPPORTED";
    final static String ACCESS_DENIED = "ACCESS_DENIED";
    final static String OPTIMIZED = "OPTIMIZED";
    final static String OPTIMIZABLE = "OPTIMIZABLE";
    final static String RESULT_NONE = "NONE";
    final static String NONE = "NONE";
    final static String TIMEOUT = "TIMEOUT";
    final static String SHOW_SUGGESTION = "SHOW_SUGGESTION";
    final static String SKIPPED = "SKIPPED";
}
