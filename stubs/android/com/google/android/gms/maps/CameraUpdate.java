/*
 * Stand-in for Google Play services (com.google.android.gms), whose client libraries only talk to
 * the Google Play services app of a device, which this host lacks. See README.md, "Stand-ins".
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** A move of the camera to a centre (with a zoom) or to fit bounds. */
public final class CameraUpdate {

    private final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }

    LatLng getTarget() {
        return target;
    }
}
