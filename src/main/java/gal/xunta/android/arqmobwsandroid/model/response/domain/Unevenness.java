/*
 * Mutable pair of Strings, subida and baixada, used for RouteDetail's desnivel and nivelMar. Being
 * text, the values must be parsed before any numeric use.
 */
package gal.xunta.android.arqmobwsandroid.model.response.domain;

public class Unevenness {

    private String subida;
    private String baixada;

    public String getSubida() {
        return subida;
    }

    public void setSubida(String subida) {
        this.subida = subida;
    }

    public String getBaixada() {
        return baixada;
    }

    public void setBaixada(String baixada) {
        this.baixada = baixada;
    }
}
