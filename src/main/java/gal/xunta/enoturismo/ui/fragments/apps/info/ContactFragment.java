/*
 * Inflates the contact layout and wires two rows to external apps: one dials the phone number from
 * resources, the other composes mail to the contact address.
 */
package gal.xunta.enoturismo.ui.fragments.apps.info;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import gal.xunta.enoturismo.R;
import gal.xunta.enoturismo.databinding.FragmentContactBinding;

/**
 * Pestaña de contacto: llamar al teléfono o escribir al correo de contacto.
 */
public class ContactFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentContactBinding binding = FragmentContactBinding.inflate(inflater, container, false);
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed; if no app handles an intent, startActivity throws ActivityNotFoundException.
        binding.fragmentContactLlCall.setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.contact_phone)))));
        // A mailto URI with ACTION_SENDTO limits the target to email apps.
        binding.fragmentContactLlMail.setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contact_email)))));
        return binding.getRoot();
    }
}
