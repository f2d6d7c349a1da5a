package gal.xunta.android.arqmobwsandroid.model.response.domain;

public class Type {

    private Long id;
    private String titulo;
    private String icono;
    private String iconoCuadrado;
    private String iconoRedondo;

    public void setId(Long id) {
        this.id = id;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public void setIcono(String icono) {
        this.icono = icono;
    }

    public void setIconoCuadrado(String iconoCuadrado) {
        this.iconoCuadrado = iconoCuadrado;
    }

    public void setIconoRedondo(String iconoRedondo) {
        this.iconoRedondo = iconoRedondo;
    }
}
