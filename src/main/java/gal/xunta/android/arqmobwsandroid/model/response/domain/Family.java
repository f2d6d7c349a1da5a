package gal.xunta.android.arqmobwsandroid.model.response.domain;

public class Family {

    private Long id;
    private String titulo;

    public void setId(Long id) {
        this.id = id;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }
}
