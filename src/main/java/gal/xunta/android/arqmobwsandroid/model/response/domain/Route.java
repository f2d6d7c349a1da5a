package gal.xunta.android.arqmobwsandroid.model.response.domain;

public class Route {

    private String nid;
    private String codigo;
    private String titulo;
    private String dificultad;
    private String distancia;
    private String duracion;
    private Double latitud;
    private Double longitud;
    private Integer numImagenes;
    private String thumbnail;
    private String urlKml;

    public void setNid(String nid) {
        this.nid = nid;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public void setDificultad(String dificultad) {
        this.dificultad = dificultad;
    }

    public void setDistancia(String distancia) {
        this.distancia = distancia;
    }

    public void setDuracion(String duracion) {
        this.duracion = duracion;
    }

    public void setLatitud(Double latitud) {
        this.latitud = latitud;
    }

    public void setLongitud(Double longitud) {
        this.longitud = longitud;
    }

    public void setNumImagenes(Integer numImagenes) {
        this.numImagenes = numImagenes;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUrlKml(String urlKml) {
        this.urlKml = urlKml;
    }
}
