package gal.xunta.android.arqmobwsandroid.services;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import gal.xunta.android.arqmobwsandroid.model.error.NetworkException;
import gal.xunta.android.arqmobwsandroid.model.error.UnauthorizedException;
import gal.xunta.android.arqmobwsandroid.model.response.domain.Route;
import gal.xunta.android.arqmobwsandroid.model.response.dto.RoutesDTO;
import gal.xunta.android.arqmobwsandroid.model.response.mapper.RouteMapper;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Consume el servicio web para obtener un listado de rutas.
 */
public class GetRoutes {

    private static final String BASE_PATH = "https://www.turgalicia.gal/wsra/";
    private static final String END_POINT_GET_ROUTES = "sendegal/roteiros/listado/";

    private final String url;

    private GetRoutes(@NonNull Builder builder){
        url = builder.url;
    }

    public void call(@NonNull final Context context, @NonNull final ApiCallback<List<Route>> listener){

        // This endpoint is called with the "x-api-key" header.
        Call call = AmHttpClient.getHttpClient().
                newCall(new Request.Builder()
                        .url(url)
                        .addHeader("x-api-key", "YOUR_API_KEY")
                        .get()
                        .build());
        // Ejecuta la llamada
        call.enqueue(new Callback() {
            // Listener calls are posted to the main looper because these callbacks run on an
            // OkHttp thread.
            final Handler mainHandler = new Handler(context.getMainLooper());
            /**
             * Al fallar el método se devuelve la respuesta en función del tipo de error.
             * @param call {@link Call}
             * @param e - {@link IOException}
             */
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // The cause is not kept; every connection failure is reported as a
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
                        // string() reads the full body and can throw IOException, which is caught
                        // below.
                        String jsonString = Objects.requireNonNull(response.body()).string();
                        Gson gsonObj = new Gson();
                        // The response is an object wrapping the list, so it is parsed as
                        // RoutesDTO and the routes are read from getRoteiros().
                        RoutesDTO routesDTO = gsonObj.fromJson(jsonString, RoutesDTO.class);

                        // A null object, a missing list and an empty list are all reported as
                        // onNotFound. onSuccess only ever receives a non-empty source list.
                        if(routesDTO != null && routesDTO.getRoteiros() != null && routesDTO.getRoteiros().size() > 0) {
                            List<Route> mapRoutes = RouteMapper.fromDTOList(routesDTO.getRoteiros());
                            mainHandler.post(() -> listener.onSuccess(mapRoutes));
                        } else {
                            mainHandler.post(listener::onNotFound);
                        }

                    } catch (IOException | JsonSyntaxException e) {
                        // No se ha podido deserializar el objeto
                        mainHandler.post(() -> listener.onError(e));
                    }
                } else {
                    // The body is closed before the status is read; code() stays available after
                    // closing.
                    response.close();
                    // 401 becomes UnauthorizedException, 404 becomes onNotFound, and any other
                    // status becomes a generic Exception.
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
     * Patrón Builder para la creación del servicio {@link GetRoutes}
     */
    public static class Builder {

        private String url;
        private String lang;

        /**
         * Idioma
         * Values -> es(Castellano) / pt (Portugués) / gl (Gallego)
         * @return {@link Builder}
         */
        @NonNull
        public Builder language(String lang) {
            this.lang = lang;
            return this;
        }

        /**
         * Creación de servicio a partir de los datos obtenidos en la clase constructora.
         * @return {@link GetRoutes}
         */
        @NonNull
        public GetRoutes build()  {
            // An empty or null language falls back to "es". The default is stored back in the
            // builder.
            if(TextUtils.isEmpty(lang)) {
                lang = "es";
            }
            // The language is the last path segment, for example ".../roteiros/listado/es".
            url = BASE_PATH + END_POINT_GET_ROUTES + lang;

            return new GetRoutes(this);
        }
    }
}
