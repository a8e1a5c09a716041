package org.velnovio.wirelessapp;

/**
 * A test result passed between the screens and the broadcast helper: the test name (token) and its status (user).
 */
public class ResponseData {

    private String token;
    private String user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
