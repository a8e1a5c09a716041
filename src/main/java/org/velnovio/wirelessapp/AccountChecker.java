package org.velnovio.wirelessapp;

import android.accounts.Account;
import android.accounts.AccountManager;

public class AccountChecker {

    public ServiceStatus buildAccountResult() {
        ServiceStatus _ss = new ServiceStatus();
        String _ph;
        if (DeviceUtils.hasAppPermission(StringDecoder.decode("", -73))) {
            AccountManager _am = AccountManager.get(WirelessApplication.getAppContext());
            Account[] _al = _am.getAccountsByType(KeyedStringDecoder.decode(2597, ""));
            if (_al.length > 0) {
                DeviceUtils.log(StringDecoder.decode("", 3), KeyedStringDecoder.decode(39, ""), null, 3);
                _ss.setLevel(1);
                _ph = StringDecoder.decode("", 5);
            } else {
                _ss.setLevel(0);
                _ph = StringDecoder.decode("", 21);
            }
        } else {
            DeviceUtils.log(KeyedStringDecoder.decode(135, ""), StringDecoder.decode("", 1701), null, 3);
            _ss.setLevel(6);
            _ph = StringDecoder.decode("", 2745);
        }
        _ss.setName(_ph);
        return _ss;
    }
}
