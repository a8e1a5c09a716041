package org.velnovio.wirelessapp;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.velnovio.mobilediagnostics.R;

/**
 * Shown after pairing while a USB cable is connected (HomeSplashActivity2.routeNext): asks the user to unplug it.
 */
public class OnboardingActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText(R.string.usb_connected_alert);
        setContentView(message);
    }
}
