/*
 * Static helpers read the default display of the context's window manager for the whole and the
 * usable screen size, and derive the navigation bar size from their difference. Two instance
 * methods set system UI visibility flags on a decor view to enter or leave an immersive
 * full-screen mode.
 */
package com.rt.RT360.other.widgets;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

/**
 * Screen sizes and the system bars. The navigation bar size is the part of the real screen the
 * app cannot use, on the axis where the bar lies.
 */
public class VisualManage {

    /**
     * Whole display in pixels, system bars included.
     */
    public static Point getRealScreenSize(Context context) {
        Point size = new Point();
        getDisplay(context).getRealSize(size);
        return size;
    }

    /**
     * Display area the app may use, in pixels, without the system decorations.
     */
    public static Point getAppUsableScreenSize(Context context) {
        Point size = new Point();
        getDisplay(context).getSize(size);
        return size;
    }

    /**
     * A bar at the side gives (width, 0), a bar at the bottom gives (0, height), no bar (0, 0).
     */
    public static Point getNavigationBarSize(Context context) {
        // Width is checked first; e.g. real 1080x2340 and usable 1080x2214 fail the width test and
        // give (0, 126).
        Point appUsableSize = getAppUsableScreenSize(context);
        Point realScreenSize = getRealScreenSize(context);

        if (appUsableSize.x < realScreenSize.x) {
            return new Point(realScreenSize.x - appUsableSize.x, 0);
        }
        if (appUsableSize.y < realScreenSize.y) {
            return new Point(0, realScreenSize.y - appUsableSize.y);
        }
        // Equal sizes on both axes give (0, 0).
        return new Point();
    }

    private static Display getDisplay(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay();
    }

    /**
     * Hides the status and navigation bars. They come back for a while on a swipe from the edge.
     */
    public void hidePanels(View decorView) {
        // The three LAYOUT flags keep the content laid out as if the bars were gone; the
        // HIDE_NAVIGATION and FULLSCREEN flags hide them.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Shows the bars again. The layout flags stay, so the content does not move under them.
     */
    public void showPanels(View decorView) {
        // Only the hide flags and IMMERSIVE_STICKY are dropped, so the layout matches that of
        // hidePanels.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
