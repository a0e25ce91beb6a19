/*
 * Supplies BottomSheetPresenter instances. Each get call builds a new presenter and runs the
 * members injector on it, so the model, subscription holder and mappers are set before the caller
 * receives it.
 */
package com.rt.RT360.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BottomSheetPresenter_Factory implements Factory<BottomSheetPresenter> {
  private final MembersInjector<BottomSheetPresenter> bottomSheetPresenterMembersInjector;

  public BottomSheetPresenter_Factory(
      MembersInjector<BottomSheetPresenter> bottomSheetPresenterMembersInjector) {
    this.bottomSheetPresenterMembersInjector = bottomSheetPresenterMembersInjector;
  }

  @Override
  public BottomSheetPresenter get() {
    return MembersInjectors.injectMembers(
        bottomSheetPresenterMembersInjector, new BottomSheetPresenter());
  }

  public static Factory<BottomSheetPresenter> create(
      MembersInjector<BottomSheetPresenter> bottomSheetPresenterMembersInjector) {
    return new BottomSheetPresenter_Factory(bottomSheetPresenterMembersInjector);
  }
}
