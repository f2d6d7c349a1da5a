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
import gal.xunta.android.arqmobwsandroid.model.response.domain.Type;
import gal.xunta.android.arqmobwsandroid.model.response.dto.TypeDTO;
import gal.xunta.android.arqmobwsandroid.model.response.mapper.TypeMapper;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Consume el servicio web para la obtención de una lista de tipos de recursos.
 */
public class GetTypesPlace {
    private static final String BASE_PATH = "https://www.turgalicia.gal/wsra/";
    private static final String END_POINT_GET_TYPES = "recursos/getTipos/";

    private final String url;

    private GetTypesPlace(@NonNull Builder builder){
        url = builder.url;
    }

    public void call(@NonNull final Context context, @NonNull final ApiCallback<List<Type>> listener){

        // No "x-api-key" header is sent for this endpoint.
        Call call = AmHttpClient.getHttpClient().
                newCall(new Request.Builder()
                        .url(url)
                        .get()
                        .build());
        // Ejecuta la llamada
        call.enqueue(new Callback() {
            // Every listener call goes through this handler so it runs on the main looper, not on
            // OkHttp's thread.
            final Handler mainHandler = new Handler(context.getMainLooper());
            /**
             * Al fallar el método se devuelve la respuesta en función del tipo de error.
             * @param call {@link Call}
             * @param e - {@link IOException}
             */
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Connection failures always reach the listener as a NetworkException, without the
                // original IOException.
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
                        // onError.
                        String jsonString = Objects.requireNonNull(response.body()).string();
                        Gson gsonObj = new Gson();
                        // The reflection Type is fully qualified because the imported Type here is
                        // the domain class. The TypeToken keeps TypeDTO as the element type.
                        java.lang.reflect.Type listType = new TypeToken<List<TypeDTO>>() {}.getType();
                        List<TypeDTO> types = gsonObj.fromJson(jsonString, listType);

                        // An empty list of types still goes to onSuccess; only a 404 status leads
                        // to onNotFound.
                        List<Type> mapType = TypeMapper.fromDTOList(types);
                        mainHandler.post(() -> listener.onSuccess(mapType));

                    } catch (IOException | JsonSyntaxException e) {
                        // No se ha podido deserializar el objeto
                        mainHandler.post(() -> listener.onError(e));
                    }
                } else {
                    // Only the status is needed here, so the body is closed first; the code comes
                    // from the status line.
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
     * Patrón Builder para la creación del servicio {@link GetTypesPlace}
     */
    public static class Builder {
        private String url;
        private String lang;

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
         * Creación del servicio {@link GetTypesPlace} a partir de los datos obtenidos.
         * @return {@link GetTypesPlace}
         */
        @NonNull
        public GetTypesPlace build()  {
            // A null or empty language becomes "es", giving for example
            // ".../recursos/getTipos/es".
            if(TextUtils.isEmpty(lang)) {
                lang = "es";
            }

            url = BASE_PATH + END_POINT_GET_TYPES + lang;
            return new GetTypesPlace(this);
        }
    }
}
