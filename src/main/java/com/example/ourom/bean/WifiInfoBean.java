/*
 * Holds three Wi-Fi text values (network name, key and security mode) in a mutable bean that can
 * also be sent through an Android Parcel. writeToParcel and the Parcel constructor move the three
 * strings in the same fixed order, and CREATOR is the entry point the platform uses to rebuild
 * instances.
 */
package com.example.ourom.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WifiInfoBean implements Parcelable {
    private String ssid;
    private String preSharedKey;
    private String securityMode;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPreSharedKey() {
        return preSharedKey;
    }

    public void setPreSharedKey(String preSharedKey) {
        this.preSharedKey = preSharedKey;
    }

    public String getSecurityMode() {
        return securityMode;
    }

    public void setSecurityMode(String securityMode) {
        this.securityMode = securityMode;
    }

    public WifiInfoBean(String ssid,String preSharedKey,String securityMode){
        this.ssid = ssid;
        this.preSharedKey = preSharedKey;
        this.securityMode = securityMode;
    }

    /**
     * Reads the strings in the order writeToParcel wrote them. The values assigned first are
     * replaced by whatever readString returns, including null.
     */
    protected WifiInfoBean(Parcel in) {
        ssid = "Unknown";
        preSharedKey = "Unknown";
        securityMode = "Unknown";
        ssid = in.readString();
        preSharedKey = in.readString();
        securityMode = in.readString();
    }

    public static final Creator<WifiInfoBean> CREATOR = new Creator<WifiInfoBean>() {
        @Override
        public WifiInfoBean createFromParcel(Parcel in) {
            return new WifiInfoBean(in);
        }

        @Override
        public WifiInfoBean[] newArray(int size) {
            return new WifiInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ssid);
        dest.writeString(preSharedKey);
        dest.writeString(securityMode);
    }

}
