/*
 * Sets the injectable fields of a SplashScreenPresenter from four providers fixed at construction,
 * including the inherited model and compositeSubscription fields. injectMembers fills all four in
 * one pass. injectVideoListMapper and injectMapper each set a single mapper field from a provider
 * the caller passes in.
 */
package com.rt.RT360.presenter;

import com.rt.RT360.model.Model;
import com.rt.RT360.presenter.mappers.SplashScreenMapper;
import com.rt.RT360.presenter.mappers.VideoListMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class SplashScreenPresenter_MembersInjector
    implements MembersInjector<SplashScreenPresenter> {
  private final Provider<Model> modelProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<VideoListMapper> videoListMapperProvider;

  private final Provider<SplashScreenMapper> mapperProvider;

  public SplashScreenPresenter_MembersInjector(
      Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<VideoListMapper> videoListMapperProvider,
      Provider<SplashScreenMapper> mapperProvider) {
    this.modelProvider = modelProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.videoListMapperProvider = videoListMapperProvider;
    this.mapperProvider = mapperProvider;
  }

  public static MembersInjector<SplashScreenPresenter> create(
      Provider<Model> modelProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<VideoListMapper> videoListMapperProvider,
      Provider<SplashScreenMapper> mapperProvider) {
    return new SplashScreenPresenter_MembersInjector(
        modelProvider, compositeSubscriptionProvider, videoListMapperProvider, mapperProvider);
  }

  @Override
  public void injectMembers(SplashScreenPresenter instance) {
    // A null target fails with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order from fresh provider calls, so injecting the same
    // presenter a second time overwrites every earlier value.
    instance.model = modelProvider.get();
    instance.compositeSubscription = compositeSubscriptionProvider.get();
    instance.videoListMapper = videoListMapperProvider.get();
    instance.mapper = mapperProvider.get();
  }

  /**
   * Touches only videoListMapper and has no null check, so a null instance raises a
   * NullPointerException.
   */
  public static void injectVideoListMapper(
      SplashScreenPresenter instance, Provider<VideoListMapper> videoListMapperProvider) {
    instance.videoListMapper = videoListMapperProvider.get();
  }

  public static void injectMapper(
      SplashScreenPresenter instance, Provider<SplashScreenMapper> mapperProvider) {
    instance.mapper = mapperProvider.get();
  }
}
