/*
 * Callback telling a listener that the cellar filter, a single string, changed.
 */
package gal.xunta.enoturismo.ui.fragments;

public interface CellarFiltersChangeListener {

    void filterChanged(String filter);
}
