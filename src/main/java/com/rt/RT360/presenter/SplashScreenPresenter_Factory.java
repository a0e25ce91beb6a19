/*
 * Builds a new SplashScreenPresenter on each get call with the no-argument constructor, then runs
 * the stored members injector on it. This way the model, subscription and mapper fields are filled
 * before the caller receives the presenter.
 */
package com.rt.RT360.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SplashScreenPresenter_Factory implements Factory<SplashScreenPresenter> {
  private final MembersInjector<SplashScreenPresenter> splashScreenPresenterMembersInjector;

  public SplashScreenPresenter_Factory(
      MembersInjector<SplashScreenPresenter> splashScreenPresenterMembersInjector) {
    this.splashScreenPresenterMembersInjector = splashScreenPresenterMembersInjector;
  }

  @Override
  public SplashScreenPresenter get() {
    return MembersInjectors.injectMembers(
        splashScreenPresenterMembersInjector, new SplashScreenPresenter());
  }

  public static Factory<SplashScreenPresenter> create(
      MembersInjector<SplashScreenPresenter> splashScreenPresenterMembersInjector) {
    return new SplashScreenPresenter_Factory(splashScreenPresenterMembersInjector);
  }
}
