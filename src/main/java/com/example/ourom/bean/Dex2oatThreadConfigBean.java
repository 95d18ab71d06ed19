/*
 * Holds three thread settings as strings, where an empty string counts as default, and
 * isAllDefault reports whether all three are empty. Constructors and setters turn null into "", so
 * callers can test with isEmpty without null checks. The bean can be passed through a Parcel as
 * three strings in a fixed order.
 */
package com.example.ourom.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Dex2oatThreadConfigBean implements Parcelable {
    private String imageThreads;
    private String bootThreads;
    private String postBootThreads;

    /**
     * Delegates to the three-argument constructor, so a new bean starts with all three values
     * empty and isAllDefault returns true.
     */
    public Dex2oatThreadConfigBean() {
        this("", "", "");
    }

    public Dex2oatThreadConfigBean(String imageThreads, String bootThreads, String postBootThreads) {
        this.imageThreads = imageThreads == null ? "" : imageThreads;
        this.bootThreads = bootThreads == null ? "" : bootThreads;
        this.postBootThreads = postBootThreads == null ? "" : postBootThreads;
    }

    public String getImageThreads() {
        return imageThreads;
    }

    public void setImageThreads(String imageThreads) {
        this.imageThreads = imageThreads == null ? "" : imageThreads;
    }

    public String getBootThreads() {
        return bootThreads;
    }

    public void setBootThreads(String bootThreads) {
        this.bootThreads = bootThreads == null ? "" : bootThreads;
    }

    public String getPostBootThreads() {
        return postBootThreads;
    }

    public void setPostBootThreads(String postBootThreads) {
        this.postBootThreads = postBootThreads == null ? "" : postBootThreads;
    }

    /**
     * For example, ("", "4", "") returns false and ("", "", "") returns true.
     */
    public boolean isAllDefault() {
        return TextUtils.isEmpty(imageThreads)
                && TextUtils.isEmpty(bootThreads)
                && TextUtils.isEmpty(postBootThreads);
    }

    /**
     * These reads skip the null-to-empty step. Values from writeToParcel are non-null whenever the
     * source bean was built through the public constructors or setters.
     */
    protected Dex2oatThreadConfigBean(Parcel in) {
        imageThreads = in.readString();
        bootThreads = in.readString();
        postBootThreads = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageThreads);
        dest.writeString(bootThreads);
        dest.writeString(postBootThreads);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Dex2oatThreadConfigBean> CREATOR = new Creator<Dex2oatThreadConfigBean>() {
        @Override
        public Dex2oatThreadConfigBean createFromParcel(Parcel in) {
            return new Dex2oatThreadConfigBean(in);
        }

        @Override
        public Dex2oatThreadConfigBean[] newArray(int size) {
            return new Dex2oatThreadConfigBean[size];
        }
    };
}
