/*
 * Holds four independent boolean switches numbered 2 to 5, all false until set. The getters keep
 * the "is" field names while the setters drop the prefix, for example isSwitch3 and setSwitch3.
 */
package com.base.common.bean;

public class SystemInitBean {
    private boolean isSwitch2;
    private boolean isSwitch3;
    private boolean isSwitch4;
    private boolean isSwitch5;

    public boolean isSwitch2() {
        return isSwitch2;
    }

    public void setSwitch2(boolean switch2) {
        isSwitch2 = switch2;
    }

    public boolean isSwitch3() {
        return isSwitch3;
    }

    public void setSwitch3(boolean switch3) {
        isSwitch3 = switch3;
    }

    public boolean isSwitch4() {
        return isSwitch4;
    }

    public void setSwitch4(boolean switch4) {
        isSwitch4 = switch4;
    }

    public boolean isSwitch5() {
        return isSwitch5;
    }

    public void setSwitch5(boolean switch5) {
        isSwitch5 = switch5;
    }
}
