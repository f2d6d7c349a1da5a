package gal.xunta.android.arqmobwsandroid.services;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import gal.xunta.android.arqmobwsandroid.model.error.NetworkException;
import gal.xunta.android.arqmobwsandroid.model.error.UnauthorizedException;
import gal.xunta.android.arqmobwsandroid.model.response.domain.RouteDetail;
import gal.xunta.android.arqmobwsandroid.model.response.dto.RouteDetailDTO;
import gal.xunta.android.arqmobwsandroid.model.response.mapper.RouteDetailMapper;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Consume el servicio web para obtener el detalle de una ruta.
 */
public class GetRouteDetail {

    private static final String BASE_PATH = "https://www.turgalicia.gal/wsra/";
    private static final String END_POINT_GET_ROUTE_DETAIL = "sendegal/roteiros/ficha/";

    private final String url;

    private GetRouteDetail(@NonNull Builder builder){
        url = builder.url;
    }

    public void call(@NonNull final Context context, @NonNull final ApiCallback<RouteDetail> listener){

        // This endpoint is called with the "x-api-key" header.
        Call call = AmHttpClient.getHttpClient().
                newCall(new Request.Builder()
                        .url(url)
                        .addHeader("x-api-key", "YOUR_API_KEY")
                        .get()
                        .build());
        // Ejecuta la llamada
        call.enqueue(new Callback() {
            // Listener calls go through this handler so they run on the main looper, not on
            // OkHttp's callback thread.
            final Handler mainHandler = new Handler(context.getMainLooper());

            /**
             * Al fallar el método se devuelve la respuesta en función del tipo de error.
             * @param call {@link Call}
             * @param e - {@link IOException}
             */
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Any transport failure reaches the listener as a NetworkException; the cause is
                // dropped.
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
                        // string() reads the whole body and can throw IOException, which goes to
                        // onError.
                        String jsonString = Objects.requireNonNull(response.body()).string();
                        Gson gsonObj = new Gson();
                        // The response is a single object, not a list, so no TypeToken is needed.
                        // Whatever Gson returns is passed straight to the mapper.
                        final RouteDetail routeDetail = RouteDetailMapper.fromDTO(gsonObj.fromJson(jsonString, RouteDetailDTO.class));
                        mainHandler.post(() -> listener.onSuccess(routeDetail));

                    } catch (IOException | JsonSyntaxException e) {
                        // No se ha podido deserializar el objeto
                        mainHandler.post(() -> listener.onError(e));
                    }
                } else {
                    // The body is closed before the status is checked; the code comes from the
                    // status line and remains available.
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
     * Patrón Builder para la creación de la clase {@link GetRouteDetail}
     */
    public static class Builder {

        private String url;
        private final String nid;
        private String lang;

        /**
         * Builder
         * @param nid - Valor obtenido al obtener la lista de rutas.
         */
        public Builder(String nid) {
            // nid is required and is written into the path as it is. A null would be concatenated
            // as the text "null".
            this.nid = nid;
        }

        /**
         * Idioma
         * Values -> lang=es(Castellano) / lang=pt (Portugués) / lang=gl (Gallego)
         * @param lang - Idioma
         * @return {@link Builder}
         */
        @NonNull
        public Builder lang(String lang)  {
            this.lang = lang;
            return this;
        }

        /**
         * Creación del servicio a partir de su clase constructora.
         * @return {@link GetRouteDetail}
         */
        @NonNull
        public GetRouteDetail build()  {
            // nid comes before lang in the path, and lang defaults to "es". For example, nid "123"
            // with no lang gives ".../roteiros/ficha/123/es".
            url = BASE_PATH + END_POINT_GET_ROUTE_DETAIL + nid;

            if(TextUtils.isEmpty(lang)) {
                lang = "es";
            }

            url += "/" + lang;

            return new GetRouteDetail(this);
        }
    }
}
