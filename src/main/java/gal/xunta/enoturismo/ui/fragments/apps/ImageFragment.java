/*
 * Shows a full-screen pager of images that opens at a given position under a given toolbar title.
 * newInstance stores the URL list as a Gson JSON string, together with the position and title, in
 * the arguments; onCreate reads them back and onActivityCreated builds the pager adapter. Bottom
 * navigation is hidden while the view exists and restored in onDestroyView, which runs before
 * onDetach clears the listener.
 */
package gal.xunta.enoturismo.ui.fragments.apps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.jetbrains.annotations.NotNull;

import gal.xunta.enoturismo.databinding.FragmentImageBinding;
import gal.xunta.enoturismo.ui.adapter.FullscreenImagesPagerAdapter;
import gal.xunta.enoturismo.ui.fragments.GlobalComunicateListener;

import java.util.ArrayList;
import java.util.List;

public class ImageFragment extends Fragment {

    public static final String TAG = ImageFragment.class.getSimpleName();

    private static final String PARAM_IMAGE_LIST = "IMAGE_LIST";
    private static final String PARAM_POSITION = "POSITION";
    private static final String PARAM_NAME = "NAME";
    private static final String PARAM_WEB = "WEB";

    private GlobalComunicateListener activityListener;

    private FragmentImageBinding binding;

    /**
     * Filled from the arguments in onCreate; photoList stays null when the JSON argument is
     * missing or empty, and startingPosition is 0 when absent.
     */
    private List<String> photoList;
    int startingPosition;
    String name;
    String web;

    /**
     * Method to create a new instance of fragment
     *
     * @param photoList        List of the images
     * @param startingPosition is the position in the viewpager
     * @param name             is the title shown in the toolbar
     * @return ImageFragment
     */
    public static ImageFragment newInstance(List<String> photoList, int startingPosition, String name) {
        Bundle args = new Bundle();
        // Serialising to JSON lets any List implementation go into the Bundle, whose string-list
        // put method takes only an ArrayList.
        args.putString(PARAM_IMAGE_LIST, new Gson().toJson(photoList));
        args.putInt(PARAM_POSITION, startingPosition);
        args.putString(PARAM_NAME, name);

        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The fragment adds items to the toolbar menu
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (getArguments() != null) {
            String jPhotoList = arguments.getString(PARAM_IMAGE_LIST);
            // Skips parsing for a missing or empty string; a JSON "null" still yields a null list,
            // which onActivityCreated treats as having no images.
            if (!TextUtils.isEmpty(jPhotoList)) {
                photoList = new Gson().fromJson(jPhotoList, new TypeToken<ArrayList<String>>() {
                }.getType());
            }
            startingPosition = arguments.getInt(PARAM_POSITION);
            name = arguments.getString(PARAM_NAME);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentImageBinding.inflate(inflater);
        return binding.getRoot();
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityListener.hideNavigation(true);

        // Set title in the toolbar.
        activityListener.onUpdateToolbar(name, true, true, null);

        // Create the adapter that shows each image
        if (photoList != null && !photoList.isEmpty()) {
            FullscreenImagesPagerAdapter mSectionsPagerAdapter = new FullscreenImagesPagerAdapter(getContext(), photoList);
            // Set up the ViewPager with the sections adapter.
            binding.fragmentImageVp.setAdapter(mSectionsPagerAdapter);
        }
        // Runs even when no adapter was set; with an adapter, a position past the end is clamped
        // by the ViewPager to the last page.
        binding.fragmentImageVp.setCurrentItem(startingPosition);
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // Attach fails at once when the host does not implement the listener.
        if (context instanceof GlobalComunicateListener) {
            activityListener = (GlobalComunicateListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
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
        // Restores the navigation hidden in onActivityCreated; onDestroyView comes before
        // onDetach, so the listener is still set here.
        activityListener.hideNavigation(false);
    }
}
