/*
 * Fills SplashScreenFragment's presenter field from a Dagger Provider, implementing Dagger's
 * MembersInjector for that fragment.
 */
package com.rt.RT360.view.fragments;

import com.rt.RT360.presenter.SplashScreenPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenFragment_MembersInjector
    implements MembersInjector<SplashScreenFragment> {
  /**
   * Asked for a presenter on every injection; whether it hands back a shared instance depends on
   * the provider's binding.
   */
  private final Provider<SplashScreenPresenter> presenterProvider;

  public SplashScreenFragment_MembersInjector(Provider<SplashScreenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashScreenFragment> create(
    Provider<SplashScreenPresenter> presenterProvider) {
    return new SplashScreenFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashScreenFragment instance) {
    // A null target is rejected with an explicit message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that injects one instance without building an injector; unlike injectMembers, it
   * has no null check.
   */
  public static void injectPresenter(
      SplashScreenFragment instance, Provider<SplashScreenPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
