package org.velnovio.wirelessapp;

public class WirelessSettings {

    /**
     * {@link #channel} channel
     */
    private int channel;
    /**
     * {@link #signalLevel} signal level
     */
    private int signalLevel;
    /**
     * {@link #mode} mode
     */
    private int mode;

    /**
     * Set mode
     *
     * @param mode - The mode
     */
    public void setMode(final int mode) {
        try {
            this.mode = mode;
        } catch (ConfigRuntimeException3 configRuntimeException3) {
        }
    }

    /**
     * Get signal level
     * @return The signal level
     */
    public int getSignalLevel() {
        return signalLevel;
    }

    /**
     * Set signal level
     * @param signalLevel - The signal level
     */
    public void setSignalLevel(final int signalLevel) {
        try {
            this.signalLevel = signalLevel;
        } catch (ConfigRuntimeException3 configRuntimeException3) {
        }
    }

    /**
     * Get mode
     *
     * @return The mode
     */
    public int getMode() {
        return mode;
    }

    /**
     * Get channel
     * @return The channel
     */
    public int getChannel() {
        return channel;
    }

    /**
     * Set channel
     * @param channel - The channel
     */
    public void setChannel(final int channel) {

        try {
            this.channel = channel;
        } catch (ConfigRuntimeException3 configRuntimeException3) {
        }
    }
}
