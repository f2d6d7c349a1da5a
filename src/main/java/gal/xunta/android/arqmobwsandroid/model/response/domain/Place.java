/*
 * Mutable bean describing one place: id and uid, text, a nested Type and Family, address parts,
 * coordinates, distancia, contact fields and a Photo list. Each field has a plain getter and
 * setter with no checks or derived values, so any field may be null. Its fields mirror PlaceDTO,
 * except that the nested types are the domain Type and Family and the images are Photo rather than
 * ImageDTO.
 */
package gal.xunta.android.arqmobwsandroid.model.response.domain;

import java.util.List;

public class Place {

    /**
     * Boxed Long, kept separate from the uid string. Nothing here ties the two together, so either
     * may be set without the other.
     */
    private Long id;
    private String uid;
    private String nombre;
    private String descripcion;
    /**
     * Nested objects are held by reference and the setters do not copy them, so changes made
     * through getTipo or getFamily affect this place.
     */
    private Type tipo;
    private Family family;
    private String calidad;
    private String calle;
    /**
     * Kept as a String, not a number, so any text the source gives is stored without parsing.
     */
    private String numero;
    /**
     * Also a String, so leading zeros are kept.
     */
    private String codigoPostal;
    private String lugar;
    private String parroquia;
    private String municipio;
    private String provincia;
    private String geodestino;
    private String subgeodestino;
    /**
     * Boxed Double, so a missing coordinate is null rather than 0.0. Unboxing a null here throws
     * NullPointerException.
     */
    private Double latitud;
    private Double longitud;
    /**
     * A numeric Double here, while Route keeps its distancia as a String. Nothing in this class
     * computes it; it is only stored.
     */
    private Double distancia;
    private String telefono;
    private String fax;
    private String email;
    private String web;
    /**
     * Separate from web; both are free strings with no format check.
     */
    private String webTurgalicia;
    /**
     * Stored by reference with no copy, and null and empty remain distinct states.
     */
    private List<Photo> imagenes;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public Type getTipo() {
        return tipo;
    }

    public void setTipo(Type tipo) {
        this.tipo = tipo;
    }

    public Family getFamily() {
        return family;
    }

    public void setFamily(Family family) {
        this.family = family;
    }

    public String getCalidad() {
        return calidad;
    }

    public void setCalidad(String calidad) {
        this.calidad = calidad;
    }

    public String getCalle() {
        return calle;
    }

    public void setCalle(String calle) {
        this.calle = calle;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getCodigoPostal() {
        return codigoPostal;
    }

    public void setCodigoPostal(String codigoPostal) {
        this.codigoPostal = codigoPostal;
    }

    public String getLugar() {
        return lugar;
    }

    public void setLugar(String lugar) {
        this.lugar = lugar;
    }

    public String getParroquia() {
        return parroquia;
    }

    public void setParroquia(String parroquia) {
        this.parroquia = parroquia;
    }

    public String getMunicipio() {
        return municipio;
    }

    public void setMunicipio(String municipio) {
        this.municipio = municipio;
    }

    public String getProvincia() {
        return provincia;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }

    public String getGeodestino() {
        return geodestino;
    }

    public void setGeodestino(String geodestino) {
        this.geodestino = geodestino;
    }

    public String getSubgeodestino() {
        return subgeodestino;
    }

    public void setSubgeodestino(String subgeodestino) {
        this.subgeodestino = subgeodestino;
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

    public Double getDistancia() {
        return distancia;
    }

    public void setDistancia(Double distancia) {
        this.distancia = distancia;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public String getWebTurgalicia() {
        return webTurgalicia;
    }

    public void setWebTurgalicia(String webTurgalicia) {
        this.webTurgalicia = webTurgalicia;
    }

    public List<Photo> getImagenes() {
        return imagenes;
    }

    public void setImagenes(List<Photo> imagenes) {
        this.imagenes = imagenes;
    }
}
