/*
 * Getter-only counterpart of MapDenomination; kml and titulo stay null unless written
 * reflectively.
 */
package gal.xunta.android.arqmobwsandroid.model.response.dto;

public class MapDenominationDTO {

    private String kml;
    private String titulo;

    public String getKml() {
        return kml;
    }

    public String getTitulo() {
        return titulo;
    }
}
