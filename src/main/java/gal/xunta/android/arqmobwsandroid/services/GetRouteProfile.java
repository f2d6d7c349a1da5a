package gal.xunta.android.arqmobwsandroid.services;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import gal.xunta.android.arqmobwsandroid.model.error.NetworkException;
import gal.xunta.android.arqmobwsandroid.model.error.UnauthorizedException;
import gal.xunta.android.arqmobwsandroid.model.response.domain.RouteProfile;
import gal.xunta.android.arqmobwsandroid.model.response.dto.RouteProfileDTO;
import gal.xunta.android.arqmobwsandroid.model.response.mapper.RouteProfileMapper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Consume el servicio web que devuelve la lista de perfiles de una ruta.
 */
public class GetRouteProfile {

    private static final String BASE_PATH = "https://www.turgalicia.gal/wsra/";
    private static final String END_POINT_GET_ROUTE_PROFILE = "sendegal/roteiros/perfil/";

    private final String url;

    private GetRouteProfile(@NonNull Builder builder){
        url = builder.url;
    }

    public void call(@NonNull final Context context, @NonNull final ApiCallback<List<RouteProfile>> listener){

        // This endpoint is called with the "x-api-key" header.
        Call call = AmHttpClient.getHttpClient().
                newCall(new Request.Builder()
                        .url(url)
                        .addHeader("x-api-key", "YOUR_API_KEY")
                        .get()
                        .build());
        // Ejecuta la llamada
        call.enqueue(new Callback() {
            // OkHttp calls back on a worker thread, so every listener call is posted to the
            // context's main looper.
            final Handler mainHandler = new Handler(context.getMainLooper());

            /**
             * Al fallar el método se devuelve la respuesta en función del tipo de error.
             * @param call {@link Call}
             * @param e - {@link IOException}
             */
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // The listener always receives a NetworkException here; the IOException itself is
                // not forwarded.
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
                        // Reading the body may throw IOException, which is reported through
                        // onError.
                        String jsonString = Objects.requireNonNull(response.body()).string();
                        Gson gsonObj = new Gson();
                        // The TypeToken keeps the RouteProfileDTO element type, so Gson does not
                        // fall back to maps.
                        Type listType = new TypeToken<List<RouteProfileDTO>>() {}.getType();
                        List<RouteProfileDTO> routeProfiles = gsonObj.fromJson(jsonString, listType);

                        // An empty profile list is delivered through onSuccess. onNotFound is only
                        // used for a 404 status.
                        List<RouteProfile> mapRouteProfile = RouteProfileMapper.fromDTOList(routeProfiles);
                        mainHandler.post(() -> listener.onSuccess(mapRouteProfile));

                    } catch (IOException | JsonSyntaxException e) {
                        // No se ha podido deserializar el objeto
                        mainHandler.post(() -> listener.onError(e));
                    }
                } else {
                    // The body is closed before the status is read; code() does not depend on the
                    // body.
                    response.close();
                    // 401 becomes UnauthorizedException, 404 becomes onNotFound, and any other
                    // status becomes a plain Exception.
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
     * Patrón Builder para la creación de la clase {@link GetRouteProfile}
     */
    public static class Builder {

        private String url;
        private final String nid;

        /**
         * Builder
         * @param nid - Identificador de la ruta, definido en el listado de rutas
         */
        public Builder(String nid) {
            // nid is the only input and goes straight into the path. This endpoint takes no
            // language and no query string.
            this.nid = nid;
        }

        /**
         * Creación de servicio obtenida en el constructor.
         * @return - {@link GetRouteProfile}
         */
        @NonNull
        public GetRouteProfile build()  {
            // For example, nid "123" gives ".../roteiros/perfil/123".
            url = BASE_PATH + END_POINT_GET_ROUTE_PROFILE + nid;
            return new GetRouteProfile(this);
        }
    }
}
