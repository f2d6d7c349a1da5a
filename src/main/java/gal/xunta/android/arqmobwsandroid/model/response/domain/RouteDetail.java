package gal.xunta.android.arqmobwsandroid.model.response.domain;

import java.util.List;

public class RouteDetail {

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
    private Unevenness desnivel;
    private Unevenness nivelMar;
    private String perfilElevacion;
    private Coordinates coordenadas;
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
    private List<Photo> fotos;
    private String urlFicha;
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

    public void setDescricion(String descricion) {
        this.descricion = descricion;
    }

    public void setRecorrido(String recorrido) {
        this.recorrido = recorrido;
    }

    public void setPuntoPartida(String puntoPartida) {
        this.puntoPartida = puntoPartida;
    }

    public void setPuntoLlegada(String puntoLlegada) {
        this.puntoLlegada = puntoLlegada;
    }

    public void setCircular(String circular) {
        this.circular = circular;
    }

    public void setDistancia(String distancia) {
        this.distancia = distancia;
    }

    public void setDistanciaInfo(String distanciaInfo) {
        this.distanciaInfo = distanciaInfo;
    }

    public void setDuracion(String duracion) {
        this.duracion = duracion;
    }

    public void setDificultad(String dificultad) {
        this.dificultad = dificultad;
    }

    public void setDesnivel(Unevenness desnivel) {
        this.desnivel = desnivel;
    }

    public void setNivelMar(Unevenness nivelMar) {
        this.nivelMar = nivelMar;
    }

    public void setPerfilElevacion(String perfilElevacion) {
        this.perfilElevacion = perfilElevacion;
    }

    public void setCoordenadas(Coordinates coordenadas) {
        this.coordenadas = coordenadas;
    }

    public void setAccesos(String accesos) {
        this.accesos = accesos;
    }

    public void setAccesoBicicleta(String accesoBicicleta) {
        this.accesoBicicleta = accesoBicicleta;
    }

    public void setAccesoCaballo(String accesoCaballo) {
        this.accesoCaballo = accesoCaballo;
    }

    public void setConexiones(String conexiones) {
        this.conexiones = conexiones;
    }

    public void setInteres(String interes) {
        this.interes = interes;
    }

    public void setServicios(String servicios) {
        this.servicios = servicios;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setMasInfo(String masInfo) {
        this.masInfo = masInfo;
    }

    public void setMideMedio(String mideMedio) {
        this.mideMedio = mideMedio;
    }

    public void setMideItinerario(String mideItinerario) {
        this.mideItinerario = mideItinerario;
    }

    public void setMideDesplazamiento(String mideDesplazamiento) {
        this.mideDesplazamiento = mideDesplazamiento;
    }

    public void setMideEsfuerzo(String mideEsfuerzo) {
        this.mideEsfuerzo = mideEsfuerzo;
    }

    public void setFotos(List<Photo> fotos) {
        this.fotos = fotos;
    }

    public void setUrlFicha(String urlFicha) {
        this.urlFicha = urlFicha;
    }

    public void setUrlKml(String urlKml) {
        this.urlKml = urlKml;
    }
}
