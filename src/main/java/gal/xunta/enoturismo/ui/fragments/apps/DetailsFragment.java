/*
 * Shows the detail screen for one resource that arrives as JSON: newInstance serialises it into
 * the arguments, onCreate parses it back into the cellar field, and onActivityCreated calls
 * initViews only when parsing produced a value. initViews fills the text and contact rows, the
 * image pager, a scroll-driven toolbar fade and, when both coordinates exist, a static map plus a
 * location permission check. The permission path reads the last known device location to show the
 * distance and, when started from the how-to-go row, opens a directions URL. The host activity
 * must implement GlobalComunicateListener, which receives toolbar, navigation and fragment-change
 * requests.
 */
package gal.xunta.enoturismo.ui.fragments.apps;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import gal.xunta.android.arqmobwsandroid.model.response.domain.ImageResource;
import gal.xunta.android.arqmobwsandroid.model.response.domain.Resource;
import gal.xunta.enoturismo.R;
import gal.xunta.enoturismo.data.utils.PreferenceUtils;
import gal.xunta.enoturismo.databinding.FragmentDetailsBinding;
import gal.xunta.enoturismo.ui.adapter.DetailsImagesPagerAdapter;
import gal.xunta.enoturismo.ui.common.Types;
import gal.xunta.enoturismo.ui.fragments.GlobalComunicateListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DetailsFragment extends Fragment implements OnMapReadyCallback {
    public static final String TAG = DetailsFragment.class.getSimpleName();

    /**
     * Bundle key under which newInstance stores the resource JSON and onCreate reads it back.
     */
    private static final String PARAM_CELLAR = "CELLAR";

    /**
     * Parsed from the arguments in onCreate; stays null when the argument is missing or empty, and
     * then initViews is never run, so the views keep their layout defaults.
     */
    private Resource cellar;
    /**
     * Set only inside the last-location success callback when a non-null fix arrives; read
     * afterwards to build the directions URL.
     */
    private Location userLocation;
    /**
     * Host activity, cast in onAttach and set to null in onDetach; the scroll listener checks it
     * for null before each use.
     */
    private GlobalComunicateListener activityListener;
    private FusedLocationProviderClient fusedLocationClient;

    private FragmentDetailsBinding binding;

    /**
     * The whole Resource travels as one Gson string in the arguments bundle, so it is restored
     * along with the arguments whenever the fragment is recreated.
     */
    public static DetailsFragment newInstance(final Resource cellar) {
        final Bundle args = new Bundle();
        args.putString(PARAM_CELLAR, new Gson().toJson(cellar));

        DetailsFragment fragment = new DetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // The binding is inflated without a container and its root returned; initViews and
        // onConfigurationChanged later reach every view through this field.
        binding = FragmentDetailsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onCreate(final @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enables onCreateOptionsMenu, where the share menu is inflated.
        setHasOptionsMenu(true);
        // Created once and reused by every checkPermissions call; requireActivity is valid here
        // because onCreate runs after onAttach.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity());

        if (getArguments() != null) {
            final String cellarJson = getArguments().getString(PARAM_CELLAR);
            // A null or empty string leaves cellar null, which later makes onActivityCreated skip
            // initViews.
            if (!TextUtils.isEmpty(cellarJson)) {
                this.cellar = new Gson().fromJson(cellarJson, Resource.class);
            }
        }
    }

    @Override
    public void onActivityCreated(final @Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Starts the screen with an empty title and a null colour; the scroll listener replaces
        // both once the user scrolls.
        activityListener.onUpdateToolbar("", true, true, null);
        if (cellar != null) {
            initViews();
        }
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement the interface fails right at attach time with this
            // rethrown exception.
            activityListener = (GlobalComunicateListener) context;
        } catch (final ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks..");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        activityListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Asks the host to restore its navigation when this view is torn down.
        activityListener.hideNavigation(false);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Clearing first leaves only the share items in the menu.
        menu.clear();
        inflater.inflate(R.menu.menu_share, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        final Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);

        // The stored language code picks the langId suffix of the shared detail URL, e.g. "es"
        // appends es_ES; any other code shares the URL with no language parameter.
        switch (PreferenceUtils.getLanguage().getCode()) {
            case "gl":
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        "https://www.turismo.gal/recurso/-/detalle/" + cellar.getUid() + "?langId=gl_ES");
                break;
            case "es":
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        "https://www.turismo.gal/recurso/-/detalle/" + cellar.getUid() + "?langId=es_ES");
                break;
            case "en":
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        "https://www.turismo.gal/recurso/-/detalle/" + cellar.getUid() + "?langId=en_US");
                break;
            default:
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        "https://www.turismo.gal/recurso/-/detalle/" + cellar.getUid());
        }

        shareIntent.setType("text/plain");
        // Every selected item starts the share, since the item id is not checked; the chooser is
        // given a null title.
        startActivity(Intent.createChooser(shareIntent, null));
        return super.onOptionsItemSelected(item);
    }

    private void initViews() {
        // The toolbar colour is split into RGB once so the scroll listener only has to vary the
        // alpha.
        final int toolbarColor = getResources().getColor(R.color.toolbarColorPrimary);
        final int red = Color.red(toolbarColor);
        final int green = Color.green(toolbarColor);
        final int blue = Color.blue(toolbarColor);
        binding.fragmentDetailsScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            final FragmentActivity activity = getActivity();
            if (activity != null && activityListener != null) {
                // The pixel offset is turned into dp and used directly as the alpha. Example at
                // 480 dpi (factor 3): scrollY 600 px gives 200 dp, so alpha 200; from 255 dp (765
                // px) on, the toolbar is opaque.
                final int height = (int) convertPixelsToDp(scrollY, activity);
                // Math.min keeps the alpha within the 0 to 255 range that Color.argb expects.
                final int colorWithOpacity = Color.argb(Math.min(height, 255), red, green, blue);
                // The title shows only once the toolbar is fully opaque; an empty name falls back
                // to an empty title.
                if (height >= 255) {
                    final String title = cellar.getNombre();
                    if (!TextUtils.isEmpty(title)) {
                        activityListener.onUpdateToolbar(title, true, false, colorWithOpacity);
                    } else {
                        activityListener.onUpdateToolbar("", true, false, colorWithOpacity);
                    }
                } else {
                    activityListener.onUpdateToolbar("", true, false, colorWithOpacity);
                }
            }
        });

        // Null name or demarcation leaves the layout's own text in place.
        if (cellar.getNombre() != null) {
            binding.fragmentDetailsTvTitle.setText(cellar.getNombre());
        }

        if (cellar.getDemarcacion() != null) {
            binding.fragmentDetailsTvDenomination.setText(cellar.getDemarcacion());
        }

        final String description = cellar.getDescripcion();
        // With no description, both the text and its view-more toggle are hidden.
        if (!TextUtils.isEmpty(description)) {
            binding.tvDescription.setText(description);
        } else {
            binding.tvDescription.setVisibility(View.GONE);
            binding.tvViewMore.setVisibility(View.GONE);
        }

        binding.tvViewMore.setOnClickListener(v -> {
            // Integer.MAX_VALUE marks the expanded state, read back from the view instead of a
            // field; each click swaps between five lines and unlimited lines and updates the
            // toggle label.
            if (binding.tvDescription.getMaxLines() == Integer.MAX_VALUE) {
                binding.tvDescription.setMaxLines(5);
                binding.tvViewMore.setText(getString(R.string.view_more));
            } else {
                binding.tvDescription.setMaxLines(Integer.MAX_VALUE);
                binding.tvViewMore.setText(getString(R.string.view_less));
            }
        });

        // Each contact row is tinted and made clickable only when its value is non-empty;
        // otherwise it keeps the layout colour and has no listener.
        if (cellar.getEmail() != null && !cellar.getEmail().isEmpty()) {
            binding.fragmentDetailsIvEmail.setColorFilter(getResources().getColor(R.color.textColorPrimary));
            binding.fragmentDetailsTvEmail.setTextColor(getResources().getColor(R.color.textColorPrimary));
            binding.fragmentDetailsLlEmail.setOnClickListener(view -> {
                // A mailto URI with ACTION_SENDTO narrows the chooser to apps that handle mail;
                // the chooser title is empty.
                final Uri uri = Uri.parse("mailto:"+cellar.getEmail()).buildUpon().build();
                final Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                final Intent chooserIntent = Intent.createChooser(intent,"");
                startActivity(chooserIntent);
            });
        }

        if (cellar.getTelefono() != null && !cellar.getTelefono().isEmpty()) {
            binding.fragmentDetailsIvCall.setColorFilter(getResources().getColor(R.color.textColorPrimary));
            binding.fragmentDetailsTvCall.setTextColor(getResources().getColor(R.color.textColorPrimary));
            binding.fragmentDetailsLlCall.setOnClickListener(view -> {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call.
                final Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + cellar.getTelefono()));
                startActivity(intent);
            });
        }

        if (cellar.getWeb() != null && !cellar.getWeb().isEmpty()) {
            binding.fragmentDetailsIvWeb.setColorFilter(getResources().getColor(R.color.textColorPrimary));
            binding.fragmentDetailsTvWeb.setTextColor(getResources().getColor(R.color.textColorPrimary));
            binding.fragmentDetailsLlWeb.setOnClickListener(v -> {
                final Intent i = new Intent(Intent.ACTION_VIEW);
                Uri web = Uri.parse(cellar.getWeb());
                i.setData(web.getScheme() == null ? Uri.parse("http://" + cellar.getWeb()) : web);
                startActivity(i);
            });
        }

        binding.fragmentDetailsLlHowtogo.setOnClickListener(v -> {
            // Passes true so a located fix also opens directions; the call from initViews passes
            // false and only fills the distance.
            checkPermissions(true);
        });

        String calle = "";
        if (cellar.getCalle() != null) {
            calle = cellar.getCalle();
        }

        // Builds "street - municipality": street A and municipality B give "A - B", only B gives
        // "B", only A gives "A", and neither leaves the view untouched.
        if (calle.length() > 0 && cellar.getMunicipio() != null) {
            calle += " - " + cellar.getMunicipio();
        } else if (cellar.getMunicipio() != null) {
            calle = cellar.getMunicipio();
        }

        if (!calle.isEmpty()) {
            binding.fragmentDetailsTvCalle.setText(calle);
        }

        // The adapter receives the image list as is, which may be null; the click listener below
        // guards against that.
        final DetailsImagesPagerAdapter detailsImagesPagerAdapter = new DetailsImagesPagerAdapter(getContext(), cellar.getImagenes());
        binding.fragmentDetailsVpImages.setAdapter(detailsImagesPagerAdapter);
        binding.fragmentDetailsVpImages.setOnViewPagerClickListener(v -> {
            // Opening the full-screen viewer needs an attached activity and at least one image;
            // all URLs are collected and the current page index passed so the viewer opens on the
            // same image.
            if (getActivity() != null && cellar.getImagenes() != null && detailsImagesPagerAdapter.getImages().size() > 0) {

                final List<String> images = new ArrayList<>();
                for (ImageResource image : cellar.getImagenes()) {
                    images.add(image.getUrl());
                }

                final ImageFragment imageFragment = ImageFragment.newInstance(images,
                        binding.fragmentDetailsVpImages.getCurrentItem(), cellar.getNombre());
                activityListener.changeFragment(imageFragment, ImageFragment.TAG, true);
            }
        });
        // The indicator is bound after the adapter is set so it follows the pager's pages.
        binding.indicator.setViewPager(binding.fragmentDetailsVpImages);

        // Without both coordinates the location block is hidden, and the map and the startup
        // permission check are skipped.
        if (cellar.getLatitud() == null || cellar.getLongitud() == null) {
            binding.llLocation.setVisibility(View.GONE);
        } else {
            // requireNonNull turns a missing map child fragment into a NullPointerException here.
            final SupportMapFragment mapFragment = (SupportMapFragment) Objects.requireNonNull(this.getChildFragmentManager()
                    .findFragmentById(R.id.fragment_details_map));
            // The map is set up later in onMapReady; checkPermissions(false) only fills the
            // distance text.
            mapFragment.getMapAsync(this);

            checkPermissions(false);
        }
    }

    /**
     * Rebuilds the pager adapter, its click listener and the indicator after a configuration
     * change, and only when the view exists and the image list is non-null, unlike initViews.
     */
    @Override
    public void onConfigurationChanged(@NonNull final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (binding != null && cellar != null && cellar.getImagenes() != null) {
            final DetailsImagesPagerAdapter detailsImagesPagerAdapter = new DetailsImagesPagerAdapter(getContext(), cellar.getImagenes());
            binding.fragmentDetailsVpImages.setAdapter(detailsImagesPagerAdapter);

            binding.fragmentDetailsVpImages.setOnViewPagerClickListener(v -> {
                if (getActivity() != null && cellar.getImagenes() != null && detailsImagesPagerAdapter.getImages().size() > 0) {

                    final List<String> images = new ArrayList<>();
                    for (ImageResource image : cellar.getImagenes()) {
                        images.add(image.getUrl());
                    }

                    final ImageFragment imageFragment = ImageFragment.newInstance(images,
                            binding.fragmentDetailsVpImages.getCurrentItem(), cellar.getNombre());
                    activityListener.changeFragment(imageFragment, ImageFragment.TAG, true);

                }
            });
            binding.indicator.setViewPager(binding.fragmentDetailsVpImages);
        }
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // The new thread only posts the block back with runOnUiThread, so every map call below
        // runs on the main thread; requireActivity throws if the fragment has been detached by
        // then.
        final Thread thread = new Thread(() -> requireActivity().runOnUiThread(() -> {
            try {
                // Customise the styling of the base map using a JSON object defined
                // in a raw resource file.
                boolean success = googleMap.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                                requireActivity(), R.raw.mapstyle));

                // setMapStyle returns false when the style JSON cannot be parsed; the map then
                // keeps its default style, and a missing resource is caught below.
                if (!success) {
                    Log.e(TAG, "Style parsing failed.");
                }
            } catch (Resources.NotFoundException e) {
                Log.e(TAG, "Can't find style. Error: ", e);
            }

            // The stored map type picks satellite or normal; any other value leaves the map type
            // unchanged.
            switch (PreferenceUtils.getMapType()) {
                case "ic_satelite":
                    googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    break;
                case "standart":
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    break;
            }

            if (cellar.getLatitud() != null && cellar.getLongitud() != null) {
                // Centres the camera on the resource at zoom level 12.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(cellar.getLatitud(), cellar.getLongitud()), 12));
            }

            // With all gestures off, the embedded map cannot be panned, zoomed or rotated.
            googleMap.getUiSettings().setAllGesturesEnabled(false);

            if (cellar.getLatitud() != null && cellar.getLongitud() != null) {
                final MarkerOptions marker = new MarkerOptions()
                        .position(new LatLng(cellar.getLatitud(), cellar.getLongitud()))
                        .title(cellar.getNombre());

                // The type id picks the marker icon: lodging types share one, cellars and
                // distilleries another, then trade centres and restaurants; any other id, or a
                // missing type, gets the generic icon.
                if (cellar.getTipo() != null && cellar.getTipo().getId() != null) {
                    if (cellar.getTipo().getId() == Types.HOTEL || cellar.getTipo().getId() == Types.PAZO
                            || cellar.getTipo().getId() == Types.PENSION || cellar.getTipo().getId() == Types.RURAL_TOURISM
                            || cellar.getTipo().getId() == Types.TOURIST_HOMES) {
                        marker.icon(bitmapDescriptorFromVector(getContext(), R.drawable.ic_tourist_homes_map));
                    } else if (cellar.getTipo().getId() == Types.CELLAR || cellar.getTipo().getId() == Types.DISTILLERY) {
                        marker.icon(bitmapDescriptorFromVector(getContext(), R.drawable.ic_cellars_map));
                    } else if (cellar.getTipo().getId() == Types.SPECIALIZED_TRADE_CENTER) {
                        marker.icon(bitmapDescriptorFromVector(getContext(), R.drawable.ic_trade_center_map));
                    } else if (cellar.getTipo().getId() == Types.RESTAURANT) {
                        marker.icon(bitmapDescriptorFromVector(getContext(), R.drawable.ic_restaurant_map));
                    } else {
                        marker.icon(bitmapDescriptorFromVector(getContext(), R.drawable.ic_otros_map));
                    }
                } else {
                    marker.icon(bitmapDescriptorFromVector(getContext(), R.drawable.ic_otros_map));
                }

                googleMap.addMarker(marker);
            }
        }));
        thread.start();
    }

    /**
     * Requests ACCESS_FINE_LOCATION through Dexter; only the granted path reads a location, and
     * howToGo decides whether directions open once a fix arrives.
     */
    private void checkPermissions(final Boolean howToGo) {
        if (getActivity() != null) {
            Dexter.withContext(getContext())
                    .withPermission(ACCESS_FINE_LOCATION)
                    .withListener(new PermissionListener() {
                        // The lint warning is suppressed because the explicit permission check
                        // follows before the location call.
                        @SuppressLint("MissingPermission")
                        @Override
                        public void onPermissionGranted(final @NonNull PermissionGrantedResponse response) {
                            if (getActivity() != null && fusedLocationClient != null) {

                                // Returns early only when neither fine nor coarse location is
                                // granted.
                                if (ActivityCompat.checkSelfPermission(requireContext(), ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                // The listener is tied to the activity; a null location, with no
                                // cached fix, leaves the distance text and skips directions.
                                fusedLocationClient.getLastLocation().addOnSuccessListener(getActivity(), location -> {
                                    if (location != null) {
                                        userLocation = location;
                                        // A missing coordinate leaves that component at the
                                        // Location default of 0.
                                        final Location cellarLocation = new Location("cellar");
                                        if (cellar.getLatitud() != null)
                                            cellarLocation.setLatitude(cellar.getLatitud());
                                        if (cellar.getLongitud() != null)
                                            cellarLocation.setLongitude(cellar.getLongitud());

                                        // Metres over 10, rounded, then over 100 give km with two
                                        // decimals: 12345.6 m becomes 1234.56, rounds to 1235,
                                        // then shows "12.35 km".
                                        binding.fragmentDetailsTvDistance.setText(Math.round(location.distanceTo(cellarLocation) / 10.0f) / 100.0f + " km");

                                        if (howToGo) {
                                            // Builds a directions URL with the user's position as
                                            // saddr and the resource coordinates as daddr, then
                                            // opens it with ACTION_VIEW.
                                            final Intent intent = new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("https://www.google.com/maps?saddr=" + userLocation.getLatitude() + "," + userLocation.getLongitude() + "&daddr=" + cellar.getLatitud() + "," + cellar.getLongitud()));
                                            startActivity(intent);
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onPermissionDenied(final @NonNull PermissionDeniedResponse response) {
                            // On denial the distance field shows the no-location message instead.
                            binding.fragmentDetailsTvDistance.setText(R.string.no_location_found);
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(@NonNull PermissionRequest permission, @NonNull PermissionToken token) {
                            // Continues the request at once without showing any rationale, so the
                            // system permission dialog appears directly.
                            token.continuePermissionRequest();
                        }
                    }).check();
        }
    }

    /**
     * Markers take bitmaps, so the vector drawable is drawn at its intrinsic size onto an
     * ARGB_8888 bitmap and wrapped in a descriptor.
     */
    private BitmapDescriptor bitmapDescriptorFromVector(final Context context, int vectorResId) {
        // below line is use to generate a drawable.
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);

        // below line is use to set bounds to our vector drawable.
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());

        // below line is use to create a bitmap for our
        // drawable which we have added.
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        // below line is use to add bitmap in our canvas.
        Canvas canvas = new Canvas(bitmap);

        // below line is use to draw our
        // vector drawable in canvas.
        vectorDrawable.draw(canvas);

        // after generating our bitmap we are returning our bitmap.
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Divides pixels by densityDpi / 160 in float: at 480 dpi the factor is 3, so 300 px gives 100
     * dp.
     */
    public static float convertPixelsToDp(float px, Context context){
        final float densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        return px / (densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}
