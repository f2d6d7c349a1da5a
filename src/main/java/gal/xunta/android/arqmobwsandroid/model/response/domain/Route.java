/*
 * Mutable summary of one route: identifiers, title, difficulty, distance and duration as text, a
 * start point, an image count, a thumbnail and a KML URL. It mirrors RouteDTO field for field and
 * adds setters. RouteDetail repeats nid, codigo, titulo and urlKml.
 */
package gal.xunta.android.arqmobwsandroid.model.response.domain;

public class Route {

    /**
     * nid and codigo are separate String identifiers; nothing here keeps them consistent.
     */
    private String nid;
    private String codigo;
    private String titulo;
    private String dificultad;
    /**
     * distancia and duracion are Strings, so they are kept as text and must be parsed before any
     * numeric comparison.
     */
    private String distancia;
    private String duracion;
    private Double latitud;
    private Double longitud;
    /**
     * Boxed Integer, so null means the count is absent, which is distinct from zero.
     */
    private Integer numImagenes;
    private String thumbnail;
    private String urlKml;

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getDificultad() {
        return dificultad;
    }

    public void setDificultad(String dificultad) {
        this.dificultad = dificultad;
    }

    public String getDistancia() {
        return distancia;
    }

    public void setDistancia(String distancia) {
        this.distancia = distancia;
    }

    public String getDuracion() {
        return duracion;
    }

    public void setDuracion(String duracion) {
        this.duracion = duracion;
    }

    public Double getLatitud() {
        return latitud;
    }

    public void setLatitud(Double latitud) {
        this.latitud = latitud;
    }

    public Double getLongitud() {
        return longitud;
    }

    public void setLongitud(Double longitud) {
        this.longitud = longitud;
    }

    public Integer getNumImagenes() {
        return numImagenes;
    }

    public void setNumImagenes(Integer numImagenes) {
        this.numImagenes = numImagenes;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUrlKml() {
        return urlKml;
    }

    public void setUrlKml(String urlKml) {
        this.urlKml = urlKml;
    }
}
