/*
 * Converts route profile DTOs, each holding a latitud, longitud and z value, into domain
 * RouteProfile objects, one per input element.
 */
package gal.xunta.android.arqmobwsandroid.model.response.mapper;

import gal.xunta.android.arqmobwsandroid.model.response.domain.RouteProfile;
import gal.xunta.android.arqmobwsandroid.model.response.dto.RouteProfileDTO;

import java.util.ArrayList;
import java.util.List;

public class RouteProfileMapper {

    private static RouteProfile fromDTO(RouteProfileDTO routeProfileDTO) {
        RouteProfile routeProfile = new RouteProfile();
        routeProfile.setLatitud(routeProfileDTO.getLatitud());
        routeProfile.setLongitud(routeProfileDTO.getLongitud());
        routeProfile.setZ(routeProfileDTO.getZ());
        return routeProfile;
    }

    /**
     * Copies values unchanged with no filtering, so the result has exactly one element per input
     * element in the same order; a null input throws NullPointerException.
     */
    public static List<RouteProfile> fromDTOList(List<RouteProfileDTO> routeProfilesDTO) {
        List<RouteProfile> routeProfiles = new ArrayList<>();
        for (RouteProfileDTO routeProfileDTO : routeProfilesDTO) {
            routeProfiles.add(fromDTO(routeProfileDTO));
        }
        return routeProfiles;
    }

}
