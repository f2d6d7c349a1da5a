/*
 * Copies the baixada and subida values of an UnevennessDTO into a new domain Unevenness;
 * RouteDetailMapper uses it for both desnivel and nivelMar.
 */
package gal.xunta.android.arqmobwsandroid.model.response.mapper;

import gal.xunta.android.arqmobwsandroid.model.response.domain.Unevenness;
import gal.xunta.android.arqmobwsandroid.model.response.dto.UnevennessDTO;

public class UnevennessMapper {

    public static Unevenness fromDTO(UnevennessDTO unevennessDTO) {
        Unevenness unevenness = new Unevenness();
        unevenness.setBaixada(unevennessDTO.getBaixada());
        unevenness.setSubida(unevennessDTO.getSubida());
        return unevenness;
    }

}
