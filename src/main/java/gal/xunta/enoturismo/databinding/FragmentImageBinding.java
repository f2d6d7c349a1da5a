/*
 * Binds the fragment_image layout, a RelativeLayout root with one ClickableViewPager,
 * fragment_image_vp, to a final field. Inflation can optionally attach the root to a parent, then
 * bind finds the pager or throws a NullPointerException naming its ID.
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
import gal.xunta.enoturismo.data.views.ClickableViewPager;

public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClickableViewPager fragmentImageVp;

  /**
   * Private; bind is the only caller, and only after the pager lookup has returned a non-null
   * view.
   */
  private FragmentImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ClickableViewPager fragmentImageVp) {
    this.rootView = rootView;
    this.fragmentImageVp = fragmentImageVp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    // Attachment is done by hand after inflation, so a true attachToParent with a null parent
    // fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_image_vp;
      ClickableViewPager fragmentImageVp = rootView.findViewById(id);
      if (fragmentImageVp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a RelativeLayout.
      return new FragmentImageBinding((RelativeLayout) rootView, fragmentImageVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
