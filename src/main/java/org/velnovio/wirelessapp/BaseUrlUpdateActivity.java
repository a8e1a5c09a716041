/*
 * Shows a screen with one text field and an OK button. On click it clears the kiosk flag on
 * BaseTestActivity and stores a default name in the WifiSessionState singleton: the trimmed field
 * text, or a fixed fallback string when the field is empty. It then opens PingGenerationActivity.
 */
package org.velnovio.wirelessapp;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import org.velnovio.mobilediagnostics.R;

public class BaseUrlUpdateActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_url_update);

        EditText ipInput =   (EditText) findViewById(R.id.ip_edittext);
        Button button = (Button) findViewById(R.id.okButton);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Reset on every press, before the field is even checked.
                    BaseTestActivity.wasKioskFlag = false;
                    // Emptiness is tested on the untrimmed text, so input made only of spaces
                    // passes and is stored as an empty string after the trim.
                    if (!TextUtils.isEmpty(ipInput.getText().toString())) {
                        WifiSessionState.getInstance().setDefaultName(ipInput.getText().toString().trim());
                    } else {
                        WifiSessionState.getInstance().setDefaultName(StringDecoder.startsWith(1705,""));
                    }

                    Intent intent = new Intent(BaseUrlUpdateActivity.this, PingGenerationActivity.class);
                    BaseUrlUpdateActivity.this.startActivity(intent);
                }
                catch (SignalException4 e){}

            }
        });
    }


}
