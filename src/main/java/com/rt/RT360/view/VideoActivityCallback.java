/*
 * Declares the calls a video-playing activity offers: playback start, promo handling, load errors,
 * back navigation and analytics.
 */
package com.rt.RT360.view;

import android.view.Window;

public interface VideoActivityCallback {
    void startVideo();
    void setPromo();
    void errorLoad();
    Window getWindowFromActivity();
    void backArrowClick();
    void videoComplited();
    void startAfterPromo();
    void sendStereoModeAnalytics();
}
