/*
 * Holds a device name, a device type, a flag, and for each partition group (system, cust, vendor,
 * super, userdata, modem, metadata) an int count paired with a sector string, with separate A and
 * B copies for system, vendor and modem. It implements Parcelable so the whole set can be carried
 * between Android components. writeToParcel writes the fields in a fixed sequence, and the
 * protected Parcel constructor reads them back in exactly that sequence. CREATOR calls that
 * constructor when the platform rebuilds the object. Nothing here parses, checks or relates the
 * values: each getter returns whatever was last set or unparcelled.
 */
package com.base.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is independent storage. No method keeps a count consistent with its sector string,
 * or the plain system, vendor and modem pairs consistent with their A and B copies.
 */
public class SectorsCheckInfoBean implements Parcelable {

    /**
     * Written first and read first, so it anchors the order of the parcel layout.
     */
    private String device;

    /**
     * Each group uses the same pair shape: an int that defaults to 0 and a String that defaults to
     * null until a setter or the Parcel constructor fills it.
     */
    private int systemNumber;
    private String systemSectors;

    /**
     * The A and B slot values are stored and serialized separately from the plain system pair, so
     * setting one leaves the others unchanged.
     */
    private int systemANumber;
    private String systemASectors;
    private int systemBNumber;
    private String systemBSectors;

    private int custNumber;
    private String custSectors;

    private int vendorNumber;
    private String vendorSectors;
    private int vendorANumber;
    private String vendorASectors;
    private int vendorBNumber;
    private String vendorBSectors;

    /**
     * Super and userdata each have a single pair with no A/B variants, unlike system, vendor and
     * modem.
     */
    private int superNumber;
    private String superSectors;

    private int userdataNumber;
    private String userdataSectors;

    private int modemNumber;
    private String modemSectors;
    private int modemANumber;
    private String modemASectors;
    private int modemBNumber;
    private String modemBSectors;

    /**
     * Last of the count/sector pairs in both the write and the read sequence.
     */
    private int metadataNumber;
    private String metadataSectors;//扇区数

    /**
     * Defaults to false. It travels through the parcel as one byte rather than as an int like the
     * counts.
     */
    private boolean isNotCreateMultipleSystems;//是否不创建多个系统
    private String deviceType;

