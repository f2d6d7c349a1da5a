/*
 * Binds the row_recommended_app layout to its store button, background and logo images and name
 * and tagline texts, all five required. inflate creates the row unattached and only adds it to
 * parent when attachToParent is true, in which case parent must not be null; bind then resolves
 * the views and wraps them with the root.
 */
package gal.xunta.enoturismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gal.xunta.enoturismo.R;

public final class RowRecommendedAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStore;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTagline;

  private RowRecommendedAppBinding(@NonNull LinearLayout rootView, @NonNull Button btnStore, @NonNull ImageView ivBackground, @NonNull ImageView ivLogo, @NonNull TextView tvName, @NonNull TextView tvTagline) {
    this.rootView = rootView;
    this.btnStore = btnStore;
    this.ivBackground = ivBackground;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.tvTagline = tvTagline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRecommendedAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout params are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRecommendedAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_recommended_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRecommendedAppBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in declaration order and the first null ends the search; id keeps that
    // view's id for the error, so with btn_store missing the message names btn_store even if
    // others are missing too.
    missingId: {
      id = R.id.btn_store;
      Button btnStore = rootView.findViewById(id);
      if (btnStore == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tagline;
      TextView tvTagline = rootView.findViewById(id);
      if (tvTagline == null) {
        break missingId;
      }

      return new RowRecommendedAppBinding((LinearLayout) rootView, btnStore, ivBackground, ivLogo, tvName, tvTagline);
    }
    // getResourceName turns the int id into its full resource name for a readable exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
