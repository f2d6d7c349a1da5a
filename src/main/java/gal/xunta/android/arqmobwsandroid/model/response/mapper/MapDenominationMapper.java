/*
 * Converts the map entries of a denomination DTO into domain MapDenomination objects, copying the
 * kml and titulo fields, for use by DenominationInfoMapper.
 */
package gal.xunta.android.arqmobwsandroid.model.response.mapper;

import gal.xunta.android.arqmobwsandroid.model.response.domain.MapDenomination;
import gal.xunta.android.arqmobwsandroid.model.response.dto.MapDenominationDTO;

import java.util.ArrayList;
import java.util.List;

public class MapDenominationMapper {

    private static MapDenomination fromDTO(MapDenominationDTO mapDenominationDTO) {
        MapDenomination mapDenomination = new MapDenomination();
        mapDenomination.setKml(mapDenominationDTO.getKml());
        mapDenomination.setTitulo(mapDenominationDTO.getTitulo());
        return mapDenomination;
    }

    /**
     * Builds a fresh list element by element through the private fromDTO; an empty input gives an
     * empty list, and a null input throws NullPointerException.
     */
    public static List<MapDenomination> fromDTOList(List<MapDenominationDTO> mapsDenominationDTO) {
        List<MapDenomination> mapsDenomination = new ArrayList<>();
        for (MapDenominationDTO mapDenominationDTO : mapsDenominationDTO) {
            mapsDenomination.add(fromDTO(mapDenominationDTO));
        }
        return mapsDenomination;
    }

}
