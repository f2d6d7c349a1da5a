/*
 * Getter-only counterpart of ImageDenomination with the same three String fields, each null unless
 * written reflectively.
 */
package gal.xunta.android.arqmobwsandroid.model.response.dto;

public class ImageDenominationDTO {

    private String imaxe;
    private String imaxeMiniatura;
    private String titulo;

    public String getImaxe() {
        return imaxe;
    }

    public String getImaxeMiniatura() {
        return imaxeMiniatura;
    }

    public String getTitulo() {
        return titulo;
    }
}
