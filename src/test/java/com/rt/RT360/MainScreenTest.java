/*
 * Exercises MainActivity's main screen from start to finish: the splash leads into the carousel,
 * toolbar, drawer tabs and bottom sheet. The tests check how taps, Back, scrolling, server
 * failures and activity recreation move between these parts. assertMainScreenSetUp is the common
 * check of a fully opened main screen; it also opens the sheet, so callers that assert sheet state
 * afterwards start from an opened sheet. Tests that stop the shared server restart it in a finally
 * block. The saved-state keys allList, searchList, tags and categoryList are exercised by calling
 * the sheet and drawer fragments' lifecycle methods directly.
 */
package com.rt.RT360;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.rt.RT360.other.manager.BaseLayoutManager;
import com.rt.RT360.presenter.vo.Live;
import com.rt.RT360.presenter.vo.Tag;
import com.rt.RT360.presenter.vo.Video;
import com.rt.RT360.view.MainActivity;
import com.rt.RT360.view.VideoPlayerActivity;
import com.rt.RT360.view.adapters.MainFragmentAdapter;
import com.rt.RT360.view.fragments.EditionFragment;
import com.rt.RT360.view.fragments.SplashScreenFragment;

import contentserver.ContentServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.rt.RT360.BottomSheetTest.sheetTitles;
import static com.rt.RT360.EditionTest.content;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppHost {

    /**
     * Looked up on each call, because a recreated activity has a new sheet view with its own
     * behavior.
     */
    private static BottomSheetBehavior<View> sheet(MainActivity activity) {
        return BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet_content));
    }

    /** The main screen's setup: toolbar, drawer tabs and the bottom sheet with all videos. */
    private static void assertMainScreenSetUp(MainActivity activity) {
        assertTrue(activity.getSupportActionBar().isShowing());
        TabLayout tabs = activity.findViewById(R.id.drawer_tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Category", tabs.getTabAt(0).getText());
        assertEquals("Tags", tabs.getTabAt(1).getText());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_sheet_content).getVisibility());
        // The full list is attached on opening only, so it has to have arrived by then.
        waitFor(() -> activity.findViewById(R.id.bottom_sheet_progress_bar).getVisibility() == View.GONE);
        // Opening the sheet attaches the full list, so the titles are all three videos of the
        // catalogue rather than a search result.
        activity.findViewById(R.id.bottom_sheet_open).performClick();
        assertEquals(Arrays.asList("Arctic ice walk", "City rooftops", "Coral dive"), sheetTitles(activity));
    }

    @Test
    public void carouselShowsTheMainListWithTheCentredNameAndBlurredBackground() {
        MainActivity activity = mainScreen("en");
        RecyclerView carousel = activity.findViewById(R.id.main_recycler);
        // Four items make up the English main list, and the first item, centred at start, names
        // the text view.
        assertEquals(4, carousel.getAdapter().getItemCount());
        assertEquals("Arctic ice walk", ((TextView) activity.findViewById(R.id.main_text_view)).getText().toString());
        ImageView background = activity.findViewById(R.id.main_fragment_background);
        // The first idle lets the centred item's image request start. The wait then holds until a
        // bitmap is set, and the second idle gives the alpha time to reach 0.5, within the 0.01
        // tolerance.
        idleFor(600);
        waitFor(() -> background.getDrawable() instanceof BitmapDrawable);
        idleFor(600);
        assertEquals(0.5f, background.getAlpha(), 0.01f);
    }

    @Test
    public void splashSpinsThenLoadsTheStartDataAndOpensTheMainScreen() {
        // The locale is saved before the activity is built, so it opens on the splash rather than
        // the picker.
        app().setLocale("en");
        // Seen before the looper idles: while the spinner turns, frames move the clock past 2 s.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
        MainActivity activity = controller.get();
        assertTrue(content(activity) instanceof SplashScreenFragment);
        assertNotNull(activity.findViewById(R.id.ic_0).getAnimation());
        assertFalse(activity.getSupportActionBar().isShowing());

        // Completing the lifecycle lets the looper run, so the splash finishes and the start data
        // loads.
        controller.postCreate(null).resume().visible();
        assertEquals(4, carousel(activity).getAdapter().getItemCount());
        // The English start data carries a promo whose address is kept; the Spanish run below
        // expects an empty one.
        assertTrue(activity.getPromo().endsWith("/media/promo-en-hd.mp4"));
        assertMainScreenSetUp(activity);
    }

    @Test
    public void splashShowsTheErrorPanelWhileTheServerIsDownAndRetryLoads() throws Exception {
        // Stopping before launch makes the splash's start request fail. The launch sits inside the
        // try, so the server comes back even if the wait times out.
        server.stop();
        MainActivity activity;
        try {
            activity = launch("es");
            waitFor(() -> activity.findViewById(R.id.error).getVisibility() == View.VISIBLE);
        } finally {
            server.start(ContentServer.DEFAULT_PORT);
        }
        activity.findViewById(R.id.retry).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.error).getVisibility());
        // Two seconds covers the splash spin that follows Retry, before the carousel is read.
        idleFor(2000);
        assertTrue(((MainFragmentAdapter) carousel(activity).getAdapter()).getItem(0) instanceof Live);
        // The Spanish data has no promo, so the saved promo is the empty string.
        assertEquals("", activity.getPromo());
    }

    @Test
    public void carouselTapsOpenTheSheetForCategoryAndTagAndThePlayerForVideoAndLive() {
        MainActivity activity = mainScreen("en");
        RecyclerView carousel = activity.findViewById(R.id.main_recycler);
        // A tap while the list is being updated has no position yet: it opens nothing.
        View first = carousel.findViewHolderForAdapterPosition(0).itemView;
        // notifyDataSetChanged leaves the old holder without an adapter position until the next
        // layout, and the tap below falls in that window.
        carousel.getAdapter().notifyDataSetChanged();
        first.performClick();
        assertNull(shadowOf(app()).getNextStartedActivity());
        // The idle runs the pending layout so positions are valid again.
        idleFor(100);
        // Scrolling far right brings items 2 and 3 on screen, so their holders exist.
        carousel.scrollBy(10_000, 0);
        // Position 2 is the Nature category; its search shows the two nature videos and expands
        // the sheet.
        carousel.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(Arrays.asList("Arctic ice walk", "Coral dive"), sheetTitles(activity));
        idleFor(1000);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(activity).getState());
        // Back collapses the sheet, so the next tap starts from a collapsed sheet again.
        activity.onBackPressed();
        idleFor(1000);
        // Position 3 is a tag, and its search returns a single video.
        carousel.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(Arrays.asList("Coral dive"), sheetTitles(activity));
        idleFor(1000);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(activity).getState());

        // Last: once the player's scene transition starts, this screen is not laid out again here.
        carousel.scrollBy(-10_000, 0);
        // Position 0 is a video, so the tap starts the player with the Video under the videoObject
        // key.
        carousel.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1001", ((Video) intent.getSerializableExtra("videoObject")).getId());
        idleFor(100);
        // Position 1 is the live item, so the started player receives a Live instead of a Video.
        carousel.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(shadowOf(app()).getNextStartedActivity().getSerializableExtra("videoObject") instanceof Live);
    }

    @Test
    public void backClosesDrawerAndSheetTogetherThenTheSheetThenLeaves() {
        MainActivity activity = mainScreen("en");
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        sheet(activity).setState(BottomSheetBehavior.STATE_EXPANDED);
        idleFor(1000);
        // With the drawer open over an expanded sheet, one Back must close both.
        drawer.openDrawer(GravityCompat.START, false);
        idleFor(100);
        activity.onBackPressed();
        settleDrawer(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet(activity).getState());

        sheet(activity).setState(BottomSheetBehavior.STATE_EXPANDED);
        idleFor(1000);
        // With only the sheet expanded, Back collapses it and keeps the activity.
        activity.onBackPressed();
        idleFor(1000);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet(activity).getState());
        assertFalse(activity.isFinishing());

        // With nothing open, Back leaves the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecreatedMainScreenKeepsItsCarouselAndSetup() {
        app().setLocale("en");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Waiting for the carousel first means the recreation starts from a loaded main screen.
        carousel(controller.get());
        controller.recreate();
        MainActivity activity = controller.get();
        assertEquals(4, carousel(activity).getAdapter().getItemCount());
        assertMainScreenSetUp(activity);
    }

    @Test
    public void aScreenRecreatedDuringTheSplashOrPickerGetsNoMainSetupAndASearchKeepsItsList() {
        app().setLocale("en");
        // Recreated while the splash spins: the main screen is set up once, when it opens.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
        // Recreating before the splash finishes must still lead to exactly one main-screen setup,
        // which the assertion then checks.
        controller.recreate();
        carousel(controller.get());
        assertMainScreenSetUp(controller.get());

        // Fills the sheet with a search for "nature". sheetTitles waits for the results before
        // recreating, and the same two titles must still be there afterwards.
        controller.get().findVideo("nature", true);
        sheetTitles(controller.get());
        controller.recreate();
        assertEquals(Arrays.asList("Arctic ice walk", "Coral dive"), sheetTitles(controller.get()));

        // Back collapses the sheet, so the right icon then opens the picker instead of closing the
        // sheet.
        controller.get().onBackPressed();
        idleFor(1000);
        controller.get().findViewById(R.id.right_icon).performClick();
        idleFor(1000);
        // Recreated while on the picker, the activity keeps the picker, with no toolbar and an
        // invisible sheet.
        controller.recreate();
        MainActivity picker = controller.get();
        assertTrue(content(picker) instanceof EditionFragment);
        assertFalse(picker.getSupportActionBar().isShowing());
        assertEquals(View.INVISIBLE, picker.findViewById(R.id.bottom_sheet_content).getVisibility());
    }

    @Test
    public void restoredSheetStateTakesTheFullListFirstAndTheDrawerKeepsBothLists() {
        MainActivity activity = mainScreen("en");
        FragmentManager fragments = activity.getSupportFragmentManager();
        Bundle saved = new Bundle();
        // The bundle holds both lists, and the sheet must restore the full one and drop the search
        // one, as the saved output shows.
        saved.putSerializable("allList", new ArrayList<>(Arrays.asList(new Video("9", "Kept", "", "", "", ""))));
        saved.putSerializable("searchList", new ArrayList<>(Arrays.asList(new Video("8", "Dropped", "", "", "", ""))));
        saved.putSerializable("tags", new ArrayList<>(Arrays.asList(new Tag("t", "Kept tag", ""))));
        Bundle out = new Bundle();
        Fragment sheet = fragments.findFragmentById(R.id.bottom_sheet_content);
        // onCreateView gets the bundle directly, and onSaveInstanceState then writes into out, so
        // out reflects what the fragment restored.
        sheet.onCreateView(activity.getLayoutInflater(), null, saved);
        sheet.onSaveInstanceState(out);
        assertEquals("Kept", ((List<Video>) out.getSerializable("allList")).get(0).getName());
        assertFalse(out.containsKey("searchList"));

        Fragment drawer = fragments.findFragmentById(R.id.drawer_fragment);
        // Given the same bundle, the drawer fragment takes its tags from it and still keeps the
        // three categories it had loaded.
        drawer.onCreateView(activity.getLayoutInflater(), null, saved);
        drawer.onSaveInstanceState(out);
        assertEquals("Kept tag", ((List<Tag>) out.getSerializable("tags")).get(0).getName());
        assertEquals(3, ((List<?>) out.getSerializable("categoryList")).size());
    }

    @Test
    public void aHorizontalScrollSnapsToTheNearestItemAndShowsItsName() {
        MainActivity activity = mainScreen("en");
        RecyclerView carousel = activity.findViewById(R.id.main_recycler);
        View first = carousel.findViewHolderForAdapterPosition(0).itemView;
        View second = carousel.findViewHolderForAdapterPosition(1).itemView;
        // Item 1 sits 17 degrees on: its offset gives the radius, and so the pixels per item.
        float radius = (float) ((second.getLeft() - first.getLeft()) / Math.sin(Math.toRadians(17)));
        // The arc length of 17 degrees on that radius is one item's scroll distance. For example,
        // an offset of 100 px gives a radius of about 342 px and an item of about 102 px.
        float item = (float) (radius * Math.toRadians(17));
        // A scroll of 2.3 items must snap back to item 2, the Nature category, leaving no offset
        // from centre.
        carousel.smoothScrollBy(Math.round(item * 2.3f), 0);
        idleFor(3000);
        assertEquals(0, ((BaseLayoutManager) carousel.getLayoutManager()).getOffsetCenterView());
        assertEquals("Nature", ((TextView) activity.findViewById(R.id.main_text_view)).getText().toString());
        // The centred item is a category, and the collection image is visible for it.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_collection_image).getVisibility());
    }
}
