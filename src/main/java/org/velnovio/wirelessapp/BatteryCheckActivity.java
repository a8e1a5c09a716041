/*
 * Runs a three-question battery health questionnaire and hands its outcome to the next screen.
 * onCreate binds three radio groups and a submit button. The submit handler reads the text shown
 * on each checked button, so the outcome depends on the labels in the layout. It computes a result
 * label through evaluate and computeResult and logs it. It then stores the three answers and the
 * result through ServiceLocator and opens another screen through WirelessServerClient. One
 * listener keeps the answer choices consistent by hiding the more_a_year button whenever the
 * one_year button is chosen.
 */
package org.velnovio.wirelessapp;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.util.LinkedHashMap;

import org.velnovio.mobilediagnostics.R;

public class BatteryCheckActivity extends BaseTestActivity{

    /**
     * These three groups are assigned in onCreate and read later by the submit handler, so clicks
     * rely on onCreate having completed.
     */
    private RadioGroup usageGroup;
    private RadioGroup batteryReplacedGroup;
    private RadioGroup chargingGroup;

    // Maps the three selected answers to a result label; unmatched combinations get the default label.
    private String computeResult(String usage, String batteryReplaced, String charging){
        // This default is what is returned when no branch below matches. An example is a usage
        // value equal to none of the three compared values.
        String label = StringDecryptor.indexOf("", -2);
        // The branches form else-if chains, so only the first usage match is examined. Inside it,
        // only the first matching batteryReplaced and charging values can set the label. The
        // arguments must be non-null because equals is called on them.
        if (usage.equals(StringDecoder.startsWith(495, ""))){
            // Either of two batteryReplaced values leads into the same charging checks.
            if (batteryReplaced.equals(StringDecoder.startsWith(3599, ""))
                    || batteryReplaced.equals(StringDecryptor.indexOf("", 3))){
                if (charging.equals(StringDecryptor.indexOf("", 825))){
                    label = StringDecryptor.indexOf("", 55);
                } else if (charging.equals(StringDecoder.startsWith(767, ""))){
                    label = StringDecryptor.indexOf("", 989);
                }
            }
        } else if (usage.equals(StringDecryptor.indexOf("", 861))){
            if (batteryReplaced.equals(StringDecoder.startsWith(30, ""))){
                if (charging.equals(StringDecryptor.indexOf("", 315))){
                    label = StringDecoder.startsWith(-80, "");
                } else if (charging.equals(StringDecoder.startsWith(49, ""))){
                    label = StringDecoder.startsWith(17, "");
                }
            } else if (batteryReplaced.equals(StringDecoder.startsWith(6, ""))){
                if (charging.equals(StringDecryptor.indexOf("", 3))){
                    label = StringDecoder.startsWith(15, "");
                } else if (charging.equals(StringDecoder.startsWith(65, ""))){
                    label = StringDecryptor.indexOf("", 68);
                }
            } else if (batteryReplaced.equals(StringDecryptor.indexOf("", 3))){
                if (charging.equals(StringDecryptor.indexOf("", 3))){
                    label = StringDecryptor.indexOf("", 233);
                } else if (charging.equals(StringDecoder.startsWith(2915, ""))){
                    label = StringDecryptor.indexOf("", 20);
                }
            }
        } else if (usage.equals(StringDecryptor.indexOf("", 165))){
            if (batteryReplaced.equals(StringDecryptor.indexOf("", 93))){
                // Both charging values produce the same label, so there is no second charging
                // branch here.
                if (charging.equals(StringDecryptor.indexOf("", 63))
                        || charging.equals(StringDecryptor.indexOf("", 65))){
                    label = StringDecryptor.indexOf("", 139);
                }
            } else if (batteryReplaced.equals(StringDecryptor.indexOf("", 645))){
                if (charging.equals(StringDecoder.startsWith(86, ""))){
                    label = StringDecoder.startsWith(1, "");
                } else if (charging.equals(StringDecryptor.indexOf("", 22))){
                    label = StringDecoder.startsWith(15, "");
                }
            } else if (batteryReplaced.equals(StringDecryptor.indexOf("", 5))){
                if (charging.equals(StringDecryptor.indexOf("", 2135))){
                    label = StringDecoder.startsWith(3, "");
                } else if (charging.equals(StringDecoder.startsWith(49, ""))){
                    label = StringDecoder.startsWith(49, "");
                }
            }
        }
        // The label is either the default or the single label picked by the innermost match.
        return label;
    }

