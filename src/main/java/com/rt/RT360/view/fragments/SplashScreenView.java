/*
 * Callbacks the splash screen implements to switch between its error state and its loading
 * spinner.
 */
package com.rt.RT360.view.fragments;

public interface SplashScreenView {
    public void errorShow();
    public void showLoading();
}
