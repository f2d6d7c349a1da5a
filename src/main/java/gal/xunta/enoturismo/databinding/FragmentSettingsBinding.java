/*
 * Binds the fragment_settings layout, a LinearLayout root with three LinearLayouts and seven
 * TextViews, and exposes each child as a public final field. Either inflate overload inflates the
 * layout and passes its root to bind, which resolves the ten children by ID one after another. It
 * returns a binding only when all ten are found; otherwise it throws a NullPointerException naming
 * the first missing ID.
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

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llApps;

  @NonNull
  public final LinearLayout llLang;

  @NonNull
  public final LinearLayout llMapType;

  @NonNull
  public final TextView tvChooseLangTitle;

  @NonNull
  public final TextView tvChooseMapType;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLang;

  @NonNull
  public final TextView tvLangTitle;

  @NonNull
  public final TextView tvMapType;

  @NonNull
  public final TextView tvMapTypeTitle;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument has already been
   * checked non-null there.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llApps,
      @NonNull LinearLayout llLang, @NonNull LinearLayout llMapType,
      @NonNull TextView tvChooseLangTitle, @NonNull TextView tvChooseMapType,
      @NonNull TextView tvHelp, @NonNull TextView tvLang, @NonNull TextView tvLangTitle,
      @NonNull TextView tvMapType, @NonNull TextView tvMapTypeTitle) {
    this.rootView = rootView;
    this.llApps = llApps;
    this.llLang = llLang;
    this.llMapType = llMapType;
    this.tvChooseLangTitle = tvChooseLangTitle;
    this.tvChooseMapType = tvChooseMapType;
    this.tvHelp = tvHelp;
    this.tvLang = tvLang;
    this.tvLangTitle = tvLangTitle;
    this.tvMapType = tvMapType;
    this.tvMapTypeTitle = tvMapTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params derived from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params while still returning the root itself.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    // The order of checks decides the message. With both tv_help and tv_lang missing, the break
    // happens at tv_help and the exception names tv_help.
    missingId: {
      id = R.id.ll_apps;
      LinearLayout llApps = rootView.findViewById(R.id.ll_apps);
      if (llApps == null) {
        break missingId;
      }

      id = R.id.ll_lang;
      LinearLayout llLang = rootView.findViewById(R.id.ll_lang);
      if (llLang == null) {
        break missingId;
      }

      id = R.id.ll_map_type;
      LinearLayout llMapType = rootView.findViewById(R.id.ll_map_type);
      if (llMapType == null) {
        break missingId;
      }

      id = R.id.tv_choose_lang_title;
      TextView tvChooseLangTitle = rootView.findViewById(R.id.tv_choose_lang_title);
      if (tvChooseLangTitle == null) {
        break missingId;
      }

      id = R.id.tv_choose_map_type;
      TextView tvChooseMapType = rootView.findViewById(R.id.tv_choose_map_type);
      if (tvChooseMapType == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(R.id.tv_help);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_lang;
      TextView tvLang = rootView.findViewById(R.id.tv_lang);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tv_lang_title;
      TextView tvLangTitle = rootView.findViewById(R.id.tv_lang_title);
      if (tvLangTitle == null) {
        break missingId;
      }

      id = R.id.tv_map_type;
      TextView tvMapType = rootView.findViewById(R.id.tv_map_type);
      if (tvMapType == null) {
        break missingId;
      }

      id = R.id.tv_map_type_title;
      TextView tvMapTypeTitle = rootView.findViewById(R.id.tv_map_type_title);
      if (tvMapTypeTitle == null) {
        break missingId;
      }

      // All ten lookups succeeded here. The root is cast to LinearLayout, so a layout whose root
      // has another type fails with ClassCastException.
      return new FragmentSettingsBinding((LinearLayout) rootView, llApps, llLang, llMapType,
          tvChooseLangTitle, tvChooseMapType, tvHelp, tvLang, tvLangTitle, tvMapType,
          tvMapTypeTitle);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the package:type/entry string shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
