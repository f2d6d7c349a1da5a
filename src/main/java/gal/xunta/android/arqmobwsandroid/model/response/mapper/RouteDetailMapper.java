/*
 * Builds a single domain RouteDetail from its DTO. Scalar and text fields are copied directly,
 * while coordenadas goes through CoordinatesMapper, desnivel and nivelMar both go through
 * UnevennessMapper, and fotos goes through PhotoMapper. There is no list variant, so one call
 * converts one route.
 */
package gal.xunta.android.arqmobwsandroid.model.response.mapper;

import gal.xunta.android.arqmobwsandroid.model.response.domain.RouteDetail;
import gal.xunta.android.arqmobwsandroid.model.response.dto.RouteDetailDTO;

public class RouteDetailMapper {

    public static RouteDetail fromDTO(RouteDetailDTO routeDTO) {
        RouteDetail route = new RouteDetail();
        route.setAccesoBicicleta(routeDTO.getAccesoBicicleta());
        route.setAccesoCaballo(routeDTO.getAccesoCaballo());
        route.setAccesos(routeDTO.getAccesos());
        route.setCircular(routeDTO.getCircular());
        route.setCodigo(routeDTO.getCodigo());
        route.setConexiones(routeDTO.getConexiones());
        // Each nested object is converted only when present, since the delegate mappers call
        // getters on their argument; an absent one leaves the RouteDetail field unset.
        if (routeDTO.getCoordenadas() != null) {
            route.setCoordenadas(CoordinatesMapper.fromDTO(routeDTO.getCoordenadas()));
        }
        route.setDescricion(routeDTO.getDescricion());
        if (routeDTO.getDesnivel() != null) {
            route.setDesnivel(UnevennessMapper.fromDTO(routeDTO.getDesnivel()));
        }
        route.setDificultad(routeDTO.getDificultad());
        route.setDistancia(routeDTO.getDistancia());
        route.setDistanciaInfo(routeDTO.getDistanciaInfo());
        route.setDuracion(routeDTO.getDuracion());
        // A null or empty fotos list leaves the field unset rather than storing an empty list.
        if (routeDTO.getFotos() != null && routeDTO.getFotos().size() > 0) {
            route.setFotos(PhotoMapper.fromDTOList(routeDTO.getFotos()));
        }
        route.setInteres(routeDTO.getInteres());
        route.setMasInfo(routeDTO.getMasInfo());
        route.setMaterial(routeDTO.getMaterial());
        route.setMideDesplazamiento(routeDTO.getMideDesplazamiento());
        route.setMideEsfuerzo(routeDTO.getMideEsfuerzo());
        route.setMideItinerario(routeDTO.getMideItinerario());
        route.setMideMedio(routeDTO.getMideMedio());
        route.setNid(routeDTO.getNid());
        // nivelMar shares the Unevenness type with desnivel, so both go through the same mapper
        // and keep the same baixada and subida pair.
        if (routeDTO.getNivelMar() != null) {
            route.setNivelMar(UnevennessMapper.fromDTO(routeDTO.getNivelMar()));
        }
        route.setPerfilElevacion(routeDTO.getPerfilElevacion());
        route.setPuntoLlegada(routeDTO.getPuntoLlegada());
        route.setPuntoPartida(routeDTO.getPuntoPartida());
        route.setRecorrido(routeDTO.getRecorrido());
        route.setServicios(routeDTO.getServicios());
        route.setTitulo(routeDTO.getTitulo());
        route.setUrlFicha(routeDTO.getUrlFicha());
        route.setUrlKml(routeDTO.getUrlKml());

        return route;
    }

}
