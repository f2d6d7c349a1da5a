package gal.xunta.android.arqmobwsandroid.model.error;

/**
 * El servicio ha rechazado la petición (401).
 */
public class UnauthorizedException extends Exception {

    public UnauthorizedException() {
        super("Unauthorized");
    }
}
