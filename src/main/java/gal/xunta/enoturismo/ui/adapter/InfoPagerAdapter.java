/*
 * Supplies a three-page fragment pager for the info screens: about us (InfoFragment), contact
 * (ContactFragment) and version (VersionFragment). A new fragment is built whenever the pager asks
 * for a page, and the Context is kept only to resolve page titles. Returning POSITION_NONE makes
 * the pager re-create its pages after notifyDataSetChanged.
 */
package gal.xunta.enoturismo.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import gal.xunta.enoturismo.R;
import gal.xunta.enoturismo.ui.fragments.apps.info.ContactFragment;
import gal.xunta.enoturismo.ui.fragments.apps.info.InfoFragment;
import gal.xunta.enoturismo.ui.fragments.apps.info.VersionFragment;

public class InfoPagerAdapter extends FragmentPagerAdapter {


    private Context context;

    public InfoPagerAdapter(FragmentManager fm, int behaviour, Context context) {
        super(fm, behaviour);
        this.context = context;

    }

    @Override
    public Fragment getItem(int position) {
        // Positions 1 and 2 are checked explicitly; every other position, 0 included, falls
        // through to the about page.
        if (position == 1) {
            return new ContactFragment();
        } else if (position == 2) {
            return new VersionFragment();
        }
        return new InfoFragment();
    }


    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public String getPageTitle(int position) {
        // Starts from the about-us title so that a position outside 0 to 2 still gets one,
        // matching the fallback in getItem.
        String title = context.getResources().getString(R.string.about_us);
        switch (position) {
            case 0:
                title = context.getResources().getString(R.string.about_us);
                break;
            case 1:
                title = context.getResources().getString(R.string.contact);
                break;
            case 2:
                title = context.getResources().getString(R.string.version);
                break;
        }
        return title;
    }
}
