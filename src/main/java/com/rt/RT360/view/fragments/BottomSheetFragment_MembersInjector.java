/*
 * Sets the presenter field of a BottomSheetFragment from a provider, getting a new value from the
 * provider on each call. injectMembers rejects a null fragment with NullPointerException.
 */
package com.rt.RT360.view.fragments;

import com.rt.RT360.presenter.BottomSheetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomSheetFragment_MembersInjector
    implements MembersInjector<BottomSheetFragment> {
  private final Provider<BottomSheetPresenter> bottomSheetPresenterProvider;

  public BottomSheetFragment_MembersInjector(
      Provider<BottomSheetPresenter> bottomSheetPresenterProvider) {
    this.bottomSheetPresenterProvider = bottomSheetPresenterProvider;
  }

  public static MembersInjector<BottomSheetFragment> create(
      Provider<BottomSheetPresenter> bottomSheetPresenterProvider) {
    return new BottomSheetFragment_MembersInjector(bottomSheetPresenterProvider);
  }

  @Override
  public void injectMembers(BottomSheetFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bottomSheetPresenter = bottomSheetPresenterProvider.get();
  }

  /**
   * Same assignment as injectMembers, but static and without the null check.
   */
  public static void injectBottomSheetPresenter(
      BottomSheetFragment instance, Provider<BottomSheetPresenter> bottomSheetPresenterProvider) {
    instance.bottomSheetPresenter = bottomSheetPresenterProvider.get();
  }
}
