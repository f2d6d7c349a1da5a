/*
 * Robolectric tests of the main activity's frame around its screens: the toolbar's title, colour
 * and back arrow, the bottom navigation, the back stack that details go on, and the shared
 * loading, error and tutorial overlays. Each test starts the app with the AppTestCase helpers,
 * drives it with clicks, back presses and scrolls, and then checks views and fragments. The
 * private helpers read the toolbar's colour and home-as-up flag and tap its navigation button. The
 * two loading tests slow or change the HTTP answers before startApp(), so the states between a
 * request and its answer can be seen.
 */
package gal.xunta.enoturismo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import gal.xunta.android.arqmobwsandroid.services.AmHttpClient;
import gal.xunta.enoturismo.ui.fragments.apps.DetailsFragment;
import gal.xunta.enoturismo.ui.fragments.apps.ExploreFragment;
import gal.xunta.enoturismo.ui.fragments.apps.exploreMap.ExploreListFragment;
import gal.xunta.enoturismo.ui.fragments.apps.exploreMap.ExploreMapTabsFragment;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

public class MainActivityTest extends AppTestCase {

    /**
     * Reads the toolbar's background colour. The background must be a plain ColorDrawable or the
     * cast throws, and the details test relies on this to see the partly transparent state.
     */
    private int toolbarColor() {
        return ((ColorDrawable) activity.findViewById(R.id.main_toolbar).getBackground()).getColor();
    }

