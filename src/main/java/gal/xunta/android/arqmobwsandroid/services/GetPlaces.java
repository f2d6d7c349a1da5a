package gal.xunta.android.arqmobwsandroid.services;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import gal.xunta.android.arqmobwsandroid.model.error.NetworkException;
import gal.xunta.android.arqmobwsandroid.model.error.UnauthorizedException;
import gal.xunta.android.arqmobwsandroid.model.request.Point;
import gal.xunta.android.arqmobwsandroid.model.response.domain.Place;
import gal.xunta.android.arqmobwsandroid.model.response.dto.PlaceDTO;
import gal.xunta.android.arqmobwsandroid.model.response.mapper.PlaceMapper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Consume el servicio web para la obtención de una lista de recursos
 */
public class GetPlaces {
    private static final String BASE_PATH = "https://www.turgalicia.gal/wsra/";
    private static final String END_POINT_GET_PLACES = "recursos/getRecursosByTipos/";

    private final String url;

    /**
     * The URL is fixed when the builder runs; this object only carries it to call().
     */
    private GetPlaces(@NonNull Builder builder){
        url = builder.url;
    }

    public void call(@NonNull final Context context, @NonNull final ApiCallback<List<Place>> listener){

        // No "x-api-key" header is added for this endpoint.
        Call call = AmHttpClient.getHttpClient().
                newCall(new Request.Builder()
                        .url(url)
                        .get()
                        .build());
        // Ejecuta la llamada
        call.enqueue(new Callback() {
            // Listener calls are posted to the main looper because OkHttp delivers these callbacks
            // on a worker thread.
            final Handler mainHandler = new Handler(context.getMainLooper());

            /**
             * Al fallar el método se devuelve la respuesta en función del tipo de error.
             * @param call {@link Call}
             * @param e - {@link IOException}
             */
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // The cause is not forwarded; any transport failure reaches the listener as a
                // NetworkException.
                mainHandler.post(() -> listener.onError(new NetworkException()));
            }
            /**
             * Al recibir respuesta se comprueba si se ha ejecutado correctamente, en ese caso
             * se devuelve el objeto obtenido, en caso contrario se devuelve el error en función
             * del código de respuesta producido.
             * @param call {@link Call}
             * @param response - {@link Response}
             */
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                if(response.isSuccessful()){
                    try {
                        // Reading the body can throw IOException, which is reported through
                        // onError like a parse failure.
                        String jsonString = Objects.requireNonNull(response.body()).string();
                        Gson gsonObj = new Gson();
                        // The TypeToken is needed so Gson produces PlaceDTO elements rather than
                        // maps, since the generic type is erased at runtime.
                        Type listType = new TypeToken<List<PlaceDTO>>() {}.getType();
                        List<PlaceDTO> places = gsonObj.fromJson(jsonString, listType);

                        // There is no emptiness check here. Whatever list the mapper returns goes
                        // to onSuccess, even when no places came back.
                        List<Place> mapPlace = PlaceMapper.fromDTOList(places);
                        mainHandler.post(() -> listener.onSuccess(mapPlace));

                    } catch (IOException | JsonSyntaxException e) {
                        // No se ha podido deserializar el objeto
                        mainHandler.post(() -> listener.onError(e));
                    }
                } else {
                    // The body is closed before the status is read. The code comes from the status
                    // line and stays available.
                    response.close();
                    // 401 becomes UnauthorizedException, 404 becomes onNotFound, and any other
                    // failure status becomes a generic Exception.
                    switch (response.code()){
                        case 401:
                            mainHandler.post(() -> listener.onError(new UnauthorizedException()));
                            break;
                        case 404:
                            mainHandler.post(listener::onNotFound);
                            break;
                        default:
                            mainHandler.post(() -> listener.onError(new Exception()));
                            break;
                    }
                }
            }
        });
    }

    /**
     * Patrón Builder para la creación de la clase {@link GetPlaces}
     */
    public static class Builder {
        private String url;
        private Point point;
        private String lang;
        private String radio;
        private String results;
        private String types;

        /**
         * Objeto {@link Point}(Latitud y longitud del centro de búsqueda)
         * Valor por defecto: Latitud = 42.108108108, Longitud = -8.306133328
         * @return {@link Builder}
         */
        @NonNull
        public Builder point(Point point)  {
            this.point = point;
            return this;
        }

        /**
         * Idioma (es, gl, pt)
         * Valor por defecto: es
         * @param lang - (es: Español, gl: Gallego, pt: Portugués)
         * @return {@link Builder}
         */
        @NonNull
        public Builder language(String lang)  {
            this.lang = lang;
            return this;
        }

        /**
         * Radio alrededor del punto central <center_lat,@center_lng> donde buscar en modo circulo, en metros.
         * Valor por defecto: 5000m
         * @param radio - Radio de busqueda
         * @return {@link Builder}
         */
        @NonNull
        public Builder radio(String radio)  {
            this.radio = radio;
            return this;
        }


        /**
         * Acotamos el número de resultados devueltos.
         * Valor por defecto: 50
         * @param results - Número de resultados
         * @return {@link Builder}
         */
        @NonNull
        public Builder numResults(String results)  {
            this.results = results;
            return this;
        }

        /**
         * Tipos solicitados por separado (definidos en recurso getTipos) y coma separados.
         * Valor por defecto: vacío.
         * @param types - Tipos de recursos separados por comas
         * @return {@link Builder}
         */
        @NonNull
        public Builder types(String types)  {
            this.types = types;
            return this;
        }

        /**
         * Creación de la clase {@link GetPlaces} a partir del patrón Builer.
         * Por defecto se devuelve una búsqueda con criterios por defecto sin rellenar con los
         * provienen de la clase constructora.
         * @return {@link GetPlaces}
         */
        @NonNull
        public GetPlaces build()  {
            // Defaults are written back into the builder's own fields, so a later build() on the
            // same builder keeps them.
            if(point == null) {
                point = new Point(42.108108108108105, -8.306133328489343);
            }

            if(TextUtils.isEmpty(lang)) {
                lang = "es";
            }

            if(TextUtils.isEmpty(radio)) {
                radio = "5000";
            }

            if(TextUtils.isEmpty(results)) {
                results = "50";
            }

            // TextUtils.isEmpty is also true for null. Turning null into "" keeps the text "null"
            // out of the last path segment.
            if(TextUtils.isEmpty(types)) {
                types = "";
            }

            // Every value is a path segment in a fixed order: lang, latitude, longitude, radius,
            // results, types. With only defaults the URL ends in "es/<lat>/<lng>/5000/50/", with a
            // trailing slash because types is empty. Values are not encoded, so a comma list of
            // types goes in exactly as given.
            url = BASE_PATH + END_POINT_GET_PLACES +
                    lang + "/" +
                    point.getLatitud() + "/" +
                    point.getLongitud() + "/" +
                    radio + "/" +
                    results + "/" +
                    types;

            return new GetPlaces(this);
        }
    }
}
