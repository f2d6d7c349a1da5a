/*
 * Copies the id and titulo of a resource type DTO into a new domain TypeResource; ResourceMapper
 * calls it only when the DTO's tipo is present.
 */
package gal.xunta.android.arqmobwsandroid.model.response.mapper;

import gal.xunta.android.arqmobwsandroid.model.response.domain.TypeResource;
import gal.xunta.android.arqmobwsandroid.model.response.dto.TypeResourceDTO;

public class TypeResourceMapper {

    public static TypeResource fromDTO(TypeResourceDTO typeResourceDTO) {
        TypeResource typeResource = new TypeResource();
        typeResource.setId(typeResourceDTO.getId());
        typeResource.setTitulo(typeResourceDTO.getTitulo());
        return typeResource;
    }

}
