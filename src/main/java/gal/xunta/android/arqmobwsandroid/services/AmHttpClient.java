package gal.xunta.android.arqmobwsandroid.services;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Cliente HTTP compartido por todos los servicios.
 * Si la propiedad del sistema {@link #BASE_URL_PROPERTY} contiene una dirección base
 * (esquema, host y puerto), cada petición se envía a esa dirección con su propia ruta y consulta.
 */
public class AmHttpClient {

    public static final String BASE_URL_PROPERTY = "arqmobws.base.url";

    private static OkHttpClient httpClient;

    public static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        HttpUrl base = HttpUrl.parse(System.getProperty(BASE_URL_PROPERTY, ""));
                        if (base != null) {
                            request = request.newBuilder()
                                    .url(request.url().newBuilder()
                                            .scheme(base.scheme())
                                            .host(base.host())
                                            .port(base.port())
                                            .build())
                                    .build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
        }
        return httpClient;
    }
}
