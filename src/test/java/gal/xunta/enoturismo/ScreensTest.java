/*
 * Robolectric tests of what each screen shows and launches: the denomination page and its
 * fullscreen images, the grouped and filtered resource list, the cellars list, a resource's
 * details with their actions, info, settings and recommended apps, and the error view's retry. The
 * tests drive the app through the AppTestCase helpers and check view texts, visibility and
 * adapters. Actions that leave the app are checked through the intents the shadow application
 * records, which nextIntent() reads. editResources and answerLocationPermission shape the stub
 * data and the permission answers, so the edge cases of missing fields, missing contacts and
 * missing location can be covered.
 */
package gal.xunta.enoturismo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import gal.xunta.enoturismo.data.utils.PreferenceUtils;
import gal.xunta.enoturismo.databinding.FragmentDetailsBinding;
import gal.xunta.enoturismo.ui.fragments.apps.DetailsFragment;
import gal.xunta.enoturismo.ui.fragments.apps.ImageFragment;
import gal.xunta.enoturismo.ui.fragments.apps.exploreMap.ExploreListFragment;
import gal.xunta.enoturismo.ui.fragments.apps.exploreMap.ExploreMapFragment;
import gal.xunta.enoturismo.ui.fragments.apps.exploreMap.ExploreMapTabsFragment;

public class ScreensTest extends AppTestCase {

    /**
     * Starts the app, opens the given denomination, moves its pager to the list page at index 1
     * and returns that page's RecyclerView. In these tests denomination 1 is Ribeiro and 2 is Rías
     * Baixas.
     */
    private RecyclerView denominationList(int denomination) {
        startApp();
        ExploreMapTabsFragment tabs = openDenomination(denomination);
        pager(tabs).setCurrentItem(1);
        idle();
        return child(tabs, ExploreListFragment.class).getView().findViewById(R.id.fragment_explore_list_rv_results);
    }

    /** The details of a resource opened from its denomination's list, after answering the list's map about location. */
    private FragmentDetailsBinding details(int denomination, String name, boolean locationGranted) {
        RecyclerView list = denominationList(denomination);
        answerLocationPermission(locationGranted);
        tapRow(list, name);
        // Fails here if tapping the row did not open a DetailsFragment.
        assertTrue(content() instanceof DetailsFragment);
        return FragmentDetailsBinding.bind(content().getView());
    }

