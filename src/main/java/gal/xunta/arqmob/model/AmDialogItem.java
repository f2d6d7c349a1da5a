/*
 * Immutable option record: the int id, title and selected flag are fixed in the constructor and
 * only read back through getters, so changing a selection means building a new item.
 */
package gal.xunta.arqmob.model;

/**
 * Opción de un diálogo de selección ({@link gal.xunta.arqmob.utils.AmDialogUtils#showDialogList}).
 */
public class AmDialogItem {

    private final int id;
    private final String title;
    private final boolean selected;

    public AmDialogItem(int id, String title, boolean selected) {
        this.id = id;
        this.title = title;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }
}
