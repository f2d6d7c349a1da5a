/*
 * Shows a list of denominations and routes choices through the host activity: tapping an entry
 * opens ExploreMapTabsFragment for it, and the location menu action opens GlobalMapFragment. The
 * host must implement GlobalComunicateListener, cast in onAttach and set to null in onDetach.
 */
package gal.xunta.enoturismo.ui.fragments.apps;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import gal.xunta.enoturismo.R;
import gal.xunta.enoturismo.databinding.FragmentExploreBinding;
import gal.xunta.enoturismo.ui.adapter.DenominationsRecyclerViewAdapter;
import gal.xunta.enoturismo.ui.fragments.GlobalComunicateListener;
import gal.xunta.enoturismo.ui.fragments.apps.exploreMap.ExploreMapTabsFragment;

public class ExploreFragment extends Fragment {
    public static final String TAG = ExploreFragment.class.getSimpleName();

    private GlobalComunicateListener activityListener;

    private FragmentExploreBinding binding;

    @Override
    public void onCreate(final @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentExploreBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(final @Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Sets the explore title and hides the loading indicator before the list is attached.
        activityListener.onUpdateToolbar(getString(R.string.explore), false, false, null);
        activityListener.showLoad(false);

        // The adapter callback hands the chosen denomination and detail unchanged to
        // ExploreMapTabsFragment.newInstance.
        final DenominationsRecyclerViewAdapter adapter = new DenominationsRecyclerViewAdapter((denomination, detail) -> {
            final ExploreMapTabsFragment fragment = ExploreMapTabsFragment.newInstance(denomination, detail);
            activityListener.changeFragment(fragment, ExploreMapTabsFragment.TAG, true);
        });
        binding.rvDenominations.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Clearing first leaves only the denominations menu items.
        menu.clear();
        inflater.inflate(R.menu.menu_denominations, menu);
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement the interface fails at attach time with this rethrown
            // exception.
            activityListener = (GlobalComunicateListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks..");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        activityListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Asks the host to restore its navigation when this view is torn down.
        activityListener.hideNavigation(false);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the location item is handled here; every item, handled or not, still goes on to the
        // superclass.
        if (item.getItemId() == R.id.action_location) {
            activityListener.changeFragment(new GlobalMapFragment(), GlobalMapFragment.TAG, true);
        }
        return super.onOptionsItemSelected(item);
    }
}
