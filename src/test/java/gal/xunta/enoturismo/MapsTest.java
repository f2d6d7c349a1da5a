/*
 * Robolectric tests of the app's three kinds of maps: the global map of every resource, a
 * denomination's map page and the cellars' map page. They cover markers and their type icons, the
 * info card that leads to details, the map type panel and its stored preference, search and
 * filters that keep the markers in step, and centring on the user's last known location.
 * openGlobalMap() reaches the global map from the toolbar, markerIconFor() holds the icon expected
 * for each type id, and marker() finds a marker by its resource's name. Markers come after the
 * resources load, so tests wait for them before asserting.
 */
package gal.xunta.enoturismo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;

import gal.xunta.android.arqmobwsandroid.model.response.domain.Resource;
import gal.xunta.enoturismo.data.utils.PreferenceUtils;
import gal.xunta.enoturismo.databinding.FragmentMapBinding;
import gal.xunta.enoturismo.ui.fragments.apps.DetailsFragment;
import gal.xunta.enoturismo.ui.fragments.apps.GlobalMapFragment;
import gal.xunta.enoturismo.ui.fragments.apps.cellarMap.CellarMapTabsFragment;
import gal.xunta.enoturismo.ui.fragments.apps.exploreMap.ExploreMapFragment;
import gal.xunta.enoturismo.ui.fragments.apps.exploreMap.ExploreMapTabsFragment;

public class MapsTest extends AppTestCase {

    /**
     * Starts the app and opens the global map from the toolbar's location action; the cast fails
     * if anything else becomes the content.
     */
    private GlobalMapFragment openGlobalMap() {
        startApp();
        tapMenu(R.id.action_location);
        return (GlobalMapFragment) content();
    }

    /**
     * The icon each resource type id must get. Five ids share the tourist-homes icon, two share
     * the cellars icon, and one id each maps to the trade-centre and restaurant icons. Any other
     * id gets ic_otros_map, so 388 gives ic_cellars_map and 1 gives ic_otros_map.
     */
    private static int markerIconFor(long type) {
        if (type == 129 || type == 36 || type == 135 || type == 134 || type == 1000220) {
            return R.drawable.ic_tourist_homes_map;
        } else if (type == 150 || type == 388) {
            return R.drawable.ic_cellars_map;
        } else if (type == 387) {
            return R.drawable.ic_trade_center_map;
        } else if (type == 142) {
            return R.drawable.ic_restaurant_map;
        }
        return R.drawable.ic_otros_map;
    }

    /**
     * Returns the first marker whose Resource tag has exactly this name. get() throws
     * NoSuchElementException when no marker matches, so a wrong name fails the test here.
     */
    private Marker marker(GoogleMap map, String name) {
        return map.getMarkers().stream().filter(m -> ((Resource) m.getTag()).getNombre().equals(name)).findFirst().get();
    }