    /**
     * Pops the oldest not yet read start recorded by the shadow application, or null when none is
     * left. Tests clear the record first so each read belongs to the action just taken.
     */
    private Intent nextIntent() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Sends a raw down and up touch, 50 ms apart at (10, 10), to views that react to touch events
     * rather than to performClick(), such as the image pager.
     */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
    }

    /**
     * Text of the TextView with this id under root; the cast throws if the view is missing or of
     * another kind.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The denomination page has three tabs and shows its name and its entry and body texts.
     * Tapping its second image opens a fullscreen viewer at that image with its caption as the
     * title. The bottom navigation hides while the viewer is open and returns on back.
     */
    @Test
    public void denominationPageShowsItsTextsAndImagesWhichOpenFullscreen() {
        startApp();
        ExploreMapTabsFragment tabs = openDenomination(2);
        TabLayout tabLayout = tabs.getView().findViewById(R.id.tabs);
        assertEquals("Denominación de orixe", tabLayout.getTabAt(0).getText().toString());
        assertEquals("Listaxe", tabLayout.getTabAt(1).getText().toString());
        assertEquals("Mapa", tabLayout.getTabAt(2).getText().toString());
        View page = pager(tabs).getChildAt(0);
        assertEquals("Rías Baixas", text(page, R.id.tvName));
        WebView entry = page.findViewById(R.id.wvEntry);
        // Nothing is rendered under Robolectric, so WebView content is checked in the data of the
        // last loadDataWithBaseURL call the shadow recorded.
        assertTrue(shadowOf(entry).getLastLoadDataWithBaseURL().data.contains("A terra do albariño, entre as rías e o Miño."));
        WebView body = page.findViewById(R.id.wvBody);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Cinco subzonas"));

        RecyclerView images = page.findViewById(R.id.rv_images);
        assertEquals(2, images.getAdapter().getItemCount());
        View second = row(images, 1);
        assertEquals("A ría de Arousa", text(second, R.id.tv_caption));
        second.performClick();
        idle();
        ImageFragment fullscreen = (ImageFragment) content();
        ViewPager viewer = fullscreen.getView().findViewById(R.id.fragment_image_vp);
        assertEquals(2, viewer.getAdapter().getCount());
        assertEquals(1, viewer.getCurrentItem());
        assertEquals("A ría de Arousa", toolbarTitle());
        assertEquals(View.GONE, activity.findViewById(R.id.main_navigation).getVisibility());

        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_navigation).getVisibility());
    }

    @Test
    public void denominationListIsGroupedByTypeAndFollowsSearchAndFilters() {
        RecyclerView list = denominationList(1); // Ribeiro
        // Each type header is followed by that type's resources; here the groups come in the order
        // Adegas, Museos, Pazos, Tendas especializadas.
        assertEquals(Arrays.asList("Adegas", "ADEGA VAL DO AVIA", "Museos", "MUSEO DA ETNOGRAFÍA DO VIÑO",
                "Pazos", "PAZO DE SANTA OLAIA", "Tendas especializadas", "TENDA O BOTELLEIRO"), rows(list));

        // Turning on the shops and accommodations filters leaves only the pazo and shop groups;
        // the second pair of taps turns both off before searching.
        tapMenu(R.id.action_filter_shops);
        tapMenu(R.id.action_filter_accommodations);
        assertEquals(Arrays.asList("Pazos", "PAZO DE SANTA OLAIA", "Tendas especializadas", "TENDA O BOTELLEIRO"), rows(list));
        tapMenu(R.id.action_filter_shops);
        tapMenu(R.id.action_filter_accommodations);

        SearchView search = (SearchView) tapMenu(R.id.action_search).getActionView();
        search.setQuery("adega", false);
        assertEquals(Arrays.asList("Adegas", "ADEGA VAL DO AVIA"), rows(list));
        View noResults = ((View) list.getParent()).findViewById(R.id.fragment_explore_list_no_results_view);
        assertEquals(View.GONE, noResults.getVisibility());
        // A query that matches nothing empties the adapter and shows the no-results view with its
        // title.
        search.setQuery("albariño", false);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, noResults.getVisibility());
        assertEquals("Non hai resultados", text(noResults, R.id.title_no_results));
    }

    /**
     * Resources with a field missing stay usable. One with no type is listed first with no header,
     * a nameless one shows as an empty row, and an address-less one binds empty texts. On the map
     * only the resources with coordinates appear, and a scheme-less web address opens as http.
     */
    @Test
    public void resourcesWithoutPlaceTypeNameOrAddressStillShowInListMapAndDetails() {
        // Each case strips fields from one resource. 1006 loses its latitude, 1005 loses its type
        // and gains a web address without a scheme, 1007 loses its name, and 1008 loses street,
        // municipality and demarcation.
        editResources(resource -> {
            switch (resource.get("uid").getAsString()) {
                case "1006": // the first of Ribeiro's
                    resource.remove("latitud");
                    break;
                case "1005":
                    resource.remove("tipo");
                    resource.addProperty("web", "museodovino.example");
                    break;
                case "1007":
                    resource.remove("nombre");
                    break;
                case "1008":
                    resource.remove("calle");
                    resource.remove("municipio");
                    resource.remove("demarcacion");
                    break;
            }
        });
        RecyclerView list = denominationList(1);
        // Seven rows: the typeless museum with no header, then the three remaining groups, where
        // the nameless pazo is the empty string.
        assertEquals(Arrays.asList("MUSEO DA ETNOGRAFÍA DO VIÑO", "Adegas", "ADEGA VAL DO AVIA", "Pazos", "",
                "Tendas especializadas", "TENDA O BOTELLEIRO"), rows(list));
        // Position 2 is the winery's row.
        RecyclerView.ViewHolder winery = list.findViewHolderForAdapterPosition(2);
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(winery, 6); // its row recycled for the shop
        // Rebinding that holder to the address-less shop must blank both texts rather than keep
        // the winery's.
        assertEquals("", text(winery.itemView, R.id.row_explore_results_tv_address));
        assertEquals("", text(winery.itemView, R.id.row_explore_results_tv_element));

        ExploreMapTabsFragment tabs = (ExploreMapTabsFragment) content();
        pager(tabs).setCurrentItem(2);
        idle();
        GoogleMap map = map(child(tabs, ExploreMapFragment.class), R.id.map);
        waitFor(() -> map.getMarkers().size() == 2); // the museum and the pazo
        // Denies the map page's location request.
        answerLocationPermission(false);
        SearchView search = (SearchView) tapMenu(R.id.action_search).getActionView();
        search.setQuery("museo", false);
        assertEquals(1, map.getMarkers().size());

        pager(tabs).setCurrentItem(1);
        idle();
        // The search carries over to the list, leaving the museum alone with no header since it
        // has no type.
        assertEquals(Arrays.asList("MUSEO DA ETNOGRAFÍA DO VIÑO"), rows(list));
        tapRow(list, "MUSEO DA ETNOGRAFÍA DO VIÑO");
        GoogleMap place = map(content(), R.id.fragment_details_map);
        waitFor(() -> !place.getMarkers().isEmpty());
        shadowOf(app()).clearNextStartedActivities();
        FragmentDetailsBinding.bind(content().getView()).fragmentDetailsLlWeb.performClick();
        assertEquals("http://museodovino.example", nextIntent().getDataString()); // a web without its scheme
    }

    /**
     * The cellars tab lists seven wineries with no headers. Tapping a denomination in the
     * horizontal strip narrows the list to that denomination's two, and the search narrows
     * further. Tapping the same denomination again shows all seven once more.
     */
    @Test
    public void cellarsListsTheWineriesByDenominationAndSearch() {
        startApp();
        selectTab(R.id.navigation_cellars);
        assertEquals("Adegas", toolbarTitle());
        waitFor(() -> activity.findViewById(R.id.fragment_cellar_list_rv_results) != null);
        RecyclerView list = activity.findViewById(R.id.fragment_cellar_list_rv_results);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7);
        assertEquals("ADEGA CASAL DO MAR", rows(list).get(0)); // no headers

        RecyclerView denominations = activity.findViewById(R.id.fragment_cellar_list_rv_denominations);
        // Row 4 of the denomination strip is Valdeorras.
        assertEquals("Valdeorras", text(row(denominations, 4), R.id.row_horizontal_denominations_tv_title));
        row(denominations, 4).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("ADEGA PEDRA LOUSA", "DESTILARÍA DO BIBEI"), rows(list));

        SearchView search = (SearchView) tapMenu(R.id.action_search).getActionView();
        search.setQuery("bibei", false);
        assertEquals(Arrays.asList("DESTILARÍA DO BIBEI"), rows(list));
        search.setQuery("tamega", false);
        // The cellars screen shows the no-results view under the same id as the explore list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_explore_list_no_results_view).getVisibility());

        search.setQuery("", false);
        row(denominations, 4).performClick(); // a second tap leaves every denomination
        idle();
        assertEquals(7, list.getAdapter().getItemCount());
    }

    /**
     * A full resource shows its name, denomination, address and description, and "Ver máis"
     * toggles the description's line limit. Call, email, web and share each start an intent, and
     * tapping the image pager opens the fullscreen viewer at the current image.
     */
    @Test
    public void detailsShowTheResourceAndItsActions() {
        FragmentDetailsBinding details = details(2, "ADEGA PAZO DA LÚA", false);
        assertEquals("ADEGA PAZO DA LÚA", details.fragmentDetailsTvTitle.getText().toString());
        assertEquals("Rías Baixas", details.fragmentDetailsTvDenomination.getText().toString());
        assertEquals("Rúa do Viño, 12 - Cambados", details.fragmentDetailsTvCalle.getText().toString());
        assertEquals("Adega familiar de albariño con visitas guiadas e cata de tres viños.", details.tvDescription.getText().toString());

        details.tvViewMore.performClick();
        // "Ver máis" lifts the limit to Integer.MAX_VALUE; the second tap sets it back to 5 lines.
        assertEquals(Integer.MAX_VALUE, details.tvDescription.getMaxLines());
        assertEquals("Ver menos", details.tvViewMore.getText().toString());
        details.tvViewMore.performClick();
        assertEquals(5, details.tvDescription.getMaxLines());
        assertEquals("Ver máis", details.tvViewMore.getText().toString());

        shadowOf(app()).clearNextStartedActivities();
        details.fragmentDetailsLlCall.performClick();
        Intent call = nextIntent();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:986 000 101", call.getDataString());
        details.fragmentDetailsLlEmail.performClick();
        // The started intent wraps the SENDTO intent in EXTRA_INTENT, in the way a chooser does;
        // sharing below is wrapped the same way.
        Intent mail = nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:visitas@pazodalua.example", mail.getDataString());
        details.fragmentDetailsLlWeb.performClick();
        assertEquals("https://pazodalua.example", nextIntent().getDataString());
        tapMenu(R.id.action_share);
        Intent share = nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is a page URL made from the resource's uid, 1001, and the gl_ES locale.
        assertEquals("https://www.turismo.gal/recurso/-/detalle/1001?langId=gl_ES", share.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals(2, details.fragmentDetailsVpImages.getAdapter().getCount());
        // The indicator holds one child per image.
        assertEquals(2, details.indicator.getChildCount());
        details.fragmentDetailsVpImages.setCurrentItem(1);
        // With page 1 current, the tap opens the viewer at page 1, and the resource's name becomes
        // the title.
        tap(details.fragmentDetailsVpImages);
        ViewPager viewer = content().getView().findViewById(R.id.fragment_image_vp);
        assertEquals(2, viewer.getAdapter().getCount());
        assertEquals(1, viewer.getCurrentItem());
        assertEquals("ADEGA PAZO DA LÚA", toolbarTitle());
    }

    /**
     * A shop without coordinates, description, email, web or images hides the location block and
     * the description and starts nothing for email or web. It shows a single default image whose
     * tap opens no viewer.
     */
    @Test
    public void detailsWithoutContactsImagesOrCoordinatesLeaveThoseOut() {
        FragmentDetailsBinding details = details(1, "TENDA O BOTELLEIRO", false);
        assertEquals(View.GONE, details.llLocation.getVisibility());
        assertEquals(View.GONE, details.tvDescription.getVisibility());
        assertEquals(View.GONE, details.tvViewMore.getVisibility());
        assertEquals("Rúa do Progreso, 20 - Ribadavia", details.fragmentDetailsTvCalle.getText().toString());

        shadowOf(app()).clearNextStartedActivities();
        details.fragmentDetailsLlEmail.performClick();
        details.fragmentDetailsLlWeb.performClick();
        // Neither tap recorded a start, since the shop has no email and no web.
        assertNull(nextIntent());
        assertEquals(1, details.fragmentDetailsVpImages.getAdapter().getCount()); // the default image
        tap(details.fragmentDetailsVpImages);
        assertTrue(content() instanceof DetailsFragment);
    }

    /**
     * With a last known fix and the permission granted, the details show the distance to the
     * winery in km. "How to go" opens a route URL from the fix to the winery.
     */
    @Test
    public void detailsWithLocationShowTheDistanceAndHowToGo() {
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(42.4);
        here.setLongitude(-8.7);
        // Sets a last known network fix at 42.4, -8.7 before the app starts.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        FragmentDetailsBinding details = details(2, "ADEGA PAZO DA LÚA", true); // the permission stays granted
        Location winery = new Location("");
        winery.setLatitude(42.5151);
        winery.setLongitude(-8.8128);
        // Metres become km with two decimals: 15367 m / 10 is 1536.7, which rounds to 1537, and /
        // 100 gives 15.37, so the label reads "15.37 km".
        assertEquals(Math.round(here.distanceTo(winery) / 10.0f) / 100.0f + " km", details.fragmentDetailsTvDistance.getText().toString());

        shadowOf(app()).clearNextStartedActivities();
        details.fragmentDetailsLlHowtogo.performClick();
        idle();
        Intent route = nextIntent();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // saddr carries the user's fix and daddr the winery's coordinates.
        assertEquals("https://www.google.com/maps?saddr=42.4,-8.7&daddr=42.5151,-8.8128", route.getDataString());
    }

    /**
     * When location is denied, the distance label shows the not-found message instead of a
     * distance.
     */
    @Test
    public void detailsWithoutLocationPermissionSayNoLocationWasFound() {
        FragmentDetailsBinding details = details(2, "ADEGA PAZO DA LÚA", false);
        // The helper already denied the list map's request; this second denial answers the
        // details' own request.
        answerLocationPermission(false);
        assertEquals("Non se atopou a túa localización", details.fragmentDetailsTvDistance.getText().toString());
    }

    /**
     * Info has three tabs: about, contact and version. Contact's call and mail start dial and
     * SENDTO intents, and the version page shows the app's version name.
     */
    @Test
    public void infoShowsAboutContactAndVersion() {
        startApp();
        selectTab(R.id.navigation_info);
        assertEquals("Sobre nós", toolbarTitle());
        TabLayout tabs = activity.findViewById(R.id.fragment_info_tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Contacto", tabs.getTabAt(1).getText().toString());
        ViewPager pager = activity.findViewById(R.id.fragment_info_pager);
        assertTrue(((TextView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0)).getText().toString().startsWith("Enoturismo é a app"));

        shadowOf(app()).clearNextStartedActivities();
        activity.findViewById(R.id.fragment_contact_ll_call).performClick();
        // Unlike the details' email, the contact's mail intent is started directly and is not
        // wrapped.
        assertEquals("tel:012", nextIntent().getDataString());
        activity.findViewById(R.id.fragment_contact_ll_mail).performClick();
        Intent mail = nextIntent();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:enoturismo@xunta.gal", mail.getDataString());

        pager.setCurrentItem(2);
        idle();
        assertEquals("Versión", ((TextView) activity.findViewById(R.id.version_tv_title)).getText().toString());
        assertEquals("1.0.0", ((TextView) activity.findViewById(R.id.version_tv_message)).getText().toString());
    }

    /**
     * Choosing English in the language dialog stores the code "en" and updates the open settings
     * screen, the toolbar and the bottom navigation at once. The choice also holds when the app
     * starts again.
     */
    @Test
    public void settingsChangeTheLanguageEverywhereAndRememberIt() {
        startApp();
        selectTab(R.id.navigation_settings);
        assertEquals("Configuración", toolbarTitle());
        assertEquals("Galego", ((TextView) activity.findViewById(R.id.tv_lang)).getText().toString());

        activity.findViewById(R.id.ll_lang).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        // Item 2 is English; item 0, Galego, was the checked one.
        dialog.getListView().performItemClick(null, 2, 2);
        idle();
        assertEquals("en", PreferenceUtils.getLanguage().getCode());
        assertEquals("English", ((TextView) activity.findViewById(R.id.tv_lang)).getText().toString());
        assertEquals("Select the language", ((TextView) activity.findViewById(R.id.tv_choose_lang_title)).getText().toString());
        assertEquals("Settings", toolbarTitle());
        BottomNavigationView navigation = activity.findViewById(R.id.main_navigation);
        assertEquals("Wineries", navigation.getMenu().findItem(R.id.navigation_cellars).getTitle().toString());

        startApp();
        assertEquals("Explore", toolbarTitle());
    }

    /**
     * Choosing satellite in settings updates the label and the stored map type, and the global map
     * opened afterwards uses satellite.
     */
    @Test
    public void settingsChangeTheMapTypeAndRememberIt() {
        startApp();
        selectTab(R.id.navigation_settings);
        assertEquals("Estándar", ((TextView) activity.findViewById(R.id.tv_map_type)).getText().toString());
        activity.findViewById(R.id.ll_map_type).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals("Satélite", ((TextView) activity.findViewById(R.id.tv_map_type)).getText().toString());
        assertEquals("ic_satelite", PreferenceUtils.getMapType());

        selectTab(R.id.navigation_explore);
        tapMenu(R.id.action_location);
        assertEquals(com.google.android.gms.maps.GoogleMap.MAP_TYPE_SATELLITE, map(content(), R.id.map).getMapType());
    }

    /**
     * Recommended apps lists two apps, and a row's store button opens that app's page on the Play
     * Store.
     */
    @Test
    public void recommendedAppsOpenTheirStorePages() {
        startApp();
        selectTab(R.id.navigation_settings);
        activity.findViewById(R.id.ll_apps).performClick();
        idle();
        assertEquals("Apps recomendadas", toolbarTitle());
        RecyclerView apps = activity.findViewById(R.id.fragment_recommended_listview);
        assertEquals(2, apps.getAdapter().getItemCount());
        View meteo = row(apps, 1);
        assertEquals("MeteoGalicia", text(meteo, R.id.tv_name));
        shadowOf(app()).clearNextStartedActivities();
        meteo.findViewById(R.id.btn_store).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=gal.xunta.meteogalicia", nextIntent().getDataString());
    }

    /**
     * With the stub server down, opening cellars shows the "Sen conexión" error with loading
     * hidden. Once a new server is up, retry hides the error and the cellars list loads.
     */
    @Test
    public void serviceErrorsShowTheErrorViewWhoseRetryReloads() throws Exception {
        startApp();
        // The server stops only after the start, so it is the cellars' requests that find no
        // connection.
        server.shutdown();
        selectTab(R.id.navigation_cellars);
        View error = activity.findViewById(R.id.main_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Sen conexión", text(error, R.id.error_layout_tv_title));
        assertEquals(View.GONE, activity.findViewById(R.id.main_loading).getVisibility());

        // A fresh stub server is started and stored back in server, so the retry's requests have a
        // server to reach.
        server = stubs.turgalicia.TurgaliciaServer.start();
        error.findViewById(R.id.error_layout_btn).performClick();
        // Retry hides the error at once, before the reload has finished.
        assertEquals(View.GONE, error.getVisibility());
        waitFor(() -> activity.findViewById(R.id.fragment_cellar_list_rv_results) != null);
    }
}
