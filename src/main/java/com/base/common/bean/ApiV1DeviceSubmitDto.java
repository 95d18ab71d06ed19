/*
 * Plain mutable request body for submitting a device. It holds the device fields of
 * ApiV1DeviceQueryBean.Data minus id, enableStatus, createdAt and updatedAt, so its 33 fields are
 * a subset whose names line up one to one and values can be copied across by name. It is not
 * Parcelable and has no logic; every field starts null and is filled through setters.
 */
package com.base.common.bean;

public class ApiV1DeviceSubmitDto {

    /**
     * Numeric fields are boxed, so an unset value stays null rather than 0.
     */
    private Integer groupId;
    private String modelName;
    private String deviceCode;
    private String cpuModel;
    private String kernelVersion;
    private Integer deviceType;
    /**
     * An Integer as in the query record, not a boolean; no values are interpreted here.
     */
    private Integer isNotCreateMultipleSystems;
    /**
     * Count/sectors pairs follow the same order and naming as the query record; nothing checks
     * that a count agrees with its sectors string.
     */
    private Integer custNumber;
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
     * Returns null until setGroupId is called.
     */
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

    public Integer getIsNotCreateMultipleSystems() {
        return isNotCreateMultipleSystems;
    }

    public void setIsNotCreateMultipleSystems(Integer isNotCreateMultipleSystems) {
        this.isNotCreateMultipleSystems = isNotCreateMultipleSystems;
    }

    /**
     * Accessors from here to the end are pass-throughs with no validation, defaulting or copying,
     * so null and negative values go through unchanged.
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

    /**
     * The A and B variants are separate fields with no link to the plain modem pair; setting one
     * does not affect the others.
     */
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

    /**
     * The system group repeats the modem layout: a plain pair and A and B pairs, each stored
     * independently.
     */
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

    /**
     * The vendor group closes the list, matching the last fields of the query record.
     */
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

    public Integer getVendorBNumber() {
        return vendorBNumber;
    }

    public void setVendorBNumber(Integer vendorBNumber) {
        this.vendorBNumber = vendorBNumber;
    }

    public String getVendorBSectors() {
        return vendorBSectors;
    }

    /**
     * Last setter; it accepts null like every other one here.
     */
    public void setVendorBSectors(String vendorBSectors) {
        this.vendorBSectors = vendorBSectors;
    }
}
