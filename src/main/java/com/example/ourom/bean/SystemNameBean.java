package com.example.ourom.bean;

/**
 * Names of systems 1 to 5 (slots 0 to 4), stored as JSON in /mnt/rtempi/systemName/systemName.txt.
 */
public class SystemNameBean {
    private String system0Name;
    private String system1Name;
    private String system2Name;
    private String system3Name;
    private String system4Name;

    public String getSystem0Name() {
        return system0Name;
    }

    public void setSystem0Name(String system0Name) {
        this.system0Name = system0Name;
    }

    public String getSystem1Name() {
        return system1Name;
    }

    public void setSystem1Name(String system1Name) {
        this.system1Name = system1Name;
    }

    public String getSystem2Name() {
        return system2Name;
    }

    public void setSystem2Name(String system2Name) {
        this.system2Name = system2Name;
    }

    public String getSystem3Name() {
        return system3Name;
    }

    public void setSystem3Name(String system3Name) {
        this.system3Name = system3Name;
    }

    public String getSystem4Name() {
        return system4Name;
    }

    public void setSystem4Name(String system4Name) {
        this.system4Name = system4Name;
    }
}
