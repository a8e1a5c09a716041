/*
 * Runs a four-screen yes/no checklist covering display damage, other physical damage, liquid
 * damage and charging, with one activity instance per screen. onCreate binds the views, reads the
 * step number from the launching intent (default 1) and fills in the title, question, description
 * and picture for that step. A Yes or No tap stores true or false in the shared answers map under
 * the screen's title. advanceStep then starts a new instance for the next step, or opens
 * DamageSettingsActivity after step 4.
 */
package org.velnovio.wirelessapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.velnovio.mobilediagnostics.R;

public class PhysicalDamageCheckActivity extends BaseTestActivity {
    private Button yesButton;
    private Button noButton;
    private TextView screenNumberText;
    private TextView testNameText;
    public String answer = "";
    private TextView descriptionText;
    private ImageView damageImage;
    /**
     * Title of the current step. It is shown in screenNumberText and is the key under which this
     * screen's answer is stored.
     */
    private String titleText;

    /**
     * Field initializers run when the instance is constructed, before onCreate, so this listener
     * already exists when bindViews attaches it.
     */
    private View.OnClickListener yesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String str;
            // Every Integer.parseInt(str) == 0 test in this class parses the literal "0". Each
            // guarded statement therefore always runs, and each ?: always takes its right-hand
            // branch.
            if (Integer.parseInt(str = "0") == 0)
                ServiceLocator.getInstance().getAnswers().put(getTitle(PhysicalDamageCheckActivity.this), true);
            // answer is set from StringDecryptor before proceed moves on; the No listener does the
            // same with a different argument.
            PhysicalDamageCheckActivity.this.answer = (Integer.parseInt(str) != 0 ? "" : StringDecryptor.decrypt("", 55 * 17));

