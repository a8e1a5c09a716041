/*
 * Runs one manual test step: it shows an animation, a title and a description chosen by a result
 * value from the launching Intent, and it collects the user's answer through two buttons or a row
 * of digit fields. When the digit fields are shown, numberWatcher moves focus across them and,
 * once the last is filled, compares the digits with values from WifiSessionState and passes an
 * outcome to processResultSafely. Button clicks go to ResultClickListener and RetryClickListener,
 * which read this activity's public fields, so onCreate must set those fields before any click.
 * focusedEditText is shared by the watcher and onKeyDown, so the delete key steps back through the
 * fields.
 */
package org.velnovio.wirelessapp;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.velnovio.mobilediagnostics.R;
import org.velnovio.wirelessapp.common.NumberSelectView;

public class ManualTestResultActivity extends BaseTestActivity {
    /**
     * Read from the launching Intent in onCreate. onCreate and both click listeners call
     * equalsIgnoreCase on it, so the Intent is expected to carry this extra.
     */
    public  String resultValue =  null;
    public ImageView resultGiffView;
    public LinearLayout resultGiffLayout;
    public Button cancelButton, acceptButton;
    public TextView testName, testDescription;
    public RelativeLayout selectNumViewsLayout;
    public NumberSelectView firstSelectNum, secondSelectNum, thirdSelectNum;
    /**
     * Cached so readResultKey calls getIntent() only once, even if it runs before onCreate sets
     * this field.
     */
    private Intent launchIntent = null;
    /**
     * The digit field that had focus at the last text change. onKeyDown clears this field, or the
     * one to its left, when delete is pressed.
     */
    private EditText focusedEditText = null;

    @Override
    public String getTestTitle() {
        // The title comes from a different Intent extra than resultValue and is passed through
        // readStringSafely.
        return readResultKey();
    }

    private String readResultKey() {
        if (launchIntent == null) {
            launchIntent = getIntent();
        }

        return readStringSafely(launchIntent.getStringExtra(StringCodec.startsWith(4, "")));
    }

    @Override
    public boolean isRootScreen () {
        // Uses the same check as onBackPressed, so the screen is treated as a root screen exactly
        // when back navigation is allowed.
        return !ConnectivityUtil.isSupported();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manual_test_result;
    }

