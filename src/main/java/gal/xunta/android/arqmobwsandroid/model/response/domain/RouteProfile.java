package gal.xunta.android.arqmobwsandroid.model.response.domain;

public class RouteProfile {

    private Double latitud;
    private Double longitud;
    private Double z;

    public void setLatitud(Double latitud) {
        this.latitud = latitud;
    }

    public void setLongitud(Double longitud) {
        this.longitud = longitud;
    }

    public void setZ(Double z) {
        this.z = z;
    }
}
