/*
 * Keeps the user's chosen language code in the app's default SharedPreferences and builds a
 * Context whose resources use that language. setLocale reads the stored code (English if none) and
 * applies it, while setNewLocale stores the new code first and then applies it, so a later
 * setLocale gives the same result. Both return a new Context, so callers must use the returned
 * value for the language to take effect. getLocale reads back the locale that a Resources object
 * is currently configured with.
 */
package com.peltarel.olamundo.olamundo.ModelagemEstruturacao;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class LocaleManager {

    /**
     * Stored in the default shared preferences, not in the "app.preferencias" file that
     * Preferencias uses, so the two language values are kept apart.
     */
    private static final String LANGUAGE_KEY = "language_key";
    public static final String TAILANDES = "th";
    public static final String INDONESIO = "in";
    public static final String RUSSO = "ru";
    public static final String TURCO = "tr";
    public static final String ARABE = "ar";
    /**
     * new Locale lowercases the language, so "DE" resolves to "de", but the stored preference
     * keeps the uppercase text.
     */
    public static final String ALEMAO = "DE";
    public static final String JAPONES = "ja";
    public static final String COREANO = "ko";
    public static final String BENGALI = "bn";
    public static final String VIETNA = "vi";
    public static final String PERSA = "fa";
    public static final String FRANCES = "fr";
    public static final String PORTUGUES = "pt";
    public static final String ENGLISH = "en";
    public static final String SPANISH = "es";
    public static final String ITALIANO = "it";
    public static final String HINDI = "hi";


    public static Context setLocale(Context c) {
        return updateResources(c, getLanguagePref(c));
    }

    /**
     * The code is saved before resources are updated; apply() updates the in-memory preferences at
     * once, so a following getLanguagePref already sees it.
     */
    public static Context setNewLocale(Context c, @LocaleDef String language) {
        setLanguagePref(c, language);
        return updateResources(c, language);
    }

    public static String getLanguagePref(Context c) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        return prefs.getString(LANGUAGE_KEY, ENGLISH);
    }

    private static void setLanguagePref(Context c, String localeKey) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        prefs.edit().putString(LANGUAGE_KEY, localeKey).apply();
    }

    /**
     * Locale.setDefault changes the process-wide default locale as well, which also affects
     * formatting outside this Context. The Configuration is copied, so the given context's own
     * resources stay unchanged and only the returned context carries the new locale.
     */
    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);

        context = context.createConfigurationContext(config);

        return context;
    }
    public static Locale getLocale(Resources res) {
        Configuration config = res.getConfiguration();
        // From API 24 the configuration holds a list of locales and the first is the primary one;
        // older releases expose a single locale field.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? config.getLocales().get(0) : config.locale;
    }
    /**
     * Retained only in source and not marked as a string definition, so nothing at compile time or
     * at runtime checks the language argument against SUPPORTED_LOCALES.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LocaleDef {
        String[] SUPPORTED_LOCALES = {
                ENGLISH,
                HINDI,
                SPANISH,
                PORTUGUES,
                ALEMAO,
                JAPONES,
                COREANO,
                FRANCES,
                PERSA,
                BENGALI,
                ITALIANO,
                INDONESIO,
                ARABE,
                TURCO,
                RUSSO,
                TAILANDES,
                VIETNA


        };

    }
}
