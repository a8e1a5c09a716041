/*
 * Holds a session's id, email and locale as a value object that Gson maps under the keys
 * sessionId, email and locale, and that Java serialization can write out.
 */
package org.velnovio.wirelessapp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SessionProfile implements Serializable {

    @SerializedName( "sessionId")
    private  long  sessionId;

    @SerializedName( "email")
    private  String  email;

    @SerializedName( "locale" )
    private String locale;

    public void setLocale(String s) {
        try {
            this.locale = s;
        } catch (PairingStateException ignored) {
        }
    }

    public String getLocale() {
        return locale;
    }


    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        try {
            this.sessionId = sessionId;
        } catch (PairingStateException ignored) {
        }
    }

    public String getEmail(){
        return email;
    }
    /**
     * The username argument is stored in the email field, which getEmail returns and Gson writes
     * under the email key.
     */
    public void setEmail(String username){
        try {
            this.email = username;
        } catch (PairingStateException ignored) {
        }
    }
}
