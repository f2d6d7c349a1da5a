/*
 * Stand-in for Google Play services (com.google.android.gms), whose client libraries only talk to
 * the Google Play services app of a device, which this host lacks. See README.md, "Stand-ins".
 */
package com.google.android.gms.location;

import android.app.Activity;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
