/*
 * Read-only carrier for one place, with the same field names and order as Place but exposing
 * getters only. With no setters or constructor, its private fields stay null unless written
 * reflectively. The boxed id, coordinates and distancia keep null distinct from zero.
 */
package gal.xunta.android.arqmobwsandroid.model.response.dto;

import java.util.List;

public class PlaceDTO {

    private Long id;
    private String uid;
    private String nombre;
    private String descripcion;
    /**
     * The nested types here are TypeDTO and FamilyDTO, where Place uses Type and Family, so
     * copying needs a per-field mapping of these objects.
     */
    private TypeDTO tipo;
    private FamilyDTO family;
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
    /**
     * A Double here, matching Place; unboxing it when null throws NullPointerException.
     */
    private Double distancia;
    private String telefono;
    private String fax;
    private String email;
    private String web;
    private String webTurgalicia;
    /**
     * Elements are ImageDTO while Place stores Photo, so the list cannot be assigned across
     * directly.
     */
    private List<ImageDTO> imagenes;

    public Long getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getNombre() {
        return nombre;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public TypeDTO getTipo() {
        return tipo;
    }

    public FamilyDTO getFamily() {
        return family;
    }

    public String getCalidad() {
        return calidad;
    }

    public String getCalle() {
        return calle;
    }

    public String getNumero() {
        return numero;
    }

    public String getCodigoPostal() {
        return codigoPostal;
    }

    public String getLugar() {
        return lugar;
    }

    public String getParroquia() {
        return parroquia;
    }

    public String getMunicipio() {
        return municipio;
    }

    public String getProvincia() {
        return provincia;
    }

    public String getGeodestino() {
        return geodestino;
    }

    public String getSubgeodestino() {
        return subgeodestino;
    }

    public Double getLatitud() {
        return latitud;
    }

    public Double getLongitud() {
        return longitud;
    }

    public Double getDistancia() {
        return distancia;
    }

    public String getTelefono() {
        return telefono;
    }

    public String getFax() {
        return fax;
    }

    public String getEmail() {
        return email;
    }

    public String getWeb() {
        return web;
    }

    public String getWebTurgalicia() {
        return webTurgalicia;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<ImageDTO> getImagenes() {
        return imagenes;
    }
}
