/*
 * Holds one test command's status, message, start and end times, and an optional session id. It
 * can be written with Java serialization, and Gson maps its fields by the annotated names.
 * applyResult copies the status and times onto a TestItem.
 */
package org.velnovio.wirelessapp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TestRecord implements Serializable {

    /**
     * Gson skips static fields by default, so this name never appears in JSON; the value only
     * versions Java serialization.
     */
    @SerializedName("serialVersionUID")
    private static final long serialVersionUID = 1L;

    @SerializedName("testStatus")
    private String testStatus;
    @SerializedName("commandName")
    private String commandName;
    @SerializedName("message")
    private String message;
    @SerializedName("startDateTime")
    private long startDateTime;
    @SerializedName("endDateTime")
    private long endDateTime;
    /**
     * A boxed Long, so an unset session id stays null, while the two time fields default to 0.
     */
    @SerializedName("sessionId")
    private Long sessionId;

    public Long getSessionId() {
        return sessionId;
    }

    public long getEndDateTime() {
        return endDateTime;
    }

    public String getTestStatus() {
        return testStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setCommandName(String commandName) {
        this.commandName = commandName;
    }

    public void setTestStatus(String resultData) {
        this.testStatus = resultData;
    }

    public void setEndDateTime(long defaultFormattedDateTime) {
        this.endDateTime = defaultFormattedDateTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCommandName() {
        return commandName;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public long getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(long stringToUnixTimeDefault) {
        this.startDateTime = stringToUnixTimeDefault;
    }

    // Puts this record's outcome and times on the given item of the test list.
    public TestItem applyResult(TestItem testItem) {
        testItem.setStatus(testStatus);
        testItem.setStartTime(startDateTime);
        testItem.setEndTime(endDateTime);
        return testItem;
    }
}
