package com.app.NeckTattooIdeasAndDesigns.databases.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings; the theme is light until the dark one is stored.
 */
public class SharedPref {

    public static final String PREFS_NAME = "setting";
    public static final String KEY_DARK_THEME = "theme";
    SharedPreferences sharedPreferences;

    public SharedPref(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean getIsDarkTheme() {
        return sharedPreferences.getBoolean(KEY_DARK_THEME, false);
    }
}
