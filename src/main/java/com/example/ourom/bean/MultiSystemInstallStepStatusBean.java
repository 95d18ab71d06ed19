/*
 * Records whether each of two install steps has succeeded, using two mutable flags that the
 * constructor sets and the setters change afterwards.
 */
package com.example.ourom.bean;

/**
 * 多系统安装的步骤状态记录bean
 */
public class MultiSystemInstallStepStatusBean {
    private boolean firstStepOk;
    private boolean secondStepOk;

    /**
     * Nothing links the two flags, so secondStepOk can be true while firstStepOk is false.
     */
    public MultiSystemInstallStepStatusBean(boolean firstStepOk, boolean secondStepOk) {
        this.firstStepOk = firstStepOk;
        this.secondStepOk = secondStepOk;
    }

    public boolean isFirstStepOk() {
        return firstStepOk;
    }

    public void setFirstStepOk(boolean firstStepOk) {
        this.firstStepOk = firstStepOk;
    }

    public boolean isSecondStepOk() {
        return secondStepOk;
    }

    public void setSecondStepOk(boolean secondStepOk) {
        this.secondStepOk = secondStepOk;
    }
}
