/*
 * Callback telling a listener which cellar Resource the user clicked.
 */
package gal.xunta.enoturismo.ui.fragments;

import gal.xunta.android.arqmobwsandroid.model.response.domain.Resource;

public interface SelectedCellarListener {

    void onCellarClicked(Resource resource);
}
