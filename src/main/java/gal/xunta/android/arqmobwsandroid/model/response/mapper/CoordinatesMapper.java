/*
 * Converts a coordinates DTO into a domain Coordinates, turning its fin and inicio points into
 * Location objects through PointMapper.
 */
package gal.xunta.android.arqmobwsandroid.model.response.mapper;

import gal.xunta.android.arqmobwsandroid.model.response.domain.Coordinates;
import gal.xunta.android.arqmobwsandroid.model.response.dto.CoordinatesDTO;

public class CoordinatesMapper {

    /**
     * Each point is converted only when present, so a missing fin or inicio is left unset rather
     * than passed to PointMapper.
     */
    public static Coordinates fromDTO(CoordinatesDTO coordinatesDTO) {
        Coordinates coordinates = new Coordinates();
        if (coordinatesDTO.getFin() != null) {
            coordinates.setFin(PointMapper.fromDTO(coordinatesDTO.getFin()));
        }
        if (coordinatesDTO.getInicio() != null) {
            coordinates.setInicio(PointMapper.fromDTO(coordinatesDTO.getInicio()));
        }
        return coordinates;
    }

}
