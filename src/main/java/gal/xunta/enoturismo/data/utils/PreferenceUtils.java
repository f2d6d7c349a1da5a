/*
 * Static wrapper over one private SharedPreferences file, opened from the application context by
 * init. Every getter and setter uses that shared field, so init must run before any of them or
 * they throw a NullPointerException. Setters write asynchronously with apply.
 */
package gal.xunta.enoturismo.data.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import gal.xunta.enoturismo.data.model.Language;

/**
 * Preferencias de la app: idioma (gallego por defecto) y tipo de mapa ("standart" o "ic_satelite").
 */
public class PreferenceUtils {

    private static final String PREFERENCES_NAME = "enoturismo";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_FROM_LANGUAGE = "from_language";
    private static final String KEY_MAP_TYPE = "map_type";

    private static SharedPreferences preferences;

    public static void init(Context context) {
        // Uses the application context so holding the preferences in a static field does not keep
        // an activity alive.
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static Language getLanguage() {
        String language = preferences.getString(KEY_LANGUAGE, null);
        // The language is stored as Gson JSON of the whole Language object; with no stored value a
        // gl Language is returned.
        return language == null ? new Language("gl", "Galego") : new Gson().fromJson(language, Language.class);
    }

    public static void saveLanguage(Language language) {
        preferences.edit().putString(KEY_LANGUAGE, new Gson().toJson(language)).apply();
    }

    public static void saveFromLanguage(boolean fromLanguage) {
        preferences.edit().putBoolean(KEY_FROM_LANGUAGE, fromLanguage).apply();
    }

    public static String getMapType() {
        return preferences.getString(KEY_MAP_TYPE, "standart");
    }

    public static void saveMapType(String mapType) {
        preferences.edit().putString(KEY_MAP_TYPE, mapType).apply();
    }
}
