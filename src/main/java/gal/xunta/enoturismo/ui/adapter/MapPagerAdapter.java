/*
 * Supplies a three-page tab pager: a denomination-of-origin page built from the DenominationInfo
 * and DenominationDetail passed in, a list page and a map page. Titles are read from string
 * resources through the stored Context. On each data change the pager is told to treat every page
 * as changed.
 */
package gal.xunta.enoturismo.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import gal.xunta.android.arqmobwsandroid.model.response.domain.DenominationDetail;
import gal.xunta.android.arqmobwsandroid.model.response.domain.DenominationInfo;
import gal.xunta.enoturismo.R;
import gal.xunta.enoturismo.ui.fragments.apps.exploreMap.DenominationOfOriginFragment;
import gal.xunta.enoturismo.ui.fragments.apps.exploreMap.ExploreListFragment;
import gal.xunta.enoturismo.ui.fragments.apps.exploreMap.ExploreMapFragment;

public class MapPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final DenominationInfo denominationInfo;
    private final DenominationDetail denominationDetail;

    public MapPagerAdapter(FragmentManager fm, int behavior, Context context, DenominationInfo denominationInfo, DenominationDetail denominationDetail) {
        super(fm, behavior);
        this.context = context;
        this.denominationInfo = denominationInfo;
        this.denominationDetail = denominationDetail;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position 0 gets the denomination page with both stored models and 1 gets the list. Any
        // other position gets the map, and with a count of 3 that means position 2.
        return position == 0 ? DenominationOfOriginFragment.newInstance(denominationInfo, denominationDetail) : position == 1 ? new ExploreListFragment() : new ExploreMapFragment();
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public String getPageTitle(int position) {
        // Starting from the map title means a position outside 0 to 2 still gets a title rather
        // than null.
        String pageTitle = context.getResources().getString(R.string.map);
        switch (position) {
            case 0:
                pageTitle = context.getResources().getString(R.string.denominacion_de_origen);
                break;
            case 1:
                pageTitle = context.getResources().getString(R.string.list);
                break;
            case 2:
                pageTitle = context.getResources().getString(R.string.map);
                break;
        }
        return pageTitle;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE for every page makes notifyDataSetChanged treat all pages as
        // changed instead of leaving them in place.
        return POSITION_NONE;
    }
}
