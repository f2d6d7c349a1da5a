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
import gal.xunta.android.arqmobwsandroid.model.response.domain.DenominationDetail;
import gal.xunta.android.arqmobwsandroid.model.response.domain.DenominationInfo;
import gal.xunta.android.arqmobwsandroid.model.response.dto.DenominationInfoDTO;
import gal.xunta.android.arqmobwsandroid.model.response.mapper.DenominationInfoMapper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Consume el servicio web para obtener el detalle de una denominación determinada en un idioma específico.
 */
public class GetDetailDenomination {

    private static final String BASE_PATH = "https://www.turgalicia.gal";
    private static final String END_POINT_GET_DETAIL = "/que-facer/paseando-entre-vinedos/denominacions-de-orixe/rias-baixas/-/json";
    private final String url;

    private GetDetailDenomination(@NonNull Builder builder) {
        url = builder.url;
    }

    public void call(@NonNull final Context context, @NonNull final ApiCallback<DenominationInfo> listener) {

        // The "x-api-key" header is sent with every request built here.
        Call call = AmHttpClient.getHttpClient().
                newCall(new Request.Builder()
                        .url(url)
                        .addHeader("x-api-key", "YOUR_API_KEY")
                        .get()
                        .build());
        // Ejecuta la llamada
        call.enqueue(new Callback() {
            // OkHttp runs these callbacks on a background thread. Every listener call is posted
            // through this handler so it runs on the main looper of the given context.
            final Handler mainHandler = new Handler(context.getMainLooper());

            /**
             * Al fallar el método se devuelve la respuesta en función del tipo de error.
             * @param call {@link Call}
             * @param e - {@link IOException}
             */
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // The original IOException is dropped; on connection failure the listener always
                // receives a NetworkException.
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
                        // string() reads the whole body into memory and can throw IOException,
                        // which the catch below turns into onError.
                        String jsonString = Objects.requireNonNull(response.body()).string();
                        Gson gsonObj = new Gson();
                        // The TypeToken keeps the generic element type. Without it, Gson would
                        // fill the list with maps instead of DenominationInfoDTO objects.
                        Type listType = new TypeToken<List<DenominationInfoDTO>>() {}.getType();
                        List<DenominationInfoDTO> denominations = gsonObj.fromJson(jsonString, listType);
                        // A successful but empty array is reported as onNotFound, not as
                        // onSuccess. Only the first element is mapped; any others are ignored.
                        if(denominations.size() > 0) {
                            final DenominationInfo denomination = DenominationInfoMapper.fromDTO(denominations.get(0)); // Cojo lo primero que me devuelve
                            mainHandler.post(() -> listener.onSuccess(denomination));
                        } else {
                            mainHandler.post(listener::onNotFound);
                        }
                    } catch (IOException | JsonSyntaxException e) {
                        // No se ha podido deserializar el objeto
                        mainHandler.post(() -> listener.onError(e));
                    }
                } else {
                    // Only the status code is used on this branch, so the body is closed first.
                    // code() comes from the status line and is still readable after closing.
                    response.close();
                    // Status mapping: 401 becomes UnauthorizedException, 404 becomes onNotFound,
                    // and any other non-2xx status becomes a plain Exception.
                    switch (response.code()) {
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
     * Patrón Builder para la creación de la clase {@link GetDetailDenomination}
     */
    public static class Builder {

        private String url;
        private String lang;
        private DenominationDetail denomination;

        /**
         * Idioma
         * Valores ->  langId=es(Castellano) / lang=pt (Portugués) / lang=gl (Gallego)
         * @return {@link Builder}
         */
        public Builder lang(String lang) {
            this.lang = lang;
            return this;
        }

        /**
         * Denominación
         * @return {@link Builder}
         */
        public Builder denomination(DenominationDetail denomination) {
            this.denomination = denomination;
            return this;
        }

        /**
         * Creación del servicio a partir de su clase constructora.
         * @return {@link GetDetailDenomination}
         */
        public GetDetailDenomination build() {
            // The URL is rebuilt from the constant parts on every build(), so calling build()
            // twice does not repeat parameters.
            url = BASE_PATH + END_POINT_GET_DETAIL;

            boolean hasQuery = false;

            // Parameters are joined by hand: the first one added starts with "?" and later ones
            // with "&". The language is sent as langId. Values are appended as they are, so they
            // must already be valid in a query string.
            if(!TextUtils.isEmpty(lang)) {
                hasQuery = true;
                url += "?langId=" + lang;
            }

            // The denomination is written through toString(). For example, lang "gl" plus a
            // denomination gives ".../json?langId=gl&denominacion=" followed by that text; with no
            // lang it starts with "?denominacion=".
            if(denomination != null && !TextUtils.isEmpty(denomination.toString())) {
                if(hasQuery) {
                    url += "&denominacion=" + denomination;
                } else {
                    url += "?denominacion=" + denomination;
                }
            }

            return new GetDetailDenomination(this);
        }
    }
}
