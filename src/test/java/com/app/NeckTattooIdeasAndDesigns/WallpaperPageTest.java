/*
 * Runs wallpaper pages against the local server and checks which names they list. Covers the
 * featured rows, the popular order, and the message shown for an empty result or a stopped server.
 * Each test starts the server after clearing the flags and stops it afterwards, which frees the
 * port for the next test.
 */
package com.app.NeckTattooIdeasAndDesigns;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.app.NeckTattooIdeasAndDesigns.activities.ActivityNeckTattooPrva;
import com.app.NeckTattooIdeasAndDesigns.activities.MainActivity;
import com.app.NeckTattooIdeasAndDesigns.fragments.FragmentWallpaper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallpaperPageTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        Screen.clearChoice();
        server = Screen.startServer();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void featuredPageListsFeaturedRowsGifsIncluded() throws Exception {
        ActivityNeckTattooPrva.FEATURED_BTN = true;
        List<String> names = Screen.shown(Screen.page(Screen.openMain(null), 0));

        // Only the featured set is checked, not its order, so the names are sorted first.
        Collections.sort(names);
        assertEquals(Arrays.asList("Flame", "Lotus", "Rose Vine"), names);
    }

    @Test
    public void popularPageListsNonGifRowsMostViewedFirst() throws Exception {
        ActivityNeckTattooPrva.POPULAR_BTN = true;

        // Order matters here: the page keeps the order in which the server returned the rows.
        assertEquals(Arrays.asList("Swallow", "Lotus", "Rose Vine", "Script", "Compass"),
                Screen.shown(Screen.page(Screen.openMain(null), 0)));
    }

    @Test
    public void pageShowsMessageWhenNothingMatchesOrServerIsStopped() throws Exception {
        MainActivity main = Screen.openMain(null);
        // The filter is expected to match no rows, so the server answers with an empty array.
        Fragment nothing = FragmentWallpaper.newInstance("ORDER BY g.id DESC", "g.image_extension = 'image/webp'");
        // commitNow creates the fragment's view at once, before shown reads it.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, nothing).commitNow();
        assertEquals(Arrays.asList("No wallpapers to show"), Screen.shown(nothing));

        // With the server gone the request throws, names is cleared and the same message appears.
        server.stop(0);
        assertEquals(Arrays.asList("No wallpapers to show"), Screen.shown(Screen.page(Screen.openMain(null), 0)));
    }
}
