/*
 * Mutable descriptor held in Place's tipo field: a boxed Long id, a titulo and three icon strings.
 * Each stays null until its setter runs.
 */
package gal.xunta.android.arqmobwsandroid.model.response.domain;

public class Type {

    private Long id;
    private String titulo;
    /**
     * icono, iconoCuadrado and iconoRedondo are independent Strings. No fallback from one to
     * another exists here, so a missing variant stays null.
     */
    private String icono;
    private String iconoCuadrado;
    private String iconoRedondo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getIcono() {
        return icono;
    }

    public void setIcono(String icono) {
        this.icono = icono;
    }

    public String getIconoCuadrado() {
        return iconoCuadrado;
    }

    public void setIconoCuadrado(String iconoCuadrado) {
        this.iconoCuadrado = iconoCuadrado;
    }

    public String getIconoRedondo() {
        return iconoRedondo;
    }

    public void setIconoRedondo(String iconoRedondo) {
        this.iconoRedondo = iconoRedondo;
    }
}