    /**
     * The global map gets one marker per resource that has coordinates, each with its type's icon.
     * It also uses the normal type and a style with a poi.business rule, hides the map toolbar and
     * accepts scroll gestures.
     */
    @Test
    public void globalMapShowsEveryLocatedResourceWithItsTypesIcon() {
        GlobalMapFragment screen = openGlobalMap();
        GoogleMap map = map(screen, R.id.map);
        waitFor(() -> !map.getMarkers().isEmpty());

        assertEquals(16, map.getMarkers().size()); // the 17 resources but the shop without coordinates
        for (Marker marker : map.getMarkers()) {
            Resource resource = (Resource) marker.getTag();
            int icon = markerIconFor(resource.getTipo().getId());
            // The icon is told apart by width only: the marker's bitmap must be as wide as the
            // expected drawable's intrinsic width. The resource's name serves as the failure
            // message.
            assertEquals(resource.getNombre(), ContextCompat.getDrawable(activity, icon).getIntrinsicWidth(), marker.getIcon().getBitmap().getWidth());
            // A delta of 0 means the marker must sit at the resource's exact latitude.
            assertEquals(resource.getLatitud(), marker.getPosition().latitude, 0);
        }
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());
        assertTrue(map.getMapStyle().getJson().contains("poi.business"));
        assertFalse(map.getUiSettings().isMapToolbarEnabled());
        assertTrue(map.getUiSettings().isScrollGesturesEnabled());
    }

    /**
     * Clicking a marker opens its info window and the card with the resource's name, address and
     * denomination. A click on the map hides the card, and clicking the card's container opens
     * that resource's details.
     */
    @Test
    public void markerShowsItsCardWhichOpensDetailsAndMapClickHidesIt() {
        GlobalMapFragment screen = openGlobalMap();
        GoogleMap map = map(screen, R.id.map);
        waitFor(() -> !map.getMarkers().isEmpty());
        // Binds to the fragment's existing view to reach the info card and the map type controls
        // through their fields.
        FragmentMapBinding binding = FragmentMapBinding.bind(screen.getView());

        Marker marker = marker(map, "ADEGA PAZO DA LÚA");
        map.performMarkerClick(marker);
        assertTrue(marker.isInfoWindowShown());
        assertEquals(View.VISIBLE, binding.mapInfoView.getVisibility());
        assertEquals("ADEGA PAZO DA LÚA", ((TextView) binding.mapInfoView.findViewById(R.id.map_tv_title)).getText().toString());
        assertEquals("Rúa do Viño, 12 - Cambados", ((TextView) binding.mapInfoView.findViewById(R.id.map_tv_address)).getText().toString());
        assertEquals("Rías Baixas", ((TextView) binding.mapInfoView.findViewById(R.id.map_tv_type)).getText().toString());

        map.performMapClick(new LatLng(42, -8));
        assertEquals(View.GONE, binding.mapInfoView.getVisibility());

        // Clicking the marker again brings the card back so its container can be tapped.
        map.performMarkerClick(marker);
        binding.mapInfoView.findViewById(R.id.map_container).performClick();
        idle();
        assertTrue(content() instanceof DetailsFragment);
        assertEquals("ADEGA PAZO DA LÚA", ((TextView) activity.findViewById(R.id.fragment_details_tv_title)).getText().toString());
    }

    /**
     * The map type panel stops the map's scroll gestures while it is open. Picking satellite or
     * standard changes the map at once and stores "ic_satelite" or "standart". The panel closes by
     * tapping the chosen type again or by tapping its shadow.
     */
    @Test
    public void mapTypePanelSwitchesTheMapAndRemembersIt() {
        GlobalMapFragment screen = openGlobalMap();
        GoogleMap map = map(screen, R.id.map);
        FragmentMapBinding binding = FragmentMapBinding.bind(screen.getView());

        binding.actionMapType.performClick();
        assertEquals(View.VISIBLE, binding.mapTypeLayout.getVisibility());
        assertFalse(map.getUiSettings().isScrollGesturesEnabled());

        binding.sateliteButton.performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
        assertEquals("ic_satelite", PreferenceUtils.getMapType());
        binding.sateliteButton.performClick(); // the chosen type closes the panel
        assertEquals(View.GONE, binding.mapTypeLayout.getVisibility());
        assertTrue(map.getUiSettings().isScrollGesturesEnabled());

        binding.actionMapType.performClick();
        binding.standardButton.performClick();
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());
        assertEquals("standart", PreferenceUtils.getMapType());
        binding.mapTypeShadow.performClick();
        assertEquals(View.GONE, binding.mapTypeLayout.getVisibility());
    }

    /**
     * The Ribeiro map page starts with three markers. Each filter item toggles: cellars alone
     * leaves the winery, adding others leaves two, and tapping both again restores all three. The
     * "pazo" search leaves one marker and still applies when the map page is rebuilt.
     */
    @Test
    public void denominationMapFollowsTheSearchAndTheTypeFilters() {
        startApp();
        ExploreMapTabsFragment tabs = openDenomination(1); // Ribeiro
        pager(tabs).setCurrentItem(2);
        idle();
        ExploreMapFragment screen = child(tabs, ExploreMapFragment.class);
        GoogleMap map = map(screen, R.id.map);
        waitFor(() -> map.getMarkers().size() == 3); // the shop has no coordinates

        tapMenu(R.id.action_filter_cellars);
        assertEquals(1, map.getMarkers().size());
        assertEquals("ADEGA VAL DO AVIA", ((Resource) map.getMarkers().get(0).getTag()).getNombre());
        tapMenu(R.id.action_filter_others);
        assertEquals(2, map.getMarkers().size());
        tapMenu(R.id.action_filter_cellars);
        tapMenu(R.id.action_filter_others);
        assertEquals(3, map.getMarkers().size());

        // tapMenu returns the tapped menu item, whose action view is the SearchView.
        SearchView search = (SearchView) tapMenu(R.id.action_search).getActionView();
        search.setQuery("pazo", false);
        assertEquals(1, map.getMarkers().size());
        assertEquals("PAZO DE SANTA OLAIA", ((Resource) map.getMarkers().get(0).getTag()).getNombre());

        pager(tabs).setCurrentItem(0); // the map's view goes, and its new map is ready under the search
        idle();
        pager(tabs).setCurrentItem(2);
        idle();
        GoogleMap again = map(child(tabs, ExploreMapFragment.class), R.id.map);
        assertEquals(1, again.getMarkers().size());
    }

    /**
     * A resource that lost its name (uid 1002) must not spoil the cellar map, which shows seven
     * markers and narrows to one on search.
     */
    @Test
    public void cellarMapShowsTheCellarsAndFollowsTheSearch() {
        editResources(resource -> {
            if (resource.get("uid").getAsString().equals("1002")) {
                resource.remove("nombre");
            }
        });
        startApp();
        selectTab(R.id.navigation_cellars);
        CellarMapTabsFragment tabs = (CellarMapTabsFragment) content();
        // The pager's adapter is set only once the cellars have loaded, so the test waits for it
        // before paging.
        waitFor(() -> pager(tabs).getAdapter() != null);
        pager(tabs).setCurrentItem(1);
        idle();
        // The second child fragment of the tabs is taken to be the map page.
        GoogleMap map = map(tabs.getChildFragmentManager().getFragments().get(1), R.id.map);
        waitFor(() -> map.getMarkers().size() == 7); // six wineries and a distillery

        SearchView search = (SearchView) tapMenu(R.id.action_search).getActionView();
        // The query is lower case and the names upper case, so the match is expected to ignore
        // case.
        search.setQuery("lousa", false);
        assertEquals(1, map.getMarkers().size());
        assertEquals("ADEGA PEDRA LOUSA", ((Resource) map.getMarkers().get(0).getTag()).getNombre());
    }

    /**
     * With the permission granted, the map shows the user's location and the app's own location
     * button. The map's built-in button stays off, and the app's button moves the camera to the
     * last known fix.
     */
    @Test
    public void withLocationTheMapCentresOnTheUser() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(42.3);
        here.setLongitude(-8.1);
        // Sets a last known GPS fix at 42.3, -8.1 before the map opens, so it is there when the
        // map asks.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        GlobalMapFragment screen = openGlobalMap();
        GoogleMap map = map(screen, R.id.map);
        FragmentMapBinding binding = FragmentMapBinding.bind(screen.getView());
        // Until the permission is answered, the app's location button stays hidden.
        assertEquals(View.GONE, binding.actionLocation.getVisibility());

        answerLocationPermission(true);
        assertTrue(map.isMyLocationEnabled());
        assertFalse(map.getUiSettings().isMyLocationButtonEnabled());
        assertEquals(View.VISIBLE, binding.actionLocation.getVisibility());
        // Moves the camera away to (0, 0) at zoom 5 so the button's recentring can be observed.
        map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), 5));
        binding.actionLocation.performClick();
        assertEquals(42.3, map.getCameraTarget().latitude, 1e-9);
        assertEquals(-8.1, map.getCameraTarget().longitude, 1e-9);
    }
}
