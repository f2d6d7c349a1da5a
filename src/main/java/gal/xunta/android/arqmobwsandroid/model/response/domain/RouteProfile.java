/*
 * Mutable triple of boxed Doubles: latitud, longitud and z. Each may be null, and the accessors
 * neither check nor convert them.
 */
package gal.xunta.android.arqmobwsandroid.model.response.domain;

public class RouteProfile {

    private Double latitud;
    private Double longitud;
    /**
     * z has the same Double type and the same null rule as the other two.
     */
    private Double z;

    public Double getLatitud() {
        return latitud;
    }

    public void setLatitud(Double latitud) {
        this.latitud = latitud;
    }

    public Double getLongitud() {
        return longitud;
    }

    public void setLongitud(Double longitud) {
        this.longitud = longitud;
    }

    public Double getZ() {
        return z;
    }

    public void setZ(Double z) {
        this.z = z;
    }
}