    /**
     * Clicks the toolbar's navigation button, which has no id of its own. The loop picks the child
     * ImageButton whose drawable is the same object as the navigation icon, compared by identity.
     * idle() then runs before the caller asserts.
     */
    private void tapBackArrow() {
        Toolbar toolbar = activity.findViewById(R.id.main_toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                child.performClick();
            }
        }
        idle();
    }

    /**
     * Masks the home-as-up bit out of the action bar's display options. Options of
     * DISPLAY_HOME_AS_UP | DISPLAY_SHOW_TITLE still give true, because only that one bit is
     * tested.
     */
    private boolean backArrowShown() {
        return (activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    /**
     * The first screen is explore, with its title and the primary toolbar colour and no back
     * arrow. The bottom navigation is visible with explore selected, and the loading, error and
     * tutorial overlays are all hidden.
     */
    @Test
    public void startShowsExploreUnderTheToolbarAboveTheNavigation() {
        startApp();
        assertTrue(content() instanceof ExploreFragment);
        assertEquals("Explorar", toolbarTitle());
        assertEquals(ContextCompat.getColor(activity, R.color.toolbarColorPrimary), toolbarColor());
        assertTrue(!backArrowShown());
        BottomNavigationView navigation = activity.findViewById(R.id.main_navigation);
        assertEquals(View.VISIBLE, navigation.getVisibility());
        assertEquals(R.id.navigation_explore, navigation.getSelectedItemId());
        assertEquals("Información", navigation.getMenu().findItem(R.id.navigation_info).getTitle().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.colorBottomMenuBackground), ((ColorDrawable) navigation.getBackground()).getColor());
        assertEquals(View.GONE, activity.findViewById(R.id.main_loading).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.main_error).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.main_tutorial).getVisibility());
    }

    /**
     * Opening details pushes an entry named DetailsFragment.TAG and shows the back arrow, which
     * pops back to the denomination's tabs. Scrolling the details fades the toolbar from
     * transparent to the primary colour and brings in the title.
     */
    @Test
    public void detailsComeOnTheBackStackWithABackArrowAndFadeTheToolbarIn() {
        startApp();
        ExploreMapTabsFragment tabs = openDenomination(2);
        // Page 1 of the denomination's pager is its list; page 0 holds the denomination's text and
        // page 2 the map.
        pager(tabs).setCurrentItem(1);
        idle();
        openHotel(tabs);
        FragmentManager fragments = activity.getSupportFragmentManager();
        // The newest back stack entry sits at index count - 1, so this checks that details were
        // the last thing pushed.
        assertEquals(DetailsFragment.TAG, fragments.getBackStackEntryAt(fragments.getBackStackEntryCount() - 1).getName());
        assertEquals(DetailsFragment.TAG, content().getTag());
        assertTrue(backArrowShown());

        // Clears the starts recorded so far, so the null check below sees only what the arrow tap
        // launched.
        shadowOf(app()).clearNextStartedActivities();
        tapBackArrow();
        assertTrue(content() instanceof ExploreMapTabsFragment);
        assertNull(shadowOf(app()).getNextStartedActivity()); // details' share item is not what the arrow does
        assertEquals("Rías Baixas", toolbarTitle());
        assertTrue(!backArrowShown());

        openHotel((ExploreMapTabsFragment) content());
        View scroll = content().getView();
        // Gives the details view a fixed size of 480 by 200 before scrolling; without a measure
        // and layout pass it has no extent to scroll within.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 480, 200);
        int primary = ContextCompat.getColor(activity, R.color.toolbarColorPrimary);
        scroll.scrollTo(0, 100);
        // At a scroll of 100 the test expects an alpha of 100 over the primary's red, green and
        // blue, and still no title.
        assertEquals(Color.argb(100, Color.red(primary), Color.green(primary), Color.blue(primary)), toolbarColor());
        assertEquals("", toolbarTitle());
        // At 300, past the largest alpha of 255, the toolbar must be fully the primary colour and
        // show the hotel's name.
        scroll.scrollTo(0, 300);
        assertEquals(primary, toolbarColor());
        assertEquals("HOTEL RÍA DE AROUSA", toolbarTitle());

        selectTab(R.id.navigation_explore); // a tab starts afresh
        assertTrue(content() instanceof ExploreFragment);
        // Selecting the tab leaves the back stack empty, so both earlier details entries are gone.
        assertEquals(0, fragments.getBackStackEntryCount());
    }

    /** Opens the hotel's details from the denomination's list, and waits for their map. */
    private void openHotel(ExploreMapTabsFragment tabs) {
        // Reaches the list through the tabs' ExploreListFragment child and taps the row that shows
        // the hotel's name.
        tapRow(child(tabs, ExploreListFragment.class).getView().findViewById(R.id.fragment_explore_list_rv_results), "HOTEL RÍA DE AROUSA");
        GoogleMap map = map(content(), R.id.fragment_details_map);
        waitFor(() -> !map.getMarkers().isEmpty()); // the details' map is ready before leaving
    }

    /**
     * The denomination's page is asked of a server that answers only after a one-second header
     * delay, so the loading view shows first. When the 404 arrives, loading hides and the error
     * view shows the not-found title and a retry button.
     */
    @Test
    public void loadingShowsUntilTheServiceAnswersThenItsError() throws Exception {
        MockWebServer slow = new MockWebServer();
        slow.enqueue(new MockResponse().setResponseCode(404).setHeadersDelay(1, TimeUnit.SECONDS));
        slow.start();
        // Points the service client's base URL at the slow server before the app starts.
        System.setProperty(AmHttpClient.BASE_URL_PROPERTY, slow.url("/").toString());
        startApp();
        // Taps the first row of the denominations list on the explore screen.
        row(activity.findViewById(R.id.rv_denominations), 0).findViewById(R.id.row_denomination_layout).performClick();
        idle();
        View loading = activity.findViewById(R.id.main_loading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertTrue(loading.findViewById(R.id.loading_view_system) instanceof androidx.core.widget.ContentLoadingProgressBar);

        View error = activity.findViewById(R.id.main_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals("Non atopado", ((TextView) error.findViewById(R.id.error_layout_tv_title)).getText().toString());
        assertEquals("Tentar de novo", ((Button) error.findViewById(R.id.error_layout_btn)).getText().toString());
        slow.shutdown();

        activity.getOnBackPressedDispatcher().onBackPressed(); // the error goes with its screen
        idle();
        assertTrue(content() instanceof ExploreFragment);
        assertEquals(View.GONE, error.getVisibility());
    }

    /**
     * Answers that land after their screen was popped must not change what is shown. Every
     * response is held for 300 ms and resource listings fail with 500. Back is pressed before each
     * answer arrives, and the explore screen must remain with no toast.
     */
    @Test
    public void answersArrivingAfterTheirScreenWasLeftAreLetGo() throws Exception {
        changeAnswers((request, response) -> {
            response.setHeadersDelay(300, TimeUnit.MILLISECONDS);
            if (request.getPath().startsWith("/wsra/enoturismo/recursos/listado")) {
                response.setResponseCode(500);
            }
        });
        startApp();
        row(activity.findViewById(R.id.rv_denominations), 0).findViewById(R.id.row_denomination_layout).performClick();
        idle();
        activity.getOnBackPressedDispatcher().onBackPressed(); // before the denomination's page arrives
        // 600 ms is twice the 300 ms delay, which gives the late answer time to reach the app
        // before idle() lets it be handled.
        Thread.sleep(600);
        idle();
        assertTrue(content() instanceof ExploreFragment);

        tapMenu(R.id.action_location);
        map(content(), R.id.map); // the global map asks for every resource
        activity.getOnBackPressedDispatcher().onBackPressed(); // before the error arrives
        waitFor(() -> activity.findViewById(R.id.main_loading).getVisibility() == View.GONE); // the error has come
        assertTrue(content() instanceof ExploreFragment);
        assertNull(ShadowToast.getLatestToast());
    }

    /**
     * Help opens a tutorial overlay of three pages. Its "Seguinte" button moves on one page, and
     * both the close control and the last page's "Rematar" button hide it. Reopening starts again
     * at page 0.
     */
    @Test
    public void helpShowsTheTutorialWhichGoesOnAndCloses() {
        startApp();
        selectTab(R.id.navigation_settings);
        activity.findViewById(R.id.tv_help).performClick();
        idle();
        View tutorial = activity.findViewById(R.id.main_tutorial);
        assertEquals(View.VISIBLE, tutorial.getVisibility());
        ViewPager pages = tutorial.findViewById(R.id.pager);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals("Explora", ((TextView) pages.getChildAt(0).findViewById(R.id.title)).getText().toString());

        Button next = pages.getChildAt(0).findViewById(R.id.button);
        assertEquals("Seguinte", next.getText().toString());
        next.performClick();
        idle();
        assertEquals(1, pages.getCurrentItem());
        tutorial.findViewById(R.id.close).performClick();
        assertEquals(View.GONE, tutorial.getVisibility());

        activity.findViewById(R.id.tv_help).performClick();
        idle();
        pages.setCurrentItem(2);
        idle();
        Button finish = null;
        // The pager's children are not ordered by page position, so the finish button is looked up
        // by its text among the loaded pages.
        for (int i = 0; i < pages.getChildCount(); i++) {
            Button button = pages.getChildAt(i).findViewById(R.id.button);
            if (button.getText().toString().equals("Rematar")) {
                finish = button;
            }
        }
        finish.performClick();
        assertEquals(View.GONE, tutorial.getVisibility());

        activity.findViewById(R.id.tv_help).performClick(); // help starts again on its first page
        idle();
        assertEquals(0, pages.getCurrentItem());
    }
}
