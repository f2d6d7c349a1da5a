/*
 * Converts image resource DTOs into domain ImageResource objects by copying url and thumb, for
 * ResourceMapper's imagenes list.
 */
package gal.xunta.android.arqmobwsandroid.model.response.mapper;

import gal.xunta.android.arqmobwsandroid.model.response.domain.ImageResource;
import gal.xunta.android.arqmobwsandroid.model.response.dto.ImageResourceDTO;

import java.util.ArrayList;
import java.util.List;

public class ImageResourceMapper {

    private static ImageResource fromDTO(ImageResourceDTO imageResourceDTO) {
        ImageResource imageResource = new ImageResource();
        imageResource.setUrl(imageResourceDTO.getUrl());
        imageResource.setThumb(imageResourceDTO.getThumb());
        return imageResource;
    }

    /**
     * Produces one element per input element in the same order; ResourceMapper calls this only
     * with a non-null, non-empty list.
     */
    public static List<ImageResource> fromDTOList(List<ImageResourceDTO> imagesResourceDTO) {
        List<ImageResource> imagesResource = new ArrayList<>();
        for (ImageResourceDTO imageResourceDTO : imagesResourceDTO) {
            imagesResource.add(fromDTO(imageResourceDTO));
        }
        return imagesResource;
    }

}
