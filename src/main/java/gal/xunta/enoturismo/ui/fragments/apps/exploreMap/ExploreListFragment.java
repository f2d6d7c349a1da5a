/*
 * Lists the places (Resource objects) shared with a map screen through ExploreListener, filtered
 * by a name search and by resource-type checkboxes in the options menu. The listener is injected
 * with setListeners. It supplies the full list and the saved search state, and it is told of every
 * change through filterChanged. Each menu action updates queryText or filterResourceType and then
 * calls setFilter. setFilter first narrows the list by name, then by type, and passes the result
 * to changeRecycler. changeRecycler builds a new adapter and layout manager each time. Tapping a
 * row opens a DetailsFragment through the host activity.
 */
package gal.xunta.enoturismo.ui.fragments.apps.exploreMap;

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
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.yuyang.stickyheaders.StickyLinearLayoutManager;

import gal.xunta.android.arqmobwsandroid.model.response.domain.Resource;
import gal.xunta.enoturismo.R;
import gal.xunta.enoturismo.databinding.FragmentExploreListBinding;
import gal.xunta.enoturismo.ui.adapter.ExploreListRecyclerViewAdapter;
import gal.xunta.enoturismo.ui.common.Constants;
import gal.xunta.enoturismo.ui.common.Types;
import gal.xunta.enoturismo.ui.fragments.GlobalComunicateListener;
import gal.xunta.enoturismo.ui.fragments.apps.DetailsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment donde se muestra el listado de lugares disponibles en la app
 */
public class ExploreListFragment extends Fragment {

    public static final String TAG = ExploreListFragment.class.getSimpleName();

    private FragmentExploreListBinding binding;
    /**
     * Set by setListeners; it must be set before onActivityCreated, which calls getOriginalCellars
     * on it without a null check.
     */
    private ExploreListener exploreListener;

    /**
     * Host activity set in onAttach, used only to switch to the details screen.
     */
    private GlobalComunicateListener activityListener;

    /**
     * The full, unfiltered list from the listener; setFilter does nothing while this is null.
     */
    List<Resource> originalCellars;
    private String queryText;
    /**
     * One flag per type category, indexed by the Constants.FILTER_* values; when every flag is
     * false, no type filtering is done.
     */
    private boolean[] filterResourceType;
    /**
     * Result of the name search alone, before the type filter is applied.
     */
    List<Resource> cellarList;

    public ExploreListFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the framework would never call onCreateOptionsMenu and the search and
        // filter items would not appear.
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExploreListBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Takes the saved search state from the listener so that the list and the map start from
        // the same filter.
        if (exploreListener != null) {
            queryText = exploreListener.getFilterText();
            filterResourceType = exploreListener.getResourceType();
        }
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        // This simple manager is replaced by the sticky one as soon as setFilter calls
        // changeRecycler with data.
        binding.fragmentExploreListRvResults.setLayoutManager(llm);
        originalCellars = exploreListener.getOriginalCellars();

