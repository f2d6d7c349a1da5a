/*
 * Getter-only counterpart of Route with the same eleven fields and types, so mapping between them
 * is one to one. Its fields stay null unless written reflectively.
 */
package gal.xunta.android.arqmobwsandroid.model.response.dto;

public class RouteDTO {

    private String nid;
    private String codigo;
    private String titulo;
    private String dificultad;
    /**
     * distancia and duracion are text here, unlike the Double distancia in PlaceDTO.
     */
    private String distancia;
    private String duracion;
    private Double latitud;
    private Double longitud;
    /**
     * Boxed Integer, so null means absent, and unboxing it then throws NullPointerException.
     */
    private Integer numImagenes;
    private String thumbnail;
    private String urlKml;

    public String getNid() {
        return nid;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getDificultad() {
        return dificultad;
    }

    public String getDistancia() {
        return distancia;
    }

    public String getDuracion() {
        return duracion;
    }

    public Double getLatitud() {
        return latitud;
    }

    public Double getLongitud() {
        return longitud;
    }

    public Integer getNumImagenes() {
        return numImagenes;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrlKml() {
        return urlKml;
    }
}
