package gal.xunta.android.arqmobwsandroid.model.response.domain;

public class Location {

    private Double latitud;
    private Double longitud;

    public void setLatitud(Double latitud) {
        this.latitud = latitud;
    }

    public void setLongitud(Double longitud) {
        this.longitud = longitud;
    }
}
