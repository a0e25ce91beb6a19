/*
 * Produces SplashScreenMapper instances. get constructs one with the no-argument constructor and
 * passes it through the stored members injector, so its mainListMapper and allVideoListMapper
 * fields are set before it is returned. create just wraps the constructor.
 */
package com.rt.RT360.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SplashScreenMapper_Factory implements Factory<SplashScreenMapper> {
  private final MembersInjector<SplashScreenMapper> splashScreenMapperMembersInjector;

  public SplashScreenMapper_Factory(
      MembersInjector<SplashScreenMapper> splashScreenMapperMembersInjector) {
    this.splashScreenMapperMembersInjector = splashScreenMapperMembersInjector;
  }

  @Override
  public SplashScreenMapper get() {
    return MembersInjectors.injectMembers(
        splashScreenMapperMembersInjector, new SplashScreenMapper());
  }

  public static Factory<SplashScreenMapper> create(
      MembersInjector<SplashScreenMapper> splashScreenMapperMembersInjector) {
    return new SplashScreenMapper_Factory(splashScreenMapperMembersInjector);
  }
}
