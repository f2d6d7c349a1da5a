package gal.xunta.enoturismo.data.model;

/**
 * Cabecera de un grupo de recursos del mismo tipo en los listados.
 */
public class HeaderItem {

    public final String title;

    public HeaderItem(String title) {
        this.title = title;
    }
}
