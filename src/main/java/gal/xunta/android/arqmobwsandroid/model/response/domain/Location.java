/*
 * Mutable latitud and longitud pair held as boxed Double, unlike Point's primitives, so either may
 * be null when absent.
 */
package gal.xunta.android.arqmobwsandroid.model.response.domain;

public class Location {

    private Double latitud;
    private Double longitud;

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
}
