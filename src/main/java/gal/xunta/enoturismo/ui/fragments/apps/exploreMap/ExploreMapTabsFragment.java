/*
 * Shows one wine denomination as a tabbed pager. The denomination and its detail are restored from
 * JSON arguments, the activity toolbar gets a title, then two web calls load the denomination info
 * and its resource list before the pager is built. Calls run onAttach (captures the host
 * listener), onCreate (reads the arguments), onActivityCreated, getDenominationInfo, getItems,
 * then setAdapter. The child map and list fragments get this fragment as their ExploreListener and
 * read shared state from it: the cached resources, their bounding box, and the filter text and
 * type flags. Both fetches are cached in fields, and every failure shows an error whose retry
 * reruns the same step.
 */
package gal.xunta.enoturismo.ui.fragments.apps.exploreMap;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import gal.xunta.android.arqmobwsandroid.model.response.domain.Denomination;
import gal.xunta.android.arqmobwsandroid.model.response.domain.DenominationDetail;
import gal.xunta.android.arqmobwsandroid.model.response.domain.DenominationInfo;
import gal.xunta.android.arqmobwsandroid.model.response.domain.Resource;
import gal.xunta.android.arqmobwsandroid.services.ApiCallback;
import gal.xunta.android.arqmobwsandroid.services.GetDetailDenomination;
import gal.xunta.android.arqmobwsandroid.services.GetResources;
import gal.xunta.arqmob.views.AmErrorView;
import gal.xunta.enoturismo.R;
import gal.xunta.enoturismo.data.model.Language;
import gal.xunta.enoturismo.data.utils.PreferenceUtils;
import gal.xunta.enoturismo.databinding.FragmentMapTabsBinding;
import gal.xunta.enoturismo.ui.adapter.MapPagerAdapter;
import gal.xunta.enoturismo.ui.fragments.GlobalComunicateListener;

import java.util.ArrayList;
import java.util.List;

public class ExploreMapTabsFragment extends Fragment implements ExploreListener {
    public static final String TAG = ExploreMapTabsFragment.class.getSimpleName();
    private FragmentMapTabsBinding binding;
    private static final String PARAM_DENOMINATION = "DENOMINATION";
    private static final String PARAM_DENOMINATION_DETAIL = "DENOMINATION_DETAIL";
    private Denomination denomination;
    private DenominationDetail denominationDetail;
    private DenominationInfo denominationInfo;
    private GlobalComunicateListener mListener;
    String filterText;
    /**
     * Five type flags, all off at first; getResourceType falls back to the same all-false array if
     * this is ever null.
     */
    boolean[] resourceType = new boolean[]{false, false, false, false, false};
    /**
     * Kept across adapter rebuilds so setAdapter can reopen the tab the user last chose.
     */
    private int currentPosition = 0;
    /**
     * Indexed by tab position in setupTabIcons, so the adapter must not create more tabs than the
     * three icons here.
     */
    private final int[] tabIcons = {
            R.drawable.ic_cup,
            R.drawable.ic_list,
            R.drawable.ic_tab_map_pin

    };
    TabLayout.OnTabSelectedListener onTabSelectedListener;
    /**
     * Null means the resources have not been loaded; getItems only calls the service while this is
     * null.
     */
    List<Resource> originalCellars;
    /**
     * Box around every resource that has coordinates, built in getItems; stays null when none has
     * them.
     */
    LatLngBounds denominationBounds;

