package org.velnovio.wirelessapp;

public class WifiCredential {
    private String password;
    private String ssid;
    private boolean hidden;

    public String getSsid() {
        return ssid;
    }

    public void setPassword(String pword){
        try {
            password = pword;
        }catch(SocketFailureException re){

        }
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public String toString() {
        return ssid;
    }

    public void setSsid(String sid){
        try {
            ssid = sid;
        }catch(SocketFailureException re){

        }
    }

    public void setHidden(boolean b){
        try {
            hidden = b;
        }catch(SocketFailureException re){

        }
    }

    public String getPassword() {
        return password;
    }
}
