/*
 * Holds a Long id, a titulo and three icon strings, with getters only; the boxed id is null, not
 * zero, when unset.
 */
package gal.xunta.android.arqmobwsandroid.model.response.dto;

public class TypeDTO {

    private Long id;
    private String titulo;
    private String icono;
    private String iconoCuadrado;
    private String iconoRedondo;

    public Long getId() {
        return id;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getIcono() {
        return icono;
    }

    public String getIconoCuadrado() {
        return iconoCuadrado;
    }

    public String getIconoRedondo() {
        return iconoRedondo;
    }
}
