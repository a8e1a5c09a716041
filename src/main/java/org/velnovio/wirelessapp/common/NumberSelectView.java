package org.velnovio.wirelessapp.common;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

/**
 * A one-digit entry field; a row of them takes a number digit by digit.
 */
public class NumberSelectView extends EditText {

    public NumberSelectView(Context context) {
        super(context);
        init();
    }

    public NumberSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        setGravity(Gravity.CENTER);
    }

    public String getSelectedNumber() {
        return getText().toString();
    }

    public boolean reuestForFocus() {
        return requestFocus();
    }
}
