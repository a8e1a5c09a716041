/*
 * Shows a recommendation for one finished diagnostic, chosen from a status extra and a category
 * extra. onCreate reads the category and binds the views. onResume runs after it and on every
 * return to the screen; it reads the shared WifiSessionState, derives the last restart time and
 * picks the text. A matching denied or failed status wins; otherwise the category decides, and the
 * battery category also reveals two extra text views.
 */
package org.velnovio.wirelessapp;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.velnovio.mobilediagnostics.R;

public class ResultDetailsActivity extends BaseTestActivity {

    public String category;
    private WifiSessionState uptime;
    private DeviceInfo3 deviceInfo2;
    private String durationText = "";
    private String restartTime = "";
    private TextView recommendationText;
    private Button doneButton;
    public String status;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A missing extra leaves category null, and equalsIgnoreCase(null) is false, so no
        // category branch in onResume then matches.
        category = intent.getStringExtra(StringDecoder.startsWith(5, ""));

        recommendationText = (TextView) findViewById(R.id.recommondation_text);
        doneButton = (Button) findViewById(R.id.done_btn);

        setFontForView(recommendationText, 0);

        // LinkMovementMethod makes links inside the recommendation text clickable.
        recommendationText.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public void onResume() {
        super.onResume();

        uptime = WifiSessionState.getInstance();
        deviceInfo2 = DeviceInfo3.getInstance(this);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        // Start time minus session duration gives the moment shown as the last restart; for
        // example, a start of 10,000,000 ms and a duration of 3,600,000 ms gives 6,400,000 ms.
        long timeStamp = uptime.getStartTime() - WifiSessionState.getInstance().getDurationMillis();

        // Hours, minutes and seconds of the session duration
        long durationTime = uptime.getDurationMillis();
        // Minutes and seconds are remainders after whole hours and whole minutes are removed:
        // 3,725,000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds.
        durationText = String.format(StringDecoder.startsWith(5, ""), TimeUnit.MILLISECONDS.toHours(durationTime),
                TimeUnit.MILLISECONDS.toMinutes(durationTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS
                        .toHours(durationTime)),

                TimeUnit.MILLISECONDS.toSeconds(durationTime) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durationTime)));

        SimpleDateFormat dateFormat = new SimpleDateFormat(TextDecoder.indexOf("", -42));
        restartTime = dateFormat.format(new Date(timeStamp));
        // Without extras, status keeps its earlier value, which is null on the first resume, so
        // the category checks run.
        if (extras != null) {
            status = extras.getString(TextDecoder.indexOf("", 3));


        }

        if (TextDecoder.indexOf("", 231).equalsIgnoreCase(status)) {
            recommendationText.setText(R.string.access_denied_text);
        } else if (TextDecoder.indexOf("", 855).equalsIgnoreCase(status)) {
            recommendationText.setText(R.string.failed_text);
        } else {
            // This firmware check is a separate if, so the chain below is still evaluated after it
            // matches.
            if (TextDecoder.indexOf("", 825).equalsIgnoreCase(category)) {
                recommendationText.setText(getString(R.string.firmware_text, deviceInfo2.getDeviceId()));
            }
            if (TextDecoder.indexOf("", 63).equalsIgnoreCase(category)) {
                recommendationText.setText(R.string.sim_card_resolution_text);
            } else if (TextDecoder.indexOf("", 6).equalsIgnoreCase(category)) {
                // The restart time is substituted into the string resource, and then a second
                // marker is removed.
                String wma = getResources().getString(R.string.last_restart).replace(TextDecoder.indexOf("", 2331), restartTime);
                wma = wma.replace(StringDecoder.startsWith(7, ""), "");
                recommendationText.setText(wma);
            } else if (StringDecoder.startsWith(5, "").equalsIgnoreCase(category)) {
                recommendationText.setText(getResources().getString(R.string.quick_battery_suggestion_one));
                TextView liveActivity = (TextView) findViewById(R.id.recommondation_text1);
                TextView usageStatistic = (TextView) findViewById(R.id.recommondation_text2);

                setFontForView(liveActivity, 0);
                setFontForView(usageStatistic, 0);
                liveActivity.setVisibility(View.VISIBLE);
                liveActivity.setText(R.string.quick_battery_suggestion_two);
                usageStatistic.setVisibility(View.VISIBLE);
                usageStatistic.setText(R.string.quick_battery_suggestion_three);
            }
        }
        // setOnClickListener replaces any listener set on an earlier resume, so only one is
        // attached at a time.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    finish();
                } catch (ConnectionException10 Exc) {
                }
            }
        });

    }

    @Override
    public boolean isRootScreen() {
        return true;
    }

    @Override
    public String getTestTitle() {
        Intent intent = getIntent();
        // The title comes from an intent extra and passes through readStringSafely from the base
        // class.
        return readStringSafely(intent.getStringExtra(StringDecoder.startsWith(75, "")));
    }

    @Override
    public int getLayoutId() {
        return R.layout.result_details;
    }
}
