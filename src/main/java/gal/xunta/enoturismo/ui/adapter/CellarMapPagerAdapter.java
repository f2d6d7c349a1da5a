/*
 * Supplies a two-page fragment pager that shows a list page (CellarFragment) and a map page
 * (CellarMapFragment), titled with the list and map strings. The Context is kept only to resolve
 * those titles. getItemPosition reports every page as changed, so after notifyDataSetChanged the
 * pager drops and re-creates its pages rather than reusing them.
 */
package gal.xunta.enoturismo.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import gal.xunta.enoturismo.R;
import gal.xunta.enoturismo.ui.fragments.apps.cellarMap.CellarFragment;
import gal.xunta.enoturismo.ui.fragments.apps.cellarMap.CellarMapFragment;

public class CellarMapPagerAdapter extends FragmentPagerAdapter {


    private Context context;

    public CellarMapPagerAdapter(FragmentManager fm, int behaviour, Context context) {
        super(fm, behaviour);
        this.context = context;

    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built each time the pager asks for a page; positions are only 0 and 1
        // because getCount returns 2.
        switch(position)
        {
            case 0:
                return new CellarFragment();
            case 1:
                return new CellarMapFragment();
            // Any other position falls back to the list page, the same as position 0.
            default:
                return new CellarFragment();
        }
    }


    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public String getPageTitle(int position) {
        // Starts from the map title so that a position outside 0 and 1 still gets a title.
        String title = context.getResources().getString(R.string.map);
        switch (position)
        {
            case 0:
                title = context.getResources().getString(R.string.list);
                break;
            case 1:
                title = context.getResources().getString(R.string.map);
                break;
        }
        return title;
    }
}
