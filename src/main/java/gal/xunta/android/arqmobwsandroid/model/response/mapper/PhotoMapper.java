/*
 * Converts photo DTOs into domain Photo objects for RouteDetailMapper's fotos by copying foto and
 * thumbnail; ImageMapper yields the same Photo type from ImageDTO.
 */
package gal.xunta.android.arqmobwsandroid.model.response.mapper;

import gal.xunta.android.arqmobwsandroid.model.response.domain.Photo;
import gal.xunta.android.arqmobwsandroid.model.response.dto.PhotoDTO;

import java.util.ArrayList;
import java.util.List;

public class PhotoMapper {

    private static Photo fromDTO(PhotoDTO photoDTO) {
        Photo photo = new Photo();
        photo.setFoto(photoDTO.getFoto());
        photo.setThumbnail(photoDTO.getThumbnail());
        return photo;
    }

    /**
     * Reached from RouteDetailMapper only with a non-empty list, and returns the photos in input
     * order.
     */
    public static List<Photo> fromDTOList(List<PhotoDTO> photosDTO) {
        List<Photo> photos = new ArrayList<>();
        for (PhotoDTO photoDTO : photosDTO) {
            photos.add(fromDTO(photoDTO));
        }
        return photos;
    }

}
