/*
 * Mutable id and titulo pair that mirrors FamilyDTO. id is a boxed Long, so null means no id was
 * set.
 */
package gal.xunta.android.arqmobwsandroid.model.response.domain;

public class Family {

    private Long id;
    private String titulo;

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
}
