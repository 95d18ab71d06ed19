/*
 * Response model for a device query: it extends BaseBean with a list of Data records, each
 * describing one device by identifiers, hardware strings, status codes and thirteen named groups
 * that each pair an Integer count with a sectors string. Data is Parcelable so a record can be
 * passed in an Intent or Bundle; its Parcel constructor and writeToParcel walk the same 37 fields
 * in the same order, and CREATOR connects the two. Numeric fields are boxed and go through
 * writeValue/readValue so null survives the round trip, while strings use writeString/readString.
 */
package com.base.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.base.common.base.BaseBean;

import java.util.List;

public class ApiV1DeviceQueryBean extends BaseBean {


    /**
     * No initializer, so getData returns null until setData runs; callers iterating it must check.
     */
    private List<Data> data;


    public List<Data> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getData.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }
    /**
     * One device record. The Parcel layout is positional with no field names, so the constructor
     * and writeToParcel must list fields in identical order; a new field has to be added at the
     * same position in both.
     */
    public static class Data implements Parcelable{

        /**
         * Boxed Long rather than long so an absent id stays null instead of 0; the same holds for
         * every Integer field below.
         */
        private Long id;
        private Integer groupId;
        private String modelName;
        private String deviceCode;
        private String cpuModel;
        private String kernelVersion;
        private Integer deviceType;
        /**
         * Kept as an Integer, not a boolean; the code here gives its values no meaning and only
         * carries them.
         */
        private Integer isNotCreateMultipleSystems;
        private Integer enableStatus;
        private Integer custNumber;
        /**
         * Each xxxNumber Integer is followed by a matching xxxSectors String; the two are set
         * independently, so nothing here keeps a count consistent with its sectors string.
         */
        private String custSectors;
        private Integer metadataNumber;
        private String metadataSectors;
        private Integer modemNumber;
        private String modemSectors;
        private Integer modemANumber;
        private String modemASectors;
        private Integer modemBNumber;
        private String modemBSectors;
        private Integer superNumber;
        private String superSectors;
        private Integer systemNumber;
        private String systemSectors;
        private Integer systemANumber;
        private String systemASectors;
        private Integer systemBNumber;
        private String systemBSectors;
        private Integer userdataNumber;
        private String userdataSectors;
        private Integer vendorNumber;
        private String vendorSectors;
        private Integer vendorANumber;
        private String vendorASectors;
        private Integer vendorBNumber;
        private String vendorBSectors;
        /**
         * createdAt and updatedAt are kept as raw strings; nothing in this class parses or checks
         * them.
         */
        private String createdAt;
        private String updatedAt;

        // 默认构造函数
        public Data() {
        }

        // 从 Parcel 中读取数据
        protected Data(Parcel in) {
            // readValue takes a class loader argument; Data's own loader is fetched once and
            // reused for every boxed field.
            ClassLoader objClassLoader = Data.class.getClassLoader();
            // readValue reads a type tag and then the value, returning null when writeValue stored
            // null; the cast restores the boxed type and would throw ClassCastException if the
            // written type differed.
            id = (Long) in.readValue(objClassLoader);
            groupId = (Integer) in.readValue(objClassLoader);
            // readString returns null when writeString wrote null, so absent strings round-trip
            // too.
            modelName = in.readString();
            deviceCode = in.readString();
            cpuModel = in.readString();
            kernelVersion = in.readString();
            deviceType = (Integer) in.readValue(objClassLoader);
            isNotCreateMultipleSystems = (Integer) in.readValue(objClassLoader);
            enableStatus = (Integer) in.readValue(objClassLoader);
            custNumber = (Integer) in.readValue(objClassLoader);
            custSectors = in.readString();
            metadataNumber = (Integer) in.readValue(objClassLoader);
            metadataSectors = in.readString();
            modemNumber = (Integer) in.readValue(objClassLoader);
            modemSectors = in.readString();
            modemANumber = (Integer) in.readValue(objClassLoader);
            modemASectors = in.readString();
            modemBNumber = (Integer) in.readValue(objClassLoader);
            modemBSectors = in.readString();
            superNumber = (Integer) in.readValue(objClassLoader);
            superSectors = in.readString();
            systemNumber = (Integer) in.readValue(objClassLoader);
            systemSectors = in.readString();
            systemANumber = (Integer) in.readValue(objClassLoader);
            systemASectors = in.readString();
            systemBNumber = (Integer) in.readValue(objClassLoader);
            systemBSectors = in.readString();
            userdataNumber = (Integer) in.readValue(objClassLoader);
            userdataSectors = in.readString();
            vendorNumber = (Integer) in.readValue(objClassLoader);
            vendorSectors = in.readString();
            vendorANumber = (Integer) in.readValue(objClassLoader);
            vendorASectors = in.readString();
            vendorBNumber = (Integer) in.readValue(objClassLoader);
            vendorBSectors = in.readString();
            // Final two reads; the stream ends here, matching the last two writes in
            // writeToParcel.
            createdAt = in.readString();
            updatedAt = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue prefixes a type tag, which lets null boxed numbers round-trip; writeLong
            // or writeInt would unbox and throw NullPointerException on a null field.
            dest.writeValue(id);
            dest.writeValue(groupId);
            // Strings are written directly, and writeString accepts null.
            dest.writeString(modelName);
            dest.writeString(deviceCode);
            dest.writeString(cpuModel);
            dest.writeString(kernelVersion);
            dest.writeValue(deviceType);
            dest.writeValue(isNotCreateMultipleSystems);
            dest.writeValue(enableStatus);
            dest.writeValue(custNumber);
            dest.writeString(custSectors);
            dest.writeValue(metadataNumber);
            dest.writeString(metadataSectors);
            dest.writeValue(modemNumber);
            dest.writeString(modemSectors);
            dest.writeValue(modemANumber);
            dest.writeString(modemASectors);
            dest.writeValue(modemBNumber);
            dest.writeString(modemBSectors);
            dest.writeValue(superNumber);
            dest.writeString(superSectors);
            dest.writeValue(systemNumber);
            dest.writeString(systemSectors);
            dest.writeValue(systemANumber);
            dest.writeString(systemASectors);
            dest.writeValue(systemBNumber);
            dest.writeString(systemBSectors);
            dest.writeValue(userdataNumber);
            dest.writeString(userdataSectors);
            dest.writeValue(vendorNumber);
            dest.writeString(vendorSectors);
            dest.writeValue(vendorANumber);
            dest.writeString(vendorASectors);
            dest.writeValue(vendorBNumber);
            dest.writeString(vendorBSectors);
            // Everything written from the top down to here mirrors the Parcel constructor exactly;
            // the flags argument is not used because no field is itself Parcelable.
            dest.writeString(createdAt);
            dest.writeString(updatedAt);
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets Parcel, Bundle and Intent readers rebuild Data through the Parcel constructor;
         * newArray serves typed array creation.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
        /**
         * Returns null when no id was set or parcelled, so unboxing it into a long throws
         * NullPointerException.
         */
        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Integer getGroupId() {
            return groupId;
        }

        public void setGroupId(Integer groupId) {
            this.groupId = groupId;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public String getCpuModel() {
            return cpuModel;
        }

        public void setCpuModel(String cpuModel) {
            this.cpuModel = cpuModel;
        }

        public String getKernelVersion() {
            return kernelVersion;
        }

        public void setKernelVersion(String kernelVersion) {
            this.kernelVersion = kernelVersion;
        }

        public Integer getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(Integer deviceType) {
            this.deviceType = deviceType;
        }

        /**
         * Returns the raw Integer as stored; no conversion to a flag happens here.
         */
        public Integer getIsNotCreateMultipleSystems() {
            return isNotCreateMultipleSystems;
        }

        public void setIsNotCreateMultipleSystems(Integer isNotCreateMultipleSystems) {
            this.isNotCreateMultipleSystems = isNotCreateMultipleSystems;
        }

        /**
         * May be null like the other boxed fields; callers comparing it with an int must check
         * first.
         */
        public Integer getEnableStatus() {
            return enableStatus;
        }

        public void setEnableStatus(Integer enableStatus) {
            this.enableStatus = enableStatus;
        }
        /**
         * The count and sectors accessors below return and store values untouched, and either half
         * of a pair can be null independently of the other.
         */
        public Integer getCustNumber() {
            return custNumber;
        }

        public void setCustNumber(Integer custNumber) {
            this.custNumber = custNumber;
        }

        public String getCustSectors() {
            return custSectors;
        }

        public void setCustSectors(String custSectors) {
            this.custSectors = custSectors;
        }

        public Integer getMetadataNumber() {
            return metadataNumber;
        }

        public void setMetadataNumber(Integer metadataNumber) {
            this.metadataNumber = metadataNumber;
        }

        public String getMetadataSectors() {
            return metadataSectors;
        }

        public void setMetadataSectors(String metadataSectors) {
            this.metadataSectors = metadataSectors;
        }

        public Integer getModemNumber() {
            return modemNumber;
        }

        public void setModemNumber(Integer modemNumber) {
            this.modemNumber = modemNumber;
        }

        public String getModemSectors() {
            return modemSectors;
        }

        public void setModemSectors(String modemSectors) {
            this.modemSectors = modemSectors;
        }

        public Integer getModemANumber() {
            return modemANumber;
        }

        public void setModemANumber(Integer modemANumber) {
            this.modemANumber = modemANumber;
        }

        public String getModemASectors() {
            return modemASectors;
        }

        public void setModemASectors(String modemASectors) {
            this.modemASectors = modemASectors;
        }

        /**
         * The A and B variants are separate fields with no link to the plain modem pair; setting
         * one never changes the others.
         */
        public Integer getModemBNumber() {
            return modemBNumber;
        }

        public void setModemBNumber(Integer modemBNumber) {
            this.modemBNumber = modemBNumber;
        }

        public String getModemBSectors() {
            return modemBSectors;
        }

        public void setModemBSectors(String modemBSectors) {
            this.modemBSectors = modemBSectors;
        }

        public Integer getSuperNumber() {
            return superNumber;
        }

        public void setSuperNumber(Integer superNumber) {
            this.superNumber = superNumber;
        }

        public String getSuperSectors() {
            return superSectors;
        }

        public void setSuperSectors(String superSectors) {
            this.superSectors = superSectors;
        }

        public Integer getSystemNumber() {
            return systemNumber;
        }

        public void setSystemNumber(Integer systemNumber) {
            this.systemNumber = systemNumber;
        }

        public String getSystemSectors() {
            return systemSectors;
        }

        public void setSystemSectors(String systemSectors) {
            this.systemSectors = systemSectors;
        }

        public Integer getSystemANumber() {
            return systemANumber;
        }

        public void setSystemANumber(Integer systemANumber) {
            this.systemANumber = systemANumber;
        }

        public String getSystemASectors() {
            return systemASectors;
        }

        public void setSystemASectors(String systemASectors) {
            this.systemASectors = systemASectors;
        }

        /**
         * Same pass-through pattern for the system group: plain, A and B variants each hold their
         * own count and sectors string.
         */
        public Integer getSystemBNumber() {
            return systemBNumber;
        }

        public void setSystemBNumber(Integer systemBNumber) {
            this.systemBNumber = systemBNumber;
        }

        public String getSystemBSectors() {
            return systemBSectors;
        }

        public void setSystemBSectors(String systemBSectors) {
            this.systemBSectors = systemBSectors;
        }

        public Integer getUserdataNumber() {
            return userdataNumber;
        }

        public void setUserdataNumber(Integer userdataNumber) {
            this.userdataNumber = userdataNumber;
        }

        public String getUserdataSectors() {
            return userdataSectors;
        }

        public void setUserdataSectors(String userdataSectors) {
            this.userdataSectors = userdataSectors;
        }

        public Integer getVendorNumber() {
            return vendorNumber;
        }

        public void setVendorNumber(Integer vendorNumber) {
            this.vendorNumber = vendorNumber;
        }

        public String getVendorSectors() {
            return vendorSectors;
        }

        public void setVendorSectors(String vendorSectors) {
            this.vendorSectors = vendorSectors;
        }

        public Integer getVendorANumber() {
            return vendorANumber;
        }

        public void setVendorANumber(Integer vendorANumber) {
            this.vendorANumber = vendorANumber;
        }

        public String getVendorASectors() {
            return vendorASectors;
        }

        public void setVendorASectors(String vendorASectors) {
            this.vendorASectors = vendorASectors;
        }

        /**
         * The vendor B pair is the last group, matching the final Number/Sectors reads and writes
         * in the Parcel code.
         */
        public Integer getVendorBNumber() {
            return vendorBNumber;
        }

        public void setVendorBNumber(Integer vendorBNumber) {
            this.vendorBNumber = vendorBNumber;
        }

        public String getVendorBSectors() {
            return vendorBSectors;
        }

        public void setVendorBSectors(String vendorBSectors) {
            this.vendorBSectors = vendorBSectors;
        }

        /**
         * Returned as stored, with no parsing or format check.
         */
        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        /**
         * No validation; any string or null is accepted and parcelled as is.
         */
        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }
    }
}
