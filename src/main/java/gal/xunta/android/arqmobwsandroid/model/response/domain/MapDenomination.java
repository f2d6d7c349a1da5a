/*
 * Mutable kml and titulo strings for one entry in DenominationInfo's mapas list, mirroring
 * MapDenominationDTO. Both start null.
 */
package gal.xunta.android.arqmobwsandroid.model.response.domain;

public class MapDenomination {

    private String kml;
    private String titulo;

    public String getKml() {
        return kml;
    }

    public void setKml(String kml) {
        this.kml = kml;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }
}
