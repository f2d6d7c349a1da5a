/*
 * Immutable pair of a language code and name; only the code has a getter.
 */
package gal.xunta.enoturismo.data.model;

public class Language {

    private final String code;
    private final String name;

    public Language(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }
}
