/*
 * Stand-in for Turgalicia's web service (www.turgalicia.gal), which cannot be reached from here.
 * A MockWebServer answering the seven requests that gal.xunta.android.arqmobwsandroid.services makes,
 * from the data files in stubs/turgalicia/data: each answer is filtered, translated and computed from
 * the request; anything else is 404. start() points AmHttpClient at it. See README.md, "Stand-ins".
 */
package stubs.turgalicia;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import gal.xunta.android.arqmobwsandroid.services.AmHttpClient;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Answers HTTP requests by matching the URL path to seven routes: resource listing, denomination,
 * places near a point, types, route list, route card (with "perfil" removed) and route profile;
 * any other path, or an unknown route or denomination, gets 404. The JSON data files are read from
 * the classpath when the object is built. start() must run first, because localize turns "/" paths
 * into full addresses against the base URL that start() sets. localize picks the requested
 * language from each {"gl","es","en"} text and falls back to Galician. places measures distance
 * with the haversine formula, sorts the results nearest first and caps them at maxResults.
 */
public class TurgaliciaServer extends Dispatcher {

    private static final String DENOMINATION_PATH = "/que-facer/paseando-entre-vinedos/denominacions-de-orixe/rias-baixas/-/json";
    private static final double EARTH_RADIUS_METRES = 6371000;

    private HttpUrl base;
    private final JsonArray resources = load("resources.json").getAsJsonArray();
    private final JsonObject denominations = load("denominations.json").getAsJsonObject();
    private final JsonArray places = load("places.json").getAsJsonArray();
    private final JsonArray types = load("types.json").getAsJsonArray();
    private final JsonArray routes = load("routes.json").getAsJsonArray();

