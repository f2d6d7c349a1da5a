/*
 * Binds the cell_image layout: it inflates the layout or takes an inflated root, looks up the two
 * required child views and keeps them in final fields. inflate always inflates unattached, then
 * adds the root to parent only when asked, so parent must be non-null when attachToParent is true.
 */
package gal.xunta.enoturismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gal.xunta.enoturismo.R;

public final class CellImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDenomination;

  @NonNull
  public final TextView tvCaption;

  private CellImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDenomination, @NonNull TextView tvCaption) {
    this.rootView = rootView;
    this.ivDenomination = ivDenomination;
    this.tvCaption = tvCaption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before checking it, so breaking out leaves id holding the
    // first missing view; if iv_denomination exists but tv_caption is missing, the message names
    // tv_caption.
    missingId: {
      id = R.id.iv_denomination;
      ImageView ivDenomination = rootView.findViewById(id);
      if (ivDenomination == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = rootView.findViewById(id);
      if (tvCaption == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CellImageBinding((LinearLayout) rootView, ivDenomination, tvCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
