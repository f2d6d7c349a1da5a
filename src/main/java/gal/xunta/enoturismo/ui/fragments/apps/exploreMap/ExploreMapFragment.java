/*
 * Shows wine-tourism resources as markers on a Google map and lets the user narrow them by name
 * and by category. The host activity attaches the fragment, setListeners supplies an
 * ExploreListener, and onActivityCreated asks the child SupportMapFragment for the map. onMapReady
 * then styles the map, pulls the full resource list and the saved filter state from that listener,
 * and calls setFilter. setFilter rebuilds the marker set through setMarkers. The search field and
 * the filter menu items change queryText and filterResourceType, report them back through
 * filterChanged, and run setFilter again.
 */
package gal.xunta.enoturismo.ui.fragments.apps.exploreMap;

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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.annotation.Nullable;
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
import com.google.android.gms.maps.model.LatLngBounds;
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
import gal.xunta.enoturismo.ui.common.Constants;
import gal.xunta.enoturismo.ui.common.Types;
import gal.xunta.enoturismo.ui.fragments.GlobalComunicateListener;
import gal.xunta.enoturismo.ui.fragments.apps.DetailsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Receives the map through getMapAsync, marker taps to fill the info panel, and plain map taps to
 * hide it.
 */
public class ExploreMapFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener {

    public static final String TAG = ExploreMapFragment.class.getSimpleName();

    /**
     * View binding inflated in onCreateView; every UI method here reaches its views through it.
     */
    private FragmentMapBinding binding;
    /**
     * Source of the resources, camera bounds and persisted filter state; it must be set through
     * setListeners before onMapReady runs, which dereferences it.
     */
    private ExploreListener exploreListener;

    /**
     * Host activity cast in onAttach; used to open the details screen from the info panel.
     */
    private GlobalComunicateListener activityListener;
    /**
     * Null until onMapReady; setMarkers returns early while it is null.
     */
    private GoogleMap map;
    /**
     * Unfiltered resource list, loaded once from exploreListener; every filter pass starts from
     * it.
     */
    private List<Resource> originalMarkers;

