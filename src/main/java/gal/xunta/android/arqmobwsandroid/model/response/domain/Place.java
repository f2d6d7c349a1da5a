package gal.xunta.android.arqmobwsandroid.model.response.domain;

import java.util.List;

public class Place {

    private Long id;
    private String uid;
    private String nombre;
    private String descripcion;
    private Type tipo;
    private Family family;
    private String calidad;
    private String calle;
    private String numero;
    private String codigoPostal;
    private String lugar;
    private String parroquia;
    private String municipio;
    private String provincia;
    private String geodestino;
    private String subgeodestino;
    private Double latitud;
    private Double longitud;
    private Double distancia;
    private String telefono;
    private String fax;
    private String email;
    private String web;
    private String webTurgalicia;
    private List<Photo> imagenes;

    public void setId(Long id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setTipo(Type tipo) {
        this.tipo = tipo;
    }

    public void setFamily(Family family) {
        this.family = family;
    }

    public void setCalidad(String calidad) {
        this.calidad = calidad;
    }

    public void setCalle(String calle) {
        this.calle = calle;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public void setCodigoPostal(String codigoPostal) {
        this.codigoPostal = codigoPostal;
    }

    public void setLugar(String lugar) {
        this.lugar = lugar;
    }

    public void setParroquia(String parroquia) {
        this.parroquia = parroquia;
    }

    public void setMunicipio(String municipio) {
        this.municipio = municipio;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }

    public void setGeodestino(String geodestino) {
        this.geodestino = geodestino;
    }

    public void setSubgeodestino(String subgeodestino) {
        this.subgeodestino = subgeodestino;
    }

    public void setLatitud(Double latitud) {
        this.latitud = latitud;
    }

    public void setLongitud(Double longitud) {
        this.longitud = longitud;
    }

    public void setDistancia(Double distancia) {
        this.distancia = distancia;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public void setWebTurgalicia(String webTurgalicia) {
        this.webTurgalicia = webTurgalicia;
    }

    public void setImagenes(List<Photo> imagenes) {
        this.imagenes = imagenes;
    }
}
