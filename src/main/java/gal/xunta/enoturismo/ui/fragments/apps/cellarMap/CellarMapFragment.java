/*
 * Shows resources on a Google Map as one marker per resource that has coordinates, with an info
 * panel for the tapped marker, a search box that narrows resources by name and a panel to switch
 * between normal and satellite map types. The parent's CellarListener supplies the list and shares
 * the filter text, and every lifecycle method that reads it expects it to be set first.
 * onActivityCreated takes the list and asks for the map asynchronously. onMapReady then styles the
 * map, sets its type, requests location once and draws markers. Every search change goes through
 * setFilter, which pushes the text to the listener, reads the list back, narrows it and redraws
 * all markers.
 */
package gal.xunta.enoturismo.ui.fragments.apps.cellarMap;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;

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
import gal.xunta.enoturismo.R;
import gal.xunta.enoturismo.data.utils.PreferenceUtils;
import gal.xunta.enoturismo.databinding.FragmentMapBinding;
import gal.xunta.enoturismo.ui.fragments.GlobalComunicateListener;
import gal.xunta.enoturismo.ui.fragments.apps.DetailsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CellarMapFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener {

    public static final String TAG = CellarMapFragment.class.getSimpleName();

    private FragmentMapBinding binding;

    private GoogleMap map;
    private GlobalComunicateListener activityListener;

    /**
     * Resources the markers are drawn from: either the listener's list itself or a new list
     * holding the name matches from it.
     */
    private List<Resource> resourceList;

    /**
     * Set by the parent through setCellarListener, and used without a null check in onResume,
     * onCreateOptionsMenu, onActivityCreated and setFilter.
     */
    private CellarListener cellarListener;
    /**
     * Cleared after the first onMapReady, so the default camera move and the location request
     * happen once per fragment instance.
     */
    private boolean firstPermissionAsk = true;
    /**
     * Current search text, read from the listener and written back to it in setFilter so the
     * parent keeps the value between its tabs.
     */
    private String filterText;

    public CellarMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMapBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The filter may have changed in the other tab while this one was paused, so it is re-read
        // and the markers are rebuilt from it.
        filterText = cellarListener.getFilterText();
        setFilter();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps items from earlier menus from piling up before this fragment's menu
        // is inflated.
        menu.clear();
        inflater.inflate(R.menu.menu_cellars_list, menu);
        filterText = cellarListener.getFilterText();
        if (filterText != null) {
            SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
            // With a saved non-empty filter the search view is reopened: onOptionsItemSelected
            // installs its listeners before setQuery fires a text change, which runs setFilter
            // with the same text, and clearFocus keeps the keyboard closed.
            if (searchView != null && filterText != null && !filterText.isEmpty()) {
                onOptionsItemSelected(menu.findItem(R.id.action_search));
                searchView.setQuery(filterText, true);
                menu.findItem(R.id.action_search).expandActionView();
                searchView.setIconified(false);
                searchView.clearFocus();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A list kept from earlier on this instance is reused rather than read again from the
        // listener.
        if (resourceList == null) {
            resourceList = cellarListener.getFilterResourceList();
        }
        if (getFragmentManager() != null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            if (null != mapFragment) {
                // onMapReady is called later, once the map is available.
                mapFragment.getMapAsync(this);
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;
        try {
            // requireNonNull throws if the fragment is no longer attached, and setMapStyle returns
            // false when the style JSON cannot be parsed.
            boolean success = map.setMapStyle(MapStyleOptions.loadRawResourceStyle(Objects.requireNonNull(getActivity()), R.raw.mapstyle));
            if (!success) {
                Log.e(TAG, "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e(TAG, "Can't find style. Error: ", e);
        }

        // The stored type is one of the strings "ic_satelite" or "standart", and any other value
        // leaves the map's default type.
        switch (PreferenceUtils.getMapType()) {
            case "ic_satelite":
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
            case "standart":
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
        }

        if (map.getUiSettings() != null) {
            map.getUiSettings().setMapToolbarEnabled(false);
        }

        setMapTypeButton(map);

        map.setOnMarkerClickListener(this);
        map.setOnMapClickListener(this);

        // The camera goes to the fixed default first, so the map has a view even if permission is
        // refused or no last location exists.
        if (firstPermissionAsk) {
            moveCameraToDefaultLocation(map, null);
            requestPermissionLocation(map);
            firstPermissionAsk = false;
        }

        // Markers can only be added once the map exists, so earlier setFilter calls return early
        // in setMarkers and the drawing happens here.
        setMarkers();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Log.e("marker", marker.getId());

        // The panel is shown for any marker, and is filled only when the tag holds a Resource.
        binding.mapInfoView.setVisibility(View.VISIBLE);
        binding.mapInfoView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        if (marker.getTag() != null && marker.getTag() instanceof Resource) {
            Resource resource = (Resource) marker.getTag();

            // Each field that is present is passed in its own setInfo call, with empty strings in
            // the other positions.
            if (resource.getNombre() != null) {
                binding.mapInfoView.setInfo(R.drawable.ic_default_image, resource.getNombre(), "", "");
            }

            // Street A and municipality B give "A - B", a municipality alone gives "B", and with
            // neither the address call is skipped.
            String adress = "";

            if (resource.getCalle() != null) {
                adress = resource.getCalle();
            }
            if(adress.length() > 0 && resource.getMunicipio() != null) {
                adress += " - " + resource.getMunicipio();
            } else if (resource.getMunicipio() != null) {
                adress = resource.getMunicipio();
            }
            if(!adress.isEmpty()) {
                binding.mapInfoView.setInfo(R.drawable.ic_default_image, "", adress, "");
            }

            if (resource.getDemarcacion() != null) {
                binding.mapInfoView.setInfo(R.drawable.ic_default_image, "", "", resource.getDemarcacion());
            }

            // Only the first image's URL is used, and only when the list is non-empty and its
            // first entry is non-null.
            if (resource.getImagenes() != null && resource.getImagenes().size() != 0 && resource.getImagenes().get(0) != null) {
                binding.mapInfoView.setInfo(resource.getImagenes().get(0).getUrl(), "", "", "");
            }

            binding.mapInfoView.setOnActionClickListener(v -> activityListener.changeFragment(DetailsFragment.newInstance(resource), DetailsFragment.TAG, true));

        }
        // Returning false lets the map run its default marker handling as well as showing this
        // panel.
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        binding.mapInfoView.setVisibility(View.GONE);
    }

    public void setCellarListener(CellarListener cellarListener) {
        this.cellarListener = cellarListener;
    }

    /**
     * Asks for coarse location through Dexter: a grant goes on to getLastLocation, a denial does
     * nothing, and a rationale request simply continues.
     */
    private void requestPermissionLocation(GoogleMap map) {
        Dexter.withContext(Objects.requireNonNull(getContext()))
                .withPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        getLastLocation(map);

                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                   PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    private void getLastLocation(GoogleMap map) {
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(Objects.requireNonNull(getActivity()));
        // The location layer needs fine or coarse permission, so when neither is held the request
        // is made again and this call ends.
        if (ActivityCompat.checkSelfPermission(Objects.requireNonNull(getContext()), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissionLocation(map);
            return;
        }
        // The last location can be null when the device has no cached fix, and then the camera
        // stays at the default; failures are ignored.
        fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
            if (location != null) {
                map.setMyLocationEnabled(true);
                map.getUiSettings().setMyLocationButtonEnabled(false);
                binding.actionLocation.setVisibility(View.VISIBLE);
                // The button recentres at zoom 13 on the location captured at this moment, not on
                // a live position.
                binding.actionLocation.setOnClickListener(v -> {
                    CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 13);
                    map.animateCamera(update);
                });
                moveCameraToDefaultLocation(map, new LatLng(location.getLatitude(), location.getLongitude()));
            }
        }).addOnFailureListener(e -> {
        });

    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A host activity without GlobalComunicateListener fails here, with a
            // ClassCastException carrying a new message.
            activityListener = (GlobalComunicateListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks..");
        }
    }

    /**
     * A null latLng means the fixed default coordinates, and either way the camera jumps at zoom
     * 13 with no animation.
     */
    public void moveCameraToDefaultLocation(GoogleMap map, LatLng latLng) {
        if (latLng == null) {
            latLng = new LatLng(42.880515, -8.545313);
        }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
    }


    /**
     * BitmapDescriptorFactory needs a bitmap, so the vector icon is drawn onto an ARGB_8888 canvas
     * of its intrinsic size; a null drawable would throw at setBounds.
     */
    private BitmapDescriptor bitmapDescriptorFromVector(Context context) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, R.drawable.ic_cellars_map);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    public void setMarkers() {
        // The panel is hidden first because map.clear removes the marker it was showing.
        binding.mapInfoView.setVisibility(View.GONE);
        if (map == null)
            return;
        map.clear();


        // resourceList must be non-null here, so a null list from the listener in
        // onActivityCreated would throw once the map is ready.
        for (Resource resourceItem : resourceList) {
            if (resourceItem.getLatitud() == null || resourceItem.getLongitud() == null)
                continue;
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(resourceItem.getLatitud(), resourceItem.getLongitud()));
            markerOptions.icon(bitmapDescriptorFromVector(getContext()));
            Marker marker = map.addMarker(markerOptions);
            // The Resource is kept as the tag so onMarkerClick can read it back.
            marker.setTag(resourceItem);

        }

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The close and text listeners are installed each time the search action is selected,
        // which replaces the earlier ones.
        if (item.getItemId() == R.id.action_search) {
            SearchView searchView = (SearchView) item.getActionView();
            searchView.setIconified(false);
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setOnCloseListener(() -> {
                // With text present the filter is reset to empty and the markers are redrawn; with
                // no text the search view loses focus and collapses.
                if (filterText != null && !filterText.isEmpty()) {
                    filterText = "";
                    setFilter();
                    return false;
                }
                searchView.clearFocus();
                item.collapseActionView();
                return false;
            });
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Every keystroke refilters and redraws, and submit adds nothing beyond that.
                    filterText = newText;
                    setFilter();
                    return false;
                }
            });
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Names are compared against the upper-cased filter, so "casa" becomes "CASA" and matches a
     * name "CASA NOVA" but not "Casa Nova". The listener's list already falls back to the full
     * list when its own filtered list is empty.
     */
    public void setFilter() {
        cellarListener.onFilterText(filterText);

        List<Resource> filterResourceList = cellarListener.getFilterResourceList();

        // A null list from the listener leaves resourceList and the markers unchanged.
        if (filterResourceList != null) {
            if (filterText != null && !filterText.isEmpty()) {
                resourceList = new ArrayList<>();
                for (int i = 0; i < filterResourceList.size(); i++) {
                    if (filterResourceList.get(i).getNombre() != null && filterResourceList.get(i).getNombre().contains(filterText.toUpperCase())) {
                        resourceList.add(filterResourceList.get(i));
                    }
                }

            } else {
                // An empty filter uses the listener's list object directly instead of a copy.
                resourceList = filterResourceList;
            }

            setMarkers();
        }
    }

    /**
     * Highlights the stored map type and wires the buttons: tapping the type already in use only
     * closes the panel, while tapping the other saves it, switches the map and calls this method
     * again to re-highlight and rebind. Map gestures are off while the panel is open.
     */
    private void setMapTypeButton(GoogleMap map) {

        binding.mapTypeShadow.setOnClickListener(v -> {
            binding.mapTypeLayout.setVisibility(View.GONE);
            map.getUiSettings().setAllGesturesEnabled(true);
        });

        // Setting a null listener still makes the content clickable, so taps inside the panel are
        // consumed there.
        binding.mapTypeContent.setOnClickListener(null);

        switch (PreferenceUtils.getMapType()) {
            case "ic_satelite":
                binding.standartIconSelected.setBackgroundColor(getResources().getColor(R.color.colorBottomMenuBackground));
                binding.sateliteIconSelected.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                binding.standardText.setTextColor(getResources().getColor(R.color.textColorGray));
                binding.sateliteText.setTextColor(getResources().getColor(R.color.colorPrimary));

                binding.sateliteButton.setOnClickListener(v -> {
                    binding.mapTypeLayout.setVisibility(View.GONE);
                    map.getUiSettings().setAllGesturesEnabled(true);
                });
                binding.standardButton.setOnClickListener(v -> {
                    PreferenceUtils.saveMapType("standart");
                    map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    setMapTypeButton(map);
                });
                break;
            case "standart":
                binding.standartIconSelected.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                binding.sateliteIconSelected.setBackgroundColor(getResources().getColor(R.color.colorBottomMenuBackground));

                binding.standardText.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.sateliteText.setTextColor(getResources().getColor(R.color.textColorGray));

                binding.standardButton.setOnClickListener(v -> {
                    binding.mapTypeLayout.setVisibility(View.GONE);
                    map.getUiSettings().setAllGesturesEnabled(true);
                });

                binding.sateliteButton.setOnClickListener(v -> {
                    PreferenceUtils.saveMapType("ic_satelite");
                    map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    setMapTypeButton(map);
                });
                break;
        }

        // Gestures are disabled while the panel is visible and re-enabled by every path that hides
        // it.
        binding.actionMapType.setOnClickListener(v -> {
            binding.mapTypeLayout.setVisibility(View.VISIBLE);
            map.getUiSettings().setAllGesturesEnabled(false);
        });
    }

}
