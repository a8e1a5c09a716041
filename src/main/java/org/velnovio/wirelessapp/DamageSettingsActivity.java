/*
 * Screen of four switches that mirror entries in the shared damage-flag map held by
 * ServiceLocator, each entry keyed by a localized title string. onCreate copies each stored flag
 * into its switch and only then attaches this activity as the listener, so onCheckedChanged writes
 * each later toggle back under the same key. The submit button picks the next screen from
 * FeatureFlags2.hasSingleItem().
 */
package org.velnovio.wirelessapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

import org.velnovio.mobilediagnostics.R;

public class DamageSettingsActivity extends BaseTestActivity implements CompoundButton.OnCheckedChangeListener {

    private Switch displaySwitch, physicalSwitch, liquidSwitch, chargeSwitch;

    /**
     * Overridden without calling super, so the back key does nothing here and the screen is left
     * through the submit button.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public String getTestTitle() {
        // Falls back to null when the title lookup throws WirelessStateException6.
        try {
            return getResources().getString(R.string.phy_dam_tool_name);
        } catch (final WirelessStateException6 f) {
            return null;
        }
    }

    @Override
    public boolean isRootScreen() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_physical_damage_summary;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        displaySwitch = findViewById(R.id.display_switch);
        // Switches are set before the listeners are attached further down, so these initial values
        // do not fire onCheckedChanged and are not written back to the map.
        displaySwitch.setChecked(ServiceLocator.getInstance().getDamageFlags().get(getResources().getString(R.string.display_damage_title)));
        physicalSwitch = findViewById(R.id.physical_switch);
        physicalSwitch.setChecked(ServiceLocator.getInstance().getDamageFlags().get(getResources().getString(R.string.physical_damage_title)));
        liquidSwitch = findViewById(R.id.liquid_switch);
        liquidSwitch.setChecked(ServiceLocator.getInstance().getDamageFlags().get(getResources().getString(R.string.liquid_damage_title)));
        chargeSwitch = findViewById(R.id.charge_switch);
        chargeSwitch.setChecked(ServiceLocator.getInstance().getDamageFlags().get(getResources().getString(R.string.device_charge_title)));

        displaySwitch.setOnCheckedChangeListener(this);
        physicalSwitch.setOnCheckedChangeListener(this);
        liquidSwitch.setOnCheckedChangeListener(this);
        chargeSwitch.setOnCheckedChangeListener(this);

        final Button mSubmitButton = findViewById(R.id.submit_button);
        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // With a single item, the manufacturer is taken from the first scan result and
                // stored in ServiceLocator, then HomeActivity is opened; otherwise navigation is
                // handed to WirelessServerClient.openActivity.
                if (FeatureFlags2.hasSingleItem()) {
                    ServiceLocator.getInstance().setManufacturer((WifiSessionState.getInstance().getScanResults().get(0).getManufacturer()));
                    final Intent intent = new Intent(DamageSettingsActivity.this, HomeActivity.class);
                    startActivity(intent);
                } else {
                    WirelessServerClient.openActivity((StringDecoder.startsWith(4, "")), DamageSettingsActivity.this);
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        switch (buttonView.getId()) {
            // Keys are the same resource strings read in onCreate, so they follow the current
            // locale; any id other than the four switches is ignored.
            case R.id.display_switch:
                ServiceLocator.getInstance().getDamageFlags().put((getResources().getString(R.string.display_damage_title)), isChecked);
                break;
            case R.id.physical_switch:
                ServiceLocator.getInstance().getDamageFlags().put((getResources().getString(R.string.physical_damage_title)), isChecked);
                break;
            case R.id.liquid_switch:
                ServiceLocator.getInstance().getDamageFlags().put((getResources().getString(R.string.liquid_damage_title)), isChecked);
                break;
            case R.id.charge_switch:
                ServiceLocator.getInstance().getDamageFlags().put((getResources().getString(R.string.device_charge_title)), isChecked);
                break;

            default:
                break;
        }
    }

}
