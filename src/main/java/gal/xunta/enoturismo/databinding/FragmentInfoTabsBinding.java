/*
 * Wraps the view tree of the fragment_info_tabs layout, whose root is a LinearLayout holding a
 * ViewPager and a TabLayout, so callers reach those views through fields instead of lookups.
 * Either inflate overload builds the tree and hands it to bind. bind looks up both children and
 * returns a populated binding, or throws naming the first child it could not find.
 */
package gal.xunta.enoturismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import gal.xunta.enoturismo.R;

public final class FragmentInfoTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager fragmentInfoPager;

  @NonNull
  public final TabLayout fragmentInfoTabs;

  private FragmentInfoTabsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager fragmentInfoPager, @NonNull TabLayout fragmentInfoTabs) {
    this.rootView = rootView;
    this.fragmentInfoPager = fragmentInfoPager;
    this.fragmentInfoTabs = fragmentInfoTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach is
    // false so the call returns the layout's own root rather than the parent, which is what bind
    // needs, and attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_info_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoTabsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.fragment_info_pager;
      ViewPager fragmentInfoPager = rootView.findViewById(R.id.fragment_info_pager);
      if (fragmentInfoPager == null) {
        break missingId;
      }

      id = R.id.fragment_info_tabs;
      TabLayout fragmentInfoTabs = rootView.findViewById(R.id.fragment_info_tabs);
      if (fragmentInfoTabs == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new FragmentInfoTabsBinding((LinearLayout) rootView, fragmentInfoPager,
          fragmentInfoTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