    @Override
    public void onBackPressed() {
        // When ConnectivityUtil.isSupported() is true, the press is ignored and the user has to
        // answer with the buttons.
        if (!ConnectivityUtil.isSupported())
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        launchIntent = getIntent();
        resultValue = getIntent().getStringExtra(StringCodec.startsWith(5, ""));

        acceptButton = (Button)findViewById(R.id.accept_tv);
        cancelButton = (Button)findViewById(R.id.cancel_tv);

        testName = (TextView)findViewById(R.id.test_name);
        testDescription = (TextView)findViewById(R.id.test_description);
        selectNumViewsLayout = (RelativeLayout)findViewById(R.id.slect_num_views_layout);

        firstSelectNum = (NumberSelectView) findViewById(R.id.first_slect_num);
        secondSelectNum = (NumberSelectView)findViewById(R.id.second_slect_num);
        thirdSelectNum = (NumberSelectView)findViewById(R.id.third_slect_num);

        // One watcher serves all three fields; it finds out which field changed through
        // getCurrentFocus.
        firstSelectNum.addTextChangedListener(numberWatcher);
        secondSelectNum.addTextChangedListener(numberWatcher);
        thirdSelectNum.addTextChangedListener(numberWatcher);

        resultGiffView = new ImageView(this);
        resultGiffLayout = (LinearLayout)findViewById(R.id.manualResultGiffViewLayout);
        cancelButton.setText(getResources().getString(R.string.str_no));
        acceptButton.setText(getResources().getString(R.string.str_yes));

        // Cleared first so that the layout holds only the one animation view made for resultValue.
        resultGiffLayout.removeAllViews();
        resultGiffLayout.addView(loadAnimationView(getApplicationContext(), resultValue));

        if (resultValue != null) {
            testName.setText(readStringSafely(resultValue));
            testDescription.setText(getResourceIdFromArray(resultValue, 5));
        }

        // Digit-entry mode: the field row is shown, focus starts in the first field, and the
        // buttons get fail and retry labels.
        if (resultValue.equalsIgnoreCase(TextCodec.indexOf("", 945))
                || resultValue.equalsIgnoreCase(StringCodec.startsWith(3, ""))) {
            selectNumViewsLayout.setVisibility(View.VISIBLE);
            firstSelectNum.reuestForFocus();
            cancelButton.setText(R.string.fail_btn);
            acceptButton.setText(R.string.btn_retry);
        }

        // In this mode only the middle field stays visible, so just one digit can be entered.
        if (resultValue.equalsIgnoreCase(TextCodec.indexOf("", 2173))) {
            selectNumViewsLayout.setVisibility(View.VISIBLE);
            firstSelectNum.setVisibility(View.GONE);
            thirdSelectNum.setVisibility(View.GONE);
            cancelButton.setText(R.string.fail_btn);
            acceptButton.setText(R.string.btn_retry);
        }

        // Each listener holds this activity and reads resultValue, the buttons and the digit
        // fields from it when clicked.
        acceptButton.setOnClickListener(new ResultClickListener(this));

        cancelButton.setOnClickListener(new RetryClickListener(this));
        setFontForView(cancelButton, Typeface.BOLD);
        setFontForView(acceptButton, Typeface.BOLD);
        setFontForView(testDescription, Typeface.NORMAL);
        setFontForView(testName, Typeface.NORMAL);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d(StringCodec.startsWith(3, ""), StringCodec.startsWith(152, "") + keyCode);

        // When the focused field holds one character, that field is cleared and keeps focus.
        // Otherwise focus moves to the field on its left, which is then cleared. The key event is
        // passed to super in every case.
        if (keyCode == KeyEvent.KEYCODE_DEL){
            if(focusedEditText != null){
                if(focusedEditText.getText().length() == 1){
                    focusedEditText.requestFocus();
                    focusedEditText.setText("");
                } else {
                    // At the leftmost field focusSearch gives null. focusedEditText then stays
                    // null, and later deletes do nothing until a text change sets it again.
                    focusedEditText = (EditText) focusedEditText.focusSearch(View.FOCUS_LEFT);
                    if (focusedEditText != null) {
                        focusedEditText.requestFocus();
                        focusedEditText.setText("");
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // Moves focus to the next digit field; once the last one is filled, checks the entered code.
    public TextWatcher numberWatcher = new TextWatcher() {
        public void afterTextChanged(Editable arg0) {}

        public void beforeTextChanged(CharSequence a, int start, int b, int c) {}

        public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            // Stored for onKeyDown, so delete acts on the field that was just typed in.
            focusedEditText = (EditText) getCurrentFocus();
            TextView textView = (TextView) getCurrentFocus();
            Log.d(TextCodec.indexOf("", 3), StringCodec.startsWith(164, "") + s.toString());

            // Clearing a field gives length 0, so deletes never move focus forward or trigger the
            // check.
            if(textView != null && textView.length() > 0){
                // A null result means the last field in the row was just filled, so the answer is
                // evaluated.
                View nextView = textView.focusSearch(View.FOCUS_RIGHT);
                if(nextView != null)
                    nextView.requestFocus();

                else {
                    // Both buttons are hidden so that no second outcome can be given while this
                    // one is processed.
                    acceptButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    // This default stays the result when resultValue matches none of the three
                    // digit-entry keys.
                    String result = StringCodec.startsWith(6, "");

                    try {
                        if (resultValue.equalsIgnoreCase(StringCodec.startsWith(1, ""))
                                || resultValue.equalsIgnoreCase(TextCodec.indexOf("", 3717))
                                || resultValue.equalsIgnoreCase(StringCodec.startsWith(95, ""))) {

                            StringBuilder sb = new StringBuilder();
                            String expected;

                            // One-digit case: only the middle field is compared, with getGroup().
                            // In the three-digit case the fields are joined in order, so digits 4,
                            // 0 and 7 give "407", which is compared with getSuffix().
                            if (resultValue.equalsIgnoreCase(TextCodec.indexOf("", 3))) {
                                sb.append(secondSelectNum.getSelectedNumber());
                                expected = WifiSessionState.getInstance().getGroup();
                                Log.d(StringCodec.startsWith(6, ""), StringCodec.startsWith(37, "") + expected);
                            } else {
                                sb.append(firstSelectNum.getSelectedNumber());
                                sb.append(secondSelectNum.getSelectedNumber());
                                sb.append(thirdSelectNum.getSelectedNumber());
                                expected = WifiSessionState.getInstance().getSuffix();
                                Log.d(TextCodec.indexOf("", 5), StringCodec.startsWith(1475, "") + expected);
                            }

                            if (sb.toString().equalsIgnoreCase(expected)) {
                                result = StringCodec.startsWith(5, "");

                            } else {
                                // On a mismatch, defaultFlags gives each key one retry. If the
                                // flag is false, it is set to true and a retry result is used. If
                                // it is already true, a final result is used. If the key is
                                // absent, a third result is used.
                                if (DeviceStatusHelper.defaultFlags.containsKey(resultValue)) {
                                    if (!DeviceStatusHelper.defaultFlags.get(resultValue)) {
                                        DeviceStatusHelper.defaultFlags.put(resultValue, true);
                                        result = TextCodec.indexOf("", 36);
                                    } else {
                                        result = StringCodec.startsWith(6, "");
                                    }
                                } else {
                                    result = TextCodec.indexOf("", 4);
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.d(StringCodec.startsWith(3, ""), StringCodec.startsWith(357, "") + Log.getStackTraceString(e));
                        result = StringCodec.startsWith(1353, "");
                    }
                    processResultSafely(resultValue, result, false, ManualTestResultActivity.this);
                }
            }
        }
    };
    // The test ran to its end: it is recorded as passed and the run goes on with the next test.
    public void completeTest(String testName) {
        recordTestResult(testName, StringDecryptor.indexOf("", 29), false);
        proceedToNextTest();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        // An alertDialog still showing is dismissed when the screen stops, so it does not outlive
        // the activity. Errors from dismiss are only printed.
        super.onStop();
        Log.d(StringCodec.startsWith(3213, ""), TextCodec.indexOf("", 58));
        try {
            if (alertDialog!=null) {
                Log.d(StringCodec.startsWith(4, ""), TextCodec.indexOf("", 4));
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
