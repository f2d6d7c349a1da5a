/*
 * Binds the include_loading layout, whose RelativeLayout root is itself the only exposed view.
 * bind does no lookup: it casts the root once and stores it as both rootView and includeLoading,
 * so the two fields always refer to the same object.
 */
package gal.xunta.enoturismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gal.xunta.enoturismo.R;

public final class IncludeLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout includeLoading;

  private IncludeLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout includeLoading) {
    this.rootView = rootView;
    this.includeLoading = includeLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand below.
    View root = inflater.inflate(R.layout.include_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoadingBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A root that is not a RelativeLayout fails
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout includeLoading = (RelativeLayout) rootView;

    return new IncludeLoadingBinding((RelativeLayout) rootView, includeLoading);
  }
}
