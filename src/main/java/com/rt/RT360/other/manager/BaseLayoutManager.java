package com.rt.RT360.other.manager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A layout manager with one centred item, which CenterScrollListener snaps to.
 */
public abstract class BaseLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Adapter position of the item nearest to the centre.
     */
    public abstract int getCurrentPosition();

    /**
     * Horizontal scroll in pixels that brings the item nearest to the centre exactly to it.
     */
    public abstract int getOffsetCenterView();
}
