/*
 * Getter-only form of DenominationInfo with the same field names, nesting ImageDenominationDTO and
 * MapDenominationDTO lists. With no setters or constructor, each field stays null unless written
 * reflectively, and the getters return the stored lists themselves.
 */
package gal.xunta.android.arqmobwsandroid.model.response.dto;

import java.util.List;

public class DenominationInfoDTO {

    private String titulo;
    private String entrada;
    private String corpo;
    private List<ImageDenominationDTO> imaxes;
    private List<MapDenominationDTO> mapas;

    public String getTitulo() {
        return titulo;
    }

    public String getEntrada() {
        return entrada;
    }

    public String getCorpo() {
        return corpo;
    }

    public List<ImageDenominationDTO> getImaxes() {
        return imaxes;
    }

    public List<MapDenominationDTO> getMapas() {
        return mapas;
    }
}
