/*
 * Binds the header_view layout: a LinearLayout root holding a single TextView under ID
 * header_view_tv_title. inflate builds the tree, and bind resolves that one TextView, returning
 * the binding or throwing when it is absent.
 */
package gal.xunta.enoturismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gal.xunta.enoturismo.R;

public final class HeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerViewTvTitle;

  private HeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerViewTvTitle) {
    this.rootView = rootView;
    this.headerViewTvTitle = headerViewTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root even when parent is given; parent then
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    // With one required view, reaching the code after this block always means header_view_tv_title
    // was not found.
    missingId: {
      id = R.id.header_view_tv_title;
      TextView headerViewTvTitle = rootView.findViewById(R.id.header_view_tv_title);
      if (headerViewTvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new HeaderViewBinding((LinearLayout) rootView, headerViewTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
