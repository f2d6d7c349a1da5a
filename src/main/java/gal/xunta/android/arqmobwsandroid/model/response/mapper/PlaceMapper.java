/*
 * Converts place DTOs into domain Place objects. Most fields are copied as they are, while the
 * family, tipo and imagenes parts are built by FamilyMapper, TypeMapper and ImageMapper.
 * fromDTOList runs the private per-item conversion over a whole list and keeps its order.
 */
package gal.xunta.android.arqmobwsandroid.model.response.mapper;

import gal.xunta.android.arqmobwsandroid.model.response.domain.Place;
import gal.xunta.android.arqmobwsandroid.model.response.dto.PlaceDTO;

import java.util.ArrayList;
import java.util.List;

public class PlaceMapper {

    private static Place fromDTO(PlaceDTO placeDTO) {
        Place place = new Place();
        place.setCalidad(placeDTO.getCalidad());
        place.setCalle(placeDTO.getCalle());
        // Nested objects are converted only when present, since FamilyMapper and TypeMapper call
        // getters on their argument; when one is absent, the matching Place field is left unset.
        if (placeDTO.getFamily() != null) {
            place.setFamily(FamilyMapper.fromDTO(placeDTO.getFamily()));
        }
        place.setCodigoPostal(placeDTO.getCodigoPostal());
        place.setDescripcion(placeDTO.getDescripcion());
        place.setDistancia(placeDTO.getDistancia());
        place.setEmail(placeDTO.getEmail());
        place.setFax(placeDTO.getFax());
        place.setGeodestino(placeDTO.getGeodestino());
        place.setId(placeDTO.getId());
        // Both a null and an empty imagenes list leave the Place field unset, so readers cannot
        // rely on an empty list here, unlike ResourceMapper, which stores one.
        if (placeDTO.getImagenes() != null && placeDTO.getImagenes().size() > 0) {
            place.setImagenes(ImageMapper.fromDTOList(placeDTO.getImagenes()));
        }
        place.setLatitud(placeDTO.getLatitud());
        place.setLongitud(placeDTO.getLongitud());
        place.setLugar(placeDTO.getLugar());
        place.setMunicipio(placeDTO.getMunicipio());
        place.setNombre(placeDTO.getNombre());
        place.setNumero(placeDTO.getNumero());
        place.setParroquia(placeDTO.getParroquia());
        place.setProvincia(placeDTO.getProvincia());
        place.setSubgeodestino(placeDTO.getSubgeodestino());
        place.setTelefono(placeDTO.getTelefono());
        if (placeDTO.getTipo() != null) {
            place.setTipo(TypeMapper.fromDTO(placeDTO.getTipo()));
        }
        place.setUid(placeDTO.getUid());
        place.setWeb(placeDTO.getWeb());
        place.setWebTurgalicia(placeDTO.getWebTurgalicia());
        return place;
    }

    public static List<Place> fromDTOList(List<PlaceDTO> placesDTO) {
        List<Place> places = new ArrayList<>();
        for (PlaceDTO placeDTO : placesDTO) {
            places.add(fromDTO(placeDTO));
        }
        return places;
    }

}
