/*
 * Callback reporting a denomination id together with an array of filter on/off flags.
 */
package gal.xunta.enoturismo.ui.fragments;

public interface ExploreFiltersChangeListener {

    void filterChanged(String denominationID, boolean[] filterBars);
}
