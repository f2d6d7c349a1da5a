/*
 * Mutable bean for one resource entry: identity, text, address, coordinates in two forms, contact
 * fields, demarcacion, servicios, calendario, a TypeResource and an ImageResource list. Getters
 * and setters only store and return values, with no validation or conversion.
 */
package gal.xunta.android.arqmobwsandroid.model.response.domain;

import java.util.List;

public class Resource {

    /**
     * uid is the only identifier; there is no numeric id as there is in Place.
     */
    private String uid;
    private String nombre;
    private String descripcion;
    private String calle;
    private String municipio;
    private String ciudad;
    /**
     * Held as boxed Double, while ResourceDTO carries latitud and longitud as Strings, so filling
     * this from a DTO needs a numeric parse. Either value may be null.
     */
    private Double latitud;
    private Double longitud;
    /**
     * A separate String kept alongside latitud and longitud. Nothing here derives one from the
     * other, so they can disagree.
     */
    private String coordenadas;
    private String telefono;
    private String fax;
    private String email;
    private String web;
    /**
     * Plain String. The Denomination enum's toString values are the strings for this parameter in
     * listings, but no link is enforced here, so any text is accepted.
     */
    private String demarcacion;
    /**
     * servicios and calendario are single Strings, not lists, so any structure inside them is left
     * to whoever reads them.
     */
    private String servicios;
    private String calendario;
    private TypeResource tipo;
    /**
     * The list reference is stored as given, so the caller and this object share it.
     */
    private List<ImageResource> imagenes;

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

    public String getCalle() {
        return calle;
    }

    public void setCalle(String calle) {
        this.calle = calle;
    }

    public String getMunicipio() {
        return municipio;
    }

    public void setMunicipio(String municipio) {
        this.municipio = municipio;
    }

    public String getCiudad() {
        return ciudad;
    }

    public void setCiudad(String ciudad) {
        this.ciudad = ciudad;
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

    public String getCoordenadas() {
        return coordenadas;
    }

    public void setCoordenadas(String coordenadas) {
        this.coordenadas = coordenadas;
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

    public String getDemarcacion() {
        return demarcacion;
    }

    public void setDemarcacion(String demarcacion) {
        this.demarcacion = demarcacion;
    }

    public String getServicios() {
        return servicios;
    }

    public void setServicios(String servicios) {
        this.servicios = servicios;
    }

    public String getCalendario() {
        return calendario;
    }

    public void setCalendario(String calendario) {
        this.calendario = calendario;
    }

    public TypeResource getTipo() {
        return tipo;
    }

    public void setTipo(TypeResource tipo) {
        this.tipo = tipo;
    }

    public List<ImageResource> getImagenes() {
        return imagenes;
    }

    public void setImagenes(List<ImageResource> imagenes) {
        this.imagenes = imagenes;
    }
}
