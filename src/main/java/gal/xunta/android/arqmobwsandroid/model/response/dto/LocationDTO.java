/*
 * Getter-only counterpart of Location. Both coordinates are boxed Doubles, so null marks a missing
 * value.
 */
package gal.xunta.android.arqmobwsandroid.model.response.dto;

public class LocationDTO {

    private Double latitud;
    private Double longitud;

    public Double getLatitud() {
        return latitud;
    }

    public Double getLongitud() {
        return longitud;
    }
}
