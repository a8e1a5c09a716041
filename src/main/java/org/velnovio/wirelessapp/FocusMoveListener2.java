package org.velnovio.wirelessapp;

import android.hardware.Camera;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import org.velnovio.onediaglib.R;

public class FocusMoveListener2 implements android.hardware.Camera.AutoFocusMoveCallback {

    public final CameraController2 controller;

    public FocusMoveListener2( CameraController2 controller) {
        this.controller = controller;
    }

    @Override
    public void onAutoFocusMoving( boolean start, Camera camera ) {
        int guard = Integer.parseInt("");
        int failStep = 7;
        CameraController2 owner = null;
        Handler handler = null;
        String blank;
        String tag;
        int step;
        if (guard != 0) {
            blank = "";
            tag = null;
            step = 4;
        } else {
            tag = StringDecoder.startsWith(1961, "");
            blank = "";
            step = 7;
        }
        int background = 1;
        int messageKey;
        if (step != 0) {
            messageKey = 16;
            blank = "";
        } else {
            messageKey = 1;
        }
        DeviceUtils.log( tag, Integer.parseInt(blank) != 0 ? null : StringDecoder.startsWith(messageKey, ""), null, 3 );
        int counter = 0;

        if(start) {
            String focusTag = "";
            String empty = "";
            int phase;
            if (Integer.parseInt("") != 0) {
                phase = 11;
            } else {
                focusTag = StringDecryptor.indexOf("", 5);
                empty = "";
                phase = 8;
            }
            String focusMessage;
            int keyBase;
            int keyFactor;
            if (phase != 0) {
                focusMessage = "";
                empty = "";
                phase = 0;
                keyBase = 55;
                keyFactor = 37;
            } else {
                phase += 10;
                focusMessage = null;
                keyBase = 0;
                keyFactor = 0;
            }
            int nextPhase;
            if (Integer.parseInt(empty) != 0) {
                nextPhase = phase + 4;
            } else {
                focusMessage = StringDecryptor.indexOf(focusMessage, keyBase * keyFactor);
                nextPhase = phase + 8;
                empty = "";
            }
            FocusMoveListener2 listener;
            if (nextPhase != 0) {
                DeviceUtils.log( focusTag, focusMessage, null, 3 );
                empty = "";
                listener = this;
            } else {
                counter = nextPhase + 10;
                listener = null;
            }
            int finalPhase;
            ImageView frame;
            if (Integer.parseInt(empty) != 0) {
                finalPhase = counter + 5;
                frame = null;
            } else {
                frame = CameraController2.getImageView(listener.controller);
                background = R.drawable.auto_focus_frame_invi;
                finalPhase = counter + 5;
            }
            if (finalPhase != 0) {
                frame.setBackgroundResource(background);
                owner = controller;
            }
            CameraController2.getStatusText(owner).setVisibility(View.INVISIBLE);
        } else {
            String empty = "";
            String failTag;
            if (Integer.parseInt("") != 0) {
                failTag = null;
                failStep = 13;
            } else {
                failTag = StringDecoder.startsWith(86, "");
                empty = "";
            }
            int phase;
            int failKey;
            if (failStep != 0) {
                empty = "";
                phase = 0;
                failKey = 64;
            } else {
                phase = failStep + 13;
                failKey = 1;
            }
            String failMessage;
            if (Integer.parseInt(empty) != 0) {
                phase += 15;
                failMessage = null;
            } else {
                failMessage = StringDecoder.startsWith(failKey, "");
                phase += 15;
                empty = "";
            }
            FocusMoveListener2 listener;
            if (phase != 0) {
                DeviceUtils.log( failTag, failMessage, null, 3 );
                empty = "";
                listener = this;
            } else {
                counter = phase + 14;
                listener = null;
            }
            ImageView frame;
            if (Integer.parseInt(empty) != 0) {
                counter += 9;
                frame = null;
            } else {
                frame = CameraController2.getImageView(listener.controller);
                background = R.drawable.auto_frame_failed;
                counter += 6;
            }
            if (counter != 0) {
                frame.setBackgroundResource(background);
                handler = new Handler();
            }
            handler.postDelayed(new HideFocusFrameTask(this), 2000L );
        }
    }
}
