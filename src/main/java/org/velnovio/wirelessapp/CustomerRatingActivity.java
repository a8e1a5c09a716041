/*
 * Shows a rating dialog with three radio choices and hands the result to a subclass through
 * onSubmit. onCreate reads the source extra, binds views and listeners, switches to agent texts
 * for one source value, builds the reason spinner, then sets the submit state. Picking the bad
 * choice shows a reason list in a ListPopupWindow, and SpinnerTextAdapter calls back onItemPicked
 * with the chosen row. Submit is enabled only when a choice is checked and, for the bad choice,
 * when a reason past row 0 is picked. Back navigation is disabled.
 */
package org.velnovio.wirelessapp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.velnovio.mobilediagnostics.R;

abstract public class CustomerRatingActivity extends BaseActivity implements SpinnerTextAdapter.OnItemPickListener {

    public static String EXTRA_SOURCE;
    public static String EXTRA_KEY;

    static {
        try {
            // If decoding throws, the exception is swallowed and both keys stay null.
            EXTRA_SOURCE = StringDecryptor.indexOf("", 1995);
            EXTRA_KEY = StringDecryptor.indexOf("", 39);
        } catch (CipherException cause) {
            // ignored
        }
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public boolean isToolbarDisabled() {
        return true;
    }

    @Override
    public boolean canGoBack() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // no back
    }

    private RelativeLayout spinnerLayout;
    private TextView selectedItemView;
    private FrameLayout spinnerFrame;
    private RadioGroup ratingGroup;
    public Button submitButton;

    @Retention(RetentionPolicy.SOURCE)
    public @interface RatingKeys {
        String FIRST = "";
        String SECOND = "";
        String THIRD = "";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_customer_rating_dialog;
    }

    public String[] reasons;
    private ListPopupWindow popupWindow;
    public TextView satisfyTitle;
    public TextView satisfyMessage;

