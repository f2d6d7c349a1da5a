package gal.xunta.enoturismo.data.utils;

import gal.xunta.android.arqmobwsandroid.model.response.domain.Resource;

import java.util.Comparator;

/**
 * Ordena los recursos por el título de su tipo y, dentro de cada tipo, por nombre,
 * de modo que cada tipo forma un único grupo en los listados.
 */
public class CellarComparator implements Comparator<Resource> {

    @Override
    public int compare(Resource first, Resource second) {
        int byType = first.getTipo().getTitulo().compareTo(second.getTipo().getTitulo());
        return byType != 0 ? byType : first.getNombre().compareTo(second.getNombre());
    }
}
