/*
 * Builds domain DenominationInfo objects from their DTOs by copying the text fields and handing
 * the nested image and map lists to ImageDenominationMapper and MapDenominationMapper; fromDTOList
 * applies the same conversion to each element in order.
 */
package gal.xunta.android.arqmobwsandroid.model.response.mapper;

import gal.xunta.android.arqmobwsandroid.model.response.domain.DenominationInfo;
import gal.xunta.android.arqmobwsandroid.model.response.dto.DenominationInfoDTO;

import java.util.ArrayList;
import java.util.List;

public class DenominationInfoMapper {

    public static DenominationInfo fromDTO(DenominationInfoDTO denominationinfoDTO) {
        DenominationInfo denominationInfo = new DenominationInfo();
        denominationInfo.setCorpo(denominationinfoDTO.getCorpo());
        denominationInfo.setEntrada(denominationinfoDTO.getEntrada());
        denominationInfo.setTitulo(denominationinfoDTO.getTitulo());
        // The imaxes and mapas lists are passed on without a null check, and both list mappers
        // iterate their argument directly, so a null list here throws NullPointerException.
        denominationInfo.setImaxes(ImageDenominationMapper.fromDTOList(denominationinfoDTO.getImaxes()));
        denominationInfo.setMapas(MapDenominationMapper.fromDTOList(denominationinfoDTO.getMapas()));

        return denominationInfo;
    }

    public static List<DenominationInfo> fromDTOList(List<DenominationInfoDTO> denominationinfosDTO) {
        List<DenominationInfo> denominationinfos = new ArrayList<>();
        for (DenominationInfoDTO denominationinfoDTO : denominationinfosDTO) {
            denominationinfos.add(fromDTO(denominationinfoDTO));
        }
        return denominationinfos;
    }
}
