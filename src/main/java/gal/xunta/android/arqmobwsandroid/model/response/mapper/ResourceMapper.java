/*
 * Converts resource DTOs into domain Resource objects. Text fields are copied directly, and
 * latitude and longitude arrive as strings and are parsed to doubles. The tipo goes through
 * TypeResourceMapper and the image list through ImageResourceMapper. fromDTOList applies this to
 * every element in order.
 */
package gal.xunta.android.arqmobwsandroid.model.response.mapper;

import android.text.TextUtils;

import gal.xunta.android.arqmobwsandroid.model.response.domain.Resource;
import gal.xunta.android.arqmobwsandroid.model.response.dto.ResourceDTO;

import java.util.ArrayList;
import java.util.List;

public class ResourceMapper {

    private static Resource fromDTO(ResourceDTO resourceDTO) {
        Resource resource = new Resource();
        resource.setUid(resourceDTO.getUid());
        resource.setNombre(resourceDTO.getNombre());
        resource.setDescripcion(resourceDTO.getDescripcion());
        resource.setCalle(resourceDTO.getCalle());
        resource.setMunicipio(resourceDTO.getMunicipio());
        // TextUtils.isEmpty is true for null or zero-length text, so a missing coordinate leaves
        // the field unset. Text such as "42.88" becomes 42.88, while non-numeric text makes
        // Double.parseDouble throw NumberFormatException, which aborts the whole list conversion.
        if (!TextUtils.isEmpty(resourceDTO.getLatitud())) {
            resource.setLatitud(Double.parseDouble(resourceDTO.getLatitud()));
        }
        if (!TextUtils.isEmpty(resourceDTO.getLongitud())) {
            resource.setLongitud(Double.parseDouble(resourceDTO.getLongitud()));
        }
        resource.setTelefono(resourceDTO.getTelefono());
        resource.setEmail(resourceDTO.getEmail());
        resource.setWeb(resourceDTO.getWeb());
        resource.setDemarcacion(resourceDTO.getDemarcacion());
        resource.setServicios(resourceDTO.getServicios());
        if (resourceDTO.getTipo() != null) {
            resource.setTipo(TypeResourceMapper.fromDTO(resourceDTO.getTipo()));
        }
        // A null or empty image list becomes a new empty ArrayList, so this mapper always hands
        // setImagenes a non-null list.
        if (resourceDTO.getImagenes() != null && resourceDTO.getImagenes().size() > 0) {
            resource.setImagenes(ImageResourceMapper.fromDTOList(resourceDTO.getImagenes()));
        } else {
            resource.setImagenes(new ArrayList<>());
        }
        resource.setFax(resourceDTO.getFax());
        resource.setCoordenadas(resourceDTO.getCoordenadas());
        resource.setCiudad(resourceDTO.getCiudad());
        resource.setCalendario(resourceDTO.getCalendario());
        return resource;
    }

    public static List<Resource> fromDTOList(List<ResourceDTO> resourcesDTO) {
        List<Resource> resources = new ArrayList<>();
        for (ResourceDTO resourceDTO : resourcesDTO) {
            resources.add(fromDTO(resourceDTO));
        }
        return resources;
    }

}
