/*
 * Converts summary route DTOs into domain Route objects by copying each field one to one, with no
 * nested conversion; fromDTOList applies this to each element of a list.
 */
package gal.xunta.android.arqmobwsandroid.model.response.mapper;

import gal.xunta.android.arqmobwsandroid.model.response.domain.Route;
import gal.xunta.android.arqmobwsandroid.model.response.dto.RouteDTO;

import java.util.ArrayList;
import java.util.List;

public class RouteMapper {

    private static Route fromDTO(RouteDTO routeDTO) {
        Route route = new Route();
        route.setCodigo(routeDTO.getCodigo());
        route.setDificultad(routeDTO.getDificultad());
        route.setDistancia(routeDTO.getDistancia());
        route.setDuracion(routeDTO.getDuracion());
        route.setLatitud(routeDTO.getLatitud());
        route.setLongitud(routeDTO.getLongitud());
        route.setNid(routeDTO.getNid());
        route.setNumImagenes(routeDTO.getNumImagenes());
        route.setThumbnail(routeDTO.getThumbnail());
        route.setTitulo(routeDTO.getTitulo());
        route.setUrlKml(routeDTO.getUrlKml());
        return route;
    }

    /**
     * Returns a new list of the same size and order as the input; an empty input gives an empty
     * list, and a null input throws NullPointerException.
     */
    public static List<Route> fromDTOList(List<RouteDTO> routesDTO) {
        List<Route> routes = new ArrayList<>();
        for (RouteDTO routeDTO : routesDTO) {
            routes.add(fromDTO(routeDTO));
        }
        return routes;
    }

}
