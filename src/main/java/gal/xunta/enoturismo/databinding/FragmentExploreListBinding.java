/*
 * Collects the three views of the fragment_explore_list layout, an AmErrorView, a RecyclerView and
 * a TextView under a LinearLayout root, so callers can reach them without repeated lookups. The
 * static inflate overloads build the view tree and hand it to bind. bind resolves the IDs in
 * declaration order and throws a NullPointerException naming the first one missing. The private
 * constructor is reached only after all three succeed.
 */
package gal.xunta.enoturismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import gal.xunta.arqmob.views.AmErrorView;
import gal.xunta.enoturismo.R;

public final class FragmentExploreListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AmErrorView fragmentExploreListNoResultsView;

  @NonNull
  public final RecyclerView fragmentExploreListRvResults;

  @NonNull
  public final TextView fragmentExploreListTvResults;

  private FragmentExploreListBinding(@NonNull LinearLayout rootView,
      @NonNull AmErrorView fragmentExploreListNoResultsView,
      @NonNull RecyclerView fragmentExploreListRvResults,
      @NonNull TextView fragmentExploreListTvResults) {
    this.rootView = rootView;
    this.fragmentExploreListNoResultsView = fragmentExploreListNoResultsView;
    this.fragmentExploreListRvResults = fragmentExploreListRvResults;
    this.fragmentExploreListTvResults = fragmentExploreListTvResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_explore_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both this view and fragment_explore_list_rv_results are absent the
      // exception names fragment_explore_list_no_results_view.
      id = R.id.fragment_explore_list_no_results_view;
      // findViewById casts to the declared type, so a view with this ID that is not an AmErrorView
      // raises ClassCastException instead of the missing-ID error.
      AmErrorView fragmentExploreListNoResultsView = rootView.findViewById(id);
      if (fragmentExploreListNoResultsView == null) {
        break missingId;
      }

      id = R.id.fragment_explore_list_rv_results;
      RecyclerView fragmentExploreListRvResults = rootView.findViewById(id);
      if (fragmentExploreListRvResults == null) {
        break missingId;
      }

      id = R.id.fragment_explore_list_tv_results;
      TextView fragmentExploreListTvResults = rootView.findViewById(id);
      if (fragmentExploreListTvResults == null) {
        break missingId;
      }

      return new FragmentExploreListBinding((LinearLayout) rootView,
          fragmentExploreListNoResultsView, fragmentExploreListRvResults,
          fragmentExploreListTvResults);
    }
    // id still holds the ID whose lookup returned null when execution falls out of the labeled
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
