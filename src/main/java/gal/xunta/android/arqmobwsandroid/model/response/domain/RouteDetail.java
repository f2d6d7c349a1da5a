/*
 * Mutable full description of one route. It carries Route's identifying fields plus long texts,
 * start and end points, access notes, mide fields, photos and a ficha URL. Nesting goes through
 * Unevenness for desnivel and nivelMar, Coordinates for the inicio and fin Locations, and a Photo
 * list for fotos. Every member is a plain getter or setter with no checks, so any field may be
 * null, and the setters keep the passed reference.
 */
package gal.xunta.android.arqmobwsandroid.model.response.domain;

import java.util.List;

public class RouteDetail {

    /**
     * nid, codigo, titulo and urlKml share names and types with Route's fields. The two classes
     * are unrelated by inheritance, so each is filled separately.
     */
    private String nid;
    private String codigo;
    private String titulo;
    /**
     * Named descricion, not descripcion as in Place and Resource, and its accessors follow that
     * spelling.
     */
    private String descricion;
    /**
     * recorrido is kept apart from descricion; both are free text.
     */
    private String recorrido;
    private String puntoPartida;
    private String puntoLlegada;
    /**
     * circular is a String, not a Boolean, so its meaning depends on the text stored.
     */
    private String circular;
    /**
     * distancia is a String as in Route, with distanciaInfo as a second free-text field beside it.
     */
    private String distancia;
    private String distanciaInfo;
    private String duracion;
    private String dificultad;
    /**
     * desnivel and nivelMar share the Unevenness type, each holding subida and baixada Strings.
     * Either object may be null, so check it before reading its parts.
     */
    private Unevenness desnivel;
    private Unevenness nivelMar;
    /**
     * A String rather than structured points. RouteProfile holds latitud, longitud and z values
     * separately and is not referenced here.
     */
    private String perfilElevacion;
    /**
     * Coordinates holds inicio and fin Locations, a second source of start data beside the textual
     * puntoPartida and puntoLlegada. Nothing links the two.
     */
    private Coordinates coordenadas;
    /**
     * accesos and the two acceso fields are independent Strings; accesoBicicleta and accesoCaballo
     * are not Booleans.
     */
    private String accesos;
    private String accesoBicicleta;
    private String accesoCaballo;
    private String conexiones;
    private String interes;
    private String servicios;
    /**
     * servicios is a single String here, as in Resource.
     */
    private String material;
    private String masInfo;
    /**
     * The four mide fields are Strings with no range or format check here.
     */
    private String mideMedio;
    private String mideItinerario;
    private String mideDesplazamiento;
    private String mideEsfuerzo;
    /**
     * Photo list shared by reference, the same element type that Place uses for imagenes.
     */
    private List<Photo> fotos;
    /**
     * urlFicha and urlKml are separate URL strings; neither is validated.
     */
    private String urlFicha;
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

    public String getDescricion() {
        return descricion;
    }

    public void setDescricion(String descricion) {
        this.descricion = descricion;
    }

    public String getRecorrido() {
        return recorrido;
    }

    public void setRecorrido(String recorrido) {
        this.recorrido = recorrido;
    }

    public String getPuntoPartida() {
        return puntoPartida;
    }

    public void setPuntoPartida(String puntoPartida) {
        this.puntoPartida = puntoPartida;
    }

    public String getPuntoLlegada() {
        return puntoLlegada;
    }

    public void setPuntoLlegada(String puntoLlegada) {
        this.puntoLlegada = puntoLlegada;
    }

    public String getCircular() {
        return circular;
    }

    public void setCircular(String circular) {
        this.circular = circular;
    }

    public String getDistancia() {
        return distancia;
    }

    public void setDistancia(String distancia) {
        this.distancia = distancia;
    }

    public String getDistanciaInfo() {
        return distanciaInfo;
    }

    public void setDistanciaInfo(String distanciaInfo) {
        this.distanciaInfo = distanciaInfo;
    }

    public String getDuracion() {
        return duracion;
    }

    public void setDuracion(String duracion) {
        this.duracion = duracion;
    }

    public String getDificultad() {
        return dificultad;
    }

    public void setDificultad(String dificultad) {
        this.dificultad = dificultad;
    }

    public Unevenness getDesnivel() {
        return desnivel;
    }

    public void setDesnivel(Unevenness desnivel) {
        this.desnivel = desnivel;
    }

    public Unevenness getNivelMar() {
        return nivelMar;
    }

    public void setNivelMar(Unevenness nivelMar) {
        this.nivelMar = nivelMar;
    }

    public String getPerfilElevacion() {
        return perfilElevacion;
    }

    public void setPerfilElevacion(String perfilElevacion) {
        this.perfilElevacion = perfilElevacion;
    }

    public Coordinates getCoordenadas() {
        return coordenadas;
    }

    public void setCoordenadas(Coordinates coordenadas) {
        this.coordenadas = coordenadas;
    }

    public String getAccesos() {
        return accesos;
    }

    public void setAccesos(String accesos) {
        this.accesos = accesos;
    }

    public String getAccesoBicicleta() {
        return accesoBicicleta;
    }

    public void setAccesoBicicleta(String accesoBicicleta) {
        this.accesoBicicleta = accesoBicicleta;
    }

    public String getAccesoCaballo() {
        return accesoCaballo;
    }

    public void setAccesoCaballo(String accesoCaballo) {
        this.accesoCaballo = accesoCaballo;
    }

    public String getConexiones() {
        return conexiones;
    }

    public void setConexiones(String conexiones) {
        this.conexiones = conexiones;
    }

    public String getInteres() {
        return interes;
    }

    public void setInteres(String interes) {
        this.interes = interes;
    }

    public String getServicios() {
        return servicios;
    }

    public void setServicios(String servicios) {
        this.servicios = servicios;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getMasInfo() {
        return masInfo;
    }

    public void setMasInfo(String masInfo) {
        this.masInfo = masInfo;
    }

    public String getMideMedio() {
        return mideMedio;
    }

    public void setMideMedio(String mideMedio) {
        this.mideMedio = mideMedio;
    }

    public String getMideItinerario() {
        return mideItinerario;
    }

    public void setMideItinerario(String mideItinerario) {
        this.mideItinerario = mideItinerario;
    }

    public String getMideDesplazamiento() {
        return mideDesplazamiento;
    }

    public void setMideDesplazamiento(String mideDesplazamiento) {
        this.mideDesplazamiento = mideDesplazamiento;
    }

    public String getMideEsfuerzo() {
        return mideEsfuerzo;
    }

    public void setMideEsfuerzo(String mideEsfuerzo) {
        this.mideEsfuerzo = mideEsfuerzo;
    }

    public List<Photo> getFotos() {
        return fotos;
    }

    public void setFotos(List<Photo> fotos) {
        this.fotos = fotos;
    }

    public String getUrlFicha() {
        return urlFicha;
    }

    public void setUrlFicha(String urlFicha) {
        this.urlFicha = urlFicha;
    }

    public String getUrlKml() {
        return urlKml;
    }

    public void setUrlKml(String urlKml) {
        this.urlKml = urlKml;
    }
}
