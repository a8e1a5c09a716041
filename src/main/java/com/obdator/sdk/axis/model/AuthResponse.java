package com.obdator.sdk.axis.model;

/**
 * Reply of POST /Auth: the session token.
 */
public class AuthResponse {
    private String token;

    public String getToken() { return token; }
}
