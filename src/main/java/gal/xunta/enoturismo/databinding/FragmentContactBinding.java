/*
 * Holds the root LinearLayout of the fragment_contact layout together with the two child
 * LinearLayouts with IDs fragment_contact_ll_call and fragment_contact_ll_mail, located once in
 * bind. The steps run in a fixed sequence: inflate the layout, optionally attach it, then resolve
 * both IDs. If either is absent, bind fails with a NullPointerException that carries the resource
 * name of the first one missing.
 */
package gal.xunta.enoturismo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gal.xunta.enoturismo.R;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentContactLlCall;

  @NonNull
  public final LinearLayout fragmentContactLlMail;

  private FragmentContactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentContactLlCall, @NonNull LinearLayout fragmentContactLlMail) {
    this.rootView = rootView;
    this.fragmentContactLlCall = fragmentContactLlCall;
    this.fragmentContactLlMail = fragmentContactLlMail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root receives no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_contact_ll_call;
      LinearLayout fragmentContactLlCall = rootView.findViewById(id);
      if (fragmentContactLlCall == null) {
        break missingId;
      }

      id = R.id.fragment_contact_ll_mail;
      LinearLayout fragmentContactLlMail = rootView.findViewById(id);
      if (fragmentContactLlMail == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragmentContactBinding((LinearLayout) rootView, fragmentContactLlCall,
          fragmentContactLlMail);
    }
    // Only reached via break, so id names the first missing view; getResourceName converts it to a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
