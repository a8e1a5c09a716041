package org.velnovio.wirelessapp;

/**
 * Creates the test status.
 */
public class WirelessStatusProvider extends StorageFileHelper {

    /**
     * Create the test status.
     * @return
     *        Instance of {@code TrafficStats2}, or null on failure.
     */
    public TrafficStats2 createStatus() {

        TrafficStats2 result = null;

        try {

            result = new TrafficStats2();

            if (isMounted()) {
                result.setLevel(0);
            } else {
                result.setLevel(512);
                result.setLabel(StringDecoder.indexOf("",-85));
            }

        } catch (ValidationException ve) {
            result = null;
        }

        return result;
    }
}
