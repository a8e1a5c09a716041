package org.velnovio.wirelessapp;

/**
 * Holds a user id and token. Setters store them as given, without validation, and either may be
 * null.
 */
public class SessionToken {
    private String userId, token;

    public void setToken(String token) {
        try {
            this.token = token;
        } catch (SocketException ex) {
        }
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        try {
            this.userId = userId;
        } catch (SocketException ex) {
        }
    }
}
