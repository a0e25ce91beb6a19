/*
 * Covers choosing the app's edition. The first launch with no saved locale shows the picker; a
 * choice saves the locale, sets the JVM default language and finishes the activity, and the next
 * activity opens on the splash or, once run through, on a main screen in that language.
 * restartedScreen builds that next activity from the intent the app recorded, so a choice must
 * come before calling it. Back on the picker falls back to English.
 */
package com.rt.RT360;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.rt.RT360.presenter.vo.Live;
import com.rt.RT360.presenter.vo.Video;
import com.rt.RT360.view.MainActivity;
import com.rt.RT360.view.adapters.MainFragmentAdapter;
import com.rt.RT360.view.fragments.EditionFragment;
import com.rt.RT360.view.fragments.MainFragment;
import com.rt.RT360.view.fragments.SplashScreenFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditionTest extends AppHost {

    /**
     * The fragment now in the main content container; the other screen tests import this helper.
     */
    static Fragment content(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The screen the restart shows first, before the looper idles: while the splash spinner
     * turns, Robolectric's frames move the clock past its 2 s. */
    private static Fragment restartedScreen() {
        // getNextStartedActivity takes the recorded intent off the list, so this works once per
        // restart.
        return content(Robolectric.buildActivity(MainActivity.class,
                shadowOf(app()).getNextStartedActivity()).create().start().get());
    }

    @Test
    public void firstLaunchAsksForAnEditionAndRestartsIntoTheSplash() {
        // launch gets no locale here, and the assertion below expects the picker on that path.
        MainActivity activity = launch(null);
        assertTrue(content(activity) instanceof EditionFragment);
        activity.findViewById(R.id.french).performClick();
        assertEquals("fr", app().getLocale());
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertTrue(activity.isFinishing());
        assertTrue(restartedScreen() instanceof SplashScreenFragment);
    }

    @Test
    public void rightIconClosesAnOpenSheetElseOpensThePickerWhoseChoiceRestarts() {
        MainActivity activity = mainScreen("en");
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet_content));
        View rightIcon = activity.findViewById(R.id.right_icon);
        // Expanding the sheet and then opening the drawer sets up the case where the right icon
        // must close the sheet instead of opening the picker. The idles let each animation finish
        // first.
        sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        idleFor(1000);
        drawer.openDrawer(GravityCompat.START, false);
        idleFor(100);
        rightIcon.performClick();
        settleDrawer(drawer);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(content(activity) instanceof MainFragment);

        // With the sheet now collapsed, the same icon opens the picker, which sets the sheet's
        // peek height to zero and locks the drawer closed.
        rightIcon.performClick();
        idleFor(1000);
        assertTrue(content(activity) instanceof EditionFragment);
        assertEquals(0, sheet.getPeekHeight());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));

        activity.findViewById(R.id.spanish).performClick();
        assertEquals("es", app().getLocale());
        // The restarted carousel starts with a live item and has the Spanish video at position 3,
        // which shows that content was reloaded for the new edition.
        MainActivity restarted = next(MainActivity.class);
        waitFor(() -> content(restarted) instanceof MainFragment);
        RecyclerView carousel = restarted.findViewById(R.id.main_recycler);
        MainFragmentAdapter items = (MainFragmentAdapter) carousel.getAdapter();
        assertTrue(items.getItem(0) instanceof Live);
        assertEquals("Volcán activo", ((Video) items.getItem(3)).getName());
    }

    @Test
    public void backOnThePickerResetsToEnglishAndRestarts() {
        MainActivity activity = mainScreen("es");
        activity.findViewById(R.id.right_icon).performClick();
        idleFor(1000);
        // Back on a picker opened from a Spanish main screen resets to English rather than keeping
        // the previous edition.
        activity.onBackPressed();
        assertEquals("en", app().getLocale());
        assertTrue(activity.isFinishing());
        assertTrue(restartedScreen() instanceof SplashScreenFragment);
    }
}
