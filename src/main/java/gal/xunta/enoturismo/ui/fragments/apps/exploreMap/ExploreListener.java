package gal.xunta.enoturismo.ui.fragments.apps.exploreMap;

import com.google.android.gms.maps.model.LatLngBounds;

import gal.xunta.android.arqmobwsandroid.model.response.domain.Resource;

import java.util.List;

/**
 * Listener para los fragment Explore List y Explore Map
 */
interface ExploreListener {
    /**
     * Cambio en el método del filtro. Se utiliza para crear comunicación con la pantalla del mapa
     *
     * @param queryText  texto correspondiente con el filtro KeyWord
     * @param filtersMap array sobre los tipos de recursos filtrados
     */
    void filterChanged(String queryText, boolean[] filtersMap);

    /**
     * Método que nos devuelve los bounds
     *
     * @return contiene el área del mapa
     */
    LatLngBounds getDenominationBounds();

    /**
     * Lista de los recursos
     *
     * @return lista de los recursos
     */
    List<Resource> getOriginalCellars();

    /**
     * Método que nos devuelve el texto que se encuentra definido en el filtro
     *
     * @return texto correspondiente al filtro KeyWord
     */
    String getFilterText();

    /**
     * Array sobre los tipos de recursos filtrados
     *
     * @return array sobre los tipos de recursos filtrados
     */
    boolean[] getResourceType();
}
