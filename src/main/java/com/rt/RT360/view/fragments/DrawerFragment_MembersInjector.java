/*
 * Sets a DrawerFragment's drawerPresenter field from a Provider, which is the member injection
 * that DrawerFragment.onCreate requests through its component.
 */
package com.rt.RT360.view.fragments;

import com.rt.RT360.presenter.DrawerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerFragment_MembersInjector
    implements MembersInjector<DrawerFragment> {
  private final Provider<DrawerPresenter> drawerPresenterProvider;

  public DrawerFragment_MembersInjector(Provider<DrawerPresenter> drawerPresenterProvider) {
    this.drawerPresenterProvider = drawerPresenterProvider;
  }

  public static MembersInjector<DrawerFragment> create(
      Provider<DrawerPresenter> drawerPresenterProvider) {
    return new DrawerFragment_MembersInjector(drawerPresenterProvider);
  }

  @Override
  public void injectMembers(DrawerFragment instance) {
    // A null fragment fails here with a message naming the cause, instead of failing later on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.drawerPresenter = drawerPresenterProvider.get();
  }

  /**
   * Static form for callers without an injector instance; unlike injectMembers, it makes no null
   * check.
   */
  public static void injectDrawerPresenter(
      DrawerFragment instance, Provider<DrawerPresenter> drawerPresenterProvider) {
    instance.drawerPresenter = drawerPresenterProvider.get();
  }
}
