/*
 * Hosts a list tab and a map tab in a ViewPager and acts as the CellarListener for both, so they
 * share one resource list and one filter text. onAttach takes the host activity's listener and
 * onActivityCreated updates the toolbar. It then either fetches resources from the service,
 * keeping only cellar and distillery types, or reuses the list it already holds. setAdapter builds
 * the pager and tabs, and onAttachFragment gives every child this fragment as its listener before
 * the child reads it.
 */
package gal.xunta.enoturismo.ui.fragments.apps.cellarMap;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import gal.xunta.android.arqmobwsandroid.model.response.domain.Resource;
import gal.xunta.android.arqmobwsandroid.services.ApiCallback;
import gal.xunta.android.arqmobwsandroid.services.GetResources;
import gal.xunta.arqmob.views.AmErrorView;
import gal.xunta.enoturismo.R;
import gal.xunta.enoturismo.data.utils.PreferenceUtils;
import gal.xunta.enoturismo.databinding.FragmentMapTabsBinding;
import gal.xunta.enoturismo.ui.adapter.CellarMapPagerAdapter;
import gal.xunta.enoturismo.ui.common.Types;
import gal.xunta.enoturismo.ui.fragments.GlobalComunicateListener;

import java.util.ArrayList;
import java.util.List;

public class CellarMapTabsFragment extends Fragment implements CellarListener {

    public static final String TAG = CellarMapTabsFragment.class.getSimpleName();

    private FragmentMapTabsBinding binding;

    private GlobalComunicateListener mListener;
    /**
     * Null until the first fetch; after that it is reused when the view is recreated, so a new
     * request is not made.
     */
    private List<Resource> resourceList;
    private String filterText;
    /**
     * The selected tab, restored each time setAdapter rebuilds the pager.
     */
    private int currentPosition = 0;

    /**
     * Indexed by tab position in setupTabIcons, so it needs at least as many entries as the pager
     * has tabs.
     */
    private final int[] tabIcons = {
            R.drawable.ic_list,
            R.drawable.ic_tab_map_pin
    };

    /**
     * The list most recently reported by a child through onFilterList.
     */
    private List<Resource> filterResourceList;

    TabLayout.OnTabSelectedListener onTabSelectedListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMapTabsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListener.onUpdateToolbar(getString(R.string.cellar_fragment_title), false, false, null);

        onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };

        if (filterResourceList == null) {
            filterResourceList = new ArrayList<>();
        }

        if (resourceList == null) {
            resourceList = new ArrayList<>();
            getItems();
        } else {
            setAdapter();
        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            mListener = (GlobalComunicateListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks..");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        if (childFragment instanceof CellarMapFragment) {
            ((CellarMapFragment) childFragment).setCellarListener(this);
        }
        if (childFragment instanceof CellarFragment) {
            ((CellarFragment) childFragment).setCellarListener(this);
        }
    }

    @Override
    public void onFilterList(List<Resource> list) {
        filterResourceList = list;
    }

    @Override
    public List<Resource> getFilterResourceList() {
        // A null or empty filtered list falls back to the full list, so a filter with no matches
        // hands every resource to the caller.
        if (filterResourceList == null || filterResourceList.isEmpty()) {
            filterResourceList = resourceList;
        }
        return filterResourceList;
    }

    @Override
    public void onFilterText(String filterString) {
        filterText = filterString;
    }

    @Override
    public String getFilterText() {
        return filterText;
    }

    private void setupTabIcons() {
        for (int i = 0; i < binding.tabs.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabs.getTabAt(i);
            if (tab != null) {
                tab.setIcon(tabIcons[i]);
            }
        }
    }

    private void getItems() {
        mListener.showLoad(true);
        GetResources getResources = new GetResources.Builder()
                .lang(PreferenceUtils.getLanguage().getCode())
                .build();
        getResources.call(getContext(), new ApiCallback<List<Resource>>() {
            @Override
            public void onSuccess(List<Resource> object) {
                // Callbacks can arrive after the user leaves, and mListener is nulled in onDetach,
                // so results are dropped unless the activity is alive and still attached.
                if (getActivity() != null && !getActivity().isFinishing() && mListener != null) {
                    mListener.showLoad(false);
                    // An empty response shows the no-results error with getItems as its retry, and
                    // the pager is still built, with an empty list.
                    if (object.isEmpty()) {
                        resourceList = new ArrayList<>();
                        mListener.showError(true, AmErrorView.ErrorType.NOT_RESULTS, () -> getItems());
                    } else {
                        for (Resource resource : object) {
                            if (resource.getTipo() != null && resource.getTipo().getId() != null) {
                                // Only cellar and cup house resource types are shown
                                if ((resource.getTipo().getId() == Types.CELLAR || resource.getTipo().getId() == Types.DISTILLERY)) {
                                    resourceList.add(resource);
                                }
                            }
                        }
                    }
                    setAdapter();
                }
            }

            @Override
            public void onNotFound() {
                if (getActivity() != null && !getActivity().isFinishing() && mListener != null) {
                    mListener.showLoad(false);
                    mListener.showError(true, AmErrorView.ErrorType.NOT_FOUND, () -> getItems());
                }
            }

            @Override
            public void onError(Exception ex) {
                if (getActivity() != null && !getActivity().isFinishing() && mListener != null) {
                    mListener.showLoad(false);
                    AmErrorView.ErrorType errorType = null;
                    if (ex != null) {
                        // The error type depends on whether the exception text contains "Network",
                        // and a null exception passes a null type.
                        errorType = ex.toString().contains("Network") ? AmErrorView.ErrorType.NETWORK : AmErrorView.ErrorType.UNKNOWN;
                    }
                    mListener.showError(true, errorType, () -> getItems());
                }
            }
        });
    }


    private void setAdapter() {
        // The tab listener is removed first and added again after setup, so repeated calls never
        // register it twice.
        binding.tabs.removeOnTabSelectedListener(onTabSelectedListener);
        if (!isAdded()) {
            return;
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab is resumed, so the map's
        // onResume reloads the filter each time its tab is shown.
        CellarMapPagerAdapter cellarPagerAdapter = new CellarMapPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, getContext());
        binding.pager.setAdapter(cellarPagerAdapter);
        binding.pager.setCurrentItem(currentPosition);
        binding.tabs.setupWithViewPager(binding.pager);
        binding.tabs.addOnTabSelectedListener(onTabSelectedListener);
        binding.tabs.setTabMode(TabLayout.MODE_FIXED);
        setupTabIcons();
    }
}
