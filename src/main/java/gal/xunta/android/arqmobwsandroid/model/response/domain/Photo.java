package gal.xunta.android.arqmobwsandroid.model.response.domain;

public class Photo {

    private String foto;
    private String thumbnail;

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
