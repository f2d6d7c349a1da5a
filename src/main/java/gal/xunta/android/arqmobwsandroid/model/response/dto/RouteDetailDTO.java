/*
 * Read-only holder for one route's detail: thirty-one private fields, each returned by a plain
 * getter, with no constructor, setters or logic. Nothing in the class assigns a field, so every
 * value comes from outside and any field left unfilled reads as null. Most values, including flags
 * and measures such as circular, distancia and duracion, are kept as String, so a caller that
 * needs a number or boolean has to parse them and handle null or malformed text. Only four fields
 * are typed: two UnevennessDTO, one CoordinatesDTO and a list of PhotoDTO.
 */
package gal.xunta.android.arqmobwsandroid.model.response.dto;

import java.util.List;

public class RouteDetailDTO {

    private String nid;
    private String codigo;
    private String titulo;
    private String descricion;
    private String recorrido;
    private String puntoPartida;
    private String puntoLlegada;
    private String circular;
    private String distancia;
    private String distanciaInfo;
    private String duracion;
    private String dificultad;
    /**
     * desnivel and nivelMar share the UnevennessDTO shape, each holding a subida and a baixada
     * string.
     */
    private UnevennessDTO desnivel;
    private UnevennessDTO nivelMar;
    private String perfilElevacion;
    private CoordinatesDTO coordenadas;
    private String accesos;
    private String accesoBicicleta;
    private String accesoCaballo;
    private String conexiones;
    private String interes;
    private String servicios;
    private String material;
    private String masInfo;
    private String mideMedio;
    private String mideItinerario;
    private String mideDesplazamiento;
    private String mideEsfuerzo;
    /**
     * May be null rather than empty when absent, so callers should check before iterating.
     */
    private List<PhotoDTO> fotos;
    private String urlFicha;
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

    public String getDescricion() {
        return descricion;
    }

    public String getRecorrido() {
        return recorrido;
    }

    public String getPuntoPartida() {
        return puntoPartida;
    }

    public String getPuntoLlegada() {
        return puntoLlegada;
    }

    /**
     * Returns the raw String; no conversion to a boolean is done here.
     */
    public String getCircular() {
        return circular;
    }

    public String getDistancia() {
        return distancia;
    }

    public String getDistanciaInfo() {
        return distanciaInfo;
    }

    public String getDuracion() {
        return duracion;
    }

    public String getDificultad() {
        return dificultad;
    }

    public UnevennessDTO getDesnivel() {
        return desnivel;
    }

    public UnevennessDTO getNivelMar() {
        return nivelMar;
    }

    public String getPerfilElevacion() {
        return perfilElevacion;
    }

    public CoordinatesDTO getCoordenadas() {
        return coordenadas;
    }

    public String getAccesos() {
        return accesos;
    }

    public String getAccesoBicicleta() {
        return accesoBicicleta;
    }

    public String getAccesoCaballo() {
        return accesoCaballo;
    }

    public String getConexiones() {
        return conexiones;
    }

    public String getInteres() {
        return interes;
    }

    public String getServicios() {
        return servicios;
    }

    public String getMaterial() {
        return material;
    }

    public String getMasInfo() {
        return masInfo;
    }

    public String getMideMedio() {
        return mideMedio;
    }

    public String getMideItinerario() {
        return mideItinerario;
    }

    public String getMideDesplazamiento() {
        return mideDesplazamiento;
    }

    public String getMideEsfuerzo() {
        return mideEsfuerzo;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are visible
     * through this DTO.
     */
    public List<PhotoDTO> getFotos() {
        return fotos;
    }

    public String getUrlFicha() {
        return urlFicha;
    }

    public String getUrlKml() {
        return urlKml;
    }
}
