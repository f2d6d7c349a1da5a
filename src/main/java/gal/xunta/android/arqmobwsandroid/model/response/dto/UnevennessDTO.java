/*
 * Pairs two strings, subida and baixada, kept unparsed; each getter returns its field.
 */
package gal.xunta.android.arqmobwsandroid.model.response.dto;

public class UnevennessDTO {

    private String subida;
    private String baixada;

    public String getSubida() {
        return subida;
    }

    public String getBaixada() {
        return baixada;
    }
}
