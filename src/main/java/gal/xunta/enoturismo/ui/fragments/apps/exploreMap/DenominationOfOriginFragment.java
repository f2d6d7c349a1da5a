/*
 * Shows one wine denomination of origin: a background image and an icon chosen by its
 * DenominationDetail value, its title, two HTML blocks and a horizontal image strip. newInstance
 * turns both beans into JSON strings in the fragment arguments, and onCreate turns them back into
 * objects, so the data survives the fragment being recreated. onViewCreated then fills the views
 * from those fields. Both WebViews open tapped links in an external app and set the text colour
 * from the day/night mode once each page finishes. Taps on the image strip go to the host
 * activity, which must implement GlobalComunicateListener, to open a full-screen image fragment.
 */
package gal.xunta.enoturismo.ui.fragments.apps.exploreMap;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import gal.xunta.android.arqmobwsandroid.model.response.domain.DenominationDetail;
import gal.xunta.android.arqmobwsandroid.model.response.domain.DenominationInfo;
import gal.xunta.android.arqmobwsandroid.model.response.domain.ImageDenomination;
import gal.xunta.enoturismo.R;
import gal.xunta.enoturismo.databinding.FragmentDenominationOfOriginBinding;
import gal.xunta.enoturismo.ui.adapter.HorizontalImagesViewAdapter;
import gal.xunta.enoturismo.ui.fragments.GlobalComunicateListener;
import gal.xunta.enoturismo.ui.fragments.apps.ImageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment donde se muestra la información de las denominaciones de origen
 */
public class DenominationOfOriginFragment extends Fragment {

    private static final String TAG = DenominationOfOriginFragment.class.getSimpleName();

    /**
     * Set in onCreateView and used by onViewCreated to reach every view; it holds nothing before
     * the view exists.
     */
    private FragmentDenominationOfOriginBinding binding;

    /**
     * Argument keys under which newInstance stores each bean as a JSON string.
     */
    private static final String PARAM_DENOMINATION_INFO = "DENOMINATION_INFO";
    private static final String PARAM_DENOMINATION_DETAIL = "DENOMINATION_DETAIL";

    /**
     * Read back from the arguments in onCreate; each stays null when its argument is missing or
     * empty.
     */
    private DenominationInfo denominationInfo;
    private DenominationDetail denominationDetail;

    /**
     * The host activity, set in onAttach and cleared in onDetach; image taps and the colour script
     * depend on it.
     */
    private GlobalComunicateListener mListener;

