/*
 * Stand-in for Google Play services (com.google.android.gms), whose client libraries only talk to
 * the Google Play services app of a device, which this host lacks. See README.md, "Stand-ins".
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;

/** Answers from Android's own LocationManager: the last known GPS fix, else the network one. */
public class FusedLocationProviderClient {

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Location> getLastLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Only cached fixes of two providers are used; Play services fuses more sources.
            Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            return new Task<>(location, null);
        } catch (SecurityException e) {
            return new Task<>(null, e);
        }
    }
}
