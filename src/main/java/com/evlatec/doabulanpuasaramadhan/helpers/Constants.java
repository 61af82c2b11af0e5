/*
 * Shared constants: the two intervals used when requesting location updates.
 */
package com.evlatec.doabulanpuasaramadhan.helpers;

public class Constants {
    //request location updates
    public static final int LOCATION_INTERVAL=3000;
    public static final int FASTEST_LOCATION_INTERVAL=3000;
}
