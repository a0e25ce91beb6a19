package com.rt.RT360.other.listeners;

import android.view.View;

/**
 * The object argument is the item's data, and its type is left to the receiver.
 */
public interface MainListOnClickListener {
    void onClick(Object object, View imageView, View titleView);
    /* View imageView - image view of the clicked item
    View titleView - title view of the clicked item, or null */
}
