/*
 * Getter-only carrier matching Resource's field names. It has no setters or constructor, so its
 * fields stay null unless written reflectively.
 */
package gal.xunta.android.arqmobwsandroid.model.response.dto;

import java.util.List;

public class ResourceDTO {

    private String uid;
    private String nombre;
    private String descripcion;
    private String calle;
    private String municipio;
    private String ciudad;
    /**
     * latitud and longitud are Strings here but Double in Resource, so moving them across requires
     * parsing. A blank or non-numeric string has no Double form.
     */
    private String latitud;
    private String longitud;
    /**
     * coordenadas is a third, separate String; nothing here checks it against latitud and
     * longitud.
     */
    private String coordenadas;
    private String telefono;
    private String fax;
    private String email;
    private String web;
    private String demarcacion;
    private String servicios;
    private String calendario;
    /**
     * The nested TypeResourceDTO and ImageResourceDTO types differ from Resource's, so each nested
     * object needs its own mapping.
     */
    private TypeResourceDTO tipo;
    private List<ImageResourceDTO> imagenes;

    public String getUid() {
        return uid;
    }

    public String getNombre() {
        return nombre;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getCalle() {
        return calle;
    }

    public String getMunicipio() {
        return municipio;
    }

    public String getCiudad() {
        return ciudad;
    }

    public String getLatitud() {
        return latitud;
    }

    public String getLongitud() {
        return longitud;
    }

    public String getCoordenadas() {
        return coordenadas;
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

    public String getDemarcacion() {
        return demarcacion;
    }

    public String getServicios() {
        return servicios;
    }

    public String getCalendario() {
        return calendario;
    }

    public TypeResourceDTO getTipo() {
        return tipo;
    }

    public List<ImageResourceDTO> getImagenes() {
        return imagenes;
    }
}
