/*
 * Binds the row_denomination layout, a LinearLayout root containing two ImageViews, a
 * RelativeLayout and a TextView. inflate builds the tree, and bind resolves the four children by
 * ID. It returns a binding whose fields are all set, or throws a NullPointerException for the
 * first missing child. Instances hold only final view references.
 */
package gal.xunta.enoturismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gal.xunta.enoturismo.R;

public final class RowDenominationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rowDenominationIvBackground;

  @NonNull
  public final ImageView rowDenominationIvLogo;

  @NonNull
  public final RelativeLayout rowDenominationLayout;

  @NonNull
  public final TextView rowDenominationTvTitle;

  /**
   * Private: callers obtain instances through inflate or bind, which pass only views already
   * checked non-null.
   */
  private RowDenominationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rowDenominationIvBackground, @NonNull ImageView rowDenominationIvLogo,
      @NonNull RelativeLayout rowDenominationLayout, @NonNull TextView rowDenominationTvTitle) {
    this.rootView = rootView;
    this.rowDenominationIvBackground = rowDenominationIvBackground;
    this.rowDenominationIvLogo = rowDenominationIvLogo;
    this.rowDenominationLayout = rowDenominationLayout;
    this.rowDenominationTvTitle = rowDenominationTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDenominationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDenominationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root is returned. When attachToParent is true the
    // root is added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_denomination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDenominationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    // Views are checked in the order background, logo, layout, title. If logo and title are both
    // absent, for example, the break comes at logo and the message names row_denomination_iv_logo.
    missingId: {
      id = R.id.row_denomination_iv_background;
      ImageView rowDenominationIvBackground = rootView.findViewById(R.id.row_denomination_iv_background);
      if (rowDenominationIvBackground == null) {
        break missingId;
      }

      id = R.id.row_denomination_iv_logo;
      ImageView rowDenominationIvLogo = rootView.findViewById(R.id.row_denomination_iv_logo);
      if (rowDenominationIvLogo == null) {
        break missingId;
      }

      id = R.id.row_denomination_layout;
      RelativeLayout rowDenominationLayout = rootView.findViewById(R.id.row_denomination_layout);
      if (rowDenominationLayout == null) {
        break missingId;
      }

      id = R.id.row_denomination_tv_title;
      TextView rowDenominationTvTitle = rootView.findViewById(R.id.row_denomination_tv_title);
      if (rowDenominationTvTitle == null) {
        break missingId;
      }

      return new RowDenominationBinding((LinearLayout) rootView, rowDenominationIvBackground,
          rowDenominationIvLogo, rowDenominationLayout, rowDenominationTvTitle);
    }
    // Runs only after a break. getResourceName maps id to its package:type/entry name, and the
    // exception carries that name appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
