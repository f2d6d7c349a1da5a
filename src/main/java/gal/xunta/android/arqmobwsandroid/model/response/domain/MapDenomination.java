package gal.xunta.android.arqmobwsandroid.model.response.domain;

public class MapDenomination {

    private String kml;
    private String titulo;

    public void setKml(String kml) {
        this.kml = kml;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }
}