    /** Starts the stand-in on this machine and points AmHttpClient at it. */
    public static MockWebServer start() throws IOException {
        MockWebServer server = new MockWebServer();
        TurgaliciaServer dispatcher = new TurgaliciaServer();
        server.setDispatcher(dispatcher);
        server.start();
        dispatcher.base = server.url("/");
        System.setProperty(AmHttpClient.BASE_URL_PROPERTY, dispatcher.base.toString());
        return server;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        List<String> path = url.pathSegments();
        JsonElement answer = null;
        if (url.encodedPath().equals("/wsra/enoturismo/recursos/listado")) {
            answer = resources(language(url.queryParameter("idioma")), url.queryParameter("tipo"), url.queryParameter("demarcacion"));
        } else if (url.encodedPath().equals(DENOMINATION_PATH)) {
            answer = denomination(language(url.queryParameter("langId")), url.queryParameter("denominacion"));
        } else if (path.size() >= 8 && path.subList(0, 3).equals(Arrays.asList("wsra", "recursos", "getRecursosByTipos"))) {
            answer = places(language(path.get(3)), Double.parseDouble(path.get(4)), Double.parseDouble(path.get(5)),
                    Double.parseDouble(path.get(6)), Integer.parseInt(path.get(7)), path.size() > 8 ? path.get(8) : "");
        } else if (path.size() == 4 && path.subList(0, 3).equals(Arrays.asList("wsra", "recursos", "getTipos"))) {
            answer = localize(types, language(path.get(3)));
        } else if (path.size() == 5 && path.subList(0, 4).equals(Arrays.asList("wsra", "sendegal", "roteiros", "listado"))) {
            answer = routes(language(path.get(4)));
        } else if (path.size() == 6 && path.subList(0, 4).equals(Arrays.asList("wsra", "sendegal", "roteiros", "ficha"))) {
            JsonObject route = route(path.get(4));
            if (route != null) {
                route = localize(route, language(path.get(5))).getAsJsonObject();
                route.remove("perfil");
                answer = route;
            }
        } else if (path.size() == 5 && path.subList(0, 4).equals(Arrays.asList("wsra", "sendegal", "roteiros", "perfil"))) {
            JsonObject route = route(path.get(4));
            answer = route == null ? null : route.get("perfil");
        }
        if (answer == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(new Gson().toJson(answer));
    }

    private JsonArray resources(String lang, String typeIds, String denomination) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : resources) {
            JsonObject resource = element.getAsJsonObject();
            String type = resource.get("tipo").getAsString();
            if ((typeIds == null || Arrays.asList(typeIds.split(",")).contains(type))
                    && (denomination == null || denomination.equals(resource.get("demarcacion").getAsString()))) {
                JsonObject localized = localize(resource, lang).getAsJsonObject();
                JsonObject tipo = new JsonObject();
                tipo.add("id", resource.get("tipo"));
                tipo.add("titulo", localize(type(type).get("titulo"), lang));
                localized.add("tipo", tipo);
                answer.add(localized);
            }
        }
        return answer;
    }

    private JsonArray denomination(String lang, String denomination) {
        if (denomination == null || !denominations.has(denomination)) {
            return null;
        }
        JsonArray answer = new JsonArray();
        answer.add(localize(denominations.get(denomination), lang));
        return answer;
    }

    /** The places of the given types (all when none) within the radius, nearest first, at most maxResults. */
    private JsonArray places(String lang, double latitude, double longitude, double radius, int maxResults, String typeIds) {
        List<String> wanted = Arrays.asList(typeIds.split(","));
        JsonArray found = new JsonArray();
        for (JsonElement element : places) {
            JsonObject place = localize(element, lang).getAsJsonObject();
            String type = place.get("tipo").getAsString();
            double distance = distance(latitude, longitude, place.get("latitud").getAsDouble(), place.get("longitud").getAsDouble());
            if (distance <= radius && (typeIds.isEmpty() || wanted.contains(type))) {
                place.add("tipo", localize(type(type), lang));
                place.addProperty("distancia", Math.round(distance));
                found.add(place);
            }
        }
        JsonArray answer = new JsonArray();
        found.asList().stream()
                .sorted(Comparator.comparingDouble(place -> place.getAsJsonObject().get("distancia").getAsDouble()))
                .limit(maxResults)
                .forEach(answer::add);
        return answer;
    }

    private JsonObject routes(String lang) {
        JsonArray summaries = new JsonArray();
        for (JsonElement element : routes) {
            JsonObject route = localize(element, lang).getAsJsonObject();
            JsonObject summary = new JsonObject();
            for (String field : new String[]{"nid", "codigo", "titulo", "dificultad", "distancia", "duracion", "latitud", "longitud", "urlKml"}) {
                summary.add(field, route.get(field));
            }
            JsonArray photos = route.getAsJsonArray("fotos");
            summary.addProperty("numImagenes", photos.size());
            summary.add("thumbnail", photos.size() > 0 ? photos.get(0).getAsJsonObject().get("thumbnail") : null);
            summaries.add(summary);
        }
        JsonObject answer = new JsonObject();
        answer.add("roteiros", summaries);
        return answer;
    }

    private JsonObject route(String nid) {
        for (JsonElement route : routes) {
            if (route.getAsJsonObject().get("nid").getAsString().equals(nid)) {
                return route.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject type(String id) {
        for (JsonElement type : types) {
            if (type.getAsJsonObject().get("id").getAsString().equals(id)) {
                return type.getAsJsonObject();
            }
        }
        throw new IllegalStateException("type " + id + " is not in types.json");
    }

    /** "gl", "es" or "en" from an idioma, lang or langId value (gl_ES); Galician when it is another. */
    private static String language(String value) {
        String lang = value == null ? "" : value.split("_")[0];
        return Arrays.asList("es", "en").contains(lang) ? lang : "gl";
    }

    /**
     * A copy in one language: a text given as {"gl": .., "es": .., "en": ..} becomes the language's text
     * (Galician where it has none), and a path on this service ("/...") becomes its full address.
     */
    private JsonElement localize(JsonElement element, String lang) {
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            if (object.has("gl")) {
                return object.has(lang) ? object.get(lang) : object.get("gl");
            }
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                copy.add(entry.getKey(), localize(entry.getValue(), lang));
            }
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            element.getAsJsonArray().forEach(item -> copy.add(localize(item, lang)));
            return copy;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString() && element.getAsString().startsWith("/")) {
            return new JsonPrimitive(base.resolve(element.getAsString()).toString());
        }
        return element;
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(a));
    }

    private static JsonElement load(String name) {
        try (Reader reader = new InputStreamReader(TurgaliciaServer.class.getResourceAsStream("/turgalicia/" + name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the stand-in's " + name, e);
        }
    }
}
