package org.velnovio.wirelessapp;

/**
 * One restriction check shown by RestrictionCheckActivity and run by PageLoadTask: its type, the
 * texts for a pass and a failure, the dialog texts, and the status key the check returned.
 */
public class CheckItem {

    public enum CheckType {
        GRFP, GOOGLE, MDM, PIN
    }

    private final CheckType type;
    private final String passText;
    private final String failText;
    public String title;
    public String description;
    private String status;
    private boolean inProgress;

    public CheckItem(CheckType type, String passText, String failText, String title, String description) {
        this.type = type;
        this.passText = passText;
        this.failText = failText;
        this.title = title;
        this.description = description;
    }

    public CheckType getType() {
        return type;
    }

    public String getName() {
        return type.name();
    }

    public String getPassText() {
        return passText;
    }

    public String getFailText() {
        return failText;
    }

    public String getKey() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }
}
