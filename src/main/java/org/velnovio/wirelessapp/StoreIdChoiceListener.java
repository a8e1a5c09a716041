/*
 * Reacts to each pick in the store ID choice dialog by enabling its Submit button, appending the
 * option to the session key, and setting the store ID to the saved note plus the option.
 */
package org.velnovio.wirelessapp;

import android.content.DialogInterface;

public class StoreIdChoiceListener implements DialogInterface.OnClickListener {

    public final HomeSplashActivity2 homeActivity;

    public StoreIdChoiceListener(HomeSplashActivity2 homeSplashActivity2) {
        this.homeActivity = homeSplashActivity2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.homeActivity.storeIdDialog != null) {
            this.homeActivity.storeIdDialog.getButton(-1).setEnabled(true);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(WifiSessionState.getInstance().getSessionKey());
        sb.append(HomeSplashActivity2.getStoreIdOptions()[which]);
        WifiSessionState.getInstance().setSessionKey(sb.toString());
        StringBuilder sb2 = new StringBuilder();
        sb2.append(this.homeActivity.appPrefs.getNote());
        sb2.append("");
        sb2.append(HomeSplashActivity2.getStoreIdOptions()[which]);
        HomeSplashActivity2.setStoreId(this.homeActivity, sb2.toString());
        Logger2.log(StringDecryptor.indexOf("", 111), StringDecoder.startsWith(230, "") + HomeSplashActivity2.getStoreId(this.homeActivity));
    }
}
