/*
 * Callbacks for a bottom sheet opening or closing and for repeating a search.
 */
package com.rt.RT360.other.listeners;

public interface BottomSheetOpenCloseListener {
    void bottomSheetOpen();
    void bottomSheetClose();
    void reSearch();
}
