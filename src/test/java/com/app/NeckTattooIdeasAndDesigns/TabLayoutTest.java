/*
 * Checks that the tab host's background colours follow the stored dark-theme flag: light colours
 * when nothing is stored, dark ones after true is written to the same file and key that SharedPref
 * reads.
 */
package com.app.NeckTattooIdeasAndDesigns;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.app.NeckTattooIdeasAndDesigns.activities.MainActivity;
import com.app.NeckTattooIdeasAndDesigns.databases.prefs.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabLayoutTest {

    private static int color(MainActivity main, int view) {
        // Assumes both backgrounds are plain ColorDrawables.
        return ((ColorDrawable) main.findViewById(view).getBackground()).getColor();
    }

    @Test
    public void tabHostTakesThemeColoursFromStoredPreference() {
        Context app = RuntimeEnvironment.getApplication();
        // Nothing is stored yet in this test's application, so the preference read falls back to
        // false and the theme is light.
        MainActivity light = Screen.openMain(null);
        assertEquals(app.getColor(R.color.colorBackgroundLight), color(light, R.id.tab_coordinator_layout));
        assertEquals(app.getColor(R.color.colorPrimary), color(light, R.id.tab_background));

        // commit writes synchronously, so the next activity sees the dark flag when it is created.
        app.getSharedPreferences(SharedPref.PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(SharedPref.KEY_DARK_THEME, true).commit();
        MainActivity dark = Screen.openMain(null);
        assertEquals(app.getColor(R.color.colorBackgroundDark), color(dark, R.id.tab_coordinator_layout));
        assertEquals(app.getColor(R.color.colorToolbarDark), color(dark, R.id.tab_background));
    }
}
