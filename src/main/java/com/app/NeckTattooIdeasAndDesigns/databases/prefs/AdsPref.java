/*
 * Keeps a handle to the app-private "ads_setting" preferences file, opened once in the
 * constructor.
 */
package com.app.NeckTattooIdeasAndDesigns.databases.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences of the ad settings.
 */
public class AdsPref {

    SharedPreferences sharedPreferences;

    public AdsPref(Context context) {
        sharedPreferences = context.getSharedPreferences("ads_setting", Context.MODE_PRIVATE);
    }
}
