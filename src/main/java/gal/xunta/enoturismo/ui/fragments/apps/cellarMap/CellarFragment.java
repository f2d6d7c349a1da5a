/*
 * Lists cellars and distilleries for a wine denomination. Choosing a denomination in the
 * horizontal list fetches resources through GetResources, keeps only those of type CELLAR or
 * DISTILLERY, and hands them to a CellarListener; a toolbar SearchView then narrows the shown list
 * by name. The unfiltered list lives in originalCellars, while the filter text and the fetched
 * list are also pushed to the CellarListener, which gives them back when the view or menu is
 * rebuilt. setCellarListener must be called before the fragment resumes or builds its view or
 * menu, because those paths use the listener without a null check.
 */
package gal.xunta.enoturismo.ui.fragments.apps.cellarMap;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import gal.xunta.android.arqmobwsandroid.model.response.domain.Denomination;
import gal.xunta.android.arqmobwsandroid.model.response.domain.Resource;
import gal.xunta.android.arqmobwsandroid.services.ApiCallback;
import gal.xunta.android.arqmobwsandroid.services.GetResources;
import gal.xunta.arqmob.views.AmErrorView;
import gal.xunta.enoturismo.R;
import gal.xunta.enoturismo.data.utils.PreferenceUtils;
import gal.xunta.enoturismo.databinding.FragmentCellarBinding;
import gal.xunta.enoturismo.ui.adapter.ExploreListRecyclerViewAdapter;
import gal.xunta.enoturismo.ui.adapter.HorizontalDenominationsRecyclerViewAdapter;
import gal.xunta.enoturismo.ui.common.Types;
import gal.xunta.enoturismo.ui.fragments.GlobalComunicateListener;
import gal.xunta.enoturismo.ui.fragments.apps.DetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class CellarFragment extends Fragment {

    //------------------------------------------------------------------------------------------------------------------------	TAG
    public static final String TAG = CellarFragment.class.getSimpleName();

    //------------------------------------------------------------------------------------------------------------------------	ATTRIBUTES
    private String filterText;

    /**
     * Unfiltered result for the current denomination; setFilter derives each shown list from it
     * and never changes it.
     */
    private List<Resource> originalCellars;
    /**
     * Only non-null while setFilter builds a filtered list; it is set back to null right after.
     */
    private List<Resource> cellarList;

    private CellarListener cellarListener;

    /**
     * Created once and kept across view recreation, so onActivityCreated reuses it instead of
     * building the denomination row again.
     */
    private HorizontalDenominationsRecyclerViewAdapter adapter;
    /**
     * Last denomination passed to getItems; when it is non-null, onActivityCreated fetches again
     * instead of reading the listener's list.
     */
    private Denomination denomination;
    private FragmentCellarBinding binding;
    private GlobalComunicateListener activityListener;

    //------------------------------------------------------------------------------------------------------------------------	CONSTRUCTOR
    public CellarFragment() {}

    //------------------------------------------------------------------------------------------------------------------------	LIFECYCLE
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The filter text is read back from the listener on every resume, so a query typed earlier
        // is applied to the list again.
        filterText = cellarListener.getFilterText();
        setFilter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCellarBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        // Clearing first means only this fragment's menu items are shown.
        menu.clear();
        inflater.inflate(R.menu.menu_cellars_list, menu);

        filterText = cellarListener.getFilterText();
        if (filterText != null) {
            SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
            if (searchView != null) {
                if (filterText != null && !filterText.isEmpty()) {
                    // Calling onOptionsItemSelected first installs the close and query listeners
                    // on the SearchView, so the setQuery below goes through onQueryTextChange and
                    // setFilter. clearFocus then keeps the restored query without focusing the
                    // field.
                    onOptionsItemSelected(menu.findItem(R.id.action_search));
                    searchView.setQuery(filterText, true);
                    menu.findItem(R.id.action_search).expandActionView();
                    searchView.setIconified(false);
                    searchView.clearFocus();
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement GlobalComunicateListener fails here, at attach time.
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
        // onDetach clears activityListener only after this callback, so it is still set here.
        activityListener.hideNavigation(false);
    }

    public void setCellarListener(CellarListener cellarListener) {
        this.cellarListener = cellarListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityListener.onUpdateToolbar(getString(R.string.cellar_fragment_title), true, false, null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.fragmentCellarListRvDenominations.setLayoutManager(linearLayoutManager);
        if (adapter == null)
            adapter = new HorizontalDenominationsRecyclerViewAdapter(getActivity(), -1, this::getItems);

        binding.fragmentCellarListRvDenominations.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.fragmentCellarListRvResults.setLayoutManager(layoutManager);

        // With no denomination chosen, the list stored in the listener is shown as is; after a
        // choice, getItems is run again for that denomination.
        if (denomination == null) {
            originalCellars = cellarListener.getFilterResourceList();
            changeRecycler(originalCellars);
        } else {
            getItems(denomination);
        }
    }

    private void getItems(@Nullable Denomination denomination) {
        if (originalCellars == null || cellarList == null) {
            this.denomination = denomination;
            if (denomination != null) {
                // The loading indicator is turned off in each of the three callbacks below.
                activityListener.showLoad(true);
                new GetResources
                        .Builder()
                        .denomination(denomination)
                        .lang(PreferenceUtils.getLanguage().getCode())
                        .build().call(getContext(), new ApiCallback<List<Resource>>() {
                    @Override
                    public void onSuccess(List<Resource> data) {
                        // The response can arrive after the activity finishes or the fragment
                        // detaches, when activityListener is null, so the result is dropped in
                        // those cases.
                        if (getActivity() != null && !getActivity().isFinishing() && activityListener != null) {
                            activityListener.showLoad(false);
                            originalCellars = new ArrayList<>();
                            for (Resource res : data) {
                                // Keeps only resources whose type id is non-null and equals
                                // Types.CELLAR or Types.DISTILLERY; entries with no type are
                                // dropped.
                                if (res.getTipo() != null && res.getTipo().getId() != null && (res.getTipo().getId() == Types.CELLAR || res.getTipo().getId() == Types.DISTILLERY))
                                    originalCellars.add(res);
                            }
                            // The listener stores the filtered fetch, then setFilter applies the
                            // current query to originalCellars.
                            cellarListener.onFilterList(originalCellars);
                            setFilter();
                        }
                    }

                    @Override
                    public void onNotFound() {
                        if (getActivity() != null && !getActivity().isFinishing() && activityListener != null) {
                            activityListener.showLoad(false);
                            // Retry runs getItems again with the same denomination.
                            activityListener.showError(true, AmErrorView.ErrorType.NOT_FOUND, () -> getItems(denomination));
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (getActivity() != null && !getActivity().isFinishing() && activityListener != null) {
                            activityListener.showLoad(false);
                            AmErrorView.ErrorType errorType = AmErrorView.ErrorType.UNKNOWN;
                            // The error counts as NETWORK only when the exception message contains
                            // "Network"; a null exception or message gives UNKNOWN.
                            if (e != null && e.getMessage() != null && e.getMessage().contains("Network"))
                                errorType = AmErrorView.ErrorType.NETWORK;
                            activityListener.showError(true, errorType, () -> getItems(denomination));
                        }
                    }
                });
            } else {
                // With no denomination, the listener is given an empty list and originalCellars is
                // read back from it, so the screen shows the no-results view.
                cellarListener.onFilterList(new ArrayList<>());
                originalCellars = cellarListener.getFilterResourceList();
                setFilter();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            final SearchView searchView = (SearchView) item.getActionView();
            searchView.setIconified(false);
            searchView.setMaxWidth(Integer.MAX_VALUE);
            // A first close with a query clears the filter and keeps the search open, while a
            // close with no query collapses the action view. Returning false lets SearchView run
            // its default close handling.
            searchView.setOnCloseListener(() -> {
                if (filterText != null && !filterText.isEmpty()) {
                    filterText = "";
                    setFilter();
                    return false;
                } else {
                    searchView.clearFocus();
                    item.collapseActionView();
                    return false;
                }
            });
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    // Submit is not handled here because filtering already follows each text
                    // change.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    // Each keystroke filters the list again.
                    filterText = s;
                    setFilter();
                    return false;
                }
            });
        }
        return super.onOptionsItemSelected(item);
    }

    //------------------------------------------------------------------------------------------------------------------------	SEARCH
    public void setFilter() {
        // The text is pushed to the listener on every call, even when no list is loaded yet, so it
        // survives rebuilds of the view and menu.
        cellarListener.onFilterText(filterText);

        if (originalCellars != null) {
            if (filterText != null && !filterText.isEmpty()) {
                cellarList = new ArrayList<>();
                for (int i = 0; i < originalCellars.size(); i++) {
                    // The query is upper-cased before the contains check, so it matches only where
                    // the name holds it in capitals; for example, typing "ribeiro" searches for
                    // "RIBEIRO". Null names are skipped.
                    if (originalCellars.get(i).getNombre() != null && originalCellars.get(i).getNombre().contains(filterText.toUpperCase())) {
                        cellarList.add(originalCellars.get(i));
                    }
                }
                changeRecycler(cellarList);
                cellarList = null;
            } else {
                changeRecycler(originalCellars);
            }
        }
    }

    /**
     * A new adapter is built on each call, so every filter pass replaces the whole list. An empty
     * list shows the no-results view, and the list must not be null.
     */
    public void changeRecycler(List<Resource> cellarList) {
        if (cellarList.isEmpty()) {
            binding.fragmentExploreListNoResultsView.setVisibility(View.VISIBLE);
        } else {
            binding.fragmentExploreListNoResultsView.setVisibility(View.GONE);
        }
        ExploreListRecyclerViewAdapter adapter = new ExploreListRecyclerViewAdapter(getActivity(), cellarList, false, resource -> {
            DetailsFragment detailsFragment = DetailsFragment.newInstance(resource);
            activityListener.changeFragment(detailsFragment, DetailsFragment.TAG, true);
        });
        binding.fragmentCellarListRvResults.setAdapter(adapter);
    }
}
