package org.velnovio.wirelessapp;

import java.util.HashMap;

/**
 * The verdicts of a battery measurement (what {@link WifiEntry#getDetail()} holds) and the texts of
 * its result codes.
 */
public class StatusCodes2 {

    public enum Status {
        Success, EXCELLENT, GOOD, FAIR, OUT_OF_RANGE, NOT_MEASURED, UNSUPPORTED
    }

    /**
     * The verdicts given when a measurement cannot be made.
     */
    public static class Detail {
        public static final Status primaryDetail = Status.NOT_MEASURED;
        public static final Status secondaryDetail = Status.NOT_MEASURED;
        public static final Status offlineDetail = Status.UNSUPPORTED;
        public static final Status unavailableDetail = Status.UNSUPPORTED;
    }

    public static final HashMap<Integer, String> messages = new HashMap<>();

    static {
        messages.put(101, "The battery capacity is as expected");
        messages.put(100, "The battery capacity is below the expected level");
        messages.put(-200, "The measured value is out of range");
        messages.put(-201, "The battery current cannot be read on this device");
        messages.put(-202, "The battery readings do not change");
        messages.put(-302, "Too few readings to measure");
        messages.put(-600, "Too few readings for the measurement");
        messages.put(-601, "The measurement time setting is out of range");
        messages.put(-602, "The battery level setting is out of range");
    }
}
