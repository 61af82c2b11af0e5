/*
 * Stand-in for the fused location provider: the served client works only through the Google Play
 * services app of a phone, which is not here. It answers the last known location of Android's
 * LocationManager instead; only the members that the app calls are here.
 */
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
