/*
 * Two implicitly public static final names for the IO and UI threads.
 */
package com.rt.RT360.other;

public interface Const {
    String IO_THREAD = "IO_THREAD";
    String UI_THREAD = "UI_THREAD";
}
