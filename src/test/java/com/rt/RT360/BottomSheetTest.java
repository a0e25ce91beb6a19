/*
 * Drives the main screen's bottom sheet against the content server: opening and closing through
 * its arrow, the rows it lists, the player start a tap triggers, and the error and retry path
 * while the server is down. titles reads each row's title from laid-out holders, and sheetTitles
 * waits for the adapter and a short idle before reading.
 */
package com.rt.RT360;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.rt.RT360.presenter.vo.Video;
import com.rt.RT360.view.MainActivity;
import com.rt.RT360.view.VideoPlayerActivity;

import contentserver.ContentServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BottomSheetTest extends AppHost {

    /** The titles of every row of a laid-out list. */
    static List<String> titles(RecyclerView list, int titleId) {
        List<String> titles = new ArrayList<>();
        // Every row must be laid out; a row without a holder makes this throw a
        // NullPointerException.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            titles.add(((TextView) row.findViewById(titleId)).getText().toString());
        }
        return titles;
    }

    /** The titles the bottom sheet shows, once it shows a list. */
    static List<String> sheetTitles(MainActivity activity) {
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.bottom_sheet_recycler)).getAdapter() != null);
        // Lets posted layout work run before the rows are read.
        idleFor(100);
        return titles(activity.findViewById(R.id.bottom_sheet_recycler), R.id.bottom_sheet_card_title);
    }

    private static int state(MainActivity activity) {
        // The behavior is read from the sheet's content view, not from its list.
        return BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet_content)).getState();
    }

    @Test
    public void arrowOpensTheFullListATapOnAVideoStartsThePlayerAndTheArrowCloses() {
        MainActivity activity = mainScreen("en");
        RecyclerView list = activity.findViewById(R.id.bottom_sheet_recycler);
        // Before the arrow is used the sheet is collapsed and its list has no adapter, so the full
        // list is loaded only on opening.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, state(activity));
        assertNull(list.getAdapter());

        activity.findViewById(R.id.bottom_sheet_open).performClick();
        assertEquals(Arrays.asList("Arctic ice walk", "City rooftops", "Coral dive"), sheetTitles(activity));
        // Looper time for the sheet's expand animation to settle.
        idleFor(1000);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, state(activity));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A tap shows a progress dialog and starts the player with the tapped video as an extra;
        // row 1, the second title, carries id 1002.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1002", ((Video) intent.getSerializableExtra("videoObject")).getId());

        // Runs posted work, such as the click guard's re-arm post, so the next click is not
        // swallowed.
        idleFor(100);
        activity.findViewById(R.id.bottom_sheet_open).performClick();
        idleFor(1000);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, state(activity));
        // Closing drops the adapter again.
        assertNull(list.getAdapter());
    }

    @Test
    public void searchFailsWhileTheServerIsDownRetryLoadsAndClosingBringsBackTheFullList() throws Exception {
        MainActivity activity = mainScreen("en");
        // The server is down only for the failing search; finally restarts it even if an assertion
        // fails, so later tests sharing it still work.
        server.stop();
        try {
            // With the server down the search fails, showing the sheet's error view and hiding the
            // progress bar.
            activity.findVideo("nature", true);
            waitFor(() -> activity.findViewById(R.id.error_bottom_sheet).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, activity.findViewById(R.id.bottom_sheet_progress_bar).getVisibility());
        } finally {
            server.start(ContentServer.DEFAULT_PORT);
        }
        // Retry repeats the search with the server back; two videos match the query.
        activity.findViewById(R.id.retry_bottom_sheet).performClick();
        assertEquals(Arrays.asList("Arctic ice walk", "Coral dive"), sheetTitles(activity));
        idleFor(1000);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, state(activity));

        // Closing the search sheet puts a freshly loaded full list in its place.
        View searchList = activity.findViewById(R.id.bottom_sheet_recycler);
        activity.findViewById(R.id.bottom_sheet_open).performClick();
        // Compared by identity: the sheet swaps in a new RecyclerView, so inequality means the
        // swap happened, and the hidden progress bar means its load finished.
        waitFor(() -> activity.findViewById(R.id.bottom_sheet_recycler) != searchList
                && activity.findViewById(R.id.bottom_sheet_progress_bar).getVisibility() == View.GONE);
        idleFor(1000);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, state(activity));
        // Reopening shows all three videos again, not the search result.
        activity.findViewById(R.id.bottom_sheet_open).performClick();
        assertEquals(Arrays.asList("Arctic ice walk", "City rooftops", "Coral dive"), sheetTitles(activity));
    }
}
