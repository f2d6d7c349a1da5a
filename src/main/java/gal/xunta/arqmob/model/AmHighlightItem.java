package gal.xunta.arqmob.model;

/**
 * Elemento de {@link gal.xunta.arqmob.views.AmHighlightView}. La imagen es un recurso (Integer),
 * un Drawable o una URL (String).
 */
public class AmHighlightItem {

    private final String title;
    private final Object image;

    public AmHighlightItem(String title, Object image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public Object getImage() {
        return image;
    }
}
