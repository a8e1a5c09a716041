package org.velnovio.wirelessapp;

import com.google.gson.annotations.SerializedName;

public class EmailMessage {

    @SerializedName("body")
    private String body;
    @SerializedName("subject")
    private String subject;
    @SerializedName("toAddress")
    private String toAddress;

    public EmailMessage(String body, String subject, String toAddress){
        this.body = body;
        this.subject = subject;
        this.toAddress = toAddress;
    }



 }
