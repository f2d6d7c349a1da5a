/*
 * Binds the fragment_map layout: a RelativeLayout root with two CardViews, an AmMapInfoView, a
 * nested RelativeLayout, and LinearLayouts and TextViews that include the satelite_* and standard*
 * entries. Either inflate overload builds the tree and passes its root to bind. bind resolves all
 * thirteen children by ID in a fixed order and returns a binding whose fields are all non-null, or
 * throws for the first absent child. The binding holds view references only and keeps no other
 * state.
 */
package gal.xunta.enoturismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import gal.xunta.arqmob.views.AmMapInfoView;
import gal.xunta.enoturismo.R;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView actionLocation;

  @NonNull
  public final CardView actionMapType;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final AmMapInfoView mapInfoView;

  @NonNull
  public final LinearLayout mapTypeContent;

  @NonNull
  public final RelativeLayout mapTypeLayout;

  @NonNull
  public final LinearLayout mapTypeShadow;

  @NonNull
  public final LinearLayout sateliteButton;

  @NonNull
  public final LinearLayout sateliteIconSelected;

  @NonNull
  public final TextView sateliteText;

  @NonNull
  public final LinearLayout standardButton;

  @NonNull
  public final TextView standardText;

  @NonNull
  public final LinearLayout standartIconSelected;

  private FragmentMapBinding(@NonNull RelativeLayout rootView, @NonNull CardView actionLocation,
      @NonNull CardView actionMapType, @NonNull LinearLayout infoLayout,
      @NonNull AmMapInfoView mapInfoView, @NonNull LinearLayout mapTypeContent,
      @NonNull RelativeLayout mapTypeLayout, @NonNull LinearLayout mapTypeShadow,
      @NonNull LinearLayout sateliteButton, @NonNull LinearLayout sateliteIconSelected,
      @NonNull TextView sateliteText, @NonNull LinearLayout standardButton,
      @NonNull TextView standardText, @NonNull LinearLayout standartIconSelected) {
    this.rootView = rootView;
    this.actionLocation = actionLocation;
    this.actionMapType = actionMapType;
    this.infoLayout = infoLayout;
    this.mapInfoView = mapInfoView;
    this.mapTypeContent = mapTypeContent;
    this.mapTypeLayout = mapTypeLayout;
    this.mapTypeShadow = mapTypeShadow;
    this.sateliteButton = sateliteButton;
    this.sateliteIconSelected = sateliteIconSelected;
    this.sateliteText = sateliteText;
    this.standardButton = standardButton;
    this.standardText = standardText;
    this.standartIconSelected = standartIconSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent, and the parent
    // only supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    // Checks run in field order, so when several views are absent the exception names the earliest
    // one. For example, with both map_info_view and satelite_text missing, the message names
    // map_info_view. Each id assignment comes before its lookup so id is current when break fires.
    missingId: {
      id = R.id.action_location;
      CardView actionLocation = rootView.findViewById(R.id.action_location);
      if (actionLocation == null) {
        break missingId;
      }

      id = R.id.action_map_type;
      CardView actionMapType = rootView.findViewById(R.id.action_map_type);
      if (actionMapType == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(R.id.info_layout);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.map_info_view;
      // findViewById searches rootView and all its descendants, so a view nested inside any of the
      // layouts found above also matches.
      AmMapInfoView mapInfoView = rootView.findViewById(R.id.map_info_view);
      if (mapInfoView == null) {
        break missingId;
      }

      id = R.id.map_type_content;
      LinearLayout mapTypeContent = rootView.findViewById(R.id.map_type_content);
      if (mapTypeContent == null) {
        break missingId;
      }

      id = R.id.map_type_layout;
      RelativeLayout mapTypeLayout = rootView.findViewById(R.id.map_type_layout);
      if (mapTypeLayout == null) {
        break missingId;
      }

      id = R.id.map_type_shadow;
      LinearLayout mapTypeShadow = rootView.findViewById(R.id.map_type_shadow);
      if (mapTypeShadow == null) {
        break missingId;
      }

      id = R.id.satelite_button;
      LinearLayout sateliteButton = rootView.findViewById(R.id.satelite_button);
      if (sateliteButton == null) {
        break missingId;
      }

      id = R.id.satelite_icon_selected;
      LinearLayout sateliteIconSelected = rootView.findViewById(R.id.satelite_icon_selected);
      if (sateliteIconSelected == null) {
        break missingId;
      }

      id = R.id.satelite_text;
      TextView sateliteText = rootView.findViewById(R.id.satelite_text);
      if (sateliteText == null) {
        break missingId;
      }

      id = R.id.standard_button;
      LinearLayout standardButton = rootView.findViewById(R.id.standard_button);
      if (standardButton == null) {
        break missingId;
      }

      id = R.id.standard_text;
      TextView standardText = rootView.findViewById(R.id.standard_text);
      if (standardText == null) {
        break missingId;
      }

      id = R.id.standart_icon_selected;
      LinearLayout standartIconSelected = rootView.findViewById(R.id.standart_icon_selected);
      if (standartIconSelected == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new FragmentMapBinding((RelativeLayout) rootView, actionLocation, actionMapType,
          infoLayout, mapInfoView, mapTypeContent, mapTypeLayout, mapTypeShadow, sateliteButton,
          sateliteIconSelected, sateliteText, standardButton, standardText, standartIconSelected);
    }
    // getResourceName yields the full package:type/entry form of the ID, so the message reads like
    // "Missing required view with ID: <package>:id/action_location". The method throws
    // NullPointerException rather than return a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
