package com.base.common.base;

import android.os.Parcel;

/**
 * The server's answer envelope: code 200 with data, or another code with a message.
 */
public class BaseBean {
    private int code;
    private String message;

    public BaseBean() {
    }

    protected BaseBean(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
