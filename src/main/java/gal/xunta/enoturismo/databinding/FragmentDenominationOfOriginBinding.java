/*
 * Binds the fragment_denomination_of_origin layout, a ScrollView root holding two ImageViews, a
 * RecyclerView, a TextView and two WebViews, to final fields. bind resolves the six children in a
 * fixed order and stops at the first absent one. A layout lacking several of them therefore
 * reports only the earliest in that order.
 */
package gal.xunta.enoturismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import gal.xunta.enoturismo.R;

public final class FragmentDenominationOfOriginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivDenomination;

  @NonNull
  public final ImageView ivDenominationBack;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final WebView wvBody;

  @NonNull
  public final WebView wvEntry;

  /**
   * Private so instances come only from bind, which guarantees every argument was found.
   */
  private FragmentDenominationOfOriginBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivDenomination, @NonNull ImageView ivDenominationBack,
      @NonNull RecyclerView rvImages, @NonNull TextView tvName, @NonNull WebView wvBody,
      @NonNull WebView wvEntry) {
    this.rootView = rootView;
    this.ivDenomination = ivDenomination;
    this.ivDenominationBack = ivDenominationBack;
    this.rvImages = rvImages;
    this.tvName = tvName;
    this.wvBody = wvBody;
    this.wvEntry = wvEntry;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind received, typed as ScrollView rather than View.
    return rootView;
  }

  @NonNull
  public static FragmentDenominationOfOriginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDenominationOfOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_denomination_of_origin, parent, false);
    if (attachToParent) {
      // Attaching after inflation rather than through the inflater means the binding's root is the
      // inflated ScrollView whichever way attachToParent is set.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDenominationOfOriginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_denomination;
      ImageView ivDenomination = rootView.findViewById(id);
      if (ivDenomination == null) {
        break missingId;
      }

      id = R.id.iv_denomination_back;
      ImageView ivDenominationBack = rootView.findViewById(id);
      if (ivDenominationBack == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      // The IDs mix naming styles (rv_images beside tvName), so each lookup uses the exact R.id
      // constant, and a rename in the layout must be matched here.
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.wvBody;
      WebView wvBody = rootView.findViewById(id);
      if (wvBody == null) {
        break missingId;
      }

      id = R.id.wvEntry;
      WebView wvEntry = rootView.findViewById(id);
      if (wvEntry == null) {
        // For example, a layout holding every view except wvEntry passes the first five checks and
        // then breaks out with id set to R.id.wvEntry.
        break missingId;
      }

      return new FragmentDenominationOfOriginBinding((ScrollView) rootView, ivDenomination,
          ivDenominationBack, rvImages, tvName, wvBody, wvEntry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
