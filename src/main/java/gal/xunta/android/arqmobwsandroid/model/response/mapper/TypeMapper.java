/*
 * Converts type DTOs into domain Type objects, copying id, titulo and the three icon fields.
 * fromDTO is public so PlaceMapper can convert a single tipo, and fromDTOList converts a whole
 * list in order.
 */
package gal.xunta.android.arqmobwsandroid.model.response.mapper;

import gal.xunta.android.arqmobwsandroid.model.response.domain.Type;
import gal.xunta.android.arqmobwsandroid.model.response.dto.TypeDTO;

import java.util.ArrayList;
import java.util.List;

public class TypeMapper {

    public static Type fromDTO(TypeDTO typeDTO) {
        Type type = new Type();
        type.setId(typeDTO.getId());
        type.setTitulo(typeDTO.getTitulo());
        type.setIcono(typeDTO.getIcono());
        type.setIconoCuadrado(typeDTO.getIconoCuadrado());
        type.setIconoRedondo(typeDTO.getIconoRedondo());
        return type;
    }

    /**
     * A null input list throws NullPointerException at the loop.
     */
    public static List<Type> fromDTOList(List<TypeDTO> typesDTO) {
        List<Type> types = new ArrayList<>();
        for (TypeDTO typeDTO : typesDTO) {
            types.add(fromDTO(typeDTO));
        }
        return types;
    }

}
