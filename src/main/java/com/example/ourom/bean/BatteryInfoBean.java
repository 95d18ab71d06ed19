/*
 * Plain mutable holder for one battery reading: voltage and temp as floats, currentMa and the
 * charge, health and cycle values as ints, and a charging flag. No value is checked or converted
 * here; each getter returns whatever its setter last stored.
 */
package com.example.ourom.bean;

public class BatteryInfoBean {
    private float voltage;
    private float temp;
    private int currentMa;
    private boolean charging;
    private int chargeFullDesign;
    private int chargeFull;
    /**
     * health starts at 100, while every other field starts at 0 or false until it is set.
     */
    private int health = 100;
    private int cycleCount;

    public float getVoltage() {
        return voltage;
    }

    public void setVoltage(float voltage) {
        this.voltage = voltage;
    }

    public float getTemp() {
        return temp;
    }

    public void setTemp(float temp) {
        this.temp = temp;
    }

    public int getCurrentMa() {
        return currentMa;
    }

    public void setCurrentMa(int currentMa) {
        this.currentMa = currentMa;
    }

    public boolean isCharging() {
        return charging;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }

    public int getChargeFullDesign() {
        return chargeFullDesign;
    }

    public void setChargeFullDesign(int chargeFullDesign) {
        this.chargeFullDesign = chargeFullDesign;
    }

    public int getChargeFull() {
        return chargeFull;
    }

    public void setChargeFull(int chargeFull) {
        this.chargeFull = chargeFull;
    }

    public int getHealth() {
        return health;
    }

    public void setHealth(int health) {
        this.health = health;
    }

    public int getCycleCount() {
        return cycleCount;
    }

    public void setCycleCount(int cycleCount) {
        this.cycleCount = cycleCount;
    }
}
