package org.velnovio.wirelessapp;

import java.io.Serializable;

public class SummaryRow implements Serializable{
    public boolean disabled = false;
    public boolean expanded = false;

        // Fields for title, subtitle, summary, and button label
    public String title;
    public String subtitle;
    public String summary;
    public String buttonLabel;
    public boolean selected;

    public SummaryRow(int title, int subtitle, int summary, int buttonLabel) {
        this.title = WirelessApplication.getAppContext().getString(title);
        this.subtitle = WirelessApplication.getAppContext().getString(subtitle);
        this.summary = WirelessApplication.getAppContext().getString(summary);
        this.buttonLabel = WirelessApplication.getAppContext().getString(buttonLabel);
    }

    public SummaryRow(String title, String subtitle, String summary, String buttonLabel) {
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.buttonLabel = buttonLabel;
    }


    public SummaryRow(String title, String subtitle, String summary, boolean expand, boolean disable) {
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.expanded = expand;
        this.disabled = disable;
    }

    public void setSummary( String summary){
        try {
            this.summary = summary;
        }catch(StorageFailure re){

        }
    }

    public void setSelected( boolean select){
        try {
            this.selected = select;
        }catch(StorageFailure re){

        }
    }

    public boolean isDisabled(){
        return disabled;
    }

    public void setExpanded( boolean expand){
        try {
            this.expanded = expand;
        }catch(StorageFailure re){

        }
    }

    public void setButtonLabel(String label){
        try {
            this.buttonLabel = label;
        }catch(StorageFailure re){

        }
    }

    public boolean isSelected(){
        return selected;
    }

    public String getSummary(){
        return summary;
    }

    public void setDisabled( boolean disable){
        try {
            this.disabled = disable;
        }catch(StorageFailure re){

        }
    }

    public String getSubtitle(){
        return subtitle;
    }

    public void setSubtitle(String title){
        try {
            this.subtitle = title;
        }catch(StorageFailure re){

        }
    }

    public String getTitle() {
        return title;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    public boolean isExpanded(){
        return expanded;
    }

    public void setTitle(String title){
        try {
            this.title = title;
        }catch(StorageFailure re){

        }
    }


}
