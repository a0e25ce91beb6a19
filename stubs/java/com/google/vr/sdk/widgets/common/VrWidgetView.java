// Stand-in for the Google VR SDK's common widget view (a native 360/stereo renderer that cannot be
// had here). It renders nothing: a black frame that keeps the display mode, the VR mode button
// and whether it was shut down.
package com.google.vr.sdk.widgets.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

public class VrWidgetView extends FrameLayout {

    public static class DisplayMode {
        public static final int EMBEDDED = 1;
        public static final int FULLSCREEN_MONO = 2;
        public static final int FULLSCREEN_STEREO = 3;
    }

    private final ImageButton stereoModeButton;
    private int displayMode = DisplayMode.EMBEDDED;
    private boolean shutDown = false;

    public VrWidgetView(Context context) {
        this(context, null);
    }

    public VrWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub draws only black, where the SDK renders the 360 scene.
        setBackgroundColor(Color.BLACK);

        stereoModeButton = new ImageButton(context);
        int id = getResources().getIdentifier("vr_mode_button", "id", getContext().getPackageName());
        if (id != 0) {
            stereoModeButton.setId(id);
        }
        stereoModeButton.setContentDescription("VR");
        stereoModeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setDisplayMode(DisplayMode.FULLSCREEN_STEREO);
            }
        });
        addView(stereoModeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));

        // A tap on the widget itself goes to the subclass's listener.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onWidgetClick();
            }
        });
    }

    /** The stand-in has no info button, so there is nothing to show or hide. */
    public void setInfoButtonEnabled(boolean enabled) {
    }

    /** The stand-in has no fullscreen button, so there is nothing to show or hide. */
    public void setFullscreenButtonEnabled(boolean enabled) {
    }

    /** The stand-in draws no scene, so there is no view direction to track. */
    public void setTouchTrackingEnabled(boolean enabled) {
    }

    /**
     * A disabled button is GONE, but a callOnClick on it still switches the mode.
     */
    public void setStereoModeButtonEnabled(boolean enabled) {
        stereoModeButton.setVisibility(enabled ? VISIBLE : GONE);
    }

    public int getDisplayMode() {
        return displayMode;
    }

    /**
     * Reports the new mode only when it differs from the current one.
     */
    public void setDisplayMode(int newDisplayMode) {
        if (newDisplayMode == displayMode) {
            return;
        }
        // This stub only keeps the value; the Google VR SDK also switches the widget to fullscreen
        // or stereo view.
        displayMode = newDisplayMode;
        onDisplayModeChanged(newDisplayMode);
    }

    /** The stand-in draws no frames, so there is nothing to pause here; subclasses add to it. */
    public void pauseRendering() {
    }

    public void resumeRendering() {
    }

    /**
     * After this the widget is not used again. Calling it twice is harmless.
     */
    public void shutdown() {
        // This stub only sets a flag; the SDK's shutdown releases its renderer's resources.
        shutDown = true;
    }

    protected boolean isShutDown() {
        return shutDown;
    }

    /** Hook for subclasses: the display mode changed. */
    protected void onDisplayModeChanged(int newDisplayMode) {
    }

    /** Hook for subclasses: the widget was tapped. */
    protected void onWidgetClick() {
    }
}
