/*
 * Supplies DrawerPresenter instances. Every get call constructs a new presenter and passes it
 * through the members injector before returning it, so its model, subscription holder and two list
 * mappers are already set.
 */
package com.rt.RT360.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DrawerPresenter_Factory implements Factory<DrawerPresenter> {
  private final MembersInjector<DrawerPresenter> drawerPresenterMembersInjector;

  public DrawerPresenter_Factory(
      MembersInjector<DrawerPresenter> drawerPresenterMembersInjector) {
    this.drawerPresenterMembersInjector = drawerPresenterMembersInjector;
  }

  @Override
  public DrawerPresenter get() {
    return MembersInjectors.injectMembers(
        drawerPresenterMembersInjector, new DrawerPresenter());
  }

  public static Factory<DrawerPresenter> create(
      MembersInjector<DrawerPresenter> drawerPresenterMembersInjector) {
    return new DrawerPresenter_Factory(drawerPresenterMembersInjector);
  }
}
