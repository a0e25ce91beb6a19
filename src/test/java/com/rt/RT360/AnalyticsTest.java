/*
 * Checks analytics through Robolectric's captured log lines: it opens the Spanish edition, taps
 * the second drawer category and expects the Firebase and Answers entries.
 */
package com.rt.RT360;

import com.rt.RT360.view.MainActivity;
import com.rt.RT360.view.adapters.DrawerCategoryAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertTrue;

public class AnalyticsTest extends AppHost {

    private static boolean logged(String tag, String message) {
        // Whole-message match against any line logged under the tag.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void screensEventsAndTheEditionReachTheAnalyticsServices() {
        MainActivity activity = mainScreen("es");
        assertTrue(logged("FirebaseAnalytics", "setUserProperty edition=es"));
        assertTrue(logged("FirebaseAnalytics", "setCurrentScreen Home (MainActivity)"));

        DrawerTest.drawerList(activity, DrawerCategoryAdapter.class)
                .findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(logged("FirebaseAnalytics", "logEvent Search {content_type=Category, content=ciudades}"));
        assertTrue(logged("Answers", "logContentView ContentViewEvent{name=Category, type=Search, id=ciudades}"));
        // The screen change waits on the list load from the server, so it is polled rather than
        // asserted at once.
        waitFor(() -> logged("FirebaseAnalytics", "setCurrentScreen List by category (MainActivity)"));
    }
}