        setFilter();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items from other screens before inflating this menu, so they do not stay next to
        // the filter actions.
        menu.clear();
        inflater.inflate(R.menu.menu_denominations_list, menu);
        if (exploreListener != null) {
            queryText = exploreListener.getFilterText();
            filterResourceType = exploreListener.getResourceType();
        }
        // Syncs each checkbox with its flag, so a restored filter is shown as checked.
        if (filterResourceType != null) {
            menu.findItem(R.id.action_filter_accommodations).setChecked(filterResourceType[Constants.FILTER_ACOMODATIONS]);
            menu.findItem(R.id.action_filter_cellars).setChecked(filterResourceType[Constants.FILTER_CELLARS]);
            menu.findItem(R.id.action_filter_shops).setChecked(filterResourceType[Constants.FILTER_SHOPS]);
            menu.findItem(R.id.action_filter_restaurants).setChecked(filterResourceType[Constants.FILTER_RESTAURANTS]);
            menu.findItem(R.id.action_filter_others).setChecked(filterResourceType[Constants.FILTER_OTHERS]);
        }
        if (queryText != null) {
            //Controlar el búscador o activarlo en el caso de que se haya guardado una búsqueda
            SearchView searchView = ((SearchView) menu.findItem(R.id.action_search).getActionView());
            // Only a non-empty saved query reopens the search box; null or "" leaves it collapsed.
            if (searchView != null && queryText != null && !queryText.isEmpty()) {
                // Calling the item handler first attaches the close and text listeners before the
                // query is set, so setting it below runs the normal filter path.
                this.onOptionsItemSelected(menu.findItem(R.id.action_search));
                // With submit true the listener's onQueryTextChange runs, which stores the query,
                // notifies the listener and filters the list.
                searchView.setQuery(queryText, true);
                menu.findItem(R.id.action_search).expandActionView();
                searchView.setIconified(false);
                // The box stays open with the restored text, but focus is removed so the keyboard
                // does not pop up.
                searchView.clearFocus();
            }
        }
        setFilter();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            activityListener = (GlobalComunicateListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks..");
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            SearchView searchView = (SearchView) item.getActionView();
            searchView.setIconified(false);
            searchView.setMaxWidth(Integer.MAX_VALUE);
            // On close with a non-empty query, only the query is cleared and the list is shown in
            // full again; when the query is already empty, the action item is collapsed.
            searchView.setOnCloseListener(() -> {
                //Comprobamos que el filtro esté a vacío, si tiene contenido, lo eliminamos para
                // que se muestre todo el contenido sin ningún filtrado
                if (queryText != null && !queryText.isEmpty()) {
                    queryText = "";
                    exploreListener.filterChanged(queryText, filterResourceType);
                    setFilter();
                    return false;
                }

                //Para que se cierre el buscador
                searchView.clearFocus();
                item.collapseActionView();
                return false;
            });
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Each keystroke filters the list at once and passes the new text to the
                    // listener; submitting does nothing extra.
                    queryText = newText;
                    exploreListener.filterChanged(queryText, filterResourceType);
                    setFilter();
                    return false;
                }
            });
        }
        if (item.getItemId() == R.id.action_filter_accommodations) {
            // Each filter item flips its own flag in the shared array, mirrors it in the checkmark
            // and sends the new state to the listener.
            filterResourceType[Constants.FILTER_ACOMODATIONS] = !filterResourceType[Constants.FILTER_ACOMODATIONS];
            item.setChecked(filterResourceType[Constants.FILTER_ACOMODATIONS]);
            exploreListener.filterChanged(queryText, filterResourceType);
        }
        if (item.getItemId() == R.id.action_filter_cellars) {
            filterResourceType[Constants.FILTER_CELLARS] = !filterResourceType[Constants.FILTER_CELLARS];
            item.setChecked(filterResourceType[Constants.FILTER_CELLARS]);
            exploreListener.filterChanged(queryText, filterResourceType);
        }
        if (item.getItemId() == R.id.action_filter_shops) {
            filterResourceType[Constants.FILTER_SHOPS] = !filterResourceType[Constants.FILTER_SHOPS];
            item.setChecked(filterResourceType[Constants.FILTER_SHOPS]);
            exploreListener.filterChanged(queryText, filterResourceType);
        }
        if (item.getItemId() == R.id.action_filter_restaurants) {
            filterResourceType[Constants.FILTER_RESTAURANTS] = !filterResourceType[Constants.FILTER_RESTAURANTS];
            item.setChecked(filterResourceType[Constants.FILTER_RESTAURANTS]);
            exploreListener.filterChanged(queryText, filterResourceType);
        }
        if (item.getItemId() == R.id.action_filter_others) {
            filterResourceType[Constants.FILTER_OTHERS] = !filterResourceType[Constants.FILTER_OTHERS];
            item.setChecked(filterResourceType[Constants.FILTER_OTHERS]);
            exploreListener.filterChanged(queryText, filterResourceType);
        }

        // Runs for every selected item, including ones not handled above, so the list always
        // matches the current query and flags.
        setFilter();
        return super.onOptionsItemSelected(item);
    }

    public void changeRecycler(List<Resource> mValues) {
        // An empty result shows the no-results view instead of an empty list.
        if (mValues.isEmpty()) {
            binding.fragmentExploreListNoResultsView.setVisibility(View.VISIBLE);
        } else {
            binding.fragmentExploreListNoResultsView.setVisibility(View.GONE);
        }
        // A new adapter is built for each filter result; true is passed through to the adapter
        // unchanged.
        ExploreListRecyclerViewAdapter adapter = new ExploreListRecyclerViewAdapter(getActivity(),
                mValues,
                true, resource -> {
            DetailsFragment detailsFragment = DetailsFragment.newInstance(resource);
            activityListener.changeFragment(detailsFragment, DetailsFragment.TAG, true);
        });

        StickyLinearLayoutManager layoutManager = new StickyLinearLayoutManager(getActivity(), adapter) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                // Smooth scrolls use TopSmoothScroller, which brings the target row to the top of
                // the list rather than just into view.
                RecyclerView.SmoothScroller topSmoothScroller = new TopSmoothScroller(recyclerView.getContext());
                topSmoothScroller.setTargetPosition(position);
                startSmoothScroll(topSmoothScroller);
            }

            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }

            class TopSmoothScroller extends LinearSmoothScroller {
                TopSmoothScroller(Context context) {
                    super(context);
                }

                @Override
                public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                    // Aligns the row's start with the list's start: a row at 300 px with the list
                    // starting at 0 gives -300, moving it up by 300 px to the top edge.
                    return boxStart - viewStart;
                }
            }
        };
        binding.fragmentExploreListRvResults.setLayoutManager(layoutManager);
        binding.fragmentExploreListRvResults.setAdapter(adapter);

    }

    /**
     * Filtro de la vista
     */
    public void setFilter() {
        // Runs only once the full list has been loaded from the listener.
        if (originalCellars != null) {
            //Aplicar el filtrado por la búsqueda general
            if (queryText == null) {
                // A null query means no search has been set, so every resource passes, including
                // those with a null name.
                cellarList = originalCellars;
            } else {
                cellarList = new ArrayList<>();
                for (int i = 0; i < originalCellars.size(); i++) {
                    // The query is upper-cased but the name is not, so names match only where they
                    // contain the query in capitals: "ribeiro" becomes "RIBEIRO" and matches
                    // "ADEGA RIBEIRO" but not "Adega Ribeiro". An empty query matches every
                    // non-null name.
                    if (originalCellars.get(i).getNombre() != null && originalCellars.get(i).getNombre().contains(queryText.toUpperCase())) {
                        cellarList.add(originalCellars.get(i));
                    }
                }
            }

            if (cellarList == null) {
                cellarList = originalCellars;
            }

            //Aplicar filtrado por los diferentes tipos de Recursos
            List<Resource> newCellarList = new ArrayList<>();
            // Type filtering only runs when at least one flag is on; otherwise the name-filtered
            // list is shown as it is.
            if (filterResourceType[Constants.FILTER_ACOMODATIONS] || filterResourceType[Constants.FILTER_CELLARS] || filterResourceType[Constants.FILTER_SHOPS] || filterResourceType[Constants.FILTER_RESTAURANTS] || filterResourceType[Constants.FILTER_OTHERS]) {
                for (Resource resource : cellarList) {
                    // While a type filter is active, resources without a type or type id are
                    // dropped.
                    if (resource.getTipo() != null && resource.getTipo().getId() != null) {
                        // Accommodation covers hotels, pazos, pensions, rural tourism and tourist
                        // homes. Each matching resource is appended in its original list order.
                        if (filterResourceType[Constants.FILTER_ACOMODATIONS] && (resource.getTipo().getId() == Types.HOTEL || resource.getTipo().getId() == Types.PAZO || resource.getTipo().getId() == Types.PENSION || resource.getTipo().getId() == Types.RURAL_TOURISM || resource.getTipo().getId() == Types.TOURIST_HOMES)) {
                            newCellarList.add(resource);
                        }
                        if (filterResourceType[Constants.FILTER_CELLARS] && (resource.getTipo().getId() == Types.CELLAR || resource.getTipo().getId() == Types.DISTILLERY)) {
                            newCellarList.add(resource);
                        }
                        if (filterResourceType[Constants.FILTER_SHOPS] && resource.getTipo().getId() == Types.SPECIALIZED_TRADE_CENTER) {
                            newCellarList.add(resource);
                        }
                        if (filterResourceType[Constants.FILTER_RESTAURANTS] && resource.getTipo().getId() == Types.RESTAURANT) {
                            newCellarList.add(resource);
                        }
                        // "Others" takes any type id outside the eight ids named in the checks
                        // above.
                        if (filterResourceType[Constants.FILTER_OTHERS] && resource.getTipo().getId() != Types.HOTEL && resource.getTipo().getId() != Types.PAZO && resource.getTipo().getId() != Types.PENSION
                                && resource.getTipo().getId() != Types.RURAL_TOURISM && resource.getTipo().getId() != Types.TOURIST_HOMES
                                && resource.getTipo().getId() != Types.CELLAR && resource.getTipo().getId() != Types.DISTILLERY
                                && resource.getTipo().getId() != Types.SPECIALIZED_TRADE_CENTER && resource.getTipo().getId() != Types.RESTAURANT) {
                            newCellarList.add(resource);
                        }
                    }
                }
            } else {
                // Reuses the name-filtered list itself rather than a copy.
                newCellarList = cellarList;
            }

            // Rebuilds the RecyclerView with the final list, even when that list is empty.
            changeRecycler(newCellarList);
        }

    }


    /**
     * Must be called before the fragment reaches onActivityCreated, since the list and saved
     * filter come from this listener.
     */
    public void setListeners(ExploreListener exploreListener) {
        this.exploreListener = exploreListener;
    }
}