    /**
     * Leaves every count at 0, every string at null and the flag false. Callers then fill it
     * through setters, while the parcel path uses the protected constructor instead.
     */
    public SectorsCheckInfoBean() {
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public int getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(int systemNumber) {
        this.systemNumber = systemNumber;
    }

    public String getSystemSectors() {
        return systemSectors;
    }

    public void setSystemSectors(String systemSectors) {
        this.systemSectors = systemSectors;
    }

    public int getSystemANumber() {
        return systemANumber;
    }

    public void setSystemANumber(int systemANumber) {
        this.systemANumber = systemANumber;
    }

    public String getSystemASectors() {
        return systemASectors;
    }

    public void setSystemASectors(String systemASectors) {
        this.systemASectors = systemASectors;
    }

    public int getSystemBNumber() {
        return systemBNumber;
    }

    public void setSystemBNumber(int systemBNumber) {
        this.systemBNumber = systemBNumber;
    }

    public String getSystemBSectors() {
        return systemBSectors;
    }

    public void setSystemBSectors(String systemBSectors) {
        this.systemBSectors = systemBSectors;
    }

    public int getCustNumber() {
        return custNumber;
    }

    public void setCustNumber(int custNumber) {
        this.custNumber = custNumber;
    }

    public String getCustSectors() {
        return custSectors;
    }

    public void setCustSectors(String custSectors) {
        this.custSectors = custSectors;
    }

    public int getVendorNumber() {
        return vendorNumber;
    }

    public void setVendorNumber(int vendorNumber) {
        this.vendorNumber = vendorNumber;
    }

    public String getVendorSectors() {
        return vendorSectors;
    }

    public void setVendorSectors(String vendorSectors) {
        this.vendorSectors = vendorSectors;
    }

    public int getVendorANumber() {
        return vendorANumber;
    }

    public void setVendorANumber(int vendorANumber) {
        this.vendorANumber = vendorANumber;
    }

    public String getVendorASectors() {
        return vendorASectors;
    }

    public void setVendorASectors(String vendorASectors) {
        this.vendorASectors = vendorASectors;
    }

    public int getVendorBNumber() {
        return vendorBNumber;
    }

    public void setVendorBNumber(int vendorBNumber) {
        this.vendorBNumber = vendorBNumber;
    }

    public String getVendorBSectors() {
        return vendorBSectors;
    }

    public void setVendorBSectors(String vendorBSectors) {
        this.vendorBSectors = vendorBSectors;
    }

    public int getSuperNumber() {
        return superNumber;
    }

    public void setSuperNumber(int superNumber) {
        this.superNumber = superNumber;
    }

    public String getSuperSectors() {
        return superSectors;
    }

    public void setSuperSectors(String superSectors) {
        this.superSectors = superSectors;
    }

    public int getUserdataNumber() {
        return userdataNumber;
    }

    public void setUserdataNumber(int userdataNumber) {
        this.userdataNumber = userdataNumber;
    }

    public String getUserdataSectors() {
        return userdataSectors;
    }

    public void setUserdataSectors(String userdataSectors) {
        this.userdataSectors = userdataSectors;
    }

    public int getModemNumber() {
        return modemNumber;
    }

    public void setModemNumber(int modemNumber) {
        this.modemNumber = modemNumber;
    }

    public String getModemSectors() {
        return modemSectors;
    }

    public void setModemSectors(String modemSectors) {
        this.modemSectors = modemSectors;
    }

    public int getModemANumber() {
        return modemANumber;
    }

    public void setModemANumber(int modemANumber) {
        this.modemANumber = modemANumber;
    }

    public String getModemASectors() {
        return modemASectors;
    }

    public void setModemASectors(String modemASectors) {
        this.modemASectors = modemASectors;
    }

    public int getModemBNumber() {
        return modemBNumber;
    }

    public void setModemBNumber(int modemBNumber) {
        this.modemBNumber = modemBNumber;
    }

    public String getModemBSectors() {
        return modemBSectors;
    }

    public void setModemBSectors(String modemBSectors) {
        this.modemBSectors = modemBSectors;
    }

    public int getMetadataNumber() {
        return metadataNumber;
    }

    public void setMetadataNumber(int metadataNumber) {
        this.metadataNumber = metadataNumber;
    }

    public String getMetadataSectors() {
        return metadataSectors;
    }

    public void setMetadataSectors(String metadataSectors) {
        this.metadataSectors = metadataSectors;
    }

    /**
     * The getter keeps the field's name, but the matching setter drops the "is" prefix, so a
     * search for the setter must use setNotCreateMultipleSystems.
     */
    public boolean isNotCreateMultipleSystems() {
        return isNotCreateMultipleSystems;
    }

    public void setNotCreateMultipleSystems(boolean notCreateMultipleSystems) {
        isNotCreateMultipleSystems = notCreateMultipleSystems;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are among the written fields, which are
        // all strings, ints and one byte.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is the parcel format. Adding, removing or reordering a line here
        // needs the same change at the same position in the Parcel constructor. Otherwise every
        // later read picks up the wrong value. For example, an int read where a String was written
        // shifts all following fields. Null strings are written as such and read back as null.
        dest.writeString(this.device);
        dest.writeInt(this.systemNumber);
        dest.writeString(this.systemSectors);
        dest.writeInt(this.systemANumber);
        dest.writeString(this.systemASectors);
        dest.writeInt(this.systemBNumber);
        dest.writeString(this.systemBSectors);
        dest.writeInt(this.custNumber);
        dest.writeString(this.custSectors);
        dest.writeInt(this.vendorNumber);
        dest.writeString(this.vendorSectors);
        dest.writeInt(this.vendorANumber);
        dest.writeString(this.vendorASectors);
        dest.writeInt(this.vendorBNumber);
        dest.writeString(this.vendorBSectors);
        dest.writeInt(this.superNumber);
        dest.writeString(this.superSectors);
        dest.writeInt(this.userdataNumber);
        dest.writeString(this.userdataSectors);
        dest.writeInt(this.modemNumber);
        dest.writeString(this.modemSectors);
        dest.writeInt(this.modemANumber);
        dest.writeString(this.modemASectors);
        dest.writeInt(this.modemBNumber);
        dest.writeString(this.modemBSectors);
        dest.writeInt(this.metadataNumber);
        dest.writeString(this.metadataSectors);
        // Encodes the boolean as byte 1 for true and byte 0 for false.
        dest.writeByte(this.isNotCreateMultipleSystems ? (byte) 1 : (byte) 0);
        dest.writeString(this.deviceType);
    }

    /**
     * Mirrors writeToParcel one call per field, in the same order with the same types, and
     * consumes the parcel from its current position.
     */
    protected SectorsCheckInfoBean(Parcel in) {
        this.device = in.readString();
        this.systemNumber = in.readInt();
        this.systemSectors = in.readString();
        this.systemANumber = in.readInt();
        this.systemASectors = in.readString();
        this.systemBNumber = in.readInt();
        this.systemBSectors = in.readString();
        this.custNumber = in.readInt();
        this.custSectors = in.readString();
        this.vendorNumber = in.readInt();
        this.vendorSectors = in.readString();
        this.vendorANumber = in.readInt();
        this.vendorASectors = in.readString();
        this.vendorBNumber = in.readInt();
        this.vendorBSectors = in.readString();
        this.superNumber = in.readInt();
        this.superSectors = in.readString();
        this.userdataNumber = in.readInt();
        this.userdataSectors = in.readString();
        this.modemNumber = in.readInt();
        this.modemSectors = in.readString();
        this.modemANumber = in.readInt();
        this.modemASectors = in.readString();
        this.modemBNumber = in.readInt();
        this.modemBSectors = in.readString();
        this.metadataNumber = in.readInt();
        this.metadataSectors = in.readString();
        // Any nonzero byte becomes true, so the 1/0 encoding above round-trips exactly.
        this.isNotCreateMultipleSystems = in.readByte() != 0;
        this.deviceType = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances, so
     * renaming it or making it non-static breaks unparcelling.
     */
    public static final Parcelable.Creator<SectorsCheckInfoBean> CREATOR = new Parcelable.Creator<SectorsCheckInfoBean>() {
        @Override
        public SectorsCheckInfoBean createFromParcel(Parcel source) {
            return new SectorsCheckInfoBean(source);
        }

        @Override
        public SectorsCheckInfoBean[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null; the platform
            // fills them afterwards.
            return new SectorsCheckInfoBean[size];
        }
    };
}
