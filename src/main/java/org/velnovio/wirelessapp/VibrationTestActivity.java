package org.velnovio.wirelessapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.velnovio.mobilediagnostics.R;

public class VibrationTestActivity extends BaseTestActivity2 {


    private Handler messageHandler9 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch(msg.what)
            {
                case 0:
                case 1:

                    openResult(TextDecoder.indexOf("", 1457));

                    break;

                case 102:
                    Toast.makeText(VibrationTestActivity.this, getResources().getString(R.string.increase_vibration_intensity), Toast.LENGTH_SHORT).show();
                    break;

                case 6:
                    runTestWithDelay(TextDecoder.indexOf("", 89), TextDecoder.indexOf("", 53), VibrationTestActivity.this);
                    break;

                case 101:
                    Intent intent=new Intent(VibrationTestActivity.this, VibrationTestActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(TextDecoder.indexOf("", 145), testType);
                    startActivity(intent);
                    break;
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (ResponseTimeoutException e) {

        }
    }

    @Override
    public void stopTest() {

        try
        {
            SessionManager.getInstance(VibrationTestActivity.this).release();


        }   catch (ResponseTimeoutException ex)
        {

        }
    }

    @Override
    public String getTestTitle(){
        try{
            return readStringSafely(StringDecoder.startsWith(19, ""));
        }   catch (ResponseTimeoutException ex)
        {
            return null;
        }
    }

    @Override
    public void onPause() {

        try {
            super.onPause();
            SessionManager.getInstance(this).processCommand();
        } catch (ResponseTimeoutException e) {

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if(alertDialog==null ||!alertDialog.isShowing()) {

            SessionManager.getInstance(VibrationTestActivity.this).handleAction(TextDecoder.indexOf("", -113), messageHandler9);
        }

    }
}
