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
import gal.xunta.android.arqmobwsandroid.model.response.domain.Denomination;
import gal.xunta.android.arqmobwsandroid.model.response.domain.Resource;
import gal.xunta.android.arqmobwsandroid.model.response.dto.ResourceDTO;
import gal.xunta.android.arqmobwsandroid.model.response.mapper.ResourceMapper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Consume el servicio web para obtener una lista de los recursos en un idioma determinado
 * en función de una denominación.
 */
public class GetResources {

    private static final String BASE_PATH = "https://www.turgalicia.gal/wsra/";
    private static final String END_POINT_GET_RESOURCES = "enoturismo/recursos/listado";

    private final String url;

    private GetResources(@NonNull Builder builder){
        url = builder.url;
    }

    public void call(@NonNull final Context context, @NonNull final ApiCallback<List<Resource>> listener){

        // This endpoint is called with the "x-api-key" header.
        Call call = AmHttpClient.getHttpClient().
                newCall(new Request.Builder()
                        .url(url)
                        .addHeader("x-api-key", "YOUR_API_KEY")
                        .get()
                        .build());
        // Ejecuta la llamada
        call.enqueue(new Callback() {
            // Each listener call is posted to the main looper, since OkHttp runs these callbacks
            // off the main thread.
            final Handler mainHandler = new Handler(context.getMainLooper());
            /**
             * Al fallar el método se devuelve la respuesta en función del tipo de error.
             * @param call {@link Call}
             * @param e - {@link IOException}
             */
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // The IOException is not passed on; the listener always gets a NetworkException.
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
                if(response.isSuccessful()) {
                    try {
                        // string() loads the full body and may throw IOException, which is handled
                        // by the catch below.
                        String jsonString = Objects.requireNonNull(response.body()).string();
                        Gson gsonObj = new Gson();
                        // The TypeToken keeps the ResourceDTO element type that Java erases;
                        // without it Gson would build maps.
                        Type listType = new TypeToken<List<ResourceDTO>>() {}.getType();
                        List<ResourceDTO> resources = gsonObj.fromJson(jsonString, listType);

                        // An empty result is still sent to onSuccess. Only a 404 status produces
                        // onNotFound here.
                        List<Resource> mapResource = ResourceMapper.fromDTOList(resources);
                        mainHandler.post(() -> listener.onSuccess(mapResource));

                    } catch (IOException | JsonSyntaxException e) {
                        // No se ha podido deserializar el objeto
                        mainHandler.post(() -> listener.onError(e));
                    }
                } else {
                    // Only the status code is needed, so the body is closed first; code() stays
                    // readable afterwards.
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
     * Patrón Builder para la creación de la clase {@link GetResources}
     */
    public static class Builder {
        private String url;
        private String lang;
        private String type;
        private Denomination denomination;

        /**
         * Idioma.
         * Valores -> lang=es(Castellano) / lang=pt (Portugués) / lang=gl (Gallego)
         * @param lang - Idioma
         * @return {@link Builder}
         */
        @NonNull
        public Builder lang(String lang) {
            this.lang = lang;
            return this;
        }

        /**
         * Tipos de recurso a listar
         * @param type - Tipos de recurso a listar
         * @return {@link Builder}
         */
        @NonNull
        public Builder type(String type)  {
            this.type = type;
            return this;
        }

        /**
         * Objeto {@link Denomination} -> Denominación
         * @return {@link Builder}
         */
        @NonNull
        public Builder denomination(Denomination denomination)  {
            this.denomination = denomination;
            return this;
        }

        /**
         * Creación de la clase {@link GetResources} a partir de los datos indicados en la clase constructora.
         * @return {@link GetResources}
         */
        @NonNull
        public GetResources build()  {
            // The URL restarts from the constant parts on each build(), so a repeated build() does
            // not duplicate parameters.
            url = BASE_PATH + END_POINT_GET_RESOURCES;

            boolean hasQuery = false;

            // hasQuery records whether "?" has been written, so each later parameter uses "&". For
            // example, lang "gl" and type "T" give "listado?idioma=gl&tipo=T"; type alone gives
            // "listado?tipo=T".
            if(!TextUtils.isEmpty(lang)) {
                hasQuery = true;
                url += "?idioma=" + lang;
            }

            if(!TextUtils.isEmpty(type)) {
                if(!hasQuery) {
                    url += "?tipo=" + type;
                    // hasQuery has to be set here as well, otherwise a following demarcacion would
                    // start a second "?".
                    hasQuery = true;
                } else {
                    url += "&tipo=" + type;
                }
            }

            // The denomination is sent as demarcacion through its toString(), unencoded. A null
            // denomination or one with empty text is left out.
            if(denomination != null && !TextUtils.isEmpty(denomination.toString())) {
                if(hasQuery) {
                    url += "&demarcacion=" + denomination;
                } else {
                    url += "?demarcacion=" + denomination;
                }
            }

            return new GetResources(this);
        }
    }
}
