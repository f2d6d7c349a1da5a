/*
 * Turns image DTOs into domain Photo objects by copying foto and thumbnail; PlaceMapper uses it
 * for a place's imagenes, and it yields the same Photo type that PhotoMapper builds from a
 * different DTO.
 */
package gal.xunta.android.arqmobwsandroid.model.response.mapper;

import gal.xunta.android.arqmobwsandroid.model.response.domain.Photo;
import gal.xunta.android.arqmobwsandroid.model.response.dto.ImageDTO;

import java.util.ArrayList;
import java.util.List;

public class ImageMapper {

    private static Photo fromDTO(ImageDTO imageDTO) {
        Photo photo = new Photo();
        photo.setFoto(imageDTO.getFoto());
        photo.setThumbnail(imageDTO.getThumbnail());
        return photo;
    }

    public static List<Photo> fromDTOList(List<ImageDTO> imagesDTO) {
        List<Photo> photos = new ArrayList<>();
        for (ImageDTO imageDTO : imagesDTO) {
            photos.add(fromDTO(imageDTO));
        }
        return photos;
    }

}
