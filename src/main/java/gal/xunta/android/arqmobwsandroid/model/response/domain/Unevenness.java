package gal.xunta.android.arqmobwsandroid.model.response.domain;

public class Unevenness {

    private String subida;
    private String baixada;

    public void setSubida(String subida) {
        this.subida = subida;
    }

    public void setBaixada(String baixada) {
        this.baixada = baixada;
    }
}
