package org.velnovio.wirelessapp;

import android.content.Context;

public class SessionManager {
    private static SessionManager instance;

    public static SessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public static SessionManager getInstance() {
        return getInstance(null);
    }
}
