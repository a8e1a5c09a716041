/*
 * Offers a choice between two flows through two buttons that share one click listener, which
 * dispatches on the clicked view's id. The diagnostics button hands control to
 * WirelessServerClient.openActivity with this activity. The trade-in button marks the shared
 * WifiSessionState as roaming, records and saves a step in the ServiceLocator singleton, then
 * starts HomeActivity.
 */
package org.velnovio.wirelessapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import org.velnovio.mobilediagnostics.R;

public class TradeInSelectActivity extends BaseTestActivity {

    private Button diagButton, tradeInButton;

    @Override
    public boolean isSpecialFlow() {
        return true;
    }
    /**
     * One listener serves both buttons and branches on the view id, so a new button needs its own
     * id branch here as well as a setOnClickListener call.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.diag_btn) {
                WirelessServerClient.openActivity(Integer.parseInt("0") == 0 ? StringDecryptor.indexOf("", 247) : "", TradeInSelectActivity.this);
            }
            else if(v.getId() == R.id.trade_in_btn) {
                // The roaming flag goes on the session singleton before the step is saved and
                // HomeActivity starts.
                WifiSessionState.getInstance().setRoaming(true);

                Intent intent;
                if (Integer.parseInt("0") != 0) {
                    intent = null;
                } else {

                    ServiceLocator serviceLocator = ServiceLocator.getInstance();
                    // The step is set before save is called, so the persisted state already holds
                    // the trade-in step when HomeActivity opens.
                    serviceLocator.setStep(StringDecryptor.indexOf("", 4));

                    serviceLocator = ServiceLocator.getInstance();
                    serviceLocator.save();

                    intent = new Intent(TradeInSelectActivity.this, HomeActivity.class);
                }

                startActivity(intent);
            }
        }
    };

    @Override
    public boolean isRootScreen() {
        return false;
    }

    @Override
    public String getTestTitle() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trade_in_flow_selection;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The buttons are looked up only after super.onCreate, so both ids must be in the view
        // hierarchy by then or the listener calls below fail on null.
        tradeInButton = (Button)this.findViewById(Integer.parseInt("0") != 0 ? 1 : R.id.trade_in_btn);
        diagButton =  (Button)this.findViewById(Integer.parseInt("0") != 0 ? 1 : R.id.diag_btn);

        if(Integer.parseInt("0") == 0) {
            diagButton.setOnClickListener(clickListener);
        }
        tradeInButton.setOnClickListener(clickListener);
    }

}
