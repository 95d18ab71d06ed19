/*
 * Immutable event that carries a single show-or-hide flag, fixed at construction.
 */
package com.example.ourom.eventbusbean;

public class ChargeControlNotificationEvent {

    private final boolean show;

    public ChargeControlNotificationEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
