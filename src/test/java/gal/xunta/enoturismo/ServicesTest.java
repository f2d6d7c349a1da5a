/*
 * Tests each web-service class by building it with its Builder, calling it with the application
 * context and an Answer callback, then waiting for that callback to fire. Answer records the data,
 * error or not-found outcome and the thread that delivered it, and await asserts that delivery
 * happened on the main looper thread. Most expected values come from the shared server of the base
 * test case, and image and KML URLs are checked against its base URL. serveOnly points
 * AmHttpClient.BASE_URL_PROPERTY at a private MockWebServer holding one queued response, so later
 * calls in the same test reach that server instead.
 */
package gal.xunta.enoturismo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonSyntaxException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import gal.xunta.android.arqmobwsandroid.model.error.NetworkException;
import gal.xunta.android.arqmobwsandroid.model.error.UnauthorizedException;
import gal.xunta.android.arqmobwsandroid.model.request.Point;
import gal.xunta.android.arqmobwsandroid.model.response.domain.Denomination;
import gal.xunta.android.arqmobwsandroid.model.response.domain.DenominationDetail;
import gal.xunta.android.arqmobwsandroid.model.response.domain.DenominationInfo;
import gal.xunta.android.arqmobwsandroid.model.response.domain.MapDenomination;
import gal.xunta.android.arqmobwsandroid.model.response.domain.Place;
import gal.xunta.android.arqmobwsandroid.model.response.domain.Resource;
import gal.xunta.android.arqmobwsandroid.model.response.domain.Route;
import gal.xunta.android.arqmobwsandroid.model.response.domain.RouteDetail;
import gal.xunta.android.arqmobwsandroid.model.response.domain.RouteProfile;
import gal.xunta.android.arqmobwsandroid.model.response.domain.Type;
import gal.xunta.android.arqmobwsandroid.services.AmHttpClient;
import gal.xunta.android.arqmobwsandroid.services.ApiCallback;
import gal.xunta.android.arqmobwsandroid.services.GetDetailDenomination;
import gal.xunta.android.arqmobwsandroid.services.GetPlaces;
import gal.xunta.android.arqmobwsandroid.services.GetResources;
import gal.xunta.android.arqmobwsandroid.services.GetRouteDetail;
import gal.xunta.android.arqmobwsandroid.services.GetRouteProfile;
import gal.xunta.android.arqmobwsandroid.services.GetRoutes;
import gal.xunta.android.arqmobwsandroid.services.GetTypesPlace;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The web-service client against the Turgalicia stand-in; each answer is read on the main thread. */
public class ServicesTest extends AppTestCase {

    /**
     * Captures whichever of the three callback methods fires. Each one stores its outcome and then
     * calls finish, so data, error or notFound is already set by the time done becomes true.
     */
    private static class Answer<T> implements ApiCallback<T> {
        T data;
        Exception error;
        boolean notFound;
        private boolean done;
        private Thread thread;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            finish();
        }

        @Override
        public void onError(Exception e) {
            error = e;
            finish();
        }

        @Override
        public void onNotFound() {
            notFound = true;
            finish();
        }

        /**
         * The delivering thread is stored before done is set, so once await sees done, it compares
         * against the thread that actually finished.
         */
        private void finish() {
            thread = Thread.currentThread();
            done = true;
        }

