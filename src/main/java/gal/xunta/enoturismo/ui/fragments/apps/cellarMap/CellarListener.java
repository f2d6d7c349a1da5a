/*
 * Host-side store for the cellar list: CellarFragment hands its filter text and fetched resources
 * here and reads them back when rebuilt.
 */
package gal.xunta.enoturismo.ui.fragments.apps.cellarMap;

import gal.xunta.android.arqmobwsandroid.model.response.domain.Resource;

import java.util.List;

interface CellarListener {

    void onFilterText(String filterText);
    void onFilterList(List<Resource> cellarList);

    String getFilterText();

    List<Resource> getFilterResourceList();

}
