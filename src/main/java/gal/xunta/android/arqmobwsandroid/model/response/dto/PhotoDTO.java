/*
 * Getter-only counterpart of Photo; foto and thumbnail stay null unless written reflectively.
 */
package gal.xunta.android.arqmobwsandroid.model.response.dto;

public class PhotoDTO {

    private String foto;
    private String thumbnail;

    public String getFoto() {
        return foto;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
