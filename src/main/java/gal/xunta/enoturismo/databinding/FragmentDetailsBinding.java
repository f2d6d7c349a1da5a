/*
 * Exposes 20 child views of the fragment_details layout, plus its NestedScrollView root, as typed
 * final fields. bind walks the IDs one after another, keeping the current one in id, and leaves a
 * labeled block as soon as a lookup returns null. The code after the block turns that id into a
 * resource name and throws. Control reaches the constructor only when every lookup succeeds, so a
 * constructed binding never holds a null view. The two inflate overloads differ only in whether a
 * parent and attachment are given, and both delegate to bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import gal.xunta.enoturismo.R;
import gal.xunta.enoturismo.data.views.ClickableViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class FragmentDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Views whose IDs start with fragment_details_ come first, then indicator, ll_location,
   * tv_description and tv_view_more; bind looks them up in this same order.
   */
  @NonNull
  public final ImageView fragmentDetailsIvCall;

  @NonNull
  public final ImageView fragmentDetailsIvEmail;

  @NonNull
  public final ImageView fragmentDetailsIvWeb;

  @NonNull
  public final LinearLayout fragmentDetailsLlCall;

  @NonNull
  public final LinearLayout fragmentDetailsLlEmail;

  @NonNull
  public final LinearLayout fragmentDetailsLlHowtogo;

  @NonNull
  public final LinearLayout fragmentDetailsLlWeb;

  @NonNull
  public final RelativeLayout fragmentDetailsRlImages;

  /**
   * Refers to the same object as rootView; it is the root cast in bind, not a child found by ID,
   * so it carries no missing-view check.
   */
  @NonNull
  public final NestedScrollView fragmentDetailsScrollView;

  @NonNull
  public final TextView fragmentDetailsTvCall;

  @NonNull
  public final TextView fragmentDetailsTvCalle;

  @NonNull
  public final TextView fragmentDetailsTvDenomination;

  @NonNull
  public final TextView fragmentDetailsTvDistance;

  @NonNull
  public final TextView fragmentDetailsTvEmail;

  @NonNull
  public final TextView fragmentDetailsTvTitle;

  @NonNull
  public final TextView fragmentDetailsTvWeb;

  @NonNull
  public final ClickableViewPager fragmentDetailsVpImages;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvViewMore;

  /**
   * Private, so the only way to obtain a binding is through bind after all 20 lookups have
   * succeeded. The argument order must match the call at the end of bind exactly, since several
   * neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView fragmentDetailsIvCall, @NonNull ImageView fragmentDetailsIvEmail,
      @NonNull ImageView fragmentDetailsIvWeb, @NonNull LinearLayout fragmentDetailsLlCall,
      @NonNull LinearLayout fragmentDetailsLlEmail, @NonNull LinearLayout fragmentDetailsLlHowtogo,
      @NonNull LinearLayout fragmentDetailsLlWeb, @NonNull RelativeLayout fragmentDetailsRlImages,
      @NonNull NestedScrollView fragmentDetailsScrollView, @NonNull TextView fragmentDetailsTvCall,
      @NonNull TextView fragmentDetailsTvCalle,
      @NonNull TextView fragmentDetailsTvDenomination, @NonNull TextView fragmentDetailsTvDistance,
      @NonNull TextView fragmentDetailsTvEmail, @NonNull TextView fragmentDetailsTvTitle,
      @NonNull TextView fragmentDetailsTvWeb,
      @NonNull ClickableViewPager fragmentDetailsVpImages, @NonNull CircleIndicator indicator,
      @NonNull LinearLayout llLocation, @NonNull TextView tvDescription,
      @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.fragmentDetailsIvCall = fragmentDetailsIvCall;
    this.fragmentDetailsIvEmail = fragmentDetailsIvEmail;
    this.fragmentDetailsIvWeb = fragmentDetailsIvWeb;
    this.fragmentDetailsLlCall = fragmentDetailsLlCall;
    this.fragmentDetailsLlEmail = fragmentDetailsLlEmail;
    this.fragmentDetailsLlHowtogo = fragmentDetailsLlHowtogo;
    this.fragmentDetailsLlWeb = fragmentDetailsLlWeb;
    this.fragmentDetailsRlImages = fragmentDetailsRlImages;
    this.fragmentDetailsScrollView = fragmentDetailsScrollView;
    this.fragmentDetailsTvCall = fragmentDetailsTvCall;
    this.fragmentDetailsTvCalle = fragmentDetailsTvCalle;
    this.fragmentDetailsTvDenomination = fragmentDetailsTvDenomination;
    this.fragmentDetailsTvDistance = fragmentDetailsTvDistance;
    this.fragmentDetailsTvEmail = fragmentDetailsTvEmail;
    this.fragmentDetailsTvTitle = fragmentDetailsTvTitle;
    this.fragmentDetailsTvWeb = fragmentDetailsTvWeb;
    this.fragmentDetailsVpImages = fragmentDetailsVpImages;
    this.indicator = indicator;
    this.llLocation = llLocation;
    this.tvDescription = tvDescription;
    // Every field is final and assigned once here, so a binding cannot be repointed at other views
    // after bind returns.
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView that fragmentDetailsScrollView holds.
    return rootView;
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container for layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's LayoutParams type be used for the
    // root while keeping the return value the inflated view. Attachment, when wanted, is the
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces a chain of nested ifs: each failed lookup jumps straight past the
    // constructor to the throw below, with id already naming the view that failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported; e.g. with both fragment_details_tv_web and indicator absent, the message names
      // fragment_details_tv_web.
      id = R.id.fragment_details_iv_call;
      ImageView fragmentDetailsIvCall = rootView.findViewById(id);
      if (fragmentDetailsIvCall == null) {
        break missingId;
      }

      id = R.id.fragment_details_iv_email;
      ImageView fragmentDetailsIvEmail = rootView.findViewById(id);
      if (fragmentDetailsIvEmail == null) {
        break missingId;
      }

      id = R.id.fragment_details_iv_web;
      ImageView fragmentDetailsIvWeb = rootView.findViewById(id);
      if (fragmentDetailsIvWeb == null) {
        break missingId;
      }

      id = R.id.fragment_details_ll_call;
      LinearLayout fragmentDetailsLlCall = rootView.findViewById(id);
      if (fragmentDetailsLlCall == null) {
        break missingId;
      }

      id = R.id.fragment_details_ll_email;
      LinearLayout fragmentDetailsLlEmail = rootView.findViewById(id);
      if (fragmentDetailsLlEmail == null) {
        break missingId;
      }

      id = R.id.fragment_details_ll_howtogo;
      LinearLayout fragmentDetailsLlHowtogo = rootView.findViewById(id);
      if (fragmentDetailsLlHowtogo == null) {
        break missingId;
      }

      id = R.id.fragment_details_ll_web;
      LinearLayout fragmentDetailsLlWeb = rootView.findViewById(id);
      if (fragmentDetailsLlWeb == null) {
        break missingId;
      }

      id = R.id.fragment_details_rl_images;
      RelativeLayout fragmentDetailsRlImages = rootView.findViewById(id);
      if (fragmentDetailsRlImages == null) {
        break missingId;
      }

      // The root doubles as the scroll view field, so no lookup or null check is needed; the cast
      // throws ClassCastException if the layout root is some other type.
      NestedScrollView fragmentDetailsScrollView = (NestedScrollView) rootView;

      id = R.id.fragment_details_tv_call;
      TextView fragmentDetailsTvCall = rootView.findViewById(id);
      if (fragmentDetailsTvCall == null) {
        break missingId;
      }

      id = R.id.fragment_details_tv_calle;
      TextView fragmentDetailsTvCalle = rootView.findViewById(id);
      if (fragmentDetailsTvCalle == null) {
        break missingId;
      }

      id = R.id.fragment_details_tv_denomination;
      TextView fragmentDetailsTvDenomination = rootView.findViewById(id);
      if (fragmentDetailsTvDenomination == null) {
        break missingId;
      }

      id = R.id.fragment_details_tv_distance;
      TextView fragmentDetailsTvDistance = rootView.findViewById(id);
      if (fragmentDetailsTvDistance == null) {
        break missingId;
      }

      id = R.id.fragment_details_tv_email;
      TextView fragmentDetailsTvEmail = rootView.findViewById(id);
      if (fragmentDetailsTvEmail == null) {
        break missingId;
      }

      id = R.id.fragment_details_tv_title;
      TextView fragmentDetailsTvTitle = rootView.findViewById(id);
      if (fragmentDetailsTvTitle == null) {
        break missingId;
      }

      id = R.id.fragment_details_tv_web;
      TextView fragmentDetailsTvWeb = rootView.findViewById(id);
      if (fragmentDetailsTvWeb == null) {
        break missingId;
      }

      id = R.id.fragment_details_vp_images;
      // findViewById returns its result as the declared type, so a view with this ID but a
      // different class fails with ClassCastException rather than being reported as missing.
      ClickableViewPager fragmentDetailsVpImages = rootView.findViewById(id);
      if (fragmentDetailsVpImages == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView tvViewMore = rootView.findViewById(id);
      if (tvViewMore == null) {
        break missingId;
      }

      // rootView is cast again for the root field; fragmentDetailsScrollView is the same
      // reference, so both constructor slots receive one object.
      return new FragmentDetailsBinding((NestedScrollView) rootView, fragmentDetailsIvCall,
          fragmentDetailsIvEmail, fragmentDetailsIvWeb, fragmentDetailsLlCall,
          fragmentDetailsLlEmail, fragmentDetailsLlHowtogo, fragmentDetailsLlWeb,
          fragmentDetailsRlImages, fragmentDetailsScrollView, fragmentDetailsTvCall,
          fragmentDetailsTvCalle, fragmentDetailsTvDenomination, fragmentDetailsTvDistance,
          fragmentDetailsTvEmail, fragmentDetailsTvTitle, fragmentDetailsTvWeb,
          fragmentDetailsVpImages, indicator, llLocation, tvDescription, tvViewMore);
    }
    // Reached only through a break; getResourceName maps the int ID to its package:type/entry name
    // so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type here, so a caller handling a missing layout view
    // must catch that rather than an inflation exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
