/*
 * Converts the image DTOs of a denomination into domain ImageDenomination objects for
 * DenominationInfoMapper, copying imaxe, imaxeMiniatura and titulo one to one.
 */
package gal.xunta.android.arqmobwsandroid.model.response.mapper;

import gal.xunta.android.arqmobwsandroid.model.response.domain.ImageDenomination;
import gal.xunta.android.arqmobwsandroid.model.response.dto.ImageDenominationDTO;

import java.util.ArrayList;
import java.util.List;

public class ImageDenominationMapper {

    /**
     * Private, so callers convert only through fromDTOList.
     */
    private static ImageDenomination fromDTO(ImageDenominationDTO imageDenominationDTO) {
        ImageDenomination imageDenomination = new ImageDenomination();
        imageDenomination.setImaxe(imageDenominationDTO.getImaxe());
        imageDenomination.setImaxeMiniatura(imageDenominationDTO.getImaxeMiniatura());
        imageDenomination.setTitulo(imageDenominationDTO.getTitulo());
        return imageDenomination;
    }

    /**
     * Returns a new ArrayList in the input's order, empty for an empty input; a null input throws
     * NullPointerException at the loop.
     */
    public static List<ImageDenomination> fromDTOList(List<ImageDenominationDTO> imageDenominationsDTO) {
        List<ImageDenomination> imageDenominations = new ArrayList<>();
        for (ImageDenominationDTO imageDenominationDTO : imageDenominationsDTO) {
            imageDenominations.add(fromDTO(imageDenominationDTO));
        }
        return imageDenominations;
    }

}
