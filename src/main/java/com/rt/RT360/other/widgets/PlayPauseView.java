/*
 * Play/pause icon that begins showing the pause bars and flips with toggle; each constructor jumps
 * straight to PAUSE without animating, after the parent has set up its paint.
 */
package com.rt.RT360.other.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The player's play/pause button. It starts with the pause bars, since the video is playing when
 * the button first shows, and each toggle() morphs to the other shape.
 */
public class PlayPauseView extends MaterialPlayPauseButton {

    public PlayPauseView(Context context) {
        super(context);
        moveTo(PAUSE, false);
    }

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        moveTo(PAUSE, false);
    }

    public PlayPauseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        moveTo(PAUSE, false);
    }

    /**
     * Decides by the target, not the drawn shape, so a second toggle during a morph reverses it.
     */
    public void toggle() {
        if (isPause()) {
            setToPlay();
        } else {
            setToPause();
        }
    }
}
