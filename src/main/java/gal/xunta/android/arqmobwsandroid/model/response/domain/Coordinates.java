package gal.xunta.android.arqmobwsandroid.model.response.domain;

public class Coordinates {

    private Location fin;
    private Location inicio;

    public void setFin(Location fin) {
        this.fin = fin;
    }

    public void setInicio(Location inicio) {
        this.inicio = inicio;
    }
}
