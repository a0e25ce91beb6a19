/*
 * Declares one no-argument callback, onStop, that each implementing presenter must supply.
 */
package com.rt.RT360.presenter;

public interface Presenter {

    void onStop();
}
