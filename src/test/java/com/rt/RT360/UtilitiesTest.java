/*
 * Checks Utilities against fixed expected values: milliseconds shown as seek-bar time text, and
 * conversions between a playback position and a whole percentage of the duration.
 */
package com.rt.RT360;

import com.rt.RT360.other.widgets.player.Utilities;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The seek bar's time text and percentage arithmetic. */
public class UtilitiesTest extends AppHost {

    private final Utilities utils = new Utilities();

    @Test
    public void timerShowsHoursOnlyWhenThereAreAndPadsSeconds() {
        // 3_725_000 ms is 3725 s, which is 1 h 2 min 5 s: minutes after the hours are not padded,
        // but seconds are.
        assertEquals("1:2:05", utils.milliSecondsToTimer(3_725_000));
        assertEquals("1:05", utils.milliSecondsToTimer(65_000));
        // The 999 ms are dropped, not rounded up.
        assertEquals("0:30", utils.milliSecondsToTimer(30_999));
        assertEquals("0:00", utils.milliSecondsToTimer(0));
        assertEquals("10:00", utils.milliSecondsToTimer(600_000));
    }

    @Test
    public void progressPercentageCountsWholeSecondsAndIsZeroWithoutADuration() {
        // Only whole seconds count here: 90 s of 181 s is 49.7 %, which is truncated to 49.
        assertEquals(49, utils.getProgressPercentage(90_500, 181_000));
        assertEquals(100, utils.getProgressPercentage(30_000, 30_000));
        assertEquals(0, utils.getProgressPercentage(0, 0));
    }

    @Test
    public void progressToTimerGivesWholeSecondsOfTheDuration() {
        // 181_500 counts as 181 s; half of that is 90.5 s, which is truncated to 90 s.
        assertEquals(90_000, utils.progressToTimer(50, 181_500));
        assertEquals(15_000, utils.progressToTimer(50, 30_000));
        assertEquals(0, utils.progressToTimer(0, 30_000));
    }
}
