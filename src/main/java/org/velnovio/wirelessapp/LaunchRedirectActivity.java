package org.velnovio.wirelessapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class LaunchRedirectActivity extends AppCompatActivity {

    /**
     * Hands off to {@link SplashActivity2#launch} and closes this screen straight away.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            SplashActivity2.launch(this);
            finish();
        } catch (final RedirectException ignored) {
        }
    }
}
