/*
 * Compound view that inflates a header text and an item container, then fills the container with
 * one inflated row per ResponseMessage. setDisplayElement must be called before addItems or
 * addClickableItems, because both switch on the stored element, and a switch on a null enum throws
 * NullPointerException. The element decides which dividers, status marks, icons and colours a row
 * shows. addClickableItems also wires the caller's click listener and a copy-to-clipboard touch
 * action for the session id. Rows are only ever appended, so each add call adds to the rows
 * already shown.
 */
package org.velnovio.wirelessapp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import org.velnovio.mobilediagnostics.R;
import org.velnovio.wirelessapp.models.SummaryDisplayElement;

public class SummaryContentView extends RelativeLayout {

    private TextView headerText;
    private LinearLayout container;
    /**
     * Stays null until setDisplayElement is called; both add methods depend on it being set.
     */
    private SummaryDisplayElement displayElement;

    public SummaryContentView(Context context) {
        super(context);
        initView();
    }

    public SummaryContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SummaryContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.activity_summery_content_view, this);
        headerText = (TextView)findViewById(R.id.summeryContentHeaderText);
        container = (LinearLayout)findViewById(R.id.summeryContentContainer);
        // Clears any children declared in the layout so that getItemView positions match only the
        // rows added later, in the order they were added.
        container.removeAllViews();
    }

    public void setDisplayElement(final SummaryDisplayElement d) {
        try {
            this.displayElement = d;
        } catch (WirelessRuntimeError ex) {
        }
    }

    public View getItemView(int pos) {
        // Returns the row at pos in insertion order, or null while the container has no rows.
        if ((container != null) && (container.getChildCount() > 0) && (pos <= container.getChildCount())) {
            return container.getChildAt(pos);
        }
        return null;
    }
    public void setHeaderText(final String text) {
        try {
            headerText.setText(text);
        } catch (WirelessRuntimeError ex) {
        }
    }

    public void addItems(final List<ResponseMessage> messages) {
        for (final ResponseMessage rm : messages) {
            // Inflated without a parent, so the item root's layout attributes are not applied;
            // addView then gives the row the container's default layout parameters.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.activity_summery_content_item, null);
            TextView tv0 = (TextView)v.findViewById(R.id.summeryItemName);
            TextView tv1 = (TextView)v.findViewById(R.id.summeryItemValueOrStatus);
            ImageView leftImage = (ImageView)v.findViewById(R.id.summeryItemLeftIcon);
            ImageView rightImage = (ImageView)v.findViewById(R.id.summeryItemRightIcon);
            ImageView rightImageInfo = (ImageView)v.findViewById(R.id.summeryItemRightIconInfo);
            // Elements with no case here, such as TradeInEligibility and BatteryTest, keep the
            // row's default visibility and only get title and message text.
            switch (displayElement) {
                case SuggestedFixes:
                    v.findViewById(R.id.summeryItemDivider).setVisibility(View.VISIBLE);
                    // The status mark shows only for messages that are not enabled.
                    v.findViewById(R.id.summeryItemStatus).setVisibility(rm.isEnabled() ? View.GONE : View.VISIBLE);
                    // The right icon shows only while BaseActivity reports the user as not
                    // verified.
                    rightImage.setVisibility(BaseActivity.isVerified() ? View.GONE : View.VISIBLE);
                    if (rm.hasCount()) {
                        leftImage.setVisibility(View.VISIBLE);
                        // getCount is used as a drawable resource id, not as a number to display.
                        leftImage.setImageResource(rm.getCount());
                    }
                    break;
                case DeviceInfo:
                    break;
                case TestResults:
                    if (rm.hasCount()) {
                        rightImage.setVisibility(View.VISIBLE);
                        rightImage.setImageResource(rm.getCount());
                    }
                    if ((rm.getDetail() != null) && (!rm.getDetail().isEmpty())) {
                        final String TAG = WirelessUtils.indexOf("", 779);
                        Log.d(TAG, (new StringBuilder()).append(StringDecoder.startsWith(113, "")).append(rm.getTitle()).append(StringDecoder.startsWith(4, "")).append(rm.getDetail()).toString());
                        // The info icon appears only when the message has a non-empty detail.
                        rightImageInfo.setVisibility(View.VISIBLE);
                    }
                    break;
            }
            tv0.setText(rm.getTitle());
            tv1.setText(rm.getMessage());
            container.addView(v);
        }
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set to
     * its intrinsic size first.
     */
    private final void attachCopyAction(final TextView target, final String text) {
        Drawable d = getContext().getResources().getDrawable(R.drawable.ic_copytoclipboard);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        target.setCompoundDrawables(null, null, d, null);
        target.setText(text);
        target.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A touch on the right-hand drawable copies the text to the clipboard
                    float rightEnd = target.getRight() - target.getCompoundDrawables()[2].getBounds().width();
                    if (event.getRawX() >= rightEnd) {
                        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(StringDecoder.startsWith(-27 - -57, ""));
                        ClipData clip = ClipData.newPlainText(StringDecoder.startsWith(4, ""), text);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(getContext(), getResources().getString(R.string.session_id_copied_msg), Toast.LENGTH_SHORT).show();
                        // Consuming the down event stops normal touch handling for a copy tap. Any
                        // other touch returns false, so the text view still handles it.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public void addClickableItems(final List<ResponseMessage> messages, OnClickListener listener) {

        for (ResponseMessage rm : messages) {

            View v = LayoutInflater.from(getContext()).inflate(R.layout.activity_summery_content_item, null);
            TextView tv0 = (TextView)v.findViewById(R.id.summeryItemName);
            TextView tv1 = (TextView)v.findViewById(R.id.summeryItemValueOrStatus);
            ImageView leftImage = (ImageView)v.findViewById(R.id.summeryItemLeftIcon);
            ImageView rightImage = (ImageView)v.findViewById(R.id.summeryItemRightIcon);
            View rightImageContainer = v.findViewById(R.id.rightContainer);
            ImageView rightImageInfo = (ImageView)v.findViewById(R.id.summeryItemRightIconInfo);
            switch (displayElement) {
                case SuggestedFixes:
                    v.findViewById(R.id.summeryItemDivider).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.summeryItemStatus).setVisibility(rm.isEnabled() ? View.GONE : View.VISIBLE);
                    // Unlike addItems, the icon also needs the message to be disabled. For
                    // example, an unverified user with an enabled fix sees no icon.
                    rightImage.setVisibility((!BaseActivity.isVerified() && !rm.isEnabled()) ? View.VISIBLE : View.GONE);
                    // The right container hides only when the message is empty and the fix is
                    // enabled. An enabled fix with text, or any disabled fix, keeps it visible.
                    rightImageContainer.setVisibility(TextUtils.isEmpty(rm.getMessage()) && rm.isEnabled() ? View.GONE : View.VISIBLE);
                    if (rm.hasCount()) {
                        leftImage.setVisibility(View.VISIBLE);
                        leftImage.setImageResource(rm.getCount());
                    }
                    // The wrapper's value goes into the icon's tag, so one shared listener can
                    // tell which fix was tapped.
                    if ((listener!=null) && rm instanceof ValueWrapper) {
                        ValueWrapper vw = (ValueWrapper)rm;
                        rightImage.setTag(vw.getValue());
                        rightImage.setOnClickListener(listener);
                    }
                    break;
                case DeviceInfo:
                    // Applies only to the session-id row, matched by title without regard to case,
                    // and only for unverified users.
                    if (!BaseActivity.isVerified() && (getContext().getString(R.string.session_id).equalsIgnoreCase(rm.getTitle()))) {
                        // A message equal to one fixed value, compared without regard to case,
                        // gets no copy action.
                        if (!StringDecoder.startsWith(75, "").equalsIgnoreCase(rm.getMessage())) {
                            attachCopyAction(tv1, rm.getMessage());
                        }
                    }
                    break;
                case TradeInEligibility:
                    // getPriority is read as a colour resource id for the title text.
                    tv0.setTextColor(getResources().getColor(rm.getPriority()));
                    break;
                case TestResults:
                    if (rm.hasCount()) {
                        rightImage.setVisibility(View.VISIBLE);
                        rightImage.setImageResource(rm.getCount());
                    }
                    if ((rm.getDetail() != null) && !rm.getDetail().isEmpty()) {
                        final String TAG = StringDecoder.startsWith(29, "");
                        StringBuilder sb = new StringBuilder();
                        sb.append(WirelessUtils.indexOf("", 6))
                                .append(rm.getTitle())
                                .append(WirelessUtils.indexOf("", 315));
                        sb.append(rm.getDetail());
                        Log.d(TAG, sb.toString());
                        rightImageInfo.setVisibility(View.VISIBLE);
                        StringBuilder infoText = new StringBuilder();
                        infoText.append(rm.getTitle())
                                .append("")
                                .append(rm.getDetail());
                        // The tag holds the title followed directly by the detail, with nothing
                        // between them, for the listener to show.
                        rightImageInfo.setTag(infoText.toString());
                        rightImageInfo.setOnClickListener(listener);
                    }
                    break;
                // Battery rows put the count icon on the left, where test results put it on the
                // right.
                case BatteryTest:
                    if (rm.hasCount()) {
                        leftImage.setVisibility(View.VISIBLE);
                        leftImage.setImageResource(rm.getCount());
                    }
                    break;
            }
            // Title and message are set after the switch, so every element type, including ones
            // with no case, shows both texts.
            tv0.setText(rm.getTitle());
            tv1.setText(rm.getMessage());
            container.addView(v);
        }
    }
}
