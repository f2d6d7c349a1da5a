/*
 * Hosts the about-us tabs: a pager filled by InfoPagerAdapter and a TabLayout bound to it. The
 * selected tab index is kept in currentPosition, so when the view is rebuilt setAdapter reopens
 * the same tab. The listener that records the index is removed before the pager is rebound and
 * added again afterwards, so only one copy stays registered.
 */
package gal.xunta.enoturismo.ui.fragments.apps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import gal.xunta.enoturismo.R;
import gal.xunta.enoturismo.databinding.FragmentInfoTabsBinding;
import gal.xunta.enoturismo.ui.adapter.InfoPagerAdapter;
import gal.xunta.enoturismo.ui.fragments.GlobalComunicateListener;

public class InfoTabsFragment extends Fragment {

    public static final String TAG = InfoTabsFragment.class.getSimpleName();

    private FragmentInfoTabsBinding binding;

    private GlobalComunicateListener mListener;

    /**
     * Outlives view recreation for as long as the fragment instance lives; 0 opens the first tab.
     */
    private int currentPosition = 0;

    TabLayout.OnTabSelectedListener onTabSelectedListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInfoTabsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mListener.onUpdateToolbar(getString(R.string.about_us), false, false, null);

        // Only selection matters here; unselect and reselect events are ignored.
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
        setAdapter();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof GlobalComunicateListener) {
            mListener = (GlobalComunicateListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement GlobalComunicateListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void setAdapter() {
        // Removed before the pager is reset, so repeated calls never register the listener twice.
        binding.fragmentInfoTabs.removeOnTabSelectedListener(onTabSelectedListener);
        // The child fragment manager needed below is only usable while the fragment is added, so
        // setup stops otherwise.
        if (!isAdded()) {
            return;
        }

        // With this behaviour only the visible page's fragment reaches RESUMED; the other pages
        // stay at STARTED.
        InfoPagerAdapter newPagerAdapter = new InfoPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, getContext());
        binding.fragmentInfoPager.setAdapter(newPagerAdapter);
        // Set before setupWithViewPager, so the tabs are built with the restored page already
        // selected.
        binding.fragmentInfoPager.setCurrentItem(currentPosition);

        //settings tab
        binding.fragmentInfoTabs.setupWithViewPager(binding.fragmentInfoPager);
        // Added only after setup, so tab selections made while the tabs are being built don't
        // reach it.
        binding.fragmentInfoTabs.addOnTabSelectedListener(onTabSelectedListener);
        binding.fragmentInfoTabs.setTabMode(TabLayout.MODE_FIXED);
    }

}
