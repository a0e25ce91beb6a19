/*
 * Converts between playback times in milliseconds, clock-style strings and 0–100 progress values
 * for a seek bar.
 */
package com.rt.RT360.other.widgets.player;

public class Utilities {


    public String milliSecondsToTimer(long milliseconds) {

        String finalTimerString = "";
        String secondsString = "";

        // Example: 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, formatted as "1:2:05". Only
        // the seconds are zero-padded, and hours appear only when above zero, so 65,000 ms gives
        // "1:05".
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        if (hours > 0) {
            finalTimerString = hours + ":";
        }

        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        finalTimerString = finalTimerString + minutes + ":" + secondsString;

        return finalTimerString;
    }


    public int getProgressPercentage(long currentDuration, long totalDuration) {
        Double percentage = (double) 0;

        // Both times are cut to whole seconds first. A total under one second makes the divisor 0,
        // which gives NaN or Infinity, and intValue turns these into 0 or Integer.MAX_VALUE.
        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);

        percentage = (((double) currentSeconds) / totalSeconds) * 100;

        return percentage.intValue();
    }


    public int progressToTimer(int progress, int totalDuration) {
        int currentDuration = 0;
        totalDuration = totalDuration / 1000;
        // Example: progress 50 with 125,500 ms gives 125 s, then 62.5 truncated to 62, returned as
        // 62,000 ms, so results are always whole seconds.
        currentDuration = (int) ((((double) progress) / 100) * totalDuration);
        return currentDuration * 1000;
    }
}
