/*
 * Getter-only form of Coordinates. With no setters or constructor, fin and inicio stay null unless
 * filled reflectively.
 */
package gal.xunta.android.arqmobwsandroid.model.response.dto;

public class CoordinatesDTO {

    private LocationDTO fin;
    private LocationDTO inicio;

    public LocationDTO getFin() {
        return fin;
    }

    public LocationDTO getInicio() {
        return inicio;
    }
}
