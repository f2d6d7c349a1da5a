package gal.xunta.android.arqmobwsandroid.model.error;

/**
 * No se ha podido conectar con el servicio.
 */
public class NetworkException extends Exception {

    public NetworkException() {
        super("Network error");
    }
}
