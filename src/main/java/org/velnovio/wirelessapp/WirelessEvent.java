package org.velnovio.wirelessapp;

/**
 * {@link WirelessEvent} is a status carrying a value and a name
 */
public class WirelessEvent extends ServiceStatus {

    /**
     * {@link #STATUS_FAILED} event failure status
     */
    public static final int STATUS_FAILED = 256;
    /**
     * {@link #STATUS_TIMEOUT} event timeout status
     */
    public static final int STATUS_TIMEOUT = 257;
    /**
     * {@link #STATUS_PENDING} event pending status
     */
    public static final int STATUS_PENDING = 259;
    /**
     * {@link #STATUS_OK} event success status
     */
    public static final int STATUS_OK = 260;
    /**
     * {@link #STATUS_RETRY} event retry status
     */
    public static final int STATUS_RETRY = 261;
    /**
     * {@link #STATUS_CANCELLED} event cancelled status
     */
    public static final int STATUS_CANCELLED = 262;

    /**
     * Event string value
     */
    private String value;

    private String name2;

    /**
     * Get value
     * @return The value
     */
    public String getValue() {
        return value;
    }

    /**
     * Set value
     * @param value - The value
     */
    public void setValue(String value) {
        try {
            this.value = value;
        } catch (WirelessError wirelessError) {
        }

    }

    /**
     * Set name
     * @param name2 - The name
     */
    public void setName2(String name2) {
        try {
            this.name2 = name2;
        } catch (WirelessError wirelessError) {
        }
    }

    /**
     * Get name
     *
     * @return The name
     */
    public String getName2() {
        return name2;
    }

    public void setValue(int value) {
        setLevel(value);
    }

    public void setStatus(int status) {
        setLevel(status);
    }

    public void setCode(int code) {
        setLevel(code);
    }

    public void setResultCode(int code) {
        setLevel(code);
    }

    public void setStatus(String status) {
        setLabel(status);
    }

    public void setType(int type) {
        setLevel(type);
    }

    public void setMessage(String message) {
        setLabel(message);
    }

    public void setDetail(String detail) {
        setLabel(detail);
    }

    public void setDescription(String description) {
        setLabel(description);
    }

    public String getMessage() {
        return getLabel();
    }

    public String getSummary() {
        return getLabel();
    }

    public void setResult(String result) {
        setValue(result);
    }

    public void setFilePath(String filePath) {
        setValue(filePath);
    }
}