    /**
     * Both objects are stored as Gson JSON strings in the argument bundle so they survive fragment
     * recreation; onCreate parses them back.
     */
    public static ExploreMapTabsFragment newInstance(Denomination denomination, DenominationDetail denominationDetail) {

        ExploreMapTabsFragment fragment = new ExploreMapTabsFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_DENOMINATION, new Gson().toJson(denomination));
        args.putString(PARAM_DENOMINATION_DETAIL, new Gson().toJson(denominationDetail));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, or with an empty string, the matching field stays null.
        if (getArguments() != null) {
            String stringDenomination = getArguments().getString(PARAM_DENOMINATION);
            if (!TextUtils.isEmpty(stringDenomination)) {
                denomination = new Gson().fromJson(stringDenomination, Denomination.class);
            }
            stringDenomination = getArguments().getString(PARAM_DENOMINATION_DETAIL);
            if (!TextUtils.isEmpty(stringDenomination)) {
                denominationDetail = new Gson().fromJson(stringDenomination, DenominationDetail.class);
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMapTabsBinding.inflate(inflater);
        return binding.getRoot();
    }

    /**
     * Child fragments recreated by the child fragment manager are hooked to this listener here,
     * not only when the adapter first creates them.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        if (childFragment instanceof ExploreMapFragment) {
            ((ExploreMapFragment) childFragment).setListeners(this);
        }
        if (childFragment instanceof ExploreListFragment) {
            ((ExploreListFragment) childFragment).setListeners(this);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each later line replaces the title only when its denomination matches, otherwise it
        // keeps the value so far. For example RIBEIRO gives "" after the first two lines and the
        // o_ribeiro string after the fourth. Any other denomination leaves an empty title.
        String act_title = denomination == Denomination.MONTERREI ? getResources().getString(R.string.monterrei) : "";
        act_title = denomination == Denomination.RIBEIRA_SACRA ? getResources().getString(R.string.ribeira_sacra) : act_title;
        act_title = denomination == Denomination.RIAS_BAIXAS ? getResources().getString(R.string.rias_baixas) : act_title;
        act_title = denomination == Denomination.RIBEIRO ? getResources().getString(R.string.o_ribeiro) : act_title;
        act_title = denomination == Denomination.VALDEORRAS ? getResources().getString(R.string.valdeorras) : act_title;
        // mListener was set in onAttach, which runs before this callback.
        mListener.onUpdateToolbar(act_title, true, false, null);
        // Only records the selected position; setAdapter registers it after wiring the tabs.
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

        getDenominationInfo();
    }

    private void getDenominationInfo() {
        // Turns the stored language code into the locale string the service expects; a null
        // language or an unknown code gives gl_ES.
        String lang = "gl_ES";
        Language language = PreferenceUtils.getLanguage();
        if (language != null) {
            switch (language.getCode()) {
                case "es":
                    lang = "es_ES";
                    break;
                case "en":
                    lang = "en_US";
                    break;
                case "gl":
                default:
                    lang = "gl_ES";
                    break;
            }
        }
        // A cached result skips the request and goes straight to loading the resources.
        if (denominationInfo == null) {
            mListener.showLoad(true);
            new GetDetailDenomination.Builder()
                    .denomination(denominationDetail)
                    .lang(lang)
                    .build()
                    .call(getActivity(), new ApiCallback<DenominationInfo>() {
                        @Override
                        public void onSuccess(DenominationInfo denominationInfo) {
                            ExploreMapTabsFragment.this.denominationInfo = denominationInfo;
                            // mListener is null after onDetach, so a late response does nothing
                            // once the fragment is gone.
                            if (mListener != null) getItems(denomination);
                        }

                        @Override
                        public void onNotFound() {
                            if (mListener != null) {
                                mListener.showLoad(false);
                                // The retry reruns the whole method, which repeats the request
                                // because denominationInfo is still null.
                                mListener.showError(true, AmErrorView.ErrorType.NOT_FOUND, () -> getDenominationInfo());
                            }
                        }

                        @Override
                        public void onError(Exception ex) {
                            if (mListener != null) {
                                mListener.showLoad(false);
                                mListener.showError(true, AmErrorView.ErrorType.UNKNOWN, () -> getDenominationInfo());
                            }
                        }

                    });
        } else {
            getItems(denomination);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement GlobalComunicateListener; any other host fails here
        // with a ClassCastException.
        try {
            mListener = (GlobalComunicateListener) context;
        } catch (ClassCastException e) {
            //Activity doesn't implement the interface, throw exception
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks..");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing this is what the async callbacks test to skip UI work after detach.
        mListener = null;
    }

    /**
     * Icons are matched to tabs by index: pager page 0 gets the cup, page 1 the list, page 2 the
     * pin.
     */
    private void setupTabIcons() {

        for (int i = 0; i < binding.tabs.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabs.getTabAt(i);
            if (tab != null) {
                tab.setIcon(tabIcons[i]);
            }
        }

    }

    private void setAdapter() {
        // Called from network callbacks, which may arrive after the view is destroyed; binding
        // would then refer to a view no longer shown.
        if (!isAdded() || getView() == null) return;
        // Removed first because it is added again below; without this, every rebuild after a retry
        // would register the listener once more.
        binding.tabs.removeOnTabSelectedListener(onTabSelectedListener);
        MapPagerAdapter mapPagerAdapter = new MapPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, getContext(),
                denominationInfo, denominationDetail);
        binding.pager.setAdapter(mapPagerAdapter);
        // Restores the remembered page before the tabs are wired, so the selected tab matches it.
        binding.pager.setCurrentItem(currentPosition);
        binding.tabs.setupWithViewPager(binding.pager);
        binding.tabs.addOnTabSelectedListener(onTabSelectedListener);
        // Icons go on last because setupWithViewPager rebuilds the tabs from the adapter and drops
        // any icons set earlier.
        binding.tabs.setTabMode(TabLayout.MODE_FIXED);
        setupTabIcons();
    }

