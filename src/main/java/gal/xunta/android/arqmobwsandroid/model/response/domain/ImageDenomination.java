/*
 * Mutable set of three strings, imaxe, imaxeMiniatura and titulo, matching ImageDenominationDTO's
 * fields. Each stays null until its setter runs.
 */
package gal.xunta.android.arqmobwsandroid.model.response.domain;

public class ImageDenomination {

    private String imaxe;
    /**
     * Kept apart from imaxe; nothing here links the two values.
     */
    private String imaxeMiniatura;
    private String titulo;

    public String getImaxe() {
        return imaxe;
    }

    public void setImaxe(String imaxe) {
        this.imaxe = imaxe;
    }

    public String getImaxeMiniatura() {
        return imaxeMiniatura;
    }

    public void setImaxeMiniatura(String imaxeMiniatura) {
        this.imaxeMiniatura = imaxeMiniatura;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }
}
