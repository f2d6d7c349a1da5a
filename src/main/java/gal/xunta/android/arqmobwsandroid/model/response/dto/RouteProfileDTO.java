/*
 * Holds three boxed Double values, latitud, longitud and z, each read through a getter; unset
 * values are null.
 */
package gal.xunta.android.arqmobwsandroid.model.response.dto;

public class RouteProfileDTO {

    private Double latitud;
    private Double longitud;
    private Double z;

    public Double getLatitud() {
        return latitud;
    }

    public Double getLongitud() {
        return longitud;
    }

    public Double getZ() {
        return z;
    }
}
