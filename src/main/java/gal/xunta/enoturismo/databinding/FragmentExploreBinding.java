/*
 * Binds the fragment_explore layout, a FrameLayout root with one RecyclerView, rv_denominations.
 * bind finds that single child and either returns the binding or throws a NullPointerException
 * carrying its resource name.
 */
package gal.xunta.enoturismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import gal.xunta.enoturismo.R;

public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvDenominations;

  private FragmentExploreBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvDenominations) {
    this.rootView = rootView;
    this.rvDenominations = rvDenominations;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added to parent afterwards, so parent must not be null
    // in that case.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, reaching the throw always means rv_denominations is absent from
    // rootView's subtree.
    missingId: {
      id = R.id.rv_denominations;
      RecyclerView rvDenominations = rootView.findViewById(id);
      if (rvDenominations == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a FrameLayout.
      return new FragmentExploreBinding((FrameLayout) rootView, rvDenominations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