    @Override
    public boolean isRootScreen() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.battery_check_layout;
    }

    @Override
    public String getTestTitle() {
        try {
            // If SignalException is thrown, null is returned as the title.
            return getResources().getString(R.string.battery_health_check);
        } catch (SignalException e) {
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button submitBtn = findViewById(R.id.submit);
        usageGroup = findViewById(R.id.usage_radio_group);
        batteryReplacedGroup = findViewById(R.id.battery_replaced_radio_group);
        chargingGroup = findViewById(R.id.charging_radio_group);

        usageGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId){
                // Checking one_year sets the more_a_year button to GONE, which also removes the
                // space it takes up. Any other choice makes it visible again.
                int visibleState = ( checkedId == R.id.one_year_radio_button ) ? View.GONE : View.VISIBLE;
                findViewById(R.id.more_a_year_radio_button).setVisibility(visibleState);
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // getCheckedRadioButtonId returns -1 when nothing is checked, and findViewById
                // then yields null. That null is what the check below detects.
                RadioButton usageRB = findViewById(usageGroup.getCheckedRadioButtonId());
                RadioButton batteryReplacedRB = findViewById(batteryReplacedGroup.getCheckedRadioButtonId());
                RadioButton chargingRB = findViewById(chargingGroup.getCheckedRadioButtonId());
                if( usageRB != null && batteryReplacedRB != null && chargingRB != null){
                    // The answers are the buttons' visible text, and computeResult compares
                    // against these strings.
                    String usage = usageRB.getText().toString();
                    String batteryReplaced = batteryReplacedRB.getText().toString();
                    String charging = chargingRB.getText().toString();
                    // evaluate returns null if SignalException is thrown, and string concatenation
                    // then appends the text "null" to the log message.
                    String result = evaluate(BatteryCheckActivity.this,usage,batteryReplaced,charging);
                    String logMessage = StringDecoder.startsWith(89, "") + result;
                    Logger2.log(StringDecoder.startsWith(-45, ""),logMessage);
                    // Each answer is written into the map returned by getTestDetails, which is
                    // fetched again before every put. A LinkedHashMap keeps new keys in insertion
                    // order.
                    LinkedHashMap<String, String> properties = ServiceLocator.getInstance().getTestDetails();
                    properties.put(StringDecoder.startsWith(3, ""), usage);
                    properties = ServiceLocator.getInstance().getTestDetails();
                    properties.put(StringDecoder.startsWith(861, ""), batteryReplaced);
                    properties = ServiceLocator.getInstance().getTestDetails();
                    properties.put(StringDecryptor.indexOf("", 5), charging);
                    // The result is stored before the next screen is opened, so that screen can
                    // read it.
                    ServiceLocator.getInstance().setTestResult( result );
                    WirelessServerClient.openActivity(StringDecoder.startsWith(-54, ""), BatteryCheckActivity.this);
                }else {
                    // If any of the three groups is unanswered, only a short toast is shown, and
                    // nothing is stored or opened.
                    Toast.makeText(BatteryCheckActivity.this, R.string.battery_check_worning,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Static entry point that delegates to the given activity's computeResult. It converts a
     * SignalException into a null return value.
     */
    public static String evaluate(BatteryCheckActivity batteryCheckActivity, String usage, String batteryReplaced, String charging) {
        try {
            return batteryCheckActivity.computeResult(usage, batteryReplaced, charging);
        } catch (SignalException ie ) {

        }
        return null;
    }
}
