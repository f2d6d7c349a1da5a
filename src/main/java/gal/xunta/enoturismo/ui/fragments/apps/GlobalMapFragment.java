/*
 * Shows a styled map of tourism resources fetched from the web service, with one marker per
 * resource that has coordinates and a bottom info view for the tapped marker. Once the child map
 * fragment calls onMapReady, the map type stored in preferences is applied, the map-type panel is
 * wired, the camera moves to a fixed default point, the resource list is requested and coarse
 * location permission is checked. A granted permission leads to the last known location, which
 * recentres the camera and shows a button that returns to it. Each marker carries its Resource as
 * tag, which onMarkerClick reads to fill the info view and to open the details screen. The host
 * activity must implement GlobalComunicateListener, which serves the toolbar, the loading
 * indicator and fragment navigation.
 */
package gal.xunta.enoturismo.ui.fragments.apps;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import gal.xunta.android.arqmobwsandroid.model.response.domain.Resource;
import gal.xunta.android.arqmobwsandroid.services.ApiCallback;
import gal.xunta.android.arqmobwsandroid.services.GetResources;
import gal.xunta.enoturismo.R;
import gal.xunta.enoturismo.data.utils.PreferenceUtils;
import gal.xunta.enoturismo.databinding.FragmentMapBinding;
import gal.xunta.enoturismo.ui.common.Types;
import gal.xunta.enoturismo.ui.fragments.GlobalComunicateListener;

import java.util.List;
import java.util.Objects;

/**
 * Registered as its own map-ready, marker-click and map-click callback, so all map events arrive
 * in the methods below.
 */
public class GlobalMapFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener {

    public static final String TAG = GlobalMapFragment.class.getSimpleName();

    /**
     * Set in onCreateView and never cleared; the listeners registered on the map and on its views
     * reach their views through it.
     */
    private FragmentMapBinding binding;

