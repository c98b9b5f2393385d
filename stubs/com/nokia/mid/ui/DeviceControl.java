package com.nokia.mid.ui;

/**
 * Stand-in for the Nokia UI API's DeviceControl, which a Nokia phone provides and no registry
 * serves. The emulator has no lights and no inactivity timer, so both calls do nothing.
 */
public class DeviceControl {

    public static void setLights(int light, int level) {
    }

    public static void resetUserInactivityTime() {
    }
}
