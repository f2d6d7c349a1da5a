/*
 * Mutable url and thumb strings for one image of a Resource, with the same fields as
 * ImageResourceDTO. Both start null.
 */
package gal.xunta.android.arqmobwsandroid.model.response.domain;

public class ImageResource {

    private String url;
    private String thumb;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