    public DenominationOfOriginFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDenominationOfOriginBinding.inflate(inflater);
        return binding.getRoot();
    }

    /**
     * Crea una nueva instancia del fragment
     *
     * @param denominationInfo bean donde tenemos disponible la infomación de las respectivas denominaciones
     * @param detail denominación guardada en el caso en uso
     * @return instancia actual del Fragment
     */
    public static DenominationOfOriginFragment newInstance(DenominationInfo denominationInfo, DenominationDetail detail) {
        DenominationOfOriginFragment denominationOfOriginFragment = new DenominationOfOriginFragment();
        Bundle bundle = new Bundle();
        // Gson turns each bean into one string, so the Bundle needs no Parcelable or Serializable
        // support from these classes.
        bundle.putString(PARAM_DENOMINATION_INFO, new Gson().toJson(denominationInfo));
        bundle.putString(PARAM_DENOMINATION_DETAIL, new Gson().toJson(detail));
        denominationOfOriginFragment.setArguments(bundle);
        return denominationOfOriginFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String objeto = getArguments().getString(PARAM_DENOMINATION_INFO);
            // TextUtils.isEmpty covers both a missing key (null) and an empty string, so Gson
            // never parses an empty value.
            if (!TextUtils.isEmpty(objeto)) {
                denominationInfo = new Gson().fromJson(objeto, DenominationInfo.class);
            }
            objeto = getArguments().getString(PARAM_DENOMINATION_DETAIL);
            if (!TextUtils.isEmpty(objeto)) {
                denominationDetail = new Gson().fromJson(objeto, DenominationDetail.class);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These keep the value 0 when the denomination matches none of the five cases below.
        int imgBg = 0;
        int imgIcon = 0;

        // The branches compare ordinals, so each case matches exactly one enum constant.
        if (denominationDetail.ordinal() == DenominationDetail.RIAS_BAIXAS.ordinal()) {
            imgBg = R.drawable.img_rias;
            imgIcon = R.drawable.ic_rias;
        } else if (denominationDetail.ordinal() == DenominationDetail.MONTERREI.ordinal()) {
            imgBg = R.drawable.img_monterrei;
            imgIcon = R.drawable.ic_monterrei;
        } else if (denominationDetail.ordinal() == DenominationDetail.RIBEIRA_SACRA.ordinal()) {
            imgBg = R.drawable.img_ribeira;
            imgIcon = R.drawable.ic_ribeira;
        } else if (denominationDetail.ordinal() == DenominationDetail.RIBEIRO.ordinal()) {
            imgBg = R.drawable.img_ribeiro;
            imgIcon = R.drawable.ic_ribeiro;
        } else if (denominationDetail.ordinal() == DenominationDetail.VALDEORRAS.ordinal()) {
            imgBg = R.drawable.img_valdeorras;
            imgIcon = R.drawable.ic_valdeorras;
        }

        binding.ivDenominationBack.setImageResource(imgBg);
        binding.ivDenomination.setImageResource(imgIcon);
        binding.tvName.setText(denominationInfo.getTitulo());

        initWebView(binding.wvEntry);

        binding.wvEntry.loadDataWithBaseURL(null, loadDataWebView(denominationInfo.getEntrada()), "text/html; charset=UTF-8", "UTF-8", null);

        initWebView(binding.wvBody);

        binding.wvBody.loadDataWithBaseURL(null, loadDataWebView(denominationInfo.getCorpo()), "text/html; charset=UTF-8", "UTF-8", null);

        // The strip scrolls sideways; false keeps the normal left-to-right order.
        binding.rvImages.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvImages.setAdapter(new HorizontalImagesViewAdapter(getActivity(),
                denominationInfo.getImaxes(),
                (denomination, position) -> {
                    // Collects the image strings in the same order as getImaxes(), so the tapped
                    // position points to the same picture in the ImageFragment list.
                    List<String> imagenesPasadas = new ArrayList<>();
                    for (ImageDenomination denominationI : denominationInfo.getImaxes()) {
                        imagenesPasadas.add(denominationI.getImaxe());
                    }
                    ImageFragment imageFragment = ImageFragment.newInstance(imagenesPasadas, position, denomination.getTitulo());
                    mListener.changeFragment(imageFragment, ImageFragment.TAG, true);
                }));
    }

    /**
     * Método que nos devuelve un String donde está el código HTML
     *
     * @param text String donde está el contenido HTML
     * @return String donde está el contenido HTML
     */
    private String loadDataWebView(String text) {
        // Wraps the server HTML fragment in a full page that applies the bundled Raleway font to
        // the body and a fixed link colour, then places the text unchanged inside the body.
        return "<html><head>" +
                "<style type=\"text/css\">@font-face {font-family:MyFont;src: url(\"file:///android_asset/fonts/raleway_regular.ttf\")}body {font-family: MyFont;}a {color:#529085;}</style>" +
                "</head><body>" + text + "</body></html>";
    }

    /**
     * Método donde inicializamos el Web View
     *
     * @param webView Web View a inicializar
     */
    private void initWebView(WebView webView) {
        // JavaScript must be on because onPageFinished sets the text colour by loading a
        // javascript: URL.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultFontSize(17);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Context context = view.getContext();
                // Each tapped link is passed to the system as an ACTION_VIEW intent, so a browser
                // or other matching app handles it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app on the device opens this link
                }
                // Returning true stops the WebView from following the link inside this small
                // embedded view, including when no app could open it.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The colour is only set while the fragment is attached, because a page can finish
                // loading after the user has left.
                if (getActivity() != null) {
                    if (mListener != null) {
                        String color = "white";
                        // The colour defaults to white, which stays in night mode
                        // (UI_MODE_NIGHT_YES); day mode and an undefined mode switch it to black.
                        switch (getActivity().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                            case Configuration.UI_MODE_NIGHT_NO:
                            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                                color = "black";
                                break;
                        }
                        webView.loadUrl("javascript:document.body.style.setProperty(\"color\", \"" + color + "\");");
                    }
                }
                super.onPageFinished(view, url);
            }
        });

        // A transparent background lets the fragment layout show behind the HTML text.
        webView.setBackgroundColor(Color.TRANSPARENT);

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // Fails at once with a ClassCastException when the host activity does not implement
            // the listener interface.
            mListener = (GlobalComunicateListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks..");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference after detach keeps callbacks from reaching an activity that has
        // gone away.
        mListener = null;
    }
}
