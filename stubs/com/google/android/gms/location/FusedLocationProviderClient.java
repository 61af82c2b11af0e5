/*
 * Stand-in for the fused location provider: the served client works only through the Google Play
 * services app of a phone, which is not here. It answers the last known location of Android's
 * LocationManager instead; only the members that the app calls are here.
 */
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The last GPS fix, else the last network fix, else null. */
    @SuppressLint("MissingPermission") // the caller checks the location permission
    public Task<Location> getLastLocation() {
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        // The task is already complete when returned, unlike the fused client, whose task
        // completes later.
        return Tasks.forResult(location);
    }
}
