/*
 * Mutable bean with three text fields and two lists, one of ImageDenomination and one of
 * MapDenomination. It mirrors DenominationInfoDTO field for field and adds setters.
 */
package gal.xunta.android.arqmobwsandroid.model.response.domain;

import java.util.List;

public class DenominationInfo {

    private String titulo;
    private String entrada;
    private String corpo;
    /**
     * The setters store the given list reference as is and the getters return it, so callers share
     * one list. Both lists stay null until set.
     */
    private List<ImageDenomination> imaxes;
    private List<MapDenomination> mapas;

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getEntrada() {
        return entrada;
    }

    public void setEntrada(String entrada) {
        this.entrada = entrada;
    }

    public String getCorpo() {
        return corpo;
    }

    public void setCorpo(String corpo) {
        this.corpo = corpo;
    }

    public List<ImageDenomination> getImaxes() {
        return imaxes;
    }

    public void setImaxes(List<ImageDenomination> imaxes) {
        this.imaxes = imaxes;
    }

    public List<MapDenomination> getMapas() {
        return mapas;
    }

    public void setMapas(List<MapDenomination> mapas) {
        this.mapas = mapas;
    }
}
