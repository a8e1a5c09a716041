package org.velnovio.wirelessapp.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The plain button of the app's test screens.
 */
public class CustomButton extends Button {

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
