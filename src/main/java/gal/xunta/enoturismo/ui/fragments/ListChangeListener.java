/*
 * Callback passing a listener the new list of Resource items after a change.
 */
package gal.xunta.enoturismo.ui.fragments;

import gal.xunta.android.arqmobwsandroid.model.response.domain.Resource;

import java.util.List;

public interface ListChangeListener {

    void listChanged(List<Resource> listItems);

}
