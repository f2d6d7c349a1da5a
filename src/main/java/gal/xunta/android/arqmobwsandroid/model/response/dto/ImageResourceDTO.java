/*
 * Getter-only counterpart of ImageResource; url and thumb stay null unless written reflectively.
 */
package gal.xunta.android.arqmobwsandroid.model.response.dto;

public class ImageResourceDTO {

    private String url;
    private String thumb;

    public String getUrl() {
        return url;
    }

    public String getThumb() {
        return thumb;
    }
}
