/*
 * Hosts the single content area plus the shared toolbar, bottom navigation, loading, error and
 * tutorial views, and serves fragments through GlobalComunicateListener. onCreate loads
 * preferences and applies the stored language before inflating, then wires navigation so each tab
 * clears the back stack and swaps in a fresh top-level fragment, while changeFragment pushes
 * detail screens on top. The error view is hidden on every tab switch and back stack change.
 */
package gal.xunta.enoturismo;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import gal.xunta.arqmob.model.AmTutorialItem;
import gal.xunta.arqmob.views.AmBottomNavigationView;
import gal.xunta.arqmob.views.AmErrorView;
import gal.xunta.arqmob.views.AmLoadingView;
import gal.xunta.arqmob.views.AmToolbarView;
import gal.xunta.arqmob.views.AmTutorialView;
import gal.xunta.enoturismo.data.utils.PreferenceUtils;
import gal.xunta.enoturismo.ui.fragments.GlobalComunicateListener;
import gal.xunta.enoturismo.ui.fragments.RetryButtonListener;
import gal.xunta.enoturismo.ui.fragments.apps.ExploreFragment;
import gal.xunta.enoturismo.ui.fragments.apps.InfoTabsFragment;
import gal.xunta.enoturismo.ui.fragments.apps.SettingsFragment;
import gal.xunta.enoturismo.ui.fragments.apps.cellarMap.CellarMapTabsFragment;
import gal.xunta.enoturismo.ui.fragments.transitions.SharedElementHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Actividad principal: barra superior, navegación inferior entre las cuatro secciones y las
 * vistas comunes (carga, error y tutorial) que usan los fragments.
 */
public class MainActivity extends AppCompatActivity implements GlobalComunicateListener, SettingsFragment.LanguageChangeListener {

    private AmToolbarView toolbar;
    private AmBottomNavigationView navigation;
    private AmLoadingView loadingView;
    private AmErrorView errorView;
    private AmTutorialView tutorialView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: applyLanguage reads the stored language through PreferenceUtils, which
        // has no preferences until init is called.
        PreferenceUtils.init(this);
        // Applied before super.onCreate and setContentView so the layout and its strings are
        // inflated with the chosen locale.
        applyLanguage();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.main_toolbar);
        navigation = findViewById(R.id.main_navigation);
        loadingView = findViewById(R.id.main_loading);
        errorView = findViewById(R.id.main_error);
        tutorialView = findViewById(R.id.main_tutorial);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Closing the tutorial only hides it; showTutorial rebuilds its pages each time it is
        // shown.
        tutorialView.setOnCloseActionClickListener(v -> tutorialView.setVisibility(View.GONE));
        // an error and its retry belong to the screen that raised it
        getSupportFragmentManager().addOnBackStackChangedListener(() -> showError(false, null, null));

        // Any id other than the cellars, info and settings items falls through to ExploreFragment.
        navigation.setOnItemSelectedListener(item -> {
            Fragment fragment;
            if (item.getItemId() == R.id.navigation_cellars) {
                fragment = new CellarMapTabsFragment();
            } else if (item.getItemId() == R.id.navigation_info) {
                fragment = new InfoTabsFragment();
            } else if (item.getItemId() == R.id.navigation_settings) {
                fragment = new SettingsFragment();
            } else {
                fragment = new ExploreFragment();
            }
            showError(false, null, null);
            // Clears every pushed detail screen so a tab always starts at its root; the replace
            // below is not added to the back stack, so the fragment manager cannot undo it with
            // back.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
            return true;
        });
        // Only on a fresh start; after recreation the fragment manager restores the fragments that
        // were shown.
        if (savedInstanceState == null) {
            navigation.setSelectedItemId(R.id.navigation_explore);
        }
    }

    private void applyLanguage() {
        // Builds a language-only locale from the stored code, gl when nothing is stored, sets it
        // as the JVM default and pushes it into this activity's resource configuration.
        Locale locale = new Locale(PreferenceUtils.getLanguage().getCode());
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /** The back arrow; handled here, before the fragments' own options items. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Goes back one pushed screen; with an empty back stack the pop does nothing.
            getSupportFragmentManager().popBackStack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUpdateToolbar(String title, boolean showMenu, boolean showBack, Integer denominationChanged) {
        toolbar.setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(showBack);
        // A null colour selects the default toolbarColorPrimary resource; a non-null Integer is
        // used directly as the colour value.
        toolbar.setToolbarBackgroundColor(denominationChanged != null ? denominationChanged
                : ContextCompat.getColor(this, R.color.toolbarColorPrimary));
    }

    @Override
    public void changeFragment(Fragment fragment, String tag, boolean isMain) {
        // Delegates with an empty shared element list, so the loop in the other overload adds
        // nothing.
        changeFragment(fragment, tag, Collections.emptyList(), isMain);
    }

    @Override
    public void changeFragment(Fragment fragment, String tag, List<SharedElementHelper> sharedElements, boolean isMain) {
        // Reordering is allowed so shared element transitions between the old and new fragment can
        // run.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().setReorderingAllowed(true);
        for (SharedElementHelper sharedElement : sharedElements) {
            transaction.addSharedElement(sharedElement.getView(), sharedElement.getTransitionName());
        }
        // The tag names both the fragment and its back stack entry, so back returns to the
        // replaced screen.
        transaction.replace(R.id.main_content, fragment, tag).addToBackStack(tag).commit();
    }

    @Override
    public void showTutorial() {
        ArrayList<AmTutorialItem> pages = new ArrayList<>();
        pages.add(new AmTutorialItem(R.drawable.ic_cup, getString(R.string.tutorial_explore_title), getString(R.string.tutorial_explore_message), null));
        pages.add(new AmTutorialItem(R.drawable.ic_tab_map_pin, getString(R.string.tutorial_map_title), getString(R.string.tutorial_map_message), null));
        pages.add(new AmTutorialItem(R.drawable.ic_list, getString(R.string.tutorial_settings_title), getString(R.string.tutorial_settings_message), null));
        tutorialView.setItems(pages, this);
        // Resets to the first page without animation, so reopening the tutorial never starts where
        // it was last closed.
        tutorialView.<ViewPager>findViewById(R.id.pager).setCurrentItem(0, false);
        tutorialView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNavigation(boolean hide) {
        navigation.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showLoad(boolean show) {
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(boolean show, AmErrorView.ErrorType errorType, RetryButtonListener listener) {
        // Type and retry listener are only updated when showing; hiding just changes visibility.
        // When show is true the listener must be non-null or the retry click throws.
        if (show) {
            errorView.setErrorType(errorType);
            errorView.setOnActionClickListener(v -> {
                // Hidden before the retry call, so the retry can show the error again if it fails.
                errorView.setVisibility(View.GONE);
                listener.retryButtonPressed();
            });
        }
        errorView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLanguageChanged() {
        // Reloads the four tab titles from string resources so they pick up the current language's
        // strings.
        Menu menu = navigation.getMenu();
        menu.findItem(R.id.navigation_explore).setTitle(R.string.explore);
        menu.findItem(R.id.navigation_cellars).setTitle(R.string.cellar_fragment_title);
        menu.findItem(R.id.navigation_info).setTitle(R.string.info);
        menu.findItem(R.id.navigation_settings).setTitle(R.string.configuration);
    }
}
