/*
 * Lists two fixed recommended apps in a vertical RecyclerView and opens a store page for the one
 * tapped. The host activity is cast to GlobalComunicateListener in onAttach and released in
 * onDetach; onActivityCreated uses it to set the toolbar title with menu and back arrow, leaving
 * the colour at its default.
 */
package gal.xunta.enoturismo.ui.fragments.apps.info;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import gal.xunta.enoturismo.R;
import gal.xunta.enoturismo.data.model.RecommendedApp;
import gal.xunta.enoturismo.databinding.FragmentRecommendedAppsBinding;
import gal.xunta.enoturismo.ui.adapter.RecommendedAppsAdapter;
import gal.xunta.enoturismo.ui.fragments.GlobalComunicateListener;

import java.util.Arrays;
import java.util.List;

/**
 * Otras apps de la Xunta de Galicia; al pulsar una se abre su página en la tienda.
 */
public class RecommendedAppsFragment extends Fragment {

    public static final String TAG = RecommendedAppsFragment.class.getSimpleName();

    /**
     * The tapped app's package name is appended to this prefix to form the store page address.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    private GlobalComunicateListener activityListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentRecommendedAppsBinding binding = FragmentRecommendedAppsBinding.inflate(inflater, container, false);
        // Both entries use the same launcher logo but different backgrounds; names, taglines and
        // packages come from string resources, so they follow the current language.
        List<RecommendedApp> apps = Arrays.asList(
                new RecommendedApp(getString(R.string.app_turismo_name), getString(R.string.app_turismo_tagline),
                        R.drawable.img_rias, R.drawable.ic_launcher, getString(R.string.app_turismo_package)),
                new RecommendedApp(getString(R.string.app_meteo_name), getString(R.string.app_meteo_tagline),
                        R.drawable.img_ribeira, R.drawable.ic_launcher, getString(R.string.app_meteo_package)));
        binding.fragmentRecommendedListview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.fragmentRecommendedListview.setAdapter(new RecommendedAppsAdapter(apps, item ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + item.getPackageName())))));
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The null colour argument keeps the default toolbar colour; activityListener is set here
        // because onAttach runs before this callback.
        activityListener.onUpdateToolbar(getString(R.string.recommended_apps), true, true, null);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the hosting activity does not implement
        // GlobalComunicateListener.
        activityListener = (GlobalComunicateListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activityListener = null;
    }
}
