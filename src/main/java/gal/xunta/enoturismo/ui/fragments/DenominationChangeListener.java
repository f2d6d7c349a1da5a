/*
 * Callback that hands a listener the newly chosen Denomination when it changes.
 */
package gal.xunta.enoturismo.ui.fragments;

import gal.xunta.android.arqmobwsandroid.model.response.domain.Denomination;

public interface DenominationChangeListener {

    void denominationChanged(Denomination denomination);
}