        /**
         * Waits through waitFor until a callback has run, then checks that it ran on the main
         * looper thread. It returns this so callers can chain .data, .error or .notFound.
         */
        Answer<T> await() {
            waitFor(() -> done);
            assertEquals("answered on the main thread", android.os.Looper.getMainLooper().getThread(), thread);
            return this;
        }
    }

    /**
     * The type of T is inferred from the assignment target, which keeps the call sites short.
     */
    private static <T> Answer<T> answer() {
        return new Answer<>();
    }

    /** A server of the test's own that answers every request with the response. */
    private void serveOnly(MockResponse response) throws Exception {
        // Only one response is enqueued before start. Its root URL then replaces the base URL in
        // the system property, and this test relies on the services reading that property when
        // they are called.
        MockWebServer own = new MockWebServer();
        own.enqueue(response);
        own.start();
        System.setProperty(AmHttpClient.BASE_URL_PROPERTY, own.url("/").toString());
    }

    /**
     * Requests the route list in Galician and blocks until the callback fires. The failure and
     * not-found tests reuse it against whichever server the property currently names.
     */
    private static Answer<List<Route>> routes() {
        Answer<List<Route>> routes = answer();
        new GetRoutes.Builder().language("gl").build().call(RuntimeEnvironment.getApplication(), routes);
        return routes.await();
    }

    @Test
    public void resourcesAreThoseOfTheDenominationAndTypesInTheLanguage() {
        Answer<List<Resource>> valdeorras = answer();
        new GetResources.Builder().lang("es").denomination(Denomination.VALDEORRAS).build().call(RuntimeEnvironment.getApplication(), valdeorras);
        List<Resource> resources = valdeorras.await().data;
        assertEquals(List.of("ADEGA PEDRA LOUSA", "DESTILARÍA DO BIBEI", "PENSIÓN A RÚA VELLA"),
                resources.stream().map(Resource::getNombre).collect(Collectors.toList()));
        Resource winery = resources.get(0);
        assertEquals("Bodegas", winery.getTipo().getTitulo());
        assertEquals(Long.valueOf(150), winery.getTipo().getId());
        assertEquals("Godello sobre suelo de pizarra.", winery.getDescripcion());
        assertEquals(42.415, winery.getLatitud(), 0);
        // Image paths in the response are returned as absolute URLs on the server that answered,
        // both for the full image and for the miniaturas thumbnail.
        assertEquals(server.url("/imaxes/1012-1.jpg").toString(), winery.getImagenes().get(0).getUrl());
        assertEquals(server.url("/imaxes/miniaturas/1012-1.jpg").toString(), winery.getImagenes().get(0).getThumb());
        assertTrue(resources.get(2).getImagenes().isEmpty());

        Answer<List<Resource>> cellars = answer();
        // type takes a comma-separated list of type ids. Resources from both types come back
        // together, seven in all.
        new GetResources.Builder().type("150,388").build().call(RuntimeEnvironment.getApplication(), cellars);
        assertEquals(7, cellars.await().data.size());

        Answer<List<Resource>> ribeiro = answer();
        new GetResources.Builder().denomination(Denomination.RIBEIRO).build().call(RuntimeEnvironment.getApplication(), ribeiro);
        Resource shop = ribeiro.await().data.stream().filter(r -> r.getUid().equals("1008")).findFirst().get();
        // A resource without coordinates or description yields null, not zero or an empty string,
        // so callers must check before unboxing getLatitud.
        assertNull(shop.getLatitud()); // no coordinates
        assertNull(shop.getDescripcion());
    }

    @Test
    public void denominationDetailIsItsPageInTheLanguage() {
        Answer<DenominationInfo> page = answer();
        new GetDetailDenomination.Builder().lang("en_US").denomination(DenominationDetail.RIBEIRA_SACRA).build()
                .call(RuntimeEnvironment.getApplication(), page);
        DenominationInfo info = page.await().data;
        assertEquals("Ribeira Sacra", info.getTitulo());
        assertEquals("<p>Heroic viticulture in the Miño and Sil canyons.</p>", info.getEntrada());
        assertEquals("Harvest by boat", info.getImaxes().get(1).getTitulo());
        assertEquals(server.url("/imaxes/miniaturas/ribeira-sacra-2.jpg").toString(), info.getImaxes().get(1).getImaxeMiniatura());
        MapDenomination map = info.getMapas().get(0);
        assertEquals("Map of the designation", map.getTitulo());
        assertEquals(server.url("/kml/ribeira-sacra.kml").toString(), map.getKml());
    }

    @Test
    public void placesAreTheNearestOfTheTypesWithinTheRadius() {
        Answer<List<Place>> near = answer();
        new GetPlaces.Builder().build().call(RuntimeEnvironment.getApplication(), near); // 5 km around the default point
        assertEquals(List.of("ADEGA TERRA DE MELÓN", "RESTAURANTE A PONTE VELLA"),
                near.await().data.stream().map(Place::getNombre).collect(Collectors.toList()));

        Answer<List<Place>> cellars = answer();
        // Radius and result count are passed as strings. numResults "2" limits the answer to the
        // two nearest places of type 150 within 30000 m of the point.
        new GetPlaces.Builder().point(new Point(42.2500, -8.1350)).language("en").radio("30000").numResults("2").types("150")
                .build().call(RuntimeEnvironment.getApplication(), cellars);
        List<Place> found = cellars.await().data;
        assertEquals(2, found.size());
        assertEquals("ADEGA O CASTRO DE ARNOIA", found.get(0).getNombre());
        // The first cellar sits at the query point itself, so its distance is exactly 0.
        assertEquals(0, found.get(0).getDistancia(), 0);
        assertEquals("ADEGA TERRA DE MELÓN", found.get(1).getNombre());
        float[] metres = new float[1];
        // The expected distance to the second cellar is computed from the query point to 42.1120,
        // -8.3100 with Android's own distanceBetween. getDistancia must match it within 150 m.
        android.location.Location.distanceBetween(42.2500, -8.1350, 42.1120, -8.3100, metres);
        assertEquals(metres[0], found.get(1).getDistancia(), 150);
        assertEquals("Wineries", found.get(0).getTipo().getTitulo());
        assertEquals("Wine tourism", found.get(0).getFamily().getTitulo());
        assertEquals(server.url("/imaxes/P5001.jpg").toString(), found.get(0).getImagenes().get(0).getFoto());
    }

    @Test
    public void typesAreTranslated() {
        Answer<List<Type>> types = answer();
        new GetTypesPlace.Builder().language("en").build().call(RuntimeEnvironment.getApplication(), types);
        Type winery = types.await().data.stream().filter(type -> type.getId() == 150L).findFirst().get();
        // Reads types.data directly because await has already returned the same Answer.
        assertEquals(10, types.data.size());
        assertEquals("Wineries", winery.getTitulo());
        assertEquals(server.url("/iconos/150-redondo.png").toString(), winery.getIconoRedondo());
    }

    @Test
    public void routesAreListed() {
        List<Route> routes = routes().data;
        assertEquals(2, routes.size());
        assertEquals("Roteiro dos socalcos do Sil", routes.get(0).getTitulo());
        assertEquals(Integer.valueOf(2), routes.get(0).getNumImagenes());
        assertEquals(server.url("/imaxes/miniaturas/R7002-1.jpg").toString(), routes.get(1).getThumbnail());
    }

    @Test
    public void routeDetailIsTheWholeRouteInTheLanguage() {
        Answer<RouteDetail> detail = answer();
        // The route id is a constructor argument of the Builder rather than a setter.
        new GetRouteDetail.Builder("7002").lang("en").build().call(RuntimeEnvironment.getApplication(), detail);
        RouteDetail route = detail.await().data;
        assertEquals("Avia wine path", route.getTitulo());
        assertEquals("Easy", route.getDificultad());
        assertEquals(42.37, route.getCoordenadas().getFin().getLatitud(), 0);
        // Climb and sea-level values come back as strings, not numbers.
        assertEquals("250", route.getDesnivel().getSubida());
        assertEquals("95", route.getNivelMar().getBaixada());
        assertEquals(1, route.getFotos().size());
    }

    @Test
    public void routeProfileIsItsElevationPoints() {
        Answer<List<RouteProfile>> profile = answer();
        new GetRouteProfile.Builder("7001").build().call(RuntimeEnvironment.getApplication(), profile);
        List<RouteProfile> points = profile.await().data;
        assertEquals(3, points.size());
        assertEquals(610, points.get(0).getZ(), 0);
        assertEquals(-7.595, points.get(2).getLongitud(), 0);
    }

    @Test
    public void requestsGoOverHttps() throws Exception {
        // Each of the seven services is built with only the required arguments, so this checks the
        // default URL each one builds.
        for (Object service : List.of(new GetResources.Builder().build(), new GetDetailDenomination.Builder().build(),
                new GetPlaces.Builder().build(), new GetTypesPlace.Builder().build(), new GetRoutes.Builder().build(),
                new GetRouteDetail.Builder("7002").build(), new GetRouteProfile.Builder("7001").build())) {
            // getDeclaredField looks only at the class itself, not its superclasses. Each service
            // class therefore needs its own field named url, or NoSuchFieldException fails the
            // test.
            Field url = service.getClass().getDeclaredField("url");
            url.setAccessible(true);
            assertTrue(service.getClass().getSimpleName(), ((String) url.get(service)).startsWith("https://"));
        }
    }

    @Test
    public void whatTheServiceDoesNotHoldIsNotFound() throws Exception {
        Answer<Object> route = answer();
        // The raw ApiCallback cast lets an Answer<Object> be passed where the route-detail type is
        // expected. Id 9999 is one the server does not hold, and that must end in onNotFound.
        new GetRouteDetail.Builder("9999").build().call(RuntimeEnvironment.getApplication(), (ApiCallback) route);
        assertTrue(route.await().notFound);

        // A denomination page answered with an empty JSON array counts as not found, not as an
        // empty success.
        serveOnly(new MockResponse().setBody("[]"));
        Answer<DenominationInfo> page = answer();
        new GetDetailDenomination.Builder().denomination(DenominationDetail.RIBEIRO).build().call(RuntimeEnvironment.getApplication(), page);
        assertTrue(page.await().notFound);

        // A routes object whose roteiros list is empty also ends in onNotFound rather than
        // onSuccess with an empty list.
        serveOnly(new MockResponse().setBody("{\"roteiros\": []}"));
        assertTrue(routes().notFound);
    }

    @Test
    public void failuresReachOnErrorByKind() throws Exception {
        serveOnly(new MockResponse().setResponseCode(401));
        // An HTTP 401 is reported as UnauthorizedException.
        assertTrue(routes().error instanceof UnauthorizedException);

        serveOnly(new MockResponse().setResponseCode(500));
        Exception other = routes().error;
        // A 500 is reported as a plain Exception. Comparing the exact class rules out subclasses
        // such as UnauthorizedException or NetworkException.
        assertEquals(Exception.class, other.getClass());

        serveOnly(new MockResponse().setBody("<html>maintenance</html>"));
        // A 200 response whose body is HTML reaches onError as Gson's JsonSyntaxException,
        // unwrapped.
        assertTrue(routes().error instanceof JsonSyntaxException);

        server.shutdown(); // nothing listens there any more
        // The earlier serveOnly calls moved the property to other servers, so it is pointed back
        // at the shut-down shared server to make the connection fail. A failed connection must be
        // reported as NetworkException, with "Network" in both its message and its toString.
        System.setProperty(AmHttpClient.BASE_URL_PROPERTY, server.url("/").toString());
        Exception network = routes().error;
        assertTrue(network instanceof NetworkException);
        assertTrue(network.getMessage().contains("Network"));
        assertTrue(network.toString().contains("Network"));
    }
}
