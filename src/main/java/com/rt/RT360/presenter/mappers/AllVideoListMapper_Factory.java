/*
 * Supplies AllVideoListMapper instances. create always returns the one shared factory, and each
 * get builds a new mapper.
 */
package com.rt.RT360.presenter.mappers;

import dagger.internal.Factory;

public final class AllVideoListMapper_Factory implements Factory<AllVideoListMapper> {
  private static final AllVideoListMapper_Factory INSTANCE =
      new AllVideoListMapper_Factory();

  @Override
  public AllVideoListMapper get() {
    return new AllVideoListMapper();
  }

  public static Factory<AllVideoListMapper> create() {
    return INSTANCE;
  }
}
