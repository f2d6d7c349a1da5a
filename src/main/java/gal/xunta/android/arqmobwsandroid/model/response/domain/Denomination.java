package gal.xunta.android.arqmobwsandroid.model.response.domain;

/**
 * Denominaciones de origen. {@link #toString()} devuelve el valor del parámetro
 * "demarcacion" del listado de recursos.
 */
public enum Denomination {
    MONTERREI("Monterrei"),
    RIBEIRO("Ribeiro"),
    RIAS_BAIXAS("Rías Baixas"),
    RIBEIRA_SACRA("Ribeira Sacra"),
    VALDEORRAS("Valdeorras");

    private final String value;

    Denomination(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