    /**
     * This default is overwritten whenever the intent has extras, even by null when the source key
     * is absent.
     */
    public String ratingSource = StringDecoder.startsWith(3,"");
    public String agentName = "";
    public String  customerName = "";
    /**
     * -1 means no reason has been picked; row 0 is shown only as a hint, so only values above 0
     * count as a real reason.
     */
    private int selectedReason = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        setupDialogWindow();
        super.onCreate(savedInstanceState);
        ThemeHelper.applyTheme(this);
        readIntentExtras();
        bindViews();
        setupListeners();
        // If ratingSource is null because the extra was missing, equalsIgnoreCase returns false
        // and the default title and message stay.
        if (StringDecryptor.indexOf("", 199).equalsIgnoreCase(ratingSource)) {
            agentName = getIntent().getStringExtra(StringDecryptor.indexOf("", 17));
            customerName = getIntent().getStringExtra(StringDecoder.startsWith(102, ""));
            satisfyTitle.setText(R.string.agent_satisfy_title);
            satisfyMessage.setText(R.string.agent_satisfy_msg);
        }
        setupSpinner();
        // This runs after setupSpinner because it sets spinnerLayout's visibility, and that field
        // is only assigned there.
        updateSubmitEnabled();
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getString returns null when the key is absent, so ratingSource can become null here.
            ratingSource = extras.getString(EXTRA_SOURCE);
        }
    }

    private void bindViews() {
        reasons = getResources().getStringArray(R.array.reasons_list);
        selectedItemView = findViewById(R.id.txtSelectedItem);
        ratingGroup = findViewById(R.id.rating_layout);
        spinnerFrame = findViewById(R.id.spinner_frame);
        // Only the outer frame is shown here; the inner spinnerLayout is shown or hidden by
        // updateSubmitEnabled.
        spinnerFrame.setVisibility(View.VISIBLE);
        satisfyTitle = findViewById(R.id.cust_rate_head);
        satisfyMessage = findViewById(R.id.cust_rate_msg);
        submitButton = findViewById(R.id.submit_btn);
    }

    private void setupListeners() {
        ratingGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                updateSubmitEnabled();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling first blocks repeat taps; this listener re-enables it only on the
                // missing-reason path.
                submitButton.setEnabled(false);
                String ratingStr = selectedRatingText();

                Logger2.log(StringDecoder.startsWith(2035,""), StringDecoder.startsWith(150,"") + ratingStr, null, Logger2.LogLevel.DEBUG);

                SessionRatings ratings = new SessionRatings();
                ratings.setCustomerRating(ratingStr);
                // this rating needs a picked reason
                if (StringDecoder.startsWith(35,"").equalsIgnoreCase(ratingStr)) {
                    // For example, picking row 2 stores reasons[2]; with -1 or 0 the submit is
                    // abandoned and the button state is recomputed.
                    if (selectedReason > 0) {
                        ratings.setCustomerRatingReason(reasons[selectedReason]);
                    } else {
                        updateSubmitEnabled();
                        return;
                    }
                }

                // This dialog collects only the customer rating, so both agent fields are sent
                // empty.
                ratings.setAgentRating("");
                ratings.setAgentRatingReason("");

                Logger2.logMessage(StringDecryptor.indexOf("", 1287), StringDecryptor.indexOf("", 2295) + ratings.toString());

                onSubmit(ratings);
            }
        });

    }

    /**
     * Maps the checked radio id to one of three rating strings; with nothing checked the id is -1
     * and the result is null, as it is when decoding fails.
     */
    private String selectedRatingText() {
        try {
            int id = ratingGroup.getCheckedRadioButtonId();
            if (id == R.id.excellent_rb) return StringDecryptor.indexOf("", 16);
            if (id == R.id.good_rb) return StringDecryptor.indexOf("", 64);
            if (id == R.id.bad_rb) return StringDecryptor.indexOf("", 167);
            return null;
        } catch (CipherException cause) {
            return null;
        }
    }

    /**
     * For the bad choice, the reason spinner is shown and submit needs a reason above row 0. For
     * any other state it is hidden and submit needs id > 0, so -1 (nothing checked) leaves it
     * disabled.
     */
    private void updateSubmitEnabled() {
        try {
            int id = ratingGroup.getCheckedRadioButtonId();
            spinnerLayout.setVisibility((id == R.id.bad_rb ? View.VISIBLE : View.GONE));
            if (id == R.id.bad_rb) {
                submitButton.setEnabled(selectedReason > 0);
            } else {
                submitButton.setEnabled(id > 0);
            }
        } catch (CipherException cause) {
            // ignored
        }
    }

    public abstract void onSubmit(SessionRatings ratings);

    private void setupSpinner() {
        spinnerLayout = findViewById(R.id.spinner_layout);
        spinnerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showPopup(v);
                } catch (CipherException cause) {
                    // ignored
                }
            }
        });
    }

    /**
     * The window is reused if present, but dismissPopup nulls it after each pick, so each opening
     * usually builds a new window and adapter. The height of 600 is in pixels.
     */
    private void showPopup(View anchor) {
        if (popupWindow == null) {
            popupWindow = new ListPopupWindow(this);
        }
        popupWindow.setHeight(600);
        popupWindow.setAnchorView(anchor);
        SpinnerTextAdapter spinnerAdapter = new SpinnerTextAdapter(this, R.layout.custom_spinner_row, reasons);
        popupWindow.setAdapter(spinnerAdapter);
        popupWindow.show();
    }

    private void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }

    /**
     * selectedReason is stored before updateSubmitEnabled so the button reflects the new pick.
     */
    @Override
    public void onItemPicked(String item, int position) {
        dismissPopup();
        selectedReason = position;
        updateSubmitEnabled();
        if (position > 0) {
            selectedItemView.setText(reasons[position]);
            selectedItemView.setTextColor(Color.BLACK);
        } else {
            // Row 0 clears the text and shows its label as a grey hint instead.
            selectedItemView.setText("");
            selectedItemView.setHint(reasons[position]);
            selectedItemView.setTextColor(Color.DKGRAY);
        }
        selectedItemView.setHorizontallyScrolling(true);
        // The selected state is what lets a marquee ellipsize scroll long reason text, if the
        // layout sets one.
        selectedItemView.setSelected(true);
    }
}
