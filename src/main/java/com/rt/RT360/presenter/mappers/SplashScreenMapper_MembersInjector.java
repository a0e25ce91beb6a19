/*
 * Fills the mainListMapper and allVideoListMapper fields of a SplashScreenMapper from two
 * providers kept since construction. injectMembers sets both fields, and the two static helpers
 * each set one field from a provider passed in.
 */
package com.rt.RT360.presenter.mappers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenMapper_MembersInjector
    implements MembersInjector<SplashScreenMapper> {
  private final Provider<MainListMapper> mainListMapperProvider;

  private final Provider<AllVideoListMapper> allVideoListMapperProvider;

  public SplashScreenMapper_MembersInjector(
      Provider<MainListMapper> mainListMapperProvider,
      Provider<AllVideoListMapper> allVideoListMapperProvider) {
    this.mainListMapperProvider = mainListMapperProvider;
    this.allVideoListMapperProvider = allVideoListMapperProvider;
  }

  public static MembersInjector<SplashScreenMapper> create(
      Provider<MainListMapper> mainListMapperProvider,
      Provider<AllVideoListMapper> allVideoListMapperProvider) {
    return new SplashScreenMapper_MembersInjector(
        mainListMapperProvider, allVideoListMapperProvider);
  }

  @Override
  public void injectMembers(SplashScreenMapper instance) {
    // A null target is refused with a NullPointerException before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields must be set before the mapper's call runs, because call uses them without
    // checking for null.
    instance.mainListMapper = mainListMapperProvider.get();
    instance.allVideoListMapper = allVideoListMapperProvider.get();
  }

  public static void injectMainListMapper(
      SplashScreenMapper instance, Provider<MainListMapper> mainListMapperProvider) {
    instance.mainListMapper = mainListMapperProvider.get();
  }

  public static void injectAllVideoListMapper(
      SplashScreenMapper instance, Provider<AllVideoListMapper> allVideoListMapperProvider) {
    instance.allVideoListMapper = allVideoListMapperProvider.get();
  }
}
