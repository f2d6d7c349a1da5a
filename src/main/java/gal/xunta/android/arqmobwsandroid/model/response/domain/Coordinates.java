/*
 * Mutable holder of two Location references, inicio and fin. Either may be null until its setter
 * is called.
 */
package gal.xunta.android.arqmobwsandroid.model.response.domain;

public class Coordinates {

    private Location fin;
    private Location inicio;

    public Location getFin() {
        return fin;
    }

    public void setFin(Location fin) {
        this.fin = fin;
    }

    public Location getInicio() {
        return inicio;
    }

    public void setInicio(Location inicio) {
        this.inicio = inicio;
    }
}
