/*
 * Builds tutorial pages on demand for a fragment pager: each position gets a new fragment from the
 * item list, flagged as last only at index size - 1, and every page receives the same two shared
 * observables. Replacing the list through setItems while reporting every page as POSITION_NONE
 * makes the pager discard and rebuild all pages.
 */
package gal.xunta.arqmob.views;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import gal.xunta.arqmob.model.AmTutorialItem;
import gal.xunta.arqmob.utils.ObservableTutorialFinish;
import gal.xunta.arqmob.utils.ObservableTutorialPosition;

import java.util.ArrayList;

/**
 * Una página {@link AmTutorialFragment} por elemento; la última se marca como última.
 */
public class TutorialPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<AmTutorialItem> items;
    private final ObservableTutorialPosition observablePosition;
    private final ObservableTutorialFinish observableFinish;

    public TutorialPagerAdapter(FragmentManager fm, int behavior, ArrayList<AmTutorialItem> items, ObservableTutorialPosition observablePosition, ObservableTutorialFinish observableFinish) {
        super(fm, behavior);
        this.items = items;
        this.observablePosition = observablePosition;
        this.observableFinish = observableFinish;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // With three items only position 2 is flagged last; an empty list gives getCount 0, so
        // this is never reached.
        return AmTutorialFragment.newInstance(items.get(position), position == items.size() - 1, observablePosition, observableFinish);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public void setItems(ArrayList<AmTutorialItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
