/*
 * Immutable pair of latitud and longitud. Both are final primitive doubles, so they are fixed at
 * construction and can never be null.
 */
package gal.xunta.android.arqmobwsandroid.model.request;

/**
 * Punto central de una búsqueda.
 */
public class Point {

    private final double latitud;
    private final double longitud;

    /**
     * No range check is made, so any double is accepted as given.
     */
    public Point(double latitud, double longitud) {
        this.latitud = latitud;
        this.longitud = longitud;
    }

    public double getLatitud() {
        return latitud;
    }

    public double getLongitud() {
        return longitud;
    }
}
