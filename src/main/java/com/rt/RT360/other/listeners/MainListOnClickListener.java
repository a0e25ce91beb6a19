package com.rt.RT360.other.listeners;

import android.view.View;

/**
 * The object argument is the item's data, and its type is left to the receiver.
 */
public interface MainListOnClickListener {
    void onClick(Object object, View clickedView, View parentView);
    /* View clickedView - item view clicked
    View parentView - parent view for item */
}