    /**
     * Passes the raw language code, not the locale string built in getDenominationInfo.
     */
    private void getItems(Denomination denomination) {
        if (originalCellars == null) {
            mListener.showLoad(true);
            new GetResources.Builder()
                    .lang(PreferenceUtils.getLanguage().getCode())
                    .denomination(denomination)
                    .build()
                    .call(getContext(), new ApiCallback<List<Resource>>() {
                        @Override
                        public void onSuccess(List<Resource> cellars) {
                            if (getActivity() != null && !getActivity().isFinishing() && mListener != null) {
                                mListener.showLoad(false);
                                originalCellars = cellars;
                                if (getActivity() != null && !getActivity().isFinishing() && mListener != null) {
                                    // min and max track the lowest and highest latitude and
                                    // longitude separately, so the corners need not be real
                                    // resources. For (42.1,-8.0) then (42.5,-8.6): the first point
                                    // seeds both corners, then the second raises max to
                                    // (42.5,-8.0) and lowers min to (42.1,-8.6).
                                    LatLng min = null, max = null;
                                    for (Resource c : cellars) {
                                        if (c.getLatitud() != null && c.getLongitud() != null) {
                                            LatLng cellar = new LatLng(c.getLatitud(), c.getLongitud());
                                            // The first located resource seeds both corners; the
                                            // comparisons below then leave them unchanged for that
                                            // point.
                                            if (min == null) {
                                                min = cellar;
                                                max = cellar;
                                            }
                                            if (cellar.latitude < min.latitude) {
                                                min = new LatLng(cellar.latitude, min.longitude);
                                            }
                                            if (cellar.longitude < min.longitude) {
                                                min = new LatLng(min.latitude, cellar.longitude);
                                            }
                                            if (cellar.latitude > max.latitude) {
                                                max = new LatLng(cellar.latitude, max.longitude);
                                            }
                                            if (cellar.longitude > max.longitude) {
                                                max = new LatLng(max.latitude, cellar.longitude);
                                            }
                                        }
                                    }
                                    // min is southwest and max is northeast, the order
                                    // LatLngBounds requires; null when no resource had both
                                    // coordinates.
                                    denominationBounds = min != null ? new LatLngBounds(min, max) : null;
                                }
                                // Runs after the list and bounds are stored, so the pages built by
                                // the adapter can read them through this listener.
                                setAdapter();
                            }
                        }

                        @Override
                        public void onNotFound() {
                            if (mListener != null) {
                                mListener.showLoad(false);
                                mListener.showError(true, AmErrorView.ErrorType.NOT_FOUND, () -> getItems(denomination));
                            }
                        }

                        @Override
                        public void onError(Exception ex) {
                            if (mListener != null) {
                                mListener.showLoad(false);
                                AmErrorView.ErrorType errorType = null;
                                if (ex != null) {
                                    // The error type comes from whether the exception's text
                                    // contains "Network"; a null exception leaves the type null.
                                    errorType = ex.toString().contains("Network") ? AmErrorView.ErrorType.NETWORK : AmErrorView.ErrorType.UNKNOWN;
                                }
                                if (getActivity() != null && !getActivity().isFinishing() && mListener != null) {
                                    mListener.showError(true, errorType, () -> getItems(denomination));
                                }
                            }
                        }

                    });
        } else {
            // The list is already cached, so only the loader is hidden and the pager rebuilt.
            mListener.showLoad(false);
            setAdapter();
        }
    }

    @Override
    public LatLngBounds getDenominationBounds() {
        return denominationBounds;
    }

    @Override
    public List<Resource> getOriginalCellars() {
        // Lazily replaces null with an empty list, so callers never get null. That non-null list
        // also makes getItems skip the request later.
        if (originalCellars == null) originalCellars = new ArrayList<>();
        return originalCellars;
    }

    @Override
    public void filterChanged(String text, boolean[] resourceTypes) {
        if (text != null) {
            filterText = text;
        }
        if (resourceTypes != null) {
            resourceType = resourceTypes;
        }
    }

    @Override
    public String getFilterText() {
        return filterText;
    }

    @Override
    public boolean[] getResourceType() {
        return resourceType != null ? resourceType : new boolean[]{false, false, false, false, false};
    }
}
