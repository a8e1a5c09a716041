package org.velnovio.wirelessapp;

public class ConnectionState {

    public static int sentinelCode = -100;
    public static int defaultTimeout = 73;

    private static boolean connected;

    public static void setConnected(boolean c) {
        connected = c;
    }

    public static boolean getConnected() {
        return connected;
    }

    /**
     * Fill the {@code response} instance with the state.
     *
     * @param config
     *              the range the value is checked against.
     * @param code
     *              the measured value.
     * @param response
     *              instance to be filled in.
     * @return
     *          the filled-in instance.
     */
    public static WifiEntry fillResponse(AppConfig3 config, long code, WifiEntry response) {

        response.setSignal(code);
        response.setChannel(config.getMax());
        response.setRssi(config.getMin());
        response.setConnected(getConnected());

        long timeout = DeviceIdentifiers.getManufacturer().equalsIgnoreCase(StringLookup.startsWith(2,"")) ?
                defaultTimeout :
                config.getMax();

        String label;
        if (code == sentinelCode) {
            response.setDetail(StatusCodes2.Status.NOT_MEASURED);
            label = StatusCodes2.messages.get(-302);
        } else
        if (code <= 0 || code > 150) {
            response.setDetail(StatusCodes2.Status.OUT_OF_RANGE);
            label = StatusCodes2.messages.get(-200);
        } else
        if (code >= timeout) {
            response.setDetail(StatusCodes2.Status.EXCELLENT);
            label = StatusCodes2.messages.get(101);
        } else
        if (code < config.getMin()) {
            response.setDetail(StatusCodes2.Status.FAIR);
            label = StatusCodes2.messages.get(100);
        } else {
            response.setDetail(StatusCodes2.Status.GOOD);
            label = StatusCodes2.messages.get(101);
        }

        response.setLabel(label);

        return response;
    }

    /**
     * Create (and fill in) a {@code WifiEntry} instance.
     *
     * @param config
     *              the range the value is checked against.
     * @param latency
     *              the measured value.
     *
     * @return
     *          the new instance of {@code WifiEntry}, filled in.
     */
    public static WifiEntry createResponse(AppConfig3 config, long latency) {
        try {
            return ConnectionState.fillResponse(config,latency, new WifiEntry());
        } catch (ProbeException4 x) {
            return null;
        }
    }
}
