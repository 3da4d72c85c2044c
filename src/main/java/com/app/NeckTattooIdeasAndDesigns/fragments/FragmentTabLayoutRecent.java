/*
 * Builds a four-tab wallpaper screen that opens on the newest items, followed by featured, random
 * and most-viewed tabs. onCreateView inflates the shared tab layout, colors it from the stored
 * dark-theme flag and calls initViewPager with tab_count. initViewPager attaches a
 * ViewPagerAdapter to the pager and binds the tab strip to it. The adapter turns each position
 * into a FragmentWallpaper query plus a title, so both methods must list positions in the same
 * order.
 */
package com.app.NeckTattooIdeasAndDesigns.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.NeckTattooIdeasAndDesigns.R;
import com.app.NeckTattooIdeasAndDesigns.databases.prefs.SharedPref;
import com.app.NeckTattooIdeasAndDesigns.utils.CustomTabLayout;
import com.app.NeckTattooIdeasAndDesigns.utils.RtlViewPager;

public class FragmentTabLayoutRecent extends Fragment {

    View view;
    public CustomTabLayout smartTabLayout;
    public ViewPager viewPager;
    public RtlViewPager viewPagerRTL;
    public RelativeLayout tab_background;
    /**
     * Used only in onCreateView; at 4, the pager asks for positions 0 to 3, so the gif query at
     * position 4 and above does not run.
     */
    public int tab_count = 4;
    CoordinatorLayout parent_view;
    SharedPref sharedPref;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tab_layout, container, false);
        sharedPref = new SharedPref(getActivity());
        tab_background = view.findViewById(R.id.tab_background);
        smartTabLayout = view.findViewById(R.id.tab_layout);
        parent_view = view.findViewById(R.id.tab_coordinator_layout);

        // The selected-tab indicator is recolored only for dark mode; light mode leaves it as the
        // layout defines it.
        if (sharedPref.getIsDarkTheme()) {
            parent_view.setBackgroundColor(getResources().getColor(R.color.colorBackgroundDark));
            tab_background.setBackgroundColor(getResources().getColor(R.color.colorToolbarDark));
            smartTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.colorAccentDark));
        } else {
            parent_view.setBackgroundColor(getResources().getColor(R.color.colorBackgroundLight));
            tab_background.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        initViewPager(tab_count);

        return view;
    }

    private void bindRtlViewPager() {
        smartTabLayout.setViewPager(viewPagerRTL);
    }

    /**
     * Relies on view from onCreateView to find the pager. Making the offscreen limit equal to the
     * tab count retains all pages: with 4 pages and a limit of 4, even page 3 stays alive while
     * page 0 is shown.
     */
    public void initViewPager(int i) {
        viewPager = view.findViewById(R.id.view_pager);
        viewPager.setOffscreenPageLimit(i);
        // The child fragment manager scopes the page fragments to this fragment, not to the
        // activity.
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), i));
        // Posted so the tab strip binds after layout, once the pager holds the adapter set on the
        // preceding line.
        smartTabLayout.post(() -> smartTabLayout.setViewPager(viewPager));
    }

    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        int mNumOfTabs;

        public ViewPagerAdapter(FragmentManager fm, int i) {
            // Only the current page is moved to resumed; the others remain started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.mNumOfTabs = i;
        }

        /**
         * Builds a new FragmentWallpaper per position from a clause string and an image_extension
         * condition. Position 0 orders by id descending, and position 1 is the only position whose
         * condition keeps 'image/gif' rows. Positions above 3 would get the gif-only query.
         */
        public Fragment getItem(int i) {
            if (i == 0) {
                return FragmentWallpaper.newInstance("ORDER BY g.id DESC", "g.image_extension != 'image/gif'");
            } else if (i == 1) {
                return FragmentWallpaper.newInstance("AND g.featured = 'yes' ORDER BY RAND()", "g.image_extension != 'all'");
            } else if (i == 2) {
                return FragmentWallpaper.newInstance("ORDER BY RAND()", "g.image_extension != 'image/gif'");
            } else if (i == 3) {
                return FragmentWallpaper.newInstance("ORDER BY g.view_count DESC", "g.image_extension != 'image/gif'");
            } else {
                return FragmentWallpaper.newInstance("ORDER BY g.id DESC ", "g.image_extension = 'image/gif'");
            }
        }

        public int getCount() {
            // The pager only asks for positions below this value.
            return this.mNumOfTabs;
        }

        @Override
        public String getPageTitle(int i) {
            // Follows the same index order as getItem, so position 0 is titled recent and position
            // 3 popular. The lookup uses the outer fragment's resources and therefore needs it
            // attached.
            if (i == 0) {
                return FragmentTabLayoutRecent.this.getResources().getString(R.string.menu_recent);
            } else if (i == 1) {
                return FragmentTabLayoutRecent.this.getResources().getString(R.string.menu_featured);
            } else if (i == 2) {
                return FragmentTabLayoutRecent.this.getResources().getString(R.string.menu_random);
            } else if (i == 3) {
                return FragmentTabLayoutRecent.this.getResources().getString(R.string.menu_popular);
            } else {
                return FragmentTabLayoutRecent.this.getResources().getString(R.string.menu_live);
            }
        }
    }
}
