/*
 * Wraps a list of RouteDTO under roteiros; the getter returns that list itself.
 */
package gal.xunta.android.arqmobwsandroid.model.response.dto;

import java.util.List;

public class RoutesDTO {

    private List<RouteDTO> roteiros;

    public List<RouteDTO> getRoteiros() {
        return roteiros;
    }
}
