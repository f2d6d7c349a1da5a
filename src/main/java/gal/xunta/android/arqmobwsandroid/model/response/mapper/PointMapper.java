/*
 * Copies latitud and longitud from a LocationDTO into a new domain Location; CoordinatesMapper
 * calls it for each fin and inicio point that is present.
 */
package gal.xunta.android.arqmobwsandroid.model.response.mapper;

import gal.xunta.android.arqmobwsandroid.model.response.domain.Location;
import gal.xunta.android.arqmobwsandroid.model.response.dto.LocationDTO;

public class PointMapper {

    public static Location fromDTO(LocationDTO pointDTO) {
        Location location = new Location();
        location.setLatitud(pointDTO.getLatitud());
        location.setLongitud(pointDTO.getLongitud());
        return location;
    }

}
