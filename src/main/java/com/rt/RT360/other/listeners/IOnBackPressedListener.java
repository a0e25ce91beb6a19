/*
 * Callback contract for passing a back-button press on to a listener.
 */
package com.rt.RT360.other.listeners;

public interface IOnBackPressedListener {
    void onBackPressed();
}
