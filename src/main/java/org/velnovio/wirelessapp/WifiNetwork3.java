/*
 * Serializable holder for four network strings: ssid, password, bssid and security. Each setter
 * stores its argument without checks, so null is kept as is.
 */
package org.velnovio.wirelessapp;

import java.io.Serializable;

public class WifiNetwork3 implements Serializable {

    /**
     * A fixed version id lets instances that were serialized earlier still be read after
     * compatible changes to the class.
     */
    private static final long serialVersionUID = 1;

    private String ssid;
    private String password;
    private String bssid;
	private String security;

    public void setBssid(String bssid){
		try {
			this.bssid = bssid;
		}
		catch (PermissionException ex){}
	}

	public void setSecurity(String security){
		try {
			this.security = security;
		}
		catch (PermissionException ex){}
	}

    public String getSsid() {
        return ssid;
    }

    public void setPassword(String password){
		try {
			this.password = password;
		}
		catch (PermissionException ex){}
	}

    public String getPassword() {
        return password;
    }

    public String getBssid() {
        return bssid;
    }

    public void setSsid(String ssid){
		try {
			this.ssid = ssid;
		}
		catch (PermissionException ex){}
	}

    public String getSecurity() {
        return security;
    }
}
