/*
 * Returns one shared factory from create, and each get call constructs a new MainListMapper, which
 * has no dependencies.
 */
package com.rt.RT360.presenter.mappers;

import dagger.internal.Factory;

public final class MainListMapper_Factory implements Factory<MainListMapper> {
  private static final MainListMapper_Factory INSTANCE = new MainListMapper_Factory();

  @Override
  public MainListMapper get() {
    return new MainListMapper();
  }

  public static Factory<MainListMapper> create() {
    return INSTANCE;
  }
}
