/*
 * Checks that the start screen's buttons open MainActivity and finish the start screen. Also
 * checks that the choice flags pick which tab layout MainActivity shows, judged by the tab titles
 * in order.
 */
package com.app.NeckTattooIdeasAndDesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.NeckTattooIdeasAndDesigns.activities.ActivityNeckTattooPrva;
import com.app.NeckTattooIdeasAndDesigns.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Before
    public void clearChoice() {
        // Flags left over from an earlier test would otherwise decide which layout opens.
        Screen.clearChoice();
    }

    @Test
    public void allIdeasOpensFeaturedFirstLayoutAndFinishes() {
        ActivityNeckTattooPrva start = Screen.tap(R.id.start_all);
        Intent started = shadowOf(start).getNextStartedActivity();

        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The start screen finishes itself once MainActivity is launched.
        assertTrue(start.isFinishing());
        assertEquals(Arrays.asList("Featured", "Random"), Screen.tabTitles(Screen.openMain(started)));
    }

    @Test
    public void categoriesAfterAllIdeasOpensAllFirstLayout() {
        // This tap's flag stays set for the whole process; the expected titles show that the later
        // categories tap wins over it.
        Screen.tap(R.id.start_all);
        Intent started = shadowOf(Screen.tap(R.id.start_categories)).getNextStartedActivity();

        assertEquals(Arrays.asList("Random", "Featured"), Screen.tabTitles(Screen.openMain(started)));
    }

    @Test
    public void recentAndPopularFlagsOpenTheirLayouts() {
        ActivityNeckTattooPrva.RECENT_BTN = true;
        // A null intent is enough, since MainActivity reads only the static flags.
        assertEquals(Arrays.asList("Recent", "Featured", "Random", "Popular"), Screen.tabTitles(Screen.openMain(null)));

        // RECENT_BTN is checked before POPULAR_BTN, so it must be cleared for the popular layout
        // to open.
        ActivityNeckTattooPrva.RECENT_BTN = false;
        ActivityNeckTattooPrva.POPULAR_BTN = true;
        assertEquals(Arrays.asList("Popular", "Featured", "Random", "Recent"), Screen.tabTitles(Screen.openMain(null)));
    }
}
