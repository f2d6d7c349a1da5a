/*
 * Shows the app settings screen. The current language and map type are read from PreferenceUtils
 * and shown, and tapping a row opens a single-choice dialog, opens the recommended-apps screen, or
 * asks the host to show the tutorial. A choice is saved to preferences, and a language choice also
 * switches the default Locale and the resource configuration. updateViews then re-reads the
 * screen's texts and notifies the host through both listener interfaces. The host activity passed
 * to onAttach supplies both listeners.
 */
package gal.xunta.enoturismo.ui.fragments.apps;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import gal.xunta.arqmob.model.AmDialogItem;
import gal.xunta.arqmob.utils.AmDialogUtils;
import gal.xunta.enoturismo.R;
import gal.xunta.enoturismo.data.model.Language;
import gal.xunta.enoturismo.data.utils.PreferenceUtils;
import gal.xunta.enoturismo.databinding.FragmentSettingsBinding;
import gal.xunta.enoturismo.ui.fragments.GlobalComunicateListener;
import gal.xunta.enoturismo.ui.fragments.apps.info.RecommendedAppsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class SettingsFragment extends Fragment {

    //------------------------------------------------------------------------------------------------------------------------	TAG
    public static final String TAG = SettingsFragment.class.getSimpleName();

    //------------------------------------------------------------------------------------------------------------------------	ATTRIBUTES
    private FragmentSettingsBinding binding;
    /**
     * Set in onAttach and cleared in onDetach; the click handlers and updateViews use it without a
     * null check, so they rely on the fragment being attached.
     */
    private GlobalComunicateListener activityListener;
    /**
     * Same host object as activityListener, cast to the interface that reports language changes.
     */
    private LanguageChangeListener mLangListener;

    //------------------------------------------------------------------------------------------------------------------------	CONSTRUCTOR
    public SettingsFragment() {
    }

    //------------------------------------------------------------------------------------------------------------------------	LIFECYCLE
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onAttach runs before this callback, so activityListener is already set here.
        activityListener.onUpdateToolbar(getString(R.string.configuration), false, false, null);
        coverData();

        //Click Language
        binding.llLang.setOnClickListener(view -> showDialogChangeLang());
        //Click Map Type
        binding.llMapType.setOnClickListener(v -> showDialogChangeMapType());
        //Click Apps
        binding.llApps.setOnClickListener(v -> activityListener.changeFragment(new RecommendedAppsFragment(), RecommendedAppsFragment.TAG, true));
       //Click Tutorial
        binding.tvHelp.setOnClickListener(v -> activityListener.showTutorial());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement both interfaces: the first is checked here with a clear message,
        // and the cast to LanguageChangeListener below throws ClassCastException otherwise.
        if (!(context instanceof GlobalComunicateListener)) {
            throw new RuntimeException(context.toString() + " must implement GlobalComunicateListener");
        } else {
            activityListener = (GlobalComunicateListener) context;
            mLangListener = (LanguageChangeListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping both references means the fragment no longer refers to the activity after it
        // leaves it.
        activityListener = null;
        mLangListener = null;
    }

    //------------------------------------------------------------------------------------------------------------------------	UI
    private void coverData() {
        setLanguageText();
        setMapTypeText();
    }

    private void setLanguageText() {
        // Galician is the fallback, so a stored code other than en, gl or es keeps this value.
        String lang = getString(R.string.settings_language_galician);
        switch (PreferenceUtils.getLanguage().getCode()) {
            case "en":
                lang = getString(R.string.settings_language_english);
                break;
            case "gl":
                lang = getString(R.string.settings_language_galician);
                break;
            case "es":
                lang = getString(R.string.settings_language_spanish);
                break;
        }
        binding.tvLang.setText(lang);
    }

    private void setMapTypeText() {
        // Only the two stored codes are matched; for any other value mapType stays null and the
        // TextView receives that null.
        String mapType = null;
        switch (PreferenceUtils.getMapType()) {
            case "standart":
                mapType = getString(R.string.settings_type_standart);
                break;
            case "ic_satelite":
                mapType = getString(R.string.settings_type_satelite);
                break;
        }
        binding.tvMapType.setText(mapType);
    }

    private void updateLanguage(String languageName, String code) {
        binding.tvLang.setText(languageName);
        PreferenceUtils.saveFromLanguage(true);
        PreferenceUtils.saveLanguage(new Language(code, languageName));

        // The new locale is applied before updateViews, so the getString and setText(resId) calls
        // there resolve against the chosen language; for code "es", R.string.language is then
        // looked up for the es locale.
        Locale loc = new Locale(code);
        Locale.setDefault(loc);
        Resources resources = getResources();
        // A copy of the current configuration is changed and then pushed back with
        // updateConfiguration, instead of editing the live one.
        Configuration config = new Configuration(resources.getConfiguration());
        config.locale = loc;
        resources.updateConfiguration(config, resources.getDisplayMetrics());

        updateViews();
    }

    private void updateMapType(String code, String mapType) {
        binding.tvMapType.setText(mapType);
        PreferenceUtils.saveMapType(code);

        // Runs after a map type change as well, so the host's onLanguageChanged is also called
        // then.
        updateViews();
    }

    /**
     * Views already inflated keep the text of the old locale, so each static title is set again
     * from its resource id. The language and map rows are refreshed next, then the host is
     * notified and the toolbar title is re-read in the new language.
     */
    private void updateViews() {
        binding.tvLangTitle.setText(R.string.language);
        binding.tvChooseLangTitle.setText(R.string.select_language);
        binding.tvChooseMapType.setText(R.string.select_map_type);
        binding.tvMapTypeTitle.setText(R.string.map_type);
        binding.tvHelp.setText(R.string.show_help);
        setMapTypeText();
        setLanguageText();
        mLangListener.onLanguageChanged();
        activityListener.onUpdateToolbar(getString(R.string.configuration), false, false, null);
    }

    //------------------------------------------------------------------------------------------------------------------------	LISTENER
    public interface LanguageChangeListener {
        /**
         * Called from updateViews after either a language or a map type change has been applied to
         * this screen.
         */
        void onLanguageChanged();
    }

    //------------------------------------------------------------------------------------------------------------------------	DIALOG
    private void showDialogChangeLang() {
        Language language = PreferenceUtils.getLanguage();
        List<AmDialogItem> dialogItemList = new ArrayList<>();
        // The third argument marks the entry matching the stored code as selected; ids 1, 2 and 3
        // map back to gl, es and en in the callback below.
        dialogItemList.add(new AmDialogItem(1, getString(R.string.settings_language_galician), language.getCode().equals("gl")));
        dialogItemList.add(new AmDialogItem(2, getString(R.string.settings_language_spanish), language.getCode().equals("es")));
        dialogItemList.add(new AmDialogItem(3, getString(R.string.settings_language_english), language.getCode().equals("en")));
        AmDialogUtils.showDialogList(Objects.requireNonNull(getActivity()), dialogItemList, getString(R.string.select_language), (dialog, idx) -> {
            // idx is the position in dialogItemList, and the item's id then selects the code; for
            // example, tapping the second row gives id 2 and code "es".
            AmDialogItem item = dialogItemList.get(idx);
            switch (item.getId()) {
                case 1:
                    updateLanguage(item.getTitle(), "gl");
                    break;
                case 2:
                    updateLanguage(item.getTitle(), "es");
                    break;
                case 3:
                    updateLanguage(item.getTitle(), "en");
                    break;
            }
            dialog.dismiss();
        }, true);
    }

    private void showDialogChangeMapType() {
        String mapType = PreferenceUtils.getMapType();
        List<AmDialogItem> dialogItemList = new ArrayList<>();
        // The stored codes are "standart" and "ic_satelite"; these literals must match the ones
        // used by setMapTypeText and by the callback below.
        dialogItemList.add(new AmDialogItem(1, getString(R.string.settings_type_standart), mapType.equals("standart")));
        dialogItemList.add(new AmDialogItem(2, getString(R.string.settings_type_satelite), mapType.equals("ic_satelite")));
        AmDialogUtils.showDialogList(Objects.requireNonNull(getActivity()), dialogItemList, getString(R.string.select_map_type), (dialog, idx) -> {
            AmDialogItem item = dialogItemList.get(idx);
            switch (item.getId()) {
                case 1:
                    // Argument order here is code first and title second, the reverse of
                    // updateLanguage.
                    updateMapType("standart", item.getTitle());
                    break;
                case 2:
                    updateMapType("ic_satelite", item.getTitle());
                    break;
            }
            dialog.dismiss();
        }, true);
    }

}