    /**
     * Host activity cast in onAttach; the callbacks use it for the toolbar, the loader and
     * navigation.
     */
    private GlobalComunicateListener activityListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMapBinding.inflate(inflater);
        return binding.getRoot();
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs before the map loads, so the toolbar title changes even if the map never becomes
        // ready.
        activityListener.onUpdateToolbar(getString(R.string.explore), true, false, null);
        if (getFragmentManager() != null) {
            //Load map
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                    .findFragmentById(R.id.map);
            if (mapFragment != null) {
                mapFragment.getMapAsync(this);
            }
        }
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {

        //Apply style to the map
        try {
            // setMapStyle returns false when the raw style JSON can't be parsed, and a missing
            // resource throws NotFoundException; both cases are only logged and leave the default
            // style.
            boolean success = googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(Objects.requireNonNull(getActivity()), R.raw.mapstyle));
            if (!success) {
                Log.e(TAG, "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e(TAG, "Can't find style. Error: ", e);
        }

        //Setup the map
        switch (PreferenceUtils.getMapType()){
            case "ic_satelite":
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
            case "standart":
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
        }
        // Turning off the map toolbar means a marker tap shows only this fragment's own info view,
        // not the built-in map shortcuts.
        if(googleMap.getUiSettings()!=null)
            googleMap.getUiSettings().setMapToolbarEnabled(false);

        setMapTypeButton(googleMap);
        googleMap.setOnMarkerClickListener(this);
        googleMap.setOnMapClickListener(this);

        // The camera gets the default point first, so the map has a view while the resource
        // request and the permission check are still pending; a later location fix replaces it.
        moveCameraToDefaultLocation(googleMap, null);
        loadLocations(googleMap);
        requestPermissionLocation(googleMap);
    }

    @Override
    public boolean onMarkerClick(@NonNull Marker marker) {

        // Shows the marker's info window explicitly; the log line after it only records whether
        // the window is now shown.
        marker.showInfoWindow();
        Log.e("marker", marker.isInfoWindowShown()+ "");

        binding.mapInfoView.setVisibility(View.VISIBLE);
        binding.mapInfoView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Markers made by loadLocations carry their Resource as tag; a marker without one still
        // makes the info view visible but leaves its content and action unchanged.
        if (marker.getTag() != null && marker.getTag() instanceof Resource) {

            final Resource r = (Resource) marker.getTag();

            if(r.getNombre()!=null) {
                // setInfo is called once for each part that is present (name, address, area, first
                // image), each time with empty strings in the text slots that the call does not
                // set.
                binding.mapInfoView.setInfo(R.drawable.ic_default_image, r.getNombre(), "", "");
            }

            // Builds "street - municipality": street "A" and municipality "B" give "A - B", no
            // street gives just "B", and with neither the address stays empty and is skipped.
            String address = "";
            if(r.getCalle()!=null)
                address = r.getCalle();
            if(address.length()>0 && r.getMunicipio()!=null){
                address = address + " - "  + r.getMunicipio();
            }else if(r.getMunicipio()!=null){
                address = r.getMunicipio();
            }
            if(!address.isEmpty())
                binding.mapInfoView.setInfo(R.drawable.ic_default_image, "", address,"");

            if(r.getDemarcacion()!=null)
                binding.mapInfoView.setInfo(R.drawable.ic_default_image, "", "",r.getDemarcacion());


            // Only the first image is used, and only when the list exists, is not empty and its
            // first entry is not null.
            if(r.getImagenes() != null && r.getImagenes().size() != 0 && r.getImagenes().get(0) != null) {
                binding.mapInfoView.setInfo(r.getImagenes().get(0).getUrl(), "", "", "");
            }

            // Each tap on a marker with a Resource replaces the action listener, so the action
            // opens details for the marker tapped last.
            binding.mapInfoView.setOnActionClickListener(v ->
                activityListener.changeFragment(DetailsFragment.newInstance(r), DetailsFragment.TAG, true)
            );
        }

        // Returning false keeps the map's default marker behaviour, which also centres the camera
        // on the marker.
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping empty map hides the info view; taps on markers go to onMarkerClick instead.
        binding.mapInfoView.setVisibility(View.GONE);
    }

    /**
     * Asks for coarse location through Dexter. A grant reads the last location, a denial leaves
     * the map at the default point, and when a rationale would be due the request simply continues
     * without one.
     */
    private void requestPermissionLocation(GoogleMap googleMap) {
        Dexter.withContext(Objects.requireNonNull(getContext()))
                .withPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        getLastLocation(googleMap);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        //empty method
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    private void getLastLocation(GoogleMap googleMap) {

        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(Objects.requireNonNull(getActivity()));
        // Either a fine or a coarse grant is enough; with neither, the permission request runs
        // again and this call ends without reading a location.
        if (ActivityCompat.checkSelfPermission(Objects.requireNonNull(getContext()), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissionLocation(googleMap);
            return;
        }
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(location -> {
                    // getLastLocation may deliver null when no fix is cached, and then nothing
                    // changes; failures are ignored as well.
                    if (location != null) {

                        // Shows the own-location layer but hides its built-in button; the layout's
                        // actionLocation button takes its place and animates back to this captured
                        // fix at zoom 13.
                        googleMap.setMyLocationEnabled(true);
                        googleMap.getUiSettings().setMyLocationButtonEnabled(false);

                        binding.actionLocation.setVisibility(View.VISIBLE);
                        binding.actionLocation.setOnClickListener(v -> {
                            CameraUpdate center = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 13);
                            googleMap.animateCamera(center);
                        });

                        // Jumps to the fix without animation, replacing the default point set in
                        // onMapReady.
                        moveCameraToDefaultLocation(googleMap, new LatLng(location.getLatitude(), location.getLongitude()));
                    }
                })
                .addOnFailureListener(e -> { //empty method
                });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement GlobalComunicateListener fails here at attach time rather
        // than at the first callback.
        try {
            activityListener = (GlobalComunicateListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks..");
        }
    }

    public void loadLocations(final GoogleMap googleMap) {

        // While the request runs, the loader is shown and all map gestures are off; each callback
        // turns both back, except onSuccess when the activity is gone.
        activityListener.showLoad(true);
        googleMap.getUiSettings().setAllGesturesEnabled(false);

        GetResources getResources = new GetResources.Builder()
                .lang(PreferenceUtils.getLanguage().getCode()) //this sends the current app language as a parameter
                .build();

        getResources.call(getContext(), new ApiCallback<List<Resource>>() {
            @Override
            public void onSuccess(List<Resource> resources) {
                // Results that arrive after the activity is finishing, or after the listener is
                // gone, are dropped.
                if (getActivity() == null || getActivity().isFinishing() || activityListener == null)
                    return;

                activityListener.showLoad(false);
                googleMap.getUiSettings().setAllGesturesEnabled(true);

                for (final Resource r : resources) {
                    // A resource missing either coordinate gets no marker, so it can't be reached
                    // from this map.
                    if (r.getLatitud() == null || r.getLongitud() == null)
                        continue;

                    MarkerOptions mo = new MarkerOptions();
                    mo.position(new LatLng(r.getLatitud(), r.getLongitud()));

                    // Picks the icon by type id: the five lodging types share one icon, cellar and
                    // distillery share another, then trade centre and restaurant each have their
                    // own, and one fallback covers unknown ids and resources with no type.
                    if (r.getTipo() != null && r.getTipo().getId() != null) {
                        if (r.getTipo().getId() == Types.HOTEL || r.getTipo().getId() == Types.PAZO || r.getTipo().getId() == Types.PENSION || r.getTipo().getId() == Types.RURAL_TOURISM || r.getTipo().getId() == Types.TOURIST_HOMES) { //Rooms
                            mo.icon(bitmapDescriptorFromVector(getContext(), R.drawable.ic_tourist_homes_map));
                        } else if (r.getTipo().getId() == Types.CELLAR || r.getTipo().getId() == Types.DISTILLERY) {//wineries
                            mo.icon(bitmapDescriptorFromVector(getContext(), R.drawable.ic_cellars_map));
                        } else if (r.getTipo().getId() == Types.SPECIALIZED_TRADE_CENTER) {//trade centers
                            mo.icon(bitmapDescriptorFromVector(getContext(), R.drawable.ic_trade_center_map));
                        } else if (r.getTipo().getId() == Types.RESTAURANT) {//restaurants
                            mo.icon(bitmapDescriptorFromVector(getContext(), R.drawable.ic_restaurant_map));
                        } else {//others
                            mo.icon(bitmapDescriptorFromVector(getContext(), R.drawable.ic_otros_map));
                        }

                    } else {
                        mo.icon(bitmapDescriptorFromVector(getContext(), R.drawable.ic_otros_map));
                    }

                    // The tag links the marker back to its Resource for onMarkerClick.
                    Marker marker = googleMap.addMarker(mo);
                    marker.setTag(r);
                }
            }

            @Override
            public void onNotFound() {
                activityListener.showLoad(false);
                googleMap.getUiSettings().setAllGesturesEnabled(true);
                // Loader and gestures are restored before the context check, so they are reset
                // even when the fragment no longer has a context.
                if (getContext() == null) return;

                Toast.makeText(getContext(), R.string.error_not_found_title, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(Exception ex) {
                activityListener.showLoad(false);
                googleMap.getUiSettings().setAllGesturesEnabled(true);
                if (getContext() == null) return;

                // Shows the connection message when the exception's string form contains
                // "Network", for example through a class name holding that word; anything else
                // gets the generic error.
                if (ex.toString().contains("Network"))
                    Toast.makeText(getContext(), R.string.error_connection_title, Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(getContext(), R.string.error_unknown_title, Toast.LENGTH_LONG).show();
            }
        });
    }

    public void moveCameraToDefaultLocation(GoogleMap googleMap, LatLng latLng) {
        // A null latLng falls back to the fixed default coordinate; in both cases the camera jumps
        // without animation to zoom 13.
        if (latLng == null)
            latLng = new LatLng(42.880515, -8.545313); // default location

        CameraUpdate center = CameraUpdateFactory.newLatLngZoom(latLng, 13);
        googleMap.moveCamera(center);
    }

    /**
     * Draws the drawable at its intrinsic pixel size into an ARGB_8888 bitmap, because marker
     * icons are built from bitmaps; a drawable that is 24×24 px gives a 24×24 px marker image.
     */
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, @DrawableRes int vectorDrawableResourceId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorDrawableResourceId);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Wires the map-type panel: opening it disables map gestures, and closing it through the
     * shadow or through the already selected type turns them back on.
     */
    private void setMapTypeButton(GoogleMap googleMap){
        binding.mapTypeShadow.setOnClickListener(v -> {
            binding.mapTypeLayout.setVisibility(View.GONE);
            googleMap.getUiSettings().setAllGesturesEnabled(true);
        });
        // A null listener still marks the content clickable, so taps inside the panel are absorbed
        // there and don't reach the shadow's close action.
        binding.mapTypeContent.setOnClickListener(null);

        // Highlights the stored type. Tapping the other type saves it, applies it and calls this
        // method again to swap the highlight and the listeners, while the panel stays open.
        switch (PreferenceUtils.getMapType()){
            case "ic_satelite":
                binding.standartIconSelected.setBackgroundColor(getResources().getColor(R.color.colorBottomMenuBackground));
                binding.sateliteIconSelected.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                binding.standardText.setTextColor(getResources().getColor(R.color.textColorGray));
                binding.sateliteText.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.sateliteButton.setOnClickListener(v -> {
                    binding.mapTypeLayout.setVisibility(View.GONE);
                    googleMap.getUiSettings().setAllGesturesEnabled(true);
                });
                binding.standardButton.setOnClickListener(v -> {
                    PreferenceUtils.saveMapType("standart");
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

                    setMapTypeButton(googleMap);
                });
                break;
            case "standart":
                binding.standartIconSelected.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                binding.sateliteIconSelected.setBackgroundColor(getResources().getColor(R.color.colorBottomMenuBackground));
                binding.standardText.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.sateliteText.setTextColor(getResources().getColor(R.color.textColorGray));
                binding.standardButton.setOnClickListener(v -> {
                    binding.mapTypeLayout.setVisibility(View.GONE);
                    googleMap.getUiSettings().setAllGesturesEnabled(true);
                });
                binding.sateliteButton.setOnClickListener(v -> {
                    PreferenceUtils.saveMapType("ic_satelite");
                    googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);

                    setMapTypeButton(googleMap);
                });
                break;
        }

        binding.actionMapType.setOnClickListener(v -> {
            binding.mapTypeLayout.setVisibility(View.VISIBLE);
            googleMap.getUiSettings().setAllGesturesEnabled(false);
        });
    }
}