            proceed(PhysicalDamageCheckActivity.this);
        }
    };

    /**
     * Fills the screen for the step number: 1 is display damage, 2 other physical damage, 3 liquid
     * damage, 4 charging. Any other number leaves titleText unchanged (null on a fresh instance)
     * and leaves the views as the layout defines them.
     */
    private void applyDamageType(int number){
        String str;
        switch (number){
            case 1:
                if (Integer.parseInt(str = "0") == 0) titleText = getResources().getString(R.string.display_damage_title);
                if (Integer.parseInt(str) == 0) testNameText.setText(getResources().getString(R.string.display_free_from_damage));
                if (Integer.parseInt(str) == 0) descriptionText.setText(getResources().getString(R.string.screen_cracked_description));
                if (Integer.parseInt(str) == 0) damageImage.setImageResource(R.drawable.damage_display);
                break;
            case 2:
                if (Integer.parseInt(str = "0") == 0)
                    titleText = getResources().getString(R.string.physical_damage_title);
                if (Integer.parseInt(str) == 0)
                        testNameText.setText(getResources().getString(R.string.free_from_other_damage));
                if (Integer.parseInt(str) == 0)
                        descriptionText.setText(getResources().getString(R.string.bent_or_cracked));
                if (Integer.parseInt(str) == 0)
                        damageImage.setImageResource(R.drawable.damage_physical);
                break;
            case 3:
                if (Integer.parseInt(str = "0") == 0) titleText = getResources().getString(R.string.liquid_damage_title);
                if (Integer.parseInt(str) == 0) testNameText.setText(getResources().getString(R.string.free_from_liquid_damage));
                if (Integer.parseInt(str) == 0)
                    descriptionText.setText(getResources().getString(R.string.check_liquid_indicator));
                if (Integer.parseInt(str) == 0) damageImage.setImageResource(R.drawable.damage_liquid);
                break;
            case 4:
                // The charging step has no description text, so the description view is hidden
                // instead of filled.
                if (Integer.parseInt(str = "0") == 0) titleText = getResources().getString(R.string.device_charge_title);
                if (Integer.parseInt(str) == 0)
                    testNameText.setText(getResources().getString(R.string.does_device_charge));

                if (Integer.parseInt(str) == 0) damageImage.setImageResource(R.drawable.damage_charge);
                if (Integer.parseInt(str) == 0) descriptionText.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        {
            // Runs for every number, including those outside 1 to 4.
            screenNumberText.setText(titleText);
        }
    }

    /**
     * Static entry point that both listeners use to move on; it only delegates to advanceStep.
     */
    public static void proceed(PhysicalDamageCheckActivity activity_) {
        activity_.advanceStep();
    }

    /**
     * Looks up the six views and attaches both listeners. applyDamageType writes to these fields,
     * so this must run first.
     */
    private void bindViews() {
        String str;
        if (Integer.parseInt(str = "0") == 0) screenNumberText =  this.findViewById(R.id.phy_dmg_screen_number);
        if (Integer.parseInt(str) == 0) testNameText =  this.findViewById(R.id.phy_dmg_test_name);
        if (Integer.parseInt(str) == 0)
            descriptionText = this.findViewById(R.id.phy_dmg_test_subtext);
        if (Integer.parseInt(str) == 0) yesButton = this.findViewById(R.id.yes_button);

        if (Integer.parseInt(str) == 0) noButton = this.findViewById(R.id.no_button);
        if (Integer.parseInt(str) == 0)
            damageImage = this.findViewById(R.id.phy_dmg_image);
        {
            if (Integer.parseInt(str) == 0) yesButton.setOnClickListener(yesListener);
        }
        {
            if (Integer.parseInt(str) == 0) noButton.setOnClickListener(noListener);
        }
    }

    /**
     * Mirror of yesListener that stores false. A ConfigException3 thrown while storing the answer
     * or moving on is caught and ignored.
     */
    private View.OnClickListener noListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                String str;
                if (Integer.parseInt(str = "0") == 0)
                    ServiceLocator.getInstance().getAnswers().put(getTitle(PhysicalDamageCheckActivity.this), false);
                if (Integer.parseInt(str) == 0)
                    PhysicalDamageCheckActivity.this.answer = (Integer.parseInt(str) != 0 ? "" : StringDecryptor.decrypt("", 55+24));
                if (Integer.parseInt(str) == 0) proceed(PhysicalDamageCheckActivity.this);
            } catch (ConfigException3 err) {}
        }
    };

    /**
     * Static accessor for titleText; both listeners use it to build the answer key.
     */
    public static String getTitle(PhysicalDamageCheckActivity physicalDamageCheckActivity) {
        return physicalDamageCheckActivity.titleText;
    }

    /**
     * Steps run from 1 to maxSteps. onCreate replaces step with the value from the intent.
     */
    private final int maxSteps = 4;
    private int step = 1;
    /**
     * Starts the next step as a new instance. Example: at step 1, step becomes 2, the extra
     * receives 2, and the post-increment then leaves this instance's step at 3. At step 4 it opens
     * DamageSettingsActivity instead.
     */
    private void advanceStep(){
        if (step < maxSteps) {
            Intent p = null; String str;
            // the next screen receives the following step number
            if (Integer.parseInt(str = "0") == 0)
                step = 1 + step;
            if (Integer.parseInt(str) == 0)
                p = new Intent(this, PhysicalDamageCheckActivity.class);
            if (Integer.parseInt(str) == 0) p.putExtra(StringDecryptor.decrypt("", 124), step++);
            if (Integer.parseInt(str) == 0) startActivity(p);
        } else {
            startActivity(new Intent(this, DamageSettingsActivity.class));
        }
    }


    @Override
    public boolean isRootScreen() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String str;if (Integer.parseInt(str = "0") == 0) bindViews();
        // Falls back to step 1 when the intent carries no step extra.
        if (Integer.parseInt(str = "0") == 0) step = (Integer.parseInt(str) != 0 ? 0 : getIntent().getIntExtra(StringDecoder.decode(13 - 49, ""), 1));
        // Runs after bindViews because it writes to the bound views.
        if (Integer.parseInt(str = "0") == 0) applyDamageType(step);
    }

    @Override
    public String getTestTitle() {
        try {
            // Returns the tool-name string resource; null is returned if ConfigException3 is
            // thrown.
            return getResources().getString(R.string.phy_dam_tool_name);
        } catch (ConfigException3 err) {
            return null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.physical_damage_check;
    }
    @Override
    public void onBackPressed() {}
}
