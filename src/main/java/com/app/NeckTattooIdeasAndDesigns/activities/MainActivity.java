/*
 * Puts one of four tab-layout fragments into fragment_container, picked from the start screen's
 * static choice flags. Nothing from the launching intent is read, so tests can open it with a null
 * intent.
 */
package com.app.NeckTattooIdeasAndDesigns.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.app.NeckTattooIdeasAndDesigns.R;
import com.app.NeckTattooIdeasAndDesigns.fragments.FragmentTabLayout2KatAllFav;
import com.app.NeckTattooIdeasAndDesigns.fragments.FragmentTabLayout2KatFavAll;
import com.app.NeckTattooIdeasAndDesigns.fragments.FragmentTabLayoutPopular;
import com.app.NeckTattooIdeasAndDesigns.fragments.FragmentTabLayoutRecent;

/**
 * Hosts the tab layout that the start screen's static flags choose.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Fragment fragment;
        // The flags are checked in this order and the first true one wins, so with FEATURED_BTN
        // and RECENT_BTN both set the featured-first layout is shown.
        if (ActivityNeckTattooPrva.FEATURED_BTN) {
            fragment = new FragmentTabLayout2KatFavAll();
        } else if (ActivityNeckTattooPrva.RECENT_BTN) {
            fragment = new FragmentTabLayoutRecent();
        } else if (ActivityNeckTattooPrva.POPULAR_BTN) {
            fragment = new FragmentTabLayoutPopular();
        } else {
            // Also reached when only OTHERS_BTN is set, because that flag is never checked here.
            fragment = new FragmentTabLayout2KatAllFav();
        }
        // replace drops any fragment already in the container, such as one restored with
        // savedInstanceState. commit is asynchronous, which is why Screen.openMain idles the main
        // looper afterwards.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
