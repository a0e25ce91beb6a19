/*
 * Drives the main screen's navigation drawer against the running content server: it opens the
 * drawer, switches between the category and tag tabs, checks the titles each list shows, and
 * checks which videos a tap puts in the bottom sheet. drawerList is the shared step after any
 * action that swaps the drawer's adapter, because the list is found by id and may still hold the
 * previous adapter. The second test stops the shared server and restarts it in a finally block, so
 * later tests still find it running.
 */
package com.rt.RT360;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.rt.RT360.view.MainActivity;
import com.rt.RT360.view.adapters.DrawerCategoryAdapter;
import com.rt.RT360.view.adapters.DrawerTagsAdapter;

import contentserver.ContentServer;

import org.junit.Test;

import java.util.Arrays;

import static com.rt.RT360.BottomSheetTest.sheetTitles;
import static com.rt.RT360.BottomSheetTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class DrawerTest extends AppHost {

    /** The drawer's list once it shows the given adapter, laid out. */
    static RecyclerView drawerList(MainActivity activity, Class<?> adapterType) {
        // Polls until the view exists and its adapter is of the requested class. Checking the
        // type, not just for a non-null adapter, is what tells a newly selected tab apart from the
        // one still showing.
        waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.drawer_recycler_view);
            return list != null && adapterType.isInstance(list.getAdapter());
        });
        // The short idle lets the new adapter's rows be laid out, so callers can look up view
        // holders by position.
        idleFor(100);
        return activity.findViewById(R.id.drawer_recycler_view);
    }

    @Test
    public void tabsListCategoriesAndTagsAndATapOpensTheSheetWithItsVideos() {
        MainActivity activity = mainScreen("en");
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        View sheet = activity.findViewById(R.id.bottom_sheet_content);
        TabLayout tabs = activity.findViewById(R.id.drawer_tab_layout);
        drawer.openDrawer(GravityCompat.START, false);
        RecyclerView categories = drawerList(activity, DrawerCategoryAdapter.class);
        assertEquals(Arrays.asList("Nature", "Cities", "Space"), titles(categories, R.id.drawer_category_card_title));

        // Index 1 is the tags tab; selecting it replaces the adapter, which drawerList then waits
        // for.
        tabs.getTabAt(1).select();
        RecyclerView tags = drawerList(activity, DrawerTagsAdapter.class);
        assertEquals(Arrays.asList("Arctic", "Night", "Ocean"), titles(tags, R.id.drawer_tag_card_title));
        // Position 1 is "Night" in the list just checked, and its search yields the two videos
        // asserted next.
        tags.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Arrays.asList("City rooftops", "Coral dive"), sheetTitles(activity));
        settleDrawer(drawer);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).getState());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // With the sheet already expanded, a category tap searches again in place.
        tabs.getTabAt(0).select();
        drawer.openDrawer(GravityCompat.START, false);
        drawerList(activity, DrawerCategoryAdapter.class).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Arrays.asList("Arctic ice walk", "Coral dive"), sheetTitles(activity));
        settleDrawer(drawer);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).getState());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void serverDownShowsTheErrorPanelAndRetryLoads() throws Exception {
        MainActivity activity = mainScreen("en");
        // The tab is selected only after the server stops, so the tag request fails and the error
        // panel must replace the progress bar.
        server.stop();
        try {
            ((TabLayout) activity.findViewById(R.id.drawer_tab_layout)).getTabAt(1).select();
            waitFor(() -> activity.findViewById(R.id.error_drawer).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, activity.findViewById(R.id.drawer_progress_bar).getVisibility());
        } finally {
            // Restarting in finally keeps the server up for the retry below and for other tests,
            // even if an assertion throws.
            server.start(ContentServer.DEFAULT_PORT);
        }
        // Retry runs with the server back up, so the three tags load and the error panel goes
        // away.
        activity.findViewById(R.id.retry_drawer).performClick();
        RecyclerView tags = drawerList(activity, DrawerTagsAdapter.class);
        assertEquals(3, tags.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.error_drawer).getVisibility());
    }
}
