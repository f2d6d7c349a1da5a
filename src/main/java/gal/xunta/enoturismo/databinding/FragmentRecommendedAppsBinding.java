/*
 * Binds the fragment_recommended_apps layout, a RelativeLayout root holding one RecyclerView.
 * inflate builds the view tree, and bind finds the RecyclerView by ID. It returns a binding, or
 * throws NullPointerException with the ID's resource name if the view is absent.
 */
package gal.xunta.enoturismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import gal.xunta.enoturismo.R;

public final class FragmentRecommendedAppsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fragmentRecommendedListview;

  private FragmentRecommendedAppsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fragmentRecommendedListview) {
    this.rootView = rootView;
    this.fragmentRecommendedListview = fragmentRecommendedListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendedAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendedAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the result as the layout root instead of the parent. The root is added to
    // parent by hand only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recommended_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendedAppsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.fragment_recommended_listview;
      RecyclerView fragmentRecommendedListview = rootView.findViewById(R.id.fragment_recommended_listview);
      if (fragmentRecommendedListview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type raises
      // ClassCastException.
      return new FragmentRecommendedAppsBinding((RelativeLayout) rootView,
          fragmentRecommendedListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
