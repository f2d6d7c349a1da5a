package gal.xunta.android.arqmobwsandroid.model.response.domain;

/**
 * Denominaciones de origen. {@link #toString()} devuelve el valor del parámetro
 * "denominacion" del detalle de la denominación.
 */
public enum DenominationDetail {
    MONTERREI("monterrei"),
    RIBEIRO("ribeiro"),
    RIAS_BAIXAS("rias-baixas"),
    RIBEIRA_SACRA("ribeira-sacra"),
    VALDEORRAS("valdeorras");

    private final String value;

    DenominationDetail(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
