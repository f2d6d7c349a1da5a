/*
 * Shows a static screen: the view is only inflated from its layout, with no listeners or data, and
 * is not attached to container here because the fragment manager adds it.
 */
package gal.xunta.enoturismo.ui.fragments.apps.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import gal.xunta.enoturismo.databinding.FragmentInfoBinding;

/**
 * Pestaña "Sobre nós" de la información de la app.
 */
public class InfoFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentInfoBinding.inflate(inflater, container, false).getRoot();
    }
}
