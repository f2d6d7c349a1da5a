package gal.xunta.enoturismo.data.utils;

import gal.xunta.android.arqmobwsandroid.model.response.domain.Resource;

import java.util.Comparator;

/**
 * Ordena los recursos por el título de su tipo y, dentro de cada tipo, por nombre,
 * de modo que cada tipo forma un único grupo en los listados. Los recursos sin tipo
 * o sin nombre van primero.
 */
public class CellarComparator implements Comparator<Resource> {

    /**
     * nullsFirst puts null before any text and treats two nulls as equal. naturalOrder is
     * case-sensitive, so "Zona" sorts before "adega".
     */
    private static final Comparator<String> TEXT = Comparator.nullsFirst(Comparator.naturalOrder());

    @Override
    public int compare(Resource first, Resource second) {
        int byType = TEXT.compare(type(first), type(second));
        // The name breaks ties only between equal type titles, so each type stays one contiguous
        // group.
        return byType != 0 ? byType : TEXT.compare(first.getNombre(), second.getNombre());
    }

    /** El título del tipo del recurso, o null si no tiene tipo. */
    public static String type(Resource resource) {
        // A type whose title is null also yields null, so it sorts together with the untyped
        // resources.
        return resource.getTipo() != null ? resource.getTipo().getTitulo() : null;
    }
}
