package com.rt.RT360.other.listeners;

/**
 * Receives the id of the tag or category that was chosen.
 */
public interface OnFindAdapterSelectedListener {
    void onTagOrCategorySelected(String id);
}
