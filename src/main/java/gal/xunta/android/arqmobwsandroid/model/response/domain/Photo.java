/*
 * Mutable foto and thumbnail strings, used as the element type of Place's imagenes and
 * RouteDetail's fotos lists. Both start null.
 */
package gal.xunta.android.arqmobwsandroid.model.response.domain;

public class Photo {

    private String foto;
    private String thumbnail;

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