    /**
     * Current search text; null means no name filter is applied.
     */
    private String queryText;
    /**
     * One flag per category, indexed by the Constants.FILTER_* values; when all flags are false,
     * no category filter is applied.
     */
    private boolean[] filterResourceType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMapBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getFragmentManager() != null) {
            // The map lives in a nested fragment, so it is looked up in the child manager;
            // getMapAsync later calls onMapReady on this instance.
            SupportMapFragment mapFragment =
                    (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

            if (mapFragment != null) {
                mapFragment.getMapAsync(this);
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;

        try {
            // Applies the raw JSON style; a false result or a missing resource is only logged and
            // the map keeps its default style.
            boolean success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(Objects.requireNonNull(getActivity()), R.raw.mapstyle));

            if (!success) {
                Log.e(TAG, "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e(TAG, "Can't find style. Error: ", e);
        }

        // Restores the user's saved base layer; any other stored value leaves the map type
        // unchanged.
        switch (PreferenceUtils.getMapType()) {
            case "standart":
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            case "ic_satelite":
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
        }

        if (googleMap.getUiSettings() != null) {
            googleMap.getUiSettings().setMapToolbarEnabled(false);
        }

        setMapTypeButton(googleMap);
        // Fits the camera to the listener's bounds; moveCameraToDefaultLocation skips the move
        // when the bounds are null or the view has no size yet.
        moveCameraToDefaultLocation(googleMap, exploreListener.getDenominationBounds());
        map.setOnMarkerClickListener(this);
        map.setOnMapClickListener(this);

        // Location is requested only after the camera and listeners are set, so a refused
        // permission still leaves a usable map.
        requestPermissionLocation(googleMap);

        // Loads the resources and filter state only on the first map ready; later calls reuse the
        // fields, which onCreateOptionsMenu may have refreshed already.
        if (originalMarkers == null) {
            originalMarkers = exploreListener.getOriginalCellars();
        }
        if (filterResourceType == null) {
            queryText = exploreListener.getFilterText();
            filterResourceType = exploreListener.getResourceType();
        }
        // Draws the first marker set from the loaded list and filters.
        setFilter();
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        // The tag set in setMarkers carries the Resource behind each marker; markers without one
        // only reveal the panel.
        Log.e("marker", marker.getId());

        binding.mapInfoView.setVisibility(View.VISIBLE);
        binding.mapInfoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if(marker.getTag() != null && marker.getTag() instanceof Resource){
            Resource resource = (Resource)marker.getTag();

            if(resource.getNombre() != null){
                // The info view is filled one field per call, each call passing empty strings for
                // the other values.
                binding.mapInfoView.setInfo(R.drawable.ic_default_image, resource.getNombre(), "", "");
            }

            // Builds "street - municipality" when both are present, for example street A and
            // municipality B give "A - B"; with only one of them, that value alone is used.
            String ubication = "";

            if(resource.getCalle() != null)
                ubication = resource.getCalle();

            if(ubication.length() > 0 && resource.getMunicipio() != null){
                ubication += " - " + resource.getMunicipio();
            }else if (resource.getMunicipio() != null){
                ubication = resource.getMunicipio();
            }

            if (!ubication.isEmpty())
                binding.mapInfoView.setInfo(R.drawable.ic_default_image, "", ubication, "");

            if (resource.getDemarcacion() != null){
                binding.mapInfoView.setInfo(R.drawable.ic_default_image, "", "", resource.getDemarcacion());
            }

            // Uses the first image's URL when the list has a non-null first element; otherwise the
            // default image from the earlier calls is left in place.
            if(resource.getImagenes() != null && resource.getImagenes().size() != 0 && resource.getImagenes().get(0) != null ){
                binding.mapInfoView.setInfo(resource.getImagenes().get(0).getUrl(), "", "", "");
            }

            // Opens the details screen for this resource through the host activity and adds it to
            // the back stack.
            binding.mapInfoView.setOnActionClickListener(v -> activityListener.changeFragment(DetailsFragment.newInstance(resource), DetailsFragment.TAG, true));
        }
        // Returning false keeps the map's default marker handling, which centres the camera on the
        // marker.
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping empty map closes the info panel that a marker tap opened.
        binding.mapInfoView.setVisibility(View.GONE);
    }

    private void requestPermissionLocation(GoogleMap googleMap) {
        // Guards against a call before the map is ready, since the granted branch needs the map.
        if (googleMap == null)
            return;

        Dexter.withContext(Objects.requireNonNull(getContext()))
                .withPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new PermissionListener() {
                    // Only the granted branch does anything; a denial leaves the location button
                    // hidden.
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        getLastLocation(googleMap);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
                        // Continues the request so the system prompt is shown again instead of the
                        // request being dropped.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @SuppressLint("MissingPermission")
    private void getLastLocation(GoogleMap googleMap) {
        // The client is created before the check, and the permission check is repeated here
        // because getLastLocation can also be reached after the permission was revoked.
        FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(Objects.requireNonNull(getActivity()));

        if (ActivityCompat.checkSelfPermission(Objects.requireNonNull(getContext()), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // With neither fine nor coarse location granted, the request goes back through Dexter,
            // which calls this method again once access is granted.
            requestPermissionLocation(googleMap);
            return;
        }

        locationClient.getLastLocation()
                .addOnSuccessListener(location -> {
                    // A null last location, which happens when no fix is cached, leaves the custom
                    // location button hidden.
                    if (location != null) {

                        googleMap.setMyLocationEnabled(true);
                        // The built-in button is turned off in favour of the layout's own
                        // actionLocation button.
                        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                        binding.actionLocation.setVisibility(View.VISIBLE);
                        binding.actionLocation.setOnClickListener(view -> {
                            // Captures the location from this single lookup, so the button always
                            // returns to that point, at zoom level 13, rather than to a live
                            // position.
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 13);
                            googleMap.animateCamera(cameraUpdate);
                        });
                    }
                })
                .addOnFailureListener(e -> { });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement GlobalComunicateListener; otherwise attaching fails with a
            // ClassCastException.
            activityListener = (GlobalComunicateListener) context;
        } catch (final ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks..");
        }
    }

    /**
     * Moves without animation to fit the bounds with 100 px of padding.
     */
    public void moveCameraToDefaultLocation(GoogleMap googleMap, LatLngBounds latLngBounds) {
        // newLatLngBounds needs the map view's size, so the move is skipped until the layout has
        // been measured.
        if (latLngBounds != null && binding.getRoot().getHeight() != 0 && binding.getRoot().getWidth() != 0)
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100));
    }

    /**
     * Draws a vector drawable at its intrinsic size onto an ARGB_8888 bitmap, because marker icons
     * take a BitmapDescriptor built from a bitmap.
     */
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorResId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);

        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Replaces every marker with one per resource that has both coordinates; the info panel is
     * hidden first because its marker may be removed.
     */
    public void setMarkers(List<Resource> resources) {
        binding.mapInfoView.setVisibility(View.GONE);

        if (map == null) return;
        // clear() removes all markers, so each call fully redraws the given list.
        map.clear();

        for (Resource resource : resources) {
            if (resource.getLatitud() == null || resource.getLongitud() == null) continue;
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(resource.getLatitud(), resource.getLongitud()));

            // The icon follows the same type groups that setFilter uses; resources with no type or
            // type id get the generic icon.
            if(resource.getTipo() != null && resource.getTipo().getId() != null){
                if(resource.getTipo().getId() == Types.HOTEL || resource.getTipo().getId() == Types.PAZO || resource.getTipo().getId() == Types.PENSION || resource.getTipo().getId() == Types.RURAL_TOURISM|| resource.getTipo().getId() == Types.TOURIST_HOMES)
                    markerOptions.icon(bitmapDescriptorFromVector(getContext(), R.drawable.ic_tourist_homes_map));
                else if(resource.getTipo().getId() == Types.CELLAR || resource.getTipo().getId() == Types.DISTILLERY)
                    markerOptions.icon(bitmapDescriptorFromVector(getContext(), R.drawable.ic_cellars_map));
                else if(resource.getTipo().getId() == Types.SPECIALIZED_TRADE_CENTER)
                    markerOptions.icon(bitmapDescriptorFromVector(getContext(), R.drawable.ic_trade_center_map));
                else if(resource.getTipo().getId() == Types.RESTAURANT)
                    markerOptions.icon(bitmapDescriptorFromVector(getContext(), R.drawable.ic_restaurant_map));
                else markerOptions.icon(bitmapDescriptorFromVector(getContext(), R.drawable.ic_otros_map));
            } else {
                markerOptions.icon(bitmapDescriptorFromVector(getContext(), R.drawable.ic_otros_map));
            }
            // The resource is stored as the marker tag so onMarkerClick can read it back.
            map.addMarker(markerOptions).setTag(resource);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search item's listeners are attached here rather than at menu creation, and
        // onCreateOptionsMenu calls this branch itself when it restores a saved query.
        if (item.getItemId() == R.id.action_search) {
            SearchView searchView = (SearchView) item.getActionView();
            searchView.setIconified(false);
            searchView.setMaxWidth(Integer.MAX_VALUE);
            // Closing with text present only clears the query and re-filters; a second close, with
            // no text, collapses the search view.
            searchView.setOnCloseListener(() -> {
                if (queryText != null && !queryText.isEmpty()) {
                    queryText = null;
                    exploreListener.filterChanged(null, filterResourceType);
                    setFilter();
                    return false;
                }

                searchView.clearFocus();
                item.collapseActionView();
                return false;
            });
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    queryText = s;
                    exploreListener.filterChanged(queryText, filterResourceType);
                    setFilter();
                    return false;
                }
            });
        }

        // Each filter item toggles its flag with XOR, mirrors it in the checkmark, and reports the
        // new state; for example, with all flags false, a tap on accommodations shows only hotels,
        // pazos, pensions, rural tourism and tourist homes.
        if (item.getItemId() == R.id.action_filter_accommodations) {
            filterResourceType[Constants.FILTER_ACOMODATIONS] ^= true;
            item.setChecked(filterResourceType[Constants.FILTER_ACOMODATIONS]);
            exploreListener.filterChanged(queryText, filterResourceType);
        }

        if (item.getItemId() == R.id.action_filter_cellars) {
            filterResourceType[Constants.FILTER_CELLARS] ^= true;
            item.setChecked(filterResourceType[Constants.FILTER_CELLARS]);
            exploreListener.filterChanged(queryText, filterResourceType);
        }

        if (item.getItemId() == R.id.action_filter_shops) {
            filterResourceType[Constants.FILTER_SHOPS] ^= true;
            item.setChecked(filterResourceType[Constants.FILTER_SHOPS]);
            exploreListener.filterChanged(queryText, filterResourceType);
        }

        if (item.getItemId() == R.id.action_filter_restaurants) {
            filterResourceType[Constants.FILTER_RESTAURANTS] ^= true;
            item.setChecked(filterResourceType[Constants.FILTER_RESTAURANTS]);
            exploreListener.filterChanged(queryText, filterResourceType);
        }

        if (item.getItemId() == R.id.action_filter_others) {
            filterResourceType[Constants.FILTER_OTHERS] ^= true;
            item.setChecked(filterResourceType[Constants.FILTER_OTHERS]);
            exploreListener.filterChanged(queryText, filterResourceType);
        }

        // Runs for every item, including ones that changed nothing, so the markers always match
        // the current fields.
        setFilter();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items added by the host so the fragment's menu is not appended to them.
        menu.clear();

        inflater.inflate(R.menu.menu_denominations_list, menu);
        // Reloads the filter state from the listener each time the menu is built, so the
        // checkmarks and the search text match the shared state.
        if (exploreListener != null) {
            queryText = exploreListener.getFilterText();
            filterResourceType = exploreListener.getResourceType();
        }

        if (filterResourceType != null) {
            menu.findItem(R.id.action_filter_accommodations).setChecked(filterResourceType[Constants.FILTER_ACOMODATIONS]);
            menu.findItem(R.id.action_filter_cellars).setChecked(filterResourceType[Constants.FILTER_CELLARS]);
            menu.findItem(R.id.action_filter_shops).setChecked(filterResourceType[Constants.FILTER_SHOPS]);
            menu.findItem(R.id.action_filter_restaurants).setChecked(filterResourceType[Constants.FILTER_RESTAURANTS]);
            menu.findItem(R.id.action_filter_others).setChecked(filterResourceType[Constants.FILTER_OTHERS]);
        }

        if (queryText != null) {
            SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
            if (searchView != null) {
                if (queryText != null && !queryText.isEmpty()) {
                    // Attaches the search listeners before setQuery, so the restored text passes
                    // through onQueryTextChange and the markers are filtered.
                    onOptionsItemSelected(menu.findItem(R.id.action_search));
                    searchView.setQuery(queryText, true);
                    menu.findItem(R.id.action_search).expandActionView();
                    searchView.setIconified(false);
                    // Drops focus after the view is expanded so the restored query does not open
                    // the keyboard.
                    searchView.clearFocus();
                }
            }
        }

        setFilter();
    }

    /**
     * Sets up the map-type panel, highlighting the stored type and wiring its two buttons.
     */
    private void setMapTypeButton(GoogleMap googleMap) {
        // Tapping the shaded backdrop closes the panel and turns gestures back on; they are off
        // while it is open.
        binding.mapTypeShadow.setOnClickListener(view -> {
            binding.mapTypeLayout.setVisibility(View.GONE);
            googleMap.getUiSettings().setAllGesturesEnabled(true);
        });

        // Setting a listener, even null, makes the content view clickable, so taps inside the
        // panel are absorbed instead of reaching the backdrop.
        binding.mapTypeContent.setOnClickListener(null);

        switch (PreferenceUtils.getMapType()) {
            case "standart": {
                binding.standartIconSelected.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                binding.sateliteIconSelected.setBackgroundColor(getResources().getColor(R.color.colorBottomMenuBackground));
                binding.standardText.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.sateliteText.setTextColor(getResources().getColor(R.color.textColorGray));

                // Choosing the type already in use just closes the panel.
                binding.standardButton.setOnClickListener(view -> {
                    binding.mapTypeLayout.setVisibility(View.GONE);
                    googleMap.getUiSettings().setAllGesturesEnabled(true);
                });

                // Choosing the other type saves it, switches the map, and re-runs this method so
                // the highlight and button roles swap.
                binding.sateliteButton.setOnClickListener(view -> {
                    PreferenceUtils.saveMapType("ic_satelite");
                    googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    setMapTypeButton(googleMap);
                });
                break;
            }
            case "ic_satelite": {
                binding.standartIconSelected.setBackgroundColor(getResources().getColor(R.color.colorBottomMenuBackground));
                binding.sateliteIconSelected.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                binding.standardText.setTextColor(getResources().getColor(R.color.textColorGray));
                binding.sateliteText.setTextColor(getResources().getColor(R.color.colorPrimary));

                binding.sateliteButton.setOnClickListener(view -> {
                    binding.mapTypeLayout.setVisibility(View.GONE);
                    googleMap.getUiSettings().setAllGesturesEnabled(true);
                });

                binding.standardButton.setOnClickListener(view -> {
                    PreferenceUtils.saveMapType("standart");
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    setMapTypeButton(googleMap);
                });
                break;
            }
        }

        // Opens the panel and freezes map gestures so the map does not move under it.
        binding.actionMapType.setOnClickListener(view -> {
            binding.mapTypeLayout.setVisibility(View.VISIBLE);
            googleMap.getUiSettings().setAllGesturesEnabled(false);
        });
    }

    /**
     * Recomputes the visible markers in two stages: a name search, then a union of the checked
     * categories.
     */
    public void setFilter() {
        if (originalMarkers != null) {
            List<Resource> resources = originalMarkers;
            // The query is upper-cased and matched as a substring of the name, for example "ad"
            // becomes "AD" and matches "ADEGA NOVA"; resources without a name are dropped.
            if (queryText != null) {
                resources = new ArrayList<>();

                for (int i = 0; i < originalMarkers.size(); i++) {
                    if (originalMarkers.get(i).getNombre() != null && originalMarkers.get(i).getNombre().contains(queryText.toUpperCase())) {
                        resources.add(originalMarkers.get(i));
                    }
                }
            }

            if (resources == null) resources = originalMarkers;
            List<Resource> aux = new ArrayList<>();

            // Category filtering applies only when at least one flag is set; with all flags false
            // every name match is shown.
            if (filterResourceType[Constants.FILTER_ACOMODATIONS] || filterResourceType[Constants.FILTER_CELLARS] || filterResourceType[Constants.FILTER_SHOPS] || filterResourceType[Constants.FILTER_RESTAURANTS] || filterResourceType[Constants.FILTER_OTHERS]) {
                for (Resource resource : resources) {
                    // Once a category is active, resources with no type or type id can match no
                    // category and are left out.
                    if (resource.getTipo() == null || resource.getTipo().getId() == null) continue;
                    if (filterResourceType[Constants.FILTER_ACOMODATIONS])
                        if ((resource.getTipo().getId() == Types.HOTEL || resource.getTipo().getId() == Types.PAZO || resource.getTipo().getId() == Types.PENSION || resource.getTipo().getId() == Types.RURAL_TOURISM || resource.getTipo().getId() == Types.TOURIST_HOMES))
                            aux.add(resource);

                    if (filterResourceType[Constants.FILTER_CELLARS])
                        if ((resource.getTipo().getId() == Types.CELLAR || resource.getTipo().getId() == Types.DISTILLERY))
                            aux.add(resource);

                    if (filterResourceType[Constants.FILTER_SHOPS])
                        if (resource.getTipo().getId() == Types.SPECIALIZED_TRADE_CENTER) aux.add(resource);

                    if (filterResourceType[Constants.FILTER_RESTAURANTS])
                        if (resource.getTipo().getId() == Types.RESTAURANT) aux.add(resource);

                    // Others covers every type id outside the four named groups, matching the
                    // generic icon in setMarkers; for example, with only restaurants and others
                    // checked, a cellar is dropped.
                    if (filterResourceType[Constants.FILTER_OTHERS])
                        if (((resource.getTipo().getId() != Types.HOTEL && resource.getTipo().getId() != Types.PAZO && resource.getTipo().getId() != Types.PENSION && resource.getTipo().getId() != Types.RURAL_TOURISM && resource.getTipo().getId() != Types.TOURIST_HOMES) &&
                                (resource.getTipo().getId() != Types.CELLAR && resource.getTipo().getId() != Types.DISTILLERY) &&
                                (resource.getTipo().getId() != Types.SPECIALIZED_TRADE_CENTER) &&
                                (resource.getTipo().getId() != Types.RESTAURANT)))
                            aux.add(resource);
                }
                resources = aux;
            }

            setMarkers(resources);
        }
    }

    /**
     * Must be called before onMapReady and onCreateOptionsMenu can use the listener's data.
     */
    public void setListeners(ExploreListener listener) {
        exploreListener = listener;
    }
}
