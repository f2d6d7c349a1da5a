/*
 * Binds the fragment_cellar layout to two RecyclerViews and an AmErrorView, all required. The
 * one-argument inflate passes no parent; the three-argument form inflates without attaching and
 * then adds the root to parent itself when attachToParent is true, so parent must not be null
 * then. bind checks the views in a fixed order and fails on the first one absent.
 */
package gal.xunta.enoturismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import gal.xunta.arqmob.views.AmErrorView;
import gal.xunta.enoturismo.R;

public final class FragmentCellarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentCellarListRvDenominations;

  @NonNull
  public final RecyclerView fragmentCellarListRvResults;

  @NonNull
  public final AmErrorView fragmentExploreListNoResultsView;

  private FragmentCellarBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView fragmentCellarListRvDenominations, @NonNull RecyclerView fragmentCellarListRvResults, @NonNull AmErrorView fragmentExploreListNoResultsView) {
    this.rootView = rootView;
    this.fragmentCellarListRvDenominations = fragmentCellarListRvDenominations;
    this.fragmentCellarListRvResults = fragmentCellarListRvResults;
    this.fragmentExploreListNoResultsView = fragmentExploreListNoResultsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCellarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCellarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.fragment_cellar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCellarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the return; id then still holds that
    // view's id, so a missing results list yields a message naming
    // fragment_cellar_list_rv_results.
    missingId: {
      id = R.id.fragment_cellar_list_rv_denominations;
      RecyclerView fragmentCellarListRvDenominations = rootView.findViewById(id);
      if (fragmentCellarListRvDenominations == null) {
        break missingId;
      }

      id = R.id.fragment_cellar_list_rv_results;
      RecyclerView fragmentCellarListRvResults = rootView.findViewById(id);
      if (fragmentCellarListRvResults == null) {
        break missingId;
      }

      id = R.id.fragment_explore_list_no_results_view;
      AmErrorView fragmentExploreListNoResultsView = rootView.findViewById(id);
      if (fragmentExploreListNoResultsView == null) {
        break missingId;
      }

      // Reaching here means all three views were found; the root must be a LinearLayout.
      return new FragmentCellarBinding((LinearLayout) rootView, fragmentCellarListRvDenominations, fragmentCellarListRvResults, fragmentExploreListNoResultsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
