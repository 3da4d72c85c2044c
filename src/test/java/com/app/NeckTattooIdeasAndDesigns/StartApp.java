package com.app.NeckTattooIdeasAndDesigns;

import static org.robolectric.Shadows.shadowOf;

import com.app.NeckTattooIdeasAndDesigns.activities.ActivityNeckTattooPrva;
import com.app.NeckTattooIdeasAndDesigns.activities.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Starts the app in its host, Robolectric, against the stand-in wallpaper server:
 * mvn test -Dtest=StartApp -Dchoice=all (or -Dchoice=categories). It taps that choice on the start
 * screen, opens the screen it starts and prints the tab titles and what each page lists.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer server = Screen.startServer();
        try {
            boolean categories = "categories".equals(System.getProperty("choice"));
            ActivityNeckTattooPrva start = Screen.tap(categories ? R.id.start_categories : R.id.start_all);
            MainActivity main = Screen.openMain(shadowOf(start).getNextStartedActivity());
            List<String> titles = Screen.tabTitles(main);
            System.out.println("Tabs: " + String.join(" | ", titles));
            for (int i = 0; i < titles.size(); i++) {
                System.out.println(titles.get(i) + ": " + String.join(", ", Screen.shown(Screen.page(main, i))));
            }
        } finally {
            server.stop(0);
        }
    }
}
