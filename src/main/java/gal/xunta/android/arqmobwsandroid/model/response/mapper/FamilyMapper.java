/*
 * Copies the id and titulo of a family DTO into a new domain Family; PlaceMapper calls it only
 * when the DTO's family is present.
 */
package gal.xunta.android.arqmobwsandroid.model.response.mapper;

import gal.xunta.android.arqmobwsandroid.model.response.domain.Family;
import gal.xunta.android.arqmobwsandroid.model.response.dto.FamilyDTO;

public class FamilyMapper {

    public static Family fromDTO(FamilyDTO familyDTO) {
        Family family = new Family();
        family.setId(familyDTO.getId());
        family.setTitulo(familyDTO.getTitulo());
        return family;
    }

}
