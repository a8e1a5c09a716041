package org.velnovio.wirelessapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.velnovio.mobilediagnostics.R;

/**
 * Tells the user that the app does not support this device (HomeSplashActivity2.checkDeviceState).
 */
public class ErrorActivity extends AppCompatActivity {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, ErrorActivity.class));
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText(R.string.unsupported);
        setContentView(message);
    }
}
