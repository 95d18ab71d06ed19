/*
 * Describes one partition row: two flags, whether it is selected and whether it is a logical
 * partition, plus number, name, two codes, start, end, sectors and size. All of these except the
 * flags are kept as strings. The class does no conversion, validation or arithmetic, so every
 * value is returned exactly as it was set.
 */
package com.base.common.bean;

public class SectorsInfoBean {
    /**
     * Defaults to false. As with isLogicPartition, the setter drops the "is" prefix while the
     * getter keeps it.
     */
    private boolean isSelected;
    private boolean isLogicPartition;
    private String sectorsNumber;
    private String sectorsName;

    private String sectorsCode1;
    private String sectorsCode2;

    /**
     * Start, end and sectors are separate strings. Nothing here derives one from another, so a
     * caller changing start or end must update sectors or size itself if they should agree.
     */
    private String sectorsStart;
    private String sectorsEnd;
    private String sectors;

    /**
     * Stored text only, with no unit or format enforced by this class.
     */
    private String sectorsSize;



    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isLogicPartition() {
        return isLogicPartition;
    }

    public void setLogicPartition(boolean logicPartition) {
        isLogicPartition = logicPartition;
    }

    public String getSectorsNumber() {
        return sectorsNumber;
    }

    public void setSectorsNumber(String sectorsNumber) {
        this.sectorsNumber = sectorsNumber;
    }

    public String getSectorsName() {
        return sectorsName;
    }

    public void setSectorsName(String sectorsName) {
        this.sectorsName = sectorsName;
    }

    public String getSectorsCode1() {
        return sectorsCode1;
    }

    public void setSectorsCode1(String sectorsCode1) {
        this.sectorsCode1 = sectorsCode1;
    }

    public String getSectorsCode2() {
        return sectorsCode2;
    }

    public void setSectorsCode2(String sectorsCode2) {
        this.sectorsCode2 = sectorsCode2;
    }

    public String getSectorsStart() {
        return sectorsStart;
    }

    public void setSectorsStart(String sectorsStart) {
        this.sectorsStart = sectorsStart;
    }

    public String getSectorsEnd() {
        return sectorsEnd;
    }

    public void setSectorsEnd(String sectorsEnd) {
        this.sectorsEnd = sectorsEnd;
    }

    public String getSectors() {
        return sectors;
    }

    public void setSectors(String sectors) {
        this.sectors = sectors;
    }

    public String getSectorsSize() {
        return sectorsSize;
    }

    public void setSectorsSize(String sectorsSize) {
        this.sectorsSize = sectorsSize;
    }
}
