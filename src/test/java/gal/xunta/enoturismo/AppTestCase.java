/*
 * Base for Robolectric tests that start MainActivity against a MockWebServer from TurgaliciaServer
 * and act on the app as a user would. Each test gets a fresh server in startService, and
 * stopService shuts it down and clears Dexter's static instance. Subclasses call startApp first,
 * because it sets the activity field that content, toolbarTitle, tapMenu, selectTab and
 * openDenomination read. Helpers call idle after each action so posted work runs, and use waitFor
 * where a result comes later. List helpers go through row, which lays the list out before reading
 * it.
 */
package gal.xunta.enoturismo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import gal.xunta.arqmob.views.AmToolbarView;
import gal.xunta.enoturismo.ui.fragments.apps.exploreMap.ExploreMapTabsFragment;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import stubs.turgalicia.TurgaliciaServer;

/** The app started as MainActivity in Robolectric against the Turgalicia stand-in, and what a user does to it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Both location permissions, always granted or denied together by answerLocationPermission.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Recreated before each test, so dispatchers wrapped by changeAnswers or editResources last
     * only for that test.
     */
    protected MockWebServer server;
    /**
     * Null until startApp runs or a test assigns it; the screen helpers read it without checking.
     */
    protected MainActivity activity;

    @Before
    public void startService() throws Exception {
        server = TurgaliciaServer.start();
    }

    @After
    public void stopService() throws Exception {
        server.shutdown();
        // Dexter keeps its state in a static field, which Robolectric's sandbox keeps from test to test
        Field instance = Dexter.class.getDeclaredField("instance");
        // setAccessible lifts Java's access checks so the static field can be written even though
        // it is not public.
        instance.setAccessible(true);
        // A null target because the field is static; clearing it means the next test does not see
        // this test's Dexter object.
        instance.set(null, null);
    }

    /** Passes each of the stand-in's answers through the change before it goes out. */
    protected void changeAnswers(BiConsumer<RecordedRequest, MockResponse> change) {
        // The current dispatcher is captured so the wrapper can delegate to it; repeated calls
        // nest, and each change runs after the changes installed before it.
        Dispatcher standIn = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // The response is built first and then handed over for editing, so the change sees
                // the request and can alter headers or body before it is sent.
                MockResponse response = standIn.dispatch(request);
                change.accept(request, response);
                return response;
            }
        });
    }

    /** Edits each resource (its JSON) of the stand-in's resources lists. */
    protected void editResources(Consumer<JsonObject> edit) {
        changeAnswers((request, response) -> {
            // Only listing requests are edited; startsWith also lets through any query string that
            // follows the path.
            if (request.getPath().startsWith("/wsra/enoturismo/recursos/listado")) {
                // readUtf8 drains the body buffer, so the body must be set again below; a body
                // that is not a JSON array makes getAsJsonArray throw.
                JsonArray resources = JsonParser.parseString(response.getBody().readUtf8()).getAsJsonArray();
                // Edits act in place on the parsed objects, so the array's toString carries them.
                resources.forEach(resource -> edit.accept(resource.getAsJsonObject()));
                response.setBody(resources.toString());
            }
        });
    }

    protected MainActivity startApp() {
        // setup drives the activity through create, start, resume and visible; idle then runs what
        // those steps posted to the main looper.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void idle() {
        // Runs the tasks already due on Robolectric's paused main looper; tasks scheduled for
        // later stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: the service's answers arrive on it. */
    protected static void waitFor(BooleanSupplier condition) {
        // A ten-second budget on the wall clock, because server answers come from real threads,
        // not from the looper's virtual time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling before each check lets callbacks that background threads posted to the main
            // looper run first.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The timeout is checked after the condition, so a condition that becomes true on the
            // last pass still passes.
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                // The short pause gives the server and client threads time to make progress
                // between passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Interruption becomes a test failure instead of another retry.
                throw new AssertionError(e);
            }
        }
    }

    protected Fragment content() {
        // The fragment now shown in the main content container, or null if there is none.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    protected <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // Only direct children are searched, and the first match in the manager's order is
        // returned.
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + parent);
    }

    protected String toolbarTitle() {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /** A tap on an options menu item of the toolbar (the action bar). */
    protected MenuItem tapMenu(int id) {
        AmToolbarView toolbar = activity.findViewById(R.id.main_toolbar);
        MenuItem item = toolbar.getMenu().findItem(id);
        // Flag 0 performs the item's action with no extra menu behaviour.
        toolbar.getMenu().performIdentifierAction(id, 0);
        idle();
        return item;
    }

    /** The row at the position of a laid-out list. */
    protected static View row(RecyclerView list, int position) {
        // Robolectric does not lay views out by itself, so the list is measured at 1080 by 20000
        // px, tall enough that many rows get view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // makes this line throw NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row of a resources list that shows the name. */
    protected static void tapRow(RecyclerView list, String name) {
        // Layout is repeated for each row; rows without the result title, such as headers, are
        // skipped.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View row = row(list, position);
            TextView title = row.findViewById(R.id.row_explore_results_tv_title);
            if (title != null && title.getText().toString().equals(name)) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError(name + " is not in the list");
    }

    /** The rows' texts (a resource's name, or a header's type) of a resources list. */
    protected static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View row = row(list, position);
            TextView title = row.findViewById(R.id.row_explore_results_tv_title);
            // Rows with a result title are resources; any other row is read as a header, and this
            // fails if it has no header title either.
            texts.add((title != null ? title : row.<TextView>findViewById(R.id.header_view_tv_title)).getText().toString());
        }
        return texts;
    }

    protected void selectTab(int navigationItem) {
        // Setting the selected id runs the navigation listener just as a tap would.
        activity.<BottomNavigationView>findViewById(R.id.main_navigation).setSelectedItemId(navigationItem);
        idle();
    }

    /** Opens the denomination at the position of Explore's list, once its page and resources have arrived. */
    protected ExploreMapTabsFragment openDenomination(int position) {
        // The row is laid out first, and the click goes to its inner denomination layout, not to
        // the row view.
        row(activity.findViewById(R.id.rv_denominations), position).findViewById(R.id.row_denomination_layout).performClick();
        idle();
        ExploreMapTabsFragment tabs = (ExploreMapTabsFragment) content();
        // A non-null pager adapter is the signal taken for a finished load.
        waitFor(() -> tabs.getView().<ViewPager>findViewById(R.id.pager).getAdapter() != null);
        return tabs;
    }

    protected static ViewPager pager(Fragment tabs) {
        return tabs.getView().findViewById(R.id.pager);
    }

    /** The map that a map screen's SupportMapFragment hands out. */
    protected static GoogleMap map(Fragment mapScreen, int mapId) {
        // A one-element array lets the callback store the map, since a lambda may capture only
        // effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) mapScreen.getChildFragmentManager().findFragmentById(mapId)).getMapAsync(ready -> map[0] = ready);
        // getMapAsync may answer later on the main looper, so waitFor both idles and checks.
        waitFor(() -> map[0] != null);
        return map[0];
    }

    /** Answers the location permission request that Dexter makes through its activity. */
    protected void answerLocationPermission(boolean granted) {
        // Dexter asks by starting its own activity; the helper waits until that start is recorded.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, unlike the peek above.
        Intent request = shadowOf(app()).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
        if (granted) {
            // Permissions are set before the activity is built, so its own permission check
            // already sees the outcome.
            shadowOf(app()).grantPermissions(LOCATION);
        } else {
            shadowOf(app()).denyPermissions(LOCATION);
        }
        // Building the activity from the captured intent runs its request flow.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        if (!granted) {
            // On denial the activity asks the system, and Robolectric gives no answer, so a result
            // with every permission denied is delivered by hand; on grant nothing is delivered
            // here.
            ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
            int[] results = new int[asked.requestedPermissions.length];
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        }
        idle();
    }
}
