/*
 * Getter-only form of Family; id and titulo stay null unless written reflectively.
 */
package gal.xunta.android.arqmobwsandroid.model.response.dto;

public class FamilyDTO {

    private Long id;
    private String titulo;

    public Long getId() {
        return id;
    }

    public String getTitulo() {
        return titulo;
    }
}
