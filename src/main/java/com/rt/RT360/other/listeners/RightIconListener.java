/*
 * Click handler for a right-hand icon that works in one of two modes chosen by its constructor:
 * collapsing a bottom sheet, or asking the activity to open the edition screen while keeping the
 * drawer shut.
 */
package com.rt.RT360.other.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.rt.RT360.view.ActivityCallback;

public class RightIconListener implements View.OnClickListener{
    View bottomSheet;
    ActivityCallback activity;
    DrawerLayout drawerLayout;
    public RightIconListener(View bottomSheet, DrawerLayout drawerLayout) {
        this.bottomSheet = bottomSheet;
        this.drawerLayout = drawerLayout;
    }
    public RightIconListener(ActivityCallback activity, DrawerLayout drawerLayout) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
    }
    @Override
    public void onClick(View view) {
        // Bottom-sheet mode wins if set, and a click does nothing if neither field is set.
        // drawerLayout must be non-null in both branches.
        if (bottomSheet!=null) {
            BottomSheetBehavior.from(bottomSheet)
                    .setState(BottomSheetBehavior.STATE_COLLAPSED);
            drawerLayout.closeDrawers();
        } else if (activity!=null) {
            activity.startEditionFragment();
            drawerLayout.closeDrawers();
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }
}
