/*
 * Drives the app inside Robolectric for the tests and StartApp. It starts the local server, resets
 * the static choice flags, taps start-screen buttons and opens MainActivity with its pending
 * main-thread work run. It then reads tab titles and the names each page lists. shown has to poll,
 * because pages load on a worker thread and hand their result to the main looper.
 */
package com.app.NeckTattooIdeasAndDesigns;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.NeckTattooIdeasAndDesigns.activities.ActivityNeckTattooPrva;
import com.app.NeckTattooIdeasAndDesigns.activities.MainActivity;
import com.app.NeckTattooIdeasAndDesigns.utils.CustomTabLayout;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import server.WallpaperServer;

/**
 * What the tests and StartApp read off the screen, as a person would.
 */
public class Screen {

    /** Starts the stand-in wallpaper server on the port of the app's server_url setting. */
    public static HttpServer startServer() throws Exception {
        // server_url must name a port explicitly; without one, URI.getPort gives -1 and the server
        // cannot bind.
        return WallpaperServer.start(URI.create(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
    }

    /** Clears the start screen's choice flags, which live as long as the process. */
    public static void clearChoice() {
        // The flags are static, so without this reset one test's choice would carry into the next
        // test in the same process.
        ActivityNeckTattooPrva.FEATURED_BTN = false;
        ActivityNeckTattooPrva.RECENT_BTN = false;
        ActivityNeckTattooPrva.POPULAR_BTN = false;
        ActivityNeckTattooPrva.OTHERS_BTN = false;
    }

    /** Opens the start screen and taps the view with id choice on it. */
    public static ActivityNeckTattooPrva tap(int choice) {
        // setup() runs create, start and resume, so the views exist before the click.
        ActivityNeckTattooPrva start = Robolectric.buildActivity(ActivityNeckTattooPrva.class).setup().get();
        start.findViewById(choice).performClick();
        return start;
    }

    public static MainActivity openMain(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs the fragment transaction that MainActivity committed, so the tab views exist before
        // any lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    public static List<String> tabTitles(MainActivity main) {
        CustomTabLayout tabs = main.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        // The tab count comes from the pager adapter, and each tab view is assumed to be a
        // TextView.
        for (int i = 0; i < pager(main).getAdapter().getCount(); i++) {
            titles.add(((TextView) tabs.getTabAt(i)).getText().toString());
        }
        return titles;
    }

    public static Fragment page(MainActivity main, int position) {
        ViewPager pager = pager(main);
        // instantiateItem makes or finds the page fragment for that position; the cast assumes a
        // fragment-based adapter.
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    /** Waits for the page's answer, then gives the names of its wallpapers, or its message. */
    public static List<String> shown(Fragment page) throws InterruptedException {
        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        TextView message = page.requireView().findViewById(R.id.no_item);
        // Polls at most 200 times at 25 ms (about 5 s), idling the main looper each round so the
        // page's posted result can run. It stops as soon as an adapter is set or the message
        // shows.
        for (int i = 0; i < 200 && list.getAdapter() == null && message.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> shown = new ArrayList<>();
        if (message.getVisibility() == View.VISIBLE) {
            shown.add(message.getText().toString());
            return shown;
        }
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position is created and bound directly, so items off screen are read as well.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            shown.add(holder.itemView.getContentDescription().toString());
        }
        return shown;
    }

    private static ViewPager pager(MainActivity main) {
        return main.findViewById(R.id.view_pager);
    }
}
